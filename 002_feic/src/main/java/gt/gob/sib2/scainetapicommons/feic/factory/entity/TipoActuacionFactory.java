/*
 * Holds the two one-letter actuación codes with their labels, filled in the constructor. setValues
 * copies every pair, in put order, into a new LovDTO list passed to ValuesDTOFactory under
 * "LIST_TIPOS_ACTUACION", while getValue and isExist read the same map directly.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TipoActuacionFactory implements IValueKey {
	public static final String SI = "C";
	public static final String NO = "R";
	
	/**
	 * LinkedHashMap keeps put order, so the published list shows "C" before "R".
	 */
	private Map<String, String> values = new LinkedHashMap<String, String>();
	
	public TipoActuacionFactory() {
		super();
		
		values.put(SI, "Sí");
		values.put(NO, "No");
	}
	
	/* (non-Javadoc)
	 * @see gt.gob.sib2.scainetapiutil.listeners.general.IValues#setValues()
	 */
	@Override
	public void setValues() {
		List<LovDTO> tipos = new ArrayList<>();
		
		values.forEach((key, value) -> {
			tipos.add(new LovDTO(key, value));
		});
		
		ValuesDTOFactory.addValue("LIST_TIPOS_ACTUACION", tipos);
	}
	
	/* (non-Javadoc)
	 * @see gt.gob.sib2.scainetapiutil.listeners.general.IValueKey#getValue(java.lang.String)
	 */
	@Override
	public String getValue(String key) {
		// An unknown or null code gives null: getValue("R") returns "No", getValue("X") returns
		// null.
		return values.get(key);
	}

	/* (non-Javadoc)
	 * @see gt.gob.sib2.scainetapiutil.listeners.general.IValueKey#isExist(java.lang.String)
	 */
	@Override
	public boolean isExist(String key) {
		return values.containsKey(key);
	}
}
