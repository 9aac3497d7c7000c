/*
 * Callback taking no arguments and returning nothing, invoked through onChange.
 */
package gt.gob.sib2.scainetapiutil.listeners.formulario;

public interface OnChangeValueForm
{
	void onChange();
}
