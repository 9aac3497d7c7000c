/*
 * Gives the five one-letter codes for an individual's other income sources, each with its label.
 * setValues copies them in put order into a LovDTO list under
 * "LIST_TIPOS_OTRAS_FUENTES_INGRESO_INDIVIDUAL" in ValuesDTOFactory, while getValue and isExist
 * read the map the constructor fills.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TiposOtrasFuentesIngresoIndividualFactory implements IValueKey {
	/**
	 * The labels repeat those in TipoIngresoIndividualFactory, but the codes here are letters, not
	 * digits, so a code from one class is not found by the other: isExist("1") here is false.
	 */
	public static final String PROFESIONAL = "P";
	public static final String MANUTENCION = "M";
	public static final String RENTAS = "R";
	public static final String JUBILACION = "J";
	public static final String OTRA_FUENTE = "O";
	
	private Map<String, String> values = new LinkedHashMap<String, String>();
	
	public TiposOtrasFuentesIngresoIndividualFactory() {
		super();
		
		values.put(PROFESIONAL, "Actividades profesionales");
		values.put(MANUTENCION, "Manutención");
		values.put(RENTAS, "Rentas");
		values.put(JUBILACION, "Jubilación");
		values.put(OTRA_FUENTE, "Otra fuente de ingresos");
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
		
		ValuesDTOFactory.addValue("LIST_TIPOS_OTRAS_FUENTES_INGRESO_INDIVIDUAL", condiciones);
	}
	
	/* (non-Javadoc)
	 * @see gt.gob.sib2.scainetapiutil.listeners.general.IValueKey#getValue(java.lang.String)
	 */
	@Override
	public String getValue(String key) {
		// Unknown or null codes return null; getValue("O") gives "Otra fuente de ingresos".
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
