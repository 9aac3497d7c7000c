/*
 * Provides static factories for the password encoder and the cipher, with the PBKDF2 secret
 * injected from the ivesib.key.feic property.
 */
package gt.gob.sib2.feic.init;

import gt.gob.sib2.scainetapiutil.security.EncryptCipher;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.crypto.password.Pbkdf2PasswordEncoder;

@Configuration
public class PasswordConfig {

    private static String key;

    /**
     * Spring calls this setter on the config instance to fill the static field, so
     * bcryptPasswordEncoder sees null if called before injection.
     */
    @Value("${ivesib.key.feic}")
    private void setKey(String value) {
        key = value;
    }

	/**
	 * Returns a PBKDF2 encoder with 10000 iterations and a 128-bit hash width.
	 */
	public static Pbkdf2PasswordEncoder bcryptPasswordEncoder() {

		return new Pbkdf2PasswordEncoder(key, 10000, 128);

	}
	
	public static EncryptCipher encryptCipher() {
        EncryptCipher encryptCipher = new EncryptCipher();
        encryptCipher.init("123", "321");
		return encryptCipher;
	}

}
