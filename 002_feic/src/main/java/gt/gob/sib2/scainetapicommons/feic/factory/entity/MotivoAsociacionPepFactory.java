/*
 * Maps short codes for the reasons behind an association with a PEP to Spanish labels. setValues
 * publishes them as LIST_MOTIVOS_ASOCIACION, and getValue and isExist look up a single code.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MotivoAsociacionPepFactory implements IValueKey {
    /**
     * Each constant equals one map key below, so code can compare stored values against these
     * names instead of literals.
     */
    public static final String PROFESIONALES = "PR";
    public static final String POLITICOS = "PL";
    public static final String COMERCIALES = "C";
    public static final String NEGOCIOS = "N";
    public static final String OTRO_MOTIVO_ASOCIACION = "O";

    private Map<String, String> values;

    public MotivoAsociacionPepFactory() {
        values = new LinkedHashMap<>();

        values.put("PR", "Profesionales");
        values.put("PL", "Políticos");
        values.put("C", "Comerciales");
        values.put("N", "Negocios");
        values.put("O", "Otros");
    }
    /**
     * Unlike the currency list, each label is only the description. For example, "PR" becomes a
     * LovDTO with label "Profesionales", and the list keeps insertion order.
     */
    @Override
    public void setValues() {
        List<LovDTO> motivos = new ArrayList<>();
        this.values.forEach((key, value) -> motivos.add(new LovDTO(key, value)));
        ValuesDTOFactory.addValue("LIST_MOTIVOS_ASOCIACION", motivos);
    }

    @Override
    public String getValue(final String key) {
        return this.values.get(key);
    }

    /**
     * The match is exact and case-sensitive, so "pr" or null gives false.
     */
    @Override
    public boolean isExist(final String key) {
        return this.values.containsKey(key);
    }
}
