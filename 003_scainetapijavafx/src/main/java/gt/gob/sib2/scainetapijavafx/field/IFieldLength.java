/*
 * Contract for fields that accept a maximum length setting.
 */
package gt.gob.sib2.scainetapijavafx.field;

public interface IFieldLength {

    public void setMaxLengthCustom(Integer value);
}
