package gt.gob.sib2.scainetapijavafx.field;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.TextArea;
import javafx.scene.control.Tooltip;

/**
 * Clase para mostrar un componente {@link LimitedTextArea} customizado
 */
public class LimitedTextArea extends TextArea {

	/**
	 * Cantidad maxima de caracteres a mostrar
	 */
	private IntegerProperty maxLength = new SimpleIntegerProperty(this, "maxLength", -1);

	/**
	 * Expresion regular que debe cumplir el texto a escribir en el componente
	 */
	private StringProperty restrict = new SimpleStringProperty(this, "restrict");

	/**
	 * Constructor de la clase
	 */
	public LimitedTextArea() {
		super();
		// Runs on every text change, whether typed, pasted or set through setText, so the limits
		// also apply to values assigned in code.
		textProperty().addListener(new ChangeListener<String>() {
			// setText below fires this listener again; while the flag is set, that nested call
			// returns at once, so the value written here is not checked a second time.
			private boolean ignore; // Has the value been changed programmatically in the listener?

			@Override
			public void changed(ObservableValue<? extends String> observableValue, String oldValue, String newValue) {
				// A null text skips both the length and the pattern check.
				if (ignore || newValue == null) {
					return;
				}
				// Truncate the value if it exceeds the max length.
				if (LimitedTextArea.this.maxLength.get() > -1 && newValue.length() > LimitedTextArea.this.maxLength.get()) {
					// A maxLength of -1, the default, means no limit, and any value of 0 or more
					// is enforced. With a limit of 10, a pasted 12-character value keeps its first
					// 10 characters.
					ignore = true;
					setText(newValue.substring(0, LimitedTextArea.this.maxLength.get()));
					ignore = false;
				}
				// Restore the old value if the new value doesn't match the restricted pattern.
				if (LimitedTextArea.this.restrict.get() != null && !LimitedTextArea.this.restrict.get().equals("") && !newValue
						.matches(LimitedTextArea.this.restrict.get() + "*")) {
					// restrict holds a single-character class, and the appended '*' stretches it
					// over the whole text because String.matches needs the entire string to match.
					// "[0-9]" becomes "[0-9]*", so "123" passes and "12a" goes back to the
					// previous text. A null or empty restrict turns this check off.
					ignore = true;
					setText(oldValue);
					ignore = false;
				}
			}
		});
	}

	/**
	 * Permite obtener el objeto de la cantidad maxima de caracteres a mostrar
	 * 
	 * @return IntegerProperty
	 */
	public IntegerProperty maxLengthProperty() {
		return this.maxLength;
	}

	/**
	 * Permite obtener la cantidad maxima de caracteres a mostrar
	 * 
	 * @return int
	 */
	public int getMaxLength() {
		return this.maxLength.get();
	}

	/**
	 * Permite establecer la cantidad maxima de caracteres a mostrar
	 * 
	 * @param maxLength
	 */
	public void setMaxLength(int maxLength) {
		this.maxLength.set(maxLength);
	}

	/**
	 * Permite obtener el objeto de la expresion regular que debe cumplir el texto a
	 * escribir en el componente
	 * 
	 * @return StringProperty
	 */
	public StringProperty restrictProperty() {
		return this.restrict;
	}

	/**
	 * Permite obtener la expresion regular que debe cumplir el texto a escribir en
	 * el componente
	 * 
	 * @return String
	 */
	public String getRestrict() {
		return this.restrict.get();
	}

	/**
	 * Permite establecer la expresion regular que debe cumplir el texto a escribir
	 * en el componente
	 * 
	 * @param restrict
	 */
	public void setRestrict(String restrict) {
		this.restrict.set(restrict);
	}

	/**
	 * Metodo para establecer un campo estandar
	 */
	public void setStandardField() {
		setRestrict("[A-Za-z0-9._-]");
	}

	/**
	 * Metodo para establecer un campo estandar con espacios contenidos
	 */
	public void setStandardFieldwSpace() {
		setRestrict("[A-Za-z0-9 ._-]");
	}

	/**
	 * Metodo para establecer un campo estandar solo con caracteres con espacios
	 * contenidos
	 */
	public void setCharsOnlyFieldwSpace() {
		setRestrict("[A-Za-z ._-]");
	}

	/**
	 * Metodo para establecer un campo estandar solo con caracteres
	 */
	public void setCharsOnlyField() {
		setRestrict("[A-Za-z._-]");
	}

