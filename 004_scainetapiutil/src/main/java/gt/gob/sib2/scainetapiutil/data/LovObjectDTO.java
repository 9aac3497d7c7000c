package gt.gob.sib2.scainetapiutil.data;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An entry of a list of values whose value may be any object.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class LovObjectDTO {
    private String id;
    private Object valor;

    @Override
    public String toString() {
        return String.valueOf(valor);
    }
}
