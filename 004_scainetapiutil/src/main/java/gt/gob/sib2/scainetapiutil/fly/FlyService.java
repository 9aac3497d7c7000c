/*
 * Generic keyed store backed by a HashMap, meant for subclasses. Items are added or overwritten by
 * key, read back by key or as the whole map, and counted or cleared.
 */
package gt.gob.sib2.scainetapiutil.fly;

import gt.gob.sib2.scainetapiutil.listeners.general.ICommand;

import java.util.HashMap;
import java.util.Map;

public abstract class FlyService<KEY,VALUE> implements ICommand{

	private Map<KEY, VALUE> items;
	
	public FlyService() {
		this.items = new HashMap<>();
	}
	
	/**
	 * Both branches end with the value stored under the key, so a duplicate key overwrites the
	 * earlier value.
	 */
	public void addItem(KEY key, VALUE value) {
		if(!this.items.containsKey(key)) {
			this.items.put(key, value);
		}else {
			this.items.replace(key, value);
		}
	}
	
	public VALUE getItem(KEY id) {
		return this.items.get(id);
	}
	
	/**
	 * Returns the live map, so changes made through it change this service's contents.
	 */
	public Map<KEY, VALUE> getItems() {
		return items;
	}
	
	public boolean isExists(KEY id) {
		return this.items.containsKey(id);
	}
	
	public int size() {
		return this.items != null?this.items.size():0;
	}
	

	public void clear() {
		this.items.clear();
	}
}
