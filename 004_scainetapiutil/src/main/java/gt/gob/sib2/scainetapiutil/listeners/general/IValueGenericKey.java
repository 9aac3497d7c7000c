/*
 * Typed key-to-value lookup with a separate check for whether a key exists.
 */
package gt.gob.sib2.scainetapiutil.listeners.general;

public interface IValueGenericKey<KEY, VALUE>
{
	public VALUE getValue(KEY key);
	
	public boolean isExist(KEY key);
}
