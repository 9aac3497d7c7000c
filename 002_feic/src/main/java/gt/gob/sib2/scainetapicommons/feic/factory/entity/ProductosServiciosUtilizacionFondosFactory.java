/*
 * Offers three codes for "Fondos propios", "Fondos de un tercero" and both together. setValues
 * publishes them as "LIST_PRODUCTO_SERVICIO_UTILIZACION_FONDOS", and getValue and isExist read the
 * same map.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProductosServiciosUtilizacionFondosFactory implements IValueKey {
    public static final String FONDO_PROPIO     = "1";
    public static final String FONDO_TERCERO    = "2";
    /**
     * "3" is its own code for the combination and is not built from "1" and "2", so checking for
     * both sources means comparing against AMBOS.
     */
    public static final String AMBOS            = "3";

    /**
     * Insertion order yields "1", "2", "3" in the published list.
     */
    private Map<String,String> values =  new LinkedHashMap<>();

    public ProductosServiciosUtilizacionFondosFactory(){
        values.put(FONDO_PROPIO,"Fondos propios");
        values.put(FONDO_TERCERO,"Fondos de un tercero");
        values.put(AMBOS,"Fondos propios y de un tercero");
    }

    @Override
    public void setValues() {
        List<LovDTO> condiciones = new ArrayList<>();

        values.forEach((key,value)->{
            // The label is the name alone, so key "2" shows "Fondos de un tercero".
            condiciones.add(new LovDTO(key, value));
        });

        ValuesDTOFactory.addValue("LIST_PRODUCTO_SERVICIO_UTILIZACION_FONDOS",condiciones);
    }

    @Override
    public String getValue(String key) {
        return values.get(key);
    }

    @Override
    public boolean isExist(String key) {
        // Exact match against the three codes; any other string gives false.
        return values.containsKey(key);
    }
}
