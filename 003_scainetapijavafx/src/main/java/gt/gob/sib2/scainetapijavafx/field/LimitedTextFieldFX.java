package gt.gob.sib2.scainetapijavafx.field;

import com.jfoenix.controls.JFXTextField;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Tooltip;

/**
 * Clase para mostrar un componente {@link LimitedTextFieldFX} customizado
 */
public class LimitedTextFieldFX extends JFXTextField {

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
	public LimitedTextFieldFX() {
		super();
		// Every change to the text passes through here, whether typed, pasted or set through
		// setText, so values assigned in code are limited too.
		textProperty().addListener(new ChangeListener<String>() {
			// The setText calls below re-enter this listener, and the flag makes that nested call
			// return immediately instead of checking the value it just wrote.
			private boolean ignore; // Has the value been changed programmatically in the listener?

			@Override
			public void changed(ObservableValue<? extends String> observableValue, String oldValue, String newValue) {
				// With a null text neither check runs.
				if (ignore || newValue == null) {
					return;
				}
				// Truncate the value if it exceeds the max length.
				if (LimitedTextFieldFX.this.maxLength.get() > -1 && newValue.length() > LimitedTextFieldFX.this.maxLength.get()) {
					// -1, the default, disables the limit, and 0 or more is enforced. With a limit
					// of 4, typing a fifth character leaves the first 4.
					ignore = true;
					setText(newValue.substring(0, LimitedTextFieldFX.this.maxLength.get()));
					ignore = false;
				}
				// Restore the old value if the new value doesn't match the restricted pattern.
				if (LimitedTextFieldFX.this.restrict.get() != null && !LimitedTextFieldFX.this.restrict.get().equals("")
						&& !newValue.matches(LimitedTextFieldFX.this.restrict.get() + "*")) {
					// restrict is one character class, and the appended '*' lets it cover the
					// whole text, since String.matches only accepts a match of the entire string.
					// "[0-9kK-]" becomes "[0-9kK-]*", so "123-K" passes and "12x" falls back to
					// the earlier text. A null or empty restrict skips this check.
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
		// Dashes fail the digit-only pattern, which is why the tooltip says to omit them.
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
		// 15 is the length of the longest dotted form, 255.255.255.255.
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
		// After '*' is appended, the text has to be empty or '#' followed by hex digits, and 9
		// allows '#' plus 8 digits.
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

		// The first digit run found must equal the whole text, which turns find() into a full
		// match, so "7b" and "" return false.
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

		// The match found first must cover the entire text. A digit must lead, so ".5" is false
		// and "3.25" is true.
		return m.find() && m.group().equals(text);
	}

}
