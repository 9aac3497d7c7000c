/*
 * Requirement option exposed as a Boolean. NO_REQUERIDO and CONDICIONAL both give false, so
 * getValue alone cannot tell them apart, and callers must compare the constant itself.
 */
package gt.gob.sib2.scainetapijavafx.formulario;

public enum TipoRequerido {

    REQUERIDO(true),
    NO_REQUERIDO(false),
    CONDICIONAL(false),
    ;

    private Boolean value;

    TipoRequerido(Boolean value) {
        this.value = value;
    }

    public Boolean getValue() {
        return value;
    }
}
