/*
 * Keeps one keystore per process in static fields. It is built on first use, either from a PKCS#11
 * token library or, in test mode, from a JKS bundled on the classpath. The keystore object is
 * created unloaded. getKeyStoreFirmado loads it once with the password and remembers that
 * password. Only after that do getPrivateKey and getCertificateChain look up, and cache, the key
 * and chain for the first alias they receive. Nothing here resets these fields.
 */
package gt.gob.sib2.scainetapiutil.keystore;

import gt.gob.sib2.scainetapiutil.utils.DebugUtils;
import gt.gob.sib2.scainetapiutil.utils.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import sun.security.pkcs11.SunPKCS11;

@SuppressWarnings("restriction")
public class KeyStoreUtils {
    private static Certificate[] certificateChain;
    private static PrivateKey privateKey;

    /**
     * Password that opened the keystore; later calls are compared against it.
     */
    private static String passwordAnterior;
    private static KeyStore ks ;
    /**
     * Set once load succeeds; it gates the key and chain lookups.
     */
    private static boolean keyKs = false ;
    /**
     * Raw bytes of the test keystore, captured when it is created and read back when it is loaded.
     */
    private static byte[] fileKsTest;

    /**
     * Builds the keystore without loading it, which is enough to tell whether a token can be
     * reached. It shares the same cached instance with getKeyStoreFirmado.
     */
    public static KeyStore getKeyStoreQuery(TipoToken tipoToken) {
        if(ks == null) {
            if (!TestKeyStoreUtils.isTest()) {
                ks = getKeyStoreTokenConsulta(tipoToken);
            } else {
                ks = getKeyStoreTestConsulta(tipoToken, file -> {
                    fileKsTest = file;
                });
            }
        }
        return ks;
    }

    public static KeyStore getKeyStoreFirmado(TipoToken tipoToken, String password, final OnFirmaFallida onFirmaFallida) {
        if(ks == null) {
            if (!TestKeyStoreUtils.isTest()) {
                ks = getKeyStoreTokenConsulta(tipoToken);
            } else {
                ks = getKeyStoreTestConsulta(tipoToken, file -> {
                    fileKsTest = file;
                });
            }
        }
        // First open: a non-empty password loads the keystore and is then stored. For a token,
        // load with a null stream logs in with the password as the PIN. An empty password does
        // nothing and reports nothing.
        if (ks != null && keyKs == false && passwordAnterior == null) {
            if (password != null && !password.isEmpty()) {
                try {
                    System.out.println("Abriendo password");
                    if (!TestKeyStoreUtils.isTest()) {
                        ks.load(null, password.toCharArray());
                    } else {
                        ByteArrayInputStream fileKs = new ByteArrayInputStream(fileKsTest);
                        ks.load(fileKs, password.toCharArray());
                        fileKs.close();
                    }
                    keyKs = true;
                    passwordAnterior = password;
                } catch (Exception e) {
                    // On failure keyKs stays false and passwordAnterior stays null, so the next
                    // call tries to load again.
                    keyKs = false;
                    onFirmaFallida.onFallida("Error al abrir password");
                    DebugUtils.infoFile("Error al abrir Password", e, true);
                }
            }
        } else if (ks != null && keyKs && passwordAnterior != null){
            if (!passwordAnterior.equals(password)) {
                onFirmaFallida.onFallida("Firma erronea");
            }
        } else {
            // Reached when the keystore could not be built; the message reports the state fields.
            onFirmaFallida.onFallida("Valores inválidos para firma("+ks+")("+keyKs+")("+ (passwordAnterior != null ? "Si tiene password" : "Sin password")+")");
        }
        return ks;
    }

    private static KeyStore getKeyStoreTokenConsulta(TipoToken tipoToken){
        try {

            BouncyCastleProvider providerBC = new BouncyCastleProvider();
            // Security.addProvider leaves an already installed provider in place, so repeated
            // calls do not stack copies.
            Security.addProvider(providerBC);

            // The provider configuration names the token library from tipoToken.getLocation() and
            // uses the first slot, index 0.
            String config = "name=token\nlibrary=" + tipoToken.getLocation() + "\nslotListIndex=0";
            ByteArrayInputStream bais = new ByteArrayInputStream(config.getBytes());

            // Since Java 9 the provider is configured from the text itself ("--" + config).
            sun.security.pkcs11.SunPKCS11 pkcs11 = (SunPKCS11) Security.getProvider("SunPKCS11").configure("--" + config);
            java.security.Security.addProvider(pkcs11);

            // Returned unloaded; the PIN is supplied later in getKeyStoreFirmado.
            KeyStore ks = KeyStore.getInstance("PKCS11");

            return ks;
        }catch(Exception e){
            DebugUtils.infoFile("Error al obtener Token", e ,false);
            return null;
        }
    }

    private static KeyStore getKeyStoreTestConsulta(TipoToken tipoToken, final OnFileTest fileTest){
        InputStream in;
        try {
            in = KeyStoreUtils.class.getResourceAsStream("/signer/test.jks");
            // The resource bytes go to the callback, and the returned keystore stays empty until
            // getKeyStoreFirmado loads it from them.
            KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
            fileTest.getFile(FileUtils.getBytes(in));
            in.close();
            return ks;
        }catch(Exception e){
            DebugUtils.infoFile("Error al obtener KeyStore", e ,false);
            return null;
        }
    }

    public static PrivateKey getPrivateKey(String alias, String password) throws UnrecoverableKeyException, KeyStoreException, NoSuchAlgorithmException {
        // The first successful lookup is kept, so later calls return the same key whatever alias
        // or password they pass. Before the keystore is loaded, this returns null.
        if (ks != null && keyKs == true && privateKey == null) {
            privateKey = (PrivateKey) ks.getKey(alias, password.toCharArray());
        }
        return privateKey;
    }

    public static Certificate[] getCertificateChain(String alias) throws KeyStoreException {
        // Cached the same way as the private key: fixed by the first alias after loading, and null
        // before that.
        if (ks != null && keyKs == true && certificateChain == null) {
            certificateChain = ks.getCertificateChain(alias);
        }
        return certificateChain;
    }

    public interface OnFileTest {
        void getFile(byte[] file);
    }

    public interface OnFirmaFallida {
        void onFallida(String msn);
    }

}
