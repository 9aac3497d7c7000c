/*
 * Rebuilds an individual form as JSON. getJson parses the input text, maps each entry of its
 * "titulares" and "productos" arrays through private builders, and hands both results to
 * FeicFactory.getFormularioIndividual. Every builder follows the same pattern: it reads plain
 * fields from a source object, recurses into nested objects or arrays through a callback, and lets
 * a FeicFactory or FeicGeneralFactory method produce the final shape. In each callback the source
 * element comes in and a destination object receives the keys of the built result. The class has
 * no fields, so one instance can transform any number of documents.
 */
package gt.gob.sib2.scainetapicommons.feic.transform.importar;

import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicGeneralFactory;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.math.BigDecimal;
import java.util.Date;

public class JsonFormularioIndividualTransform {
	
	public JsonFormularioIndividualTransform() {
		
	}
	
	/**
	 * Entry point. The third argument of getFormularioIndividual is always null here, so nothing
	 * from the input reaches that part of the form.
	 */
	public JSONObjectBean getJson(String json) {
			JSONObjectBean jsonFormulario = new JSONObjectBean(json);
			
			// Each element of "titulares" arrives as jsonOrigen and is rebuilt by
			// getCamposMinimos. The keys of the rebuilt object are then copied into jsonDestino,
			// which becomes the element of the resulting array.
			JSONArrayBean jsonTransformadoTitulares = jsonFormulario.getJSONArrayFromJSONArrayJSONObject("titulares", (jsonOrigen, jsonDestino) -> jsonDestino.setKeysJSONObject(getCamposMinimos(jsonOrigen)));
			
			JSONArrayBean jsonTransformadoProductos = jsonFormulario.getJSONArrayFromJSONArrayJSONObject("productos", (jsonOrigen, jsonDestino) -> jsonDestino.setKeysJSONObject(getProductosServicios(jsonOrigen)));
			
			JSONObjectBean jsonNuevo =  FeicFactory.getFormularioIndividual(jsonTransformadoTitulares, jsonTransformadoProductos, null);
		
			return jsonNuevo;
		}

	/**
	 * Builds the minimum fields for one holder. Place, client, representative and economic data
	 * are each rebuilt by their own builder, with client and representative sharing
	 * getDatosPersonales.
	 */
	private JSONObjectBean getCamposMinimos(JSONObjectBean titular) {
			
			String tipoActuacion = titular.getString("tipoActuacion");
			String calidadActua = titular.getString("calidadActua");
			JSONObjectBean lugar = titular.getJSONObjectFromJSONObject("lugar", (lugarOrigen, lugarDestino) -> lugarDestino.setKeysJSONObject(getLugar(lugarOrigen)));
			Date fecha = titular.getDate("fecha");
			JSONObjectBean cliente = titular.getJSONObjectFromJSONObject("cliente", (clienteOriginal, clienteDestino) -> clienteDestino.setKeysJSONObject(getDatosPersonales(clienteOriginal)));
			JSONObjectBean representante = titular.getJSONObjectFromJSONObject("representante", (representanteOriginal, representanteDestino) -> representanteDestino.setKeysJSONObject(getDatosPersonales(representanteOriginal)));
			JSONObjectBean infoEconomica = titular.getJSONObjectFromJSONObject("infoEconomica", (infoOrigen, infoDestino) -> infoDestino.setKeysJSONObject(getInformacionEconomica(infoOrigen)));
			// The factory takes economic information as a list, but the input carries one object,
			// so the list built here holds only that object.
			JSONArrayBean infoEconomicaInicial = new JSONArrayBean(); 
			infoEconomicaInicial.addJSONObject(infoEconomica);
			
			JSONObjectBean json =  FeicFactory.getCamposMinimos(tipoActuacion, calidadActua, lugar, fecha, cliente, representante, infoEconomicaInicial);
			return json;
		}
		

	/**
	 * Called once per entry of a product's "otrosFirmantes". The signer's person data goes through
	 * the same getDatosPersonales as clients, and the third factory argument is always null.
	 */
	private JSONObjectBean getCamposMinimosFirmante(JSONObjectBean object) {
		
			JSONObjectBean lugarFirmante = object.getJSONObjectFromJSONObject("lugar", (lugarOriginal, lugarDestino) -> lugarDestino.setKeysJSONObject(getLugar(lugarOriginal)));
			Date fecha = object.getDate("fecha");
			JSONObjectBean datosFirmante = object.getJSONObjectFromJSONObject("firmante", (datoFirmanteOrigen, datoFirmanteDestino) -> datoFirmanteDestino.setKeysJSONObject(getDatosPersonales(datoFirmanteOrigen)));
			
			JSONObjectBean json =  FeicFactory.getCamposMinimosFirmante(lugarFirmante, fecha, null, datosFirmante) ;
			return json;
		}
		

