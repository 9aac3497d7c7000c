/*
 * Keeps the five numeric-string codes for an individual's income type with their labels, filled in
 * the constructor. setValues copies them in put order into a new LovDTO list for ValuesDTOFactory
 * under "LIST_TIPO_INGRESO_INDIVIDUAL", and getValue and isExist read the map directly.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TipoIngresoIndividualFactory implements IValueKey {
	/**
	 * Codes are strings, so lookups must pass exactly "1"; a form such as "01" is not found.
	 */
	public static final String ACTIVIDAD_PROFESIONAL = "1";
	public static final String MANUTENCION = "2";
	public static final String RENTAS = "3";
	public static final String JUBILACION = "4";
	public static final String OTRA = "5";
	
	private Map<String, String> values = new LinkedHashMap<String, String>();
	
	public TipoIngresoIndividualFactory() {
		super();
		
		values.put(ACTIVIDAD_PROFESIONAL, "Actividades profesionales");
		values.put(MANUTENCION, "Manutención");
		values.put(RENTAS, "Rentas");
		values.put(JUBILACION, "Jubilación");
		values.put(OTRA, "Otra");
	}
	
	/* (non-Javadoc)
	 * @see gt.gob.sib2.scainetapiutil.listeners.general.IValues#setValues()
	 */
	@Override
	public void setValues() {
		List<LovDTO> tipos = new ArrayList<>();
		
		// Each call builds a new list of new LovDTO objects; the map itself is left unchanged.
		values.forEach((key, value) -> {
			tipos.add(new LovDTO(key, value));
		});
		
		ValuesDTOFactory.addValue("LIST_TIPO_INGRESO_INDIVIDUAL", tipos);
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
