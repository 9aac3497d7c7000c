package gt.gob.sib2.scainetapiutil.data;

import lombok.Data;

import java.util.List;

/**
 * A list of strings carried as one form value.
 */
@Data
public class StringList {
    private List<String> data;
}
