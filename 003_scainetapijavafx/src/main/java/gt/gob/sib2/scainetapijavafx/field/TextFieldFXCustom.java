/*
 * A limited-length text field holding a data value of type E plus a baseline text used to detect
 * edits. setValueInitial stores the baseline and shows it in the field, and isModify then compares
 * the live text with it. setMaxLengthCustom applies a new limit and shortens existing text that
 * exceeds it.
 */
package gt.gob.sib2.scainetapijavafx.field;

import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnValueChange;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Equality stays by identity, as for any node. The explicit valueInitial accessors
 * stop Lombok generating its own.
 */
@Getter
@Setter
@ToString
public class TextFieldFXCustom<E> extends LimitedTextFieldFX implements IFieldCustom<E>, OnAddListener<String>, IFieldValueInitial<String>, IFieldModify, IFieldLength {
    private E data;
    private String valueInitial = "";

    /**
     * Adds a fresh listener on every call and never removes it, so repeated calls multiply the
     * notifications for each edit.
     */
    public void addListener(OnValueChange<String> onValueChange) {
        super
                .textProperty()
                .addListener((observable, oldValue, newValue) -> {
                    onValueChange.onChange(newValue);
                });
    }

    @Override
    public boolean isModify() {
        String value = super.getText();
        // Null text gives false; a null baseline with any non-null text gives true, since
        // equals(null) is false.
        boolean modify = value != null && !value.equals(valueInitial);
        return modify;
    }

    @Override
    public String getValueInitial() {
        return valueInitial;
    }

    @Override
    public void setValueInitial(String value) {
        this.valueInitial = value;
        super.setText(value);
    }

    @Override
    public void setMaxLengthCustom(Integer length) {
        super.setMaxLength(length);
        String value = super.getText();
        value = value != null ? value : "";
        // Existing text longer than the limit is truncated, so a limit of 3 turns "hola" into
        // "hol"; null text is treated as empty and left alone.
        if (value.length() > length) {
            super.setText(value.substring(0, length));
        }
    }
}
