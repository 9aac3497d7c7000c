/*
 * Checks the JSON form of a legal-entity client and its products or services, and returns the
 * problems as an ErroresJson tree instead of throwing. validacion first checks that the text
 * parses as an object. It then passes entidadSolicitante to getEntidadSolicitante and each
 * productoServicio entry to getProductosServicios, and these descend through nested objects and
 * arrays. Each level builds its own ErroresJson from required, length, catalog and format checks,
 * then attaches its children's results under a label and a key. Catalog lookups go to factories
 * that only the constructor assigns. Many requirements depend on flags taken from sibling values,
 * such as a country code of GT or an answer of S.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.validacion;

import gt.gob.sib2.scainetapicommons.feic.factory.entity.CondicionMigratoriaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.CondicionNacionalidadFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.DepartamentosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.EstablecimientoInformacionDatosJuridicaFactory;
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
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TipoEntidadPrincipalFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TipoEntidadSecundariaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TipoPersonaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposDocumentosIdentificacionFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposIngresosPropiosFactory;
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
 * Holds the catalog factories that the setValidExist checks consult. The fields are assigned only
 * in the constructor and no other state is kept, so one instance can serve repeated calls as far
 * as this class is concerned. validacion and getEntidadSolicitante are the public entry points.
 * Every private get* method is reached only through the lambdas that the isValid* walkers receive
 * inside this class.
 */
public class JsonValidacionJuridico {

    /**
     * One country catalog serves several checks: lugar.pais, paisJurisdiccionConstitucion,
     * emisionPasaporte, the nacionalidades array and paisEntidad all look codes up in this
     * factory.
     */
    private PaisesFactory paisesFactory;
    /**
     * The department catalog. getLugar consults it only when the location's pais is GT.
     */
    private DepartamentosFactory departamentosFactory;
    /**
     * The municipality catalog. getLugar queries it with departamento and municipio together, and
     * only when pais is GT.
     */
    private MunicipiosFactory municipiosFactory;
    /**
     * The catalog for datosIdentificacion.tipoEntidad, the principal type code that is one
     * character long.
     */
    private TipoEntidadPrincipalFactory tipoEntidadPrincipalFactory;
    /**
     * The secondary type catalog. It is queried with the principal tipoEntidad passed next to
     * detalleTipoEntidad.
     */
    private TipoEntidadSecundariaFactory tipoEntidadSecundariaFactory;
    /**
     * Shared by extranjero, pep, parientePep, asociadoPep and firmanteRepLegal, so these fields
     * accept the same set of codes.
     */
    private PreguntaBooleanFactory preguntaBooleanFactory;
    private CondicionMigratoriaFactory condicionMigratoriaFactory;
    private EstadoCivilFactory estadoCivilFactory;
    private SexoFactory sexoFactory;
    private OrigenRiquezaFactory origenRiquezaFactory;
    private TiposDocumentosIdentificacionFactory tiposDocumentosIdentificacionFactory;
    /**
     * The catalog for the tipoModificacion codes of escrituraSolicitante entries, which
     * getEscrituraSolicitante checks.
     */
    private ModificacionEscrituraFactory modificacionEscrituraFactory;
    private PlazoNombramientoFactory plazoNombramientoFactory;
    /**
     * Used only for the cpe field of entidadSolicitante. It is a separate catalog from
     * preguntaBooleanFactory.
     */
    private PreguntaBooleanNaFactory preguntaBooleanNaFactory;
    /**
     * The catalog for the tipoModificacion codes of documentoCreacion entries, which
     * getDocumentoCreacion checks.
     */
    private ModificacionDocumentoFactory modificacionDocumentoFactory;
    private ParentescosFactory parentescosFactory;
    /**
     * The catalog for the condicion field of the PEP complement block in getComplementoPEP.
     */
    private CondicionNacionalidadFactory condicionNacionalidadFactory;
    private MotivoAsociacionPepFactory motivoAsociacionPepFactory;
    private EstablecimientoInformacionFactory establecimientoInformacionFactory;
    /**
     * Checks establecimientoInformacion on escrituraSolicitante entries only. The other arrays
     * split on that marker by filters and do not look it up in a catalog.
     */
    private EstablecimientoInformacionDatosJuridicaFactory establecimientoInformacionDatosJuridicaFactory;
    private TiposIngresosPropiosFactory tiposIngresosPropiosFactory;
    /**
     * The currency catalog used by three checks: amounts in the client's economic information, the
     * currency of a product, and each company income/expense row.
     */
    private MonedasFactory monedasFactory;
    /**
     * Checks empresaPropiedad, the code that also decides whether company data is needed for a
     * product.
     */
    private ProductoServicioPropiedadFactory productoServicioPropiedadFactory;
    /**
     * Checks fondosPropios, whose value decides whether fondosTercero is required.
     */
    private ProductosServiciosUtilizacionFondosFactory productosServiciosUtilizacionFondosFactory;
    /**
     * Checks fondosTercero, the code that selects individual providers, juridical providers or
     * both.
     */
    private TiposPersonasUtilizacionFondosFactory tiposPersonasUtilizacionFondosFactory;
    private TipoPersonaFactory tipoPersonaFactory;

    /**
     * Receives the catalog factories the validators consult and stores them as given. No argument
     * is checked or loaded here, so the effect of a null factory is left to the catalog check that
     * later receives it.
     */
    public JsonValidacionJuridico(
            PaisesFactory paisesFactory,
            DepartamentosFactory departamentosFactory,
            MunicipiosFactory municipiosFactory,
            TipoEntidadPrincipalFactory tipoEntidadPrincipalFactory,
            TipoEntidadSecundariaFactory tipoEntidadSecundariaFactory,
            PreguntaBooleanFactory preguntaBooleanFactory,
            CondicionMigratoriaFactory condicionMigratoriaFactory,
            EstadoCivilFactory estadoCivilFactory, SexoFactory sexoFactory,
            OrigenRiquezaFactory origenRiquezaFactory,
            TiposDocumentosIdentificacionFactory tiposDocumentosIdentificacionFactory,
            ModificacionEscrituraFactory modificacionEscrituraFactory,
            PlazoNombramientoFactory plazoNombramientoFactory,
            PreguntaBooleanNaFactory preguntaBooleanNaFactory,
            ModificacionDocumentoFactory modificacionDocumentoFactory,
            ParentescosFactory parentescosFactory,
            CondicionNacionalidadFactory condicionNacionalidadFactory,
            MotivoAsociacionPepFactory motivoAsociacionPepFactory,
            EstablecimientoInformacionFactory establecimientoInformacionFactory,
            EstablecimientoInformacionDatosJuridicaFactory establecimientoInformacionDatosJuridicaFactory,
            TiposIngresosPropiosFactory tiposIngresosPropiosFactory,
            MonedasFactory monedasFactory,
            ProductoServicioPropiedadFactory productoServicioPropiedadFactory,
            ProductosServiciosUtilizacionFondosFactory productosServiciosUtilizacionFondosFactory,
            TiposPersonasUtilizacionFondosFactory tiposPersonasUtilizacionFondosFactory,
            TipoPersonaFactory tipoPersonaFactory) {

        super();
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
        this.establecimientoInformacionDatosJuridicaFactory = establecimientoInformacionDatosJuridicaFactory;
        this.tiposIngresosPropiosFactory = tiposIngresosPropiosFactory;
        this.monedasFactory = monedasFactory;
        this.productoServicioPropiedadFactory = productoServicioPropiedadFactory;
        this.productosServiciosUtilizacionFondosFactory = productosServiciosUtilizacionFondosFactory;
        this.tiposPersonasUtilizacionFondosFactory = tiposPersonasUtilizacionFondosFactory;
        this.tipoPersonaFactory = tipoPersonaFactory;
    }

    /**
     * Public entry point. etiqueta labels the parse check and json is the raw form text. The
     * object returned by setValidJsonObject is the one handed back, so parse errors and the errors
     * of the nested dictionaries end up in one tree. When parsing fails, the guard below skips
     * every nested check.
     */
    public ErroresJson validacion(String etiqueta, String json) {

        // This bean is used only for the parse check. Navigation below uses a second bean built
        // from the same string.
        JSONObjectBean jsonBean = new JSONObjectBean();
        ErroresJson validaciones = jsonBean.setValidJsonObject(
                "Diccionario formulario", etiqueta, json);
        // The nested checks need a parsed object, so they run only when the parse result is OK.
        // Otherwise the method returns just the parse findings.
        if (validaciones.isOK()) {
            // A new bean over the same json string becomes the root for getJSONObject,
            // getJSONArray and the isValid* walkers that follow.
            JSONObjectBean personaIndividualOriginal = new JSONObjectBean(json);
            JSONObjectBean entidadSolicitante = personaIndividualOriginal
                    .getJSONObject("entidadSolicitante");
            JSONArrayBean productoServicio = personaIndividualOriginal
                    .getJSONArray("productoServicio");

            // Requeridos
            validaciones.isRequeridJSONObject("entidadSolicitante",
                    entidadSolicitante,
                    "La información general del cliente es requerida");
            // Presence of the two top-level parts is checked on the root result. The dictionary
            // walks below run regardless and add their own child results.
            validaciones.isRequeridJSONArray("productoServicio",
                    productoServicio, "Los productos son requeridos");
            // Datos y diccionario
            ErroresJson erroresEntidadSolicitante = personaIndividualOriginal
                    .isValidJSONObject(
                            "entidadSolicitante",
                            titularOrigen -> {
                                // Runs the public getEntidadSolicitante on the nested
                                // entidadSolicitante object. Its single ErroresJson becomes one
                                // child branch.
                                return getEntidadSolicitante(titularOrigen);
                            });

            // The array walk gives back a list, one ErroresJson per entry passed to
            // getProductosServicios. That is why it is attached with addErroresChild rather than
            // addErrorChild.
            List<ErroresJson> erroresProductos = personaIndividualOriginal
                    .isValidJSONArray(
                            "productoServicio",
                            productoOrigen -> {
                                return getProductosServicios(productoOrigen);
                            });

            // Children are attached only after both walks finish. The first argument is the label
            // shown for the branch and the second is the JSON key it belongs to.
            validaciones.addErrorChild("Diccionario entidad solicitante",
                    "entidadSolicitante", erroresEntidadSolicitante);

            validaciones.addErroresChild(
                    "Diccionario producto y/o servicio", "productoServicio",
                    erroresProductos);
        }

        // The same object is returned on both paths: with parse errors only, or with the full
        // nested tree attached.
        return validaciones;
    }

    /**
     * Validates the client block: the place and date of the request, identification data,
     * shareholders, board members, cpe, the legal representative and economic information. Four
     * flags, derived by ReportUtils from the identification's tipoEntidad and detalleTipoEntidad,
     * decide whether shareholders, the board and cpe must be present and walked. Unlike the other
     * get* methods this one is public. validacion reaches it through isValidJSONObject.
     */
    public ErroresJson getEntidadSolicitante(JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();

        final JSONObjectBean lugar = object.getJSONObject("lugar");
        // fecha is read twice. The Date feeds the required check. The raw string feeds the
        // 8-character length check and the yyyyMMdd format check, so length and pattern are judged
        // on the text as sent.
        final Date fecha = object.getDate("fecha");
        final String fechaJson = object.getString("fecha");
        final JSONObjectBean datosIdentificacion = object
                .getJSONObject("datosIdentificacion");
        final JSONArrayBean estructuraAccionaria = object
                .getJSONArray("estructuraAccionaria");
        final JSONArrayBean organoAdmon = object.getJSONArray("organoAdmon");
        final String cpe = object.getString("cpe");
        final JSONObjectBean representanteLegal = object
                .getJSONObject("representanteLegal");
        final JSONArrayBean informacionEconomica = object
                .getJSONArray("informacionEconomica");

        // The entity type and its detail come from the nested datosIdentificacion object, not from
        // this level. getDatosIdentificacion reads the same two keys again for its own checks.
        final String tipoEntidad = datosIdentificacion.getString("tipoEntidad");
        final String detalleTipoEntidad = datosIdentificacion
                .getString("detalleTipoEntidad");

        // Each flag is computed once from the two type codes and then captured by a condition
        // lambda below. Lambdas can only read effectively final locals, so these must not be
        // reassigned.
        Boolean esSociedadMercantil = ReportUtils.isShowSociedadMercantil(
                tipoEntidad, detalleTipoEntidad);
        // esEntidadLucrativa gates the shareholder requirement, esOrganoAdmon gates the board
        // requirement and its item walk, and esCpe gates the cpe requirement.
        Boolean esEntidadLucrativa = ReportUtils.showPanelesAccionistas(
                tipoEntidad, detalleTipoEntidad);
        Boolean esOrganoAdmon = ReportUtils.showPanelesOrganoAdmon(
                tipoEntidad, detalleTipoEntidad);
        Boolean esCpe = ReportUtils
                .mostrarCpe(tipoEntidad, detalleTipoEntidad);

        // Requeridos
        validaciones.isRequeridJSONObject(
                "lugar",
                lugar,
                "La ubicación desde la cual el cliente requiere el inicio de la relación de negocios es requerida");
        // The request date is required with no condition, as are lugar, datosIdentificacion,
        // representanteLegal and informacionEconomica around it.
        validaciones.isRequeridDate("fecha", fecha,
                "La fecha en la cual el cliente requiere iniciar la relación es requerida");
        validaciones.isRequeridJSONObject("datosIdentificacion",
                datosIdentificacion,
                "La información de los datos de identificación del cliente es requerida");
        // The condition lambda ties the presence of estructuraAccionaria to esEntidadLucrativa.
        // With the flag false, a missing array is not reported by this check.
        validaciones.isRequeridJSONArray("estructuraAccionaria",
                () -> esEntidadLucrativa, estructuraAccionaria,
                "La información de accionistas y socios es requerida");
        validaciones.isRequeridJSONArray("organoAdmon", () -> esOrganoAdmon,
                organoAdmon,
                "La información de los miembros del Consejo de Administración es requerida");
        // cpe is required only under esCpe. Its length and catalog checks just below carry no
        // condition, so a cpe that is sent is checked either way.
        validaciones.isRequeridString("cpe", () -> esCpe, cpe,
                "La información de CPE es requerida");
        validaciones.isRequeridJSONObject("representanteLegal",
                representanteLegal,
                "La información del representante legal del cliente es requerida");
        // informacionEconomica is required for every entity type. Its entries are split further
        // down by their establecimientoInformacion marker.
        validaciones.isRequeridJSONArray("informacionEconomica",
                informacionEconomica,
                "La información económica del cliente es requerida");
        // Longitud
        validaciones.isEqualsLenghtString("fecha", fechaJson, 8,
                "La fecha en la cual el cliente requiere iniciar la relación debe tener una longitud de 8 dígitos");
        // cpe may have at most 2 characters and must be a code known to preguntaBooleanNaFactory.
        validaciones.isMaxLenghtString("cpe", cpe, 2,
                "La información de CPE no debe exceder los 2 caracteres");

        // Catalogos
        validaciones.setValidExist("cpe", cpe, preguntaBooleanNaFactory,
                "La información de CPE no corresponde al catálogo correspondiente");

        // Formatos correctos
        validaciones.setValidDateJson("fecha", fechaJson,
                "El formato de fecha no corresponde con el formato correcto(yyyyMMdd)");

        // Datos y diccionario
        ErroresJson lugarErrores = object.isValidJSONObject("lugar",
                origen -> {
                    // The request location goes through the shared getLugar rules: pais is
                    // required, and departamento and municipio are required and looked up only
                    // when pais is GT.
                    return getLugar(origen);
                });

        ErroresJson datosIdentificacionErrores = object
                .isValidJSONObject("datosIdentificacion",
                        datosIdOrigen -> {
                            // The identification data get their own nested walk. That walk covers
                            // lugar, sociedadMercantil and otroTipoSociedad.
                            return getDatosIdentificacion(datosIdOrigen);
                        });

        // Shareholder entries are walked one by one through getEstructuraAccionaria, with
        // esSociedadMercantil supplied as the condition. The cast fixes the zero-argument lambda's
        // type, which selects the overload of isValidJSONArray that takes a condition rather than
        // a filter.
        List<ErroresJson> estructuraAccionariaErrores = object
                .isValidJSONArray(
                        "estructuraAccionaria",
                        (IValidacionRequerid) () -> esSociedadMercantil,
                        accionariaOrigen -> {
                            return getEstructuraAccionaria(accionariaOrigen);
                        });

        // Board entries follow the same pattern: esOrganoAdmon is the condition and
        // getOrganoAdministracion checks each entry.
        List<ErroresJson> organoAdmonErrores = object
                .isValidJSONArray(
                        "organoAdmon",
                        (IValidacionRequerid) () -> esOrganoAdmon,
                        organoAdmonOrigen -> {
                            return getOrganoAdministracion(organoAdmonOrigen);
                        });

        // The representative block has two required halves, personal data and registration data,
        // and getRepresentanteLegal checks both.
        ErroresJson representanteLegalErrores = object
                .isValidJSONObject("representanteLegal",
                        repLegalOrigen -> {
                            return getRepresentanteLegal(repLegalOrigen);
                        });

        // informacionEconomica is read twice with different filters. This first pass uses
        // isValidJSONArrayFirstElement and keeps the entry whose establecimientoInformacion is I,
        // giving a single ErroresJson. tipoEntidad is passed along because
        // getInformacionEconomicaCliente uses it to decide which activity and amount arrays are
        // required.
        ErroresJson informacionEconomicaInicialErrores = object
                .isValidJSONArrayFirstElement(
                        "informacionEconomica",
                        dato -> {
                            String establecimiento = dato
                                    .getString("establecimientoInformacion");
                            // The null test comes first, so an entry without
                            // establecimientoInformacion is simply not matched and equals is never
                            // called on null.
                            return establecimiento != null
                                    && establecimiento.equals("I");
                        },
                        infoEconomicaOrigen -> {
                            return getInformacionEconomicaCliente(infoEconomicaOrigen, tipoEntidad);
                        });

        // The second pass over the same array validates each entry marked A with the same method,
        // giving one ErroresJson per entry. An entry with any other marker, or none, matches
        // neither filter and gets no dictionary check. Here the cast selects the filter overload
        // of isValidJSONArray.
        List<ErroresJson> informacionEconomicaActualizacionesErrores = object
                .isValidJSONArray(
                        "informacionEconomica",
                        (JSONObjectBean.OnFilter<JSONObjectBean>) dato -> {
                            String establecimiento = dato
                                    .getString("establecimientoInformacion");
                            return establecimiento != null
                                    && establecimiento.equals("A");
                        },
                        infoEconomicaOrigen -> {
                            return getInformacionEconomicaCliente(infoEconomicaOrigen, tipoEntidad);
                        });

        // Each nested result is attached under the key it was read from, with a label describing
        // the dictionary.
        validaciones.addErrorChild("Diccionario lugar", "lugar", lugarErrores);
        validaciones.addErrorChild("Diccionario datos identificación",
                "datosIdentificacion", datosIdentificacionErrores);
        validaciones.addErroresChild("Diccionario estructura accionaria",
                "estructuraAccionaria", estructuraAccionariaErrores);
        validaciones.addErroresChild("Diccionario órgano admón", "organoAdmon",
                organoAdmonErrores);
        validaciones.addErrorChild("Diccionario representante legal",
                "representanteLegal", representanteLegalErrores);
        validaciones.addErrorChild(
                "Diccionario información Económica Cliente",
                "informacionEconomica", informacionEconomicaInicialErrores);
        validaciones.addErroresChild(
                "Diccionario información Económica Cliente",
                "informacionEconomica",
                informacionEconomicaActualizacionesErrores);

        return validaciones;
    }

