package gt.gob.sib2.scainetapijavafx.formulario;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Name of the field used in the validation messages in place of its label.
 */
@Getter
@AllArgsConstructor
public class TextoValidacionField {

    private final String data;

}
