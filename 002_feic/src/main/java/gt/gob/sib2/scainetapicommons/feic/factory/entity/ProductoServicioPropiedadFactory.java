/*
 * Maps the string codes "1" and "2" to "Empresa propiedad del cliente" and "A nombre propio".
 * setValues publishes them as "LIST_PRODUCTO_SERVICIO_PROPIEDAD", and lookups are answered from
 * the same map.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProductoServicioPropiedadFactory implements IValueKey {
    /**
     * Codes are strings, so lookups need exactly "1" or "2"; a differently formatted number such
     * as "01" is not found.
     */
    public static final String EMPRESA_CLIENTE   = "1";
    public static final String NOMBRE_PROPIO     = "2";

    private Map<String,String> values =  new LinkedHashMap<>();

    public ProductoServicioPropiedadFactory(){
        values.put(EMPRESA_CLIENTE,"Empresa propiedad del cliente");
        values.put(NOMBRE_PROPIO,"A nombre propio");
    }

    @Override
    public void setValues() {
        // The list is rebuilt on each call in insertion order, with code "1" first and then "2".
        List<LovDTO> sexos = new ArrayList<>();

        values.forEach((key,value)->{
            sexos.add(new LovDTO(key, value));
        });

        ValuesDTOFactory.addValue("LIST_PRODUCTO_SERVICIO_PROPIEDAD",sexos);
    }

    @Override
    public String getValue(String key) {
        // Returns null for any key besides "1" and "2".
        return values.get(key);
    }

    @Override
    public boolean isExist(String key) {
        return values.containsKey(key);
    }
}
