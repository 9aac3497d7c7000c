/*
 * A checkbox field that carries a data payload and reports whether its checked state differs from
 * a recorded initial state.
 */
package gt.gob.sib2.scainetapijavafx.field;

import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnValueChange;

import javafx.beans.value.ChangeListener;
import javafx.scene.control.CheckBox;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class CheckBoxCustom <E> extends CheckBox implements IFieldCustom<E>, OnAddListener<Boolean>, IFieldValueInitial<Boolean>, IFieldModify {
	private E data;
	private Boolean valueInitial = false;
	
	/**
	 * Each change of the selected property passes the new boolean to the callback.
	 */
	public void addListener(OnValueChange<Boolean> onValueChange) {
		super.selectedProperty().addListener((ChangeListener<Boolean>) (observable,oldValue ,newValue)->{
			onValueChange.onChange(newValue);
		});
	}
	
	@Override
	public boolean isModify() {
		Boolean value = getValue();
		boolean modify = value != null && !value.equals(valueInitial);
		return modify;
	}

	@Override
	public Boolean getValueInitial() {
		return valueInitial;
	}

	@Override
	public void setValueInitial(Boolean value) {
		// Null counts as false. Setting both the stored flag and the selection means isModify
		// reports false right after this call.
		this.valueInitial = value != null && value;
		super.setSelected((value != null && value));
	}
	
	public Boolean getValue() {
		return super.isSelected();
	}
}
