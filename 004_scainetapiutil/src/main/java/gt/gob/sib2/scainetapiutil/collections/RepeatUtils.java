package gt.gob.sib2.scainetapiutil.collections;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class RepeatUtils {
    /**
     * Metodo que valida si una lista contine al menos una instancia repetida
     * @param list: lista a comprobar
     * @return true: existe elemento repetido
     */
    public static boolean  haveRepeat(List<String> list){
        // Counts each distinct string and returns true if any count exceeds one. An empty list
        // gives false; a null element makes groupingBy throw.
        Map<String, Long> conteos = list.stream()
                .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()));
        return conteos.values().stream()
                .filter(val -> val > 1)
                .count() > 0;
    }
}
