/*
 * Command whose execute acts on a single value of type E.
 */
package gt.gob.sib2.scainetapiutil.listeners.general;

public interface ICommandValue<E>
{
	public void execute(E value);
}