    /**
     * A location check shared by many blocks: request places, seats, residences, birthplaces,
     * company addresses, signers and beneficiaries. pais is always required. departamento and
     * municipio become required, and are looked up, only when pais is GT. Example: pais GT with no
     * departamento reports the department as required. Any other country code leaves both
     * optional, while the 2-, 2- and 4-character length checks still apply to whatever is sent.
     */
    private ErroresJson getLugar(JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
        final String pais = object.getString("pais");
        final String departamento = object.getString("departamento");
        final String municipio = object.getString("municipio");
        // The comparison is null-safe, so a missing pais makes the flag false instead of throwing.
        // The missing value is reported by the pais required check.
        final Boolean esPaisGuatemala = pais != null && pais.equals("GT");

        // Requeridos
        validaciones.isRequeridString("pais", pais, "El país es requerido");
        // The flag is handed in as the condition of the department requirement. The lambda only
        // returns the value already computed.
        validaciones.isRequeridString("departamento", () -> {
            return esPaisGuatemala;
        }, departamento, "El departamento es requerido");
        validaciones.isRequeridString("municipio", () -> {
            return esPaisGuatemala;
        }, municipio, "El municipio es requerido");
        // Lengths
        validaciones.isEqualsLenghtString("pais", pais, 2,
                "El país debe tener una longitud de 2 dígitos");
        validaciones.isEqualsLenghtString("departamento", departamento, 2,
                "El departamento debe tener una longitud de 2 dígitos");
        // Fixed widths: country and department codes are exactly 2 characters, municipality codes
        // exactly 4.
        validaciones.isEqualsLenghtString("municipio", municipio, 4,
                "El municipio debe tener una longitud de 4 dígitos");

        // Existe en el catalogo
        validaciones.setValidExist("pais", pais, paisesFactory,
                "El país no corresponde al catálogo correspondiente");
        validaciones
                .setValidExist("departamento", () -> {
                    return esPaisGuatemala;
                }, departamento, departamentosFactory,
                        "El departamento no corresponde al catálogo correspondiente");
        // The municipality lookup receives departamento as well as municipio, so the pair goes to
        // municipiosFactory together. This lookup is also limited to GT locations.
        validaciones
                .setValidExist("municipio", () -> {
                    return esPaisGuatemala;
                }, departamento, municipio, municipiosFactory,
                        "El municipio no corresponde al catálogo correspondiente");

        return validaciones;
    }

    /**
     * Validates the entity's identification. ReportUtils turns tipoEntidad and detalleTipoEntidad
     * into flags that decide what is needed: the detail, the other-type text, the registration
     * date and jurisdiction, the mercantile-company block, the other-company block and the NIT
     * format check. The nested lugar goes through getLugar, and its country also decides whether
     * zona is required.
     */
    private ErroresJson getDatosIdentificacion(JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
        final String tipoEntidadPrincipalSolicitante = object
                .getString("tipoEntidad");
        final String detalleTipoEntidadPrincipalSolicitante = object
                .getString("detalleTipoEntidad");
        final String otroTipoEntidadSolicitante = object
                .getString("otroTipoEntidad");
        final String nitSolicitante = object.getString("nit");
        // fechaInscripcion is read as a Date for the required check and as text for the length and
        // yyyyMMdd checks, as in the other date fields of this class.
        final Date fechaInscripcionSolicitante = object
                .getDate("fechaInscripcion");
        final String fechaInscripcionSolicitanteJson = object
                .getString("fechaInscripcion");
        final String paisJurisdiccionSolicitante = object
                .getString("paisJurisdiccionConstitucion");
        final String nombreRazonSocialSolicitante = object
                .getString("nombreRazonSocial");
        final String nombreComercialSolicitante = object
                .getString("nombreComercial");
        final String direccionSolicitante = object.getString("direccionSocial");
        final JSONObjectBean lugar = object.getJSONObject("lugar");
        // zona is read as a BigInteger for the required check and as text for the 2-character
        // limit. A zone written with three digits is reported by the length check.
        final BigInteger zonaSolicitante = object.getBigInteger("zona");
        final String zonaSolicitanteJson = object.getString("zona");
        final JSONArrayBean telefonosSolicitante = object
                .getJSONArray("telefonos");
        final String correoElectronicoSolicitante = object.getString("email");
        final String paginaWebSolicitante = object.getString("sitioWeb");
        final JSONObjectBean sociedadMercantil = object
                .getJSONObject("sociedadMercantil");
        final JSONObjectBean otroTipoSociedad = object
                .getJSONObject("otroTipoSociedad");

        // isDetalle depends on tipoEntidad alone. isOtroTipoEntidad needs both codes.
        final boolean isDetalle = ReportUtils.isDetalleTipoEntidad(tipoEntidadPrincipalSolicitante);
        final boolean isOtroTipoEntidad = ReportUtils.isOtroTipoEntidadField(
                tipoEntidadPrincipalSolicitante,
                detalleTipoEntidadPrincipalSolicitante);
        // esEntidadNacional is derived from the detail code only. It later gates the NIT format
        // check.
        final boolean esEntidadNacional = ReportUtils
                .isEntidadNacional(detalleTipoEntidadPrincipalSolicitante);
        // isNoEntidadPublica gates two requirements: fechaInscripcion and
        // paisJurisdiccionConstitucion.
        final boolean isNoEntidadPublica = ReportUtils
                .isNoEntidadPublica(tipoEntidadPrincipalSolicitante);
        // The flag looks at the nested lugar's pais and decides whether zona is required.
        final boolean esLugarGuatemala = lugar.isEquals("pais", "GT");

        // These two flags decide which company block, sociedadMercantil or otroTipoSociedad, is
        // required and walked. Both are computed from the same pair of type codes.
        final boolean esSociedadMercantil = ReportUtils
                .isShowSociedadMercantil(tipoEntidadPrincipalSolicitante,
                        detalleTipoEntidadPrincipalSolicitante);
        final boolean isOtroTipoSociedad = ReportUtils.isOtroTipoSociedad(
                tipoEntidadPrincipalSolicitante,
                detalleTipoEntidadPrincipalSolicitante);

        // Requeridos
        validaciones.isRequeridString("tipoEntidad",
                tipoEntidadPrincipalSolicitante, "El tipo entidad es requerido");
        validaciones.isRequeridString("detalleTipoEntidad", () -> isDetalle,
                detalleTipoEntidadPrincipalSolicitante,
                "El tipo de entidad detalle es requerido");
        validaciones.isRequeridString("otroTipoEntidad",
                () -> isOtroTipoEntidad, otroTipoEntidadSolicitante,
                "La descripción del otro tipo de entidad es requerida");
        // nit is required whatever the entity type. Only its format check below is conditional.
        validaciones.isRequeridString("nit", nitSolicitante,
                "El NIT es requerido");
        validaciones.isRequeridDate("fechaInscripcion", () -> isNoEntidadPublica,
                fechaInscripcionSolicitante,
                "La fecha en la que el cliente obtuvo su personalidad jurídica es requerida");
        validaciones.isRequeridString("paisJurisdiccionConstitucion", () -> isNoEntidadPublica,
                paisJurisdiccionSolicitante,
                "El país o jurisdicción donde se constituyó el cliente es requerido");
        validaciones.isRequeridString("nombreRazonSocial",
                nombreRazonSocialSolicitante,
                "El nombre, razón social o denominación completa del cliente es requerido");
        validaciones.isRequeridString("direccionSocial",
                direccionSolicitante,
                "La dirección de sede social completa es requerida");
        validaciones.isRequeridJSONObject("lugar", lugar,
                "La ubicación de la sede social es requerida");
        // zona is required only for a seat whose lugar.pais is GT. The requirement is tested on
        // the numeric value, not the text.
        validaciones.isRequeridBigInteger("zona", () -> esLugarGuatemala,
                zonaSolicitante,
                "La zona de la dirección de sede social es requerida");
        validaciones.isRequeridJSONArray("telefonos", telefonosSolicitante,
                "La información de números de teléfono es requerida");
        validaciones.isRequeridJSONObject("sociedadMercantil",
                () -> esSociedadMercantil, sociedadMercantil,
                "La información de la sociedad mercantil es requerida");
        validaciones.isRequeridJSONObject("otroTipoSociedad",
                () -> isOtroTipoSociedad, otroTipoSociedad,
                "La información de otro tipo de sociedad es requerida");

        // Longitud
        validaciones.isEqualsLenghtString("fechaInscripcion",
                fechaInscripcionSolicitanteJson, 8,
                "La fecha en la que el cliente obtuvo su personalidad jurídica debe tener una longitud de 8 dígitos");
        validaciones.isEqualsLenghtString("paisJurisdiccionConstitucion",
                paisJurisdiccionSolicitante, 2,
                "El país o jurisdicción donde se constituyó el cliente debe tener una longitud de 2 caracteres");
        // tipoEntidad must be exactly one character, while detalleTipoEntidad may have up to
        // three.
        validaciones.isEqualsLenghtString("tipoEntidad",
                tipoEntidadPrincipalSolicitante, 1,
                "El tipo entidad debe tener una longitud de 1 caracter");
        validaciones.isMaxLenghtString("zona",
                zonaSolicitanteJson, 2,
                "La zona de la dirección de sede social no debe exceder los 2 caracteres");
        validaciones.isMaxLenghtString("detalleTipoEntidad",
                detalleTipoEntidadPrincipalSolicitante, 3,
                "El tipo de entidad detalle no debe exceder los 3 caracteres");
        // NIT up to 20 characters, other-type text and legal name up to 300, trade name up to 400,
        // seat address up to 500, email and website up to 100.
        validaciones.isMaxLenghtString("nit", nitSolicitante, 20,
                "El NIT no debe exceder los 20 caracteres");
        validaciones.isMaxLenghtString("otroTipoEntidad",
                otroTipoEntidadSolicitante, 300,
                "La descripción del otro tipo de entidad no debe exceder los 300 caracteres");
        validaciones.isMaxLenghtString("nombreRazonSocial",
                nombreRazonSocialSolicitante, 300,
                "El nombre, razón social o denominación complete del cliente no debe exceder los 300 caracteres");
        validaciones.isMaxLenghtString("nombreComercial",
                nombreComercialSolicitante, 400,
                "El nombre comercial no debe exceder los 400 caracteres");
        validaciones.isMaxLenghtString("direccionSocial",
                direccionSolicitante, 500,
                "La dirección de sede social no debe exceder los 500 caracteres");
        validaciones.isMaxLenghtString("email",
                correoElectronicoSolicitante, 100,
                "La dirección de correo electrónico no debe exceder los 100 caracteres");
        validaciones.isMaxLenghtString("sitioWeb",
                paginaWebSolicitante, 100,
                "El sitio web o página de internet no debe exceder los 100 caracteres");
        // Validando catalogos
        validaciones
                .setValidExist("tipoEntidad",
                        tipoEntidadPrincipalSolicitante,
                        tipoEntidadPrincipalFactory,
                        "El tipo entidad no corresponde al catálogo correspondiente");
        validaciones.setValidExist("paisJurisdiccionConstitucion",
                paisJurisdiccionSolicitante,
                paisesFactory,
                "El país o jurisdicción no corresponde al catálogo correspondiente");
        // The detail code is checked in tipoEntidadSecundariaFactory with the principal
        // tipoEntidad passed alongside it, so the lookup receives both codes.
        validaciones.setValidExist("detalleTipoEntidad",
                tipoEntidadPrincipalSolicitante, detalleTipoEntidadPrincipalSolicitante,
                tipoEntidadSecundariaFactory,
                "El tipo de entidad detalle no corresponde al catálogo correspondiente");
        // Formatos correctos
        validaciones.setValidDateJson("fechaInscripcion",
                fechaInscripcionSolicitanteJson,
                "El formato de fecha de inscripción no corresponde con el formato correcto(yyyyMMdd)");
        // The NIT format is checked only when esEntidadNacional is true. Other entities still need
        // a NIT, but its format is not validated here.
        validaciones.setValidNit("nit", () -> esEntidadNacional,
                nitSolicitante, "El NIT no es un valor correcto, revise el formato");
        // The email format check has no condition. The email is not required, only length-limited
        // and format-checked.
        validaciones
            .setValidEmail("email", correoElectronicoSolicitante, "El correo electrónico no es un valor correcto, revise el formato");
        // Diccionarios
        ErroresJson lugarErrores = object.isValidJSONObject("lugar",
                lugarOrigen -> {
                    return getLugar(lugarOrigen);
                });
        // sociedadMercantil is walked only under esSociedadMercantil. The detail code is passed
        // down because getPatenteSociedad uses it to decide whether patent data are required.
        ErroresJson sociedadMercantilErrores = object
                .isValidJSONObject(
                        "sociedadMercantil",
                        () -> esSociedadMercantil,
                        sociedadOrigen -> {
                            return getSociedadMercantil(
                                    sociedadOrigen,
                                    detalleTipoEntidadPrincipalSolicitante);
                        });
        // otroTipoSociedad is walked only under isOtroTipoSociedad. Both type codes go down to
        // getOtroTipoEntidad and on to getDatosRegistro.
        ErroresJson otroTipoSociedadErrres = object
                .isValidJSONObject(
                        "otroTipoSociedad",
                        () -> {
                            return isOtroTipoSociedad;
                        },
                        otraSociedadOrigen -> {
                            return getOtroTipoEntidad(
                                    otraSociedadOrigen,
                                    tipoEntidadPrincipalSolicitante,
                                    detalleTipoEntidadPrincipalSolicitante);
                        });

        // Three child results are attached: lugar, the mercantile block and the other-company
        // block. The last is attached under the key otroTipoSociedad.
        validaciones.addErrorChild("Diccionario lugar", "lugar", lugarErrores);
        validaciones.addErrorChild("Diccionario sociedad mercantil",
                "sociedadMercantil", sociedadMercantilErrores);
        validaciones.addErrorChild("Diccionario otro tipo entidad",
                "otroTipoSociedad", otroTipoSociedadErrres);

        return validaciones;
    }

