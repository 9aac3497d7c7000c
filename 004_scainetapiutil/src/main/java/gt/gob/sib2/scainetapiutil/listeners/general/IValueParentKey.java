/*
 * Two-level lookup in which every query is scoped by a parent key and a key, answering with a
 * string, a flag, a LovDTO or a key.
 */
package gt.gob.sib2.scainetapiutil.listeners.general;

import gt.gob.sib2.scainetapiutil.data.LovDTO;

public interface IValueParentKey
{
	public String getValue(String parentKey, String key);
	
	public boolean isExist(String parentKey, String key);
	
	public LovDTO getValueLovDto(String parentKey, String key);
	
	public String getKey(String parentKey, String key);
}
