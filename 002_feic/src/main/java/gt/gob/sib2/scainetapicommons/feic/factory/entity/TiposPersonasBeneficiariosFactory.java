/*
 * Holds the two beneficiary person-type codes, "PI" and "PJ", with labels. setValues hands them in
 * that order as a LovDTO list to ValuesDTOFactory under "LIST_TIPOS_PERSONAS_BENEFICIARIOS", and
 * getValue and isExist check codes against the same map.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TiposPersonasBeneficiariosFactory implements IValueKey {
	/**
	 * Two-letter codes, unlike the one-letter "I" and "J" of TipoPersonaFactory; each class has
	 * its own map, so a code valid in one need not be valid in the other.
	 */
	public static final String INDIVIDUAL = "PI";
	public static final String JURIDICA = "PJ";
	
	private Map<String, String> values = new LinkedHashMap<String, String>();
	
	public TiposPersonasBeneficiariosFactory() {
		super();
		
		values.put(INDIVIDUAL, "Persona Individual");
		values.put(JURIDICA, "Persona Jurídica");
	}
	
	/* (non-Javadoc)
	 * @see gt.gob.sib2.scainetapiutil.listeners.general.IValues#setValues()
	 */
	@Override
	public void setValues() {
		List<LovDTO> condiciones = new ArrayList<>();
		
		values.forEach((key, value) -> {
			condiciones.add(new LovDTO(key, value));
		});
		
		ValuesDTOFactory.addValue("LIST_TIPOS_PERSONAS_BENEFICIARIOS", condiciones);
	}
	
	/* (non-Javadoc)
	 * @see gt.gob.sib2.scainetapiutil.listeners.general.IValueKey#getValue(java.lang.String)
	 */
	@Override
	public String getValue(String key) {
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
