package gt.gob.sib2.scainetapiutil.data;

import lombok.Data;

import java.util.List;

/**
 * A list of items carried as one form value.
 */
@Data
public class DataList<E> {
    private List<E> data;
}
