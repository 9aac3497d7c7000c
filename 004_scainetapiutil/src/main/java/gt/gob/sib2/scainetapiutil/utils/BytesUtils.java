/*
 * Converts between strings and UTF-8 bytes. A null argument throws NullPointerException from the
 * String calls.
 */
package gt.gob.sib2.scainetapiutil.utils;

import java.nio.charset.StandardCharsets;

public class BytesUtils {
	
	public static byte[] fromString (String initialString) {
		return initialString.getBytes(StandardCharsets.UTF_8);
	}
	
	public static String fromBytes (byte[] initialBytes) {
		return new String (initialBytes, StandardCharsets.UTF_8);
	}
}
