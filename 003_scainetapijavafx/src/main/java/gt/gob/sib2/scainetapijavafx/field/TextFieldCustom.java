/*
 * A text field that carries an arbitrary data value alongside its text and tracks edits against a
 * baseline string. setValueInitial records the baseline and also writes it into the field, so
 * right after that call isModify is false. setMaxLengthCustom changes the limit and trims any text
 * already present to fit.
 */
package gt.gob.sib2.scainetapijavafx.field;

import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnValueChange;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Equality stays by identity, as for any node, so two fields holding equal values stay distinct.
 * Lombok skips the explicit valueInitial accessors below.
 */
@Getter
@Setter
@ToString
public class TextFieldCustom<E> extends LimitedTextFieldFX implements IFieldCustom<E>, OnAddListener<String>, IFieldValueInitial<String>, IFieldModify, IFieldLength {
    private E data;
    private String valueInitial = "";

    /**
     * Each call adds another listener to the text property, and nothing here removes them, so
     * registering twice notifies onValueChange twice for each change.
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
        // Null text counts as unmodified, while a null valueInitial with non-null text counts as
        // modified, because equals(null) is false.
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
        // Text already in the field is cut to the new limit: limit 5 turns "abcdefg" into "abcde".
        // Null text is treated as empty, so nothing is cut.
        if (value.length() > length) {
            super.setText(value.substring(0, length));
        }
    }

}
