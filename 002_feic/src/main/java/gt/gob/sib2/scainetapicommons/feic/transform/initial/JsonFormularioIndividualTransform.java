/*
 * Rebuilds an individual-client form, given as JSON text, into the structure built by FeicFactory.
 * The text is parsed once, and the "titulares", "productos" and "beneficiarios" arrays are each
 * rebuilt element by element, then passed together to FeicFactory.getFormularioIndividual. Every
 * builder reads its fields by key from a source bean and hands them to a FeicFactory or
 * FeicGeneralFactory method. Nested objects and arrays are rebuilt through the same (source,
 * destination) lambda, where the destination bean receives the keys of the rebuilt object. Along
 * the way some inputs are normalized: PEP data becomes an array, single amounts become GTQ lists,
 * and "other income" entries are tagged and merged.
 */
package gt.gob.sib2.scainetapicommons.feic.transform.initial;

import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicGeneralFactory;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONFactory;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The class keeps no fields, so calls share no state. The public getComplementoParienteAsociadoPep
 * and getInformacionEconomica can also be used alone on a sub-object of the matching shape.
 */
public class JsonFormularioIndividualTransform {

    /**
     * The three top-level arrays are rebuilt independently of one another. Top-level beneficiaries
     * go through getBeneficiarios, the same builder used for the beneficiaries nested inside each
     * product, so both come out with one shape.
     */
    public JSONObjectBean getJson(String json){
        JSONObjectBean jsonFormulario = new JSONObjectBean(json);
        JSONArrayBean jsonTransformadoTitulares = jsonFormulario.getJSONArrayFromJSONArrayJSONObject("titulares",
                (jsonOrigen, jsonDestino) -> jsonDestino.setKeysJSONObject(getCamposMinimos(jsonOrigen)));
        JSONArrayBean jsonTransformadoProductos = jsonFormulario.getJSONArrayFromJSONArrayJSONObject("productos",
                (jsonOrigen, jsonDestino) -> jsonDestino.setKeysJSONObject(getProductosServicios(jsonOrigen)));
        JSONArrayBean jsonTransformadoBeneficiarios = jsonFormulario.getJSONArrayFromJSONArrayJSONObject("beneficiarios",
                (jsonOrigen, jsonDestino) -> jsonDestino.setKeysJSONObject(getBeneficiarios(jsonOrigen)));

        // Arguments are positional: holders, then products, then beneficiaries. Swapping them
        // would put each array under the wrong part of the form.
        JSONObjectBean jsonNuevo = FeicFactory.getFormularioIndividual(jsonTransformadoTitulares, jsonTransformadoProductos, jsonTransformadoBeneficiarios);

        return jsonNuevo;
    }


    /**
     * Builds the minimum fields for one holder. "cliente" and "representante" both pass through
     * getDatosPersonales, so they share one personal-data shape. Each "infoEconomica" element
     * passes through getInformacionEconomica.
     */
    private JSONObjectBean getCamposMinimos(JSONObjectBean titular ){
        String tipoActuacion = titular.getString("tipoActuacion");
        String calidadActua = titular.getString("calidadActua");
        JSONObjectBean lugar = titular.getJSONObjectFromJSONObject("lugar",
                (lugarOrigen, lugarDestino) -> lugarDestino.setKeysJSONObject(getLugar(lugarOrigen)));
        Date fecha = titular.getDate("fecha");
        JSONObjectBean cliente = titular.getJSONObjectFromJSONObject("cliente",
                (clienteOriginal, clienteDestino) -> clienteDestino.setKeysJSONObject(getDatosPersonales(clienteOriginal)));
        JSONObjectBean representante = titular.getJSONObjectFromJSONObject("representante",
                (representanteOriginal, representanteDestino) -> representanteDestino.setKeysJSONObject(getDatosPersonales(representanteOriginal)));

        JSONArrayBean infoEconomica = titular.getJSONArrayFromJSONArrayJSONObject("infoEconomica",
                (infoOrigen, infoDestino) -> infoDestino.setKeysJSONObject(getInformacionEconomica(infoOrigen)));

        JSONObjectBean json = FeicFactory.getCamposMinimos(tipoActuacion, calidadActua,
                lugar,fecha, cliente, representante, infoEconomica);
        return json;
    }

