/*
 * Builds one radio button per item, all in one ToggleGroup so at most one is selected, and stores
 * each item as its button's user data; getValue, setValue, getItems and the change listener all
 * read or match that user data. Call setItems before setHorizontal or setVertical, because those
 * lay out only the buttons already in the list. setValueInitial records the baseline that isModify
 * compares the current selection against.
 */
package gt.gob.sib2.scainetapijavafx.field;

import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnValueChange;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javafx.beans.value.ChangeListener;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleGroup;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

/**
 * 
 * Objeto para mostrar un conjunto de radio button
 * @param <E>
 */
public class RadioButtonCustom<E,C> extends AnchorPane implements IFieldCustom<C>, OnAddListener<E>, IFieldValueInitial<E>, IFieldModify {

	/**
	 * Objeto para almacenar data personalizada
	 */
	private C data;
	/**
	 * Objeto para almacenar valore inicial del radio button
	 */
	private E valueInitial;
	/**
	 * Conjunto de los botones
	 */
	private List<RadioButton> botones;
	/**
	 * Grupo que mantiene una sola seleccion entre los botones
	 */
	private ToggleGroup toggleGroup = new ToggleGroup();

	/**
	 * Constructor por defecto
	 */
	public RadioButtonCustom() {
		super();
		this.botones = new ArrayList<>();
	}
	
	/**
	 * Permite establecer un conjunto de items
	 * @param list
	 */
	public void setItems(List<E> list) {
		for (E item : list) {
			// A null item gets an empty label. Any other item is labelled with String.valueOf, so
			// its toString decides the text shown.
			final RadioButton radioButton = new RadioButton(item != null ? String.valueOf(item) : "");
			radioButton.setToggleGroup(this.toggleGroup);
			// The item rides on the button itself, so selection maps back to the item without any
			// index bookkeeping.
			radioButton.setUserData(item);
			// Buttons accumulate, so a second call adds to the buttons already held instead of
			// replacing them.
			this.botones.add(radioButton);
		}
	}
	
	/**
	 * Permite establecer la data
	 * @param data
	 */
	public void setData(C data) {
		this.data = data;
	}
	
	@SuppressWarnings("unchecked")
	public void addListener(OnValueChange<E> onValueChange) {
		this.toggleGroup
			.selectedToggleProperty()
			.addListener((ChangeListener<Toggle>) (observableValue,oldValue,newValue) -> {
				// newValue is null when the selection is cleared, for example by setValue(null),
				// so the callback then receives null.
				E value = newValue != null ? (E) newValue.getUserData() : null;
				onValueChange.onChange(value);
			});
	}

	@SuppressWarnings("unchecked")
	public E getValue() {
		final Toggle toggle = this.toggleGroup.getSelectedToggle();
		return (E) (toggle != null ? toggle.getUserData() : null);
	}

	@SuppressWarnings("unchecked")
	public List<E> getItems() {
		return this.botones.stream()
			.filter(radioButton -> radioButton != null)
			.map(radioButton -> ((E) radioButton.getUserData()))
			.collect(Collectors.toList())
		;
	}

	@SuppressWarnings("unchecked")
	public void setValue(E value) {
		if (value != null) {
			// Matching uses equals on user data, and the first matching button wins. If no button
			// holds the value, the result is null and selectToggle(null) clears the selection.
			final Toggle toggle = (Toggle) 
				this.botones.stream()
					.filter(radioButton -> radioButton != null)
					.filter(radioButton -> {
						final E data = (E) radioButton.getUserData();
						return  (data != null) && data.equals(value);  
					})
					.findFirst().orElse(null)
			;
			this.toggleGroup.selectToggle(toggle);
		} else this.toggleGroup.selectToggle(null);
	}

	/**
	 * Permite establecer alineacion de botones horizontal
	 */
	public void setHorizontal() {
		final HBox hBox = new HBox();
		hBox.setSpacing(10);
		AnchorPaneUtils.setAll(hBox);
		
		for (RadioButton button : this.botones) {
			final AnchorPane pane = new AnchorPane(button);
			hBox.getChildren().add(pane);
		}
		// Each call adds a new box, and only buttons created before the call are placed in it.
		super.getChildren().add(hBox);
	}
	
	/**
	 * Permite establecer alineacion de botones vertical
	 */
	public void setVertical() {
		final VBox vBox = new VBox();
		vBox.setSpacing(5);
		AnchorPaneUtils.setAll(vBox);
		
		for (RadioButton button : this.botones) {
			final AnchorPane pane = new AnchorPane(button);
			vBox.getChildren().add(pane);
		}
		super.getChildren().add(vBox);
	}
	
	/**
	 * Permite establecer el tooltip
	 * @param tooltip
	 */
	public void setTooltip(Tooltip tooltip) {
		for(RadioButton rb : this.botones) rb.setTooltip(tooltip);
	}

	@Override
	public boolean isModify() {
		E value = this.getValue();
		// No selection counts as unmodified, even when the initial value was not null.
		boolean modify = value != null && (!value.equals(valueInitial));
		return modify;
	}

	@Override
	public E getValueInitial() {
		return this.valueInitial;
	}

	@Override
	public void setValueInitial(E value) {
		this.valueInitial = value;
		// Selecting here also notifies any listeners already added through addListener.
		this.setValue(value);
	}

	@Override
	public C getData() {
		return this.data;
	}

	@Override
	public void requestFocus() {
		// Focus goes to the first button, and nothing happens when there are no items.
		RadioButton rbFocus = botones.stream().findFirst().orElse(null);
		if(rbFocus != null)
			rbFocus.requestFocus();
	}
}
