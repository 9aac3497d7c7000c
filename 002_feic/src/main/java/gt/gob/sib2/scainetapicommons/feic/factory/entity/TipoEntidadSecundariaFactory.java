/*
 * Holds entity subtypes grouped under a main-type code from TipoEntidadPrincipalFactory, with one
 * ordered LovDTO list per parent, all built in the constructor. Every lookup goes through
 * getValues, which picks the parent's list, and getValueLovDto, which scans that list for the
 * child code. getKey, getValue and isExist then reduce that one entry to its id, its label or a
 * yes/no.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueParentKey;
import gt.gob.sib2.scainetapiutil.listeners.general.IValues;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TipoEntidadSecundariaFactory implements IValues<LovDTO>, IValueParentKey {
	/**
	 * Keyed by parent code; only "A" and "B" get an entry, so any other parent, such as "C", has
	 * no list.
	 */
	private Map<String, List<LovDTO>> values = new LinkedHashMap<String, List<LovDTO>>();
	
	/**
	 * Child codes for parent "A" carry that letter as prefix, numbered 1 to 11; matching is on the
	 * whole string, so "A10" and "A1" never match each other.
	 */
	public static final class EntidadLucrativa {
		public static final String SOCIEDAD_ANONIMA = "A1";
		public static final String SOCIEDAD_ANONIMA_ESPECIAL = "A2";
		public static final String SOCIEDAD_CIVIL = "A3";
		public static final String SOCIEDAD_COLECTIVA = "A4";
		public static final String SOCIEDAD_EMPRENDIMIENTO = "A5";
		public static final String SOCIEDAD_INVERSION = "A6";
		public static final String SOCIEDAD_RESPONSABILIDAD_LIMITADA = "A7";
		public static final String SOCIEDAD_COMANDITA_SIMPLE = "A8";
		public static final String SOCIEDAD_COMANDITA_ACCIONES = "A9";
		public static final String SOCIEDAD_MERCANTIL_EXTRANJERA = "A10";
		public static final String OTRA = "A11";
	}
	
	/**
	 * Child codes for parent "B", numbered 1 to 12 under the same prefix rule.
	 */
	public static final class EntidadNoLucrativa {
		public static final String ASOCIACIONES = "B1";
		public static final String ASOCIACIONES_FUNDACIONES_EXTRANJERAS = "B2";
		public static final String CONSORCIOS = "B3";
		public static final String COOPERATIVAS_FEDERACIONES_CONFEDERACIONES = "B4";
		public static final String FUNDACIONES = "B5";
		public static final String IGLESIAS = "B6";
		public static final String ORGANIZACIONES_NO_GUBERNAMENTALES = "B7";
		public static final String ORGANIZACIONES_POLITICAS = "B8";
		public static final String PATRONATOS = "B9";
		public static final String SINDICATOS = "B10";
		public static final String UNIVERSIDADES = "B11";
		public static final String OTRA = "B12";
	}
	
	public TipoEntidadSecundariaFactory() {
		super();
		
		List<LovDTO> valuesMunicipios = new ArrayList<>();
		valuesMunicipios.add(new LovDTO(EntidadLucrativa.SOCIEDAD_ANONIMA, "SOCIEDAD ANÓNIMA"));
		valuesMunicipios.add(new LovDTO(EntidadLucrativa.SOCIEDAD_ANONIMA_ESPECIAL, "SOCIEDAD ANÓNIMA ESPECIAL"));
		valuesMunicipios.add(new LovDTO(EntidadLucrativa.SOCIEDAD_CIVIL, "SOCIEDAD CIVIL"));
		valuesMunicipios.add(new LovDTO(EntidadLucrativa.SOCIEDAD_COLECTIVA, "SOCIEDAD COLECTIVA"));
		valuesMunicipios.add(new LovDTO(EntidadLucrativa.SOCIEDAD_EMPRENDIMIENTO, "SOCIEDAD DE EMPRENDIMIENTO"));
		valuesMunicipios.add(new LovDTO(EntidadLucrativa.SOCIEDAD_INVERSION, "SOCIEDAD DE INVERSIÓN"));
		valuesMunicipios.add(new LovDTO(EntidadLucrativa.SOCIEDAD_RESPONSABILIDAD_LIMITADA, "SOCIEDAD DE RESPONSABILIDAD LIMITADA"));
		valuesMunicipios.add(new LovDTO(EntidadLucrativa.SOCIEDAD_COMANDITA_SIMPLE, "SOCIEDAD EN COMANDITA SIMPLE"));
		valuesMunicipios.add(new LovDTO(EntidadLucrativa.SOCIEDAD_COMANDITA_ACCIONES, "SOCIEDAD EN COMANDITA POR ACCIONES"));
		valuesMunicipios.add(new LovDTO(EntidadLucrativa.SOCIEDAD_MERCANTIL_EXTRANJERA, "SOCIEDAD MERCANTIL EXTRANJERA"));
		valuesMunicipios.add(new LovDTO(EntidadLucrativa.OTRA, "OTRA"));
		// The order of the add calls above is the order callers see in the list.
		values.put(TipoEntidadPrincipalFactory.ENTIDAD_LUCRATIVA, valuesMunicipios);
		
		// A fresh list is needed here; adding to the old one would append the "B" entries to the
		// list already stored under "A".
		valuesMunicipios = new ArrayList<>();
		valuesMunicipios.add(new LovDTO(EntidadNoLucrativa.ASOCIACIONES, "ASOCIACIONES"));
		valuesMunicipios.add(new LovDTO(EntidadNoLucrativa.ASOCIACIONES_FUNDACIONES_EXTRANJERAS, "ASOCIACIONES O FUNDACIONES EXTRANJERAS"));
		valuesMunicipios.add(new LovDTO(EntidadNoLucrativa.CONSORCIOS, "CONSORCIOS"));
		valuesMunicipios.add(new LovDTO(EntidadNoLucrativa.COOPERATIVAS_FEDERACIONES_CONFEDERACIONES, "COOPERATIVAS, FEDERACIONES Y CONFEDERACIONES"));
		valuesMunicipios.add(new LovDTO(EntidadNoLucrativa.FUNDACIONES, "FUNDACIONES"));
		valuesMunicipios.add(new LovDTO(EntidadNoLucrativa.IGLESIAS, "IGLESIAS"));
		valuesMunicipios.add(new LovDTO(EntidadNoLucrativa.ORGANIZACIONES_NO_GUBERNAMENTALES, "ORGANIZACIONES NO GUBERNAMENTALES"));
		valuesMunicipios.add(new LovDTO(EntidadNoLucrativa.ORGANIZACIONES_POLITICAS, "ORGANIZACIONES POLÍTICAS"));
		valuesMunicipios.add(new LovDTO(EntidadNoLucrativa.PATRONATOS, "PATRONATOS"));
		valuesMunicipios.add(new LovDTO(EntidadNoLucrativa.SINDICATOS, "SINDICATOS"));
		valuesMunicipios.add(new LovDTO(EntidadNoLucrativa.UNIVERSIDADES, "UNIVERSIDADES"));
		valuesMunicipios.add(new LovDTO(EntidadNoLucrativa.OTRA, "OTRA"));
		values.put(TipoEntidadPrincipalFactory.ENTIDAD_NO_LUCRATIVA, valuesMunicipios);
	}
	
	/* (non-Javadoc)
	 * @see gt.gob.sib2.scainetapiutil.listeners.general.IValues#setValues()
	 */
	@Override
	public void setValues() {
		
	}
	
	/* (non-Javadoc)
	 * @see gt.gob.sib2.scainetapiutil.listeners.general.IValueParentKey#getValues(java.lang.String)
	 */
	@Override
	public List<LovDTO> getValues(String parent) {
		// Returns the stored list itself, not a copy, so a caller's changes show in later lookups;
		// a null parent or one without a group, e.g. "D", yields null.
		return values.get(parent);
	}

	/* (non-Javadoc)
	 * @see gt.gob.sib2.scainetapiutil.listeners.general.IValueParentKey#getValueLovDto(java.lang.String, java.lang.String)
	 */
	@Override
	public LovDTO getValueLovDto(String parent, String key) {
		List<LovDTO> values = getValues(parent);
		// Parents without a group stop here, so the stream below never runs on null.
		if (values == null) {
			return null;
		}
		
		// Linear scan comparing each id with key, first match wins: parent "B", key "B10" passes
		// nine entries and returns the SINDICATOS entry. Key "A1" under parent "B" finds nothing
		// and gives null, and a null key never matches.
		return values.stream().filter(lovDTO -> lovDTO.getId().equals(key)).findFirst().orElse(null);
	}

	/* (non-Javadoc)
	 * @see gt.gob.sib2.scainetapiutil.listeners.general.IValueParentKey#getKey(java.lang.String, java.lang.String)
	 */
	@Override
	public String getKey(String parent, String value) {
		// Reuses the id lookup with the given argument and returns the id of the entry found, or
		// null when parent or code is unknown.
		LovDTO value2 = getValueLovDto(parent, value);
		if (value2 == null) {
			return null;
		}
		
		return value2.getId();
	}
	
	/* (non-Javadoc)
	 * @see gt.gob.sib2.scainetapiutil.listeners.general.IValueParentKey#getValue(java.lang.String, java.lang.String)
	 */
	@Override
	public String getValue(String parent, String key) {
		// For example parent "A" with key "A7" resolves to "SOCIEDAD DE RESPONSABILIDAD LIMITADA";
		// an unknown parent or code gives null.
		LovDTO value = getValueLovDto(parent, key);
		if (value == null) {
			return null;
		}
		
		return value.getValor();
	}

	/* (non-Javadoc)
	 * @see gt.gob.sib2.scainetapiutil.listeners.general.IValueParentKey#isExist(java.lang.String, java.lang.String)
	 */
	@Override
	public boolean isExist(String parent, String key) {
		// True only when the parent group and the child code both match, so parent "A" with "B1"
		// is false even though "B1" exists under "B".
		LovDTO value = getValueLovDto(parent, key);
		return value != null;
	}
}