    /**
     * Variant of getCamposMinimos for an extra signer of a product. It reads "relacion" and a
     * "firmante" person, and has no client, representative or economic info.
     */
    private JSONObjectBean getCamposMinimosFirmante(JSONObjectBean object){
        JSONObjectBean lugarFirmante = object.getJSONObjectFromJSONObject("lugar",
                (lugarOriginal, lugarDestino) -> lugarDestino.setKeysJSONObject(getLugar(lugarOriginal)));
        Date fecha = object.getDate("fecha");
        String relacion = object.getString("relacion");
        JSONObjectBean datosFirmante = object.getJSONObjectFromJSONObject("firmante",
                (datoFirmanteOrigen, datoFirmanteDestino) -> datoFirmanteDestino.setKeysJSONObject(getDatosPersonales(datoFirmanteOrigen)));

        JSONObjectBean json = FeicFactory.getCamposMinimosFirmante(lugarFirmante, fecha, relacion, datosFirmante);
        return json;
    }

    /**
     * Shared place builder made of country, department and municipality. Every "lugar",
     * "nacimiento" and "residencia" sub-object in this class is rebuilt through it.
     */
    private JSONObjectBean getLugar(JSONObjectBean object){
        String pais = object.getString("pais");
        String departamento = object.getString("departamento");
        String municipio = object.getString("municipio");

        JSONObjectBean json = FeicFactory.getLugar(pais, departamento, municipio);
        return json;
    }

    /**
     * Rebuilds one person's full personal data, used for the client, the representative, signers
     * and individual beneficiaries. Nested places and PEP-related lists are rebuilt by their own
     * builders before being passed on.
     */
    private JSONObjectBean getDatosPersonales(JSONObjectBean object){
        String primerNombre = object.getString("primerNombre");
        String segundoNombre = object.getString("segundoNombre");
        String otrosNombres = object.getString("otrosNombres");
        String primerApellido = object.getString("primerApellido");
        String segundoApellido = object.getString("segundoApellido");
        String apellidoCasada = object.getString("apellidoCasada");
        Date fechaNacimiento = object.getDate("fechaNacimiento");
        // Nationalities, and the phones read further down, are passed on as read, with no
        // per-element rebuild.
        JSONArrayBean nacionalidades = object.getJSONArray("nacionalidades");
        JSONObjectBean nacimiento = object.getJSONObjectFromJSONObject("nacimiento",
                (lugarOrigen, lugarDestino) -> lugarDestino.setKeysJSONObject(getLugar(lugarOrigen)));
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
        JSONObjectBean residencia = object.getJSONObjectFromJSONObject("residencia",
                (lugarOrigen, lugarDestino) -> lugarDestino.setKeysJSONObject(getLugar(lugarOrigen)));
        BigInteger zona = object.getBigInteger("zona");
        String pep = object.getString("pep");
        // Normalizes "datosPep" to an array. A single object becomes a one-element array, an array
        // is rebuilt element by element, and any other value or a missing key leaves the empty
        // array. For example, {"datosPep": {"entidad": "X"}} gives [ {rebuilt entity X} ].
        JSONArrayBean datosPepArray = new JSONArrayBean();
        if (object.isJSONObject("datosPep")) {
            JSONObjectBean datosPep = object.getJSONObjectFromJSONObject("datosPep",
                    (datoPepOrigen, datoPepDestino) -> datoPepDestino.setKeysJSONObject(getDatosPep(datoPepOrigen)));
            datosPepArray.addJSONObject(datosPep);
        }else if(object.isJSONArray("datosPep")){
            JSONArrayBean datosPep = object.getJSONArrayFromJSONArrayJSONObject("datosPep",
                    (datoPepOrigen, datoPepDestino) -> datoPepDestino.setKeysJSONObject(getDatosPep(datoPepOrigen)));
            datosPepArray = datosPep;
        }

        String parientePep = object.getString("parientePep");
        // Each relative entry goes through getParentescosPep, and each associate entry below goes
        // through getAsociadosPep. Both nest the same complementoPAPEP person data.
        JSONArrayBean datosParientePep = object.getJSONArrayFromJSONArrayJSONObject("datosParientePep",
                (datosOrigen, datosDestino) -> datosDestino.setKeysJSONObject(getParentescosPep(datosOrigen)));
        String asociadoPep = object.getString("asociadoPep");
        JSONArrayBean datosAsociadoPep = object.getJSONArrayFromJSONArrayJSONObject("datosAsociadoPep",
                (datosOrigen, datosDestino) -> datosDestino.setKeysJSONObject(getAsociadosPep(datosOrigen)));
        String cpe = object.getString("cpe");

        // The factory takes surnames before given names, which is not the order the fields are
        // read in. Any change here must keep this positional order in step with the factory
        // signature.
        JSONObjectBean json = FeicFactory.getDatosPersonalesCpe(primerApellido, segundoApellido, apellidoCasada, primerNombre,
                segundoNombre, otrosNombres, fechaNacimiento, nacionalidades, nacimiento, condicionMigratoria,
                otraCondicionMigratoria, sexo, estadocivil, profesionOficio, tipoDocumentoIdentificacion,
                numeroDocumentoIdentificacion, emisionPasaporte, nit, telefonos, email, direccionResidencia, residencia,
                zona, pep, datosPepArray, parientePep, datosParientePep, asociadoPep, datosAsociadoPep, cpe);
        return json;
    }

