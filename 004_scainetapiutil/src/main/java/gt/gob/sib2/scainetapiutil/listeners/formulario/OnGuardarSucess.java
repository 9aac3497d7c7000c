/*
 * Callback with no arguments or result, run through onAction.
 */
package gt.gob.sib2.scainetapiutil.listeners.formulario;

public interface OnGuardarSucess
{
	public void onAction();
}
