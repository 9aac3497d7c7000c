package gt.gob.sib2.scainetapiutil.utils;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.binary.Base64;

/**
 * Base64 helpers over Apache Commons Codec. Each method returns null for null input, and text is
 * converted with UTF-8 in both directions.
 */
public class Base64Utils{
	
	public static boolean isBase64 (String base64) {
		if (base64 != null) {
			return Base64.isBase64(base64);
		}
		
		return false;
	}
	
	public static byte[] getBytes (String base64) {
		// Decodes only input that passes isBase64; anything else returns null.
		if (isBase64(base64)) {
			return Base64.decodeBase64(base64);
		}
		
		return null;
	}
	
	public static String encode (String texto) {
		
		if (texto == null) {
			return null;
		}
		
		// Text is encoded from its UTF-8 bytes, so "ñ", which is two bytes, becomes four Base64
		// characters including one padding character.
		return Base64.encodeBase64String(texto.getBytes(StandardCharsets.UTF_8));
	}
	
	public static String decode (String encode) {
		
		if (encode == null) {
			return null;
		}
		
		// Unlike getBytes, this decodes without checking isBase64 first.
		byte[] decode = Base64.decodeBase64(encode.getBytes(StandardCharsets.UTF_8));
		
		return new String (decode, StandardCharsets.UTF_8);
	}
	
	public static String encode (byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		
		return Base64.encodeBase64String(bytes);
	}
}
