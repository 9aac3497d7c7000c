/*
 * Callback with no arguments or result, run through OnAction.
 */
package gt.gob.sib2.scainetapiutil.listeners.formulario;

public interface OnWizardProceso
{
	public void OnAction();
}