    /**
     * Validates the mercantile-company block: the escrituraSolicitante array and the patente. Deed
     * entries are split like the economic information. The entry marked D goes through the
     * first-element call, and entries marked M are each validated. getEscrituraSolicitante handles
     * both kinds.
     */
    private ErroresJson getSociedadMercantil(JSONObjectBean object,
            String detalleTipoEntidad) {

        ErroresJson validaciones = new ErroresJson();
        final JSONArrayBean escrituraSolicitante = object
                .getJSONArray("escrituraSolicitante");
        final JSONObjectBean patenteSociedad = object
                .getJSONObject("patenteSociedad");

        // Requeridos
        validaciones.isRequeridJSONArray("escrituraSolicitante",
                escrituraSolicitante,
                "La información de la escritura pública de constitución es requerida");
        validaciones.isRequeridJSONObject("patenteSociedad", patenteSociedad,
                "La información de la patente de sociedad es requerida");

        // Diccionarios
        ErroresJson estructuraSolicitanteInicialErrores = object
                .isValidJSONArrayFirstElement(
                        "escrituraSolicitante",
                        dato -> {
                            String establecimiento = dato
                                    .getString(
                                            "establecimientoInformacion");
                            // Checking null first keeps entries without a marker out of the D pass
                            // instead of throwing.
                            return establecimiento != null
                                    && establecimiento
                                            .equals("D");
                        },
                        escrituraOrigen -> {
                            return getEscrituraSolicitante(escrituraOrigen);
                        });

        // Each deed entry marked M is validated separately. The cast selects the filter overload,
        // and entries with other markers are skipped.
        List<ErroresJson> escrituraSolicitanteModificacionesErrores = object
                .isValidJSONArray(
                        "escrituraSolicitante",
                        (JSONObjectBean.OnFilter<JSONObjectBean>) dato -> {
                            String establecimiento = dato
                                    .getString(
                                            "establecimientoInformacion");
                            return establecimiento != null
                                    && establecimiento
                                            .equals("M");
                        },
                        escrituraOrigen -> {
                            return getEscrituraSolicitante(escrituraOrigen);
                        });

        // detalleTipoEntidad is threaded through so that getPatenteSociedad can compute
        // esEntidadNacional itself.
        ErroresJson patenteSociedadErrores = object.isValidJSONObject(
                "patenteSociedad", data -> {
                    return getPatenteSociedad(data,
                            detalleTipoEntidad);
                });

        // Both deed results share the escrituraSolicitante key: the single D result and the list
        // of M results.
        validaciones.addErrorChild("Diccionario escritura solicitante",
                "escrituraSolicitante",
                estructuraSolicitanteInicialErrores);
        validaciones.addErroresChild("Diccionario escritura solicitante",
                "escrituraSolicitante",
                escrituraSolicitanteModificacionesErrores);
        validaciones.addErrorChild("Diccionario patente sociedad",
                "patenteSociedad", patenteSociedadErrores);

        return validaciones;
    }

    /**
     * Validates one deed entry, whether it is the D entry or an M entry. Number, date and notary
     * are required in both cases. tipoModificacion is required only for M. The marker itself is
     * also looked up in establecimientoInformacionDatosJuridicaFactory.
     */
    private ErroresJson getEscrituraSolicitante(JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
        final String establecimientoInformacion = object
                .getString("establecimientoInformacion");
        final String numero = object.getString("numero");
        final Date fecha = object.getDate("fecha");
        final String fechaJson = object.getString("fecha");
        final String notario = object.getString("notario");
        final JSONArrayBean tipoModificacion = object
                .getJSONArray("tipoModificacion");
        // Null-safe test. A missing establecimientoInformacion counts as not a modification, so
        // tipoModificacion is not required.
        final boolean esModificacion = establecimientoInformacion != null
                && establecimientoInformacion.equals("M");

        // Requeridos
        validaciones.isRequeridString("numero", numero,
                "El número de la escritura pública de constitución es requerido");
        validaciones.isRequeridDate("fecha", fecha,
                "La fecha de la escritura pública de constitución es requerida");
        validaciones.isRequeridString("notario", notario,
                "El nombre del notario que autoriza la escritura pública de constitución es requerida");
        validaciones.isRequeridJSONArray("tipoModificacion",
                () -> esModificacion, tipoModificacion,
                "La información de los tipos de modificación es requerida");
        // Longitud
        validaciones
                .isEqualsLenghtString(
                        "fecha",
                        fechaJson,
                        8,
                        "La fecha de la escritura pública de constitución debe tener una longitud de 8 dígitos");
        // The deed number may have up to 25 characters and the notary's name up to 100.
        validaciones
                .isMaxLenghtString(
                        "numero",
                        numero,
                        25,
                        "El número de la escritura púbica de constitución no debe exceder los 25 caracteres");
        validaciones
                .isMaxLenghtString(
                        "notario",
                        notario,
                        100,
                        "El nombre del notario que autoriza la escritura p´blica de constitución no debe exceder los 100 caracteres");
        // setValidEqualsLength is applied to the tipoModificacion array with 1. The same array is
        // then checked against modificacionEscrituraFactory.
        validaciones
                .setValidEqualsLength(
                        "tipoModificacion", tipoModificacion, 1,
                        "La información de los tipos de modificación debe tener una longitud de 1 dígito");
        // Catalogo
        validaciones.setValidExist("establecimientoInformacion",
                establecimientoInformacion,
                establecimientoInformacionDatosJuridicaFactory,
                "El establecimiento de la información no corresponde al catálogo correspondiente");
        validaciones.setValidExist("tipoModificacion",
                tipoModificacion, modificacionEscrituraFactory,
                "La información de los tipos de modificación no corresponde al catálogo correspondiente");
        // Formatos correctos
        validaciones.setValidDateJson("fecha",
                fechaJson,
                "El formato de fecha de la escritura pública de constitución no corresponde con el formato correcto(yyyyMMdd)");

        return validaciones;
    }

    /**
     * Patent number, folio and book are required only when ReportUtils.isEntidadNacional accepts
     * the detail code. The 15-character limits apply whether or not the fields are required.
     */
    private ErroresJson getPatenteSociedad(JSONObjectBean object,
            String detalleTipoEntidad) {

        ErroresJson validaciones = new ErroresJson();
        final String numero = object.getString("numero");
        final String folio = object.getString("folio");
        final String libro = object.getString("libro");

        final boolean esEntidadNacional = ReportUtils
                .isEntidadNacional(detalleTipoEntidad);

        // Requeridos
        validaciones.isRequeridString("numero", () -> esEntidadNacional,
                numero,
                "El número de la patente es requerido");
        validaciones.isRequeridString("folio", () -> esEntidadNacional,
                folio,
                "El número de folio de la patente es requerido");
        validaciones.isRequeridString("libro", () -> esEntidadNacional,
                libro,
                "El número de libro de la patente es requerido");
        // longitud
        validaciones.isMaxLenghtString("numero", numero, 15,
                "El número de la patente no debe exceder los 15 caracteres");
        validaciones.isMaxLenghtString("folio", folio, 15,
                "El número de folio de la patente no debe exceder los 15 caracteres");
        validaciones.isMaxLenghtString("libro", libro, 15,
                "El número de libro no debe exceder los 15 caracteres");

        return validaciones;
    }

    /**
     * Validates the block for other company types: the documentoCreacion array and datosRegistro,
     * both always required here. Creation documents are split the same way as deeds: the D entry
     * through the first-element call, and M entries one by one, all through getDocumentoCreacion.
     */
    private ErroresJson getOtroTipoEntidad(JSONObjectBean object,
            String tipoEntidad, String detalleTipoEntidad) {

        ErroresJson validaciones = new ErroresJson();
        final JSONArrayBean documentoCreacion = object
                .getJSONArray("documentoCreacion");
        final JSONObjectBean datosRegistro = object
                .getJSONObject("datosRegistro");
        // Requeridos
        validaciones.isRequeridJSONArray("documentoCreacion",
                documentoCreacion,
                "La información del documento de creación es requerida");
        validaciones.isRequeridJSONObject("datosRegistro", datosRegistro,
                "La información de datos del registro es requerida");
        // Diccionarios
        ErroresJson documentoCreacionInicialErrores = object
                .isValidJSONArrayFirstElement(
                        "documentoCreacion",
                        dato -> {
                            String establecimiento = dato
                                    .getString(
                                            "establecimientoInformacion");
                            // Checking null first keeps entries without a marker out of the D
                            // pass.
                            return establecimiento != null
                                    && establecimiento
                                            .equals("D");
                        },
                        documentoOrigen -> {
                            return getDocumentoCreacion(documentoOrigen);
                        });

        // Each document entry marked M is validated. The cast picks the filter overload of
        // isValidJSONArray.
        List<ErroresJson> documentoCreacionModificacionesErrores = object
                .isValidJSONArray(
                        "documentoCreacion",
                        (JSONObjectBean.OnFilter<JSONObjectBean>) dato -> {
                            String establecimiento = dato
                                    .getString(
                                            "establecimientoInformacion");
                            return establecimiento != null
                                    && establecimiento
                                            .equals("M");
                        },
                        documentoOrigen -> {
                            return getDocumentoCreacion(documentoOrigen);
                        });

        // Both type codes go down. getDatosRegistro computes esEntidadNacional from the detail
        // code to decide the requirements.
        ErroresJson datosRegistroErrores = object
                .isValidJSONObject(
                        "datosRegistro",
                        data -> {
                            return getDatosRegistro(
                                    data, tipoEntidad,
                                    detalleTipoEntidad);
                        });
        // The D result and the M list share the documentoCreacion key.
        validaciones.addErrorChild("Diccionario documento creación",
                "documentoCreacion", documentoCreacionInicialErrores);
        validaciones.addErroresChild(
                "Diccionario documento creación", "documentoCreacion",
                documentoCreacionModificacionesErrores);
        validaciones.addErrorChild("Diccionario datos registro",
                "datosRegistro", datosRegistroErrores);
        return validaciones;
    }

    /**
     * Validates one creation-document entry. Number, date and autoriza are required.
     * tipoModificacion is required only when the entry is marked M. The number may have up to 50
     * characters, and the authorising name up to 100.
     */
    private ErroresJson getDocumentoCreacion(JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
        final String establecimientoInformacion = object
                .getString("establecimientoInformacion");
        final String numero = object.getString("numero");
        final Date fecha = object.getDate("fecha");
        final String fechaJson = object.getString("fecha");
        final String autoriza = object.getString("autoriza");
        final JSONArrayBean modificaciones = object
                .getJSONArray("tipoModificacion");
        // Null-safe test, so an entry with no marker never requires tipoModificacion.
        final boolean esModificacion = establecimientoInformacion != null
                && establecimientoInformacion.equals("M");

        // Requeridos
        validaciones.isRequeridString("numero", numero,
                "El número del documento de creación es requerido");
        validaciones.isRequeridDate("fecha", fecha,
                "La fecha del documento de creación es requerida");
        validaciones.isRequeridString("autoriza", autoriza,
                "El nombre completo de quien autoriza el documento de creación es requerido");
        validaciones.isRequeridJSONArray("tipoModificacion",
                () -> esModificacion, modificaciones,
                "La información de las modificaciones de documento de creación es requerida");
        // Longitud
        validaciones.isEqualsLenghtString("fecha", fechaJson, 8,
                "La fecha del documento de creación debe tener una longitud de 8 dígitos");
        validaciones.isMaxLenghtString("numero", numero, 50,
                "El número del documento de creación no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("autoriza",
                autoriza, 100,
                "El nombre completo de quien autoriza el documento de creación no debe exceder los 100 caracteres");
        // The modification codes are length-checked with 1 and then looked up in
        // modificacionDocumentoFactory, the document catalog rather than the deed catalog.
        validaciones.setValidEqualsLength("tipoModificacion", modificaciones,
                1, "La información de modificaciones al documento de creación debe tener una longitud de 1 dígito");
        // Catalogos
        validaciones
                .setValidExist("tipoModificacion", modificaciones,
                        modificacionDocumentoFactory,
                        "La información de modificaciones al documento de creación no corresponde al catálogo correspondiente");
        // Formatos correctos
        validaciones.setValidDateJson("fecha", fechaJson,
                "El formato de fecha del documento de creación no corresponde con el formato correcto(yyyyMMdd)");
        modificaciones.getStringFromKeyString(modificacionDocumentoFactory);
        return validaciones;
    }

    /**
     * Registry number, folio and book are required only for a national detail code, and each is
     * limited to 15 characters. This mirrors the patent rules.
     */
    private ErroresJson getDatosRegistro(JSONObjectBean object,
            String tipoEntidad, String detalleTipoEntidad) {

        ErroresJson validaciones = new ErroresJson();
        final String numero = object.getString("numero");
        final String folio = object.getString("folio");
        final String libro = object.getString("libro");

        final boolean esEntidadNacional = ReportUtils
                .isEntidadNacional(detalleTipoEntidad);

        // Requeridos
        validaciones.isRequeridString("numero",
                () -> esEntidadNacional, numero,
                "El número de registro es requerido");
        validaciones.isRequeridString("folio",
                () -> esEntidadNacional, folio,
                "El número de folio del registro es requerido");
        validaciones.isRequeridString("libro",
                () -> esEntidadNacional, libro,
                "El número del libro del registro es requerido");
        // Longitud
        validaciones.isMaxLenghtString("numero", numero, 15,
                "El número de registro no debe exceder los 15 caracteres");
        validaciones.isMaxLenghtString("folio", folio,
                15,
                "El número de folio del registro no debe exceder los 15 caracteres");
        validaciones.isMaxLenghtString("libro", libro,
                15,
                "El número del libro del registro no debe exceder los 15 caracteres");

        return validaciones;
    }

    private ErroresJson getEstructuraAccionaria(JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
        final String tipoPersona = object.getString("tipoPersona");
        final BigDecimal participacion = object.getBigDecimal("participacion");
        final String extranjero = object.getString("extranjero");
        final String primerNombre = object.getString("primerNombre");
        final String segundoNombre = object.getString("segundoNombre");
        final String otrosNombres = object.getString("otrosNombres");
        final String primerApellido = object.getString("primerApellido");
        final String segundoApellido = object.getString("segundoApellido");
        final String apellidoCasada = object.getString("apellidoCasada");
        final String razonSocial = object.getString("razonSocial");

        // Both flags are null-safe. A missing tipoPersona makes both false, and the tipoPersona
        // required check reports it.
        final boolean esPersonaIndividual = tipoPersona != null
                && tipoPersona.equals("I");
        final boolean esPersonaJuridica = tipoPersona != null
                && tipoPersona.equals("J");
        // Requeridos
        validaciones.isRequeridString("tipoPersona", tipoPersona,
                "El tipo de persona del accionista o socio es requerido");
        validaciones.isRequeridString("primerNombre",
                () -> esPersonaIndividual, primerNombre,
                "El primer nombre es requerido");
        validaciones.isRequeridString("segundoNombre",
                () -> esPersonaIndividual, segundoNombre,
                "El segundo nombre es requerido");
        validaciones.isRequeridString("primerApellido",
                () -> esPersonaIndividual, primerApellido,
                "El primer apellido es requerido");
        validaciones.isRequeridString("segundoApellido",
                () -> esPersonaIndividual, segundoApellido,
                "El segundo apellido es requerido");
        validaciones
                .isRequeridString(
                        "razonSocial",
                        () -> esPersonaJuridica,
                        razonSocial,
                        "El nombre, razón social o denominación completa es requerido");
        // participacion is required with no condition and limited through isMaxLenghtBigDecimal
        // with 5.
        validaciones
                .isRequeridBigDecimal("participacion", participacion,
                        "El porcentaje de acciones o participación es requerido");
        validaciones
                .isRequeridString(
                        "extranjero", extranjero,
                        "La información si el accionista es o no extranjero es requerida");

        // Longitud
        validaciones.isEqualsLenghtString("tipoPersona", tipoPersona, 1,
                "El tipo e persona del accionista o socio debe tener una longitud de 1 caracter");
        validaciones.isEqualsLenghtString("extranjero", extranjero, 1,
                "La información si el accionista es o no extranjero debe tener una longitud de 1 caracter");
        validaciones.isMaxLenghtString("primerNombre", primerNombre, 50,
                "El primer nombre no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("segundoNombre", segundoNombre, 50,
                "El segundo nombre no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("otrosNombres", otrosNombres, 50,
                "La información de otros nombres no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("primerApellido", primerApellido, 50,
                "El primer apellido no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("segundoApellido", segundoApellido, 50,
                "El segundo apellido no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("apellidoCasada", apellidoCasada, 50,
                "El apellido de casada no debe exceder los 50 caracteres");
        validaciones
                .isMaxLenghtString(
                        "razonSocial",
                        razonSocial,
                        300,
                        "El nombre, razón social o denominación completa no debe exceder los 300 caracteres");
        validaciones
                .isMaxLenghtBigDecimal(
                        "participacion",
                        participacion,
                        5,
                        "El porcentaje de acciones o participación no debe exceder los 5 caracteres");

        // Catalogos
        validaciones
                .setValidExist("tipoPersona", tipoPersona,
                        tipoPersonaFactory,
                        "El tipo de persona no corresponde al catálogo correspondiente");
        // extranjero must be exactly one character and a code of preguntaBooleanFactory, the
        // catalog shared with the PEP answers.
        validaciones
                .setValidExist(
                        "extranjero",
                        extranjero,
                        preguntaBooleanFactory,
                        "La información si el accionista es o no extranjero no corresponde al catálogo correspondiente");

        return validaciones;
    }

