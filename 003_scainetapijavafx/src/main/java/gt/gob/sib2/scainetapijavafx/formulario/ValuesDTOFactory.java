/*
 * Keeps one shared, static lookup of value lists (LovDTO lists) keyed by name, so lists loaded
 * once can be reused by any form. Callers store a list with addValue and read it back with
 * getValue, and the LIST_ constants serve as the agreed keys. Because everything is static, each
 * list stays in the map until it is replaced under the same key.
 */
package gt.gob.sib2.scainetapijavafx.formulario;

import gt.gob.sib2.scainetapiutil.data.LovDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValuesDTOFactory {	
	
	/**
	 * Holds null, so when it is used as a key it maps to the HashMap's single null-key entry
	 * rather than to a named list.
	 */
	public static final String LIST_EMPTY = null;
	public static final String LIST_PAISES = "LIST_PAISES";
	public static final String LIST_MONEDAS = "LIST_MONEDAS";
	public static final String LIST_DEPARTAMENTOS = "LIST_DEPARTAMENTOS";
	public static final String LIST_SEXO = "LIST_SEXO";
	public static final String LIST_TIPO_ENTIDAD_PRINCIPAL = "LIST_TIPO_ENTIDAD_PRINCIPAL";
	public static final String LIST_PREGUNTA_BOOLEAN = "LIST_PREGUNTA_BOOLEAN";
	public static final String LIST_PREGUNTA_NA_BOOLEAN = "LIST_PREGUNTA_NA_BOOLEAN";
	public static final String LIST_TIPOS_INGRESOS_PROPIOS = "LIST_TIPOS_INGRESOS_PROPIOS";
	public static final String LIST_ESTABLECIMIENTO_INFORMACION = "LIST_ESTABLECIMIENTO_INFORMACION";
	public static final String LIST_ESTABLECIMIENTO_DATOS_JURIDICOS = "LIST_ESTABLECIMIENTO_DATOS_JURIDICOS";
	public static final String LIST_CONDICIONES_NACIONALIDADES = "LIST_CONDICIONES_NACIONALIDADES";
	public static final String LIST_MOTIVOS_ASOCIACION = "LIST_MOTIVOS_ASOCIACION";
	public static final String LIST_PARENTESCO = "LIST_PARENTESCO";
	public static final String LIST_MODIFICACION_ESCRITURA = "LIST_MODIFICACION_ESCRITURA";
	public static final String LIST_MODIFICACION_DOCUMENTO = "LIST_MODIFICACION_DOCUMENTO";
	public static final String LIST_ORIGEN_RIQUEZA = "LIST_ORIGEN_RIQUEZA";
	public static final String LIST_ESTADO_CIVIL = "LIST_ESTADO_CIVIL";
	public static final String LIST_PLAZO_NOMBRAMIENTO = "LIST_PLAZO_NOMBRAMIENTO";
	public static final String LIST_TIPOS_DOCUMENTOS_IDENTIFICACION = "LIST_TIPOS_DOCUMENTOS_IDENTIFICACION";
	public static final String LIST_CONDICIONES_MIGRATORIAS = "LIST_CONDICIONES_MIGRATORIAS";
	public static final String LIST_PRODUCTO_SERVICIO_PROPIEDAD = "LIST_PRODUCTO_SERVICIO_PROPIEDAD";
	public static final String LIST_PRODUCTO_SERVICIO_UTILIZACION_FONDOS = "LIST_PRODUCTO_SERVICIO_UTILIZACION_FONDOS";
	public static final String LIST_TIPOS_PERSONAS_UTILIZACION_FONDOS = "LIST_TIPOS_PERSONAS_UTILIZACION_FONDOS";
	public static final String LIST_TIPOS_PERSONAS = "LIST_TIPOS_PERSONAS";
	public static final String LIST_TIPOS_ACTUACION = "LIST_TIPOS_ACTUACION";
	public static final String LIST_FUENTES_INGRESOS = "LIST_FUENTES_INGRESOS";
	public static final String LIST_SECTOR = "LIST_SECTOR";
	public static final String LIST_TIPO_INGRESO_INDIVIDUAL = "LIST_TIPO_INGRESO_INDIVIDUAL";
	
	/**
	 * Shared by every caller for the life of the class. Keys are free-form strings, so a key that
	 * is not one of the constants above still works.
	 */
	private static final Map<String, List<LovDTO>> values = new HashMap<>();
	
	/**
	 * Returns the live map itself, so changes made through the result are seen by addValue and
	 * getValue.
	 */
	public static Map<String, List<LovDTO>> getValues() {
		return values;
	}
	
	/**
	 * The parameter shadows the static field, which is why the map is reached through getValues().
	 * A duplicate key replaces the earlier list.
	 */
	public static void addValue(String key, List<LovDTO> values) {
		getValues().put(key, values);
	}

	/**
	 * Returns null both for a key that was never added and for a key stored with a null list.
	 */
	public static List<LovDTO> getValue(String key) {
		return getValues().get(key);
	}

}
