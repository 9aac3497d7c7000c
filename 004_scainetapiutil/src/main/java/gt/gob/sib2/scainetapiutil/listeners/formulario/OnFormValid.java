/*
 * Callback that receives a single boolean validity result per call.
 */
package gt.gob.sib2.scainetapiutil.listeners.formulario;

public interface OnFormValid
{
	void onValid(boolean valido);
}
