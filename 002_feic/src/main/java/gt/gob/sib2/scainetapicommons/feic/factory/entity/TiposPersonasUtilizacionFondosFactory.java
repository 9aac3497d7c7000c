/*
 * Holds three person-type codes for the use of funds, each with a label. setValues lists them in
 * put order as LovDTO entries under "LIST_TIPOS_PERSONAS_UTILIZACION_FONDOS" in ValuesDTOFactory,
 * and getValue and isExist answer from the same map.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TiposPersonasUtilizacionFondosFactory implements IValueKey {
	public static final String INDIVIDUAL = "PI";
	public static final String JURIDICA = "PJ";
	/**
	 * "PU" is labelled as individual and juridical person together. "PI" and "PJ" share codes and
	 * labels with TiposPersonasBeneficiariosFactory, which has no third code.
	 */
	public static final String AMBOS = "PU";
	
	private Map<String, String> values = new LinkedHashMap<String, String>();
	
	public TiposPersonasUtilizacionFondosFactory() {
		super();
		
		values.put(INDIVIDUAL, "Persona Individual");
		values.put(JURIDICA, "Persona Jurídica");
		values.put(AMBOS, "Persona Individual y Jurídica");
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
		
		ValuesDTOFactory.addValue("LIST_TIPOS_PERSONAS_UTILIZACION_FONDOS", condiciones);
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
		// False for null or for any code other than "PI", "PJ" and "PU".
		return values.containsKey(key);
	}
}
