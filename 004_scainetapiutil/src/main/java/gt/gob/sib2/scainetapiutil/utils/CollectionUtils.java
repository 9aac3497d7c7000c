/*
 * Returns true when any non-null value occurs more than once, using equals; nulls are ignored even
 * when repeated.
 */
package gt.gob.sib2.scainetapiutil.utils;

import java.util.Collections;
import java.util.List;

public class CollectionUtils {
	
	public static Boolean isRepeated (List<String> values) {
		return values.stream()
				.filter(i-> i != null)
				.filter(i -> Collections.frequency(values, i) > 1)
				.count() > 0;
	}
}
