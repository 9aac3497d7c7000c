/*
 * Pairs the person-type codes "I" and "J" with labels. The constructor fills the map, and getValue
 * and isExist answer from it. setValues passes both pairs, "I" first, as a LovDTO list to
 * ValuesDTOFactory under "LIST_TIPOS_PERSONAS".
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TipoPersonaFactory implements IValueKey {
	public static final String INDIVIDUAL = "I";
	public static final String JURIDICO = "J";
	
	private Map<String, String> values = new LinkedHashMap<String, String>();
	
	public TipoPersonaFactory() {
		super();
		
		values.put(INDIVIDUAL, "Persona Individual");
		values.put(JURIDICO, "Persona Jurídica");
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
		
		ValuesDTOFactory.addValue("LIST_TIPOS_PERSONAS", tipos);
	}
	
	/* (non-Javadoc)
	 * @see gt.gob.sib2.scainetapiutil.listeners.general.IValueKey#getValue(java.lang.String)
	 */
	@Override
	public String getValue(String key) {
		// Exact, case-sensitive match: getValue("J") gives "Persona Jurídica", while "j" or null
		// gives null.
		return values.get(key);
	}

	/* (non-Javadoc)
	 * @see gt.gob.sib2.scainetapiutil.listeners.general.IValueKey#isExist(java.lang.String)
	 */
	@Override
	public boolean isExist(String key) {
		// containsKey makes this false for null or any code other than "I" and "J".
		return values.containsKey(key);
	}
}
