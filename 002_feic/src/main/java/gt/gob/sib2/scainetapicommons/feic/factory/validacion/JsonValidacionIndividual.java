/*
 * Validates a JSON form describing individual customers and the products they contract, and
 * collects every rule violation into nested ErroresJson results instead of stopping at the first
 * one. The public validacion first checks that the text is a JSON object, then walks the titulares
 * and productos arrays. Each private get method checks one kind of sub-object and hands its nested
 * objects and arrays to further get methods, attaching their results as children under a
 * dictionary label and a field name. Rules are presence checks (some conditioned on flags derived
 * from sibling values), length limits, format checks for dates, NIT and email, and catalog
 * lookups. The catalog objects injected in the constructor are the only shared state: they are set
 * once and only read, and every method builds and returns its own fresh ErroresJson.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.validacion;

import gt.gob.sib2.scainetapicommons.feic.factory.entity.CondicionMigratoriaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.CondicionNacionalidadFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.DepartamentosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.EstablecimientoInformacionFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.EstadoCivilFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.ModificacionDocumentoFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.ModificacionEscrituraFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.MonedasFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.MotivoAsociacionPepFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.MunicipiosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.OrigenRiquezaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.PaisesFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.ParentescosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.PlazoNombramientoFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.PreguntaBooleanFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.PreguntaBooleanNaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.ProductoServicioPropiedadFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.ProductosServiciosUtilizacionFondosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.SexoFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TipoActuacionFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TipoEntidadPrincipalFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TipoEntidadSecundariaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposDocumentosIdentificacionFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposIngresosPropiosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposOtrasFuentesIngresoIndividualFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposPersonasBeneficiariosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposPersonasUtilizacionFondosFactory;
import gt.gob.sib2.scainetapiutil.json.ErroresJson;
import gt.gob.sib2.scainetapiutil.json.IValidacionRequerid;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

/**
 * Besides validacion, getInformacionEconomica is the only public method, so other code can
 * validate a single economic-information object on its own, using the same catalogs as the full
 * form.
 */
public class JsonValidacionIndividual {
    /**
     * Catalog lookups handed to ErroresJson.setValidExist, so a code-valued field is accepted only
     * if the matching catalog knows it. Several methods share one catalog; paisesFactory, for
     * example, checks place countries, passport issuing countries, PEP entity countries and
     * company incorporation jurisdictions.
     */
    private PaisesFactory paisesFactory;
    private DepartamentosFactory departamentosFactory;
    private MunicipiosFactory municipiosFactory;
    private TipoEntidadPrincipalFactory tipoEntidadPrincipalFactory;
    private TipoEntidadSecundariaFactory tipoEntidadSecundariaFactory;
    /**
     * Shared by the three PEP yes/no answers (pep, parientePep, asociadoPep) in both personal-data
     * validators; the cpe answer is checked against preguntaBooleanNaFactory instead.
     */
    private PreguntaBooleanFactory preguntaBooleanFactory;
    private CondicionMigratoriaFactory condicionMigratoriaFactory;
    private EstadoCivilFactory estadoCivilFactory;
    private SexoFactory sexoFactory;
    private OrigenRiquezaFactory origenRiquezaFactory;
    private TiposDocumentosIdentificacionFactory tiposDocumentosIdentificacionFactory;
    private ModificacionEscrituraFactory modificacionEscrituraFactory;
    private PlazoNombramientoFactory plazoNombramientoFactory;
    /**
     * Used only for the cpe field of getDatosPersonales, which is kept apart from the PEP yes/no
     * answers checked against preguntaBooleanFactory.
     */
    private PreguntaBooleanNaFactory preguntaBooleanNaFactory;
    private ModificacionDocumentoFactory modificacionDocumentoFactory;
    private ParentescosFactory parentescosFactory;
    private CondicionNacionalidadFactory condicionNacionalidadFactory;
    private MotivoAsociacionPepFactory motivoAsociacionPepFactory;
    private EstablecimientoInformacionFactory establecimientoInformacionFactory;
    private TiposIngresosPropiosFactory tiposIngresosPropiosFactory;
    private MonedasFactory monedasFactory;
    private ProductoServicioPropiedadFactory productoServicioPropiedadFactory;
    private ProductosServiciosUtilizacionFondosFactory productosServiciosUtilizacionFondosFactory;
    private TiposPersonasUtilizacionFondosFactory tiposPersonasUtilizacionFondosFactory;
    private TipoActuacionFactory tipoActuacionFactory;
    /**
     * Unlike the other catalogs this one is not passed to ErroresJson; getProductosServicios calls
     * its isExist directly inside a stream to flag beneficiary types that are not in the catalog.
     */
    private TiposPersonasBeneficiariosFactory tiposPersonasBeneficiariosFactory;
    private TiposOtrasFuentesIngresoIndividualFactory tiposOtrasFuentesIngresoIndividualFactory;

    /**
     * Stores each of the 27 catalog references as given, with no checks. Nothing writes these
     * fields after construction and each validation builds its own result objects, so successive
     * validacion calls on one instance do not affect each other through this class.
     */
    public JsonValidacionIndividual(PaisesFactory paisesFactory, DepartamentosFactory departamentosFactory, MunicipiosFactory municipiosFactory, TipoEntidadPrincipalFactory tipoEntidadPrincipalFactory, TipoEntidadSecundariaFactory tipoEntidadSecundariaFactory, PreguntaBooleanFactory preguntaBooleanFactory, CondicionMigratoriaFactory condicionMigratoriaFactory, EstadoCivilFactory estadoCivilFactory, SexoFactory sexoFactory, OrigenRiquezaFactory origenRiquezaFactory, TiposDocumentosIdentificacionFactory tiposDocumentosIdentificacionFactory, ModificacionEscrituraFactory modificacionEscrituraFactory, PlazoNombramientoFactory plazoNombramientoFactory, PreguntaBooleanNaFactory preguntaBooleanNaFactory, ModificacionDocumentoFactory modificacionDocumentoFactory, ParentescosFactory parentescosFactory, CondicionNacionalidadFactory condicionNacionalidadFactory, MotivoAsociacionPepFactory motivoAsociacionPepFactory, EstablecimientoInformacionFactory establecimientoInformacionFactory, TiposIngresosPropiosFactory tiposIngresosPropiosFactory, MonedasFactory monedasFactory, ProductoServicioPropiedadFactory productoServicioPropiedadFactory, ProductosServiciosUtilizacionFondosFactory productosServiciosUtilizacionFondosFactory, TiposPersonasUtilizacionFondosFactory tiposPersonasUtilizacionFondosFactory, TipoActuacionFactory tipoActuacionFactory, TiposPersonasBeneficiariosFactory tiposPersonasBeneficiariosFactory, TiposOtrasFuentesIngresoIndividualFactory tiposOtrasFuentesIngresoIndividualFactory) {
        this.paisesFactory = paisesFactory;
        this.departamentosFactory = departamentosFactory;
        this.municipiosFactory = municipiosFactory;
        this.tipoEntidadPrincipalFactory = tipoEntidadPrincipalFactory;
        this.tipoEntidadSecundariaFactory = tipoEntidadSecundariaFactory;
        this.preguntaBooleanFactory = preguntaBooleanFactory;
        this.condicionMigratoriaFactory = condicionMigratoriaFactory;
        this.estadoCivilFactory = estadoCivilFactory;
        this.sexoFactory = sexoFactory;
        this.origenRiquezaFactory = origenRiquezaFactory;
        this.tiposDocumentosIdentificacionFactory = tiposDocumentosIdentificacionFactory;
        this.modificacionEscrituraFactory = modificacionEscrituraFactory;
        this.plazoNombramientoFactory = plazoNombramientoFactory;
        this.preguntaBooleanNaFactory = preguntaBooleanNaFactory;
        this.modificacionDocumentoFactory = modificacionDocumentoFactory;
        this.parentescosFactory = parentescosFactory;
        this.condicionNacionalidadFactory = condicionNacionalidadFactory;
        this.motivoAsociacionPepFactory = motivoAsociacionPepFactory;
        this.establecimientoInformacionFactory = establecimientoInformacionFactory;
        this.tiposIngresosPropiosFactory = tiposIngresosPropiosFactory;
        this.monedasFactory = monedasFactory;
        this.productoServicioPropiedadFactory = productoServicioPropiedadFactory;
        this.productosServiciosUtilizacionFondosFactory = productosServiciosUtilizacionFondosFactory;
        this.tiposPersonasUtilizacionFondosFactory = tiposPersonasUtilizacionFondosFactory;
        this.tipoActuacionFactory = tipoActuacionFactory;
        this.tiposPersonasBeneficiariosFactory = tiposPersonasBeneficiariosFactory;
        this.tiposOtrasFuentesIngresoIndividualFactory = tiposOtrasFuentesIngresoIndividualFactory;
    }

    /**
     * Entry point that returns the root ErroresJson for the whole form. etiqueta and the fixed
     * label go to setValidJsonObject, whose result becomes the root. If that result is not OK it
     * is returned as is and no field rule runs. Otherwise both top-level arrays must be present,
     * and every titular and every producto is validated separately, each array's list of results
     * being attached as children under its own name.
     */
    public ErroresJson validacion(String etiqueta, String json) {
        JSONObjectBean jsonBean = new JSONObjectBean();
        // This bean only produces the initial structural result; the data walked below comes from
        // a second parse of the same json string.
        ErroresJson validaciones = jsonBean.setValidJsonObject("Diccionario formulario", etiqueta, json);

        // Field rules need a well-formed object, so they run only when the structural check
        // passed; on failure callers get only the structural errors.
        if (validaciones.isOK()) {
            // A fresh parse of the same text; the root result from the bean above stays the
            // container for all messages and children.
            final JSONObjectBean personaIndividualOriginal = new JSONObjectBean(json);
            final JSONArrayBean titulares = personaIndividualOriginal.getJSONArray("titulares");
            final JSONArrayBean productos = personaIndividualOriginal.getJSONArray("productos");

            // Presence of each top-level array is recorded on the root result itself, while the
            // per-element results collected next are attached as children under the same names.
            validaciones.isRequeridJSONArray("titulares", titulares, "Los titulares son requeridos");
            validaciones.isRequeridJSONArray("productos", productos, "Los productos son requeridos");

            // isValidJSONArray applies the given validator to the elements of the array and
            // returns a list of results; getTitular here and getProductosServicios below do the
            // per-element work.
            final List<ErroresJson> erroresTitulares = personaIndividualOriginal.isValidJSONArray("titulares", titularOrigen ->
                    this.getTitular(titularOrigen));
            final List<ErroresJson> erroresProductos = personaIndividualOriginal.isValidJSONArray("productos", productoOrigen ->
                    this.getProductosServicios(productoOrigen));

            // The first argument is the dictionary label each child group is reported under and
            // the second is the JSON field name, so errors in titulares and productos are kept in
            // separate groups.
            validaciones.addErroresChild("Diccionario campos mínimos", "titulares", erroresTitulares);
            validaciones.addErroresChild("Diccionario producto y/o servicio", "productos", erroresProductos);
        }

        return validaciones;
    }

