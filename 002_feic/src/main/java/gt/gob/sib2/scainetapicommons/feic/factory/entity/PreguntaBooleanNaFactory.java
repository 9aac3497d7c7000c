/*
 * Offers the S and N answers plus a third code, NA for "No aplica". setValues publishes the three
 * entries as "LIST_PREGUNTA_NA_BOOLEAN", and lookups are answered from the same map.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PreguntaBooleanNaFactory implements IValueKey {
    public static final String SI           = "S";
    public static final String NO           = "N";
    public static final String NO_APLICA    = "NA";

    /**
     * Insertion order puts SI, NO and No aplica in that order in the published list.
     */
    private Map<String,String> values =  new LinkedHashMap<>();

    public PreguntaBooleanNaFactory(){
        values.put(SI,"SI");
        values.put(NO,"NO");
        values.put(NO_APLICA,"No aplica");
    }

    @Override
    public void setValues() {
        List<LovDTO> preguntas = new ArrayList<>();

        values.forEach((key,value)->{
            // Each code keeps its own name as label, so "NA" appears as "No aplica".
            preguntas.add(new LovDTO(key, value));
        });

        ValuesDTOFactory.addValue("LIST_PREGUNTA_NA_BOOLEAN",preguntas);
    }

    @Override
    public String getValue(String key) {
        return values.get(key);
    }

    @Override
    public boolean isExist(String key) {
        // True only for "S", "N" and "NA"; the comparison is exact, so "na" gives false.
        return values.containsKey(key);
    }
}
