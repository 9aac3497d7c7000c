/*
 * Checks EncryptCipher round trips and rejections, Informaciones version order, ColorUtils hex
 * reading with and without alpha, and DpiValidate rejecting letters.
 */
package gt.gob.sib2.scainetapiutil;

import gt.gob.sib2.scainetapiutil.color.ColorUtils;
import gt.gob.sib2.scainetapiutil.security.EncryptCipher;
import gt.gob.sib2.scainetapiutil.updateapp.beans.Informaciones;
import gt.gob.sib2.scainetapiutil.validate.DpiValidate;
import org.junit.jupiter.api.Test;

import java.awt.Color;

import static org.junit.jupiter.api.Assertions.*;

class ReglasUtilTest {

    /**
     * Each call builds a new cipher from the password and a fixed salt, so equal passwords give
     * equal keys.
     */
    private static EncryptCipher cipher(String password) {
        EncryptCipher cipher = new EncryptCipher();
        cipher.init(password, "321");
        return cipher;
    }

    @Test
    void cifradoIdaYVueltaConUnSoloSeparador() {
        // Repeated accented text makes the ciphertext long enough to be cut into several
        // 50-character lines below.
        String texto = "[{\"content\":\"áéí ñ\"}]".repeat(20);
        String cifrado = cipher("123").encrypt(texto);

        String[] partes = cifrado.split(":", -1);
        assertEquals(2, partes.length);
        assertFalse(cifrado.contains("\n"));
        // The backup file keeps the key line and the content cut into lines; joined back they decrypt.
        assertEquals(texto, cipher("123").decrypt(partes[0] + ":" + partes[1].replaceAll("(.{50})", "$1\n")));

        // A key from another password can't decrypt this text, so decrypt gives null.
        assertNull(cipher("otra").decrypt(cifrado));
        assertNull(cipher("123").decrypt(null));
        assertNull(cipher("123").decrypt("no es un texto cifrado"));
    }

    private static Informaciones info(String version, String release) {
        Informaciones informaciones = new Informaciones();
        informaciones.setVersion(version);
        informaciones.setRelease(release);
        return informaciones;
    }

    @Test
    void versionesSeComparanPorNumeroYLuegoPorRelease() {
        // Version 1.10 beats 1.9 as numbers (10 > 9), so release 5 against 1 is never reached.
        assertTrue(info("1.10", "1").compareTo(info("1.9", "5")) > 0);
        // Equal versions fall to release: 2 over 1.
        assertTrue(info("1.9", "2").compareTo(info("1.9", "1")) > 0);
        assertEquals(0, info("1.9", "1").compareTo(info("1.9", "1")));
    }

    @Test
    void coloresConYSinAlfa() {
        // Six hex digits give alpha 255.
        assertEquals(new Color(0x14, 0x2D, 0x52, 255), ColorUtils.colorFromHex("#142D52"));
        assertEquals(new Color(0x14, 0x2D, 0x52, 0x80), ColorUtils.colorFromHex("#142D5280"));
    }

    @Test
    void dpiConLetrasNoEsValido() {
        assertTrue(DpiValidate.isValid("1234567890101"));
        assertFalse(DpiValidate.isValid("12345678A0101"));
    }
}
