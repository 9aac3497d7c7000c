/*
 * Offers two sector codes, PU for "Público" and PR for "Privado". setValues publishes them as
 * "LIST_SECTOR", and lookups are answered from the same map.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SectorFactory implements IValueKey {
    public static final String PUBLICO     = "PU";
    public static final String PRIVADO     = "PR";

    /**
     * Insertion order puts Público first in the published list.
     */
    private Map<String,String> values =  new LinkedHashMap<>();

    public SectorFactory(){
        values.put(PUBLICO,"Público");
        values.put(PRIVADO,"Privado");
    }

    @Override
    public void setValues() {
        List<LovDTO> sectores = new ArrayList<>();

        values.forEach((key,value)->{
            // The label is the name alone, so "PR" shows as "Privado".
            sectores.add(new LovDTO(key, value));
        });

        ValuesDTOFactory.addValue("LIST_SECTOR",sectores);

    }

    @Override
    public String getValue(String key) {
        // Returns null for any other key, including lowercase "pu" or the one-letter "P".
        return values.get(key);
    }

    @Override
    public boolean isExist(String key) {
        return values.containsKey(key);
    }
}
