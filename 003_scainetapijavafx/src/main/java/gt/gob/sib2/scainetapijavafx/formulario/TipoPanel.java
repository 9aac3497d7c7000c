/*
 * Panel kinds ONETOONE, ONETOMANY and TEMPLATE, carrying private ids 1 to 3.
 */
package gt.gob.sib2.scainetapijavafx.formulario;

public enum TipoPanel {

    ONETOONE(1),
    ONETOMANY(2),
    TEMPLATE(3),
    ;

    private Integer id;

    TipoPanel(Integer id) {
        this.id = id;
    }
}
