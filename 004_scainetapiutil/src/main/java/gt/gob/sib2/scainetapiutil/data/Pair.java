package gt.gob.sib2.scainetapiutil.data;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Two values held together; equal pairs have equal keys and values, so a pair can key a map.
 */
@Data
@AllArgsConstructor
public class Pair<K, V> {
    private K key;
    private V value;
}
