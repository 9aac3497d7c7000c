/*
 * Resolves classpath resources as path strings, input streams, files or Spring Resource objects;
 * PropertiesResourceUtils reads its files through getInputStream.
 */
package gt.gob.sib2.scainetspring.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;

public class ResourcesUtils {

	private static final Logger log = LogManager.getLogger(ResourcesUtils.class);

	public static String getPath(String relativeFile) {
		ClassPathResource filePath = new ClassPathResource(relativeFile, ResourcesUtils.class.getClassLoader());
		// Returns the classpath-relative path, not a filesystem location.
		return (filePath.exists()) ? filePath.getPath() : null;
	}

	public static InputStream getInputStream(String relativeFile) {
		ClassPathResource filePath = new ClassPathResource(relativeFile);
		InputStream input = null;
		try {
			// getFile works only for resources stored as plain files, so a resource inside a jar
			// throws here and yields null, just like a missing one.
			input = new FileInputStream(filePath.getFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return (filePath.exists()) ? input : null;
	}

	public static File getFile(String relativepath) {
		Resource resource = getResource(relativepath);
		File file = null;
		try {
			// Has the same plain-file limit as getInputStream: the failure is logged and null is
			// returned.
			file = resource.getFile();
		} catch (IOException e) {
			file = null;
			log.error(e);
		}
		return file;
	}

	public static Resource getResource(String relativepath) {
		// Does no existence check, so callers should test exists() before reading.
		Resource resource = new ClassPathResource(relativepath);
		return resource;
	}
}
