/*
 * Lets a caller hand an implementing class one Boolean flag, requerido.
 */
package gt.gob.sib2.feic.form.feic.flujo;

public interface IRequeridDetalleActividadEconomica {

    void setRequeridDetalleActividadEconomica(Boolean requerido);
}
