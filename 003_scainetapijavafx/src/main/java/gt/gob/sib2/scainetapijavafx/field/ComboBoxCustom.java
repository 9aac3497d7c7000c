/*
 * A combo box that tracks a baseline selection for modification checks. It also replaces its item
 * list from a plain list and forwards selection changes to callers.
 */
package gt.gob.sib2.scainetapijavafx.field;

import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnValueChange;
import gt.gob.sib2.scainetapiutil.listeners.general.IItems;

import java.util.List;

import javafx.beans.value.ChangeListener;
import javafx.collections.FXCollections;
import javafx.scene.control.ComboBox;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ComboBoxCustom<E, C> extends ComboBox<E> implements IFieldCustom<C>, IItems<E>, OnAddListener<E>, IFieldValueInitial<E>, IFieldModify {

    private C data;
    private E valueInitial;

    @Override
    public void setItems(List<E> values) {
        // The given list is wrapped, not copied; null clears the items by supplying an empty list.
        super.setItems(values != null ? FXCollections.observableList(values) : FXCollections.observableArrayList());
    }

    @Override
    public void addListener(OnValueChange<E> onValueChange) {
        super.valueProperty().addListener((ChangeListener<? super E>) (observable, oldValue, newValue) -> {
            E value = newValue;
            onValueChange.onChange(value);
        });
    }

    @Override
    public boolean isModify() {
        E value = super.getValue();
        // A null selection is never reported as modified, even if the baseline was non-null.
        boolean modify = value != null && !value.equals(valueInitial);
        return modify;
    }

    @Override
    public E getValueInitial() {
        return valueInitial;
    }

    @Override
    public void setValueInitial(E value) {
        // Stores the baseline and selects it, which also fires any registered value listeners.
        this.valueInitial = value;
        super.setValue(value);
    }

}