    /**
     * PEP position data. "origenRiqueza" is passed on as read.
     */
    private JSONObjectBean getDatosPep(JSONObjectBean object){
        String entidad = object.getString("entidad");
        String puestoDesempenia = object.getString("puestoDesempenia");
        String paisEntidad = object.getString("paisEntidad");
        JSONArrayBean origenRiqueza = object.getJSONArray("origenRiqueza");
        String otroOrigenRiqueza = object.getString("otroOrigenRiqueza");

        JSONObjectBean json = FeicFactory.getDatosPep(entidad, puestoDesempenia, paisEntidad, origenRiqueza, otroOrigenRiqueza);
        return json;
    }

    /**
     * A PEP relative is the kinship code, its free-text alternative and the person data from
     * "complementoPAPEP".
     */
    private JSONObjectBean getParentescosPep(JSONObjectBean object){
        String parentesco = object.getString("parentesco");
        String otroParentesco = object.getString("otroParentesco");
        JSONObjectBean complementoPAPEP = object.getJSONObjectFromJSONObject("complementoPAPEP",
                (datosOrigen, datosDestino) -> datosDestino.setKeysJSONObject(getComplementoParienteAsociadoPep(datosOrigen)));

        JSONObjectBean json = FeicFactory.getParientePep(parentesco, otroParentesco, complementoPAPEP);
        return json;
    }

    /**
     * Like getParentescosPep, but for associates. It reads "motivoAsociacion" and
     * "otroMotivoAsociacion" and passes them as the reason fields.
     */
    private JSONObjectBean getAsociadosPep(JSONObjectBean object){
        String motivo = object.getString("motivoAsociacion");
        String otroMotivo = object.getString("otroMotivoAsociacion");
        JSONObjectBean complementoPAPEP = object.getJSONObjectFromJSONObject("complementoPAPEP",
                (datosOrigen, datosDestino) -> datosDestino.setKeysJSONObject(getComplementoParienteAsociadoPep(datosOrigen)));

        JSONObjectBean json = FeicFactory.getAsociadoPep(motivo, otroMotivo, complementoPAPEP);
        return json;
    }

    /**
     * Person data shared by PEP relatives and associates. All eleven fields are plain strings read
     * by key and passed to the factory in the order read.
     */
    public JSONObjectBean getComplementoParienteAsociadoPep(JSONObjectBean object){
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

        JSONObjectBean complemento = FeicFactory.getComplementoParienteAsociadoPEP(primerNombre, segundoNombre, otrosNombres, primerApellido,
                segundoApellido, apellidoCasada, sexo, condicion, entidad, puestoDesempenia, paisEntidad);
        return complemento;
    }

