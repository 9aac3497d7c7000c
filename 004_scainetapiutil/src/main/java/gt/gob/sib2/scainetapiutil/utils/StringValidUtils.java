/*
 * Both methods return true when the text contains a colon followed by one or more uppercase ASCII
 * letters, such as :ID; a lowercase name like :id does not count.
 */
package gt.gob.sib2.scainetapiutil.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringValidUtils {

	public static boolean isContainsParamsQuery(String stringToValidate) {
		Pattern p = Pattern.compile("(:[A-Z]+)");
		Matcher m = p.matcher(stringToValidate);
		if (m.find()) {
			return true;
		}
		return false;
	}
	
	public static boolean isContainsParamsQuery2(String stringToValidate) {
		Pattern p = Pattern.compile("(:[A-Z]+)");
		Matcher m = p.matcher(stringToValidate);
		if (m.find()) {
			return true;
		}
		return false;
	}
	
	
}
