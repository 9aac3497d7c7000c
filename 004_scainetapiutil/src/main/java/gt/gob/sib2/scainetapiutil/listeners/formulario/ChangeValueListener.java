/*
 * Callback told whether something was modified, through a nullable Boolean flag.
 */
package gt.gob.sib2.scainetapiutil.listeners.formulario;

public interface ChangeValueListener
{
	public void onChange(Boolean modificado);
}
