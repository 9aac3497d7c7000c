/*
 * Keeps the twelve Spanish month names as LovDTO entries with ids "1" to "12", built once in the
 * static block, and looks them up by a 1-based month number. These ids are 1-based, while
 * PeriodicidadUtils takes a 0-based month.
 */
package gt.gob.sib2.scainetapiutil.utils;

import gt.gob.sib2.scainetapiutil.data.LovDTO;

import java.util.ArrayList;
import java.util.List;

public class MesesUtils {

    private static List<LovDTO> values = new ArrayList<>();

    static {
        values.add(new LovDTO("1", "enero"));
        values.add(new LovDTO("2", "febrero"));
        values.add(new LovDTO("3", "marzo"));
        values.add(new LovDTO("4", "abril"));
        values.add(new LovDTO("5", "mayo"));
        values.add(new LovDTO("6", "junio"));
        values.add(new LovDTO("7", "julio"));
        values.add(new LovDTO("8", "agosto"));
        values.add(new LovDTO("9", "septiembre"));
        values.add(new LovDTO("10", "octubre"));
        values.add(new LovDTO("11", "noviembre"));
        values.add(new LovDTO("12", "diciembre"));
    }


    /**
     * Returns the shared list itself, not a copy, so any change a caller makes is seen by every
     * later lookup.
     */
    public static List<LovDTO> getMeses(){
        return values;
    }

    public static LovDTO getMes(final int mes) {
        LovDTO val = null;
        for(final LovDTO lovDTO : values) {
            // Matches on the id text, so any month outside 1 to 12 finds nothing and returns null.
            if (lovDTO.getId().equals(String.valueOf(mes))) {
                val = lovDTO;
                break;
            }
        }
        return val;
    }

    public static LovDTO getMesAnterior(int mes) {
        LovDTO val = null;

        // Steps back one month with wrap-around: 1 gives the entry for 12 ("diciembre") and 5
        // gives 4 ("abril"). A value outside 1 to 12, such as 0 becoming -1, matches nothing and
        // returns null.
        if(mes == 1) {
            mes = 12;
        } else {
            mes--;
        }

        for(final LovDTO lovDTO : values) {
            final int lov = Integer.parseInt(lovDTO.getId());
            if (lov == mes) {
                val = lovDTO;
                break;
            }
        }
        return val;
    }

}
