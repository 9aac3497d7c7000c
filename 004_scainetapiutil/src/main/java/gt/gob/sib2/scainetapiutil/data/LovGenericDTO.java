package gt.gob.sib2.scainetapiutil.data;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An entry of a list of values with typed id and value.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class LovGenericDTO<K, V> {
    private K id;
    private V valor;

    @Override
    public String toString() {
        return String.valueOf(valor);
    }
}
