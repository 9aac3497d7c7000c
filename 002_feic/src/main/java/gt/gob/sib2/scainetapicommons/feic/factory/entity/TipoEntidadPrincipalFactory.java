/*
 * Maps the five single-letter codes of main entity type to their labels. The constructor fills the
 * map, so getValue and isExist answer at once without setValues having run. setValues publishes
 * the same pairs as a LovDTO list under "LIST_TIPO_ENTIDAD_PRINCIPAL". Codes "A" and "B" also
 * serve as parent keys in TipoEntidadSecundariaFactory.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TipoEntidadPrincipalFactory implements IValueKey {
	public static final String ENTIDAD_LUCRATIVA = "A";
	public static final String ENTIDAD_NO_LUCRATIVA = "B";
	public static final String ORG_INTER_MISION_DIPLO_CONSULTAR = "C";
	public static final String SECTOR_PUBLICO = "D";
	public static final String OTRA = "E";
	
	/**
	 * Insertion order is kept, so the published list runs A to E as put below. Putting an existing
	 * code again would replace its label in place without moving it.
	 */
	private Map<String, String> values = new LinkedHashMap<String, String>();
	
	public TipoEntidadPrincipalFactory() {
		super();
		
		values.put(ENTIDAD_LUCRATIVA, "Entidad lucrativa");
		values.put(ENTIDAD_NO_LUCRATIVA, "Entidad no lucrativa");
		values.put(ORG_INTER_MISION_DIPLO_CONSULTAR, "Organismo internacional, misión diplomática o consular");
		values.put(SECTOR_PUBLICO, "Sector Público");
		values.put(OTRA, "Otra");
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
		
		ValuesDTOFactory.addValue("LIST_TIPO_ENTIDAD_PRINCIPAL", tipos);
	}
	
	/* (non-Javadoc)
	 * @see gt.gob.sib2.scainetapiutil.listeners.general.IValueKey#getValue(java.lang.String)
	 */
	@Override
	public String getValue(String key) {
		// For example getValue("D") returns "Sector Público"; an unknown or null code returns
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
