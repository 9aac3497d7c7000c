/*
 * Parses comma-separated text of alternating key and label tokens into list-of-values DTOs, e.g.
 * "1,Yes,2,No" gives (1,Yes) and (2,No). Null input or an odd token count returns an empty list
 * rather than a partial one, and tokens are not trimmed, so "1, Yes" keeps the leading space in
 * the label.
 */
package gt.gob.sib2.scainetapiutil.utils;

import gt.gob.sib2.scainetapiutil.data.LovGenericDTO;
import gt.gob.sib2.scainetapiutil.data.LovObjectDTO;

import java.util.ArrayList;
import java.util.List;

public class ValuesStaticUtils {

	public static List<LovObjectDTO> getStaticValues(String values) {
		List<LovObjectDTO> lovDTOList = new ArrayList<>();
		if (values != null) {
			String[] tok = getSplit(values);
			if (tok.length % 2 == 0) {
				for (int i = 0; i < tok.length / 2; i++) {
					lovDTOList.add(new LovObjectDTO(tok[i * 2], tok[(i * 2) + 1]));
				}
			}
		}
		return lovDTOList;
	}
	
	public static List<LovGenericDTO<Long, String>> getGenericLongStaticValues(String values) {
		List<LovGenericDTO<Long, String>> lovDTOList = new ArrayList<>();
		if (values != null) {
			String[] tok = getSplit(values);
			if (tok.length % 2 == 0) {
				for (int i = 0; i < tok.length / 2; i++) {
					// Long.valueOf throws NumberFormatException for a non-numeric or space-padded
					// key, so the whole call fails and no list is returned.
					lovDTOList.add(new LovGenericDTO<Long, String>(Long.valueOf(tok[i * 2]), tok[(i * 2) + 1]));
				}
			}
		}
		return lovDTOList;
	}
	
	public static List<LovGenericDTO<Integer, String>> getGenericIntegerStaticValues(String values) {
		List<LovGenericDTO<Integer, String>> lovDTOList = new ArrayList<>();
		if (values != null) {
			String[] tok = getSplit(values);
			if (tok.length % 2 == 0) {
				for (int i = 0; i < tok.length / 2; i++) {
					lovDTOList.add(new LovGenericDTO<Integer, String>(Integer.valueOf(tok[i * 2]), tok[(i * 2) + 1]));
				}
			}
		}
		return lovDTOList;
	}
	
	public static List<LovGenericDTO<String, String>> getGenericStringStaticValues(String values) {
		List<LovGenericDTO<String, String>> lovDTOList = new ArrayList<>();
		if (values != null) {
			String[] tok = getSplit(values);
			if (tok.length % 2 == 0) {
				for (int i = 0; i < tok.length / 2; i++) {
					lovDTOList.add(new LovGenericDTO<String, String>(tok[i * 2], tok[(i * 2) + 1]));
				}
			}
		}
		return lovDTOList;
	}

	/**
	 * The -1 limit keeps trailing empty tokens: "1,A," yields three tokens, making the count odd,
	 * and "" yields one.
	 */
	public static String[] getSplit(String values) {
		return values.split(",", -1);
	}
}
