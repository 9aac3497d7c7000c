/*
 * Abstract converter whose one method returns a value of its input's type.
 */
package gt.gob.sib2.scainetapijavafx.javafx.base.combobox;

public abstract class EntityConverter<INPUT> {
    public abstract INPUT toEntity(INPUT input);
}