    /**
     * Validates one board member. Names, cargo, extranjero and an identification document are
     * required with no condition. emisionPasaporte is required only when the document type is P.
     * Unlike shareholders, there is no person-type switch, so every member is treated as an
     * individual.
     */
    private ErroresJson getOrganoAdministracion(JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
        final String primerNombre = object.getString("primerNombre");
        final String segundoNombre = object.getString("segundoNombre");
        final String otrosNombres = object.getString("otrosNombres");
        final String primerApellido = object.getString("primerApellido");
        final String segundoApellido = object.getString("segundoApellido");
        final String apellidoCasada = object.getString("apellidoCasada");
        final String cargo = object.getString("cargo");
        final String doctoId = object
                .getString("tipoDocumentoIdentificacion");
        final String numeroId = object
                .getString("numeroDocumentoIdentificacion");
        final String extranjero = object.getString("extranjero");
        final String emisionPasaporte = object.getString("emisionPasaporte");

        // Null-safe test on the document type. Only the exact code P makes the issuing country
        // required.
        final boolean esPasaporte = doctoId != null && doctoId.equals("P");

        // Requeridos
        validaciones.isRequeridString("primerNombre", primerNombre,
                "El primer nombre es requerido");
        validaciones.isRequeridString("segundoNombre", segundoNombre,
                "El segundo nombre es requerido");
        validaciones.isRequeridString("primerApellido", primerApellido,
                "El primer apellido es requerido");
        validaciones.isRequeridString("segundoApellido", segundoApellido,
                "El segundo apellido es requerido");
        validaciones.isRequeridString("cargo", cargo,
                "El cargo que ocupa el miembro es requerido");
        validaciones
                .isRequeridString(
                        "extranjero",
                        extranjero,
                        "La información si el miembro es o no extranjero es requerida");
        validaciones
                .isRequeridString(
                        "tipoDocumentoIdentificacion",
                        doctoId,
                        "El tipo de documento de identificación es requerido");
        validaciones
                .isRequeridString(
                        "numeroDocumentoIdentificacion",
                        numeroId,
                        "El número del documento de identificación es requerido");
        validaciones
                .isRequeridString(
                        "emisionPasaporte",
                        () -> esPasaporte,
                        emisionPasaporte,
                        "El país de emisión del pasaporte es requerido");

        // Longitud
        validaciones
                .isEqualsLenghtString(
                        "emisionPasaporte",
                        emisionPasaporte,
                        2,
                        "El país de emisión del pasaporte debe tener una longitud de 2 caracteres");
        validaciones
                .isEqualsLenghtString(
                        "extranjero",
                        extranjero,
                        1,
                        "La información si el miembro es o no extranjero debe tener una longitud de 1 caracter");
        validaciones
                .isEqualsLenghtString(
                        "tipoDocumentoIdentificacion",
                        doctoId,
                        1,
                        "El tipo de documento de identificación debe tener una longitud de 1 caracter");
        validaciones
                .isMaxLenghtString(
                        "numeroDocumentoIdentificacion",
                        numeroId,
                        20,
                        "El número del documento de identificación no debe exceder los 20 caracteres");
        validaciones.isMaxLenghtString("primerNombre", primerNombre, 50,
                "El primer nombre no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("segundoNombre", segundoNombre, 50,
                "El segundo nombre no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("otrosNombres", otrosNombres, 50,
                "La información de otros nombres no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("primerApellido", primerApellido, 50,
                "El primer apellido no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("segundoApellido", segundoApellido, 50,
                "El segundo apellido no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("apellidoCasada", apellidoCasada, 50,
                "El apellido de casada no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("cargo", cargo, 200,
                "El cargo que ocupa el miembro no debe exceder los 200 caracteres");

        // Catalogo
        validaciones
                .setValidExist(
                        "extranjero",
                        extranjero,
                        preguntaBooleanFactory,
                        "La información si el miebro es o no extranjero no corresponde al catálogo correspondiente");
        validaciones
                .setValidExist(
                        "tipoDocumentoIdentificacion",
                        doctoId,
                        tiposDocumentosIdentificacionFactory,
                        "El tipo de documento de identificación no corresponde al catálogo correspondiente");
        // The passport-country lookup has no condition, while the requirement above depends on
        // esPasaporte. A country that is sent is checked for every document type.
        validaciones
                .setValidExist(
                        "emisionPasaporte",
                        emisionPasaporte,
                        paisesFactory,
                        "El país de emisión del pasaporte no corresponde al catálogo correspondiente");

        return validaciones;
    }

    /**
     * The representative has two parts, both required: personal data checked by
     * getDatosPersonales, and registration of the appointment checked by getInscripcionRepLegal.
     */
    private ErroresJson getRepresentanteLegal(JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
        final JSONObjectBean datosRepresentante = object
                .getJSONObject("datosRepresentante");
        final JSONObjectBean datosInscripcionRepLegal = object
                .getJSONObject("datosInscripcionRepLegal");
        // Requeridos
        validaciones.isRequeridJSONObject("datosRepresentante",
                datosRepresentante,
                "La información de los datos personales del representante legal es requerida");
        validaciones.isRequeridJSONObject("datosInscripcionRepLegal",
                datosInscripcionRepLegal,
                "La información de la inscripción de la representación legal es requerida");

        // Diccionarios
        ErroresJson datosRepresentanteErrores = object.isValidJSONObject(
                "datosRepresentante", datosRLOrigen -> {
                    return getDatosPersonales(datosRLOrigen);
                });

        ErroresJson datosInscripcionErrores = object.isValidJSONObject(
                "datosInscripcionRepLegal", inscripcionOrigen -> {
                    return getInscripcionRepLegal(inscripcionOrigen);
                });

        validaciones.addErrorChild("Diccionario datos personales",
                "datosRepresentante", datosRepresentanteErrores);
        validaciones
                .addErrorChild("Diccionario inscripción representación legal",
                        "datosInscripcionRepLegal", datosInscripcionErrores);
        return validaciones;
    }

    /**
     * Full personal-data check, reused for the legal representative, for firmante entries and for
     * individual beneficiaries. Flags from the document type, the residence and birth countries,
     * condicionMigratoria and the three PEP answers decide the conditional requirements, the NIT
     * format check and which PEP sub-blocks are walked. residencia and nacimiento both go through
     * getLugar.
     */
    private ErroresJson getDatosPersonales(JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
        final String primerNombre = object.getString("primerNombre");
        final String segundoNombre = object.getString("segundoNombre");
        final String otrosNombres = object.getString("otrosNombres");
        final String primerApellido = object.getString("primerApellido");
        final String segundoApellido = object.getString("segundoApellido");
        final String apellidoCasada = object.getString("apellidoCasada");
        final String tipoDocumentoIdentificacion = object
                .getString("tipoDocumentoIdentificacion");
        final String numeroDocumentoIdentificacion = object
                .getString("numeroDocumentoIdentificacion");
        final String emisionPasaporte = object.getString("emisionPasaporte");
        final String nit = object.getString("nit");
        final String sexo = object.getString("sexo");
        final Date fechaNacimiento = object.getDate("fechaNacimiento");
        final String fechaNacimientoJson = object.getString("fechaNacimiento");
        final String direccionResidencia = object
                .getString("direccionResidencia");
        final JSONObjectBean residencia = object.getJSONObject("residencia");
        final BigInteger zonaResidencia = object.getBigInteger("zona");
        final String zonaResidenciaJson = object.getString("zona");
        final JSONObjectBean nacimiento = object.getJSONObject("nacimiento");
        final String condicionMigratoria = object
                .getString("condicionMigratoria");
        final String otraCondicionMigratoria = object
                .getString("otraCondicionMigratoria");
        final JSONArrayBean nacionalidades = object
                .getJSONArray("nacionalidades");
        final String estadocivil = object.getString("estadoCivil");
        final String profesionOficio = object.getString("profesionOficio");
        final JSONArrayBean telefonos = object.getJSONArray("telefonos");
        final String email = object.getString("email");
        final String pep = object.getString("pep");
        final JSONObjectBean datosPep = object.getJSONObject("datosPep");
        final String parientePep = object.getString("parientePep");
        final JSONArrayBean datosParientePep = object
                .getJSONArray("datosParientePep");
        final String asociadoPep = object.getString("asociadoPep");
        final JSONArrayBean datoAsociadoPep = object
                .getJSONArray("datosAsociadoPep");

        // Only the document type P makes emisionPasaporte required.
        final boolean esPasaporte = tipoDocumentoIdentificacion != null
                && tipoDocumentoIdentificacion.equals("P");
        // The residence country decides whether zona is required, as for the entity seat.
        final boolean esResidenciaGuatemala = residencia.isEquals("pais", "GT");
        // nacimiento is null-checked here. A missing birthplace makes this false, and the negation
        // below then treats the person as born abroad.
        final boolean esNacimientoGuatemala = nacimiento != null
                && nacimiento.isEquals("pais", "GT");
        // Example: nacimiento.pais GT gives false here, so condicionMigratoria is optional.
        // Another country, or no nacimiento object, gives true, so condicionMigratoria becomes
        // required.
        final boolean esNacimientoExtranjero = !esNacimientoGuatemala;
        // Only the exact string 8 turns on the otraCondicionMigratoria requirement. It is compared
        // as text, not as a number.
        final boolean esOtraCondicionMigratoria = condicionMigratoria != null
                && condicionMigratoria.equals("8");
        // A PEP answer counts as yes only when it equals S. Any other value, including null,
        // leaves the related data optional and skips its walk.
        final boolean esPep = pep != null && pep.equals("S");
        final boolean esParientePep = parientePep != null
                && parientePep.equals("S");
        final boolean esAsociadoPep = asociadoPep != null
                && asociadoPep.equals("S");

        // Requeridos
        validaciones.isRequeridString("primerNombre", primerNombre,
                "El primer nombre es requerido");
        validaciones.isRequeridString("segundoNombre", segundoNombre,
                "El segundo nombre es requerido");
        validaciones.isRequeridString("primerApellido", primerApellido,
                "El primer apellido es requerido");
        validaciones.isRequeridString("segundoApellido", segundoApellido,
                "El segundo apellido es requerido");
        validaciones
                .isRequeridString(
                        "tipoDocumentoIdentificacion",
                        tipoDocumentoIdentificacion,
                        "El tipo de documento de identificación es requerido");
        validaciones
                .isRequeridString(
                        "numeroDocumentoIdentificacion",
                        numeroDocumentoIdentificacion,
                        "El número de documento de identificación es requerido");
        validaciones
                .isRequeridString(
                        "emisionPasaporte",
                        () -> esPasaporte,
                        emisionPasaporte,
                        "El país de emisión del pasaporte es requerido");

        // nit is required for everyone here. Its format is checked further down, and only for a GT
        // birthplace.
        validaciones.isRequeridString("nit", nit, "El NIT es requerido");
        validaciones.isRequeridString("sexo", sexo,
                "El valor de sexo es requerido");
        validaciones.isRequeridDate("fechaNacimiento", fechaNacimiento,
                "La fecha de nacimiento es requerida");

        validaciones
                .isRequeridString(
                        "direccionResidencia", direccionResidencia,
                        "La dirección de residencia es requerida");
        validaciones.isRequeridJSONObject("residencia", residencia,
                "La dirección de residencia es requerida");
        validaciones
                .isRequeridBigInteger("zona", () -> esResidenciaGuatemala,
                        zonaResidencia,
                        "La zona de la dirección de residencia es requerida");
        validaciones.isRequeridJSONObject("nacimiento", nacimiento,
                "El lugar de nacimiento es requerido");
        // The migration status is required only for a person born outside GT or with no birthplace
        // given.
        validaciones.isRequeridString("condicionMigratoria",
                () -> esNacimientoExtranjero, condicionMigratoria,
                "La condición migratoria es requerida");
        validaciones.isRequeridString("otraCondicionMigratoria",
                () -> esOtraCondicionMigratoria, otraCondicionMigratoria,
                "La descripción de otra condición migratoria es requerida");

        validaciones
                .isRequeridJSONArray("nacionalidades", nacionalidades,
                        "La información de nacionalidades es requerida");

        validaciones.isRequeridString("estadoCivil", estadocivil,
                "El estado civil es requerido");
        validaciones.isRequeridString("profesionOficio", profesionOficio,
                "La profesión u oficio es requerida");

        validaciones.isRequeridJSONArray("telefonos", telefonos,
                "La información de los números de teléfono es requerida");

        // The three PEP answers are each required, and each must be exactly one character and a
        // preguntaBooleanFactory code. Only datosPep, datosParientePep and datosAsociadoPep are
        // conditional.
        validaciones.isRequeridString("pep", pep, "El valor PEP es requerido");

        validaciones.isRequeridJSONObject("datosPep", () -> esPep, datosPep,
                "La información de la condición PEP es requerida");
        validaciones
                .isRequeridString(
                        "parientePep", parientePep,
                        "El valor del parentesco PEP es requerido");

        validaciones.isRequeridJSONArray("datosParientePep",
                () -> esParientePep, datosParientePep,
                "La información del pariente PEP es requerida");
        validaciones
                .isRequeridString(
                        "asociadoPep", asociadoPep,
                        "El valor del asociado PEP es requerido");
        validaciones.isRequeridJSONArray("datosAsociadoPep",
                () -> esAsociadoPep, datoAsociadoPep,
                "La información del asociado PEP es requerida");

        // Longitud
        validaciones
                .isEqualsLenghtString(
                        "fechaNacimiento",
                        fechaNacimientoJson,
                        8,
                        "La fecha de nacimiento debe tener una longitud de 8 dígitos");
        validaciones
                .isEqualsLenghtString(
                        "emisionPasaporte",
                        emisionPasaporte,
                        2,
                        "El país de emisión del pasaporte debe tener una longitud de 2 caracteres");
        validaciones
                .isEqualsLenghtString(
                        "tipoDocumentoIdentificacion",
                        tipoDocumentoIdentificacion,
                        1,
                        "El tipo de documento de identificación debe tener una longitud de 1 caracter");
        validaciones
                .isEqualsLenghtString("sexo", sexo, 1,
                        "El valor de sexo debe tener una longitud de 1 caracter dígito");
        validaciones
                .isEqualsLenghtString(
                        "condicionMigratoria",
                        condicionMigratoria,
                        1,
                        "La condición migratoria debe tener una longitud de 1 dígito");
        validaciones
                .isEqualsLenghtString(
                        "estadoCivil",
                        estadocivil,
                        1,
                        "El estado civil debe tener una longitud de 1 caracter");
        validaciones
                .isEqualsLenghtString("pep", pep, 1,
                        "El valor PEP debe tener una longitud de 1 caracter");
        validaciones
                .isEqualsLenghtString("parientePep", parientePep, 1,
                        "El valor del parentesco PEP debe tener una longitud de 1 caracter");
        validaciones
                .isEqualsLenghtString(
                        "asociadoPep",
                        asociadoPep,
                        1,
                        "El valor de asociado PEP debe tener una longitud de 1 caracter");
        validaciones
                .isMaxLenghtString(
                        "zona",
                        zonaResidenciaJson,
                        2,
                        "La zona de la dirección de residencia no debe exceder los 2 caracteres");
        validaciones
                .isMaxLenghtString(
                        "numeroDocumentoIdentificacion",
                        numeroDocumentoIdentificacion,
                        20,
                        "El número de documento de identificación no debe exceder los 20 caracteres");
        validaciones
                .isMaxLenghtString("nit", nit, 20,
                        "El NIT no debe exceder los 20 caracteres");
        validaciones.isMaxLenghtString("primerNombre", primerNombre, 50,
                "El primer nombre no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("segundoNombre", segundoNombre, 50,
                "El segundo nombre no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("otrosNombres", otrosNombres, 50,
                "La información de otros nombres no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("primerApellido", primerApellido, 50,
                "El primer apellido no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("segundoApellido", segundoApellido, 50,
                "El segundo apellido no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("apellidoCasada", apellidoCasada, 50,
                "El apellido de casada no debe exceder los 50 caracteres");
        validaciones
                .isMaxLenghtString(
                        "direccionResidencia", direccionResidencia, 500,
                        "La dirección de residencia no debe exceder los 500 caracteres");
        validaciones
                .isMaxLenghtString(
                        "otraCondicionMigratoria", otraCondicionMigratoria,
                        100,
                        "La descripción de otra condición migratoria no debe exceder los 100 caracteres");
        validaciones
                .isMaxLenghtString(
                        "profesionOficio", profesionOficio, 100,
                        "La profesión u oficio no debe exceder los 100 caracteres");
        validaciones
                .isMaxLenghtString(
                        "email", email, 100,
                        "El correo electrónico no debe exceder los 100 caracteres");
        // nacionalidades and telefonos are arrays. setValidMaxLength is applied to them with 2 and
        // 30. nacionalidades is then looked up in paisesFactory, just below.
        validaciones
                .setValidMaxLength(
                        "nacionalidades", nacionalidades, 2,
                        "La información de las nacionalidades no debe exceder los 2 caracteres");
        validaciones.setValidMaxLength("telefonos", telefonos, 30,
                "La información de los telefonos no deben exceder los 30 dígitos");

        // Catalogos
        validaciones
                .setValidExist(
                        "tipoDocumentoIdentificacion",
                        tipoDocumentoIdentificacion,
                        tiposDocumentosIdentificacionFactory,
                        "El tipo de documento de identificación no corresponde al catálogo correspondiente");
        validaciones
                .setValidExist(
                        "emisionPasaporte",
                        emisionPasaporte,
                        paisesFactory,
                        "El país de emisión del pasaporte no corresponde al catálogo correspondiente");
        validaciones.setValidExist("sexo", sexo, sexoFactory,
                "El valor de sexo no corresponde al catálogo correspondiente");
        validaciones.setValidExist("condicionMigratoria", condicionMigratoria,
                condicionMigratoriaFactory,
                "La condición migratoria no corresponde al catálogo correspondiente");
        validaciones.setValidExist("nacionalidades", nacionalidades,
                paisesFactory,
                "La información de nacionalidades no corresponde al catálogo correspondiente");
        validaciones.setValidExist("estadoCivil", estadocivil,
                estadoCivilFactory,
                "El estado civil no corresponde al catálogo correspondiente");
        validaciones
                .setValidExist(
                        "pep",
                        pep,
                        preguntaBooleanFactory,
                        "El valor de PEP no corresponde al catálogo correspondiente");
        validaciones
                .setValidExist(
                        "parientePep",
                        parientePep,
                        preguntaBooleanFactory,
                        "El valor del parentesco PEP no corresponde al catálogo correspondiente");
        validaciones
                .setValidExist(
                        "asociadoPep",
                        asociadoPep,
                        preguntaBooleanFactory,
                        "El valor del asociado PEP no corresponde al catálogo correspondiente");

        // Formatos correctos
        validaciones
                .setValidDateJson("fechaNacimiento", fechaNacimientoJson,
                        "El formato de fecha de nacimiento no corresponde con el formato correcto(yyyyMMdd)");
        // The NIT format check runs only when the birthplace is GT. Other people need a NIT, but
        // its format is not checked.
        validaciones.setValidNit("nit", () -> esNacimientoGuatemala, nit,
                "El NIT no es un valor correcto, revise el formato");

        // residencia and nacimiento both use getLugar, so a GT birthplace also needs its
        // department and municipality.
        ErroresJson residenciaErrores = object.isValidJSONObject("residencia",
                lugarOrigen -> {
                    return getLugar(lugarOrigen);
                });

        ErroresJson nacimientoErrores = object.isValidJSONObject("nacimiento",
                lugarOrigen -> {
                    return getLugar(lugarOrigen);
                });

        // datosPep is walked through getDatosPep only when esPep is true.
        ErroresJson datosPepErrores = object.isValidJSONObject("datosPep",
                () -> esPep, datoPepOrigen -> {
                    return getDatosPep(datoPepOrigen);
                });

        // The casts select the condition overload. The relative and associate lists are walked
        // only when their answers are S.
        List<ErroresJson> datosParientePepErrores = object.isValidJSONArray(
                "datosParientePep", (IValidacionRequerid) () -> esParientePep,
                datoParienteOrigen -> {
                    return getParentescosPepModificados(datoParienteOrigen);
                });

        List<ErroresJson> datosAsociadoPepErrores = object.isValidJSONArray(
                "datosAsociadoPep", (IValidacionRequerid) () -> esAsociadoPep,
                datoAsociadoOrigen -> {
                    return getAsociadosPepModificados(datoAsociadoOrigen);
                });

        // residencia and nacimiento share the label Diccionario lugar and are told apart by their
        // keys.
        validaciones.addErrorChild("Diccionario lugar", "residencia",
                residenciaErrores);
        validaciones.addErrorChild("Diccionario lugar", "nacimiento",
                nacimientoErrores);
        validaciones
                .addErrorChild("Diccionario datos PEP", "datosPep",
                        datosPepErrores);
        validaciones.addErroresChild("Diccionario Pariente PEP",
                "datosParientePep", datosParientePepErrores);
        validaciones.addErroresChild("Diccionario Asociado PEP",
                "datosAsociadoPep", datosAsociadoPepErrores);

        return validaciones;
    }

