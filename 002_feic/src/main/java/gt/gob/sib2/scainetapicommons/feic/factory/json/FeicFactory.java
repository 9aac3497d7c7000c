/*
 * Builds the nested JSON objects of a form record for individual and legal-entity clients. Every
 * static method creates a fresh JSONObjectBean from one structure constant of
 * EstructuraFeicFactory, writes its arguments under fixed keys, calls setValidKeysSetter as its
 * last step and returns the bean. Nothing is held in fields, so calls share no state. The object
 * and array parameters let the results of the smaller builders, such as places, personal data or
 * amounts, be nested into larger ones until getFormularioIndividual or getFormularioJuridico
 * yields the top object. Several builders store an argument under a key that differs from the
 * parameter name, so the keys in the code define the output.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.json;

import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * Holds only static builder methods and no fields; the two banner comments split it into the
 * individual-client builders and the legal-entity builders.
 */
public class FeicFactory {
	/**************************************************
	 ** Individual													 **
	 **************************************************/
	public static JSONObjectBean getFormularioIndividual (
			JSONArrayBean titulares,
			JSONArrayBean productos,
			JSONArrayBean beneficiarios
	) {
		// Top-level object for an individual client. The three arrays go in as given under
		// matching keys, so the shape of their elements is whatever the caller put into them.
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.FORMULARIO_INDIVIDUAL); 
		jsonObjectBean.setJSONArray("titulares", titulares);
		jsonObjectBean.setJSONArray("productos", productos);
		jsonObjectBean.setJSONArray("beneficiarios", beneficiarios);
		// Every builder in the class ends with this call, after all its setters and before
		// returning; new setters should go above it to keep that order.
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * Assembles the minimum-field block from two strings, a place, a date, client and
	 * representative objects and an economic-information array. Because infoEconomica is stored as
	 * an array, several economic-information objects can sit under one block.
	 */
	public static JSONObjectBean getCamposMinimos (
			String tipoActuacion,																										// tipoActuacion
			String calidadActua,																										// calidadActua
			JSONObjectBean lugar,																										// lugar
			Date fecha,																										// fecha
			JSONObjectBean cliente,																									// cliente
			JSONObjectBean representante,																										// representante
			JSONArrayBean infoEconomica
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.CAMPOS_MINIMOS); 
		jsonObjectBean.setString("tipoActuacion", tipoActuacion); //tipoActuacion
		jsonObjectBean.setString("calidadActua", calidadActua); //calidadActua
		jsonObjectBean.setJSONObject("lugar", lugar); //lugar
		// Dates go through setDate rather than setString, so the Date object itself is handed to
		// the bean and its text form is left to JSONObjectBean.
		jsonObjectBean.setDate("fecha", fecha); //fecha
		jsonObjectBean.setJSONObject("cliente", cliente); //cliente
		jsonObjectBean.setJSONObject("representante", representante); //representante
		 jsonObjectBean.setJSONArray("infoEconomica", infoEconomica);
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * Same place-and-date pattern as getCamposMinimos but for a signer. relacion is a plain string
	 * and firmante a nested object, and both are stored under keys equal to their parameter names.
	 */
	public static JSONObjectBean getCamposMinimosFirmante (
			JSONObjectBean lugar,
			Date fecha,
			String relacion,
			JSONObjectBean firmante
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.CAMPOS_MINIMOS_FIRMANTE); 
		jsonObjectBean.setJSONObject("lugar", lugar);
		jsonObjectBean.setDate("fecha", fecha);
		jsonObjectBean.setString("relacion", relacion);
		jsonObjectBean.setJSONObject("firmante", firmante);
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * Leaf builder that takes no nested objects, only three strings stored under keys equal to
	 * their names.
	 */
	public static JSONObjectBean getLugar (
			String pais,
			String departamento,
			String municipio
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.LUGAR); 
		jsonObjectBean.setString("pais", pais); //pais
		jsonObjectBean.setString("departamento", departamento); //departamento
		jsonObjectBean.setString("municipio", municipio); //municipio
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * Builds the personal-data block from 29 arguments. The setters do not follow the parameter
	 * order, and zonaResidencia is written under the key zona, so anyone reading the output must
	 * look for zona.
	 */
	public static JSONObjectBean getDatosPersonales (
			String primerApellido,
			String segundoApellido,
			String apellidoCasada,
			String primerNombre,
			String segundoNombre,
			String otrosNombres,
			Date fechaNacimiento,
			JSONArrayBean nacionalidades,
			JSONObjectBean nacimiento,
			String condicionMigratoria,
			String otraCondicionMigratoria,
			String sexo,
			String estadoCivil,
			String profesionOficio,
			String tipoDocumentoIdentificacion,
			String numeroDocumentoIdentificacion,
			String emisionPasaporte,
			String nit,
			JSONArrayBean telefonos,
			String email,
			String direccionResidencia,
			JSONObjectBean residencia,
			BigInteger zonaResidencia,
			String pep,
			JSONArrayBean datosPep,
			String parientePep,
			JSONArrayBean datosParientePep,
			String asociadoPep,
			JSONArrayBean datosAsociadoPep
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.DATOS_PERSONALES); 
		jsonObjectBean.setString("primerApellido", primerApellido); //primerApellido
		jsonObjectBean.setString("segundoApellido", segundoApellido); //segundoApellido
		jsonObjectBean.setString("apellidoCasada", apellidoCasada); //apellidoCasada
		jsonObjectBean.setString("primerNombre", primerNombre); //primerNombre
		jsonObjectBean.setString("segundoNombre", segundoNombre); //segundoNombre
		jsonObjectBean.setString("otrosNombres", otrosNombres); //otrosNombres
		jsonObjectBean.setDate("fechaNacimiento", fechaNacimiento); //fechaNacimiento
		// Nationalities are an array, so a person with two nationalities is passed as one array
		// holding two entries rather than as two calls.
		jsonObjectBean.setJSONArray("nacionalidades", nacionalidades); //nacionalidades
		jsonObjectBean.setJSONObject("nacimiento", nacimiento); //nacimiento
		jsonObjectBean.setString("tipoDocumentoIdentificacion", tipoDocumentoIdentificacion); //tipoDocumentoIdentificacion
		jsonObjectBean.setString("numeroDocumentoIdentificacion", numeroDocumentoIdentificacion); //numeroDocumentoIdentificacion
		jsonObjectBean.setString("emisionPasaporte", emisionPasaporte); //emisionPasaporte
		jsonObjectBean.setString("nit", nit); //nit
		jsonObjectBean.setString("sexo", sexo); //sexo
		jsonObjectBean.setString("direccionResidencia", direccionResidencia); //direccionResidencia
		jsonObjectBean.setJSONObject("residencia", residencia); //residencia
		// Here the key differs from the parameter: zonaResidencia is stored as zona, and as a
		// BigInteger rather than a string.
		jsonObjectBean.setBigInteger("zona", zonaResidencia); //zona
		jsonObjectBean.setString("condicionMigratoria", condicionMigratoria); //condicionMigratoria
		jsonObjectBean.setString("otraCondicionMigratoria", otraCondicionMigratoria); //otraCondicionMigratoria
		jsonObjectBean.setString("estadoCivil", estadoCivil); //estadoCivil
		jsonObjectBean.setString("profesionOficio", profesionOficio); //profesionOficio
		jsonObjectBean.setJSONArray("telefonos", telefonos); //telefonos
		jsonObjectBean.setString("email", email); //email
		// Each of the three pep flags is a string paired with an array of detail objects. The
		// method does not relate a flag to its array; each is stored as given.
		jsonObjectBean.setString("pep", pep); //pep
		jsonObjectBean.setJSONArray("datosPep", datosPep); //datosPep
		jsonObjectBean.setString("parientePep", parientePep); //parientePep
		jsonObjectBean.setJSONArray("datosParientePep", datosParientePep); //datosParientePep
		jsonObjectBean.setString("asociadoPep", asociadoPep);	//asociadoPep
		jsonObjectBean.setJSONArray("datosAsociadoPep", datosAsociadoPep); //datosAsociadoPep
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * Takes the same 29 fields as getDatosPersonales, in the same order and with the same zona
	 * renaming, plus cpe. It starts from DATOS_PERSONALES_CPE instead of DATOS_PERSONALES. A
	 * change to either method has to be repeated in the other to keep the two aligned.
	 */
	public static JSONObjectBean getDatosPersonalesCpe (
			String primerApellido,
			String segundoApellido,
			String apellidoCasada,
			String primerNombre,
			String segundoNombre,
			String otrosNombres,
			Date fechaNacimiento,
			JSONArrayBean nacionalidades,
			JSONObjectBean nacimiento,
			String condicionMigratoria,
			String otraCondicionMigratoria,
			String sexo,
			String estadoCivil,
			String profesionOficio,
			String tipoDocumentoIdentificacion,
			String numeroDocumentoIdentificacion,
			String emisionPasaporte,
			String nit,
			JSONArrayBean telefonos,
			String email,
			String direccionResidencia,
			JSONObjectBean residencia,
			BigInteger zonaResidencia,
			String pep,
			JSONArrayBean datosPep,
			String parientePep,
			JSONArrayBean datosParientePep,
			String asociadoPep,
			JSONArrayBean datosAsociadoPep,
			String cpe
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.DATOS_PERSONALES_CPE); 
		jsonObjectBean.setString("primerApellido", primerApellido); //primerApellido
		jsonObjectBean.setString("segundoApellido", segundoApellido); //segundoApellido
		jsonObjectBean.setString("apellidoCasada", apellidoCasada); //apellidoCasada
		jsonObjectBean.setString("primerNombre", primerNombre); //primerNombre
		jsonObjectBean.setString("segundoNombre", segundoNombre); //segundoNombre
		jsonObjectBean.setString("otrosNombres", otrosNombres); //otrosNombres
		jsonObjectBean.setDate("fechaNacimiento", fechaNacimiento); //fechaNacimiento
		jsonObjectBean.setJSONArray("nacionalidades", nacionalidades); //nacionalidades
		jsonObjectBean.setJSONObject("nacimiento", nacimiento); //nacimiento
		jsonObjectBean.setString("tipoDocumentoIdentificacion", tipoDocumentoIdentificacion); //tipoDocumentoIdentificacion
		jsonObjectBean.setString("numeroDocumentoIdentificacion", numeroDocumentoIdentificacion); //numeroDocumentoIdentificacion
		jsonObjectBean.setString("emisionPasaporte", emisionPasaporte); //emisionPasaporte
		jsonObjectBean.setString("nit", nit); //nit
		jsonObjectBean.setString("sexo", sexo); //sexo
		jsonObjectBean.setString("direccionResidencia", direccionResidencia); //direccionResidencia
		jsonObjectBean.setJSONObject("residencia", residencia); //residencia
		jsonObjectBean.setBigInteger("zona", zonaResidencia); //zona
		jsonObjectBean.setString("condicionMigratoria", condicionMigratoria); //condicionMigratoria
		jsonObjectBean.setString("otraCondicionMigratoria", otraCondicionMigratoria); //otraCondicionMigratoria
		jsonObjectBean.setString("estadoCivil", estadoCivil); //estadoCivil
		jsonObjectBean.setString("profesionOficio", profesionOficio); //profesionOficio
		jsonObjectBean.setJSONArray("telefonos", telefonos); //telefonos
		jsonObjectBean.setString("email", email); //email
		jsonObjectBean.setString("pep", pep); //pep
		jsonObjectBean.setJSONArray("datosPep", datosPep); //datosPep
		jsonObjectBean.setString("parientePep", parientePep); //parientePep
		jsonObjectBean.setJSONArray("datosParientePep", datosParientePep); //datosParientePep
		jsonObjectBean.setString("asociadoPep", asociadoPep);	//asociadoPep
		jsonObjectBean.setJSONArray("datosAsociadoPep", datosAsociadoPep); //datosAsociadoPep
		// This is the only key added over getDatosPersonales; it is set just before the closing
		// setValidKeysSetter call.
		jsonObjectBean.setString("cpe", cpe);
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * Detail object with three strings, an origenRiqueza array and the free-text
	 * otroOrigenRiqueza. Both origin fields are stored as given, whether one or both are filled.
	 */
	public static JSONObjectBean getDatosPep (
			String entidad,
			String puestoDesempenia,
			String paisEntidad,
			JSONArrayBean origenRiqueza,
			String otroOrigenRiqueza
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.DATOS_PEP); 
		jsonObjectBean.setString("entidad", entidad); //entidad
		jsonObjectBean.setString("puestoDesempenia", puestoDesempenia); //puestoDesempenia
		jsonObjectBean.setString("paisEntidad", paisEntidad); //paisEntidad
		jsonObjectBean.setJSONArray("origenRiqueza", origenRiqueza); //origenRiqueza
		jsonObjectBean.setString("otroOrigenRiqueza", otroOrigenRiqueza); //otroOrigenRiqueza
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * Kinship entry. parentesco and otroParentesco are both stored, and the relative's own data
	 * comes in complementoPAPEP, the same key getAsociadoPep uses.
	 */
	public static JSONObjectBean getParientePep (
			String parentesco,
			String otroParentesco,
			JSONObjectBean complementoPAPEP
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.PARIENTE_PEP); 
		jsonObjectBean.setString("parentesco", parentesco); //parentesco
		jsonObjectBean.setString("otroParentesco", otroParentesco); //otroParentesco
		jsonObjectBean.setJSONObject("complementoPAPEP", complementoPAPEP); //complementoPAPEP
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;
	}

	/**
	 * Builds the complementoPAPEP object from eleven strings: names, sexo, condicion and the
	 * position held (entidad, puestoDesempenia, paisEntidad). All of them are stored under keys
	 * equal to their parameter names.
	 */
	public static JSONObjectBean getComplementoParienteAsociadoPEP (
			String primerNombre,
			String segundoNombre,
			String otrosNombres,
			String primerApellido,
			String segundoApellido,
			String apellidoCasada,
			String sexo,
			String condicion,
			String entidad,
			String puestoDesempenia,
			String paisEntidad
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.COMPLEMENTO_PARIENTE_ASOCIADO_PEP); 
		// The parameter order puts given names before surnames, unlike getDatosPersonales, which
		// starts with surnames. Positional callers must follow this method's own order.
		jsonObjectBean.setString("primerNombre", primerNombre);//primerNombre
		jsonObjectBean.setString("segundoNombre", segundoNombre);//segundoNombre
		jsonObjectBean.setString("otrosNombres", otrosNombres);//otrosNombres
		jsonObjectBean.setString("primerApellido", primerApellido);//primerApellido
		jsonObjectBean.setString("segundoApellido", segundoApellido);//segundoApellido
		jsonObjectBean.setString("apellidoCasada", apellidoCasada);//apellidoCasada
		jsonObjectBean.setString("sexo", sexo);//sexo
		jsonObjectBean.setString("condicion", condicion);//condicion
		jsonObjectBean.setString("entidad", entidad);//entidad
		jsonObjectBean.setString("puestoDesempenia", puestoDesempenia);//puestoDesempenia
		jsonObjectBean.setString("paisEntidad", paisEntidad);//paisEntidad
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * Counterpart of getParientePep, with motivoAsociacion and otroMotivoAsociacion in place of
	 * the kinship pair. complementoPAPEP is stored under the same key in both.
	 */
	public static JSONObjectBean getAsociadoPep (
			String motivoAsociacion,
			String otroMotivoAsociacion,
			JSONObjectBean complementoPAPEP
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.ASOCIADO_PEP); 
		jsonObjectBean.setString("motivoAsociacion", motivoAsociacion); //motivoAsociacion
		jsonObjectBean.setString("otroMotivoAsociacion", otroMotivoAsociacion); //otroMotivoAsociacion
		jsonObjectBean.setJSONObject("complementoPAPEP", complementoPAPEP); //complementoPAPEP
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * Economic block for an individual client. Two keys differ from the parameters:
	 * actividadEconomica is stored as actividadEconomicaRTU and montoEgresos as montosEgresos. The
	 * five arrays are stored as given.
	 */
	public static JSONObjectBean getInformacionEconomicaCliente (
			String establecimientoInformacion,
			Date fecha,
			JSONArrayBean montosIngresos,
			JSONArrayBean montoEgresos,
			String actividadEconomica,
			JSONArrayBean negocioPropio,
			JSONArrayBean relacionDependencia,
			JSONArrayBean otrosIngresos,
			String propositoRC
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.INFORMACION_ECONOMICA_CLIENTE_INDIVIDUAL); 
		jsonObjectBean.setString("establecimientoInformacion", establecimientoInformacion);
		jsonObjectBean.setDate("fecha", fecha);//fecha
		// The key carries the RTU suffix that the parameter lacks.
		// getInformacionEconomicaClienteJuridica writes the same key from its
		// actividadEconomicaRTU parameter.
		jsonObjectBean.setString("actividadEconomicaRTU", actividadEconomica);
		jsonObjectBean.setJSONArray("montosIngresos", montosIngresos);
		// The parameter is singular and the key plural: montoEgresos is stored as montosEgresos,
		// the same key the legal-entity variant uses.
		jsonObjectBean.setJSONArray("montosEgresos", montoEgresos);
		jsonObjectBean.setJSONArray("negocioPropio", negocioPropio);
		jsonObjectBean.setJSONArray("relacionDependencia", relacionDependencia);
		jsonObjectBean.setJSONArray("otrosIngresos", otrosIngresos);
		jsonObjectBean.setString("propositoRC", propositoRC);//propositoRC
		jsonObjectBean.setValidKeysSetter();		
		return jsonObjectBean;   
	}

	/**
	 * One-field object for nombreComercial. It still goes through its own structure constant and
	 * setValidKeysSetter, like the larger builders.
	 */
	public static JSONObjectBean getInformacionNegocioPropio (
			String nombreComercial
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.INFORMACION_NEGOCIO_PROPIO); 
		jsonObjectBean.setString("nombreComercial", nombreComercial);//nombreComercial
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;
	}

	/**
	 * One-field object for nombreEmpleador, built the same way as getInformacionNegocioPropio but
	 * from its own structure constant.
	 */
	public static JSONObjectBean getInformacionRelacionDependencia (
			String nombreEmpleador
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.INFORMACION_RELACION_DEPENDENCIA); 
		jsonObjectBean.setString("nombreEmpleador", nombreEmpleador);//nombreEmpleador
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;
	}

	/**
	 * Both keys differ from the parameters: tipoOtrafuenteIngreso is stored as
	 * tipoOtrasFuentesIngresos, and descripcionOtrasFuentesIngreso as otrasFuentesIngreso.
	 */
	public static JSONObjectBean getInformacionOtrasFuentesIngresos (
			String tipoOtrafuenteIngreso,
			String descripcionOtrasFuentesIngreso
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.INFORMACION_OTRAS_FUENTES_INGRESOS); 
		jsonObjectBean.setString("tipoOtrasFuentesIngresos", tipoOtrafuenteIngreso);//tipoOtrafuenteIngreso
		jsonObjectBean.setString("otrasFuentesIngreso", descripcionOtrasFuentesIngreso);//descripcionOtrasFuentesIngreso
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;
	}

	/**
	 * Currency-and-amount pair. monto is passed as a BigDecimal rather than a double, so a value
	 * such as 1500.50 reaches the bean with its decimal scale.
	 */
	public static JSONObjectBean getIngresosEgresosActividadEconomicaCliente (
			String moneda,
			BigDecimal monto
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.INGRESOS_EGRESOS_ACTIVIDAD_ECONOMICA_CLIENTE); 
		jsonObjectBean.setString("moneda", moneda);//moneda
		jsonObjectBean.setBigDecimal("monto", monto);//monto
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * Product or service for an individual client, with place, date, an amount in moneda and
	 * valor, funding flags, and lists of fund providers, co-signers and beneficiaries. The setters
	 * run in a different order from the parameters: the funding fields are set before
	 * otrosFirmantes, although the parameter list puts otrosFirmantes first.
	 */
	public static JSONObjectBean getProductoServicio (
			JSONObjectBean lugar,
			Date fecha,
			String tipo,
			String nombre,
			String identificador,
			String nombreContrata,
			String moneda,
			BigDecimal valor,
			JSONArrayBean otrosFirmantes,
			String reclamoAseguradora,
			JSONArrayBean beneficiarios,
			String fondosPropios,
			String fondosTercero,
			JSONArrayBean personaIndividualProveeFondos,
			JSONArrayBean personaJuridicaProveeFondos 
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.PRODUCTO_SERVICIO_INDIVIDUAL); 
		jsonObjectBean.setJSONObject("lugar", lugar);//lugar
		jsonObjectBean.setDate("fecha", fecha);//fecha
		jsonObjectBean.setString("tipo", tipo);//tipo
		// Renamed key: the short parameter nombre is written as nombreDescripcion, which is the
		// parameter name getProductoServicioJuridico uses.
		jsonObjectBean.setString("nombreDescripcion", nombre);//nombreDescripcion
		jsonObjectBean.setString("identificador", identificador);//identificador
		jsonObjectBean.setString("nombreContrata", nombreContrata);//nombreContrata
		jsonObjectBean.setString("moneda", moneda);//moneda
		jsonObjectBean.setBigDecimal("valor", valor);//valor
		// fondosPropios and fondosTercero are independent strings, and the provider arrays are
		// stored as given whatever those flags say.
		jsonObjectBean.setString("fondosPropios", fondosPropios);
		jsonObjectBean.setString("fondosTercero", fondosTercero);
		jsonObjectBean.setJSONArray("personaIndividualProveeFondos", personaIndividualProveeFondos);
		jsonObjectBean.setJSONArray("personaJuridicaProveeFondos", personaJuridicaProveeFondos);
		jsonObjectBean.setJSONArray("otrosFirmantes", otrosFirmantes);//otrosFirmantes
		jsonObjectBean.setString("reclamoAseguradora", reclamoAseguradora);//reclamoAseguradora
		jsonObjectBean.setJSONArray("beneficiarios", beneficiarios);//beneficiarios
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**************************************************
	 ** Juridico														**
	 **************************************************/
	public static JSONObjectBean getFormularioJuridico (
			JSONObjectBean entidadSolicitante,
			JSONArrayBean productoServicio,
			JSONArrayBean beneficiarios
	) {
		// Top-level object for a legal-entity client. Unlike getFormularioIndividual, it takes a
		// single entidadSolicitante object instead of a holders array, and its product array is
		// keyed productoServicio instead of productos.
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.FORMULARIO_JURIDICO); 
		jsonObjectBean.setJSONObject("entidadSolicitante", entidadSolicitante);//entidadSolicitante
		jsonObjectBean.setJSONArray("productoServicio", productoServicio);//productoServicio
		jsonObjectBean.setJSONArray("beneficiarios", beneficiarios);//beneficiarios
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * Requesting-entity object holding identification data, a shareholding flag and list, the
	 * administrative-body list, cpe, the legal representative and economic information, all under
	 * keys equal to their parameter names. java.util.Date is written out in full here, but it is
	 * the same type as the imported Date used elsewhere.
	 */
	public static JSONObjectBean getEntidadSolicitante (
			JSONObjectBean lugar,
			java.util.Date fecha,
			String altoRiesgo,
			JSONObjectBean datosIdentificacion,
			String participacionAccionaria,
			JSONArrayBean estructuraAccionaria,
			JSONArrayBean organoAdmon,
			String cpe,
			JSONObjectBean representanteLegal,
			JSONArrayBean informacionEconomica
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.ENTIDAD_SOLICITANTE); 
		jsonObjectBean.setJSONObject("lugar", lugar);//lugar
		jsonObjectBean.setDate("fecha", fecha);//fecha
		jsonObjectBean.setString("altoRiesgo", altoRiesgo);//altoRiesgo
		jsonObjectBean.setJSONObject("datosIdentificacion", datosIdentificacion);//datosIdentificacion
		jsonObjectBean.setString("participacionAccionaria", participacionAccionaria);//participacionAccionaria
		jsonObjectBean.setJSONArray("estructuraAccionaria", estructuraAccionaria);//estructuraAccionaria
		jsonObjectBean.setJSONArray("organoAdmon", organoAdmon);//organoAdmon
		jsonObjectBean.setString("cpe", cpe);//cpe
		jsonObjectBean.setJSONObject("representanteLegal", representanteLegal);//representanteLegal
		jsonObjectBean.setJSONArray("informacionEconomica", informacionEconomica);//informacionEconomica
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * Identification block of the entity, built from 17 arguments. Both sociedadMercantil and
	 * otroTipoSociedad are accepted and each is stored as given, so the method does not choose
	 * between them by tipoEntidad.
	 */
	public static JSONObjectBean getDatosIdentificacion (
			String entidadFormacion,
			String nit,
			String tipoEntidad,
			String detalleTipoEntidad,
			String otroTipoEntidad,
			java.util.Date fechaInscripcion,
			String paisJurisdiccion,
			String nombreRazonSocial,
			String nombreComercial,
			String direccionSocial,
			JSONObjectBean lugar,
			BigInteger zona,
			JSONArrayBean telefonos,
			String email,
			String sitioWeb,
			JSONObjectBean sociedadMercantil,
			JSONObjectBean otroTipoSociedad
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.DATOS_IDENTIFICACION); 
		jsonObjectBean.setString("entidadFormacion", entidadFormacion);//entidadFormacion
		jsonObjectBean.setString("nit", nit);//nit
		jsonObjectBean.setString("tipoEntidad", tipoEntidad);//tipoEntidad
		jsonObjectBean.setString("detalleTipoEntidad", detalleTipoEntidad);//detalleTipoEntidad
		jsonObjectBean.setString("otroTipoEntidad", otroTipoEntidad);//otroTipoEntidad
		jsonObjectBean.setDate("fechaInscripcion", fechaInscripcion);//fechaInscripcion
		// This is the only renamed key in the method: the parameter paisJurisdiccion becomes
		// paisJurisdiccionConstitucion.
		jsonObjectBean.setString("paisJurisdiccionConstitucion", paisJurisdiccion);//paisJurisdiccionConstitucion
		jsonObjectBean.setString("nombreRazonSocial", nombreRazonSocial);//nombreRazonSocial
		jsonObjectBean.setString("nombreComercial", nombreComercial);//nombreComercial
		jsonObjectBean.setString("direccionSocial", direccionSocial);//direccionSocial
		jsonObjectBean.setJSONObject("lugar", lugar);//lugar
		// zona is a BigInteger here too, under the same key that getDatosPersonales uses for
		// zonaResidencia.
		jsonObjectBean.setBigInteger("zona", zona);
		jsonObjectBean.setJSONArray("telefonos", telefonos);//telefonos
		jsonObjectBean.setString("email", email);//email
		jsonObjectBean.setString("sitioWeb", sitioWeb);//sitioWeb
		jsonObjectBean.setJSONObject("sociedadMercantil", sociedadMercantil);//sociedadMercantil
		jsonObjectBean.setJSONObject("otroTipoSociedad", otroTipoSociedad);//otroTipoSociedad
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * Folds the founding deed into the list of amendment deeds and stores the combined array under
	 * escrituraSolicitante. No key named escrituraModificacion is written.
	 */
	public static JSONObjectBean getSociedadMercantil (
			JSONObjectBean escrituraSolicitante,
			JSONArrayBean escrituraModificacion,
			JSONObjectBean patenteSociedad
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.SOCIEDAD_MERCANTIL); 
		// la escritura del solicitante se agrega a la lista de modificaciones
		if(escrituraSolicitante != null) {
			// With a deed but no amendments, a new array is created, so the stored array holds
			// just that deed.
			if(escrituraModificacion == null)
				escrituraModificacion = new JSONArrayBean();

			// Two amendments plus the deed give an array holding three objects. The addition goes
			// to the array object the caller passed, since no copy is made here.
			escrituraModificacion.addJSONObject(escrituraSolicitante);
		}
		jsonObjectBean.setJSONArray("escrituraSolicitante", escrituraModificacion);//escrituraSolicitante
		jsonObjectBean.setJSONObject("patenteSociedad", patenteSociedad);//patenteSociedad
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * Deed object with the informing entity, number, date, notary and a tipoModificacion array.
	 * getSociedadMercantil puts the founding deed and the amendments into one array, so this shape
	 * can serve for both.
	 */
	public static JSONObjectBean getEscrituraSolicitante (
			String establecimientoInformacion,
			String numero,
			java.util.Date fecha,
			String notario,
			JSONArrayBean tipoModificacion
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.ESCRITURA_SOLICITANTE); 
		jsonObjectBean.setString("establecimientoInformacion", establecimientoInformacion);//establecimientoInformacion
		jsonObjectBean.setString("numero", numero);//numero
		jsonObjectBean.setDate("fecha", fecha);//fecha
		jsonObjectBean.setString("notario", notario);//notario
		jsonObjectBean.setJSONArray("tipoModificacion", tipoModificacion);//tipoModificacion
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * Registration triple of number, folio and book. getDatosRegistro writes the same three keys
	 * from differently named parameters.
	 */
	public static JSONObjectBean getPatenteSociedad (
			String numero,
			String folio,
			String libro
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.PATENTE_SOCIEDAD); 
		jsonObjectBean.setString("numero", numero);//numero
		jsonObjectBean.setString("folio", folio);//folio
		jsonObjectBean.setString("libro", libro);//libro
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * Same folding as getSociedadMercantil, for other company types. documentoCreacion is added to
	 * documentoModificacion, and the combined array is stored under documentoCreacion.
	 * datosRegistro takes the place that patenteSociedad holds there.
	 */
	public static JSONObjectBean getOtroTipoSociedad (
			JSONObjectBean documentoCreacion,
			JSONArrayBean documentoModificacion,
			JSONObjectBean datosRegistro
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.OTRO_TIPO_SOCIEDAD); 
		// el documento de creacion se agrega a la lista de modificaciones
		if(documentoCreacion != null) {
			// A creation document without modifications yields a new array holding only that
			// document; if both are null, the stored array is null.
			if(documentoModificacion == null)
				documentoModificacion = new JSONArrayBean();

			// The addition goes to the array object the caller passed; no copy is made here.
			documentoModificacion.addJSONObject(documentoCreacion);
		}
		jsonObjectBean.setJSONArray("documentoCreacion", documentoModificacion);//documentoCreacion
		jsonObjectBean.setJSONObject("datosRegistro", datosRegistro);//datosRegistro
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * The keys are shorter than the parameters: numeroDocumentoCreacion is stored as numero,
	 * fechaCreacion as fecha and nombreQuienAutoriza as autoriza. establecimientoInformacion and
	 * tipoModificacion keep their names.
	 */
	public static JSONObjectBean getDocumentoCreacion (
			String establecimientoInformacion,
			String numeroDocumentoCreacion,
			java.util.Date fechaCreacion,
			String nombreQuienAutoriza,
			JSONArrayBean tipoModificacion
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.DOCUMENTO_CREACION); 
		jsonObjectBean.setString("establecimientoInformacion", establecimientoInformacion);//establecimientoInformacion
		jsonObjectBean.setString("numero", numeroDocumentoCreacion);//numero
		jsonObjectBean.setDate("fecha", fechaCreacion);//fecha
		jsonObjectBean.setString("autoriza", nombreQuienAutoriza);//autoriza
		jsonObjectBean.setJSONArray("tipoModificacion", tipoModificacion);//tipoModificacion
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * Stores numeroRegistro, folioRegistro and libroRegistro under numero, folio and libro, the
	 * same keys getPatenteSociedad uses.
	 */
	public static JSONObjectBean getDatosRegistro (
			String numeroRegistro,
			String folioRegistro,
			String libroRegistro
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.DATOS_REGISTRO); 
		jsonObjectBean.setString("numero", numeroRegistro);//numero
		jsonObjectBean.setString("folio", folioRegistro);//folio
		jsonObjectBean.setString("libro", libroRegistro);//libro
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * One shareholder entry. The method does not branch on tipoPersona: the six name fields marked
	 * Natural and razonSocial marked Jurídica are all written every time, so the group that does
	 * not apply stores whatever the caller passes for it.
	 */
	public static JSONObjectBean getEstructuraAccionaria (
			String tipoPersona,
			String primerNombre,	///* Natural
			String segundoNombre,	///* Natural
			String otrosNombres,	///* Natural
			String primerApellido,	///* Natural
			String segundoApellido,	///* Natural
			String apellidoCasada,	///* Natural
			String razonSocial, 	///* Jurídica
			BigDecimal participacion,
			String extranjero
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.ESTRUCTURA_ACCIONARIA); 
		jsonObjectBean.setString("tipoPersona", tipoPersona);//tipoPersona
		jsonObjectBean.setString("primerNombre", primerNombre);//primerNombre
		jsonObjectBean.setString("segundoNombre", segundoNombre);//segundoNombre
		jsonObjectBean.setString("otrosNombres", otrosNombres);//otrosNombres
		jsonObjectBean.setString("primerApellido", primerApellido);//primerApellido
		jsonObjectBean.setString("segundoApellido", segundoApellido);//segundoApellido
		jsonObjectBean.setString("apellidoCasada", apellidoCasada);//apellidoCasada
		jsonObjectBean.setString("razonSocial", razonSocial);//razonSocial
		// participacion is a BigDecimal, so a share such as 33.33 is passed on as a decimal.
		jsonObjectBean.setBigDecimal("participacion", participacion);//participacion
		jsonObjectBean.setString("extranjero", extranjero);//extranjero
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * Member of the administrative body. The last three parameters are stored under longer keys:
	 * doctoId as tipoDocumentoIdentificacion, numeroId as numeroDocumentoIdentificacion and
	 * paisPasaporte as emisionPasaporte, the same keys getDatosPersonales writes.
	 */
	public static JSONObjectBean getOrganoAdministracion (

			String primerNombre,
			String segundoNombre,
			String otrosNombres,
			String primerApellido,
			String segundoApellido,
			String apellidoCasada,
			String cargo,
			String extranjero,
			String doctoId,
			String numeroId,
			String paisPasaporte		
	
			) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.ORGANO_ADMON); 
		jsonObjectBean.setString("primerNombre", primerNombre);//primerNombre
		jsonObjectBean.setString("segundoNombre", segundoNombre);//segundoNombre
		jsonObjectBean.setString("otrosNombres", otrosNombres);//otrosNombres
		jsonObjectBean.setString("primerApellido", primerApellido);//primerApellido
		jsonObjectBean.setString("segundoApellido", segundoApellido);//segundoApellido
		jsonObjectBean.setString("apellidoCasada", apellidoCasada);//apellidoCasada
		jsonObjectBean.setString("cargo", cargo);//cargo
		jsonObjectBean.setString("extranjero", extranjero);//extranjero
		jsonObjectBean.setString("tipoDocumentoIdentificacion", doctoId);//tipoDocumentoIdentificacion
		jsonObjectBean.setString("numeroDocumentoIdentificacion", numeroId);//numeroDocumentoIdentificacion
		jsonObjectBean.setString("emisionPasaporte", paisPasaporte);//emisionPasaporte
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * Pairs two prepared objects, the representative's own data and the registration of the
	 * appointment, under keys equal to their names.
	 */
	public static JSONObjectBean getRepresentanteLegal (
			JSONObjectBean datosRepresentante,
			JSONObjectBean datosInscripcionRepLegal
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.REPRESENTANTE_LEGAL); 
		jsonObjectBean.setJSONObject("datosRepresentante", datosRepresentante);//datosRepresentante
		jsonObjectBean.setJSONObject("datosInscripcionRepLegal", datosInscripcionRepLegal);//datosInscripcionRepLegal
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * Appointment registration with a term string and start and end dates. The dates are stored
	 * separately, and the method does not relate them to each other or to plazoNombramiento.
	 */
	public static JSONObjectBean getInscripcionRepresentacionLegal (
			String plazoNombramiento,
			java.util.Date fechaInicial,
			java.util.Date fechaFinal,
			String nombreQuienAutoriza,
			String cargoNombrado,
			String numeroRegistro,
			String folioRegistro,
			String libroRegistro,
			String nombreRegistrante
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.INSCRIPCION_REPRESENTANTE_LEGAL); 
		jsonObjectBean.setString("plazoNombramiento", plazoNombramiento);//plazoNombramiento
		jsonObjectBean.setDate("fechaInicial", fechaInicial);//fechaInicial
		jsonObjectBean.setDate("fechaFinal", fechaFinal);//fechaFinal
		jsonObjectBean.setString("nombreQuienAutoriza", nombreQuienAutoriza);//nombreQuienAutoriza
		jsonObjectBean.setString("cargoNombrado", cargoNombrado);//cargoNombrado
		jsonObjectBean.setString("numeroRegistro", numeroRegistro);//numeroRegistro
		jsonObjectBean.setString("folioRegistro", folioRegistro);//folioRegistro
		jsonObjectBean.setString("libroRegistro", libroRegistro);//libroRegistro
		jsonObjectBean.setString("nombreRegistrante", nombreRegistrante);//nombreRegistrante
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * Economic block for a legal entity. egresos comes before ingresos in the parameter list, so
	 * positional callers must match that order. egresos is stored as montosEgresos, ingresos as
	 * montosIngresos and propositoRelacionNegocios as propositoRC, the same keys
	 * getInformacionEconomicaCliente writes.
	 */
	public static JSONObjectBean getInformacionEconomicaClienteJuridica (
			String establecimientoInformacion,
			java.util.Date fecha,
			String actividadEconomicaRTU,
			String detalleActividad,
			JSONArrayBean fuentesIngresos,
			JSONArrayBean egresos,
			JSONArrayBean ingresos,
			String propositoRelacionNegocios
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.INFORMACION_ECONOMICA_CLIENTE_JURIDICA); 
		jsonObjectBean.setString("establecimientoInformacion", establecimientoInformacion);//establecimientoInformacion
		jsonObjectBean.setDate("fecha", fecha);//fecha
		jsonObjectBean.setString("actividadEconomicaRTU", actividadEconomicaRTU);//actividadEconomicaRTU
		jsonObjectBean.setString("detalleActividad", detalleActividad);//detalleActividad
		jsonObjectBean.setJSONArray("fuentesIngresos", fuentesIngresos);//fuentesIngresos
		jsonObjectBean.setJSONArray("montosEgresos", egresos);//egresos
		jsonObjectBean.setJSONArray("montosIngresos", ingresos);//ingresos
		jsonObjectBean.setString("propositoRC", propositoRelacionNegocios);//propositoRelacionNegocios
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * Income-source entry. fuenteIngreso goes under tipoFuenteIngreso and descripcionFuenteIngreso
	 * under otraFuenteIngreso, which mirrors the type-and-other pair of
	 * getInformacionOtrasFuentesIngresos with different key spellings.
	 */
	public static JSONObjectBean getFuenteIngresos (
			String fuenteIngreso,
			String descripcionFuenteIngreso
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.FUENTES_INGRESOS); 
		jsonObjectBean.setString("tipoFuenteIngreso", fuenteIngreso);//fuenteIngreso
		jsonObjectBean.setString("otraFuenteIngreso", descripcionFuenteIngreso);//descripcionFuenteIngreso
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * Product or service for a legal entity. Besides the fields of getProductoServicio, it records
	 * empresaPropiedad, an empresaSolicitante object and an infoEconomicaEmpresa array, and it has
	 * no nombreContrata.
	 */
	public static JSONObjectBean getProductoServicioJuridico (
			JSONObjectBean lugar,
			java.util.Date fecha,
			String tipo,
			String nombreDescripcion,
			String identificador,
			String moneda,
			BigDecimal valor,
			String empresaPropiedad,
			JSONObjectBean empresaSolicitante,
			JSONArrayBean infoEconomicaEmpresa,
			String fondosPropios,
			String fondosTercero,
			JSONArrayBean personaIndividualProveeFondos,
			JSONArrayBean personaJuridicaProveeFondos,
			JSONArrayBean firmantes,
			String reclamoAseguradora,
			JSONArrayBean beneficiarios
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.PRODUCTO_SERVICIO_JURIDICA); 
		jsonObjectBean.setJSONObject("lugar", lugar);//lugar
		jsonObjectBean.setDate("fecha", fecha);//fecha
		jsonObjectBean.setString("tipo", tipo);//tipo
		jsonObjectBean.setString("nombreDescripcion", nombreDescripcion);//nombreDescripcion
		jsonObjectBean.setString("identificador", identificador);//identificador
		jsonObjectBean.setString("moneda", moneda);//moneda
		jsonObjectBean.setBigDecimal("valor", valor);//valor
		jsonObjectBean.setString("empresaPropiedad", empresaPropiedad);//empresaPropiedad
		jsonObjectBean.setJSONObject("empresaSolicitante", empresaSolicitante);//empresaSolicitante
		jsonObjectBean.setJSONArray("infoEconomicaEmpresa", infoEconomicaEmpresa);//infoEconomicaEmpresa
		jsonObjectBean.setString("fondosPropios", fondosPropios);
		jsonObjectBean.setString("fondosTercero", fondosTercero);
		jsonObjectBean.setJSONArray("personaIndividualProveeFondos", personaIndividualProveeFondos);
		jsonObjectBean.setJSONArray("personaJuridicaProveeFondos", personaJuridicaProveeFondos);
		// Renamed key: firmantes is stored as otrosFirmantes, the key the individual version
		// writes.
		jsonObjectBean.setJSONArray("otrosFirmantes", firmantes);//firmantes
		jsonObjectBean.setString("reclamoAseguradora", reclamoAseguradora);//reclamoAseguradora
		jsonObjectBean.setJSONArray("beneficiarios", beneficiarios);//beneficiarios
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}


	/**
	 * Dated economic information of a company; the datosPropios array is stored under the key
	 * datosIngresosEgresos.
	 */
	public static JSONObjectBean getInfoEconomicaEmpresa (
			String establecimientoInformacion,
			java.util.Date fecha,
			JSONArrayBean datosPropios
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.INFO_ECONOMICA_EMPRESA); 
		jsonObjectBean.setString("establecimientoInformacion", establecimientoInformacion);//establecimientoInformacion
		jsonObjectBean.setDate("fecha", fecha);//fecha
		jsonObjectBean.setJSONArray("datosIngresosEgresos", datosPropios);//datosIngresosEgresos
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}

	/**
	 * Monthly income and expense for one activity in one currency, both as BigDecimal. The two
	 * amounts are stored separately, and no difference or total is computed here.
	 */
	public static JSONObjectBean getIngresosEgresos (
			String actividadEconomica,
			String moneda,
			BigDecimal montoMensualIngresos,
			BigDecimal montoMensualEgresos
	) {
		JSONObjectBean jsonObjectBean = new JSONObjectBean(EstructuraFeicFactory.INGRESOS_EGRESOS); 
		jsonObjectBean.setString("actividadEconomica", actividadEconomica);//actividadEconomica
		jsonObjectBean.setString("moneda", moneda);//moneda
		jsonObjectBean.setBigDecimal("montoMensualIngresos", montoMensualIngresos);//montoMensualIngresos
		jsonObjectBean.setBigDecimal("montoMensualEgresos", montoMensualEgresos);//montoMensualEgresos
		jsonObjectBean.setValidKeysSetter();
		return jsonObjectBean;   
	}
}
