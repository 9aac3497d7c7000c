/*
 * Builds year options from the current year down to 2002 inclusive, each a LovDTO whose id and
 * label are both the year text. The list is kept in a static field, which getAnioDefect searches.
 */
package gt.gob.sib2.scainetapiutil.utils;

import gt.gob.sib2.scainetapiutil.data.LovDTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AniosUtils {
	
	private static List<LovDTO> values;
	
	public static List<LovDTO> getAnios () {
		values = new ArrayList<LovDTO> ();
		
		// Counts down, so the newest year comes first and the list has current year minus 2002
		// plus 1 entries.
		for (int anio = Calendar.getInstance().get(Calendar.YEAR); anio >= 2002; anio--) {
			values.add(new LovDTO(String.valueOf(anio), String.valueOf(anio)));
		}
		
		return values;
	}
	
	public static LovDTO getAnioDefect (int anio) {
		LovDTO val = null;
		// getAnios must run first; before that values is null and this loop throws
		// NullPointerException. A year outside the list returns null.
		for (LovDTO lovDTO : values) {
			if (lovDTO.getId().equals(String.valueOf(anio))) {
				val = lovDTO;
				break;
			}
		}
		
		return val;
	}
	
	public static LovDTO getAnio (int anio) {
		return new LovDTO(String.valueOf(anio), String.valueOf(anio));
	}
}
