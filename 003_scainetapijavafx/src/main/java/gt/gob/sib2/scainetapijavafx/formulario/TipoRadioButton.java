/*
 * Radio button layout, HORIZONTAL or VERTICAL, carrying private ids 1 and 2.
 */
package gt.gob.sib2.scainetapijavafx.formulario;

public enum TipoRadioButton {

    HORIZONTAL(1),
    VERTICAL(2),
    ;

    private Integer id;

    TipoRadioButton(Integer id) {
        this.id = id;
    }
}
