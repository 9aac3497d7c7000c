/*
 * Reads a classpath resource into a byte array or a Base64 string, returning null when the
 * resource is absent.
 */
package gt.gob.sib2.scainetspring.utils;

import gt.gob.sib2.scainetapiutil.utils.Base64Utils;
import gt.gob.sib2.scainetapiutil.utils.FileUtils;

import java.io.InputStream;

public class FilesResourceUtils {
	
	public static byte[] getFile(String path) {
		// Class-relative lookup: a path without a leading "/" is resolved inside this class's
		// package.
		InputStream input = FilesResourceUtils.class.getResourceAsStream(path);		
		if(input!=null) {
			byte[] file = FileUtils.getBytes(input);
			return file;
		}
		return null;
	}
	
	public static String getBase64(String path) {
		byte[] file = getFile(path);
		if(file!=null) {
			String fileString = Base64Utils.encode(file);
			return fileString;
		}
		return null;
	}
	
	
}
