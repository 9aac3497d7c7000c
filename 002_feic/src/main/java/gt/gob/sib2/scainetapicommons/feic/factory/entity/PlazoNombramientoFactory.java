package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlazoNombramientoFactory implements IValueKey {
    public static final String DEFINIDO     = "D";
    public static final String INDEFINIDO   = "I";

    /**
     * Insertion order gives the published order: Definido, then Indefinido.
     */
    private Map<String,String> values =  new LinkedHashMap<>();

    public PlazoNombramientoFactory(){
        values.put(DEFINIDO,"Definido");
        values.put(INDEFINIDO,"Indefinido");
    }

    @Override
    public void setValues() {
        List<LovDTO> plazos = new ArrayList<>();

        values.forEach((key,value)->{
            // Each LovDTO pairs the code with its name only, for example key "I" with label
            // "Indefinido".
            plazos.add(new LovDTO(key, value));
        });

        ValuesDTOFactory.addValue("LIST_PLAZO_NOMBRAMIENTO",plazos);
    }

    @Override
    public String getValue(String key) {
        // Any key other than "D" or "I", including lowercase "d", returns null.
        return values.get(key);
    }

    @Override
    public boolean isExist(String key) {
        return values.containsKey(key);
    }
}