    /**
     * Rebuilds one economic-information entry. The input keys "actividadEconomicaRTU" and
     * "propositoRC" feed the activity and purpose arguments.
     */
    public JSONObjectBean getInformacionEconomica(JSONObjectBean data){
        String establecimientoInformacion = data.getString("establecimientoInformacion");
        Date fecha = data.getDate("fecha");
        String actividadEconomica = data.getString("actividadEconomicaRTU");

        JSONArrayBean negocioPropio = data.getJSONArrayFromJSONArrayJSONObject("negocioPropio",
                        (datoOrigen, datoDestino) -> datoDestino.setKeysJSONObject(getNegocioPropio(datoOrigen)));

        JSONArrayBean relacionDependencia = data.getJSONArrayFromJSONArrayJSONObject("relacionDependencia",
                (datoOrigen, datoDestino) -> datoDestino.setKeysJSONObject(getRelacionDependencia(datoOrigen)));

        // Each entry first passes through getOtrosIngresos, so an entry with no type already
        // carries type "O" by the time the merge loop below runs.
        JSONArrayBean otroIngreso = data.getJSONArrayFromJSONArrayJSONObject("otrosIngresos",
                (datoOrigen, datoDestino) -> datoDestino.setKeysJSONObject(getOtrosIngresos(datoOrigen)));

        String proposito = data.getString("propositoRC");

        JSONArrayBean montosIngresosJson = new JSONArrayBean();
        // A scalar "montoIngresos" takes precedence over a "montosIngresos" array. For example,
        // montoIngresos 1500.00 becomes [{"moneda":"GTQ","monto":1500.00}]. If neither key holds
        // the expected type, the result is an empty array.
        if(data.isBigDecimal("montoIngresos")){
            BigDecimal montoIngresos = data.getBigDecimal("montoIngresos");
            JSONObjectBean montoIngresoJson = new JSONObjectBean();
            montoIngresoJson.setString("moneda","GTQ");
            montoIngresoJson.setBigDecimal("monto",montoIngresos);
            montosIngresosJson.addJSONObject(montoIngresoJson);
        }else if(data.isJSONArray("montosIngresos")){
            // The array form is passed on as read, with no currency added or checked.
            montosIngresosJson = data.getJSONArray("montosIngresos");
        }

        JSONArrayBean montosEgresosJson = new JSONArrayBean();
        // Expenses follow the same rule: a scalar "montoEgresos" wins and is wrapped in GTQ,
        // otherwise a "montosEgresos" array is used, otherwise the result is empty.
        if(data.isBigDecimal("montoEgresos")){
            BigDecimal montoEgresos = data.getBigDecimal("montoEgresos");
            JSONObjectBean montoEgresoJson = new JSONObjectBean();
            montoEgresoJson.setString("moneda","GTQ");
            montoEgresoJson.setBigDecimal("monto",montoEgresos);
            montosEgresosJson.addJSONObject(montoEgresoJson);         
        }else if(data.isJSONArray("montosEgresos")){
            montosEgresosJson = data.getJSONArray("montosEgresos");
        }
                
        // Merge all "O" (other) income entries into a single entry with comma-joined descriptions
        List<JSONObjectBean> jsonOtroIngreso = otroIngreso.getListJSONObject();
        // Holds the joined description. It stays null until an "O" entry with a non-null
        // description is found.
        String descripcionOtrosIngresos = null;
        int k = 0;
        // Set for any "O" entry, even one with no description. The merged entry depends on this
        // flag, not on k.
        boolean hayOtro = false;
        // Collects the output entries: non-"O" entries in their input order, then at most one
        // merged "O" entry.
        List<JSONObjectBean> jsonOtroTipoIntreso = new ArrayList<>();
        
        // Trace with input [{"O","Rentas"}, {other type}, {no type,"Remesas"}]. The third entry
        // was already tagged "O" by getOtrosIngresos. The loop keeps the other-type entry, builds
        // the text "Rentas, Remesas", and the merged "O" entry is appended last.
        for(int i=0;i<jsonOtroIngreso.size();i++){
            JSONObjectBean item = jsonOtroIngreso.get(i);
            String jsonTipo = item.getString("tipoOtrasFuentesIngresos");
            if(jsonTipo != null && jsonTipo.equals("O")){
                hayOtro = true;
                String jsonDescripcion = item.getString("otrasFuentesIngreso");
                // An "O" entry without a description still counts toward hayOtro but adds no text,
                // and k is not incremented.
                if(jsonDescripcion == null){
                    continue;
                }
                // k counts the "O" entries with a description seen so far. The first one sets the
                // text with no separator, and each later one appends ", " and its description.
                if(k == 0){
                    descripcionOtrosIngresos = jsonDescripcion;                                
                }else{
                    descripcionOtrosIngresos = descripcionOtrosIngresos + ", " + jsonDescripcion;
                }                
                k++;
            }else{
                // Entries of any other type, or with a non-"O" type string, are kept whole and are
                // not merged.
                jsonOtroTipoIntreso.add(item);
            }
        }
        
        // The merged entry is appended when any "O" entry came in; without descriptions it has
        // none, so the required rule reports it. With no "O" entries the result holds just the
        // other types, and an empty input array gives an empty array.
        if(hayOtro){
            // The merged entry carries only the type and description keys. Any other keys from the
            // original "O" entries are dropped.
            JSONObjectBean jsonOtroTipo = new JSONObjectBean();
            jsonOtroTipo.setString("tipoOtrasFuentesIngresos","O");
            jsonOtroTipo.setString("otrasFuentesIngreso",descripcionOtrosIngresos);
            jsonOtroTipoIntreso.add(jsonOtroTipo);
        }   
        // The collected list is turned back into a JSON array for the factory.
        JSONArrayBean jsonFinalOtroIngreso =  JSONFactory.getJSONArray(jsonOtroTipoIntreso);

        // Amounts come before the activity and income sources in the factory's positional order.
        JSONObjectBean json = FeicFactory.getInformacionEconomicaCliente(establecimientoInformacion, fecha, montosIngresosJson, montosEgresosJson, actividadEconomica, negocioPropio
                , relacionDependencia, jsonFinalOtroIngreso, proposito);
        return json;
    }

