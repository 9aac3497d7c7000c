/*
 * Generic callback that receives one value of type E per call.
 */
package gt.gob.sib2.scainetapiutil.listeners.formulario;

public interface OnValueChange<E>
{
	void onChange(E value);
}
