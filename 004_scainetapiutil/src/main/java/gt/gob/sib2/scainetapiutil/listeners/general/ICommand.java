/*
 * Command object whose execute runs an action with no inputs or result.
 */
package gt.gob.sib2.scainetapiutil.listeners.general;

public interface ICommand
{
	public void execute();
}
