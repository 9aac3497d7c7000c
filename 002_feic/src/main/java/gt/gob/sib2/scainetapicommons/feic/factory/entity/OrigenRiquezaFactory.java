/*
 * Maps the codes "1" to "8" for sources of wealth to Spanish descriptions. setValues publishes
 * them in insertion order as LIST_ORIGEN_RIQUEZA, and getValue and isExist resolve a single code.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrigenRiquezaFactory implements IValueKey {
    /**
     * The codes are strings, not numbers, and each constant equals one map key below.
     */
    public static final String BIENES_MUEBLES_INMUEBLES_HERENCIA = "1";
    public static final String BIENES_MUEBLES_INMUEBLES = "2";
    public static final String NEGOCIO_PROPIO = "3";
    public static final String SERVICIOS_PROFESIONALES = "4";
    public static final String PRESTAMOS_BANCARIOS = "5";
    public static final String TRABAJOS_ANTERIORES = "6";
    public static final String TRABAJO_ACTUAL = "7";
    public static final String OTRO_ORIGEN_RIQUEZA = "8";

    private Map<String, String> values;

    public OrigenRiquezaFactory() {
        values = new LinkedHashMap<>();

        // Numeric insertion order keeps the published list ordered from "1" to "8".
        values.put("1", "Bienes muebles e inmuebles por herencia");
        values.put("2", "Bienes muebles e inmuebles");
        values.put("3", "Negocio propio");
        values.put("4", "Servicios profesionales");
        values.put("5", "Préstamos bancarios");
        values.put("6", "Trabajos anteriores");
        values.put("7", "Trabajo actual");
        values.put("8", "Otro");
    }

    @Override
    public void setValues() {
        List<LovDTO> origenes = new ArrayList<>();
        // Each label is only the description. For example, "5" becomes a LovDTO with label
        // "Préstamos bancarios".
        this.values.forEach((key, value) -> origenes.add(new LovDTO(key, value)));
        ValuesDTOFactory.addValue("LIST_ORIGEN_RIQUEZA", origenes);
    }

    @Override
    public String getValue(final String key) {
        return this.values.get(key);
    }

    /**
     * Matching is on the exact string, so "01", " 1" or null return false even though they look
     * numeric.
     */
    @Override
    public boolean isExist(final String key) {
        return this.values.containsKey(key);
    }
}