    /**
     * An own-business entry is reduced to its trade name alone.
     */
    private JSONObjectBean getNegocioPropio(JSONObjectBean object){
        String nombreComercial = object.getString("nombreComercial");

        JSONObjectBean json = FeicFactory.getInformacionNegocioPropio(nombreComercial);
        return json;
    }

    /**
     * An employment entry is reduced to the employer name alone.
     */
    private JSONObjectBean getRelacionDependencia(JSONObjectBean object){
        String nombreEmpleador = object.getString("nombreEmpleador");

        JSONObjectBean json = FeicFactory.getInformacionRelacionDependencia(nombreEmpleador);
        return json;
    }

    /**
     * Defaults the income type. An entry with a null "tipoOtrasFuentesIngresos" is rebuilt as type
     * "O" with its description, which is what lets the merge in getInformacionEconomica pick it
     * up.
     */
    private JSONObjectBean getOtrosIngresos(JSONObjectBean object){
        String tipoOtrosIngresos = object.getString("tipoOtrasFuentesIngresos");
        String otrosIngresos = object.getString("otrasFuentesIngreso");

        if(tipoOtrosIngresos == null){
            JSONObjectBean json = FeicFactory.getInformacionOtrasFuentesIngresos("O",otrosIngresos);
            return json;
        }else{
            // A typed entry is returned as the source bean itself rather than a factory-built one,
            // so the destination receives whatever keys it holds.
            return object;
        }
    }

    /**
     * Rebuilds one product or service. It covers its place, amount, fund providers (individual and
     * legal), extra signers and its own beneficiaries.
     */
    private JSONObjectBean getProductosServicios(JSONObjectBean object){
        JSONObjectBean lugarProducto = object.getJSONObjectFromJSONObject("lugar",
                (lugarOrigen, lugarDestino) -> lugarDestino.setKeysJSONObject(getLugar(lugarOrigen)));
        Date fecha = object.getDate("fecha");
        String tipo = object.getString("tipo");
        String nombreDescripcion = object.getString("nombreDescripcion");
        String identificador = object.getString("identificador");
        String nombreContrata = object.getString("nombreContrata");
        String moneda = object.getString("moneda");
        BigDecimal valor = object.getBigDecimal("valor");
        String fondosPropios = object.getString("fondosPropios");
        String fondosTercero = object.getString("fondosTercero");

        // The input keys here are singular, "personaIndividualProveeFondos" and
        // "personaJuridicaProveeFondos", though each holds an array.
        JSONArrayBean personasIndividualesProveeFondos = object.getJSONArrayFromJSONArrayJSONObject("personaIndividualProveeFondos",
                (datoOrigen, datoDestino) -> datoDestino.setKeysJSONObject(getDatosPersonalesProveeFondos(datoOrigen)));
        JSONArrayBean personasJuridicasProveeFondos = object.getJSONArrayFromJSONArrayJSONObject("personaJuridicaProveeFondos",
                (datoOrigen, datoDestino) -> datoDestino.setKeysJSONObject(getJuridicaProveeFondos(datoOrigen)));

        // Extra signers come from "otrosFirmantes", and each is rebuilt by
        // getCamposMinimosFirmante.
        JSONArrayBean firmantes = object.getJSONArrayFromJSONArrayJSONObject("otrosFirmantes",
                (firmanteOrigen, firmanteDestino) -> firmanteDestino.setKeysJSONObject(getCamposMinimosFirmante(firmanteOrigen)));

        JSONArrayBean beneficiarios = object.getJSONArrayFromJSONArrayJSONObject("beneficiarios",
                    (beneficiarioOrigen, beneficiarioDestino) -> beneficiarioDestino.setKeysJSONObject(getBeneficiarios(beneficiarioOrigen)));

        String reclamoAseguradora = object.getString("reclamoAseguradora");
        // An explicit "reclamoAseguradora" is kept as given. Otherwise it becomes "S" when the
        // rebuilt beneficiaries array is non-null and non-empty, and stays null when that array is
        // null or empty. For example, no claim key and two beneficiaries gives "S".
        String reclamoAseguradoraJson = reclamoAseguradora!=null? reclamoAseguradora : (beneficiarios != null && beneficiarios.isEmpty().booleanValue() == false? "S": null);

        JSONObjectBean json = FeicFactory.getProductoServicio(lugarProducto, fecha, tipo, nombreDescripcion, identificador, nombreContrata, moneda,
                valor, firmantes,reclamoAseguradoraJson,beneficiarios,fondosPropios,fondosTercero,personasIndividualesProveeFondos,personasJuridicasProveeFondos);
        return json;
    }