    /**
     * Validates one PEP data block: the institution, the post, the institution's country and the
     * origin of wealth. origenRiqueza is read as an array for the required, length and catalog
     * checks, and as a list of strings to decide whether otroOrigenRiqueza is required.
     */
    private ErroresJson getDatosPep(JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
        final String entidad = object.getString("entidad");
        final String puestoDesempenia = object.getString("puestoDesempenia");
        final String paisEntidad = object.getString("paisEntidad");
        final JSONArrayBean origenRiqueza = object
                .getJSONArray("origenRiqueza");
        final String otroOrigenRiqueza = object.getString("otroOrigenRiqueza");
        final List<String> origenesRiqueza = origenRiqueza.getListString();

        // Example: origenRiqueza holding 1 and 8 contains 8, so otroOrigenRiqueza is required.
        // Holding 1 and 2 leaves it optional. The test is on the exact string 8.
        final boolean esOtroOrigenRiqueza = origenesRiqueza.contains("8");
        // Requeridos
        validaciones
                .isRequeridString(
                        "entidad",
                        entidad,
                        "El nombre de la institución o ente es requerido");
        validaciones.isRequeridString("puestoDesempenia", puestoDesempenia,
                "El puesto que desempeña es requerido");
        validaciones
                .isRequeridString(
                        "paisEntidad",
                        paisEntidad,
                        "El país donde se encuentra la institución es requerido");
        validaciones.isRequeridJSONArray("origenRiqueza", origenRiqueza,
                "La información de origen de riqueza es requerida");
        validaciones
                .isRequeridString(
                        "otroOrigenRiqueza",
                        () -> esOtroOrigenRiqueza, otroOrigenRiqueza,
                        "La descripción de otro origen de riqueza es requerida");
        // Longitud
        validaciones
                .isEqualsLenghtString(
                        "paisEntidad",
                        paisEntidad,
                        2,
                        "El país donde se encuentra la institución debe tener una longitud de 2 caracteres");
        // The institution name may have up to 400 characters and the post up to 200. paisEntidad
        // must be exactly 2 characters.
        validaciones
                .isMaxLenghtString(
                        "entidad",
                        entidad,
                        400,
                        "El nombre de la institución o ente no debe exceder los 400 caracteres");
        validaciones
                .isMaxLenghtString(
                        "puestoDesempenia",
                        puestoDesempenia,
                        200,
                        "El puesto que desempaña no debe exceder los 200 caracteres");
        validaciones
                .isMaxLenghtString(
                        "otroOrigenRiqueza",
                        otroOrigenRiqueza,
                        400,
                        "La descripción de otro origen de riqueza no debe exceder los 400 caracteres");
        // The codes are length-checked with 1 and then looked up in origenRiquezaFactory.
        validaciones
                .setValidEqualsLength("origenRiqueza", origenRiqueza, 1,
                        "La información de origen de riqueza debe tener una longitud de 1 dígito");
        // Catalogos
        validaciones.setValidExist("origenRiqueza", origenRiqueza,
                origenRiquezaFactory,
                "La información de origen de la riqueza no corresponde al catálogo correspondiente");
        validaciones.setValidExist("paisEntidad", paisEntidad, paisesFactory,
                "El país donde se encuentra la institución no corresponde al catálogo correspondiente");
        return validaciones;
    }

    /**
     * Validates one PEP relative. parentesco must come from parentescosFactory, and a free text is
     * required when it is O. The complementoPAPEP person block is required and goes through
     * getComplementoPEP, the same block that getAsociadosPepModificados checks.
     */
    private ErroresJson getParentescosPepModificados(JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
        final String parentesco = object.getString("parentesco");
        final String otroParentesco = object.getString("otroParentesco");
        final JSONObjectBean complemento = object
                .getJSONObject("complementoPAPEP");

        // Only the exact code O requires otroParentesco. Null is treated as not O.
        final boolean esOtroParentesco = parentesco != null
                && parentesco.equals("O");
        // Requeridos
        validaciones.isRequeridString("parentesco", parentesco,
                "El valor del parentesco es requerido");
        validaciones.isRequeridString("otroParentesco",
                () -> esOtroParentesco, otroParentesco,
                "La descripción de otro parentesco es requerida");
        validaciones.isRequeridJSONObject("complementoPAPEP", complemento,
                "La información de los datos PEP es requerida");
        // Longitud
        validaciones.isMaxLenghtString("parentesco", parentesco, 2,
                "El valor del parentesco no debe exceder los 2 caracteres");
        // parentesco allows up to 2 characters, and the free-text relation up to 100.
        validaciones.isMaxLenghtString("otroParentesco", otroParentesco, 100,
                "La descripción de otro parentesco no debe exceder los 100 caracteres");
        // Catalogos
        validaciones
                .setValidExist("parentesco", parentesco, parentescosFactory,
                        "El valor del parentesco no corresponde al catálogo correspondiente");
        // Diccionario
        ErroresJson complementoErrores = object
                .isValidJSONObject("complementoPAPEP", complementoOriginal -> {
                    return getComplementoPEP(complementoOriginal);
                });
        validaciones.addErrorChild("Diccionario complemento pariente/asociado PEP",
                "complementoPAPEP", complementoErrores);
        return validaciones;
    }

    /**
     * The person block shared by relatives and associates of a PEP. Every field here except
     * otrosNombres and apellidoCasada is required with no condition. No flag changes what is
     * needed, unlike the other person checks.
     */
    private ErroresJson getComplementoPEP(JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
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
        // Requeridos
        validaciones.isRequeridString("primerNombre", primerNombre,
                "El primer nombre es requerido");
        validaciones.isRequeridString("segundoNombre", segundoNombre,
                "El segundo nombre es requerido");
        validaciones.isRequeridString("primerApellido", primerApellido,
                "El primer apellido es requerido");
        validaciones.isRequeridString("segundoApellido", segundoApellido,
                "El segundo apellido es requerido");
        validaciones.isRequeridString("sexo", sexo,
                "El valor de sexo es requerido");
        validaciones.isRequeridString("condicion", condicion,
                "La condicion de la nacionalidad es requerida");
        validaciones
                .isRequeridString(
                        "entidad",
                        entidad,
                        "La descripción del nombre de la institución o ente es requerida");
        validaciones.isRequeridString("puestoDesempenia", puesto,
                "El puesto que desempeña es requerido");
        validaciones.isRequeridString("paisEntidad", pais,
                "El país donde se encuentra la institución o ente es requerido");
        // Longitud
        validaciones
                .isEqualsLenghtString(
                        "paisEntidad",
                        pais,
                        2,
                        "El país donde se encuentra la institución o ente debe tener una longitud de 2 caracteres");
        // sexo and condicion must each be one character. They are then looked up in sexoFactory
        // and condicionNacionalidadFactory.
        validaciones
                .isEqualsLenghtString("sexo", sexo, 1,
                        "El valor de sexo debe tener una longitud de 1 caracter");
        validaciones
                .isEqualsLenghtString(
                        "condicion",
                        condicion,
                        1,
                        "La condición de la nacionalidad debe tener una longitud de 1 caracter");
        validaciones.isMaxLenghtString("primerNombre", primerNombre, 50,
                "El primer nombre no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("segundoNombre", segundoNombre, 50,
                "El segundo nombre no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("otrosNombres", otrosNombres, 50,
                "La información de otros nombres no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("primerApellido", primerApellido, 50,
                "El primer apellido no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("segundoApellido", segundoApellido, 50,
                "El segundo apellido no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("apellidoCasada", apellidoCasada, 50,
                "El apellido de casada no debe exceder los 50 caracteres");
        validaciones
                .isMaxLenghtString(
                        "entidad",
                        entidad,
                        400,
                        "La descripción del nombre de la institución o ente no debe exceder los 400 caracteres");
        validaciones
                .isMaxLenghtString(
                        "puestoDesempenia",
                        puesto,
                        200,
                        "El puesto que desempeña no debe exceder los 200 caracteres");
        // Catalogos
        validaciones.setValidExist("sexo", sexo, sexoFactory,
                "El valor de sexo no corresponde al catálogo correspondiente");
        validaciones
                .setValidExist(
                        "condicion",
                        condicion,
                        condicionNacionalidadFactory,
                        "La condición de la nacionalidad no corresponde al catálogo correspondiente");
        validaciones
                .setValidExist(
                        "paisEntidad",
                        pais,
                        paisesFactory,
                        "El país donde se encuentra la institución o ente no corresponde al catálogo correspondiente");

        return validaciones;
    }

    /**
     * Validates one PEP associate, parallel to the relative check. motivoAsociacion comes from
     * motivoAsociacionPepFactory. When it is O, otroMotivoAsociacion is required. The same
     * complementoPAPEP block is checked through getComplementoPEP.
     */
    private ErroresJson getAsociadosPepModificados(JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
        final String motivo = object.getString("motivoAsociacion");
        final String otroMotivo = object.getString("otroMotivoAsociacion");
        final JSONObjectBean complemento = object
                .getJSONObject("complementoPAPEP");

        // Only the exact code O makes the free-text reason required.
        final boolean esOtroMotivo = motivo != null
                && motivo.equals("O");
        // Requeridos
        validaciones.isRequeridString("motivoAsociacion", motivo,
                "El valor de motivo de asociación es requerido");
        validaciones.isRequeridString("otroMotivoAsociacion",
                () -> esOtroMotivo, otroMotivo,
                "La descripción del otro motivo de asociación es requerida");
        validaciones.isRequeridJSONObject("complementoPAPEP", complemento,
                "La información de los datos PEP es requerida");
        // Longitud
        validaciones.isMaxLenghtString("motivoAsociacion", motivo, 2,
                "El valor de motivo de asociación no debe exceder los 2 caracteres");
        validaciones.isMaxLenghtString("otroMotivoAsociacion", otroMotivo, 100,
                "La descripción de otro motivo de asociación no debe exceder los 100 caracteres");
        // Catalogos
        validaciones
                .setValidExist("motivoAsociacion", motivo,
                        motivoAsociacionPepFactory,
                        "El valor de motivo de asociación no corresponde al catálogo correspondiente");
        ErroresJson complementoErrores = object
                .isValidJSONObject("complementoPAPEP", complementoOriginal -> {
                    return getComplementoPEP(complementoOriginal);
                });
        validaciones.addErrorChild("Diccionario complemento pariente/asociado PEP",
                "complementoPAPEP", complementoErrores);
        return validaciones;
    }

    /**
     * Validates how the legal representative's appointment was registered. plazoNombramiento D
     * makes fechaFinal required. The registry number, folio, book, authoriser, cargo and
     * registrant are required with no condition, unlike the patent fields, which depend on the
     * entity type.
     */
    private ErroresJson getInscripcionRepLegal(JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
        final String plazoNombramiento = object.getString("plazoNombramiento");
        final Date fechaInicial = object.getDate("fechaInicial");
        final String fechaInicialJson = object.getString("fechaInicial");
        final Date fechaFinal = object.getDate("fechaFinal");
        final String fechaFinalJson = object.getString("fechaFinal");
        final String nombreQuienAutoriza = object
                .getString("nombreQuienAutoriza");
        final String cargoNombrado = object.getString("cargoNombrado");
        final String numeroRegistro = object.getString("numeroRegistro");
        final String folioRegistro = object.getString("folioRegistro");
        final String libroRegistro = object.getString("libroRegistro");
        final String nombreRegistrante = object.getString("nombreRegistrante");
        // Null-safe test on the term code. Only D requires fechaFinal.
        final boolean esNombramientoDefinido = plazoNombramiento != null && plazoNombramiento.equals("D");
        // Requeridos
        validaciones.isRequeridString("plazoNombramiento", plazoNombramiento,
                "El valor del plazo de nombramiento es requerido");
        validaciones.isRequeridDate("fechaInicial", fechaInicial,
                "La fecha que inicia representación legal es requerida");
        validaciones
                .isRequeridDate(
                        "fechaFinal",
                        () -> esNombramientoDefinido,
                        fechaFinal,
                        "La fecha que finaliza la representación legal es requerida");
        validaciones
                .isRequeridString(
                        "nombreQuienAutoriza",
                        nombreQuienAutoriza,
                        "El nombre completo de quien autoriza el nombramiento es requerido");
        validaciones.isRequeridString("cargoNombrado", cargoNombrado,
                "El cargo es requerido");
        validaciones
                .isRequeridString(
                        "numeroRegistro",
                        numeroRegistro,
                        "El número de registro de nombramiento es requerido");
        validaciones.isRequeridString("folioRegistro", folioRegistro,
                "El número de folio del registro es requerido");
        validaciones.isRequeridString("libroRegistro", libroRegistro,
                "El número de libro del registro es requerido");
        validaciones
                .isRequeridString(
                        "nombreRegistrante",
                        nombreRegistrante,
                        "El nombre de la institución donde se registró el nombramiento es requerido");

        // Longitud
        validaciones
                .isEqualsLenghtString(
                        "fechaInicial",
                        fechaInicialJson,
                        8,
                        "La fecha que inicia representación legal debe tener una longitud de 8 dígitos");
        // The length and yyyyMMdd checks on fechaFinal carry no condition, so an end date that is
        // sent is checked whatever the term code.
        validaciones
                .isEqualsLenghtString(
                        "fechaFinal",
                        fechaFinalJson,
                        8,
                        "La fecha que finaliza la representación legal debe tener una longitud de 8 dígitos");
        validaciones
                .isEqualsLenghtString(
                        "plazoNombramiento",
                        plazoNombramiento,
                        1,
                        "El valor del plazo de nombramiento debe tener una longitud de 1 caracter");
        validaciones
                .isMaxLenghtString(
                        "nombreQuienAutoriza",
                        nombreQuienAutoriza,
                        100,
                        "El nombre completo de quien autoriza el nombramiento no debe exceder los 100 caracteres");
        validaciones
                .isMaxLenghtString("cargoNombrado", cargoNombrado, 200,
                        "El cargo no debe exceder los 200 caracteres");
        validaciones
                .isMaxLenghtString("numeroRegistro", numeroRegistro, 15,
                        "El número de registro no debe exceder los 15 caracteres");
        validaciones
                .isMaxLenghtString(
                        "folioRegistro",
                        folioRegistro,
                        15,
                        "El número de folio del registro no debe exceder los 15 caracteres");
        validaciones
                .isMaxLenghtString(
                        "libroRegistro",
                        libroRegistro,
                        15,
                        "El número de libro del registro no debe exceder los 15 caracteres");
        validaciones
                .isMaxLenghtString(
                        "nombreRegistrante",
                        nombreRegistrante,
                        200,
                        "El nombre de la institución donde se registró el nombramiento no debe exceder los 200 caracteres");
        // Catalogos
        validaciones
                .setValidExist(
                        "plazoNombramiento",
                        plazoNombramiento,
                        plazoNombramientoFactory,
                        "El valor del plazo de nombramiento no corresponde al catálogo correspondiente");
        // Formatos correctos
        validaciones
                .setValidDateJson("fechaInicial", fechaInicialJson,
                        "El formato de fecha que inicia representación legal no corresponde con el formato correcto(yyyyMMdd)");
        validaciones.setValidDateJson("fechaFinal", fechaFinalJson,
                "El formato de fecha que finaliza la representación legal no corresponde con el formato correcto(yyyyMMdd)");

        return validaciones;
    }

