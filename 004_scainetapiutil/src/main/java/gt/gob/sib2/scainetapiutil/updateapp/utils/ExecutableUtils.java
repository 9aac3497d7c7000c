/*
 * Process-wide static setting for the executable kind, either "jar" or "exe". Both checks return
 * false until setType is called, and the comparison is case-sensitive, so "JAR" matches neither.
 */
package gt.gob.sib2.scainetapiutil.updateapp.utils;

public class ExecutableUtils {
	
	private static String type;
	public static final String JAR = "jar";
	public static final String EXE = "exe";
	
	public static String getType() {
		return type;
	}
	
	public static void setType(String type) {
		ExecutableUtils.type = type;
	}
	
	public static boolean isJar() {
		return type != null && type.equals(JAR);
	}
	
	public static boolean isExe() {
		return type != null && type.equals(EXE);
	}
}
