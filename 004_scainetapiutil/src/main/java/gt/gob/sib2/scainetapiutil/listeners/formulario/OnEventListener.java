/*
 * Callback with no arguments or result, fired through onEvent.
 */
package gt.gob.sib2.scainetapiutil.listeners.formulario;

public interface OnEventListener
{
	public void onEvent();
}
