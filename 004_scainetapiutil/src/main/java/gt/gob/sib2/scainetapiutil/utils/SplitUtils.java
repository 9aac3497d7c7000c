/*
 * Breaks text into Guava fixed-length pieces, each followed by a newline, and joins a list with no
 * separator; split("abcde", 2) gives "ab\ncd\ne\n", and Guava rejects a size below 1.
 */
package gt.gob.sib2.scainetapiutil.utils;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;

import java.util.List;

public class SplitUtils {
	public static String split(String value, Integer size) {
		List<String> tokens = Lists.newArrayList(
				Splitter.fixedLength(size).split(value));
    	
		StringBuilder values = new StringBuilder();
		for (String val : tokens) {
			values.append(val).append("\n");
		}
		return values.toString();
	}
	
	public static String join(List<String> values) {
		StringBuilder valuesBuilder = new StringBuilder();
		for (String val : values) {
			valuesBuilder.append(val);
		}
		return valuesBuilder.toString();
	}
}