    /**
     * A beneficiary can carry individual data ("datosBeneficiarioPI", through getDatosPersonales),
     * legal-entity data ("datosBeneficiarioPJ", through getJuridicaProveeFondos), or both. Each is
     * passed on independently, together with the client name and policy number.
     */
    private JSONObjectBean getBeneficiarios(JSONObjectBean object){

        String tipoBeneficiario = object.getString("tipoBeneficiario");
        JSONObjectBean lugar = object.getJSONObjectFromJSONObject("lugar",
                (lugarOrigen, lugarDestino) -> lugarDestino.setKeysJSONObject(getLugar(lugarOrigen)));
        Date fecha = object.getDate("fecha");
        JSONObjectBean datosBeneficiarioPI = object.getJSONObjectFromJSONObject("datosBeneficiarioPI",
                (datoOrigen, datoDestino) -> datoDestino.setKeysJSONObject(getDatosPersonales(datoOrigen)));
        String relacion = object.getString("relacion");
        JSONObjectBean datosBeneficiarioPJ = object.getJSONObjectFromJSONObject("datosBeneficiarioPJ",
                (datoOrigen, datoDestino) -> datoDestino.setKeysJSONObject(getJuridicaProveeFondos(datoOrigen)));
        String nombreCliente = object.getString("nombreCliente");
        String numeroPoliza = object.getString("numeroPoliza");

        JSONObjectBean json = FeicGeneralFactory.getBeneficiarioFeicIndividual(tipoBeneficiario,lugar,fecha,datosBeneficiarioPI,
                relacion,datosBeneficiarioPJ,nombreCliente,numeroPoliza);
        return json;
    }
    