    private ErroresJson getInformacionEconomicaCliente(JSONObjectBean object,
            String tipoEntidad) {

        ErroresJson validaciones = new ErroresJson();
        final Date fecha = object.getDate("fecha");
        final String fechaJson = object.getString("fecha");
        final String actividadRTU = object.getString("actividadEconomicaRTU");
        final String actividadEspecifica = object.getString("detalleActividad");
        final JSONArrayBean ingresos = object.getJSONArray("montosIngresos");
        final JSONArrayBean egresos = object.getJSONArray("montosEgresos");
        final JSONArrayBean fuentesIngresos = object
                .getJSONArray("fuentesIngresos");
        final String proposito = object.getString("propositoRC");

        // esActividadValida is not declared final but is never reassigned. It is effectively final
        // and can be captured by the condition lambda.
        boolean esActividadValida = ReportUtils
                .isNoEntidadPublica(tipoEntidad);
        // A second ReportUtils test gates the three arrays. It is separate from the one that gates
        // detalleActividad.
        boolean esIngresosEgresos = ReportUtils
                .isNoEntidadPublicaNoConsular(tipoEntidad);
        // Requeridos
        validaciones
                .isRequeridDate(
                        "fecha",
                        fecha,
                        "La fecha en que se determinó la información económica es requerida");
        validaciones
                .isRequeridString(
                        "actividadEconomicaRTU",
                        actividadRTU,
                        "La actividad económica como aparece en el RTU es requerida");
        validaciones.isRequeridString("detalleActividad",
                () -> esActividadValida, actividadEspecifica,
                "El detalle de la actividad específica que se dedica el cliente es requerido");
        validaciones
                .isRequeridJSONArray("montosIngresos",
                        () -> esIngresosEgresos, ingresos,
                        "La información de los ingresos del cliente es requerida");
        validaciones
                .isRequeridJSONArray("montosEgresos",
                        () -> esIngresosEgresos, egresos,
                        "La información de los egresos del cliente es requerida");
        validaciones
                .isRequeridJSONArray("fuentesIngresos",
                        () -> esIngresosEgresos, fuentesIngresos,
                        "La información de las fuentes de ingresos del cliente es requerida");
        // The RTU activity and the purpose of the relation are required for every entity type.
        validaciones
                .isRequeridString("propositoRC",
                        proposito,
                        "La descripción del propósito de la relación es requerida");
        // Longitud
        validaciones
                .isEqualsLenghtString(
                        "fecha",
                        fechaJson,
                        8,
                        "La fecha en que se determinó la información económica debe tener una longitud de 8 dígitos");
        validaciones
                .isMaxLenghtString(
                        "actividadEconomicaRTU",
                        actividadRTU,
                        500,
                        "La actividad económica como aparece en el RTU no debe exceder los 500 caracteres");
        validaciones
                .isMaxLenghtString("detalleActividad", actividadEspecifica,
                        500,
                        "El detalle de la actividad especifica que se dedica el cliente no debe exceder los 500 caracteres");
        validaciones
                .isMaxLenghtString("propositoRC", proposito, 400,
                        "La descripción del propósito de la relación no debe exceder los 400 caracteres");

        // Formatos correctos
        validaciones
                .setValidDateJson(
                        "fecha",
                        fechaJson,
                        "El formato de fecha no corresponde con el formato correcto(yyyyMMdd)");

        // Diccionario
        List<ErroresJson> fuentesIngresosErrores = object.isValidJSONArray(
                "fuentesIngresos", ingresoEgresoOrigen -> {
                    return getFuentesIngresos(ingresoEgresoOrigen);
                });
        // montosEgresos and montosIngresos rows both go through
        // getIngresosEgresosInformacionEconomica, so they share rules and messages.
        List<ErroresJson> egresosErrores = object.isValidJSONArray(
                "montosEgresos", egresoOrigen -> {
                    return getIngresosEgresosInformacionEconomica(
                            egresoOrigen);
                });
        List<ErroresJson> ingresosErrores = object.isValidJSONArray(
                "montosIngresos", egresoOrigen -> {
                    return getIngresosEgresosInformacionEconomica(
                            egresoOrigen);
                });
        // Each list is attached under its own array key. The income and expense lists share one
        // label.
        validaciones.addErroresChild("Diccionario fuente ingresos",
                "fuentesIngresos", fuentesIngresosErrores);
        validaciones
                .addErroresChild("Diccionario ingresos / egresos",
                        "montosIngresos", ingresosErrores);
        validaciones
                .addErroresChild("Diccionario ingresos / egresos",
                        "montosEgresos", egresosErrores);
        return validaciones;
    }

    /**
     * Validates one income source. tipoFuenteIngreso must be one character from
     * tiposIngresosPropiosFactory. The free-text otraFuenteIngreso is required only when the code
     * is exactly 9.
     */
    private ErroresJson getFuentesIngresos(JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
        final String tipoIngreso = object.getString("tipoFuenteIngreso");
        final String otroTipoIngreso = object.getString("otraFuenteIngreso");

        // The code is compared as the string 9. Null or any other value leaves the free text
        // optional.
        final boolean esOtroTipoIngreso = tipoIngreso != null
                && tipoIngreso.equals("9");
        // Requeridos
        validaciones.isRequeridString(
                "tipoFuenteIngreso", tipoIngreso,
                "El valor de tipo de fuente de ingreso es requerido");
        validaciones.isRequeridString(
                "otraFuenteIngreso", () -> esOtroTipoIngreso,
                otroTipoIngreso,
                "El detalle especifico de otro tipo de fuente de ingreso es requerido");
        // Longitud
        validaciones.isEqualsLenghtString(
                "tipoFuenteIngreso", tipoIngreso, 1,
                "El valor de tipo de fuente de ingreso debe tener una longitud de 1 dígito");
        validaciones.isMaxLenghtString(
                "otraFuenteIngreso", otroTipoIngreso, 100,
                "El detalle especifico de otro tipo de fuente de ingreso no debe exceder los 100 caracteres");
        // Catalogos
        validaciones
                .setValidExist("tipoFuenteIngreso", tipoIngreso,
                        tiposIngresosPropiosFactory,
                        "El valor de tipo de fuente de ingreso no corresponde al catálogo correspondiente");
        return validaciones;
    }

    /**
     * Shared by income and expense rows. moneda must be exactly 3 characters from monedasFactory.
     * monto is required and limited through isMaxLenghtBigDecimal with 20.
     */
    private ErroresJson getIngresosEgresosInformacionEconomica(
            JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
        final String moneda = object.getString("moneda");
        final BigDecimal montoEgreso = object.getBigDecimal("monto");
        // Requeridos
        validaciones.isRequeridString("moneda", moneda,
                "El valor de moneda es requerido");
        validaciones
                .isRequeridBigDecimal("monto", montoEgreso,
                        "El monto mensual de los egresos es requerido");
        // Longitud
        validaciones.isEqualsLenghtString(
                "moneda", moneda, 3,
                "El valor de moneda debe tener una longitud de 3 caracteres");
        validaciones
                .isMaxLenghtBigDecimal("monto", montoEgreso, 20,
                        "El monto mensual de los egresos no debe exceder los 20 dígitos");
        // Catalogos
        validaciones.setValidExist("moneda", moneda, monedasFactory,
                "El valor de moneda no corresponde al catálogo correspondiente");

        return validaciones;
    }

    /**
     * Validates one product or service: where and when it was acquired, what it is, its currency
     * and value, who owns it, where the funds come from, and the nested company, fund providers,
     * signers and beneficiaries. Three codes drive the conditional parts: empresaPropiedad,
     * fondosPropios and fondosTercero.
     */
    private ErroresJson getProductosServicios(JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
        final JSONObjectBean lugar = object.getJSONObject("lugar");
        final Date fecha = object.getDate("fecha");
        final String fechaJson = object.getString("fecha");
        final String tipo = object.getString("tipo");
        final String nombreDescripcion = object
                .getString("nombreDescripcion");
        final String identificador = object.getString("identificador");
        final String moneda = object.getString("moneda");
        final BigDecimal valor = object.getBigDecimal("valor");
        final String empresaPropiedad = object.getString("empresaPropiedad");
        final JSONObjectBean empresaSolicitante = object
                .getJSONObject("empresaSolicitante");
        final JSONArrayBean infoEconomicaEmpresa = object
                .getJSONArray("infoEconomicaEmpresa");
        final String fondosPropios = object.getString("fondosPropios");
        final String fondosTercero = object.getString("fondosTercero");
        final JSONArrayBean personaIndividualProveeFondos = object
                .getJSONArray("personaIndividualProveeFondos");
        final JSONArrayBean personaJuridicaProveeFondos = object
                .getJSONArray("personaJuridicaProveeFondos");
        @SuppressWarnings("unused")
        final JSONArrayBean otrosFirmantes = object
                .getJSONArray("otrosFirmantes");
        @SuppressWarnings("unused")
        final JSONArrayBean beneficiarios = object
                .getJSONArray("beneficiarios");

        // fondosTercero PI needs individual providers, PJ juridical providers, and PU both.
        // Example: PU makes both flags true, so both provider lists are required. PI leaves the
        // juridical list optional.
        Boolean isProveeFondosIndividuales = (fondosTercero != null && (fondosTercero.equals("PI") || fondosTercero.equals("PU")));
        Boolean isProveeFondosJuridicas = (fondosTercero != null && (fondosTercero.equals("PJ") || fondosTercero.equals("PU")));
        // fondosPropios 2 or 3 makes fondosTercero required. Any other value, or none, leaves it
        // optional.
        Boolean isFondosTercero = (fondosPropios != null && (fondosPropios.equals("2") || fondosPropios.equals("3")));
        // Only empresaPropiedad 1 requires the company data and the company economic information.
        Boolean isPropiedadEmpresa = (empresaPropiedad != null && empresaPropiedad.equals("1"));
        // Requeridos
        validaciones
                .isRequeridJSONObject(
                        "lugar",
                        lugar,
                        "El lugar o ubicación geográfica donde adquiere el producto o servicio es requerido");
        validaciones
                .isRequeridDate(
                        "fecha",
                        fecha,
                        "La fecha en que adquirió el producto o servicio es requerida");
        validaciones.isRequeridString("tipo", tipo,
                "El tipo de producto o servicio es requerido");
        validaciones
                .isRequeridString(
                        "nombreDescripcion",
                        nombreDescripcion,
                        "El nombre comercial del producto o servicio es requerido");
        validaciones
                .isRequeridString(
                        "identificador",
                        identificador,
                        "El código o datos que permiten identificar la singularidad del producto o servicio es requerido");
        validaciones
                .isRequeridString(
                        "moneda",
                        moneda,
                        "El valor de moneda que adquiere el producto o servicio es requerido");
        validaciones.isRequeridBigDecimal("valor", valor,
                "El monto del producto o servicio es requerido");
        validaciones
                .isRequeridString(
                        "empresaPropiedad",
                        empresaPropiedad,
                        "El valor de quien adquiere el producto o servicio es requerido");
        validaciones.isRequeridJSONObject("empresaSolicitante",
                () -> isPropiedadEmpresa, empresaSolicitante,
                "La información de los datos de empresa es requerida");
        validaciones
                .isRequeridJSONArray("infoEconomicaEmpresa",
                        () -> isPropiedadEmpresa, infoEconomicaEmpresa,
                        "La información económica de la empresa es requerida");
        validaciones
                .isRequeridString("fondosPropios",
                        fondosPropios,
                        "El valor si los fondos son propios o de un tercero es requerido");
        validaciones
                .isRequeridString("fondosTercero",
                        () -> isFondosTercero, fondosTercero,
                        "El valor de que persona provee los fondos de un tercero es requerido");
        validaciones
                .isRequeridJSONArray("personaIndividualProveeFondos",
                        () -> isProveeFondosIndividuales, personaIndividualProveeFondos,
                        "La información de los datos de personas individuales que proveen fondos es requerida");
        validaciones
                .isRequeridJSONArray("personaJuridicaProveeFondos",
                        () -> isProveeFondosJuridicas, personaJuridicaProveeFondos,
                        "La información de los datos de personas jurídicas que proveen fondos es requerida");
        // Longitud
        validaciones
                .isEqualsLenghtString(
                        "fecha",
                        fechaJson,
                        8,
                        "La fecha en que adquirió el producto o servicio debe tener una longitud de 8 dígitos");
        // The raw value is concatenated into the message. A null fondosTercero shows as the text
        // null there, by ordinary string concatenation.
        validaciones
                .isEqualsLenghtString("fondosTercero",
                        fondosTercero,
                        2,
                        "El valor(" + fondosTercero + ") de que persona provee los fondos de un tercero debe tener una longitud de 2 caracteres");
        validaciones
                .isEqualsLenghtString("empresaPropiedad",
                        empresaPropiedad,
                        1,
                        "El valor de quien adquiere el producto o servicio debe tener una longitud de 1 dígito");
        validaciones
                .isEqualsLenghtString("fondosPropios",
                        fondosPropios,
                        1,
                        "El valor(" + fondosPropios + ") si los fondos son propios o de un tercero debe tener una longitud de 1 dígito");
        validaciones
                .isEqualsLenghtString(
                        "moneda",
                        moneda,
                        3,
                        "El valor de moneda que adquiere el producto o servicio debe tener una longitud de 3 caracteres");
        // valor is limited through isMaxLenghtBigDecimal with 20. tipo may have up to 100
        // characters, the name up to 300 and the identifier up to 50.
        validaciones
                .isMaxLenghtBigDecimal("valor", valor, 20,
                        "El monto del producto o servicio no debe exceder los 20 dígitos");
        validaciones
                .isMaxLenghtString("tipo", tipo, 100,
                        "El tipo de producto o servicio no debe exceder los 100 caracteres");
        validaciones
                .isMaxLenghtString(
                        "nombreDescripcion",
                        nombreDescripcion,
                        300,
                        "El nombre comercial del producto o servicio no debe exceder los 300 caracteres");
        validaciones
                .isMaxLenghtString(
                        "identificador",
                        identificador,
                        50,
                        "El código o datos que permiten identificar la singularidad del producto no debe exceder los 50 caracteres");
        // Catalogos
        validaciones
                .setValidExist("fondosPropios",
                        fondosPropios,
                        productosServiciosUtilizacionFondosFactory,
                        "El valor si los fondos son propios o de un tercero no corresponde al catálogo correspondiente");
        validaciones
                .setValidExist("empresaPropiedad",
                        empresaPropiedad,
                        productoServicioPropiedadFactory,
                        "El valor de quien adquiere el producto o servicio no corresponde al catálogo correspondiente");
        // fondosTercero is looked up in tiposPersonasUtilizacionFondosFactory with no condition.
        // Its requirement depends on fondosPropios.
        validaciones
                .setValidExist("fondosTercero",
                        fondosTercero,
                        tiposPersonasUtilizacionFondosFactory,
                        "El valor(" + fondosTercero + ") de que persona provee los fondos de un tercero no corresponde al catálogo correspondiente");
        validaciones
                .setValidExist(
                        "moneda",
                        moneda,
                        monedasFactory,
                        "El valor de moneda que adquiere el producto o servicio no corresponde al catálogo correspondiente");
        // Formatos correctos
        validaciones
                .setValidDateJson(
                        "fecha",
                        fechaJson,
                        "El formato de fecha que adquirió el producto o servicio no corresponde con el formato correcto(yyyyMMdd)");
        // Diccionario
        ErroresJson lugarErrores = object.isValidJSONObject("lugar",
                lugarOrigen -> {
                    return getLugar(lugarOrigen);
                });
        // empresaSolicitante is walked through getDatosEmpresa only when isPropiedadEmpresa is
        // true.
        ErroresJson empresaSolicitanteErrores = object.isValidJSONObject(
                "empresaSolicitante", () -> isPropiedadEmpresa,
                datoEmpresaOrigen -> {
                    return getDatosEmpresa(datoEmpresaOrigen);
                });

        ErroresJson infoEconomicaEmpresaInicialErrores = object
                .isValidJSONArrayFirstElement(
                        "infoEconomicaEmpresa",
                        dato -> {
                            String establecimiento = dato
                                    .getString(
                                            "establecimientoInformacion");
                            return establecimiento != null
                                    && establecimiento
                                            .equals("I");
                        },
                        infoOrigen -> {
                            return getInformacionEconomicaEmpresaInicial(
                                    infoOrigen);
                        });

        List<ErroresJson> infoEconomicaEmpresaActualizacionesErrores = object
                .isValidJSONArray(
                        "infoEconomicaEmpresa",
                        (JSONObjectBean.OnFilter<JSONObjectBean>) dato -> {
                            String establecimiento = dato
                                    .getString(
                                            "establecimientoInformacion");
                            return establecimiento != null
                                    && establecimiento
                                            .equals("A");
                        },
                        infoOrigen -> {
                            return getInformacionEconomicaEmpresa(infoOrigen);
                        });

        // The fund-provider lists are walked with no condition. Entries that are sent are
        // validated even when fondosTercero does not require the list.
        List<ErroresJson> personasIndividualesErrores = object.isValidJSONArray(
                "personaIndividualProveeFondos",
                individualOrigen -> {
                    return getIndividualProveeFondos(individualOrigen);
                });

        List<ErroresJson> personasJuridicasErrores = object.isValidJSONArray(
                "personaJuridicaProveeFondos",
                juridicaOrigen -> {
                    return getJuridicaProveeFondos(juridicaOrigen);
                });

        // Each otrosFirmantes entry goes through getFirmante.
        List<ErroresJson> firmantesErrores = object.isValidJSONArray(
                "otrosFirmantes", firmanteOrigen -> {
                    return getFirmante(firmanteOrigen);
                });

        // beneficiarios is walked twice. Entries with tipoBeneficiario PI go to the individual
        // check, and entries with PJ to the juridical check. An entry with another value, or none,
        // is matched by neither.
        List<ErroresJson> beneficiariosIndividualesErrores = object
                .isValidJSONArray(
                        "beneficiarios",
                        (JSONObjectBean.OnFilter<JSONObjectBean>) dato -> {
                            String tipoBeneficiario = dato
                                    .getString("tipoBeneficiario");
                            return tipoBeneficiario != null
                                    && tipoBeneficiario.equals("PI");
                        },
                        beneficiarioOrigen -> {
                            return getBeneficiarioIndividual(beneficiarioOrigen);
                        });

        List<ErroresJson> beneficiariosJuridicosErrores = object
                .isValidJSONArray(
                        "beneficiarios",
                        (JSONObjectBean.OnFilter<JSONObjectBean>) dato -> {
                            String tipoBeneficiario = dato
                                    .getString("tipoBeneficiario");
                            return tipoBeneficiario != null
                                    && tipoBeneficiario.equals("PJ");
                        },
                        beneficiarioOrigen -> {
                            return getBeneficiarioJuridico(beneficiarioOrigen);
                        });

        validaciones.addErrorChild("Diccionario lugar", "lugar", lugarErrores);
        validaciones.addErrorChild("Diccionario datos empresa", "empresaSolicitante", empresaSolicitanteErrores);
        validaciones.addErrorChild("Diccionario info económica empresa",
                "infoEconomicaEmpresa", infoEconomicaEmpresaInicialErrores);
        validaciones
                .addErroresChild("Diccionario info económica empresa",
                        "infoEconomicaEmpresa",
                        infoEconomicaEmpresaActualizacionesErrores);
        validaciones.addErroresChild("Diccionario individual provee fondos",
                "personaIndividualProveeFondos", personasIndividualesErrores);
        validaciones.addErroresChild("Diccionario jurídica provee fondos",
                "personaJuridicaProveeFondos", personasJuridicasErrores);
        validaciones.addErroresChild("Diccionario firmante",
                "otrosFirmantes", firmantesErrores);
        // Both beneficiary lists share the beneficiarios key and label.
        validaciones.addErroresChild(
                "Diccionario beneficiario", "beneficiarios",
                beneficiariosIndividualesErrores);
        validaciones.addErroresChild(
                "Diccionario beneficiario", "beneficiarios",
                beneficiariosJuridicosErrores);

        return validaciones;
    }

