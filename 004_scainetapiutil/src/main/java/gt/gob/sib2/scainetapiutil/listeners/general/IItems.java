/*
 * Contract for receiving a whole list of items of type E.
 */
package gt.gob.sib2.scainetapiutil.listeners.general;

import java.util.List;

public interface IItems<E>
{
	public void setItems(List<E> items);
}
