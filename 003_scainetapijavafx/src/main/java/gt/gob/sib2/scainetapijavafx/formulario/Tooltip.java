package gt.gob.sib2.scainetapijavafx.formulario;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Help text of a column; setTooltipFields shows it on the column's help button.
 */
@Getter
@AllArgsConstructor
public class Tooltip {

    private final String data;

}
