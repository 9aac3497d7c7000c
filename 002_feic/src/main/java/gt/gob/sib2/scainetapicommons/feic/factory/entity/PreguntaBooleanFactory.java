/*
 * Provides a yes/no pair, S for "SI" and N for "NO". setValues publishes it as
 * "LIST_PREGUNTA_BOOLEAN", and lookups use the same two-entry map.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PreguntaBooleanFactory implements IValueKey {
    public static final String SI     = "S";
    public static final String NO     = "N";

    /**
     * Insertion order puts SI before NO in the published list.
     */
    private Map<String,String> values =  new LinkedHashMap<>();

    public PreguntaBooleanFactory(){
        values.put(SI,"SI");
        values.put(NO,"NO");
    }

    @Override
    public void setValues() {
        List<LovDTO> preguntas = new ArrayList<>();

        values.forEach((key,value)->{
            // Labels are the bare names, so code "S" shows as "SI".
            preguntas.add(new LovDTO(key, value));
        });

        ValuesDTOFactory.addValue("LIST_PREGUNTA_BOOLEAN",preguntas);
    }

    @Override
    public String getValue(String key) {
        return values.get(key);
    }

    @Override
    public boolean isExist(String key) {
        // Only "S" and "N" are accepted; "NA", which the three-way variant accepts, is rejected
        // here.
        return values.containsKey(key);
    }
}
