/*
 * Date constraint option with a private integer id; only MAX_CURRENT_DATE exists, with id 1.
 */
package gt.gob.sib2.scainetapijavafx.formulario;

public enum TipoDate {

    MAX_CURRENT_DATE(1),
    ;

    private Integer id;

    TipoDate(Integer id) {
        this.id = id;
    }
}