    /**
     * A reduced personal-data builder for individuals who provide funds. It has no nationality,
     * migration status, phones, email or "cpe", and its result goes to FeicGeneralFactory instead
     * of FeicFactory.
     */
    private JSONObjectBean getDatosPersonalesProveeFondos(JSONObjectBean object){
        String primerNombre = object.getString("primerNombre");
        String segundoNombre = object.getString("segundoNombre");
        String otrosNombres = object.getString("otrosNombres");
        String primerApellido = object.getString("primerApellido");
        String segundoApellido = object.getString("segundoApellido");
        String apellidoCasada = object.getString("apellidoCasada");

        String tipoDocumentoIdentificacion = object.getString("tipoDocumentoIdentificacion");
        String numeroDocumentoIdentificacion = object.getString("numeroDocumentoIdentificacion");
        String emisionPasaporte = object.getString("emisionPasaporte");
        String nit = object.getString("nit");
        String sexo = object.getString("sexo");
        Date fechaNacimiento = object.getDate("fechaNacimiento");
        String direccionResidencia = object.getString("direccionResidencia");
        JSONObjectBean residencia = object.getJSONObjectFromJSONObject("residencia",
                (lugarOrigen, lugarDestino) -> lugarDestino.setKeysJSONObject(getLugar(lugarOrigen)));
        BigInteger zonaResidencia = object.getBigInteger("zona");
        String pep = object.getString("pep");
        // The same "datosPep" normalization as in getDatosPersonales: an object becomes a
        // one-element array, an array is rebuilt, and anything else gives an empty array.
        JSONArrayBean datosPepArray = new JSONArrayBean();
        if (object.isJSONObject("datosPep")) {
            JSONObjectBean datosPep = object.getJSONObjectFromJSONObject("datosPep",
                    (datoPepOrigen, datoPepDestino) -> datoPepDestino.setKeysJSONObject(getDatosPep(datoPepOrigen)));
            datosPepArray.addJSONObject(datosPep);
        } else if (object.isJSONArray("datosPep")) {
            JSONArrayBean datosPep = object.getJSONArrayFromJSONArrayJSONObject("datosPep",
                    (datoPepOrigen, datoPepDestino) -> datoPepDestino.setKeysJSONObject(getDatosPep(datoPepOrigen)));
            datosPepArray = datosPep;
        }

        String parientePep = object.getString("parientePep");
        JSONArrayBean datosParientePep = object.getJSONArrayFromJSONArrayJSONObject("datosParientePep",
                (datoParienteOrigen, datoParienteDestino) -> datoParienteDestino.setKeysJSONObject(getParentescosPep(datoParienteOrigen)));
        String asociadoPep = object.getString("asociadoPep");
        JSONArrayBean datosAsociadoPep = object.getJSONArrayFromJSONArrayJSONObject("datosAsociadoPep",
                (datoAsociadoOrigen, datoAsociadoDestino) -> datoAsociadoDestino.setKeysJSONObject(getAsociadosPep(datoAsociadoOrigen)));

        JSONObjectBean datosPersonalesNuevo = FeicGeneralFactory.getDatosPersonalesProveefondos(primerNombre,segundoNombre,otrosNombres,primerApellido,segundoApellido,apellidoCasada,
                tipoDocumentoIdentificacion,numeroDocumentoIdentificacion,emisionPasaporte,nit, sexo, fechaNacimiento, direccionResidencia,residencia,zonaResidencia,
                pep, datosPepArray, parientePep, datosParientePep, asociadoPep, datosAsociadoPep);
        return datosPersonalesNuevo;
    }
    
    /**
     * Legal entity built from its business name and the nested company data under
     * "datosPersonaJuridicaProveeFondos". It is used for fund providers and for legal-entity
     * beneficiaries alike.
     */
    private JSONObjectBean getJuridicaProveeFondos(JSONObjectBean object){

        String nombreRazonSocial = object.getString("nombreRazonSocial");
        JSONObjectBean datosPersonaJuridicaProveeFondos = object.getJSONObjectFromJSONObject("datosPersonaJuridicaProveeFondos",
                (datoEmpresaOrigen, datoEmpresaDestino) -> datoEmpresaDestino.setKeysJSONObject(getDatosEmpresa(datoEmpresaOrigen)));

        JSONObjectBean personaJuridicaNueva = FeicGeneralFactory.getJuridicaProveeFondos(nombreRazonSocial,
                datosPersonaJuridicaProveeFondos);
        return personaJuridicaNueva;
    }
    
    /**
     * Company data builder. The input key "paisJurisdiccionConstitucion" feeds paisConstitucion,
     * and "zona" is read as a BigInteger, as it is in the personal-data builders.
     */
    private JSONObjectBean getDatosEmpresa(JSONObjectBean object){

        String nombreComercial = object.getString("nombreComercial");
        String nit = object.getString("nit");
        String paisConstitucion = object.getString("paisJurisdiccionConstitucion");
        String numeroPatente = object.getString("numeroPatente");
        String folioPatente = object.getString("folioPatente");
        String libroPatente = object.getString("libroPatente");
        String direccion = object.getString("direccion");
        JSONObjectBean lugar = object.getJSONObjectFromJSONObject("lugar",
                (lugarOrigen, lugarDestino) -> lugarDestino.setKeysJSONObject(getLugar(lugarOrigen)));
        BigInteger zona = object.getBigInteger("zona");

        // The factory takes the country before the NIT, unlike the read order. Keep this
        // positional order if the signature changes.
        JSONObjectBean personaJuridicaNueva = FeicGeneralFactory.getDatosEmpresa(nombreComercial, paisConstitucion, nit, numeroPatente, folioPatente, libroPatente,
                direccion, lugar, zona);
        return personaJuridicaNueva;
    }
}
