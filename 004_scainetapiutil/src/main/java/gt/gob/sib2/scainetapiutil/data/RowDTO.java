/*
 * Represents one table row as an id, a row identifier and an array of text cells; setValue turns
 * typed values into text, and equality and hashing depend on id alone.
 */
package gt.gob.sib2.scainetapiutil.data;

import gt.gob.sib2.scainetapiutil.utils.DateUtils;
import lombok.Data;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Objects;

@Data
public class RowDTO {
    private int id;
    private String rowid;
    private String values[];

    public RowDTO() {
    }

    /**
     * Allocates tamanio empty cells, each starting as null.
     */
    public RowDTO(String rowid, int tamanio) {
        this(rowid, new String[tamanio]);
    }

    public RowDTO(String rowid, String[] values) {
        this.rowid = rowid;
        this.values = values;
    }

    public RowDTO(int id, String rowid, String[] values) {
        this.rowid = rowid;
        this.values = values;
        this.id = id;
    }

    /**
     * A LocalDate becomes text through DateUtils.getFormatDate, a LovDTO stores its getValor
     * result, and anything else uses String.valueOf; a null value falls to the last branch and
     * stores null.
     */
    public void setValue(int index, Object value) {
        if (value instanceof LocalDate) {
            values[index] = value == null ? null : DateUtils.getFormatDate(((LocalDate) value));
        } else if (value instanceof LovDTO) {
            values[index] = value == null ? null : ((LovDTO) value).getValor();
        } else {
            values[index] = value == null ? null : String.valueOf(value);
        }
    }

    public String getValue(int index) {
        return values[index];
    }

    public boolean isEmpty() {
        return values == null || values.length == 0;
    }

    /**
     * Two rows with the same id but different cells are equal, so sets and maps keep only one of
     * them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RowDTO rowDTO = (RowDTO) o;
        return Objects.equals(id, rowDTO.id);
    }

    /**
     * Copies the values array, so later setValue calls on the clone do not change this row's
     * cells.
     */
    @Override
    public RowDTO clone() {
        return new RowDTO(id, rowid, this.values.clone());
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "RowDTO{" +
                "id='" + id + '\'' +
                "rowid='" + rowid + '\'' +
                ", values=" + Arrays.toString(values) +
                '}';
    }
}
