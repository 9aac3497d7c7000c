/*
 * Button kind option with a private integer id; only FONT_AWESOME exists, with id 1.
 */
package gt.gob.sib2.scainetapijavafx.formulario;

public enum TipoButton {

    FONT_AWESOME(1),
    ;

    private Integer id;

    TipoButton(Integer id) {
        this.id = id;
    }
}
