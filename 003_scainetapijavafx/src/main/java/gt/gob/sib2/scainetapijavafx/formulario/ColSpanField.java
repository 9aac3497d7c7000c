package gt.gob.sib2.scainetapijavafx.formulario;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * How many of the 80 grid columns a column spans (see CommonsFormulario C_5 .. C_80).
 */
@Getter
@AllArgsConstructor
public class ColSpanField {

    private final int data;

}