	/**
	 * Shared by every nested "lugar", "nacimiento" and "residencia" object, so any change to the
	 * place fields affects all of them at once.
	 */
	private JSONObjectBean getLugar(JSONObjectBean object) {
			
			
			String pais = object.getString("pais");
			String departamento = object.getString("departamento");
			String municipio = object.getString("municipio");
			JSONObjectBean json =  FeicFactory.getLugar(pais, departamento, municipio);
			return json;
		}
		
	/**
	 * Rebuilds person data for clients, representatives, signers and beneficiaries alike.
	 */
	private JSONObjectBean getDatosPersonales(JSONObjectBean object) {
		
		
			JSONObjectBean json = null;
			
			String primerApellido = object.getString("primerApellido");
			String segundoApellido = object.getString("segundoApellido");
			String apellidoCasada = object.getString("apellidoCasada");
			String primerNombre = object.getString("primerNombre");
			String segundoNombre = object.getString("segundoNombre");
			String otrosNombres = object.getString("otrosNombres");
			Date fechaNacimiento = object.getDate("fechaNacimiento");
			JSONArrayBean nacionalidades = object.getJSONArray("nacionalidades");
			JSONObjectBean nacimiento = object.getJSONObjectFromJSONObject("nacimiento", (lugarOrigen, lugarDestino) ->  lugarDestino.setKeysJSONObject(getLugar(lugarOrigen)));
			
			String condicionMigratoria = object.getString("condicionMigratoria");
			String otraCondicionMigratoria = object.getString("otraCondicionMigratoria");
			String sexo = object.getString("sexo");
			String estadocivil = object.getString("estadoCivil");
			
			String profesionOficio = object.getString("profesionOficio");
			String tipoDocumentoIdentificacion = object.getString("tipoDocumentoIdentificacion");
			String numeroDocumentoIdentificacion = object.getString("numeroDocumentoIdentificacion");
			String emisionPasaporte = object.getString("emisionPasaporte");
			String nit = object.getString("nit");
			JSONArrayBean telefonos = object.getJSONArray("telefonos");
			String email = object.getString("email");
			String direccionResidencia = object.getString("direccionResidencia");
			JSONObjectBean residencia = object.getJSONObjectFromJSONObject("residencia", (lugarOrigen, lugarDestino) ->  lugarDestino.setKeysJSONObject(getLugar(lugarOrigen)));
			String pep = object.getString("pep");
			JSONObjectBean datosPep = object.getJSONObjectFromJSONObject("datosPep", (datoPepOrigen, datoPepDestino) -> datoPepDestino.setKeysJSONObject(getDatosPep(datoPepOrigen)));
			String parienteAsociadoPep = object.getString("parienteAsociadoPep");
			// The same "datosParienteAsociadoPep" array is read twice. This pass keeps entries
			// with a non-null "parentesco", and the next keeps entries with a non-null
			// "motivoAsociacion". An entry carrying both keys lands in both lists; one with
			// neither is dropped.
			JSONArrayBean datosParientePep = object.getJSONArrayFromJSONArrayJSONObject("datosParienteAsociadoPep", datosPepOrigen -> {
							String tipoPep = datosPepOrigen.getString("parentesco");
							return tipoPep != null;
							} , (datoPepOrigen, datoPepDestino) -> datoPepDestino.setKeysJSONObject(getParentescosPepModificados(datoPepOrigen)));
			JSONArrayBean datosAsociadoPep = object.getJSONArrayFromJSONArrayJSONObject("datosParienteAsociadoPep", datosPepOrigen -> {
							String tipoPep = datosPepOrigen.getString("motivoAsociacion");
							return tipoPep != null;
							} , (datoPepOrigen, datoPepDestino) -> datoPepDestino.setKeysJSONObject(getAsociadosPepModificados(datoPepOrigen)));
			String cpe = object.getString("cpe");
			
			// A missing "parienteAsociadoPep" counts as false, and only the exact text "S" counts
			// as true.
			boolean isParienteAsociadoPep = (parienteAsociadoPep != null) ? parienteAsociadoPep.equals("S") : false;
			
			// Each flag needs both the combined input flag and at least one matching entry.
			// Example: the flag is "S" and the array holds one entry with only "parentesco". That
			// gives parientePep "S" and asociadoPep "N". With the flag "N", both are "N" whatever
			// the array holds.
			String parientePep = isParienteAsociadoPep && !(datosParientePep.isEmpty()) ? "S" : "N";
			String asociadoPep = isParienteAsociadoPep && !(datosAsociadoPep.isEmpty()) ? "S" : "N";
			
			// The factory expects PEP data as a list, so the single "datosPep" object is wrapped
			// in a one-element array.
			JSONArrayBean datosPepArray = new JSONArrayBean();
			datosPepArray.addJSONObject(datosPep);
			
			// The argument between residencia and pep is always null, so the input never fills it.
			json =  FeicFactory.getDatosPersonalesCpe(primerApellido, segundoApellido, apellidoCasada, primerNombre, segundoNombre, otrosNombres, fechaNacimiento, nacionalidades, nacimiento, condicionMigratoria, otraCondicionMigratoria, sexo, estadocivil, profesionOficio, tipoDocumentoIdentificacion, numeroDocumentoIdentificacion, emisionPasaporte, nit, telefonos, email, direccionResidencia, residencia, null, pep, datosPepArray, parientePep, datosParientePep, asociadoPep, datosAsociadoPep, cpe);
			
			// The derived flags are written again after the factory call, replacing whatever it
			// stored under those keys. This happens only when the result has content, so an empty
			// result stays empty.
			if(!(json.isEmpty())) {
				json.setString("parientePep", parientePep);
				json.setString("asociadoPep", asociadoPep);
			}
			

			return json;
		}
		