    /**
     * Company data, used for empresaSolicitante and for each juridical fund provider, and through
     * that for juridical beneficiaries. A jurisdiction of GT makes the NIT and the patent number,
     * folio and book required and turns on the NIT format check. A lugar in GT makes zona
     * required.
     */
    private ErroresJson getDatosEmpresa(JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
        final String nombreComercial = object.getString("nombreComercial");
        final String paisConstitucion = object
                .getString("paisJurisdiccionConstitucion");
        final String nit = object.getString("nit");
        final String direccion = object.getString("direccion");
        final JSONObjectBean lugar = object.getJSONObject("lugar");
        final BigInteger zona = object.getBigInteger("zona");
        final String zonaJson = object.getString("zona");
        final String numeroPatente = object.getString("numeroPatente");
        final String folioPatente = object.getString("folioPatente");
        final String libroPatente = object.getString("libroPatente");

        // The flag is null-safe. A missing jurisdiction is reported by its own required check and
        // leaves the NIT and patent optional.
        final boolean esPaisJurisdiccionGuatemala = paisConstitucion != null
                && paisConstitucion.equals("GT");
        // The country of the nested address decides the zona requirement, separately from the
        // jurisdiction.
        final boolean esLugarGuatemala = lugar.isEquals("pais", "GT");
        // Requeridos
        validaciones.isRequeridString("nombreComercial", nombreComercial,
                "El nombre comercial de la empresa es requerido");
        validaciones
                .isRequeridString(
                        "paisJurisdiccionConstitucion",
                        paisConstitucion,
                        "El valor del país o jurisdicción donde se constituyó es requerido");
        validaciones.isRequeridString("nit", () -> esPaisJurisdiccionGuatemala, nit,
                "El NIT es requerido");
        validaciones.isRequeridString("direccion", direccion,
                "La dirección de sede comercial de la empresa es requerida");
        validaciones.isRequeridJSONObject("lugar", lugar,
                "El lugar donde se ubica la dirección es requerido");
        validaciones.isRequeridBigInteger("zona", () -> esLugarGuatemala, zona,
                "La zona de la dirección es requerida");
        validaciones.isRequeridString("numeroPatente",
                () -> esPaisJurisdiccionGuatemala, numeroPatente,
                "El número de la patente es requerido");
        validaciones.isRequeridString("folioPatente",
                () -> esPaisJurisdiccionGuatemala, folioPatente,
                "El número de folio de la patente es requerido");
        validaciones.isRequeridString("libroPatente",
                () -> esPaisJurisdiccionGuatemala, libroPatente,
                "El número de libro de la patente es requerido");
        // Longitud
        validaciones
                .isEqualsLenghtString(
                        "paisJurisdiccionConstitucion",
                        paisConstitucion,
                        2,
                        "El valor del país o jurisdicción donde se constituyó debe tener una longitud de 2 caracteres");
        validaciones
                .isMaxLenghtString(
                        "zona",
                        zonaJson,
                        2,
                        "La zona de la dirección no debe exceder los 2 caracteres");
        // NIT up to 20, trade name up to 400, address up to 500, each patent field up to 15.
        // paisJurisdiccionConstitucion must be exactly 2 characters.
        validaciones.isMaxLenghtString("nit", nit, 20,
                "El NIT no debe exceder los 20 caracteres");
        validaciones
                .isMaxLenghtString(
                        "nombreComercial",
                        nombreComercial,
                        400,
                        "El nombre comercial de la empresa no debe exceder los 400 caracteres");
        validaciones
                .isMaxLenghtString(
                        "direccion",
                        direccion,
                        500,
                        "La dirección de sede comercial de la empresa no debe exceder los 500 caracteres");
        validaciones
                .isMaxLenghtString(
                        "numeroPatente",
                        numeroPatente,
                        15,
                        "El número de patente no debe exceder los 15 caracteres");
        validaciones
                .isMaxLenghtString(
                        "folioPatente",
                        folioPatente,
                        15,
                        "El número de folio de la patente no debe exceder los 15 caracteres");
        validaciones
                .isMaxLenghtString(
                        "libroPatente",
                        libroPatente,
                        15,
                        "El número de libro de la patente no debe exceder los 15 caracteres");
        // Catalogos
        validaciones.setValidExist("paisJurisdiccionConstitucion",
                paisConstitucion, paisesFactory,
                "El valor del país o jurisdicción donde se constituyó no corresponde al catálogo correspondiente");
        // Formatos correctos
        validaciones.setValidNit("nit", () -> esPaisJurisdiccionGuatemala,
                nit, "El NIT no es un valor correcto, revise el formato");
        // Diccionario
        ErroresJson lugarErrores = object.isValidJSONObject("lugar",
                lugarOrigen -> {
                    return getLugar(lugarOrigen);
                });
        validaciones.addErrorChild("Diccionario lugar", "lugar", lugarErrores);

        return validaciones;
    }

    /**
     * The initial company economic entry needs only its datosIngresosEgresos list. Unlike the A
     * entries, it has no fecha to check.
     */
    private ErroresJson getInformacionEconomicaEmpresaInicial(
            JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
        final JSONArrayBean datosIngresosEgresos = object
                .getJSONArray("datosIngresosEgresos");
        // Requeridos
        validaciones.isRequeridJSONArray(
                "datosIngresosEgresos", datosIngresosEgresos,
                "La información de los ingresos y egresos de la empresa son requeridos");
        // Diccionario
        List<ErroresJson> ingresosEgresosErrores = object.isValidJSONArray(
                "datosIngresosEgresos", otroIEOrigen -> {
                    return getIngresosEgresos(otroIEOrigen);
                });
        validaciones.addErroresChild("Diccionario ingresos egresos",
                "datosIngresosEgresos", ingresosEgresosErrores);

        return validaciones;
    }

    /**
     * A company economic update (marker A) requires fecha, checked as a Date and as yyyyMMdd text,
     * plus the same datosIngresosEgresos list as the initial entry.
     */
    private ErroresJson getInformacionEconomicaEmpresa(JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
        final Date fecha = object.getDate("fecha");
        final String fechaJson = object.getString("fecha");
        final JSONArrayBean datosIngresosEgresos = object
                .getJSONArray("datosIngresosEgresos");
        // Requeridos
        validaciones
                .isRequeridDate(
                        "fecha",
                        fecha,
                        "La fecha en la que se determinó la actualización de la información económica es requerida");
        validaciones.isRequeridJSONArray(
                "datosIngresosEgresos", datosIngresosEgresos,
                "La información de los ingresos y egresos de la empresa son requeridos");
        // Longitud
        validaciones
                .isEqualsLenghtString(
                        "fecha",
                        fechaJson,
                        8,
                        "La fecha en la que se determinó la actualización de la información económica debe tener una longitud de 8 dígitos");
        // Formatos correctos
        validaciones
                .setValidDateJson(
                        "fecha",
                        fechaJson,
                        "El formato de fecha no corresponde con el formato correcto(yyyyMMdd)");
        // Diccionario
        List<ErroresJson> ingresosEgresosErrores = object.isValidJSONArray(
                "datosIngresosEgresos", otroIEOrigen -> {
                    return getIngresosEgresos(otroIEOrigen);
                });
        validaciones.addErroresChild("Diccionario ingresos egresos",
                "datosIngresosEgresos", ingresosEgresosErrores);

        return validaciones;
    }

    /**
     * Each row carries an activity of up to 200 characters, a 3-character currency from
     * monedasFactory, and both monthly amounts. Each amount is required and limited through
     * isMaxLenghtBigDecimal with 20.
     */
    private ErroresJson getIngresosEgresos(JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
        final String actividadEconomica = object
                .getString("actividadEconomica");
        final String moneda = object.getString("moneda");
        final BigDecimal montoMensualIngreso = object
                .getBigDecimal("montoMensualIngresos");
        final BigDecimal montoMensualEgreso = object
                .getBigDecimal("montoMensualEgresos");
        // Requeridos
        validaciones
                .isRequeridString(
                        "actividadEconomica",
                        actividadEconomica,
                        "El valor de la actividad económica de la empresa es requerida");
        validaciones.isRequeridString(
                "moneda", moneda, "El valor de la moneda es requerido");
        validaciones.isRequeridBigDecimal(
                "montoMensualIngresos", montoMensualIngreso,
                "El monto mensual de los ingresos es requerido");
        validaciones.isRequeridBigDecimal(
                "montoMensualEgresos", montoMensualEgreso,
                "El monto mensual de los egresos es requerido");
        // Longitud
        validaciones.isEqualsLenghtString(
                "moneda", moneda, 3,
                "El valor de la moneda debe tener una longitud de 3 caracteres");
        validaciones
                .isMaxLenghtBigDecimal(
                        "montoMensualIngresos", montoMensualIngreso, 20,
                        "El monto mensual de los ingresos no debe exceder los 20 dígitos");
        validaciones
                .isMaxLenghtBigDecimal(
                        "montoMensualEgresos", montoMensualEgreso, 20,
                        "El monto mensual de los egresos no debe exceder los 20 dígitos");
        validaciones
                .isMaxLenghtString(
                        "actividadEconomica",
                        actividadEconomica,
                        200,
                        "El valor de la actividad económica de la empresa no debe exceder los 200 caracteres");
        // Catalogos
        validaciones.setValidExist("moneda", moneda,
                monedasFactory,
                "El valor de la moneda no corresponde al catálogo correspondiente");

        return validaciones;
    }

