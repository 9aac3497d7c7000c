package gt.gob.sib2.scainetapiutil.security;

import org.apache.commons.codec.digest.DigestUtils;

public class MD5Utils {

    /**
     * The MD5 hash of the text's UTF-8 bytes, in lower-case hex.
     */
    public static String generate(String texto) {
        return DigestUtils.md5Hex(texto.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
