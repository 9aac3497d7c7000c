/*
 * Formats a Double with thousand grouping and exactly two decimals, for example 1234.5 becomes
 * "1,234.50" under comma-grouping locales, and null becomes "".
 */
package gt.gob.sib2.scainetapiutil.utils;

import java.text.DecimalFormat;

public class CurrencyUtils {
	
	public static String getDecimals(Double valor){
		DecimalFormat df = new DecimalFormat("###,###,##0.00");
		if(valor != null){
			return df.format(valor);
		} else {
			return "";
		}
	}
}
