/*
 * Lets a caller pass one Boolean flag, requerido, to an implementing class.
 */
package gt.gob.sib2.feic.form.feic.flujo;

public interface IRequeridEgresos {

    void setRequeridEgresos(Boolean requerido);
}
