/*
 * Contract for registering a typed OnValueChange callback on the implementer.
 */
package gt.gob.sib2.scainetapiutil.listeners.formulario;

public interface OnAddListener<E>
{
	void addListener(OnValueChange<E> onValueChange);
}
