/*
 * Lists the two identity-document codes, "D" and "P", with their labels. setValues turns them into
 * a LovDTO list stored under "LIST_TIPOS_DOCUMENTOS_IDENTIFICACION" in ValuesDTOFactory, and
 * getValue and isExist look codes up in the same map the constructor fills.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TiposDocumentosIdentificacionFactory implements IValueKey {
	public static final String DPI = "D";
	public static final String PASAPORTE = "P";
	
	private Map<String, String> values = new LinkedHashMap<String, String>();
	
	public TiposDocumentosIdentificacionFactory() {
		super();
		
		values.put(DPI, "DPI");
		// A new document type needs only a constant and a put here; setValues and both lookups
		// pick it up from the map, listed after "P".
		values.put(PASAPORTE, "Pasaporte");
	}
	
	/* (non-Javadoc)
	 * @see gt.gob.sib2.scainetapiutil.listeners.general.IValues#setValues()
	 */
	@Override
	public void setValues() {
		List<LovDTO> documentos = new ArrayList<>();
		
		values.forEach((key, value) -> {
			documentos.add(new LovDTO(key, value));
		});
		
		ValuesDTOFactory.addValue("LIST_TIPOS_DOCUMENTOS_IDENTIFICACION", documentos);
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
