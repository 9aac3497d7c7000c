/*
 * Maps the income-source codes "N", "R" and "O" to their labels. Lookups read that map, and
 * setValues publishes the three entries in that order under "LIST_FUENTES_INGRESOS".
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fuentes de ingreso
 *
 */
public class FuenteIngresoFactory implements IValueKey{

    public static final String NEGOCIO_PROPIO = "N";
    public static final String RELACION_DEPENDENCIA = "R";
    public static final String OTRO_INGRESO = "O";

    /**
     * Insertion-ordered map filled only by the constructor, so the published list follows the
     * order of the put calls.
     */
    private Map<String, String> values;

    public FuenteIngresoFactory() {
        values = new LinkedHashMap<>();
        values.put(NEGOCIO_PROPIO, "Negocio propio");
        values.put(RELACION_DEPENDENCIA, "Relación de dependencia");
        values.put(OTRO_INGRESO, "Otras fuentes de ingreso");
    }

    /**
     * Returns null for any code other than the three.
     */
    public String getValue(String key) {
        return values.get(key);
    }

    public boolean isExist(String key) {
        return values.containsKey(key);
    }

    /**
     * Creates one LovDTO per entry, with the code as the first argument and the label as the
     * second.
     */
    public void setValues() {
        List<LovDTO> estados = new ArrayList<>();
        values.forEach((key, value) -> estados.add(new LovDTO(key, value)));
        ValuesDTOFactory.addValue("LIST_FUENTES_INGRESOS", estados);
    }
}