	/**
	 * Metodo para establecer un campo solo con palabras
	 */
	public void setWordOnlyField() {
		setRestrict("[A-Za-z ]");
	}

	/**
	 * Metodo para establecer un campo tipo correo electronico
	 */
	public void setEmailField() {
		setRestrict("[A-Za-z0-9@._-]");
	}

	/**
	 * Metodo para establecer un campo entero
	 */
	public void setIntegerField() {
		setRestrict("[0-9]");
	}

	/**
	 * Metodo para establecer un campo decimal
	 */
	public void setFloatField() {
		setRestrict("[0-9.]");
	}

	/**
	 * Metodo para establecer un campo NIT
	 */
	public void setNitField() {
		setRestrict("[0-9kK-]");
	}

	/**
	 * Metodo para establecer un campo de fecha
	 */
	public void setDateField() {
		setRestrict("[0-9-/]");
		setMaxLength(10);
	}

	/**
	 * Metodo para establecer un campo del numero de Seguro Social
	 */
	public void setSSNField() {
		setRestrict("[0-9]");
		setMaxLength(9);
		// The pattern admits only digits, so the tooltip tells the user to leave out dashes.
		setTooltip(new Tooltip("No dashes."));
	}

	/**
	 * Metodo para establecer un campo de codigo de pais del numero telefonico
	 */
	public void setPhoneCountryCodeField() {
		setRestrict("[0-9]");
		setMaxLength(3);
	}

	/**
	 * Metodo para establecer un campo de codigo de area del numero telefonico
	 */
	public void setPhoneAreaCodeField() {
		setRestrict("[0-9]");
		setMaxLength(3);
	}

	/**
	 * Metodo para establecer un campo de numero telefonico
	 */
	public void setPhoneNumberField() {
		setRestrict("[0-9]");
		setMaxLength(7);
		setTooltip(new Tooltip("No dashes."));
	}

	/**
	 * Metodo para establecer un campo de codigo postal
	 */
	public void setZipcodeField() {
		setRestrict("[A-Za-z0-9]");
		setMaxLength(5);
	}

	/**
	 * Metodo para establecer un campo alfanumerico
	 */
	public void setAlphanumeric() {
		setRestrict("[ A-Za-z0-9ñÑáéíóúÁÉÍÓÚ]");
		setMaxLength(5);
	}

	/**
	 * Metodo para establecer un campo alfanumerico con signos
	 */
	public void setAlphanumericSignos() {
		setRestrict("[ A-Za-z0-9ñÑáéíóúÁÉÍÓÚ.,_-]");
		setMaxLength(5);
	}

	/**
	 * Metodo para establecer un campo alfabetico
	 */
	public void setAlphabetic() {
		setRestrict("[ A-Za-zñÑáéíóúÁÉÍÓÚ]");
		setMaxLength(5);
	}

	/**
	 * Metodo para establecer un campo para direccion IP
	 */
	public void setIPAddressField() {
		setRestrict("[0-9.]");
		// 15 fits the longest dotted form, 255.255.255.255.
		setMaxLength(15);
	}

	/**
	 * Metodo para establecer un campo para el logon de usuario
	 */
	public void setLogonField() {
		setRestrict("[0-9]");
		setMaxLength(4);
	}

	/**
	 * Metodo para establecer un campo para producto con UPC
	 */
	public void setUPCField() {
		setRestrict("[0-9]");
		setMaxLength(13);
	}

	/**
	 * Metodo para establecer un campo en sistema hexadecimal
	 */
	public void setHexField() {
		setRestrict("(?:#|$)[0-9A-Fa-f]");
		// With the appended '*' the text must be empty or '#' followed by hex digits, and 9
		// leaves room for '#' plus 8 digits.
		setMaxLength(9);
	}

	/**
	 * Metodo para obtener si el valor es entero
	 * 
	 * @return boolean
	 */
	public boolean isIntegerValue() {
		String regex = "[0-9]+";
		String text = super.getText();

		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(text);

		// find() returns the first digit run, and comparing it with the whole text makes this a
		// full match, so "12a" and "" both give false.
		return m.find() && m.group().equals(text);
	}

	/**
	 * Metodo para obtener si el valor es decimal
	 * 
	 * @return boolean
	 */
	public boolean isDecimalValue() {
		String regex = "[0-9]+\\.?[0-9]*";
		String text = super.getText();

		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(text);

		// As above, the first match must span the whole text. At least one digit has to come
		// first, so ".5" gives false while "1.5" and "12" give true.
		return m.find() && m.group().equals(text);
	}

}
