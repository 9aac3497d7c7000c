/*
 * Callback run through OnAction that returns a nullable Boolean result.
 */
package gt.gob.sib2.scainetapiutil.listeners.formulario;

public interface OnWizardProcesoReturn
{
	public Boolean OnAction();
}
