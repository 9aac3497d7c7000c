/*
 * Callback given a finished flag that returns a boolean to its caller.
 */
package gt.gob.sib2.scainetapiutil.listeners.formulario;

public interface OnFinalizoProceso
{
	public boolean onProcess(boolean finalizo);
}
