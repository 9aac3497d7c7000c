package gt.gob.sib2.scainetapijavafx.field;

import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnValueChange;

/**
 * Clase para mostrar un componente {@link TextAreaCustom} customizado
 *
 * @param <E>
 */
public class TextAreaCustom<E> extends LimitedTextArea implements IFieldCustom<E>, OnAddListener<String>,IFieldValueInitial<String>, IFieldModify{
	
	/**
	 * Objeto para almacenar data personalizada
	 */
	private E data;
	/**
	 * Objeto para almacenar valore inicial del campo de texto
	 */
	private String valueInitial = "";
	
	/* 
	 * @see gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener#addListener(gt.gob.sib2.scainetapiutil.listeners.formulario.OnValueChange)
	 */
	public void addListener(OnValueChange<String> onValueChange) {
		// Fires for every change, including the one from setValueInitial and the truncated or
		// restored text written by the LimitedTextArea listener.
		super.textProperty().addListener((observable,oldValue,newValue) -> {
			String value = newValue;
			onValueChange.onChange(value);
		});
	}

	/* 
	 * @see gt.gob.sib2.scainetapijavafx.field.IFieldModify#isModify()
	 */
	@Override
	public boolean isModify() {
		final String value = super.getText();
		// The text is compared exactly with the initial value, which starts as an empty string. A
		// null text never counts as modified.
		final boolean modify = (value != null) && (!value.equals(valueInitial));
		return modify;
	}

	/* 
	 * @see gt.gob.sib2.scainetapijavafx.field.IFieldValueInitial#getValueInitial()
	 */
	@Override
	public String getValueInitial() {
		return this.valueInitial;
	}

	/*
	 * @see gt.gob.sib2.scainetapijavafx.field.IFieldValueInitial#setValueInitial(java.lang.Object)
	 */
	@Override
	public void setValueInitial(String value) {
		this.valueInitial = value;
		// The text goes through the maxLength and restrict listener, so a value longer than
		// maxLength is cut and isModify then reports true.
		super.setText(value);
	}

	/*
	 * @see gt.gob.sib2.scainetapijavafx.field.IFieldCustom#getData()
	 */
	@Override
	public E getData() {
		return this.data;
	}

	/**
	 * Permite establecer la data
	 *
	 * @param data
	 */
	public void setData(E data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "TextAreaCustom(data=" + this.getData() + ", valueInitial=" + this.getValueInitial() + ")";
	}

}
