/*
 * Lets a caller give an implementing class one Boolean flag, requerido.
 */
package gt.gob.sib2.feic.form.feic.flujo;

public interface IRequeridFuentesIngresos {

    void setRequeridFuentesIngresos(Boolean requerido);
}
