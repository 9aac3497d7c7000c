/*
 * Builds the JSON objects for the signer, beneficiary, funds-provider and company sections by
 * copying each argument into a new JSONObjectBean under a key taken from JsonFactory.JSON. The
 * methods are static, keep no shared state and never call one another, so they can be called in
 * any order. Nested JSONObjectBean and JSONArrayBean arguments are attached under their keys, so
 * callers build those sub-objects first and pass them in. No argument is checked or given a
 * default here; every value goes straight to the matching setter.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.json;

import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.math.BigInteger;
import java.util.Date;

/**
 * Each method creates a fresh JSONObjectBean on every call, so two results never share one object.
 */
public class FeicGeneralFactory {

	/**
	 * @param lugar
	 * @param fecha
	 * @param firmanteRepLegal
	 * @param repLegal
	 * @param relacion
	 * @param firmante
	 */
	public static JSONObjectBean getCamposMinimosFirmanteFeicJuridico(JSONObjectBean lugar, Date fecha,
			String firmanteRepLegal, String repLegal, String relacion, JSONObjectBean firmante) {
		// LUGAR and FECHA are the same keys the two beneficiary builders use, so place and date
		// sit under one key name whichever builder made the object.
		JSONObjectBean firmanteFeicJuridico = new JSONObjectBean();
		firmanteFeicJuridico.setJSONObject(JsonFactory.JSON.LUGAR, lugar);
		firmanteFeicJuridico.setDate(JsonFactory.JSON.FECHA, fecha);
		firmanteFeicJuridico.setString(JsonFactory.JSON.RELACION, relacion);
		firmanteFeicJuridico.setString(JsonFactory.JSON.FIRMANTE_REP_LEGAL, firmanteRepLegal);
		firmanteFeicJuridico.setString(JsonFactory.JSON.REP_LEGAL, repLegal);

		// The signer's own data stays a separate nested object under FIRMANTE, so its fields are
		// kept apart from the signing place, date and representative fields at this level.
		firmanteFeicJuridico.setJSONObject(JsonFactory.JSON.FIRMANTE, firmante);
		
		return firmanteFeicJuridico;
	}

	/**
	 * @param lugar
	 * @param fecha
	 */
	public static JSONObjectBean getBeneficiarioFeicJuridico(
			String tipoBeneficiario,
			JSONObjectBean lugar,
			Date fecha,
			JSONObjectBean datosBeneficiarioPI,
			String relacion,
			JSONObjectBean datosBeneficiarioPJ, 
			String nombreCliente,
			String numeroPoliza
	) {
		// Both the PI and PJ detail objects are written whatever tipoBeneficiario says; nothing
		// here picks one by type, so the caller decides which one to fill.
		JSONObjectBean beneficiarioFeicJuridico = new JSONObjectBean();
		beneficiarioFeicJuridico.setString(JsonFactory.JSON.TIPO_BENEFICIARIO, tipoBeneficiario);
		beneficiarioFeicJuridico.setJSONObject(JsonFactory.JSON.LUGAR, lugar);
		beneficiarioFeicJuridico.setDate(JsonFactory.JSON.FECHA, fecha);
		beneficiarioFeicJuridico.setJSONObject(JsonFactory.JSON.DATOS_BENEFICIARIO_PI, datosBeneficiarioPI);
		beneficiarioFeicJuridico.setString(JsonFactory.JSON.RELACION, relacion);
		beneficiarioFeicJuridico.setJSONObject(JsonFactory.JSON.DATOS_BENEFICIARIO_PJ, datosBeneficiarioPJ);
		beneficiarioFeicJuridico.setString(JsonFactory.JSON.NOMBRE_CLIENTE, nombreCliente);
		beneficiarioFeicJuridico.setString(JsonFactory.JSON.NUMERO_POLIZA, numeroPoliza);

		return beneficiarioFeicJuridico;
	}

	/**
	 * Datos de beneficiario
	 * 
	 * @param lugar
	 * @param fecha
	 */
	public static JSONObjectBean getBeneficiarioFeicIndividual(
			String tipoBeneficiario,
			JSONObjectBean lugar,
			Date fecha,
			JSONObjectBean datosBeneficiarioPI,
			String relacion,
			JSONObjectBean datosBeneficiarioPJ, 
			String nombreCliente,
			String numeroPoliza
	) {
		// Writes the same eight keys in the same order as getBeneficiarioFeicJuridico, so results
		// from the two builders can't be told apart by their keys.
		JSONObjectBean beneficiarioFeicIndividual = new JSONObjectBean();
		beneficiarioFeicIndividual.setString(JsonFactory.JSON.TIPO_BENEFICIARIO, tipoBeneficiario);
		beneficiarioFeicIndividual.setJSONObject(JsonFactory.JSON.LUGAR, lugar);
		beneficiarioFeicIndividual.setDate(JsonFactory.JSON.FECHA, fecha);
		beneficiarioFeicIndividual.setJSONObject(JsonFactory.JSON.DATOS_BENEFICIARIO_PI, datosBeneficiarioPI);
		beneficiarioFeicIndividual.setString(JsonFactory.JSON.RELACION, relacion);
		beneficiarioFeicIndividual.setJSONObject(JsonFactory.JSON.DATOS_BENEFICIARIO_PJ, datosBeneficiarioPJ);
		beneficiarioFeicIndividual.setString(JsonFactory.JSON.NOMBRE_CLIENTE, nombreCliente);
		beneficiarioFeicIndividual.setString(JsonFactory.JSON.NUMERO_POLIZA, numeroPoliza);

		return beneficiarioFeicIndividual;
	}

