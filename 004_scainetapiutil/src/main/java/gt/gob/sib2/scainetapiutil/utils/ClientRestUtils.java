/*
 * Process-wide static holder for the REST user, password and auth string, all null until set.
 * Downloader reads the auth from here, and the fields have no synchronization.
 */
package gt.gob.sib2.scainetapiutil.utils;

public class ClientRestUtils {
	private static String usr;
	private static String pass;
	private static String auth;
	
	public static String getUsr() {
		return usr;
	}

	public static void setUsr(String usr) {
		ClientRestUtils.usr = usr;
	}

	public static String getPass() {
		return pass;
	}

	public static void setPass(String pass) {
		ClientRestUtils.pass = pass;
	}
	
	public static String getAuth() {
		return auth;
	}

	public static void setAuth(String auth) {
		ClientRestUtils.auth = auth;
	}
}
