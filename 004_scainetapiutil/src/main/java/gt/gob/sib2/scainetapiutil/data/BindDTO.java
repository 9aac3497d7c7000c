package gt.gob.sib2.scainetapiutil.data;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A named parameter bound to a query.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BindDTO {
    private String id;
    private Object valor;
}
