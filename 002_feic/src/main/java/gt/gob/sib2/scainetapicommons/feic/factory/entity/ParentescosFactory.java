/*
 * Maps short relationship codes to Spanish display names. setValues publishes them through
 * ValuesDTOFactory under "LIST_PARENTESCO", and getValue and isExist check codes against the same
 * map.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ParentescosFactory implements IValueKey {
    public  static final String PADRE                   = "P";
    public  static final String MADRE                   = "M";
    public  static final String HIJO                    = "HJ";
    public  static final String HERMANO                 = "HN";
    public  static final String CONYUGE                 = "C";
    public  static final String OTRO_PARENTESCO         = "O";

    /**
     * Insertion order fixes the published order: Padre, Madre, Hijo(a), Hermano(a), Cónyuge, Otro.
     */
    private Map<String,String> values =  new LinkedHashMap<>();

    public ParentescosFactory(){
        values.put(PADRE,               "Padre");
        values.put(MADRE,               "Madre");
        values.put(HIJO,                "Hijo(a)");
        values.put(HERMANO,             "Hermano(a)");
        values.put(CONYUGE,             "Cónyuge");
        values.put(OTRO_PARENTESCO,     "Otro");
    }

    @Override
    public void setValues() {
        List<LovDTO> parentescos = new ArrayList<>();

        values.forEach((key,value)->{
            // Unlike the country list, the label here is the name alone, so the code "HJ" yields
            // key "HJ" with label "Hijo(a)".
            parentescos.add(new LovDTO(key, value));
        });

        ValuesDTOFactory.addValue("LIST_PARENTESCO",parentescos);
    }

    @Override
    public String getValue(String key) {
        // Returns null for any code outside the six constants, such as "H", since keys must match
        // exactly.
        return values.get(key);
    }

    @Override
    public boolean isExist(String key) {
        return values.containsKey(key);
    }
}
