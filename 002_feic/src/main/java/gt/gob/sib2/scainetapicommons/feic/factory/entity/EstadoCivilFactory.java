/*
 * Maps the civil-status codes "S" and "C" to "Soltero" and "Casado". It publishes them as LovDTO
 * items under "LIST_ESTADO_CIVIL", with "S" first.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EstadoCivilFactory implements IValueKey {

    public static final String SOLTERO = "S";

    public static final String CASADO = "C";

    private Map<String, String> values;

    public EstadoCivilFactory() {
        values = new LinkedHashMap<>();
        values.put(SOLTERO, "Soltero");
        values.put(CASADO, "Casado");
    }

    /**
     * Only "S" and "C" resolve; any other key, such as "D", returns null.
     */
    public String getValue(String key) {
        return values.get(key);
    }

    public boolean isExist(String key) {
        return values.containsKey(key);
    }

    /**
     * Entries are copied in map order into a new list on each call.
     */
    public void setValues() {
        List<LovDTO> estados = new ArrayList<>();
        values.forEach((key, value) -> estados.add(new LovDTO(key, value)));
        ValuesDTOFactory.addValue("LIST_ESTADO_CIVIL", estados);
    }
}
