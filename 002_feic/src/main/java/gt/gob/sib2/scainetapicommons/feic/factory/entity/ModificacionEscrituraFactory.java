/*
 * Maps the codes "1", "2" and "3" to "Nombre", "Patrimonio (capital)" and "Objeto", and publishes
 * them under "LIST_MODIFICACION_ESCRITURA". The keys and labels match
 * ModificacionDocumentoFactory, so a code valid for one is valid for the other.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ModificacionEscrituraFactory implements IValueKey {

    public static final String NOMBRE = "1";
    public static final String PATRIMONIO = "2";
    public static final String OBJETO = "3";

    private Map<String, String> values;

    public ModificacionEscrituraFactory() {
        values = new LinkedHashMap<>();
        values.put(NOMBRE, "Nombre");
        values.put(PATRIMONIO, "Patrimonio (capital)");
        values.put(OBJETO, "Objeto");

    }

    public String getValue(String key) {
        return values.get(key);
    }

    /**
     * True only for "1", "2" and "3", since keys are compared as exact strings.
     */
    public boolean isExist(String key) {
        return values.containsKey(key);
    }

    /**
     * Builds a new three-item list on each call, in map order.
     */
    public void setValues() {
        List<LovDTO> modificaciones = new ArrayList<>();
        values.forEach((key, value) -> modificaciones.add(new LovDTO(key, value)));
        ValuesDTOFactory.addValue("LIST_MODIFICACION_ESCRITURA", modificaciones);
    }

}
