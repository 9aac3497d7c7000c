/*
 * Maps the codes "I" and "A" to "Inicial" and "Actualización". getValue and isExist check against
 * that map, and setValues publishes both entries, in insertion order, as LovDTO items under
 * "LIST_ESTABLECIMIENTO_INFORMACION".
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EstablecimientoInformacionFactory implements IValueKey{

    public static final String INICIAL = "I";
    public static final String ACTUALIZACION = "A";

    private Map<String, String> values;

    public EstablecimientoInformacionFactory() {
        values = new LinkedHashMap<>();
        values.put(INICIAL, "Inicial");
        values.put(ACTUALIZACION, "Actualización");

    }

    /**
     * An unknown code such as "M" gives null rather than an exception.
     */
    public String getValue(String key) {
        return values.get(key);
    }

    public boolean isExist(String key) {
        return values.containsKey(key);
    }

    /**
     * Each call builds a new two-item list.
     */
    public void setValues() {
        List<LovDTO> tipos = new ArrayList<>();
        values.forEach((key, value) -> tipos.add(new LovDTO(key, value)));
        ValuesDTOFactory.addValue("LIST_ESTABLECIMIENTO_INFORMACION", tipos);
    }

}