    /**
     * Personal data of an individual who provides funds. It mirrors getDatosPersonales for names,
     * document, residence and PEP answers. It reads no birthplace, migration status,
     * nationalities, civil status, profession, phones or email. nit is required but has no format
     * check.
     */
    private ErroresJson getIndividualProveeFondos(JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
        final String primerNombre = object.getString("primerNombre");
        final String segundoNombre = object.getString("segundoNombre");
        final String otrosNombres = object.getString("otrosNombres");
        final String primerApellido = object.getString("primerApellido");
        final String segundoApellido = object.getString("segundoApellido");
        final String apellidoCasada = object.getString("apellidoCasada");
        final String tipoDocumentoIdentificacion = object
                .getString("tipoDocumentoIdentificacion");
        final String numeroDocumentoIdentificacion = object
                .getString("numeroDocumentoIdentificacion");
        final String emisionPasaporte = object.getString("emisionPasaporte");
        final String nit = object.getString("nit");
        final String sexo = object.getString("sexo");
        final Date fechaNacimiento = object.getDate("fechaNacimiento");
        final String fechaNacimientoJson = object.getString("fechaNacimiento");
        final String direccionResidencia = object
                .getString("direccionResidencia");
        final JSONObjectBean residencia = object.getJSONObject("residencia");
        final BigInteger zonaResidencia = object.getBigInteger("zona");
        final String zonaResidenciaJson = object.getString("zona");
        final String pep = object.getString("pep");
        final JSONObjectBean datosPep = object.getJSONObject("datosPep");
        final String parientePep = object.getString("parientePep");
        final JSONArrayBean datosParientePep = object
                .getJSONArray("datosParientePep");
        final String asociadoPep = object.getString("asociadoPep");
        final JSONArrayBean datosAsociadoPep = object
                .getJSONArray("datosAsociadoPep");

        // Only document type P requires the passport's issuing country.
        final boolean esPasaporte = tipoDocumentoIdentificacion != null
                && tipoDocumentoIdentificacion.equals("P");
        // The residence country decides whether zona is required.
        final boolean esLugarDireccionGuatemala = residencia
                .isEquals("pais", "GT");
        // Each PEP answer counts as yes only when it equals S. The three related blocks are
        // required and walked only in that case.
        final boolean esPep = pep != null && pep.equals("S");
        final boolean esParientePep = parientePep != null
                && parientePep.equals("S");
        final boolean esAsociadoPep = asociadoPep != null
                && asociadoPep.equals("S");
        // Requeridos
        validaciones.isRequeridString("primerNombre", primerNombre,
                "El primer nombre es requerido");
        validaciones.isRequeridString("segundoNombre", segundoNombre,
                "El segundo nombre es requerido");
        validaciones.isRequeridString("primerApellido", primerApellido,
                "El primer apellido es requerido");
        validaciones.isRequeridString("segundoApellido", segundoApellido,
                "El segundo apellido es requerido");
        validaciones
                .isRequeridString(
                        "tipoDocumentoIdentificacion",
                        tipoDocumentoIdentificacion,
                        "El tipo de documento de identificación es requerido");
        validaciones
                .isRequeridString(
                        "numeroDocumentoIdentificacion",
                        numeroDocumentoIdentificacion,
                        "El número de documento de identificación es requerido");
        validaciones
                .isRequeridString(
                        "emisionPasaporte",
                        () -> esPasaporte,
                        emisionPasaporte,
                        "El país de emisión del pasaporte es requerido");
        validaciones.isRequeridString("nit", nit,
                "El NIT es requerido es requerido");
        validaciones.isRequeridString("sexo", sexo,
                "El valor de sexo es requerido");
        validaciones.isRequeridDate("fechaNacimiento", fechaNacimiento,
                "La fecha de nacimiento es requerida");

        validaciones
                .isRequeridString(
                        "direccionResidencia", direccionResidencia,
                        "La dirección de residencia es requerida");
        validaciones.isRequeridJSONObject("residencia", residencia,
                "El lugar de dirección de residencia es requerido");
        validaciones
                .isRequeridBigInteger("zona",
                        () -> esLugarDireccionGuatemala, zonaResidencia,
                        "La zona de la dirección de residencia es requerida");
        validaciones.isRequeridString("pep", pep,
                "El valor PEP es requerido");
        validaciones.isRequeridJSONObject("datosPep", () -> esPep, datosPep,
                "La información de la condición PEP es requerida");

        validaciones.isRequeridString("parientePep", parientePep,
                "El valor de pariente PEP es requerido");
        validaciones.isRequeridJSONArray("datosParientePep",
                () -> esParientePep, datosParientePep,
                "La información de pariente PEP es requerida");

        validaciones.isRequeridString("asociadoPep", asociadoPep,
                "El valor de asociado PEP es requerido");
        validaciones.isRequeridJSONArray("datosAsociadoPep",
                () -> esAsociadoPep, datosAsociadoPep,
                "La información de asociado PEP es requerida");
        // Longitud
        validaciones
                .isEqualsLenghtString(
                        "fechaNacimiento",
                        fechaNacimientoJson,
                        8,
                        "La fecha de nacimiento debe tener una longitud de 8 dígitos");
        validaciones
                .isEqualsLenghtString(
                        "emisionPasaporte",
                        emisionPasaporte,
                        2,
                        "El país de emisión del pasaporte debe tener una longitud de 2 caracteres");
        validaciones
                .isEqualsLenghtString(
                        "tipoDocumentoIdentificacion",
                        tipoDocumentoIdentificacion,
                        1,
                        "El tipo de documento de identificación debe tener una longitud de 1 caracter");
        validaciones
                .isEqualsLenghtString(
                        "sexo",
                        sexo,
                        1,
                        "El valor de sexo debe tener una longitud de 1 caracter");
        validaciones
                .isEqualsLenghtString("pep", pep, 1,
                        "El valor PEP debe tener una longitud de 1 caracter");
        validaciones
                .isEqualsLenghtString("parientePep", parientePep, 1,
                        "El valor de pariente PEP debe tener una longitud de 1 caracter");
        validaciones
                .isEqualsLenghtString("asociadoPep",
                        asociadoPep, 1,
                        "El valor de asociado PEP debe tener una longitud de 1 caracter");
        validaciones
                .isMaxLenghtString(
                        "zona",
                        zonaResidenciaJson,
                        2,
                        "La zona de la dirección de residencia no debe exceder los 2 caracteres");
        validaciones
                .isMaxLenghtString(
                        "numeroDocumentoIdentificacion",
                        numeroDocumentoIdentificacion,
                        20,
                        "El número de doumento de identificación no debe exceder los 20 caracteres");
        validaciones.isMaxLenghtString("nit", nit, 20,
                "El NIT no debe exceder los 20 caracteres");
        validaciones.isMaxLenghtString("primerNombre", primerNombre, 50,
                "El primer nombre no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("segundoNombre", segundoNombre, 50,
                "El segundo nombre no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("otrosNombres", otrosNombres, 50,
                "La información de otros nombres no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("primerApellido", primerApellido, 50,
                "El primer apellido no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("segundoApellido", segundoApellido, 50,
                "El segundo apellido no debe exceder los 50 caracteres");
        validaciones.isMaxLenghtString("apellidoCasada", apellidoCasada, 50,
                "El apellido de casada no debe exceder los 50 caracteres");
        validaciones
                .isMaxLenghtString(
                        "direccionResidencia", direccionResidencia, 500,
                        "La dirección de residencia no debe exceder los 500 caracteres");
        // Catalogos
        validaciones
                .setValidExist(
                        "tipoDocumentoIdentificacion",
                        tipoDocumentoIdentificacion,
                        tiposDocumentosIdentificacionFactory,
                        "El tipo de documento de identificación no corresponde al catálogo correspondiente");
        validaciones
                .setValidExist(
                        "emisionPasaporte",
                        emisionPasaporte,
                        paisesFactory,
                        "El país de emisión del pasaporte no corresponde al catálogo correspondiente");
        validaciones.setValidExist("sexo", sexo, sexoFactory,
                "El valor de sexo no corresponde al catálogo correspondiente");

        validaciones
                .setValidExist("pep", pep, preguntaBooleanFactory,
                        "El valor de PEP no corresponde al catálogo correspondiente");
        validaciones
                .setValidExist("parientePep", parientePep,
                        preguntaBooleanFactory,
                        "El valor de pariente PEP no corresponde al catálogo correspondiente");
        validaciones
                .setValidExist("asociadoPep", asociadoPep, preguntaBooleanFactory,
                        "El valor de asociado PEP no corresponde al catálogo correspondiente");
        // Formatos correctos
        validaciones
                .setValidDateJson("fechaNacimiento", fechaNacimientoJson,
                        "El formato de fecha de nacimiento no corresponde con el formato correcto(yyyyMMdd)");
        // Diccionario
        ErroresJson residenciaErrores = object.isValidJSONObject("residencia",
                lugarOrigen -> {
                    return getLugar(lugarOrigen);
                });
        ErroresJson datosPepErrores = object.isValidJSONObject("datosPep",
                () -> esPep, datoPepOrigen -> {
                    return getDatosPep(datoPepOrigen);
                });
        List<ErroresJson> datosParientePepErrores = object.isValidJSONArray(
                "datosParientePep", (IValidacionRequerid) () -> esParientePep,
                datoParienteOrigen -> {
                    return getParentescosPepModificados(datoParienteOrigen);
                });
        List<ErroresJson> datosAsociadoPepErrores = object.isValidJSONArray(
                "datosAsociadoPep", (IValidacionRequerid) () -> esAsociadoPep,
                datoAsociadoOrigen -> {
                    return getAsociadosPepModificados(datoAsociadoOrigen);
                });
        validaciones.addErrorChild("Diccionario lugar", "residencia",
                residenciaErrores);
        validaciones
                .addErrorChild("Diccionario datos PEP", "datosPep",
                        datosPepErrores);
        validaciones.addErroresChild("Diccionario Pariente PEP",
                "datosParientePep", datosParientePepErrores);
        validaciones.addErroresChild("Diccionario Asociado PEP",
                "datosAsociadoPep", datosAsociadoPepErrores);

        return validaciones;
    }

    /**
     * Validates one juridical fund provider: a razón social of up to 300 characters and a required
     * company block checked by getDatosEmpresa. getBeneficiarioJuridico reuses this method for
     * datosBeneficiarioPJ.
     */
    private ErroresJson getJuridicaProveeFondos(JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
        final String nombreRazonSocial = object.getString("nombreRazonSocial");
        final JSONObjectBean datosPersonaJuridicaProveeFondos = object
                .getJSONObject("datosPersonaJuridicaProveeFondos");

        // Requeridos
        validaciones
                .isRequeridString(
                        "nombreRazonSocial",
                        nombreRazonSocial,
                        "El nombre, razón social o denominación completa de la persona jurídica es requerido");
        validaciones
                .isRequeridJSONObject(
                        "datosPersonaJuridicaProveeFondos",
                        datosPersonaJuridicaProveeFondos,
                        "La información de la persona jurídica que provee los fondos es requerida");
        // Longitud
        validaciones
                .isMaxLenghtString(
                        "nombreRazonSocial",
                        nombreRazonSocial,
                        300,
                        "El nombre, razón social o denominación completa de la persona jurídica no debe exceder los 300 caracteres");
        // Diccionario
        ErroresJson datosPersonaJuridicaProveeFondosErrores = object
                .isValidJSONObject(
                        "datosPersonaJuridicaProveeFondos",
                        datoEmpresaOrigen -> {
                            return getDatosEmpresa(datoEmpresaOrigen);
                        });
        validaciones
                .addErrorChild("Diccionario datos empresa",
                        "datosPersonaJuridicaProveeFondos",
                        datosPersonaJuridicaProveeFondosErrores);

        return validaciones;
    }

    /**
     * Validates one extra signer of a product: location, date and whether the signer is a legal
     * representative. Only firmanteRepLegal N makes the personal data and relacion required. In
     * that case the firmante object is walked through the full getDatosPersonales rules.
     */
    private ErroresJson getFirmante(JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
        final JSONObjectBean lugar = object.getJSONObject("lugar");
        final Date fecha = object.getDate("fecha");
        final String fechaJson = object.getString("fecha");
        final String firmanteRepLegal = object.getString("firmanteRepLegal");
        final JSONObjectBean datosFirmante = object.getJSONObject("firmante");
        final String cargo = object.getString("relacion");

        // Null-safe test. Any answer other than N, including a missing one, leaves firmante and
        // relacion optional and skips the personal-data walk.
        final boolean esFirmanteNoRepLegal = firmanteRepLegal != null
                && firmanteRepLegal.equals("N");
        // Requeridos
        validaciones
                .isRequeridJSONObject(
                        "lugar",
                        lugar,
                        "La ubicación desde la cual se adhiere el firmante al producto o servicio es requerida");
        validaciones
                .isRequeridDate(
                        "fecha",
                        fecha,
                        "La fecha en la cual se adhiere un firmante al producto o servicio es requerida");
        validaciones
                .isRequeridString(
                        "firmanteRepLegal",
                        firmanteRepLegal,
                        "El valor si el firmante es o no un representante legal es requerido");
        validaciones
                .isRequeridJSONObject("firmante", () -> esFirmanteNoRepLegal,
                        datosFirmante,
                        "La información de los datos personales es requerida");
        validaciones
                .isRequeridString("relacion", () -> esFirmanteNoRepLegal, cargo,
                        "La relación que posee el firmante con la persona jurídica es requerida");
        // Longitud
        validaciones
                .isEqualsLenghtString(
                        "fecha",
                        fechaJson,
                        8,
                        "La fecha en la cual se adhiere un firmante al producto o servicio debe tener una longitud de 8 dígitos");
        validaciones
                .isEqualsLenghtString(
                        "firmanteRepLegal",
                        firmanteRepLegal,
                        1,
                        "El valor si el firmante es o no representante legal debe tener una longitud de 1 caracter");
        validaciones
                .isMaxLenghtString(
                        "relacion",
                        cargo,
                        200,
                        "La relación que posee el firmante con la persona jurídica no debe exceder los 200 caracteres");
        // Catalogos
        validaciones
                .setValidExist("firmanteRepLegal", firmanteRepLegal,
                        preguntaBooleanFactory,
                        "El valor si el firmante es o no representante no corresponde al catálogo correspondiente");
        // Formatos correctos
        validaciones
                .setValidDateJson(
                        "fecha",
                        fechaJson,
                        "El formato de fecha no corresponde con el formato correcto(yyyyMMdd)");
        // Diccionario
        ErroresJson lugarErrores = object.isValidJSONObject("lugar",
                lugarOriginal -> {
                    return getLugar(lugarOriginal);
                });
        ErroresJson datosFirmanteErrores = object.isValidJSONObject("firmante",
                () -> esFirmanteNoRepLegal, datoFirmanteOrigen -> {
                    return getDatosPersonales(datoFirmanteOrigen);
                });
        validaciones.addErrorChild("Diccionario lugar", "lugar", lugarErrores);
        validaciones.addErrorChild("Diccionario datos personales", "firmante",
                datosFirmanteErrores);

        String firmanteRepLegalSN = object.getString("firmanteRepLegal");
        Boolean esFirmanteRepLegal = (firmanteRepLegalSN != null && firmanteRepLegalSN
                .equals("S"));
        return validaciones;
    }

    /**
     * Individual beneficiary entry (tipoBeneficiario PI). It requires location, date, relacion of
     * up to 200 characters, and a datosBeneficiarioPI block that goes through the full
     * getDatosPersonales rules.
     */
    private ErroresJson getBeneficiarioIndividual(JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
        final JSONObjectBean lugar = object.getJSONObject("lugar");
        final Date fecha = object.getDate("fecha");
        final String fechaJson = object.getString("fecha");
        final JSONObjectBean datosBeneficiario = object
                .getJSONObject("datosBeneficiarioPI");
        final String relacion = object.getString("relacion");
        // Requeridos
        validaciones
                .isRequeridJSONObject(
                        "lugar",
                        lugar,
                        "La ubicación desde la cual se agrega el beneficiario es requerida");
        validaciones
                .isRequeridDate(
                        "fecha",
                        fecha,
                        "La fecha en la cual se agrega el beneficiario es requerida");
        validaciones
                .isRequeridJSONObject(
                        "datosBeneficiarioPI",
                        datosBeneficiario,
                        "La información de la persona o empresa individual que es beneficiaria es requerida");
        validaciones
                .isRequeridString(
                        "relacion",
                        relacion,
                        "La relación que el beneficiario posee con el cliente es requerida");
        // Longitud
        validaciones
                .isEqualsLenghtString(
                        "fecha",
                        fechaJson,
                        8,
                        "La fecha en la cual se agrega el beneficiario debe tener una longitud de 8 dígitos");
        validaciones
                .isMaxLenghtString("relacion", relacion, 200,
                        "La relación que el beneficiario posee con el cliente no debe exceder los 200 caracteres");

        // Formatos correctos
        validaciones
                .setValidDateJson(
                        "fecha",
                        fechaJson,
                        "El formato de fecha no corresponde con el formato correcto(yyyyMMdd)");
        // Diccionario
        ErroresJson lugarErrores = object.isValidJSONObject("lugar",
                lugarOrigen -> {
                    return getLugar(lugarOrigen);
                });
        ErroresJson beneficiarioErrores = object
                .isValidJSONObject("datosBeneficiarioPI", datosOrigen -> {
                    return getDatosPersonales(datosOrigen);
                });
        validaciones.addErrorChild("Diccionario lugar", "lugar", lugarErrores);
        validaciones.addErrorChild("Diccionario datos personales",
                "datosBeneficiarioPI", beneficiarioErrores);
        return validaciones;
    }

    /**
     * Juridical beneficiary entry (tipoBeneficiario PJ). datosBeneficiarioPJ is required and
     * validated by getJuridicaProveeFondos, so it needs a razón social and, in turn, a
     * company-data block. No relacion field is read here, unlike the individual beneficiary.
     */
    private ErroresJson getBeneficiarioJuridico(JSONObjectBean object) {

        ErroresJson validaciones = new ErroresJson();
        final JSONObjectBean lugar = object.getJSONObject("lugar");
        final Date fecha = object.getDate("fecha");
        final String fechaJson = object.getString("fecha");
        final JSONObjectBean datosBeneficiario = object
                .getJSONObject("datosBeneficiarioPJ");
        // Requeridos
        validaciones
                .isRequeridJSONObject(
                        "lugar",
                        lugar,
                        "La ubicación desde la cual se agrega el beneficiario es requerida");
        validaciones
                .isRequeridDate(
                        "fecha",
                        fecha,
                        "La fecha en la cual se agrega el beneficiario es requerida");
        validaciones
                .isRequeridJSONObject(
                        "datosBeneficiarioPJ",
                        datosBeneficiario,
                        "La información de la persona jurídica que se beneficiaría es requerida");
        // Longitud
        validaciones
                .isEqualsLenghtString(
                        "fecha",
                        fechaJson,
                        8,
                        "La fecha en la cual se agrega el beneficiario debe tener una longitud de 8 dígitos");
        // Formatos correctos
        validaciones
                .setValidDateJson(
                        "fecha",
                        fechaJson,
                        "El formato de fecha no corresponde con el formato correcto(yyyyMMdd)");
        // Diccionario
        ErroresJson lugarErrores = object.isValidJSONObject("lugar",
                lugarOrigen -> {
                    return getLugar(lugarOrigen);
                });
        ErroresJson beneficiarioErrores = object
                .isValidJSONObject("datosBeneficiarioPJ", datosOrigen -> {
                    return getJuridicaProveeFondos(datosOrigen);
                });
        validaciones.addErrorChild("Diccionario lugar", "lugar", lugarErrores);
        validaciones.addErrorChild("Diccionario jurídica provee fondos",
                "datosBeneficiarioPJ", beneficiarioErrores);
        return validaciones;
    }

}
