/*
 * Loads a classpath properties file once, in the constructor, and answers every lookup from that
 * copy.
 */
package gt.gob.sib2.scainetspring.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesResourceUtils {

	private Properties prop = new Properties();

	public PropertiesResourceUtils(String filePath) {
		try (InputStream in = ResourcesUtils.getInputStream(filePath)) {
			prop.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String getProperty(String property) {
		return (prop != null) ? prop.getProperty(property) : null;
	}
}