	/**
	 * The input holds a single "origenRiqueza" string, while the factory takes a list. It is
	 * therefore wrapped in a one-element array before the call.
	 */
	private JSONObjectBean getDatosPep(JSONObjectBean object) {
			
			JSONObjectBean json = null;
			
			String entidad = object.getString("entidad");
			String puestoDesempenia = object.getString("puestoDesempenia");
			String paisEntidad = object.getString("paisEntidad");
			String origenRiqueza = object.getString("origenRiqueza");
			String otroOrigenRiqueza = object.getString("otroOrigenRiqueza");
			
			JSONArrayBean origenRiquezaArray = new JSONArrayBean();
			origenRiquezaArray.addString(origenRiqueza);
			
			json =  FeicFactory.getDatosPep(entidad, puestoDesempenia, paisEntidad, origenRiquezaArray, otroOrigenRiqueza);
			return json;
		}
	
	/**
	 * Mapper for entries that have a "parentesco". It differs from getAsociadosPepModificados only
	 * in its first two fields; both build the name, sex and entity part through the same
	 * getComplementoParienteAsociadoPEP.
	 */
	private JSONObjectBean getParentescosPepModificados(JSONObjectBean object) {
		
			
			JSONObjectBean json = null;
			
			String parentesco = object.getString("parentesco");
			String otroParentesco = object.getString("otroParentesco");
			String primerNombre = object.getString("primerNombre");
			String segundoNombre = object.getString("segundoNombre");
			String otrosNombres = object.getString("otrosNombres");
			String primerApellido = object.getString("primerApellido");
			String segundoApellido = object.getString("segundoApellido");
			String apellidoCasada = object.getString("apellidoCasada");
			String sexo = object.getString("sexo");
			String condicion = object.getString("condicion");
			String entidad = object.getString("entidad");
			String puestoDesempenia = object.getString("puestoDesempenia");
			String paisEntidad = object.getString("paisEntidad");
			
			JSONObjectBean complemento = FeicFactory.getComplementoParienteAsociadoPEP(primerNombre, segundoNombre, otrosNombres, primerApellido, segundoApellido, apellidoCasada, sexo, condicion, entidad, puestoDesempenia, paisEntidad);
			
			json =  FeicFactory.getParientePep(parentesco, otroParentesco, complemento);
			
			return json;
		}
	
	/**
	 * Mapper for entries that have a "motivoAsociacion". The associate's own fields are read from
	 * the same keys the relative mapper uses.
	 */
	private JSONObjectBean getAsociadosPepModificados(JSONObjectBean object) {
			
			JSONObjectBean json = null;
			
			String motivo = object.getString("motivoAsociacion");
			String otroMotivo = object.getString("otroMotivoAsociacion");
			String primerNombre = object.getString("primerNombre");
			String segundoNombre = object.getString("segundoNombre");
			String otrosNombres = object.getString("otrosNombres");
			String primerApellido = object.getString("primerApellido");
			String segundoApellido = object.getString("segundoApellido");
			String apellidoCasada = object.getString("apellidoCasada");
			String sexo = object.getString("sexo");
			String condicion = object.getString("condicion");
			String entidad = object.getString("entidad");
			String puestoDesempenia = object.getString("puestoDesempenia");
			String paisEntidad = object.getString("paisEntidad");
			
			JSONObjectBean complemento = FeicFactory.getComplementoParienteAsociadoPEP(primerNombre, segundoNombre, otrosNombres, primerApellido, segundoApellido, apellidoCasada, sexo, condicion, entidad, puestoDesempenia, paisEntidad);
			
			json =  FeicFactory.getAsociadoPep(motivo, otroMotivo, complemento);
			
			return json;
		}

