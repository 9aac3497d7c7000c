/*
 * Lets a caller pass an implementing class one Boolean flag, requerido.
 */
package gt.gob.sib2.feic.form.feic.flujo;

public interface IRequeridIngresos {

    void setRequeridIngresos(Boolean requerido);
}
