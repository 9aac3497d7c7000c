/*
 * A multi-select combo field that carries a data payload and compares its checked items with an
 * initial list to detect changes.
 */
package gt.gob.sib2.scainetapijavafx.field;

import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnValueChange;

import java.util.ArrayList;
import java.util.List;

import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.controlsfx.control.CheckComboBox;

@Getter
@Setter
@ToString
public class CheckComboBoxCustom <E, C> extends CheckComboBox<E> implements IFieldCustom<C>, OnAddListener<List<E>>, IFieldValueInitial<List<E>>, IFieldModify{
	private C data;
	private List<E> valueInitial = new ArrayList<>();
	
	public CheckComboBoxCustom(ObservableList<E> list) {
		super(list);
	}

	public void addListener(OnValueChange<List<E>> onValueChange) {
		// The callback receives the whole checked-items list on every change, not just the items
		// that changed.
		super.getCheckModel().getCheckedItems().addListener((ListChangeListener<E>)change->{
			List<E> value = (List<E>) change.getList();
			onValueChange.onChange(value);
		});
	}
	
	public List<E> getValues(){
		return super.getCheckModel().getCheckedItems();
	}
	
	/**
	 * Each given item is checked without unchecking items already checked; null clears every
	 * check.
	 */
	public void setValues(List<E> values) {
		if(values != null) {
			for (E value : values) {
				super.getCheckModel().check(value);
			}
		} else {
			super.getCheckModel().clearChecks();
		}
	}
	
	/**
	 * A null initial list always gives false. Different sizes mean modified; equal sizes compare
	 * membership. With an initial list [A,B], checked [B,A] gives false and checked [A,C] gives
	 * true.
	 */
	@Override
	public boolean isModify() {
		List<E> value = super.getCheckModel().getCheckedItems();
		boolean modify = valueInitial != null && value.size() != valueInitial.size();
		if(!modify) {
			if(valueInitial != null && value.size() == valueInitial.size()) {
				modify = !value.containsAll(valueInitial);
			}
		}
		return modify;
	}

	@Override
	public List<E> getValueInitial() {
		return valueInitial;
	}

	/**
	 * The list is stored as given and its items are checked, so a later isModify compares against
	 * it.
	 */
	@Override
	public void setValueInitial(List<E> value) {
		valueInitial = value;
		setValues(value);
	}
}
