/*
 * Contract for registering an OnEventListener on the implementing object.
 */
package gt.gob.sib2.scainetapiutil.listeners.formulario;

public interface OnAddAction
{
	void addListener(OnEventListener onEventListener);
}
