/*
 * Loads values through setValues and returns a list selected by a filter string.
 */
package gt.gob.sib2.scainetapiutil.listeners.general;

import java.util.List;

public interface IValues<E>
{
	public void setValues();
	
	public List<E> getValues(String filters);
}
