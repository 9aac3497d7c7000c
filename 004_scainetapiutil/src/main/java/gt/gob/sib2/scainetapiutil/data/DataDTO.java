/*
 * Pairs a correlative number with an index-addressed array of arbitrary values.
 */
package gt.gob.sib2.scainetapiutil.data;

import lombok.Data;

@Data
public class DataDTO {
    private Long correlativo;
    private Object data[];

    public void setValue(int index, Object value) {
        data[index] = value;
    }

    public Object getValue(int index) {
        return data[index];
    }

    /**
     * A null array counts as size zero.
     */
    public int size() {
        return data != null ? data.length : 0;
    }
}