	/**
	 * The only public builder besides getJson, so it can also be called on its own with an
	 * economic-information object.
	 */
	public JSONObjectBean getInformacionEconomica(JSONObjectBean data) {
			
			JSONObjectBean json = null;
			
			BigDecimal montoIngresos = data.getBigDecimal("montoIngresos");
			JSONArrayBean negocioPropio = data.getJSONArray("negocioPropio");
			JSONArrayBean relacionDependencia = data.getJSONArray("relacionDependencia");
			JSONArrayBean otroIngreso = data.getJSONArray("otrosIngresos");
			String proposito = data.getString("propositoRC");
			
			// The single "montoIngresos" amount becomes a one-element list with the currency fixed
			// to "GTQ", whatever currency the input meant. For example, 1500.00 gives
			// [{"moneda":"GTQ","monto":1500.00}].
			JSONArrayBean montosIngresosJson = new JSONArrayBean();
			JSONObjectBean montoIngresoJson = new JSONObjectBean();
			montoIngresoJson.setString("moneda", "GTQ");
			montoIngresoJson.setBigDecimal("monto", montoIngresos);
			montosIngresosJson.addJSONObject(montoIngresoJson);
			
			// The first, second, fourth and fifth arguments are always null, so only the income
			// list, the three income arrays and "propositoRC" come from the input.
			json =  FeicFactory.getInformacionEconomicaCliente(null, null, montosIngresosJson , null, null, negocioPropio, relacionDependencia, otroIngreso, proposito);
			// "establecimientoInformacion" is set to "I" only when the factory returned content,
			// so an empty result is not given a lone key.
			if(!json.isEmpty()) json.setString("establecimientoInformacion", "I");
			
			return json;
		}
		

	/**
	 * Rebuilds one product. Signers come from "otrosFirmantes" through getCamposMinimosFirmante,
	 * and beneficiaries from "beneficiarios" through getBeneficiarioIndividual.
	 */
	private JSONObjectBean getProductosServicios(JSONObjectBean object) {
		
			JSONObjectBean lugarProducto = object.getJSONObjectFromJSONObject("lugar", (lugarOrigen, lugarDestino) -> lugarDestino.setKeysJSONObject(getLugar(lugarOrigen)));
			Date fecha = object.getDate("fecha");
			String tipo = object.getString("tipo");
			String nombre = object.getString("nombre");
			String descripcion = object.getString("descripcion");
			String identificador = object.getString("identificador");
			String moneda = object.getString("moneda");
			BigDecimal valor = object.getBigDecimal("valor");
			String nombreContrata = object.getString("nombreContrata");
			JSONArrayBean firmantes = object.getJSONArrayFromJSONArrayJSONObject("otrosFirmantes", (firmanteOrigen, firmanteDestino) ->  firmanteDestino.setKeysJSONObject(getCamposMinimosFirmante(firmanteOrigen)));
			JSONArrayBean beneficiariosIndividuales = object.getJSONArrayFromJSONArrayJSONObject("beneficiarios", (beneficiarioOrigen, beneficiarioDestino) ->  beneficiarioDestino.setKeysJSONObject(getBeneficiarioIndividual(beneficiarioOrigen)));
			
			// Name and description are joined into one field with a space. A missing part is
			// left out: nombre "Seguro" with no description gives "Seguro".
			String nombreDescripcion = (nombre == null) ? descripcion : (descripcion == null) ? nombre : nombre + " " + descripcion;
			
			// "S" when at least one beneficiary was built, and "N" when the array is missing or
			// empty. For example, two beneficiaries give "S", and none give "N".
			String reclamoAseguradora = (beneficiariosIndividuales != null && !beneficiariosIndividuales.isEmpty()) ? "S" : "N";
			
			// The last four factory arguments are always null, so those parts of the product are
			// never filled from the input.
			JSONObjectBean json =  FeicFactory.getProductoServicio(lugarProducto, fecha, tipo, nombreDescripcion, identificador, nombreContrata, moneda, valor, firmantes, reclamoAseguradora, beneficiariosIndividuales, null, null, null, null);
			
			return json;
		}

	/**
	 * Every beneficiary is built with the fixed code "PI" and four trailing null arguments. Only
	 * the place, the date and the client's person data come from the input.
	 */
	private JSONObjectBean getBeneficiarioIndividual(JSONObjectBean object) {
		
			Date fecha = object.getDate("fecha");
			JSONObjectBean lugar = object.getJSONObjectFromJSONObject("lugar", (lugarOrigen, lugarDestino) -> lugarDestino.setKeysJSONObject(getLugar(lugarOrigen)));
			JSONObjectBean cliente = object.getJSONObjectFromJSONObject("cliente", (datosOrigen, datosDestino) -> datosDestino.setKeysJSONObject(getDatosPersonales(datosOrigen)));
			
			JSONObjectBean json =  FeicGeneralFactory.getBeneficiarioFeicIndividual("PI", lugar, fecha, cliente, null, null, null, null);
			
			return json;
		}
}
