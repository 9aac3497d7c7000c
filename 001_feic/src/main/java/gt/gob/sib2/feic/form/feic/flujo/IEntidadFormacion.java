/*
 * Lets a caller hand an implementing class one Boolean flag, esFormacion.
 */
package gt.gob.sib2.feic.form.feic.flujo;

public interface IEntidadFormacion {

    void setEntidadEnformacion(Boolean esFormacion);
}
