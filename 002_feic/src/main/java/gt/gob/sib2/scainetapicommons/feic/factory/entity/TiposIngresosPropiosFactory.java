/*
 * Maps nine numeric-string codes for an entity's own income sources to labels, filled once in the
 * constructor. setValues publishes them in put order as a LovDTO list under
 * "LIST_TIPOS_INGRESOS_PROPIOS" to ValuesDTOFactory. getValue and isExist read the map directly,
 * so they do not depend on setValues having run.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TiposIngresosPropiosFactory implements IValueKey {
	/**
	 * Codes run "1" to "9" as strings; a tenth code "10" would still be listed last, since order
	 * comes from put order, not from sorting.
	 */
	public static final String VENTA_PRESTACION_SERVICIOS = "1";
	public static final String DONACIONES = "2";
	public static final String PRESUPUESTARIA = "3";
	public static final String APORTACIONES = "4";
	public static final String FINANCIAMIENTO = "5";
	public static final String UTILIDADES = "6";
	public static final String SUBVENCIONES = "7";
	public static final String RENTAS = "8";
	public static final String OTRO = "9";
	
	private Map<String, String> values = new LinkedHashMap<String, String>();
	
	public TiposIngresosPropiosFactory() {
		super();
		
		values.put(VENTA_PRESTACION_SERVICIOS, "Venta / Prestación de productos / servicios");
		values.put(DONACIONES, "Donaciones");
		values.put(PRESUPUESTARIA, "Asignación presupuestaria");
		values.put(APORTACIONES, "Aportaciones");
		values.put(FINANCIAMIENTO, "Financiamiento");
		values.put(UTILIDADES, "Utilidades");
		values.put(SUBVENCIONES, "Subvenciones");
		values.put(RENTAS, "Rentas");
		// The label for "9" asks the user to specify; this class stores only the label and keeps
		// no free text.
		values.put(OTRO, "Otro: (Especifique)");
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
		
		ValuesDTOFactory.addValue("LIST_TIPOS_INGRESOS_PROPIOS", tipos);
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