    /**
     * Validates one holder entry: its action type, place and date of capture, then hands lugar to
     * getLugar, cliente and representante to getDatosPersonales, and the infoEconomica entries to
     * getInformacionEconomica, split by their establecimientoInformacion value. All checks run in
     * sequence and each adds its own message to validaciones; nothing returns early.
     */
    private ErroresJson getTitular(JSONObjectBean titular) {
        final ErroresJson validaciones = new ErroresJson();
        final String tipoActuacion = titular.getString("tipoActuacion");
        final String calidadActua = titular.getString("calidadActua");
        // The date key is read twice, typed and raw: the Date feeds isRequeridDate, while the
        // String feeds the exact-length-8 and yyyyMMdd format checks. Every method in this class
        // that handles a date uses the same pairing.
        final Date fecha = titular.getDate("fecha");
        final String fechaJson = titular.getString("fecha");
        final JSONObjectBean lugar = titular.getJSONObject("lugar");
        final JSONObjectBean cliente = titular.getJSONObject("cliente");
        final JSONObjectBean representante = titular.getJSONObject("representante");
        final JSONArrayBean informacionEconomica = titular.getJSONArray("infoEconomica");
        // True only when tipoActuacion is exactly "R"; null or any other code gives false. The
        // lambdas below capture it to make calidadActua and representante required and to
        // condition the nested validation of representante. Example: tipoActuacion "R" with no
        // representante adds the representante-required message, while any other value adds no
        // such message.
        final Boolean noActuaNombrePropio = tipoActuacion != null && tipoActuacion.equals("R");

        validaciones.isRequeridString("tipoActuacion", tipoActuacion, "El tipo de actuación es requerido");
        // The overload with a supplier makes the requirement conditional: calidadActua is required
        // only while noActuaNombrePropio is true, though its 100-character limit below is not
        // conditioned.
        validaciones.isRequeridString("calidadActua", () -> noActuaNombrePropio, calidadActua, "La descripción de la calidad con la que actúa es requerida");
        validaciones.isRequeridJSONObject("lugar", lugar, "El lugar donde se realiza la recopilación de la información es requerido");
        validaciones.isRequeridDate("fecha", fecha, "La fecha en que se elabora el JSON es requerida");
        validaciones.isRequeridJSONObject("cliente", cliente, "La información de datos personales del clientes es requerida");
        validaciones.isRequeridJSONObject("representante", () -> noActuaNombrePropio, representante, "La información de datos personales del representente es requerida");
        validaciones.isRequeridJSONArray("infoEconomica", informacionEconomica, "La información económica del cliente es requerida");

        // Length rules: tipoActuacion exactly 1 character, calidadActua at most 100, and the raw
        // date exactly 8 characters, matching the four-digit year plus two-digit month and day of
        // yyyyMMdd.
        validaciones.isEqualsLenghtString("tipoActuacion", tipoActuacion, 1, "El tipo de actuación debe tener una longitud igual a 1 caracter");
        validaciones.isMaxLenghtString("calidadActua", calidadActua, 100, "La descripción de la calidad con la que actúa no debe exceder los 100 caracteres");
        validaciones.isEqualsLenghtString("fecha", fechaJson, 8, "La fecha en que se elabora el JSON debe tener una longitud igual a 8 caracteres");

        // tipoActuacion must exist in tipoActuacionFactory; the date string is then checked
        // against the yyyyMMdd pattern.
        validaciones.setValidExist("tipoActuacion", tipoActuacion, this.tipoActuacionFactory, "El tipo de actuación no corresponde al catálogo correspondiente");
        validaciones.setValidDateJson("fecha", fechaJson, "El formato de fecha en el que se elaboró el JSON no corresponde con el formato correcto(yyyyMMdd)");

        // lugar and cliente are validated without a condition, so their nested rules apply to
        // every holder.
        ErroresJson erroresLugar = titular.isValidJSONObject("lugar", lugarOrigen ->
                this.getLugar(lugarOrigen));
        ErroresJson erroresCliente = titular.isValidJSONObject("cliente", clienteOriginal ->
                this.getDatosPersonales(clienteOriginal));
        // representante goes through the conditional overload, tying its nested personal-data
        // rules to the same "R" flag as its presence.
        ErroresJson erroresRepresentante = titular.isValidJSONObject("representante", () -> noActuaNombrePropio, representanteOriginal ->
                this.getDatosPersonales(representanteOriginal));
        // infoEconomica entries are split by establecimientoInformacion: the first-element variant
        // receives entries marked "I" and yields a single result, while the full-array variant
        // receives entries marked "A" and yields one result per entry. An entry with any other
        // value or none matches neither filter, so no nested validation for it is done here.
        ErroresJson erroresInfoEconomicaInicial = titular.isValidJSONArrayFirstElement("infoEconomica",
                (JSONObjectBean.OnFilter) elemento -> {
                    // The filter receives the element without a type, so it is cast; each element
                    // of infoEconomica is treated as an object.
                    JSONObjectBean data = (JSONObjectBean) elemento;
                    String establecimiento = data.getString("establecimientoInformacion");
                    return establecimiento != null && establecimiento.equals("I");
                }, infoOrigen -> this.getInformacionEconomica(infoOrigen));
        List<ErroresJson> erroresInfoEconomicaEmpresaActualizaciones = titular.isValidJSONArray("infoEconomica",
                (JSONObjectBean.OnFilter) elemento -> {
                    JSONObjectBean data = (JSONObjectBean) elemento;
                    String establecimiento = data.getString("establecimientoInformacion");
                    return establecimiento != null && establecimiento.equals("A");
                }, infoOrigen -> this.getInformacionEconomica(infoOrigen));

        // Both economic-information results are attached under the same field name infoEconomica,
        // the single result for the "I" entry before the list for the "A" entries.
        validaciones.addErrorChild("Diccionario lugar", "lugar", erroresLugar);
        validaciones.addErrorChild("Diccionario datos personales", "cliente", erroresCliente);
        validaciones.addErrorChild("Diccionario datos personales", "representante", erroresRepresentante);
        validaciones.addErrorChild("Diccionario información económica del cliente", "infoEconomica", erroresInfoEconomicaInicial);
        validaciones.addErroresChild("Diccionario información económica del cliente", "infoEconomica", erroresInfoEconomicaEmpresaActualizaciones);

        return validaciones;
    }

    /**
     * Validates one entry of a product's otrosFirmantes array: place and date of capture, the
     * signer's relation to the client, and the signer's personal data, which goes through the same
     * full getDatosPersonales rules used for clients.
     */
    private ErroresJson getFirmante(JSONObjectBean object) {
        final ErroresJson validaciones = new ErroresJson();
        final JSONObjectBean lugarFirmante = object.getJSONObject("lugar");
        final Date fecha = object.getDate("fecha");
        final String fechaJson = object.getString("fecha");
        final JSONObjectBean firmante = object.getJSONObject("firmante");
        final String relacion = object.getString("relacion");

        // All four fields are required without conditions; relacion is free text limited to 200
        // characters and has no catalog check.
        validaciones.isRequeridJSONObject("lugar", lugarFirmante, "El lugar donde se realiza la recopilación de la información es requerido");
        validaciones.isRequeridDate("fecha", fecha, "La fecha en que se elabora el JSON es requerida");
        validaciones.isRequeridString("relacion", relacion, "La relación que posee el firmante con el cliente es requerida");
        validaciones.isRequeridJSONObject("firmante", firmante, "La información de datos personales del clientes es requerida");

        validaciones.isMaxLenghtString("relacion", relacion, 200, "La relación que posee el firmante no debe exceder los 200 caracteres");
        // Same date handling as for holders: the raw string must be exactly 8 characters and match
        // yyyyMMdd.
        validaciones.isEqualsLenghtString("fecha", fechaJson, 8, "La fecha en que se elabora el JSON debe tener longitud igual a 8 caracteres");

        validaciones.setValidDateJson("fecha", fechaJson, "El formato de fecha en el que se elaboró el JSON no corresponde con el formato correcto(yyyyMMdd)");

        // The nested place and personal-data results are attached under lugar and firmante with
        // their own dictionary labels.
        ErroresJson erroresLugarFirmante = object.isValidJSONObject("lugar", lugarOriginal ->
                getLugar(lugarOriginal));
        ErroresJson erroresDatosFirmante = object.isValidJSONObject("firmante", datoFirmanteOrigen ->
                getDatosPersonales(datoFirmanteOrigen));

        validaciones.addErrorChild("Diccionario lugar", "lugar", erroresLugarFirmante);
        validaciones.addErrorChild("Diccionario datos personales", "firmante", erroresDatosFirmante);

        return validaciones;
    }

    /**
     * Validates a place object; holders, signers, residences, birthplaces, products, beneficiaries
     * and company addresses all use it. pais is always required and checked against paisesFactory,
     * while departamento and municipio are required and catalog-checked only when pais equals
     * "GT". Example: a place with pais "GT" and nothing else yields missing-department and
     * missing-municipality messages; one with any other pais and nothing else yields neither.
     */
    private ErroresJson getLugar(JSONObjectBean object) {
        final ErroresJson validaciones = new ErroresJson();
        final String pais = object.getString("pais");
        final String departamento = object.getString("departamento");
        final String municipio = object.getString("municipio");
        // Computed once and captured by the conditional requirement and catalog checks below;
        // false when pais is null.
        final Boolean esPaisGuatemala = pais != null && pais.equals("GT");

        validaciones.isRequeridString("pais", pais, "El país es requerido");
        validaciones.isRequeridString("departamento", () -> esPaisGuatemala, departamento, "El departamento es requerido");
        validaciones.isRequeridString("municipio", () -> esPaisGuatemala, municipio, "El municipio es requerido");

        // These length rules carry no country condition: pais must be 2 characters, departamento 2
        // and municipio 4.
        validaciones.isEqualsLenghtString("pais", pais, 2, "El país debe tener una longitud de 2 dígitos");
        validaciones.isEqualsLenghtString("departamento", departamento, 2, "El departamento debe tener una longitud de 2 dígitos");
        validaciones.isEqualsLenghtString("municipio", municipio, 4, "El municipio debe tener una longitud de 4 dígitos");

        validaciones.setValidExist("pais", pais, this.paisesFactory, "El país no corresponde al catálogo correspondiente");
        validaciones.setValidExist("departamento", () -> esPaisGuatemala, departamento, this.departamentosFactory,
                "El departamento no corresponde al catálogo correspondiente");
        // municipiosFactory is queried with both the department code and the municipality code,
        // and only under the same "GT" condition as the department lookup.
        validaciones.setValidExist("municipio", () -> esPaisGuatemala, departamento, municipio, this.municipiosFactory,
                "El municipio no corresponde al catálogo correspondiente");

        return validaciones;
    }

