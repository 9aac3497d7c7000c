package gt.gob.sib2.scainetapiutil.data;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An entry of a list of values: the id that is stored and the text (valor) that is shown.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class LovDTO {
    private String id;
    private String valor;

    @Override
    public String toString() {
        return valor;
    }
}
