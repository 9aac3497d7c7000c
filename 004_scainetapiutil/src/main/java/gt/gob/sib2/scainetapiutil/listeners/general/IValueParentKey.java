package gt.gob.sib2.scainetapiutil.listeners.general;

/**
 * Lookup addressed by a parent key plus a key, both given as strings.
 */
public interface IValueParentKey
{
	public String getValue(String parentKey, String key);
	
	public boolean isExist(String parentKey, String key);
}
