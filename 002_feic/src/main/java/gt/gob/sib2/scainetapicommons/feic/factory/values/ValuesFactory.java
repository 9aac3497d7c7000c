/*
 * Named string constants identifying value lists, with no methods and no state. Every constant
 * except LIST_EMPTY holds a string spelled exactly like its own name, so code can use either the
 * field or the literal text. LIST_EMPTY is the only member whose value is null.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.values;

public class ValuesFactory {
	
	/**
	 * Unlike the other constants, this one is null. Calling equals on it throws
	 * NullPointerException, and so does switching on it as a String, so callers must compare it
	 * with == or null-check it first.
	 */
	public static final String	LIST_EMPTY                                       				= null;
	
	/**
	 * Each string below is a compile-time constant that Java inlines into the classes that read
	 * it. Changing a value therefore also requires recompiling those callers. To keep the pattern,
	 * a new list should get a constant whose value matches its name.
	 */
	public static final String	LIST_PAISES                                     				= "LIST_PAISES";
	public static final String  LIST_MONEDAS                                    				= "LIST_MONEDAS";
	public static final String  LIST_DEPARTAMENTOS                              				= "LIST_DEPARTAMENTOS";
	public static final String  LIST_SEXO                                       				= "LIST_SEXO";
	public static final String  LIST_TIPO_ENTIDAD_PRINCIPAL                     				= "LIST_TIPO_ENTIDAD_PRINCIPAL";
	public static final String  LIST_PREGUNTA_BOOLEAN                           				= "LIST_PREGUNTA_BOOLEAN";
	public static final String  LIST_PREGUNTA_NA_BOOLEAN                        				= "LIST_PREGUNTA_NA_BOOLEAN";
	public static final String  LIST_TIPOS_INGRESOS_PROPIOS                     				= "LIST_TIPOS_INGRESOS_PROPIOS";
	public static final String  LIST_ESTABLECIMIENTO_INFORMACION                				= "LIST_ESTABLECIMIENTO_INFORMACION";
	public static final String  LIST_ESTABLECIMIENTO_DATOS_JURIDICOS            				= "LIST_ESTABLECIMIENTO_DATOS_JURIDICOS";	
	public static final String  LIST_CONDICIONES_NACIONALIDADES                 				= "LIST_CONDICIONES_NACIONALIDADES";
	public static final String  LIST_MOTIVOS_ASOCIACION                         				= "LIST_MOTIVOS_ASOCIACION";
	public static final String  LIST_PARENTESCO                                 				= "LIST_PARENTESCO";
	public static final String  LIST_MODIFICACION_ESCRITURA                     				= "LIST_MODIFICACION_ESCRITURA";
	public static final String  LIST_MODIFICACION_DOCUMENTO                     				= "LIST_MODIFICACION_DOCUMENTO";
	public static final String  LIST_ORIGEN_RIQUEZA                             				= "LIST_ORIGEN_RIQUEZA";
	public static final String  LIST_ESTADO_CIVIL                               				= "LIST_ESTADO_CIVIL";
	public static final String  LIST_PLAZO_NOMBRAMIENTO                         				= "LIST_PLAZO_NOMBRAMIENTO";
	public static final String  LIST_TIPOS_DOCUMENTOS_IDENTIFICACION            				= "LIST_TIPOS_DOCUMENTOS_IDENTIFICACION";
	public static final String  LIST_CONDICIONES_MIGRATORIAS                    				= "LIST_CONDICIONES_MIGRATORIAS";
	public static final String  LIST_PRODUCTO_SERVICIO_PROPIEDAD                				= "LIST_PRODUCTO_SERVICIO_PROPIEDAD";
	public static final String  LIST_PRODUCTO_SERVICIO_UTILIZACION_FONDOS       				= "LIST_PRODUCTO_SERVICIO_UTILIZACION_FONDOS";
	public static final String  LIST_TIPOS_PERSONAS_UTILIZACION_FONDOS          				= "LIST_TIPOS_PERSONAS_UTILIZACION_FONDOS";
	public static final String  LIST_TIPOS_PERSONAS                             				= "LIST_TIPOS_PERSONAS";			
	public static final String  LIST_TIPOS_ACTUACION                            				= "LIST_TIPOS_ACTUACION";
	public static final String  LIST_FUENTES_INGRESOS                           				= "LIST_FUENTES_INGRESOS";
	public static final String  LIST_SECTOR                                     				= "LIST_SECTOR";
	public static final String  LIST_TIPO_INGRESO_INDIVIDUAL                    				= "LIST_TIPO_INGRESO_INDIVIDUAL";
	public static final String  LIST_TIPOS_PERSONAS_BENEFICIARIOS               				= "LIST_TIPOS_PERSONAS_BENEFICIARIOS";
	public static final String  LIST_TIPOS_OTRAS_FUENTES_INGRESO_INDIVIDUAL     				= "LIST_TIPOS_OTRAS_FUENTES_INGRESO_INDIVIDUAL";

}