    /**
     * Validates a full personal-data object for clients, representatives, signers and individual
     * beneficiaries. Besides flat fields it sends residencia and nacimiento to getLugar, datosPep
     * to getDatosPep, and the elements of datosParientePep and datosAsociadoPep to
     * getParentescosPepModificados and getAsociadosPepModificados.
     */
    private ErroresJson getDatosPersonales(JSONObjectBean object) {
        final ErroresJson validaciones = new ErroresJson();
        final String primerNombre = object.getString("primerNombre");
        final String segundoNombre = object.getString("segundoNombre");
        final String otrosNombres = object.getString("otrosNombres");
        final String primerApellido = object.getString("primerApellido");
        final String segundoApellido = object.getString("segundoApellido");
        final String apellidoCasada = object.getString("apellidoCasada");
        final String tipoDocumentoIdentificacion = object.getString("tipoDocumentoIdentificacion");
        final String numeroDocumentoIdentificacion = object.getString("numeroDocumentoIdentificacion");
        final String emisionPasaporte = object.getString("emisionPasaporte");
        final String nit = object.getString("nit");
        final String sexo = object.getString("sexo");
        final Date fechaNacimiento = object.getDate("fechaNacimiento");
        final String fechaNacimientoJson = object.getString("fechaNacimiento");
        final String direccionResidencia = object.getString("direccionResidencia");
        final JSONObjectBean residencia = object.getJSONObject("residencia");
        // zona is read as a BigInteger for the conditional presence check and as a String for the
        // 2-character limit; a zone value with three characters, such as 100, fails that limit.
        final BigInteger zonaResidencia = object.getBigInteger("zona");
        final String zonaJson = object.getString("zona");
        final JSONObjectBean nacimiento = object.getJSONObject("nacimiento");
        final String condicionMigratoria = object.getString("condicionMigratoria");
        final String otraCondicionMigratoria = object.getString("otraCondicionMigratoria");
        final JSONArrayBean nacionalidades = object.getJSONArray("nacionalidades");
        final String estadocivil = object.getString("estadoCivil");
        final String profesionOficio = object.getString("profesionOficio");
        final JSONArrayBean telefonos = object.getJSONArray("telefonos");
        final String email = object.getString("email");
        final String pep = object.getString("pep");
        final JSONObjectBean datosPep = object.getJSONObject("datosPep");
        final String parientePep = object.getString("parientePep");
        final JSONArrayBean datosParientePep = object.getJSONArray("datosParientePep");
        final String asociadoPep = object.getString("asociadoPep");
        final JSONArrayBean datosAsociadoPep = object.getJSONArray("datosAsociadoPep");
        final String cpe = object.getString("cpe");

        // Each PEP flag is true only for the exact value "S"; any other answer, even one the
        // yes/no catalog accepts, leaves the matching dependent data not required.
        final Boolean esPep = pep != null && pep.equals("S");
        final Boolean esParientePep = parientePep != null && parientePep.equals("S");
        final Boolean esAsociadoPep = asociadoPep != null && asociadoPep.equals("S");
        // When nacimiento is null both birthplace flags are false, so a missing birthplace does
        // not make condicionMigratoria required.
        final Boolean esNacimientoGuatemala = nacimiento != null && nacimiento.isEquals("pais", "GT");
        final Boolean noEsNacimientoGuatemala = nacimiento != null && !nacimiento.isEquals("pais", "GT");
        // The value "8" is the one that makes the free-text otraCondicionMigratoria required
        // below; any other migratory code leaves it optional.
        final Boolean esOtraCondicionMigratoria = condicionMigratoria != null && condicionMigratoria.equals("8");
        // A document type of exactly "P" makes emisionPasaporte required and catalog-checked
        // against paisesFactory.
        final Boolean esPasaporte = tipoDocumentoIdentificacion != null && tipoDocumentoIdentificacion.equals("P");
        // A residence with pais "GT" makes zona required; residencia itself is not required by
        // this method, though when present it is validated through getLugar.
        final Boolean esResidenciaGuatemala = residencia != null && residencia.isEquals("pais", "GT");

        // Every name part here is required, including the second given name and second surname;
        // otrosNombres and apellidoCasada are only length-limited further down.
        validaciones.isRequeridString("primerApellido", primerApellido, "El primer apellido es requerido");
        validaciones.isRequeridString("segundoApellido", segundoApellido, "El segundo apellido es requerido");
        validaciones.isRequeridString("primerNombre", primerNombre, "El primer nombre es requerido");
        validaciones.isRequeridString("segundoNombre", segundoNombre, "El segundo nombre es requerido");
        validaciones.isRequeridDate("fechaNacimiento", fechaNacimiento, "La fecha de nacimiento es requerida");

        // condicionMigratoria is required only for a birthplace other than "GT", and
        // otraCondicionMigratoria only when the migratory code is "8".
        validaciones.isRequeridString("condicionMigratoria", () -> noEsNacimientoGuatemala, condicionMigratoria, "La situación migratoria es requerida");
        validaciones.isRequeridString("otraCondicionMigratoria", () -> esOtraCondicionMigratoria, otraCondicionMigratoria,
                "La descripción de la otra situación migratoria es requerida");
        validaciones.isRequeridString("sexo", sexo, "El valor de sexo es requerido");
        validaciones.isRequeridString("estadoCivil", estadocivil, "El estado civil es requerido");
        validaciones.isRequeridString("profesionOficio", profesionOficio, "La profesión u oficio es requerida");
        validaciones.isRequeridString("tipoDocumentoIdentificacion", tipoDocumentoIdentificacion, "El tipo de documento de identificación es requerido");
        validaciones.isRequeridString("numeroDocumentoIdentificacion", numeroDocumentoIdentificacion, "El número de identificación es requerido");
        // The passport issuing country is required only for document type "P".
        validaciones.isRequeridString("emisionPasaporte", () -> esPasaporte, emisionPasaporte, "El país de emisión del pasaporte es requerido");
        validaciones.isRequeridJSONArray("telefonos", telefonos, "El o los números de teléfonos son requeridos");
        validaciones.isRequeridString("direccionResidencia", direccionResidencia, "La dirección de residencia principal es requerida");
        // zona is required only when the residence country is "GT".
        validaciones.isRequeridBigInteger("zona", () -> esResidenciaGuatemala, zonaResidencia, "La zona de la dirección de residencia es requerido");
        // Each PEP answer is always required; its detail object or array is required only when the
        // answer is "S", e.g. parientePep "S" with no datosParientePep adds that array's required
        // message.
        validaciones.isRequeridString("pep", pep, "La información si la persona es PEP es requerida");
        validaciones.isRequeridJSONObject("datosPep", () -> esPep, datosPep, "La información sobre la condición de PEP es requerida");
        validaciones.isRequeridString("parientePep", parientePep, "La información si la persona posee parentescos PEP es requerida");
        validaciones.isRequeridJSONArray("datosParientePep", () -> esParientePep, datosParientePep, "La información sobre el pariente PEP es requerida");
        validaciones.isRequeridString("asociadoPep", asociadoPep, "La información si la persona posee asociación cercana PEP es requerida");
        validaciones.isRequeridJSONArray("datosAsociadoPep", () -> esAsociadoPep, datosAsociadoPep,
                "La información sobre las asociaciones cercanos PEP es requerida");
        validaciones.isRequeridString("cpe", cpe, "La información si la persona ingresada es CPE es requerida");

        // Names are capped at 50 characters each, longer free texts at 100, identifiers at 20, and
        // the residence address at 500.
        validaciones.isMaxLenghtString("primerApellido", primerApellido, 50, "El primer apellido no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("segundoApellido", segundoApellido, 50, "El segundo apellido no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("apellidoCasada", apellidoCasada, 50, "El apellido de casada no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("primerNombre", primerNombre, 50, "El primer nombre no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("segundoNombre", segundoNombre, 50, "El segundo nombre no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("otrosNombres", otrosNombres, 50, "Los otros nombres no deben exceder los 50 caracteres");
        validaciones.isMaxLenghtString("otraCondicionMigratoria", otraCondicionMigratoria, 100,
                "La descripción de la otra situación migratoria no debe exceder los 100 caracteres");
        validaciones.isMaxLenghtString("profesionOficio", profesionOficio, 100, "La profesión u oficio no debe exceder los 100 caracteres");
        validaciones.isMaxLenghtString("numeroDocumentoIdentificacion", numeroDocumentoIdentificacion, 20,
                "El número de identificación no debe exceder los 20 caracteres");
        validaciones.isMaxLenghtString("nit", nit, 20, "El NIT no debe exceder los 20 caracteres");
        validaciones.isMaxLenghtString("email", email, 100, "El correo electrónico no debe exceder los 100 caracteres");
        validaciones.isMaxLenghtString("direccionResidencia", direccionResidencia, 500, "La dirección no debe exceder los 500 caracteres");
        // Checked on the raw text of zona, since the BigInteger form is used only for presence.
        validaciones.isMaxLenghtString("zona", zonaJson, 2, "La zona de residencia no debe exceder los 2 caracteres");
        validaciones.isMaxLenghtString("cpe", cpe, 2, "La información de CPE no debe exceder los 2 caracteres");

        // The array variant receives the whole nacionalidades and telefonos arrays, with limits of
        // 2 and 30 respectively.
        validaciones.setValidMaxLength("nacionalidades", nacionalidades, 2, "La información de nacionalidades no debe exceder los 2 caracteres");
        validaciones.setValidMaxLength("telefonos", telefonos, 30, "La información de teléfonos no debe exceder los 30 caracteres");

        // Single-character codes (sexo, estadoCivil, document type and the three PEP answers) and
        // the 2-character passport country use exact-length rules; the birth date string must have
        // 8 characters.
        validaciones.isEqualsLenghtString("fechaNacimiento", fechaNacimientoJson, 8, "La fecha de nacimiento debe tener una longitud de 8 dígitos");
        validaciones.isEqualsLenghtString("sexo", sexo, 1, "El valor del sexo debe tener una longitud de 1 dígito");
        validaciones.isEqualsLenghtString("estadoCivil", estadocivil, 1, "El estado civil debe tener una longitud de 1 dígito");
        validaciones.isEqualsLenghtString("tipoDocumentoIdentificacion", tipoDocumentoIdentificacion, 1,
                "El tipo de documento de identificación debe tener una longitud de 1 dígito");
        validaciones.isEqualsLenghtString("emisionPasaporte", emisionPasaporte, 2, "El país de emisión de pasaporte debe tener una longitud de 2 dígitos");
        validaciones.isEqualsLenghtString("pep", pep, 1, "El valor PEP debe tener una longitud de 1 dígito");
        validaciones.isEqualsLenghtString("parientePep", parientePep, 1, "El valor de pariente PEP debe tener una longitud de 1 dígito");
        validaciones.isEqualsLenghtString("asociadoPep", asociadoPep, 1, "El valor de asociado PEP debe tener una longitud de 1 dígito");

        // Catalog checks mirror the requirement conditions: condicionMigratoria is looked up only
        // for a birthplace other than "GT", and emisionPasaporte only for document type "P".
        validaciones.setValidExist("condicionMigratoria", () -> noEsNacimientoGuatemala, condicionMigratoria, this.condicionMigratoriaFactory,
                "La condición migratoria no corresponde al catálogo correspondiente");
        validaciones.setValidExist("sexo", sexo, this.sexoFactory, "El valor de sexo no corresponde al catálogo correspondiente");
        validaciones.setValidExist("estadoCivil", estadocivil, this.estadoCivilFactory, "El estado civil no corresponde al catálogo correspondiente");
        validaciones.setValidExist("tipoDocumentoIdentificacion", tipoDocumentoIdentificacion, this.tiposDocumentosIdentificacionFactory,
                "El tipo de documento de identificación no corresponde al catálogo correspondiente");
        validaciones.setValidExist("emisionPasaporte", () -> esPasaporte, emisionPasaporte, this.paisesFactory,
                "El país de emisión del pasaporte no corresponde al catálogo correspondiente");
        // The three PEP answers share one yes/no catalog; cpe, checked next, uses
        // preguntaBooleanNaFactory.
        validaciones.setValidExist("pep", pep, this.preguntaBooleanFactory, "El valor de PEP no corresponde al catálogo correspondiente");
        validaciones.setValidExist("parientePep", parientePep, this.preguntaBooleanFactory,
                "El valor de pariente PEP no corresponde al catálogo correspondiente");
        validaciones.setValidExist("asociadoPep", asociadoPep, this.preguntaBooleanFactory,
                "El valor de asociado PEP no corresponde al catálogo correspondiente");
        validaciones.setValidExist("cpe", cpe, this.preguntaBooleanNaFactory,
                "El valor de CPE no corresponde al catálogo correspondiente");
        // nit and email are never required in this method; they are only length-limited and
        // format-checked by setValidNit and setValidEmail.
        validaciones.setValidNit("nit", nit, "El NIT no es un valor correcto, revise el formato");
        validaciones.setValidEmail("email", email, "El correo electrónico no es un valor correcto, revise el formato");
        validaciones.setValidDateJson("fechaNacimiento", fechaNacimientoJson, "El formato de fecha de nacimiento no corresponde con el formato correcto(yyyyMMdd)");

        // residencia and nacimiento both go through getLugar without a condition, so a residence
        // or birthplace with pais "GT" also needs department and municipality.
        ErroresJson erroresResidencia = object.isValidJSONObject("residencia", lugarOrigen ->
                this.getLugar(lugarOrigen));
        ErroresJson erroresNacimiento = object.isValidJSONObject("nacimiento", lugarOrigen ->
                this.getLugar(lugarOrigen));
        // datosPep is validated through getDatosPep under the same "S" condition that makes it
        // required.
        ErroresJson erroresDatosPep = object.isValidJSONObject("datosPep", () -> esPep, datoPepOrigen ->
                this.getDatosPep(datoPepOrigen));
        // The cast picks which overload of isValidJSONArray gets the lambda: here it is a
        // requirement condition, whereas getTitular passes an element filter cast to
        // JSONObjectBean.OnFilter.
        final List<ErroresJson> erroresDatosParientePep = object.isValidJSONArray("datosParientePep", (IValidacionRequerid) () -> esParientePep,
                datoParienteOrigen -> this.getParentescosPepModificados(datoParienteOrigen));
        final List<ErroresJson> erroresDatosAsociadoPep = object.isValidJSONArray("datosAsociadoPep", (IValidacionRequerid) () -> esAsociadoPep,
                datoAsociadoOrigen -> this.getAsociadosPepModificados(datoAsociadoOrigen));

        // Both place objects share the label Diccionario lugar but stay apart through their field
        // names residencia and nacimiento.
        validaciones.addErrorChild("Diccionario lugar", "residencia", erroresResidencia);
        validaciones.addErrorChild("Diccionario lugar", "nacimiento", erroresNacimiento);
        validaciones.addErrorChild("Diccionario datos PEP", "datosPep", erroresDatosPep);
        validaciones.addErroresChild("Diccionario pariente PEP", "datosParientePep", erroresDatosParientePep);
        validaciones.addErroresChild("Diccionario asociado PEP", "datosAsociadoPep", erroresDatosAsociadoPep);

        return validaciones;
    }

    /**
     * Validates the datosPep object of a PEP: working entity, position, the entity's country, and
     * one or more wealth-origin codes, with a free-text description required when code "8" is
     * among them.
     */
    private ErroresJson getDatosPep(JSONObjectBean object) {
        final ErroresJson validaciones = new ErroresJson();
        final String entidad = object.getString("entidad");
        final String puestoDesempenia = object.getString("puestoDesempenia");
        final String paisEntidad = object.getString("paisEntidad");
        final JSONArrayBean origenRiqueza = object.getJSONArray("origenRiqueza");
        final String otroOrigenRiqueza = object.getString("otroOrigenRiqueza");

        validaciones.isRequeridString("entidad", entidad, "El nombre de la institución o ente en el que trabaja la PEP es requerido");
        validaciones.isRequeridString("puestoDesempenia", puestoDesempenia, "El puesto que desempeña la PEP es requerido");
        validaciones.isRequeridString("paisEntidad", paisEntidad,
                "El país en donde se encuentra la institución o ente que trabaja la PEP es requerido");
        validaciones.isRequeridJSONArray("origenRiqueza", origenRiqueza, "El origen de la riqueza del PEP es requerido");
        // The condition is a supplier that reads origenRiqueza as a list of strings. Example:
        // origenRiqueza ["1","8"] requires otroOrigenRiqueza, while ["1"] does not.
        validaciones.isRequeridString("otroOrigenRiqueza", () -> {
            final List<String> origenesRiqueza = origenRiqueza.getListString();
            return origenesRiqueza.contains("8");
        }, otroOrigenRiqueza, "La descripción de otro origen de la riqueza PEP es requerida");

        // The entity name and the other-origin description are capped at 400 characters, the
        // position at 200, and the entity country must have exactly 2 characters.
        validaciones.isMaxLenghtString("entidad", entidad, 400,
                "El nombre de la institución o ente en el que trabaja la PEP no debe exceder los 400 caracteres");
        validaciones.isMaxLenghtString("puestoDesempenia", puestoDesempenia, 200, "El puesto que desempeña la PEP no debe exceder los 200 caracteres");
        validaciones.isEqualsLenghtString("paisEntidad", paisEntidad, 2, "El país debe tener una longitud de 2 dígitos");
        // The array variants of the length and catalog checks receive the whole origenRiqueza
        // array, with a length of 1 and origenRiquezaFactory as their criteria.
        validaciones.setValidEqualsLength("origenRiqueza", origenRiqueza, 1, "El origen de la riqueza deben tener valores de 1 dígito");
        validaciones.isMaxLenghtString("otroOrigenRiqueza", otroOrigenRiqueza, 400,
                "La descripción de otro origen de la riqueza no debe exceder los 400 caracteres");
        validaciones.setValidExist("paisEntidad", paisEntidad, this.paisesFactory, "El país no corresponde al catálogo correspondiente");
        validaciones.setValidExist("origenRiqueza", origenRiqueza, this.origenRiquezaFactory,
                "Los valores de origen de riqueza no corresponden al catálogo correspondiente");

        return validaciones;
    }

    /**
     * Validates one element of datosParientePep: a relationship code checked against
     * parentescosFactory, a free description required only for code "O", and a required
     * complementoPAPEP object passed to getComplementoPEP.
     */
    private ErroresJson getParentescosPepModificados(JSONObjectBean object) {
        final ErroresJson validaciones = new ErroresJson();
        final JSONObjectBean complemento = object.getJSONObject("complementoPAPEP");
        final String parentesco = object.getString("parentesco");
        final String otroParentesco = object.getString("otroParentesco");
        // False when parentesco is null, so a missing relationship code adds only the
        // parentesco-required message, not the otroParentesco one.
        final Boolean esOtroParentesco = parentesco != null && parentesco.equals("O");

        validaciones.isRequeridString("parentesco", parentesco, "El parentesco del familiar PEP es requerido");
        validaciones.isRequeridString("otroParentesco", () -> esOtroParentesco, otroParentesco,
                "La descripción del otro parentesco con la PEP es requerido");
        validaciones.isRequeridJSONObject("complementoPAPEP", complemento,
                "La información del familiar PEP es requerid");
        // parentesco may have up to 2 characters before the catalog lookup; the other-relationship
        // text is capped at 100.
        validaciones.isMaxLenghtString("parentesco", parentesco, 2,
                "El parentesco del familir PEP no debe exceder los 2 caracteres");
        validaciones.isMaxLenghtString("otroParentesco", otroParentesco, 100,
                "La descripción del otro parentesco con la PEP no debe exceder los 100 caracteres");
        validaciones.setValidExist("parentesco", parentesco, this.parentescosFactory,
                "El parentesco no corresponde al catálogo correspondiente");

        // The complement result is attached under complementoPAPEP with the label shared by
        // relative and associate entries.
        final ErroresJson erroresComplemento = object.isValidJSONObject("complementoPAPEP", complementoOriginal ->
                this.getComplementoPEP(complementoOriginal));

        validaciones.addErrorChild("Diccionario complemento pariente/asociado PEP", "complementoPAPEP", erroresComplemento);

        return validaciones;
    }

    /**
     * Validates the identifying data of a relative or close associate of a PEP, used by both
     * related-PEP validators: names, sex, a condicion code checked against
     * condicionNacionalidadFactory, and the entity, position and country where that person works.
     * It has no nested objects, so it attaches no child results.
     */
    private ErroresJson getComplementoPEP(JSONObjectBean object) {
        final ErroresJson validaciones = new ErroresJson();
        final String primerNombre = object.getString("primerNombre");
        final String segundoNombre = object.getString("segundoNombre");
        final String otrosNombres = object.getString("otrosNombres");
        final String primerApellido = object.getString("primerApellido");
        final String segundoApellido = object.getString("segundoApellido");
        final String apellidoCasada = object.getString("apellidoCasada");
        final String sexo = object.getString("sexo");
        final String condicion = object.getString("condicion");
        final String entidad = object.getString("entidad");
        final String puesto = object.getString("puestoDesempenia");
        final String pais = object.getString("paisEntidad");

        // Name parts follow the same rules as in getDatosPersonales: both given names and both
        // surnames required, and each part at most 50 characters.
        validaciones.isRequeridString("primerApellido", primerApellido, "El primer apellido es requerido");
        validaciones.isRequeridString("segundoApellido", segundoApellido, "El segundo apellido es requerido");
        validaciones.isRequeridString("primerNombre", primerNombre, "El primer nombre es requerido");
        validaciones.isRequeridString("segundoNombre", segundoNombre, "El segundo nombre es requerido");
        validaciones.isRequeridString("sexo", sexo, "El valor de sexo es requerido");
        validaciones.isRequeridString("condicion", condicion, "La condición es requerida");
        validaciones.isRequeridString("entidad", entidad, "La descripción del nombre de la institución o ente donde trabaja el pariente o asociado PEP es requerida");
        validaciones.isRequeridString("puestoDesempenia", puesto, "El puesto que desempeña el pariente o asociado PEP es requerido");
        validaciones.isRequeridString("paisEntidad", pais, "El país donde se encuentra la institución o ente donde trabaja el pariente o asociado PEP es requerido");

        validaciones.isMaxLenghtString("primerApellido", primerApellido, 50,
                "El primer apellido no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("segundoApellido", segundoApellido, 50,
                "El segundo apellido no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("apellidoCasada", apellidoCasada, 50,
                "El apellido de casada no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("primerNombre", primerNombre, 50,
                "El primer nombre no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("segundoNombre", segundoNombre, 50,
                "El segundo nombre no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("otrosNombres", otrosNombres, 50,
                "Los otros nombres no deben exceder los 50 caracteres");

        // sexo and condicion must each be 1 character and paisEntidad exactly 2; the entity name
        // is capped at 400 and the position at 200.
        validaciones.isEqualsLenghtString("sexo", sexo, 1, "El valor de sexo debe tener una longitud de 1 dígito");
        validaciones.isEqualsLenghtString("condicion", condicion, 1, "El valor de condición debe tener una longitud de 1 dígito");
        validaciones.isMaxLenghtString("entidad", entidad, 400,
                "La descripción del nombre de la institución o ente donde trabaja el pariente o asociado PEP no debe exceder los 400 caracteres");
        validaciones.isMaxLenghtString("puestoDesempenia", puesto, 200,
                "El puesto que desempeña el pariente o asociado PEP no debe exceder los 200 caracteres");
        validaciones.isEqualsLenghtString("paisEntidad", pais, 2, "El pais de la entidad debe tener una longitud de 2 dígitos");

        // Three catalog lookups: sexo against sexoFactory, condicion against
        // condicionNacionalidadFactory, and paisEntidad against paisesFactory.
        validaciones.setValidExist("sexo", sexo, this.sexoFactory, "El valor de sexo no corresponde al catálogo correspondiente");
        validaciones.setValidExist("condicion", condicion, this.condicionNacionalidadFactory,
                "La condición de la nacionalidad no corresponde al catálogo correspondiente");
        validaciones.setValidExist("paisEntidad", pais, this.paisesFactory,
                "El país no corresponde al catálogo correspondiente");

        return validaciones;
    }

    /**
     * Validates one element of datosAsociadoPep with the same shape as the relative validator: an
     * association reason checked against motivoAsociacionPepFactory, a description required only
     * for reason "O", and a required complement passed to getComplementoPEP.
     */
    private ErroresJson getAsociadosPepModificados(JSONObjectBean object) {
        final ErroresJson validaciones = new ErroresJson();
        final JSONObjectBean complemento = object.getJSONObject("complementoPAPEP");
        final String motivo = object.getString("motivoAsociacion");
        final String otroMotivo = object.getString("otroMotivoAsociacion");
        final Boolean esOtroMotivo = motivo != null && motivo.equals("O");

        validaciones.isRequeridString("motivoAsociacion", motivo, "El motivo de asociación PEP es requerido");
        validaciones.isRequeridString("otroMotivoAsociacion", () -> esOtroMotivo, otroMotivo,
                "La descripción del otro tipo de asociación con la PEP es requerido");
        validaciones.isRequeridJSONObject("complementoPAPEP", complemento,
                "La información del asociado PEP es requerid");
        // The reason code may have up to 2 characters before the catalog lookup; the free
        // description is capped at 100.
        validaciones.isMaxLenghtString("motivoAsociacion", motivo, 2,
                "El motivo de asociación PEP no debe exceder los 2 caracteres");
        validaciones.isMaxLenghtString("otroMotivoAsociacion", otroMotivo, 100,
                "La descripción del otro tipo de asociación con la PEP no debe exceder los 100 caracteres");
        validaciones.setValidExist("motivoAsociacion", motivo, this.motivoAsociacionPepFactory,
                "El motivo de asociación PEP no corresponde al catálogo correspondiente");

        // Relatives and associates share getComplementoPEP, so both attach the complement under
        // complementoPAPEP with the same label.
        final ErroresJson erroresComplemento = object.isValidJSONObject("complementoPAPEP", complementoOriginal ->
                this.getComplementoPEP(complementoOriginal));

        validaciones.addErrorChild("Diccionario complemento pariente/asociado PEP", "complementoPAPEP", erroresComplemento);

        return validaciones;
    }

    /**
     * Validates one economic-information entry: capture date, monthly income and expense amounts,
     * at least one income source, and the purpose of the business relationship. Each element of
     * the income-source and amount arrays is validated by its own method and attached as a child
     * list.
     */
    public ErroresJson getInformacionEconomica(JSONObjectBean object) {
        final ErroresJson validaciones = new ErroresJson();
        final Date fecha = object.getDate("fecha");
        final String fechaJson = object.getString("fecha");

        // The Java name montoEgresos holds the JSON array montosEgresos; the JSON keys, not the
        // variable names, are what must match the form.
        final JSONArrayBean montosIngresos = object.getJSONArray("montosIngresos");
        final JSONArrayBean montoEgresos = object.getJSONArray("montosEgresos");
        final String actividadEconomica = object.getString("actividadEconomicaRTU");
        final JSONArrayBean negocioPropio = object.getJSONArray("negocioPropio");
        final JSONArrayBean relacionDependencia = object.getJSONArray("relacionDependencia");
        final JSONArrayBean otroIngreso = object.getJSONArray("otrosIngresos");
        final String proposito = object.getString("propositoRC");

        validaciones.isRequeridDate("fecha", fecha, "La fecha en la que se ingresa la información es requerida");
        validaciones.isRequeridJSONArray("montosIngresos", montosIngresos,
                "El monto mensual aproximado de ingresos es requerido");
        validaciones.isRequeridJSONArray("montosEgresos", montoEgresos,
                "El monto mensual aproximado de egresos es requerido");
        // This message is added only when the supplier is true, which happens only when
        // negocioPropio, relacionDependencia and otrosIngresos are all empty. Example: one
        // negocioPropio entry and the other two arrays empty adds no message. The message is keyed
        // on infoEconomica, not on one of the three arrays.
        validaciones.addMessage("infoEconomica", () ->
                negocioPropio.isEmpty() && relacionDependencia.isEmpty() && otroIngreso.isEmpty(),
                "Al menos debe ingresar una fuente de ingresos");
        // propositoRC is required and capped at 400 characters; actividadEconomicaRTU is never
        // required, only capped at 400.
        validaciones.isRequeridString("propositoRC", proposito, "La descripción del propósito de la relación comercial es requerida");

        // The raw date must be exactly 8 characters and match yyyyMMdd, the same rule used for
        // holders and products.
        validaciones.isEqualsLenghtString("fecha", fechaJson, 8, "La fecha debe tener una longitud de 8 dígitos");
        validaciones.isMaxLenghtString("actividadEconomicaRTU", actividadEconomica, 400,
                "La actividad económica del RTU no debe exceder los 400 caracteres");
        validaciones.isMaxLenghtString("propositoRC", proposito, 400,
                "La descripción del propósito de la relación comercial no debe exceder los 400 caracteres");

        validaciones.setValidDateJson("fecha", fechaJson, "El formato de fecha no corresponde con el formato correcto(yyyyMMdd)");

        // Each income-source array is validated element by element, even when empty, and the three
        // lists of results are attached further down.
        final List<ErroresJson> erroresNegocioPropio = object.isValidJSONArray("negocioPropio", fuenteOrigen ->
                this.getFuenteIngresoNegocioPropio(fuenteOrigen));
        final List<ErroresJson> erroresRelacionDependencia = object.isValidJSONArray("relacionDependencia", fuenteOrigen ->
                this.getFuenteIngresoRelacionDependencia(fuenteOrigen));
        final List<ErroresJson> erroresOtrosIngresos = object.isValidJSONArray("otrosIngresos", fuenteOrigen ->
                this.getFuenteIngresoOtroIngreso(fuenteOrigen));
        // Both amount arrays share the currency and amount rules, but use separate methods so each
        // can report income or expense in its own messages.
        final List<ErroresJson> erroresMontosIngresos = object.isValidJSONArray("montosIngresos", datoOrigen ->
                this.getIngresosActividadEconomica(datoOrigen));
        final List<ErroresJson> erroresMontosEgresos = object.isValidJSONArray("montosEgresos", datoOrigen ->
                this.getEgresosActividadEconomica(datoOrigen));

        // Amounts are attached first, then the three income sources, each under its own JSON field
        // name.
        validaciones.addErroresChild("Diccionario Ingresos/Egresos Actividad Económica Cliente", "montosIngresos", erroresMontosIngresos);
        validaciones.addErroresChild("Diccionario Ingresos/Egresos Actividad Económica Cliente", "montosEgresos", erroresMontosEgresos);
        validaciones.addErroresChild("Diccionario información negocio propio", "negocioPropio", erroresNegocioPropio);
        validaciones.addErroresChild("Diccionario información relación dependencia", "relacionDependencia", erroresRelacionDependencia);
        validaciones.addErroresChild("Diccionario información otros ingresos", "otrosIngresos", erroresOtrosIngresos);
        return validaciones;
    }

    /**
     * A self-owned business source needs only its trade name, capped at 400 characters.
     */
    private ErroresJson getFuenteIngresoNegocioPropio(JSONObjectBean object) {
        final ErroresJson validaciones = new ErroresJson();
        final String nombreComercial = object.getString("nombreComercial");

        validaciones.isRequeridString("nombreComercial", nombreComercial, "La descripción del nombre comercial del negocio propio es requerida");
        validaciones.isMaxLenghtString("nombreComercial", nombreComercial, 400, "La descripción del nombre comercial del negocio no debe exceder los 400 carecteres");
        return validaciones;
    }

    /**
     * An employment source needs only the employer's name, capped at 200 characters by the check
     * below.
     */
    private ErroresJson getFuenteIngresoRelacionDependencia(JSONObjectBean object) {
        final ErroresJson validaciones = new ErroresJson();
        final String nombreEmpleador = object.getString("nombreEmpleador");

        validaciones.isRequeridString("nombreEmpleador", nombreEmpleador, "La descripción del nombre completo del empleador es requerida");
        validaciones.isMaxLenghtString("nombreEmpleador", nombreEmpleador, 200, "La descripción del nombre completo del empleador no debe exceder los 400 carecteres");

        return validaciones;
    }

    /**
     * An other-income source needs a 1-character type code checked against
     * tiposOtrasFuentesIngresoIndividualFactory; code "O" also makes the free description, capped
     * at 400, required.
     */
    private ErroresJson getFuenteIngresoOtroIngreso(JSONObjectBean object) {
        final ErroresJson validaciones = new ErroresJson();
        final String otrasFuentesIngreso = object.getString("tipoOtrasFuentesIngresos");
        final String descripcionOtrasFuentesIngreso = object.getString("otrasFuentesIngreso");
        // False for a null type, so a missing type adds only the type-required message.
        final Boolean esOtroTipoOtrasFuentes = otrasFuentesIngreso != null && otrasFuentesIngreso.equals("O");

        validaciones.isRequeridString("tipoOtrasFuentesIngresos", otrasFuentesIngreso, "El tipo de otras fuentes de ingresos es requerida");
        validaciones.isRequeridString("otrasFuentesIngreso", () -> esOtroTipoOtrasFuentes, descripcionOtrasFuentesIngreso, "La descripción completa y específica de otras fuentes de ingresos generadas por el cliente es requerida");

        validaciones.isEqualsLenghtString("tipoOtrasFuentesIngresos", otrasFuentesIngreso, 1, "El tipo de otras fuentes de ingresos debe tener una longitud de 1 caracter");
        validaciones.isMaxLenghtString("otrasFuentesIngreso", descripcionOtrasFuentesIngreso, 400, "La descripción completa y específica de otras fuentes de ingresos generadas por el cliente no debe exceder los 400 carecteres");

        validaciones.setValidExist("tipoOtrasFuentesIngresos", otrasFuentesIngreso, this.tiposOtrasFuentesIngresoIndividualFactory,
                "El tipo de la otra fuente de ingresos no corresponde al catálogo correspondiente");

        return validaciones;
    }

    /**
     * Validates one monthly income amount: a 3-character currency code checked against
     * monedasFactory and a required amount limited to 20 by isMaxLenghtBigDecimal.
     */
    private ErroresJson getIngresosActividadEconomica(JSONObjectBean object) {
        final ErroresJson validaciones = new ErroresJson();
        final String moneda = object.getString("moneda");
        final BigDecimal monto = object.getBigDecimal("monto");

        validaciones.isRequeridString("moneda", moneda, "La moneda es requerida");
        validaciones.isRequeridBigDecimal("monto", monto, "El monto es requerido");

        validaciones.isEqualsLenghtString("moneda", moneda, 3, "La moneda del ingreso debe tener una longitud de 3 caracteres");
        validaciones.isMaxLenghtBigDecimal("monto", monto, 20, "El monto del ingreso no debe exceder los 20 caracteres");

        validaciones.setValidExist("moneda", moneda, this.monedasFactory, "La moneda no corresponde al catálogo correspondiente");

        return validaciones;
    }

    /**
     * Same rules as the income amounts, with messages that say expense instead of income.
     */
    private ErroresJson getEgresosActividadEconomica(JSONObjectBean object) {
        final ErroresJson validaciones = new ErroresJson();
        final String moneda = object.getString("moneda");
        final BigDecimal monto = object.getBigDecimal("monto");

        validaciones.isRequeridString("moneda", moneda, "La moneda es requerida");
        validaciones.isRequeridBigDecimal("monto", monto, "El monto es requerido");

        validaciones.isEqualsLenghtString("moneda", moneda, 3, "La moneda del egreso debe tener una longitud de 3 caracteres");
        validaciones.isMaxLenghtBigDecimal("monto", monto, 20, "El monto del egreso no debe exceder los 20 caracteres");

        validaciones.setValidExist("moneda", moneda, this.monedasFactory, "La moneda no corresponde al catálogo correspondiente");

        return validaciones;
    }

    /**
     * Validates one contracted product or service: place and date, type and description, currency
     * and value, who contracts it, where the funds come from, other signers and beneficiaries.
     * Third-party fund providers, signers and beneficiaries are each delegated to their own
     * validators, and beneficiaries are also checked here as a group for missing or unknown types.
     */
    private ErroresJson getProductosServicios(JSONObjectBean object) {
        final ErroresJson validaciones = new ErroresJson();
        final JSONObjectBean lugarProducto = object.getJSONObject("lugar");
        final Date fecha = object.getDate("fecha");
        final String fechaJson = object.getString("fecha");
        final String tipo = object.getString("tipo");
        final String nombreDescripcion = object.getString("nombreDescripcion");
        final String identificador = object.getString("identificador");
        final String moneda = object.getString("moneda");
        final BigDecimal valor = object.getBigDecimal("valor");
        final String nombreContrata = object.getString("nombreContrata");
        final String fondosPropios = object.getString("fondosPropios");
        final String fondosTercero = object.getString("fondosTercero");
        final JSONArrayBean personasIndividuales = object.getJSONArray("personaIndividualProveeFondos");
        final JSONArrayBean personasJuridicas = object.getJSONArray("personaJuridicaProveeFondos");
        final JSONArrayBean firmantes = object.getJSONArray("otrosFirmantes");
        final JSONArrayBean beneficiarios = object.getJSONArray("beneficiarios");

        // Fund-provider flags from fondosTercero: "PI" requires individual providers, "PJ"
        // requires juridical ones, and "PU" sets both flags, so both arrays become required.
        // Example: fondosTercero "PU" with only personaIndividualProveeFondos given adds the
        // juridical-provider message.
        final Boolean isProveeFondosIndividuales = fondosTercero != null &&
                (fondosTercero.equals("PI") || fondosTercero.equals("PU"));
        final Boolean isProveeFondosJuridicas = fondosTercero != null &&
                (fondosTercero.equals("PJ") || fondosTercero.equals("PU"));
        // fondosPropios "2" or "3" makes fondosTercero required and catalog-checked; any other
        // value, null included, leaves it optional.
        final Boolean noFondosPropios = fondosPropios != null &&
                (fondosPropios.equals("2") || fondosPropios.equals("3"));

        validaciones.isRequeridJSONObject("lugar", lugarProducto,
                "El lugar o ubicación geográfica donde contrata el prodycto y/o servicio es requerido");
        validaciones.isRequeridDate("fecha", fecha, "La fecha en la que contrató el producto y/o servicio es requerida");
        validaciones.isRequeridString("tipo", tipo, "El tipo de producto y/o servicio solicitado o adquirido es requerido");
        validaciones.isRequeridString("nombreDescripcion", nombreDescripcion, "El nombre o descripción del producto y/o servicio es requerido");
        validaciones.isRequeridString("nombreContrata", nombreContrata, "El nombre de la persona o empresa individual a nombre de quién contrató el producto y/o servicio es requerido");
        validaciones.isRequeridString("moneda", moneda, "La moneda que se maneja o manejará para el producto y/o servicio es requerida");
        validaciones.isRequeridBigDecimal("valor", valor, "El monto del producto y/o servicio es requerido");
        validaciones.isRequeridString("fondosPropios", fondosPropios, "La información para indicar si los fondos son propios o de un tercero es requerida");
        // Conditional on noFondosPropios; the provider arrays below depend in turn on the value of
        // fondosTercero, so these rules form a chain from fondosPropios to the provider lists.
        validaciones.isRequeridString("fondosTercero", () -> noFondosPropios, fondosTercero,
                "La informción para indicar que persona provee los fondos de un tercero es requerida");
        validaciones.isRequeridJSONArray("personaIndividualProveeFondos", () -> isProveeFondosIndividuales, personasIndividuales,
                "Debe indicar al menos una persona individual que provee los fondos");
        validaciones.isRequeridJSONArray("personaJuridicaProveeFondos", () -> isProveeFondosJuridicas, personasJuridicas,
                "Debe indicar al menos una persona jurídica que provee los fondos");

        // Limits: tipo at most 100, description 600, identifier 50, contracting name 400, moneda
        // exactly 3, valor 20; identificador is never required.
        validaciones.isEqualsLenghtString("fecha", fechaJson, 8, "La fecha que se contrató debe tener una longitud de 8 dígitos");
        validaciones.isMaxLenghtString("tipo", tipo, 100, "El tipo de producto y/o servicio no debe exceder los 100 caracteres");
        validaciones.isMaxLenghtString("nombreDescripcion", nombreDescripcion, 600, "El nombre o descripción del producto y/o servicio no debe exceder los 600 caracteres");
        validaciones.isMaxLenghtString("identificador", identificador, 50, "El identificador del producto y/o servicio no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("nombreContrata", nombreContrata, 400, "El nombre de la persona o persona individual a nombre de quién contrató el producto y/o servicio no debe exceder los 400 caracteres");
        validaciones.isEqualsLenghtString("moneda", moneda, 3, "La moneda del producto y/o servicio debe tener una longitud de 3 caracteres");
        validaciones.isMaxLenghtBigDecimal("valor", valor, 20, "El monto del producto y/o servicio no debe exceder los 20 caracteres");
        validaciones.isEqualsLenghtString("fondosPropios", fondosPropios, 1, "El valor de fondos propios debe tener una longitud de 1 dígito");
        // The 2-character length rule on fondosTercero carries no condition, unlike its presence
        // and catalog checks.
        validaciones.isEqualsLenghtString("fondosTercero", fondosTercero, 2, "El valor de fondos de terceros debe tener una longitud de 2 dígitos");

        validaciones.setValidExist("moneda", moneda, this.monedasFactory, "La moneda no corresponde al catálogo correspondiente");
        // fondosPropios is checked against productosServiciosUtilizacionFondosFactory, and
        // fondosTercero, only when required, against tiposPersonasUtilizacionFondosFactory.
        validaciones.setValidExist("fondosPropios", fondosPropios, this.productosServiciosUtilizacionFondosFactory,
                "El valor de fondos propios no corresponde al catálogo correspondiente");
        validaciones.setValidExist("fondosTercero", () -> noFondosPropios, fondosTercero, this.tiposPersonasUtilizacionFondosFactory,
                "El valor de fondos de terceros no corresponde al catálogo correspondiente");
        validaciones.setValidDateJson("fecha", fechaJson, "El formato de fecha que se contrató el producto y/o servicio no corresponde con el formato correcto(yyyyMMdd)");

        // Every beneficiary is scanned here before the typed validation below, so the group-level
        // type messages are computed from the whole array.
        final List<JSONObjectBean> beneficiariosValidar = beneficiarios.getListJSONObject();
        // True if at least one beneficiary has a null or empty tipoBeneficiario; count() > 0
        // reduces the filtered stream to that yes/no answer.
        final boolean beneficiariosValidosRequeridos = beneficiariosValidar.stream().filter(data -> {
            final String tipoBeneficiario = data.getString("tipoBeneficiario");
            return tipoBeneficiario == null || tipoBeneficiario.isEmpty();
        }).count() > 0;

        // True if at least one beneficiary has a non-null type that
        // tiposPersonasBeneficiariosFactory.isExist rejects. Example: types "PI" and null make the
        // previous flag true, while this one depends only on whether the catalog accepts "PI".
        final boolean beneficiariosTipoNoValido = beneficiariosValidar.stream().filter(data -> {
            final String tipoBeneficiario = data.getString("tipoBeneficiario");
            return tipoBeneficiario != null && !tiposPersonasBeneficiariosFactory.isExist(tipoBeneficiario);
        }).count() > 0;

        // Each message is added at most once, on the beneficiarios field as a whole, however many
        // beneficiaries break the rule.
        validaciones.addMessage("beneficiarios", () -> beneficiariosValidosRequeridos, "El tipo de beneficiario es requerido");
        validaciones.addMessage("beneficiarios", () -> beneficiariosTipoNoValido, "El tipo de beneficiario no corresponde al catálogo correspondiente");

        ErroresJson erroresLugarProducto = object.isValidJSONObject("lugar", lugarOrigen ->
                this.getLugar(lugarOrigen));
        final List<ErroresJson> erroresPersonasIndividuales = object.isValidJSONArray("personaIndividualProveeFondos", individualOrigen ->
                this.getDatosPersonalesProveeFondos(individualOrigen));
        final List<ErroresJson> erroresPersonasJuridicas = object.isValidJSONArray("personaJuridicaProveeFondos", juridicaOrigen ->
                this.getJuridicaProveeFondos(juridicaOrigen));
        // otrosFirmantes and beneficiarios have no presence requirement; their elements are
        // validated only when given.
        final List<ErroresJson> erroreFirmantes = object.isValidJSONArray("otrosFirmantes", firmanteOrigen ->
                this.getFirmante(firmanteOrigen));
        // Beneficiaries are split by type: "PI" entries go to getBeneficiarioIndividual and "PJ"
        // entries to getBeneficiarioJuridico. Entries of any other type get no nested validation
        // and are reported only through the group-level type messages.
        final List<ErroresJson> erroresBeneficiariosIndividuales = object.isValidJSONArray("beneficiarios", (JSONObjectBean.OnFilter) elemento -> {
            final JSONObjectBean data = (JSONObjectBean) elemento;
            final String tipoBeneficiario = data.getString("tipoBeneficiario");
            return tipoBeneficiario != null && tipoBeneficiario.equals("PI");
        }, beneficiarioOrigen -> this.getBeneficiarioIndividual(beneficiarioOrigen));
        final List<ErroresJson> erroresBeneficiariosJuridicos = object.isValidJSONArray("beneficiarios", (JSONObjectBean.OnFilter) elemento -> {
            final JSONObjectBean data = (JSONObjectBean) elemento;
            final String tipoBeneficiario = data.getString("tipoBeneficiario");
            return tipoBeneficiario != null && tipoBeneficiario.equals("PJ");
        }, beneficiarioOrigen -> this.getBeneficiarioJuridico(beneficiarioOrigen));


        // Both beneficiary lists are attached under the same field name beneficiarios, individual
        // results before juridical ones.
        validaciones.addErrorChild("Diccionario lugar", "lugar", erroresLugarProducto);
        validaciones.addErroresChild("Diccionario individual provee fondos", "personaIndividualProveeFondos", erroresPersonasIndividuales);
        validaciones.addErroresChild("Diccionario jurídica provee fondos", "personaJuridicaProveeFondos", erroresPersonasJuridicas);
        validaciones.addErroresChild("Diccionario campos mínimos firmante", "otrosFirmantes", erroreFirmantes);
        validaciones.addErroresChild("Diccionario beneficiario", "beneficiarios", erroresBeneficiariosIndividuales);
        validaciones.addErroresChild("Diccionario beneficiario", "beneficiarios", erroresBeneficiariosJuridicos);

        return validaciones;
    }

    /**
     * Validates a beneficiary of type "PI": place and date it was added, its relation (at most 200
     * characters), and its personal data, which goes through the full getDatosPersonales rules.
     */
    private ErroresJson getBeneficiarioIndividual(JSONObjectBean object) {
        final ErroresJson validaciones = new ErroresJson();
        final Date fecha = object.getDate("fecha");
        final String fechaJson = object.getString("fecha");
        final String relacion = object.getString("relacion");
        final JSONObjectBean lugar = object.getJSONObject("lugar");
        final JSONObjectBean beneficiario = object.getJSONObject("datosBeneficiarioPI");

        validaciones.isRequeridJSONObject("lugar", lugar, "La ubicación desde la cual se agrega al beneficiario es requerida");
        validaciones.isRequeridDate("fecha", fecha, "La fecha en la cual se agrega al beneficiario es requerida");
        validaciones.isRequeridJSONObject("datosBeneficiarioPI", beneficiario,
                "La información de la persona o empresa individual es requerida");
        validaciones.isRequeridString("relacion", relacion, "La relación del beneficiario es requerida");

        validaciones.isEqualsLenghtString("fecha", fechaJson, 8, "La fecha que se agrega el beneficiario debe tener una longitud de 8 dígitos");
        validaciones.isMaxLenghtString("relacion", relacion, 200, "La relación no debe exceder los 200 caracteres");

        validaciones.setValidDateJson("fecha", fechaJson, "El formato de fecha que se agrega el beneficiario no corresponde con el formato correcto(yyyyMMdd)");

        // The place goes through getLugar and the beneficiary data through getDatosPersonales,
        // both without conditions.
        final ErroresJson erroresLugar = object.isValidJSONObject("lugar", lugarOrigen ->
                this.getLugar(lugarOrigen));
        final ErroresJson erroresBeneficiario = object.isValidJSONObject("datosBeneficiarioPI", datosOrigen ->
                this.getDatosPersonales(datosOrigen));

        validaciones.addErrorChild("Diccionario lugar", "lugar", erroresLugar);
        validaciones.addErrorChild("Diccionario datos personales", "datosBeneficiarioPI", erroresBeneficiario);

        return validaciones;
    }

    /**
     * Validates a beneficiary of type "PJ": same place, date and relation rules as the individual
     * case, but its datosBeneficiarioPJ object is checked by getJuridicaProveeFondos, the
     * validator also used for juridical fund providers.
     */
    private ErroresJson getBeneficiarioJuridico(JSONObjectBean object) {
        final ErroresJson validaciones = new ErroresJson();
        final Date fecha = object.getDate("fecha");
        final String fechaJson = object.getString("fecha");
        final JSONObjectBean lugar = object.getJSONObject("lugar");
        final JSONObjectBean beneficiario = object.getJSONObject("datosBeneficiarioPJ");
        final String relacion = object.getString("relacion");

        validaciones.isRequeridJSONObject("lugar", lugar, "La ubicación desde la cual se agrega al beneficiario es requerida");
        validaciones.isRequeridDate("fecha", fecha, "La fecha en la cual se agrega al beneficiario es requerida");
        validaciones.isRequeridJSONObject("datosBeneficiarioPJ", beneficiario, "La información de la persona jurídica es requerida");
        validaciones.isRequeridString("relacion", relacion, "La relación del beneficiario es requerida");

        validaciones.isEqualsLenghtString("fecha", fechaJson, 8, "La fecha que se agrega el beneficiario debe tener una longitud de 8 dígitos");
        validaciones.isMaxLenghtString("relacion", relacion, 200, "La relación no debe exceder los 200 caracteres");

        validaciones.setValidDateJson("fecha", fechaJson, "El formato de fecha en la cual se agrega el beneficiario no corresponde con el formato correcto(yyyyMMdd)");

        // The place result is attached under the beneficiary label and the company data under the
        // juridical-provider label, since both share getJuridicaProveeFondos.
        final ErroresJson erroresLugar = object.isValidJSONObject("lugar", lugarOrigen ->
                this.getLugar(lugarOrigen));
        final ErroresJson erroresBeneficiario = object.isValidJSONObject("datosBeneficiarioPJ", datosOrigen ->
                this.getJuridicaProveeFondos(datosOrigen));

        validaciones.addErrorChild("Diccionario beneficiario", "lugar", erroresLugar);
        validaciones.addErrorChild("Diccionario jurídica provee fondos", "datosBeneficiarioPJ", erroresBeneficiario);

        return validaciones;
    }

    /**
     * Validates a juridical entity with a required name or business name (at most 300 characters)
     * and a required datosPersonaJuridicaProveeFondos object passed to getDatosEmpresa; both
     * juridical fund providers and juridical beneficiaries use it.
     */
    private ErroresJson getJuridicaProveeFondos(JSONObjectBean object) {
        final ErroresJson validaciones = new ErroresJson();
        final String nombreRazonSocial = object.getString("nombreRazonSocial");
        final JSONObjectBean datosJuridica = object.getJSONObject("datosPersonaJuridicaProveeFondos");

        validaciones.isRequeridString("nombreRazonSocial", nombreRazonSocial, "El nombre, razón social o denominación de la persona jurídica que provee los fondos es requerido");
        validaciones.isRequeridJSONObject("datosPersonaJuridicaProveeFondos", datosJuridica,
                "La información de la persona jurídica que provee los fondos es requerida");

        validaciones.isMaxLenghtString("nombreRazonSocial", nombreRazonSocial, 300,
                "El nombre, razón social o denominación de la persona jurídica no debe exceder los 300 caracteres");

        final ErroresJson datosPersonaJuridicaProveeFondos = object.isValidJSONObject("datosPersonaJuridicaProveeFondos", datoEmpresaOrigen ->
                this.getDatosEmpresa(datoEmpresaOrigen));

        validaciones.addErrorChild("Diccionario datos empresa", "datosPersonaJuridicaProveeFondos", datosPersonaJuridicaProveeFondos);

        return validaciones;
    }

    /**
     * Validates company data: trade name, incorporation jurisdiction, NIT, commercial address with
     * its place and zone, and the three patent identifiers. NIT and zone requirements depend on
     * Guatemala-coded values, while the patent fields are always required and capped at 15
     * characters.
     */
    private ErroresJson getDatosEmpresa(JSONObjectBean object) {
        final ErroresJson validaciones = new ErroresJson();
        final String nombreComercial = object.getString("nombreComercial");
        final String nit = object.getString("nit");
        final String paisConstitucion = object.getString("paisJurisdiccionConstitucion");
        final String numeroPatente = object.getString("numeroPatente");
        final String folioPatente = object.getString("folioPatente");
        final String libroPatente = object.getString("libroPatente");
        final String direccion = object.getString("direccion");
        final JSONObjectBean lugar = object.getJSONObject("lugar");
        final BigInteger zona = object.getBigInteger("zona");
        final String zonaJson = object.getString("zona");

        // esLugarDireccionGuatemala follows the address place's pais and controls zona;
        // esJurisdiccionGuatemala follows paisJurisdiccionConstitucion and controls nit. Both are
        // false when their source is null.
        final Boolean esLugarDireccionGuatemala = lugar != null && lugar.isEquals("pais", "GT");
        final Boolean esJurisdiccionGuatemala = paisConstitucion != null && paisConstitucion.equals("GT");

        validaciones.isRequeridString("nombreComercial", nombreComercial, "El nombre comercial de la empresa es requerida");
        validaciones.isRequeridString("paisJurisdiccionConstitucion", paisConstitucion, "El país o jurisdicción donde se constituyó la empresa propiedad del cliente es requerido");
        // nit is required only for jurisdiction "GT"; for other jurisdictions it remains optional
        // but is still capped at 20 characters.
        validaciones.isRequeridString("nit", () -> esJurisdiccionGuatemala, nit, "El NIT es requerido");
        validaciones.isRequeridString("direccion", direccion, "La dirección de sede comercial de la empresa es requerida");
        validaciones.isRequeridJSONObject("lugar", lugar, "El lugar donde se encuentra ubicada la dirección de la empresa es requerido");
        // Example: a company whose address lugar has pais "GT" but no zona gets the zone-required
        // message, whatever its jurisdiction.
        validaciones.isRequeridBigInteger("zona", () -> esLugarDireccionGuatemala, zona, "La zona de la dirección de la empresa es requerida");
        validaciones.isRequeridString("numeroPatente", numeroPatente, "El número de la patente es requerido");
        validaciones.isRequeridString("folioPatente", folioPatente, "El folio de la patente es requerido");
        validaciones.isRequeridString("libroPatente", libroPatente, "El libro de la patente es requerido");

        // The jurisdiction must be exactly 2 characters and exist in paisesFactory; the trade name
        // is capped at 300 characters and the address at 500.
        validaciones.isEqualsLenghtString("paisJurisdiccionConstitucion", paisConstitucion, 2, "El país o jurísdicción debe tener una longitud de 2 dígitos");

        validaciones.isMaxLenghtString("nombreComercial", nombreComercial, 300, "El nombre comercial de la empresa no debe exceder los 300 caracteres");
        validaciones.isMaxLenghtString("nit", nit, 20, "El NIT no debe exceder los 20 caracteres");
        validaciones.isMaxLenghtString("direccion", direccion, 500, "La dirección de sede comercial de la empresa no debe exceder los 500 caracteres");
        // The 2-character zone limit is checked on the raw text of zona, as in the personal-data
        // validators.
        validaciones.isMaxLenghtString("zona", zonaJson, 2, "La zona de dirección de la empresa no debe exceder los 2 caracteres");
        validaciones.isMaxLenghtString("numeroPatente", numeroPatente, 15, "El número de patente no debe exceder los 15 caracteres");
        validaciones.isMaxLenghtString("folioPatente", folioPatente, 15, "El número de folio de la patente no debe exceder los 15 caracteres");
        validaciones.isMaxLenghtString("libroPatente", libroPatente, 15, "El número de libro de la patente no debe exceder los 15 caracteres");

        validaciones.setValidExist("paisJurisdiccionConstitucion", paisConstitucion, this.paisesFactory,
                "El país o jurisdicción no corresponde al catálogo correspondiente");

        // The NIT format check carries the same "GT" jurisdiction condition as its requirement,
        // unlike getDatosPersonales, which checks NIT format without a condition.
        validaciones.setValidNit("nit", () -> esJurisdiccionGuatemala, nit, "El NIT no es un valor correcto, revise el formato");

        // The address place goes through getLugar, so a "GT" address also needs department and
        // municipality.
        final ErroresJson erroresLugar = object.isValidJSONObject("lugar", lugarOrigen ->
                this.getLugar(lugarOrigen));

        validaciones.addErrorChild("Diccionario lugar", "lugar", erroresLugar);

        return validaciones;
    }

    /**
     * Validates an individual who provides funds for a product. It is lighter than
     * getDatosPersonales: there is no migratory condition, civil status, profession, phones,
     * email, cpe, nationalities or birthplace. It does, however, require residencia, and it
     * applies the same PEP rules and nested PEP validators.
     */
    private ErroresJson getDatosPersonalesProveeFondos(JSONObjectBean object) {
        final ErroresJson validaciones = new ErroresJson();
        final String primerNombre = object.getString("primerNombre");
        final String segundoNombre = object.getString("segundoNombre");
        final String otrosNombres = object.getString("otrosNombres");
        final String primerApellido = object.getString("primerApellido");
        final String segundoApellido = object.getString("segundoApellido");
        final String apellidoCasada = object.getString("apellidoCasada");
        final String tipoDocumentoIdentificacion = object.getString("tipoDocumentoIdentificacion");
        final String numeroDocumentoIdentificacion = object.getString("numeroDocumentoIdentificacion");
        final String emisionPasaporte = object.getString("emisionPasaporte");
        final String nit = object.getString("nit");
        final String sexo = object.getString("sexo");
        final Date fechaNacimiento = object.getDate("fechaNacimiento");
        final String fechaNacimientoJson = object.getString("fechaNacimiento");
        final String direccionResidencia = object.getString("direccionResidencia");
        final JSONObjectBean residencia = object.getJSONObject("residencia");
        final BigInteger zonaResidencia = object.getBigInteger("zona");
        final String zonaResidenciaJson = object.getString("zona");
        final String pep = object.getString("pep");
        final JSONObjectBean datosPep = object.getJSONObject("datosPep");
        final String parientePep = object.getString("parientePep");
        final JSONArrayBean datosParientePep = object.getJSONArray("datosParientePep");
        final String asociadoPep = object.getString("asociadoPep");
        final JSONArrayBean datosAsociadoPep = object.getJSONArray("datosAsociadoPep");

        // Same exact-"S" rule as in getDatosPersonales: only "S" makes the matching PEP detail
        // required.
        final Boolean esPep = pep != null && pep.equals("S");
        final Boolean esParientePep = parientePep != null && parientePep.equals("S");
        final Boolean esAsociadoPep = asociadoPep != null && asociadoPep.equals("S");
        // Controls only whether zona is required; false when residencia is null.
        final Boolean esResidenciaGuatemala = residencia != null && residencia.isEquals("pais", "GT");

        validaciones.isRequeridString("primerApellido", primerApellido, "El primer apellido es requerido");
        validaciones.isRequeridString("segundoApellido", segundoApellido, "El segundo apellido es requerido");
        validaciones.isRequeridString("primerNombre", primerNombre, "El primer nombre es requerido");
        validaciones.isRequeridString("segundoNombre", segundoNombre, "El segundo nombre es requerido");
        validaciones.isRequeridDate("fechaNacimiento", fechaNacimiento, "La fecha de nacimiento es requerida");
        validaciones.isRequeridString("sexo", sexo, "El valor de sexo es requerido");
        validaciones.isRequeridString("tipoDocumentoIdentificacion", tipoDocumentoIdentificacion, "El tipo de documento de identificación es requerido");
        validaciones.isRequeridString("numeroDocumentoIdentificacion", numeroDocumentoIdentificacion, "El número de identificación es requerido");
        validaciones.isRequeridString("direccionResidencia", direccionResidencia, "La dirección de residencia principal es requerida");
        // residencia is required here without a condition, while getDatosPersonales validates it
        // only when present.
        validaciones.isRequeridJSONObject("residencia", residencia, "El lugar de residencia es requerido");
        // Example: residencia with pais "GT" and no zona adds the zone-required message.
        validaciones.isRequeridBigInteger("zona", () -> esResidenciaGuatemala, zonaResidencia, "La zona de residencia es requerida");
        validaciones.isRequeridString("pep", pep, "La información si la persona es PEP es requerida");
        validaciones.isRequeridJSONObject("datosPep", () -> esPep, datosPep, "La información sobre la condición de PEP es requerida");
        validaciones.isRequeridString("parientePep", parientePep, "La información si la persona posee parentescos PEP es requerida");
        validaciones.isRequeridJSONArray("datosParientePep", () -> esParientePep, datosParientePep, "La información sobre el pariente PEP es requerida");
        validaciones.isRequeridString("asociadoPep", asociadoPep, "La información si la persona posee asociación cercana PEP es requerida");
        validaciones.isRequeridJSONArray("datosAsociadoPep", () -> esAsociadoPep, datosAsociadoPep,
                "La información sobre las asociaciones cercanos PEP es requerida");

        // Name parts are capped at 50 characters each, as in the other personal validators.
        validaciones.isMaxLenghtString("primerApellido", primerApellido, 50, "El primer apellido no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("segundoApellido", segundoApellido, 50, "El segundo apellido no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("apellidoCasada", apellidoCasada, 50, "El apellido de casada no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("primerNombre", primerNombre, 50, "El primer nombre no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("segundoNombre", segundoNombre, 50, "El segundo nombre no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("otrosNombres", otrosNombres, 50, "Los otros nombres no deben exceder los 50 caracteres");

        // Exact lengths: birth date 8, sexo 1, document type 1, passport country 2, and each PEP
        // answer 1; document number and nit are capped at 20 and the address at 500.
        validaciones.isEqualsLenghtString("fechaNacimiento", fechaNacimientoJson, 8, "La fecha de nacimiento debe tener una longitud de 8 dígitos");
        validaciones.isEqualsLenghtString("sexo", sexo, 1, "El valor de sexo debe tener una longitud de 1 caracter");
        validaciones.isEqualsLenghtString("tipoDocumentoIdentificacion", tipoDocumentoIdentificacion, 1,
                "El tipo de documento de identificación debe tener una longitud de 1 caracter");
        validaciones.isMaxLenghtString("numeroDocumentoIdentificacion", numeroDocumentoIdentificacion, 20,
                "El número de documento de identificación no debe exceder los 20 caracteres");
        validaciones.isEqualsLenghtString("emisionPasaporte", emisionPasaporte, 2, "El país de emisión del pasaporte debe tener una longitud de 2 dígitos");
        validaciones.isMaxLenghtString("nit", nit, 20, "El NIT no debe exceder los 20 caracteres");
        validaciones.isMaxLenghtString("direccionResidencia", direccionResidencia, 500, "La dirección de residencia principal no debe exceder los 500 caracteres");
        validaciones.isMaxLenghtString("zona", zonaResidenciaJson, 2, "La zona no debe exceder los 2 caracteres");
        validaciones.isEqualsLenghtString("pep", pep, 1, "El valor PEP debe tener una longitud de 1 dígito");
        validaciones.isEqualsLenghtString("parientePep", parientePep, 1, "El valor de pariente PEP debe tener una longitud de 1 dígito");
        validaciones.isEqualsLenghtString("asociadoPep", asociadoPep, 1, "El valor de asociado PEP debe tener una longitud de 1 dígito");

        // Here the passport-country catalog check has no document-type condition, and
        // emisionPasaporte has no presence requirement at all.
        validaciones.setValidExist("tipoDocumentoIdentificacion", tipoDocumentoIdentificacion,
                this.tiposDocumentosIdentificacionFactory, "El tipo de documento de identificación no corresponde al catálogo correspondiente");
        validaciones.setValidExist("emisionPasaporte", emisionPasaporte, this.paisesFactory,
                "El país de emisión de pasaporte no corresponde al catálogo correspondiente");
        validaciones.setValidExist("sexo", sexo, this.sexoFactory, "El valor de sexo no corresponde al catálogo correspondiente");
        validaciones.setValidExist("pep", pep, this.preguntaBooleanFactory, "El valor de PEP no corresponde al catálogo correspondiente");
        validaciones.setValidExist("parientePep", parientePep, this.preguntaBooleanFactory,
                "El valor de pariente PEP no corresponde al catálogo correspondiente");
        validaciones.setValidExist("asociadoPep", asociadoPep, this.preguntaBooleanFactory,
                "El valor de asociado PEP no corresponde al catálogo correspondiente");

        // The birth date must match yyyyMMdd, and nit, which is optional, must pass setValidNit.
        validaciones.setValidDateJson("fechaNacimiento", fechaNacimientoJson, "El formato de fecha de nacimiento no corresponde con el formato correcto(yyyyMMdd)");
        validaciones.setValidNit("nit", nit, "El NIT no es un valor correcto, revise el formato");

        // Nested results use the same validators as getDatosPersonales: getLugar for residencia,
        // getDatosPep for datosPep under the "S" flag, and the related-PEP validators for the two
        // arrays.
        final ErroresJson erroresResidencia = object.isValidJSONObject("residencia", lugarOrigen ->
                this.getLugar(lugarOrigen));
        final ErroresJson erroresDatosPep = object.isValidJSONObject("datosPep", () -> esPep, datoPepOrigen ->
                this.getDatosPep(datoPepOrigen));
        final List<ErroresJson> erroresDatosParientePep = object.isValidJSONArray("datosParientePep", (IValidacionRequerid) () -> esParientePep,
                datoParienteOrigen -> this.getParentescosPepModificados(datoParienteOrigen));
        final List<ErroresJson> erroresDatosAsociadoPep = object.isValidJSONArray("datosAsociadoPep", (IValidacionRequerid) () -> esAsociadoPep,
                datoAsociadoOrigen -> this.getAsociadosPepModificados(datoAsociadoOrigen));

        // Children are attached under their JSON field names, so a maintainer can match each
        // nested message to its source field.
        validaciones.addErrorChild("Dicconario lugar", "residencia", erroresResidencia);
        validaciones.addErrorChild("Diccionario datos PEP", "datosPep", erroresDatosPep);
        validaciones.addErroresChild("Diccionario pariente PEP", "datosParientePep", erroresDatosParientePep);
        validaciones.addErroresChild("Diccionario asociado PEP", "datosAsociadoPep", erroresDatosAsociadoPep);

        return validaciones;
    }
}