	/**
	 * Datos de proveeFondos
	 */
	public static JSONObjectBean getDatosPersonalesProveefondos(
			String primerNombre,
			String segundoNombre,
			String otrosNombres,
			String primerApellido,
			String segundoApellido,
			String apellidoCasada,
			String tipoDocumentoIdentificacion,
			String numeroDocumentoIdentificacion,
			String emisionPasaporte,
			String nit,
			String sexo,
			Date fechaNacimiento,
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
		// The 21 arguments map one to one onto 21 keys, written in parameter order.
		JSONObjectBean datosPersonalesProveefondos = new JSONObjectBean();
		datosPersonalesProveefondos.setString(JsonFactory.JSON.PRIMER_NOMBRE, primerNombre);
		datosPersonalesProveefondos.setString(JsonFactory.JSON.SEGUNDO_NOMBRE, segundoNombre);
		datosPersonalesProveefondos.setString(JsonFactory.JSON.OTROS_NOMBRES, otrosNombres);
		datosPersonalesProveefondos.setString(JsonFactory.JSON.PRIMER_APELLIDO, primerApellido);
		datosPersonalesProveefondos.setString(JsonFactory.JSON.SEGUNDO_APELLIDO, segundoApellido);
		datosPersonalesProveefondos.setString(JsonFactory.JSON.APELLIDO_CASADA, apellidoCasada);
		datosPersonalesProveefondos.setString(JsonFactory.JSON.TIPO_DOCUMENTO_IDENTIFICACION, tipoDocumentoIdentificacion);
		datosPersonalesProveefondos.setString(JsonFactory.JSON.NUMERO_DOCUMENTO_IDENTIFICACION, numeroDocumentoIdentificacion);
		datosPersonalesProveefondos.setString(JsonFactory.JSON.EMISION_PASAPORTE, emisionPasaporte);
		datosPersonalesProveefondos.setString(JsonFactory.JSON.NIT, nit);
		datosPersonalesProveefondos.setString(JsonFactory.JSON.SEXO, sexo);
		datosPersonalesProveefondos.setDate(JsonFactory.JSON.FECHA_NACIMIENTO, fechaNacimiento);
		datosPersonalesProveefondos.setString(JsonFactory.JSON.DIRECCION_RESIDENCIA, direccionResidencia);
		datosPersonalesProveefondos.setJSONObject(JsonFactory.JSON.RESIDENCIA, residencia);
		// zonaResidencia is stored under the plain ZONA key ("zona"), the same key getDatosEmpresa
		// uses for the company zone, not under a name specific to residence.
		datosPersonalesProveefondos.setBigInteger(JsonFactory.JSON.ZONA, zonaResidencia);
		datosPersonalesProveefondos.setString(JsonFactory.JSON.PEP, pep);
		// Each PEP flag string is paired with its detail array (pep/datosPep,
		// parientePep/datosParientePep, asociadoPep/datosAsociadoPep); flag and array are set
		// separately, with no link between them here.
		datosPersonalesProveefondos.setJSONArray(JsonFactory.JSON.DATOS_PEP, datosPep);
		datosPersonalesProveefondos.setString(JsonFactory.JSON.PARIENTE_PEP, parientePep);
		datosPersonalesProveefondos.setJSONArray(JsonFactory.JSON.DATOS_PARIENTE_PEP, datosParientePep);
		datosPersonalesProveefondos.setString(JsonFactory.JSON.ASOCIADO_PEP, asociadoPep);
		datosPersonalesProveefondos.setJSONArray(JsonFactory.JSON.DATOS_ASOCIADO_PEP, datosAsociadoPep);

		return datosPersonalesProveefondos;
	}
	/**
	 * Datos de proveeFondos
	 */
	public static JSONObjectBean getJuridicaProveeFondos(
			String nombreRazonSocial,
			JSONObjectBean datosPersonaJuridicaProveeFondos
	) {
		// Holds just two keys: the legal name as text and the rest of the legal entity's data as
		// one nested object from the caller.
		JSONObjectBean juridicaProveeFondos = new JSONObjectBean();
		juridicaProveeFondos.setString(JsonFactory.JSON.NOMBRE_RAZON_SOCIAL, nombreRazonSocial);
		juridicaProveeFondos.setJSONObject(JsonFactory.JSON.DATOS_PERSONA_JURIDICA_PROVEE_FONDOS, datosPersonaJuridicaProveeFondos);

		return juridicaProveeFondos;
	}

	/**
	 * Datos de empresas
	 */
	public static JSONObjectBean getDatosEmpresa(
			String nombreComercial,
			String paisJurisdiccionConstitucion,
			String nit,
			String numeroPatente,
			String folioPatente,
			String libroPatente,
			String direccion,
			JSONObjectBean lugar,
			BigInteger zona
	) {
		// NIT goes under the same "nit" key that getDatosPersonalesProveefondos uses.
		JSONObjectBean empresa = new JSONObjectBean();
		empresa.setString(JsonFactory.JSON.NOMBRE_COMERCIAL, nombreComercial);
		empresa.setString(JsonFactory.JSON.PAIS_JURISDICCION_CONSTITUCION, paisJurisdiccionConstitucion);
		empresa.setString(JsonFactory.JSON.NIT, nit);
		empresa.setString(JsonFactory.JSON.DIRECCION, direccion);
		empresa.setJSONObject(JsonFactory.JSON.LUGAR, lugar);
		empresa.setBigInteger(JsonFactory.JSON.ZONA, zona);
		// The patent fields are written after place and zone, although they come before direccion
		// in the parameter list; callers must match the parameter order, not this write order.
		empresa.setString(JsonFactory.JSON.NUMERO_PATENTE, numeroPatente);
		empresa.setString(JsonFactory.JSON.FOLIO_PATENTE, folioPatente);
		empresa.setString(JsonFactory.JSON.LIBRO_PATENTE, libroPatente);

		return empresa;
	}

}
