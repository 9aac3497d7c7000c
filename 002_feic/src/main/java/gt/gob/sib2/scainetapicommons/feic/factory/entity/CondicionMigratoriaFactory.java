/*
 * Maps the eight migration-condition codes "1" to "8" to their Spanish labels in a map built once
 * by the constructor. getValue and isExist look codes up in that map. setValues turns each entry
 * into a LovDTO and hands the list to ValuesDTOFactory under "LIST_CONDICIONES_MIGRATORIAS".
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
 * Condiciones migratorias
 *
 */
public class CondicionMigratoriaFactory implements IValueKey{

    public static final String RESIDENTE_TEMPORAL = "1";

    public static final String RESIDENTE_PERMANTENTE = "2";

    public static final String TURISTA_VISITANTE = "3";

    public static final String PERMISO_TRABAJO = "4";

    public static final String PERSONA_TRANSITO = "5";

    public static final String PERMISO_CONSULTAR = "6";

    public static final String NACIONALIZADO = "7";

    public static final String OTRA_CONDICION_MIGRATORIA = "8";

    /**
     * A LinkedHashMap keeps the order of the put calls, so the published list runs from "1" to
     * "8".
     */
    private Map<String, String> values;

    public CondicionMigratoriaFactory() {
        values = new LinkedHashMap<>();
        values.put(RESIDENTE_TEMPORAL, "Residente temporal");
        values.put(RESIDENTE_PERMANTENTE, "Residente permanente");
        values.put(TURISTA_VISITANTE, "Turista o visitante");
        values.put(PERMISO_TRABAJO, "Permiso de trabajo");
        values.put(PERSONA_TRANSITO, "Persona en tránsito");
        values.put(PERMISO_CONSULTAR, "Permiso consular o similar");
        values.put(NACIONALIZADO, "Nacionalizado / naturalizado en Guatemala");
        values.put(OTRA_CONDICION_MIGRATORIA, "Otra");
    }

    /**
     * Keys are matched as exact strings, so "9" or "01" returns null.
     */
    public String getValue(String key) {
        return values.get(key);
    }

    public boolean isExist(String key) {
        return values.containsKey(key);
    }

    /**
     * Builds a new list on each call, with one LovDTO per entry in map order.
     */
    public void setValues() {
        List<LovDTO> condiciones = new ArrayList<>();
        values.forEach((key, value) -> condiciones.add(new LovDTO(key, value)));
        ValuesDTOFactory.addValue("LIST_CONDICIONES_MIGRATORIAS", condiciones);
    }
}
