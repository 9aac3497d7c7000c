/*
 * Offers two codes, M for "Masculino" and F for "Femenino". setValues publishes them as
 * "LIST_SEXO", and lookups are answered from the same map.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SexoFactory implements IValueKey {
    /**
     * "M" is also the MADRE code in ParentescosFactory, so a code only has meaning within the
     * factory that defines it.
     */
    public static final String MASCULINO     = "M";
    public static final String FEMENINO     = "F";

    private Map<String,String> values =  new LinkedHashMap<>();

    public SexoFactory(){
        values.put(MASCULINO,"Masculino");
        values.put(FEMENINO,"Femenino");
    }

    @Override
    public void setValues() {
        List<LovDTO> sexos = new ArrayList<>();

        values.forEach((key,value)->{
            // Labels are the names alone, in insertion order: Masculino, then Femenino.
            sexos.add(new LovDTO(key, value));
        });

        ValuesDTOFactory.addValue("LIST_SEXO",sexos);
    }

    @Override
    public String getValue(String key) {
        return values.get(key);
    }

    @Override
    public boolean isExist(String key) {
        // Only "M" and "F" return true.
        return values.containsKey(key);
    }
}
