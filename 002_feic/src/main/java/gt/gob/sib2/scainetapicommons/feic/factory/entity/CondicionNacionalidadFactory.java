/*
 * Maps the nationality codes "N" and "E" to "Nacional" and "Extranjero". Lookups read that map,
 * and setValues publishes both entries as LovDTO items under "LIST_CONDICIONES_NACIONALIDADES".
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CondicionNacionalidadFactory implements IValueKey {

    public static final String NACIONAL = "N";
    public static final String EXTRANJERO = "E";

    private Map<String, String> values;

    public CondicionNacionalidadFactory() {
        values = new LinkedHashMap<>();
        values.put(NACIONAL, "Nacional");
        values.put(EXTRANJERO, "Extranjero");
    }

    /**
     * Keys are case-sensitive, so "n" returns null and isExist("n") is false.
     */
    public String getValue(String key) {
        return values.get(key);
    }

    public boolean isExist(String key) {
        return values.containsKey(key);
    }

    /**
     * "N" comes before "E" in the list because that is the order they were put into the
     * LinkedHashMap.
     */
    public void setValues() {
        List<LovDTO> condiciones = new ArrayList<>();
        values.forEach((key, value) -> condiciones.add(new LovDTO(key, value)));
        ValuesDTOFactory.addValue("LIST_CONDICIONES_NACIONALIDADES", condiciones);
    }
}
