/*
 * String key lookup with an existence check; setValues takes no arguments.
 */
package gt.gob.sib2.scainetapiutil.listeners.general;

public interface IValueKey
{
	public String getValue(String key);
	
	public boolean isExist(String key);
	
	public void setValues();
}
