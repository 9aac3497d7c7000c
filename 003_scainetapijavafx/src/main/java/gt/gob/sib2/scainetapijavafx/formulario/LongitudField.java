package gt.gob.sib2.scainetapijavafx.formulario;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Maximum number of characters of a field (see CommonsFormulario L_2 .. L_600).
 */
@Getter
@AllArgsConstructor
public class LongitudField {

    private final int data;

}
