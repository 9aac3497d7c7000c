/*
 * Maps the 22 two-digit department codes "01" to "22" to upper-case department names. The
 * constructor fills an insertion-ordered map, and getValue and isExist answer lookups against it.
 * setValues turns that map into LovDTO items and hands them to ValuesDTOFactory under
 * "LIST_DEPARTAMENTOS".
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DepartamentosFactory implements IValueKey {

    /**
     * Codes are zero-padded two-character strings, so looking up "1" instead of "01" finds
     * nothing.
     */
    public static final String GUATEMALA = "01";
    public static final String SACATEPEQUEZ = "02";
    public static final String CHIMALTENANGO = "03";
    public static final String EL_PROGRESO = "04";
    public static final String ESCUINTLA = "05";
    public static final String SANTA_ROSA = "06";
    public static final String SOLOLA = "07";
    public static final String TOTONICAPAN = "08";
    public static final String QUETZALTENANGO = "09";
    public static final String SUCHITEPEQUEZ = "10";
    public static final String RETALHULEU = "11";
    public static final String SAN_MARCOS = "12";
    public static final String HUEHUETENANGO = "13";
    public static final String EL_QUICHE = "14";
    public static final String BAJA_VERAPAZ = "15";
    public static final String ALTA_VERAPAZ = "16";
    public static final String PETEN = "17";
    public static final String IZABAL = "18";
    public static final String ZACAPA = "19";
    public static final String CHIQUIMULA = "20";
    public static final String JALAPA = "21";
    public static final String JUTIAPA = "22";

    private Map<String, String> values;

    /**
     * GUATEMALA is inserted first and the rest follow alphabetically by name, not by code. The map
     * order is therefore "01", "16", "15", "03", "20" and so on, and setValues publishes this
     * order.
     */
    public DepartamentosFactory() {
        values = new LinkedHashMap<>();
        values.put(GUATEMALA, "GUATEMALA");
        values.put(ALTA_VERAPAZ, "ALTA VERAPAZ");
        values.put(BAJA_VERAPAZ, "BAJA VERAPAZ");
        values.put(CHIMALTENANGO, "CHIMALTENANGO");
        values.put(CHIQUIMULA, "CHIQUIMULA");
        values.put(EL_PROGRESO, "EL PROGRESO");
        values.put(EL_QUICHE, "EL QUICHÉ");
        values.put(ESCUINTLA, "ESCUINTLA");
        values.put(HUEHUETENANGO, "HUEHUETENANGO");
        values.put(IZABAL, "IZABAL");
        values.put(JALAPA, "JALAPA");
        values.put(JUTIAPA, "JUTIAPA");
        values.put(PETEN, "PETÉN");
        values.put(QUETZALTENANGO, "QUETZALTENANGO");
        values.put(RETALHULEU, "RETALHULEU");
        values.put(SACATEPEQUEZ, "SACATEPÉQUEZ");
        values.put(SAN_MARCOS, "SAN MARCOS");
        values.put(SANTA_ROSA, "SANTA ROSA");
        values.put(SOLOLA, "SOLOLÁ");
        values.put(SUCHITEPEQUEZ, "SUCHITEPÉQUEZ");
        values.put(TOTONICAPAN, "TOTONICAPÁN");
        values.put(ZACAPA, "ZACAPA");
    }

    /**
     * Returns null for an unknown code such as "23".
     */
    public String getValue(String key) {
        return values.get(key);
    }

    /**
     * True only for the 22 codes put by the constructor.
     */
    public boolean isExist(String key) {
        return values.containsKey(key);
    }

    /**
     * Each call creates a new list of 22 LovDTO items in the constructor's order, for example
     * ("01", "GUATEMALA") followed by ("16", "ALTA VERAPAZ").
     */
    public void setValues() {
        List<LovDTO> departamentos = new ArrayList<>();
        values.forEach((key, value) -> departamentos.add(new LovDTO(key, value)));
        ValuesDTOFactory.addValue("LIST_DEPARTAMENTOS", departamentos);
    }
}
