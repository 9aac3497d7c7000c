/*
 * Maps the codes "D" and "M" to "Dato Inicial" and "Modificacion". It publishes them, in that
 * order, as LovDTO items under "LIST_ESTABLECIMIENTO_DATOS_JURIDICOS".
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EstablecimientoInformacionDatosJuridicaFactory implements IValueKey {

    public static final String DATO_INICIAL = "D";
    public static final String MODIFICACION = "M";

    private Map<String, String> values;

    public EstablecimientoInformacionDatosJuridicaFactory() {
        values = new LinkedHashMap<>();
        values.put(DATO_INICIAL, "Dato Inicial");
        values.put(MODIFICACION, "Modificacion");

    }

    /**
     * Returns null for any other code, including lower-case "d", because keys are compared as
     * exact strings.
     */
    public String getValue(String key) {
        return values.get(key);
    }

    public boolean isExist(String key) {
        return values.containsKey(key);
    }

    /**
     * The list is rebuilt from the map on every call, so it holds the two constructor entries.
     */
    public void setValues() {
        List<LovDTO> tipos = new ArrayList<>();
        values.forEach((key, value) -> tipos.add(new LovDTO(key, value)));
        ValuesDTOFactory.addValue("LIST_ESTABLECIMIENTO_DATOS_JURIDICOS", tipos);
    }

}
