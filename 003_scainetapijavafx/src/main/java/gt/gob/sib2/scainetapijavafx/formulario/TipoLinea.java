/*
 * Line placement choice. getValue returns true for NUEVA and false for CONTINUA, so callers can
 * branch on a Boolean.
 */
package gt.gob.sib2.scainetapijavafx.formulario;

public enum TipoLinea {

    NUEVA(true),
    CONTINUA(false),
    ;

    private Boolean id;

    TipoLinea(Boolean id) {
        this.id = id;
    }

    public Boolean getValue() {
        return id;
    }
}
