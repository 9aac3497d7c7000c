/*
 * Runs a query with varargs parameters and hands LovObjectDTO rows to an IReturnQuery.
 */
package gt.gob.sib2.scainetapiutil.listeners.general;

public interface ICommandSqlValuesResult
{
	public void execute(String query, IReturnQuery returnObject, Object... params);
}
