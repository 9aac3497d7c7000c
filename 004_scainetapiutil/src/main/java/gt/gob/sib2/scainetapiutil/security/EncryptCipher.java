package gt.gob.sib2.scainetapiutil.security;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * AES encryption with a key derived from a password and a salt. An encrypted text is written as
 * "IV:CONTENT", both in Base64, so it holds exactly one ':' and no line break.
 */
public class EncryptCipher {

    private static final String TRANSFORMACION = "AES/CBC/PKCS5Padding";

    private SecretKeySpec llave;

    public void init(String password, String salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 65536, 256);
            byte[] bytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            llave = new SecretKeySpec(bytes, "AES");
        } catch (Exception e) {
            throw new IllegalStateException("No se pudo iniciar el cifrado", e);
        }
    }

    public String encrypt(String texto) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMACION);
            cipher.init(Cipher.ENCRYPT_MODE, llave, new IvParameterSpec(iv));
            byte[] cifrado = cipher.doFinal(texto.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(iv) + ":" + Base64.getEncoder().encodeToString(cifrado);
        } catch (Exception e) {
            throw new IllegalStateException("No se pudo cifrar", e);
        }
    }

    /**
     * Returns null for a null text and for any text that this key can't decrypt.
     */
    public String decrypt(String texto) {
        try {
            String[] partes = texto.split(":", -1);
            if (partes.length != 2) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMACION);
            cipher.init(Cipher.DECRYPT_MODE, llave, new IvParameterSpec(Base64.getMimeDecoder().decode(partes[0])));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(partes[1])), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
