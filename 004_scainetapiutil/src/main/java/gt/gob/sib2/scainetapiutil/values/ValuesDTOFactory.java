/*
 * Keeps one static HashMap of LovDTO lists keyed by name. addValue writes to it and getValue reads
 * from it. A repeated key replaces the earlier list, and an unknown key returns null.
 */
package gt.gob.sib2.scainetapiutil.values;

import gt.gob.sib2.scainetapiutil.data.LovDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValuesDTOFactory {


    private final static Map<String, List<LovDTO>> values = new HashMap<>();

    public static Map<String, List<LovDTO>> getValues() {
        return values;
    }

    public static void addValue(String key, List<LovDTO> values) {
        getValues().put(key, values);
    }

    public static List<LovDTO> getValue(String key) {
        return getValues().get(key);
    }
}
