/*
 * Rewrites the JSON record of an individual customer into a flatter JSON document shaped for a
 * report. getJson parses the input, maps each holder, product and beneficiary through private
 * builder methods, and serializes the result. The builders nest: a holder calls getLugar,
 * getDatosPersonales and getInformacionEconomica, and personal data in turn calls the PEP
 * builders. Coded values are turned into text through the lookup factories injected in the
 * constructor and held in fields, which are the only state an instance keeps. Besides the
 * looked-up text, several builders also emit boolean flags computed from the raw codes, so the
 * report can branch on them.
 */
package gt.gob.sib2.scainetapicommons.feic.reports;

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
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposPersonasUtilizacionFondosFactory;
import gt.gob.sib2.scainetapicommons.feic.utils.TipoActividadUtils;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Each call builds new JSONObjectBean instances and only reads the fields, so no result from one
 * call is carried into the next.
 */
public class JsonReportIndividual {

    /**
     * Lookup factories passed to getValueKey or to the array-to-string helpers; no builder
     * reassigns them after construction. The country factory is shared widely: addresses, passport
     * issue, nationalities, PEP entity country and company constitution country all go through it.
     */
    private PaisesFactory paisesFactory;
    private DepartamentosFactory departamentosFactory;
    private MunicipiosFactory municipiosFactory;
    private TipoEntidadPrincipalFactory tipoEntidadPrincipalFactory;
    private TipoEntidadSecundariaFactory tipoEntidadSecundariaFactory;
    private PreguntaBooleanFactory preguntaBooleanFactory;
    private CondicionMigratoriaFactory condicionMigratoriaFactory;
    private EstadoCivilFactory estadoCivilFactory;
    private SexoFactory sexoFactory;
    private OrigenRiquezaFactory origenRiquezaFactory;
    private TiposDocumentosIdentificacionFactory tiposDocumentosIdentificacionFactory;
    private ModificacionEscrituraFactory modificacionEscrituraFactory;
    private PlazoNombramientoFactory plazoNombramientoFactory;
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
    private TiposOtrasFuentesIngresoIndividualFactory tiposOtrasFuentesIngresoIndividualFactory;

    /**
     * Stores each factory as given, with no null checks, so the caller must supply every one of
     * them before getJson or getInformacionEconomica is used.
     */
    public JsonReportIndividual(PaisesFactory paisesFactory,
            DepartamentosFactory departamentosFactory,
            MunicipiosFactory municipiosFactory,
            TipoEntidadPrincipalFactory tipoEntidadPrincipalFactory,
            TipoEntidadSecundariaFactory tipoEntidadSecundariaFactory,
            PreguntaBooleanFactory preguntaBooleanFactory,
            CondicionMigratoriaFactory condicionMigratoriaFactory,
            EstadoCivilFactory estadoCivilFactory,
            SexoFactory sexoFactory,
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
            TiposIngresosPropiosFactory tiposIngresosPropiosFactory,
            MonedasFactory monedasFactory,
            ProductoServicioPropiedadFactory productoServicioPropiedadFactory,
            ProductosServiciosUtilizacionFondosFactory productosServiciosUtilizacionFondosFactory,
            TiposPersonasUtilizacionFondosFactory tiposPersonasUtilizacionFondosFactory,
            TipoActuacionFactory tipoActuacionFactory,
            TiposOtrasFuentesIngresoIndividualFactory tiposOtrasFuentesIngresoIndividualFactory
    ) {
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
        this.tiposOtrasFuentesIngresoIndividualFactory = tiposOtrasFuentesIngresoIndividualFactory;
    }

    /**
     * Returns the report JSON as a string, and tipoActividad selects its layout. Each source array
     * is mapped element by element: the second lambda argument is the destination object, and it
     * receives all keys of the object a builder returned for the matching source element.
     */
    public String getJson(String json, Integer tipoActividad) {
        JSONObjectBean personaIndividualOriginal = new JSONObjectBean(json);

        JSONArrayBean titulares = personaIndividualOriginal.getJSONArrayFromJSONArrayJSONObject("titulares",
                (titularOrigen, titularDestino) -> {
                    titularDestino.setKeysJSONObject(this.getTitular(titularOrigen));
                }
        );

        JSONArrayBean productos = personaIndividualOriginal.getJSONArrayFromJSONArrayJSONObject("productos",
                (productoOrigen, productoDestino) -> {
                    productoDestino.setKeysJSONObject(this.getProductosServicios(productoOrigen, tipoActividad));
                }
        );

        // Beneficiaries are read from the same source array twice and split by tipoBeneficiario:
        // PI goes to the individual list and PJ to the legal-entity list. Entries with any other
        // code, or none, land in neither list; for example, source codes PI, PJ and null yield one
        // entry in each list, and the third is dropped.
        JSONArrayBean beneficiariosIndividuales = personaIndividualOriginal.getJSONArrayFromJSONArrayJSONObject("beneficiarios",
                data -> {
                    String tipoBeneficiario = data.getString("tipoBeneficiario");
                    return (tipoBeneficiario != null && tipoBeneficiario.equals("PI"));
                },
                (beneficiarioOrigen, beneficiarioDestino) -> beneficiarioDestino.setKeysJSONObject(this.getBeneficiarioIndividual(beneficiarioOrigen))
        );

        JSONArrayBean beneficiariosJuridicos = personaIndividualOriginal.getJSONArrayFromJSONArrayJSONObject("beneficiarios",
                data -> {
                    String tipoBeneficiario = data.getString("tipoBeneficiario");
                    return (tipoBeneficiario != null && tipoBeneficiario.equals("PJ"));
                },
                (beneficiarioOrigen, beneficiarioDestino) -> beneficiarioDestino.setKeysJSONObject(this.getBeneficiarioJuridico(beneficiarioOrigen))
        );

        // TipoActividadUtils decides from tipoActividad whether the institution is an insurer;
        // that choice controls which keys the output gets and how existeFeic is computed.
        boolean esAseguradora = TipoActividadUtils.isAseguradora(tipoActividad);

        JSONObjectBean jsonBean = new JSONObjectBean();



        // Non-insurers get only holders and products, and existeFeic is set to true whatever the
        // input contains.
        if ( ! esAseguradora) {

            jsonBean.setJSONArray("titulares", titulares);
            jsonBean.setJSONArray("productos", productos);
            jsonBean.setBoolean("existeFeic", true);
        } else {
            // For insurers, existeFeic reflects the input: it is true when the source has a
            // titulares or a productos key, and false only when both are absent. An insurer record
            // carrying only beneficiaries therefore reports false.
            boolean existeFeic = (personaIndividualOriginal.exist("titulares") || personaIndividualOriginal.exist("productos"));
            System.out.println("FEIC: " + existeFeic);

            jsonBean.setJSONArray("titulares", titulares);
            jsonBean.setJSONArray("productos", productos);
            // Only the insurer layout exposes the top-level beneficiary lists.
            jsonBean.setJSONArray("beneficiariosIndividuales", beneficiariosIndividuales);
            jsonBean.setJSONArray("beneficiariosJuridicos", beneficiariosJuridicos);
            jsonBean.setBoolean("existeFeic", existeFeic);
        }
        return jsonBean.toString();
    }

    /**
     * Builds one holder entry. The place fields are merged flat into the holder under the
     * Solicitante key names. Client and representative stay nested objects, both built by
     * getDatosPersonales.
     */
    private JSONObjectBean getTitular(JSONObjectBean titular) {
        JSONObjectBean titularNuevo = new JSONObjectBean();

        // tipoActuacion is read twice: here it is resolved through its factory as text for
        // display, and further down it is read as the raw code to derive actuaNombrePropio.
        String tipoActuacion = titular.getValueKey("tipoActuacion", this.tipoActuacionFactory);
        String calidadActua = titular.getString("calidadActua");
        String fecha = titular.getDateReport("fecha");

        // The place is built as a separate object first so that its three keys can be merged into
        // the holder at the top level rather than kept under lugar.
        JSONObjectBean lugar = titular.getJSONObjectFromJSONObject("lugar",
                (lugarOrigen, lugarDestino) -> {
                    lugarDestino.setKeysJSONObject(this.getLugar(lugarOrigen, "paisSolicitante", "departamentoSolicitante", "municipioSolicitante"));
                });

        // Client and representative share one builder, so any field added to getDatosPersonales
        // appears in both.
        JSONObjectBean cliente = titular.getJSONObjectFromJSONObject("cliente",
                (clienteOriginal, clienteDestino) -> {
                    clienteDestino.setKeysJSONObject(this.getDatosPersonales(clienteOriginal));
                }
        );

        JSONObjectBean representante = titular.getJSONObjectFromJSONObject("representante",
                (representanteOriginal, representanteDestino) -> {
                    representanteDestino.setKeysJSONObject(this.getDatosPersonales(representanteOriginal));
                }
        );

        JSONObjectBean infoEconomicaInicial = titular.getJSONObjectFromJSONArrayJSONObject("infoEconomica",
                data -> {
                    String establecimiento = data.getString("establecimientoInformacion");
                    return (establecimiento != null && establecimiento.equals("I"));
                },
                (infoOrigen, infoDestino) -> {
                    infoDestino.setKeysJSONObject(this.getInformacionEconomica(infoOrigen));
                }
        );

        JSONArrayBean infoEconomicaEmpresaActualizaciones = titular.getJSONArrayFromJSONArrayJSONObject("infoEconomica",
                data -> {
                    String establecimiento = data.getString("establecimientoInformacion");
                    return (establecimiento != null && establecimiento.equals("A"));
                },
                (infoOrigen, infoDestino) -> {
                    infoDestino.setKeysJSONObject(this.getInformacionEconomica(infoOrigen));
                }
        );

        String actuaNombrePropio = titular.getString("tipoActuacion");
        // Only the raw code C sets actuaNombrePropio; a missing code or any other code yields
        // false.
        Boolean isActuaNombrePropio = (actuaNombrePropio != null && actuaNombrePropio.equals("C"));

        titularNuevo.setKeysJSONObject(lugar);
        titularNuevo.setString("tipoActuacion", tipoActuacion);
        titularNuevo.setString("calidadActua", calidadActua);
        titularNuevo.setString("fecha", fecha);
        titularNuevo.setJSONObject("cliente", cliente);
        titularNuevo.setJSONObject("representante", representante);
        titularNuevo.setJSONObject("infoEconomicaInicial", infoEconomicaInicial);
        titularNuevo.setJSONArray("infoEconomicaActualizaciones", infoEconomicaEmpresaActualizaciones);
        titularNuevo.setBoolean("actuaNombrePropio", isActuaNombrePropio);
        // The flag is derived from the update list, so the code relies on that list being non-null
        // even when no entry is coded A.
        titularNuevo.setBoolean("poseeActualizacionesEconomicas", ! infoEconomicaEmpresaActualizaciones.isEmpty());

        return titularNuevo;
    }

    /**
     * Resolves the country, department and municipality of a place and writes them under key names
     * chosen by the caller. Callers pass distinct suffixes (Solicitante, Residencia, Nacimiento,
     * Producto, Firmante, Beneficiario) because the result is merged flat into a parent object,
     * where shared names would collide. For instance, a person's residence and birthplace both
     * land in the same object.
     */
    private JSONObjectBean getLugar(JSONObjectBean object, String keyPais, String keyDepartamento, String keyMunicipio) {

        JSONObjectBean lugarNuevo = new JSONObjectBean();

        // Country and department are each resolved from their own key alone.
        String pais = object.getValueKey("pais", this.paisesFactory);
        String departamento = object.getValueKey("departamento", this.departamentosFactory);
        // el municipio se resuelve junto con la clave del departamento
        String municipio = object.getValueKey("departamento", "municipio", this.municipiosFactory);

        lugarNuevo.setString(keyPais, pais);
        lugarNuevo.setString(keyDepartamento, departamento);
        lugarNuevo.setString(keyMunicipio, municipio);

        return lugarNuevo;
    }

    /**
     * Builds the full personal-data block used for clients, representatives, other signers and
     * individual beneficiaries. Residence and birthplace are flattened in with different key
     * names, and coded fields are resolved to text. The PEP section combines resolved answers,
     * mapped detail lists and boolean flags.
     */
    private JSONObjectBean getDatosPersonales(JSONObjectBean object) {
        JSONObjectBean json = new JSONObjectBean();

        //ntIndividual
        String primerNombre = object.getString("primerNombre");
        String segundoNombre = object.getString("segundoNombre");
        String otrosNombres = object.getString("otrosNombres");
        String primerApellido = object.getString("primerApellido");
        String segundoApellido = object.getString("segundoApellido");
        String apellidoCasada = object.getString("apellidoCasada");
        String tipoDocumentoIdentificacion = object.getValueKey("tipoDocumentoIdentificacion", this.tiposDocumentosIdentificacionFactory);
        String numeroDocumentoIdentificacion = object.getString("numeroDocumentoIdentificacion");
        String emisionPasaporte = object.getValueKey("emisionPasaporte", this.paisesFactory);
        String nit = object.getString("nit");
        String sexo = object.getValueKey("sexo", this.sexoFactory);
        String fechaNacimiento = object.getDateReport("fechaNacimiento");
        String direccionResidencia = object.getString("direccionResidencia");

        // Residence and birthplace go through getLugar with different suffixes because both end up
        // in this same flat object.
        JSONObjectBean residencia = object.getJSONObjectFromJSONObject("residencia",
                (lugarOrigen, lugarDestino) -> {
                    lugarDestino.setKeysJSONObject(this.getLugar(lugarOrigen, "paisResidencia", "departamentoResidencia", "municipioResidencia"));
                }
        );

        // The zone is copied as an integer, not as text.
        BigInteger zonaResidencia = object.getBigInteger("zona");

        JSONObjectBean nacimiento = object.getJSONObjectFromJSONObject("nacimiento",
                (lugarOrigen, lugarDestino) -> {
                    lugarDestino.setKeysJSONObject(this.getLugar(lugarOrigen, "paisNacimiento", "departamentoNacimiento", "municipioNacimiento"));
                });


        String condicionMigratoria = object.getValueKey("condicionMigratoria", this.condicionMigratoriaFactory);
        String otraCondicionMigratoria = object.getString("otraCondicionMigratoria");
        // Nationalities and phones are read as arrays here and are only turned into single strings
        // below; the methods called on them there have no null guard.
        JSONArrayBean nacionalidades = object.getJSONArray("nacionalidades");
        String estadocivil = object.getValueKey("estadoCivil", this.estadoCivilFactory);
        String profesionOficio = object.getString("profesionOficio");
        JSONArrayBean telefonos = object.getJSONArray("telefonos");
        String email = object.getString("email");

        // Nationalities are a list of country codes collapsed into one string through the country
        // factory. Phone numbers are a list of integers collapsed into one string with no lookup.
        String nacionalidadesNuevo = nacionalidades.getStringFromKeyString(this.paisesFactory);
        String telefonosNuevo = telefonos.getStringFromSimpleBigInteger();

        //ntPepRes
        String pep = object.getValueKey("pep", this.preguntaBooleanFactory);

        // Each PEP detail entry is built by getDatosPep. Relatives go through
        // getParentescosPepModificados and associates through getAsociadosPepModificados, and both
        // of those add the complementary person data.
        JSONArrayBean datosPep = object.getJSONArrayFromJSONArrayJSONObject("datosPep",
                (datoPepOrigen, datoPepDestino) -> {
                    datoPepDestino.setKeysJSONObject(this.getDatosPep(datoPepOrigen));
                }
        );
        String parientePep = object.getValueKey("parientePep", this.preguntaBooleanFactory);

        JSONArrayBean datosParientePep = object.getJSONArrayFromJSONArrayJSONObject("datosParientePep",
                (datoParienteOrigen, datoParienteDestino) -> {
                    datoParienteDestino.setKeysJSONObject(this.getParentescosPepModificados(datoParienteOrigen));
                }
        );

        String asociadoPep = object.getValueKey("asociadoPep", this.preguntaBooleanFactory);

        JSONArrayBean datosAsociadoPep = object.getJSONArrayFromJSONArrayJSONObject("datosAsociadoPep",
                (datoAsociadoOrigen, datoAsociadoDestino) -> {
                    datoAsociadoDestino.setKeysJSONObject(this.getAsociadosPepModificados(datoAsociadoOrigen));
                }
        );

        // cpe is resolved through preguntaBooleanNaFactory, while the three PEP questions above
        // use preguntaBooleanFactory.
        String cpe = object.getValueKey("cpe", this.preguntaBooleanNaFactory);
        System.out.println("DATOS PEP: " + datosPep);

        // These flags repeat the PEP answers as booleans built from the raw codes, and only S
        // gives true. Example: pep S, parientePep N and asociadoPep missing yield esPep true,
        // esParientePep false and esAsociadoPep false, while the text fields keep whatever the
        // factory returned.
        String esPepV = object.getString("pep");
        Boolean esPep = (esPepV != null && esPepV.equals("S"));
        String esParienteV = object.getString("parientePep");
        Boolean esParientePep = (esParienteV != null && esParienteV.equals("S"));
        String esAsociadoV = object.getString("asociadoPep");
        Boolean esAsociadoPep = (esAsociadoV != null && esAsociadoV.equals("S"));

        // Residence and birthplace keys go in first. Their Residencia and Nacimiento suffixes keep
        // them apart from each other and from the plain keys set after them.
        json.setKeysJSONObject(residencia);
        json.setKeysJSONObject(nacimiento);
        json.setString("primerNombre", primerNombre);
        json.setString("segundoNombre", segundoNombre);
        json.setString("otrosNombres", otrosNombres);
        json.setString("primerApellido", primerApellido);
        json.setString("segundoApellido", segundoApellido);
        json.setString("apellidoCasada", apellidoCasada);
        json.setString("tipoDocumentoIdentificacion", tipoDocumentoIdentificacion);
        json.setString("numeroDocumentoIdentificacion", numeroDocumentoIdentificacion);
        json.setString("emisionPasaporte", emisionPasaporte);
        json.setString("nit", nit);
        json.setString("sexo", sexo);
        json.setString("fechaNacimiento", fechaNacimiento);
        json.setString("direccionResidencia", direccionResidencia);
        json.setBigInteger("zona", zonaResidencia);
        json.setString("condicionMigratoria", condicionMigratoria);
        json.setString("otraCondicionMigratoria", otraCondicionMigratoria);
        json.setString("estadoCivil", estadocivil);
        json.setString("profesionOficio", profesionOficio);
        json.setString("email", email);
        json.setString("nacionalidades", nacionalidadesNuevo);
        json.setString("telefonos", telefonosNuevo);
        json.setString("pep", pep);
        json.setJSONArray("datosPep", datosPep);
        json.setString("parientePep", parientePep);
        json.setJSONArray("datosParientePep", datosParientePep);
        json.setString("asociadoPep", asociadoPep);
        json.setJSONArray("datosAsociadoPep", datosAsociadoPep);
        json.setString("cpe", cpe);
        json.setBoolean("esPep", esPep);
        json.setBoolean("esParientePep", esParientePep);
        json.setBoolean("esAsociadoPep", esAsociadoPep);

        return json;
    }

    /**
     * Maps one PEP position: entity, post, entity country and sources of wealth. A null entry
     * yields an empty object instead of failing. The wealth sources are a list of codes joined
     * into one string through origenRiquezaFactory, and the free-text alternative is kept
     * alongside.
     */
    private JSONObjectBean getDatosPep(JSONObjectBean object) {
        JSONObjectBean json = new JSONObjectBean();

        if (object != null) {
            String entidad = object.getString("entidad");
            String puestoDesempenia = object.getString("puestoDesempenia");
            String paisEntidad = object.getValueKey("paisEntidad", this.paisesFactory);

            JSONArrayBean origenRiqueza = object.getJSONArray("origenRiqueza");
            String otroOrigenRiqueza = object.getString("otroOrigenRiqueza");
            String origenRiquezaNuevo = origenRiqueza.getStringFromKeyString(this.origenRiquezaFactory);

            json.setString("entidad", entidad);
            json.setString("puestoDesempenia", puestoDesempenia);
            json.setString("paisEntidad", paisEntidad);
            json.setString("origenRiqueza", origenRiquezaNuevo);
            json.setString("otroOrigenRiqueza", otroOrigenRiqueza);
        }

        return json;
    }

    /**
     * Builds one PEP relative entry. The complementary person data from complementoPAPEP is merged
     * flat, and then the resolved relationship and its free-text alternative are added.
     */
    private JSONObjectBean getParentescosPepModificados(JSONObjectBean object) {
        JSONObjectBean parienteNueva = new JSONObjectBean();

        JSONObjectBean complemento = object.getJSONObjectFromJSONObject("complementoPAPEP",
                (complementoOriginal, complementoDestino) -> {
                    complementoDestino.setKeysJSONObject(this.getComplementoPEP(complementoOriginal));
                });

        String parentesco = object.getValueKey("parentesco", this.parentescosFactory);
        String otroParentesco = object.getString("otroParentesco");

        parienteNueva.setKeysJSONObject(complemento);
        parienteNueva.setString("parentesco", parentesco);
        parienteNueva.setString("otroParentesco", otroParentesco);

        return parienteNueva;
    }

    /**
     * Associate counterpart of getParentescosPepModificados: it uses the same flattened
     * complement, but adds the resolved association reason instead of a relationship.
     */
    private JSONObjectBean getAsociadosPepModificados(JSONObjectBean object) {
        JSONObjectBean asociadosNueva = new JSONObjectBean();

        JSONObjectBean complemento = object.getJSONObjectFromJSONObject("complementoPAPEP",
                (complementoOriginal, complementoDestino) -> {
                    complementoDestino.setKeysJSONObject(this.getComplementoPEP(complementoOriginal));
                });

        String motivo = object.getValueKey("motivoAsociacion", this.motivoAsociacionPepFactory);
        String otroMotivo = object.getString("otroMotivoAsociacion");

        asociadosNueva.setKeysJSONObject(complemento);
        asociadosNueva.setString("motivoAsociacion", motivo);
        asociadosNueva.setString("otroMotivoAsociacion", otroMotivo);

        return asociadosNueva;
    }

    /**
     * Copies the identity of the related person: names as given, sex and condition resolved
     * through their factories, and the entity, post and entity country. The output keys match the
     * input keys, so the merged result reads like the source block with codes replaced by text.
     */
    private JSONObjectBean getComplementoPEP(JSONObjectBean object) {
        JSONObjectBean complementoNuevo = new JSONObjectBean();

        String primerNombre = object.getString("primerNombre");
        String segundoNombre = object.getString("segundoNombre");
        String otrosNombres = object.getString("otrosNombres");
        String primerApellido = object.getString("primerApellido");
        String segundoApellido = object.getString("segundoApellido");
        String apellidoCasada = object.getString("apellidoCasada");
        String sexo = object.getValueKey("sexo", this.sexoFactory);
        String condicion = object.getValueKey("condicion", this.condicionNacionalidadFactory);
        String entidad = object.getString("entidad");
        String puesto = object.getString("puestoDesempenia");
        String pais = object.getValueKey("paisEntidad", this.paisesFactory);

        complementoNuevo.setString("primerNombre", primerNombre);
        complementoNuevo.setString("segundoNombre", segundoNombre);
        complementoNuevo.setString("otrosNombres", otrosNombres);
        complementoNuevo.setString("primerApellido", primerApellido);
        complementoNuevo.setString("segundoApellido", segundoApellido);
        complementoNuevo.setString("apellidoCasada", apellidoCasada);
        complementoNuevo.setString("sexo", sexo);
        complementoNuevo.setString("condicion", condicion);
        complementoNuevo.setString("entidad", entidad);
        complementoNuevo.setString("puestoDesempenia", puesto);
        complementoNuevo.setString("paisEntidad", pais);

        return complementoNuevo;
    }


    /**
     * Public, unlike the other builders. Builds one economic-information snapshot: income and
     * expense amounts are mapped with their currency resolved, own-business and employment lists
     * are copied as read, and other incomes are mapped. Three flags tell whether each of those
     * last three lists has entries.
     */
    public JSONObjectBean getInformacionEconomica(JSONObjectBean data) {
        JSONObjectBean object = new JSONObjectBean();

        String fecha = data.getDateReport("fecha");

        // Income and expense lists share one amount builder, so both come out with the same moneda
        // and monto keys.
        JSONArrayBean montosIngresos = data.getJSONArrayFromJSONArrayJSONObject("montosIngresos",
                (datoOrigen, datoDestino) -> {
                    datoDestino.setKeysJSONObject(this.getMontosIngresosEgresosInformacionEconomica(datoOrigen));
                }
        );

        JSONArrayBean montosEgresos = data.getJSONArrayFromJSONArrayJSONObject("montosEgresos",
                (datoOrigen, datoDestino) -> {
                    datoDestino.setKeysJSONObject(this.getMontosIngresosEgresosInformacionEconomica(datoOrigen));
                }
        );

        String actividadEconomica = data.getString("actividadEconomicaRTU");

        // These two arrays are passed through unchanged, with no factory lookup. They are also the
        // source of the poseeNegociosPropios and poseeRelacionesDependencia flags.
        JSONArrayBean negocioPropio = data.getJSONArray("negocioPropio");
        JSONArrayBean relacionDependencia = data.getJSONArray("relacionDependencia");

        JSONArrayBean otroIngreso = data.getJSONArrayFromJSONArrayJSONObject("otrosIngresos",
                (datoOrigen, datoDestino) -> {
                    datoDestino.setKeysJSONObject(this.getOtrosIngresos(datoOrigen));
                }
        );

        String proposito = data.getString("propositoRC");

        object.setString("fecha", fecha);
        object.setJSONArray("montosIngresos", montosIngresos);
        object.setJSONArray("montosEgresos", montosEgresos);
        object.setString("actividadEconomicaRTU", actividadEconomica);
        object.setJSONArray("negocioPropio", negocioPropio);
        object.setJSONArray("relacionDependencia", relacionDependencia);
        object.setJSONArray("otrosIngresos", otroIngreso);
        object.setString("propositoRC", proposito);
        // Each flag is true exactly when its list has at least one element; the isEmpty calls
        // expect the arrays to be non-null.
        object.setBoolean("poseeNegociosPropios", ! negocioPropio.isEmpty());
        object.setBoolean("poseeRelacionesDependencia", ! relacionDependencia.isEmpty());
        object.setBoolean("poseeOtrosIngresos", ! otroIngreso.isEmpty());

        return object;
    }

    /**
     * Produces a single key, otrasFuentesIngreso. When the raw type code is O, the free text
     * entered for the income is used. For any other code, or none, the text the factory returns
     * for the code is used instead. Example: type O with text rentals gives rentals. Both lookups
     * run in every case, but only one result is written.
     */
    private JSONObjectBean getOtrosIngresos(JSONObjectBean data) {
        JSONObjectBean object = new JSONObjectBean();

        String tipoOtrosIngresos = data.getString("tipoOtrasFuentesIngresos");
        String detalleTipoOtrosIngresos = data.getValueKey("tipoOtrasFuentesIngresos", this.tiposOtrasFuentesIngresoIndividualFactory);
        String otrosIngresos = data.getString("otrasFuentesIngreso");

        if (tipoOtrosIngresos != null && tipoOtrosIngresos.equals("O")) {
            object.setString("otrasFuentesIngreso", otrosIngresos);
        } else {
            object.setString("otrasFuentesIngreso", detalleTipoOtrosIngresos);
        }

        return object;
    }

    /**
     * Builds one product or service entry. The place is flattened under Producto key names, and
     * the amount is carried as BigDecimal. Third parties providing funds are split by kind, other
     * signers and beneficiaries are mapped, and several flags are derived from raw codes.
     */
    private JSONObjectBean getProductosServicios(JSONObjectBean object, Integer tipoActividad) {
        JSONObjectBean json = new JSONObjectBean();

        JSONObjectBean lugarProducto = object.getJSONObjectFromJSONObject("lugar",
                (lugarOrigen, lugarDestino) -> {
                    lugarDestino.setKeysJSONObject(this.getLugar(lugarOrigen, "paisProducto", "departamentoProducto", "municipioProducto"));
                }
        );

        String fecha = object.getDateReport("fecha");
        String tipo = object.getString("tipo");
        String nombreDescripcion = object.getString("nombreDescripcion");
        String identificador = object.getString("identificador");
        String moneda = object.getValueKey("moneda", this.monedasFactory);
        BigDecimal valor = object.getBigDecimal("valor");
        String nombreContrata = object.getString("nombreContrata");
        // fondosPropios and fondosTercero are resolved through different factories. fondosTercero
        // is also read raw further down to decide which provider lists the report should show.
        String fondosPropios = object.getValueKey("fondosPropios", this.productosServiciosUtilizacionFondosFactory);
        String fondosTercero = object.getValueKey("fondosTercero", this.tiposPersonasUtilizacionFondosFactory);

        // Individual providers get the reduced personal block from getDatosPersonalesProveeFondos,
        // not the full getDatosPersonales one.
        JSONArrayBean personasIndividuales = object.getJSONArrayFromJSONArrayJSONObject("personaIndividualProveeFondos",
                (individualOrigen, individualDestino) -> {
                    individualDestino.setKeysJSONObject(this.getDatosPersonalesProveeFondos(individualOrigen));
                }
        );

        JSONArrayBean personasJuridicas = object.getJSONArrayFromJSONArrayJSONObject("personaJuridicaProveeFondos",
                (juridicaOrigen, juridicaDestino) -> {
                    juridicaDestino.setKeysJSONObject(this.getJuridicaProveeFondos(juridicaOrigen));
                }
        );

        // Other signers are nested entries, each carrying its own place and date beside the
        // person.
        JSONArrayBean firmantes = object.getJSONArrayFromJSONArrayJSONObject("otrosFirmantes",
                (firmanteOrigen, firmanteDestino) -> {
                    firmanteDestino.setKeysJSONObject(this.getFirmante(firmanteOrigen));
                }
        );

        String reclamoAseguradora = object.getValueKey("reclamoAseguradora", this.preguntaBooleanFactory);

        // Same PI / PJ split as in getJson, applied to the beneficiaries nested inside this
        // product.
        JSONArrayBean beneficiariosIndividuales = object.getJSONArrayFromJSONArrayJSONObject("beneficiarios",
                data -> {
                    String tipoBeneficiario = data.getString("tipoBeneficiario");
                    return (tipoBeneficiario != null && tipoBeneficiario.equals("PI"));
                },
                (beneficiarioOrigen, beneficiarioDestino) -> beneficiarioDestino.setKeysJSONObject(this.getBeneficiarioIndividual(beneficiarioOrigen))
        );

        JSONArrayBean beneficiariosJuridicos = object.getJSONArrayFromJSONArrayJSONObject("beneficiarios",
                data -> {
                    String tipoBeneficiario = data.getString("tipoBeneficiario");
                    return (tipoBeneficiario != null && tipoBeneficiario.equals("PJ"));
                },
                (beneficiarioOrigen, beneficiarioDestino) -> beneficiarioDestino.setKeysJSONObject(this.getBeneficiarioJuridico(beneficiarioOrigen))
        );

        String proveeFondosTercero = object.getString("fondosTercero");
        // PU counts for both kinds of provider. Example: fondosTercero PI gives individuals true
        // and legal entities false, PJ gives the reverse, PU makes both true, and a missing or
        // other code makes both false. The provider arrays are still written whatever the flags
        // say.
        Boolean isProveeFondosIndividuales = (proveeFondosTercero != null && (proveeFondosTercero.equals("PI") || proveeFondosTercero.equals("PU")));
        Boolean isProveeFondosJuridicas = (proveeFondosTercero != null && (proveeFondosTercero.equals("PJ") || proveeFondosTercero.equals("PU")));

        String reclamo = object.getString("reclamoAseguradora");
        // Only the raw code S marks an insurance claim.
        Boolean isReclamoAseguradora = (reclamo != null && reclamo.equals("S"));

        // The insurer check is repeated for each product so that every product carries
        // esAseguradora for the report.
        Boolean esAseguradora = TipoActividadUtils.isAseguradora(tipoActividad);

        json.setKeysJSONObject(lugarProducto);
        json.setString("fecha", fecha);
        json.setString("tipo", tipo);
        json.setString("nombreDescripcion", nombreDescripcion);
        json.setString("identificador", identificador);
        json.setString("moneda", moneda);
        json.setBigDecimal("valor", valor);
        json.setString("nombreContrata", nombreContrata);
        json.setString("fondosPropios", fondosPropios);
        json.setString("fondosTercero", fondosTercero);
        json.setJSONArray("personaIndividualProveeFondos", personasIndividuales);
        json.setJSONArray("personaJuridicaProveeFondos", personasJuridicas);
        json.setJSONArray("otrosFirmantes", firmantes);
        json.setString("reclamoAseguradora", reclamoAseguradora);
        json.setJSONArray("beneficiariosIndividuales", beneficiariosIndividuales);
        json.setJSONArray("beneficiariosJuridicos", beneficiariosJuridicos);
        json.setBoolean("esAseguradora", esAseguradora);
        json.setBoolean("poseeReclamoAseguradora", isReclamoAseguradora);
        json.setBoolean("proveeFondosIndividuales", isProveeFondosIndividuales);
        json.setBoolean("proveeFondosJuridicas", isProveeFondosJuridicas);

        return json;
    }

    /**
     * Builds a legal-entity entry for a fund provider; getBeneficiarioJuridico reuses it too. The
     * company details from datosPersonaJuridicaProveeFondos are merged flat next to the business
     * name.
     */
    private JSONObjectBean getJuridicaProveeFondos(JSONObjectBean object) {
        JSONObjectBean personaJuridicaNueva = new JSONObjectBean();

        String nombreRazonSocial = object.getString("nombreRazonSocial");

        JSONObjectBean datosPersonaJuridicaProveeFondos = object.getJSONObjectFromJSONObject("datosPersonaJuridicaProveeFondos",
                (datoEmpresaOrigen, datoEmpresaDestino) -> {
                    datoEmpresaDestino.setKeysJSONObject(this.getDatosEmpresa(datoEmpresaOrigen));
                }
        );

        personaJuridicaNueva.setKeysJSONObject(datosPersonaJuridicaProveeFondos);
        personaJuridicaNueva.setString("nombreRazonSocial", nombreRazonSocial);

        return personaJuridicaNueva;
    }

    /**
     * Maps company identification and address. The constitution country is resolved through the
     * country factory, and the patent number, folio and book are copied as text. The address place
     * is flattened under Residencia key names, and the zone is kept as an integer.
     */
    private JSONObjectBean getDatosEmpresa(JSONObjectBean object) {
        JSONObjectBean personaJuridicaNueva = new JSONObjectBean();

        String nombreComercial = object.getString("nombreComercial");
        String nit = object.getString("nit");
        String paisConstitucion = object.getValueKey("paisJurisdiccionConstitucion", this.paisesFactory);
        String numeroPatente = object.getString("numeroPatente");
        String folioPatente = object.getString("folioPatente");
        String libroPatente = object.getString("libroPatente");
        String direccion = object.getString("direccion");

        JSONObjectBean lugar = object.getJSONObjectFromJSONObject("lugar",
                (lugarOrigen, lugarDestino) -> {
                    lugarDestino.setKeysJSONObject(this.getLugar(lugarOrigen, "paisResidencia", "departamentoResidencia", "municipioResidencia"));
                });

        BigInteger zona = object.getBigInteger("zona");

        personaJuridicaNueva.setKeysJSONObject(lugar);
        personaJuridicaNueva.setString("nombreComercial", nombreComercial);
        personaJuridicaNueva.setString("nit", nit);
        personaJuridicaNueva.setString("paisJurisdiccionConstitucion", paisConstitucion);
        personaJuridicaNueva.setString("numeroPatente", numeroPatente);
        personaJuridicaNueva.setString("folioPatente", folioPatente);
        personaJuridicaNueva.setString("libroPatente", libroPatente);
        personaJuridicaNueva.setString("direccion", direccion);
        personaJuridicaNueva.setBigInteger("zona", zona);

        return personaJuridicaNueva;
    }

    /**
     * Builds one other-signer entry. The signer's place is flattened under Firmante key names. The
     * person's data is stored under the key cliente, so a report can read it the same way as a
     * holder's client.
     */
    private JSONObjectBean getFirmante(JSONObjectBean object) {
        JSONObjectBean firmanteNuevo = new JSONObjectBean();

        JSONObjectBean lugarFirmante = object.getJSONObjectFromJSONObject("lugar",
                (lugarOriginal, lugarDestino) -> {
                    lugarDestino.setKeysJSONObject(this.getLugar(lugarOriginal, "paisFirmante", "departamentoFirmante", "municipioFirmante"));
                }
        );

        String fecha = object.getDateReport("fecha");

        JSONObjectBean datosFirmante = object.getJSONObjectFromJSONObject("firmante",
                (datoFirmanteOrigen, datoFirmanteDestino) -> {
                    datoFirmanteDestino.setKeysJSONObject(this.getDatosPersonales(datoFirmanteOrigen));
                }
        );

        // The source value relacion is kept under the same output key.
        String cargo = object.getString("relacion");

        firmanteNuevo.setKeysJSONObject(lugarFirmante);
        firmanteNuevo.setString("fecha", fecha);
        firmanteNuevo.setJSONObject("cliente", datosFirmante);
        firmanteNuevo.setString("relacion", cargo);

        return firmanteNuevo;
    }

    /**
     * Builds an individual beneficiary. The place goes under Beneficiario key names and the policy
     * data is copied as given. The person is built by getDatosPersonales from datosBeneficiarioPI
     * and nested under cliente, as for holders and signers.
     */
    private JSONObjectBean getBeneficiarioIndividual(JSONObjectBean object) {
        JSONObjectBean beneficiarioNuevo = new JSONObjectBean();

        String fecha = object.getDateReport("fecha");
        String relacion = object.getString("relacion");
        String nombreCliente = object.getString("nombreCliente");
        String numeroPoliza = object.getString("numeroPoliza");

        JSONObjectBean lugar = object.getJSONObjectFromJSONObject("lugar",
                (lugarOrigen, lugarDestino) -> {
                    lugarDestino.setKeysJSONObject(this.getLugar(lugarOrigen, "paisBeneficiario", "departamentoBeneficiario", "municipioBeneficiario"));
                }
        );

        JSONObjectBean beneficiario = object.getJSONObjectFromJSONObject("datosBeneficiarioPI",
                (datosOrigen, datosDestino) -> {
                    datosDestino.setKeysJSONObject(this.getDatosPersonales(datosOrigen));
                });

        beneficiarioNuevo.setKeysJSONObject(lugar);
        beneficiarioNuevo.setString("fecha", fecha);
        beneficiarioNuevo.setString("relacion", relacion);
        beneficiarioNuevo.setString("nombreCliente", nombreCliente);
        beneficiarioNuevo.setString("numeroPoliza", numeroPoliza);
        beneficiarioNuevo.setJSONObject("cliente", beneficiario);

        return beneficiarioNuevo;
    }

    /**
     * Builds a legal-entity beneficiary. Unlike the individual one, the company data from
     * datosBeneficiarioPJ is merged flat rather than nested. The place therefore uses Beneficiario
     * key names to stay apart from the Residencia names that getDatosEmpresa contributes.
     */
    private JSONObjectBean getBeneficiarioJuridico(JSONObjectBean object) {
        JSONObjectBean firmanteNuevo = new JSONObjectBean();

        String fecha = object.getDateReport("fecha");
        String relacion = object.getString("relacion");

        JSONObjectBean lugar = object.getJSONObjectFromJSONObject("lugar",
                (lugarOrigen, lugarDestino) -> {
                    lugarDestino.setKeysJSONObject(this.getLugar(lugarOrigen, "paisBeneficiario", "departamentoBeneficiario", "municipioBeneficiario"));
                }
        );

        // The company block comes from getJuridicaProveeFondos, so it carries nombreRazonSocial
        // plus the flattened getDatosEmpresa keys.
        JSONObjectBean beneficiario = object.getJSONObjectFromJSONObject("datosBeneficiarioPJ",
                (datosOrigen, datosDestino) -> {
                    datosDestino.setKeysJSONObject(this.getJuridicaProveeFondos(datosOrigen));
                });

        firmanteNuevo.setKeysJSONObject(lugar);
        firmanteNuevo.setKeysJSONObject(beneficiario);
        firmanteNuevo.setString("fecha", fecha);
        firmanteNuevo.setString("relacion", relacion);

        return firmanteNuevo;
    }

    /**
     * Reduced variant of getDatosPersonales for individuals who provide funds. It keeps the same
     * names, document, residence and PEP section with its flags. It has no birthplace, migration
     * status, marital status, profession, email, phones, nationalities or cpe. Changes to the
     * shared parts must be made in both methods to keep their outputs alike.
     */
    private JSONObjectBean getDatosPersonalesProveeFondos(JSONObjectBean object) {
        JSONObjectBean json = new JSONObjectBean();

        String primerNombre = object.getString("primerNombre");
        String segundoNombre = object.getString("segundoNombre");
        String otrosNombres = object.getString("otrosNombres");
        String primerApellido = object.getString("primerApellido");
        String segundoApellido = object.getString("segundoApellido");
        String apellidoCasada = object.getString("apellidoCasada");
        String tipoDocumentoIdentificacion = object.getValueKey("tipoDocumentoIdentificacion", this.tiposDocumentosIdentificacionFactory);
        String numeroDocumentoIdentificacion = object.getString("numeroDocumentoIdentificacion");
        String emisionPasaporte = object.getValueKey("emisionPasaporte", this.paisesFactory);
        String nit = object.getString("nit");
        String sexo = object.getValueKey("sexo", this.sexoFactory);
        String fechaNacimiento = object.getDateReport("fechaNacimiento");
        String direccionResidencia = object.getString("direccionResidencia");

        JSONObjectBean residencia = object.getJSONObjectFromJSONObject("residencia",
                (lugarOrigen, lugarDestino) -> {
                    lugarDestino.setKeysJSONObject(this.getLugar(lugarOrigen, "paisResidencia", "departamentoResidencia", "municipioResidencia"));
                }
        );

        BigInteger zonaResidencia = object.getBigInteger("zona");
        String pep = object.getValueKey("pep", this.preguntaBooleanFactory);

        JSONArrayBean datosPep = object.getJSONArrayFromJSONArrayJSONObject("datosPep",
                (datoPepOrigen, datoPepDestino) -> {
                    datoPepDestino.setKeysJSONObject(this.getDatosPep(datoPepOrigen));
                }
        );
        String parientePep = object.getValueKey("parientePep", this.preguntaBooleanFactory);

        JSONArrayBean datosParientePep = object.getJSONArrayFromJSONArrayJSONObject("datosParientePep",
                (datoParienteOrigen, datoParienteDestino) -> {
                    datoParienteDestino.setKeysJSONObject(this.getParentescosPepModificados(datoParienteOrigen));
                }
        );

        String asociadoPep = object.getValueKey("asociadoPep", this.preguntaBooleanFactory);

        JSONArrayBean datosAsociadoPep = object.getJSONArrayFromJSONArrayJSONObject("datosAsociadoPep",
                (datoAsociadoOrigen, datoAsociadoDestino) -> {
                    datoAsociadoDestino.setKeysJSONObject(this.getAsociadosPepModificados(datoAsociadoOrigen));
                }
        );

        // As in getDatosPersonales, only the raw code S turns a flag on.
        String esPepV = object.getString("pep");
        Boolean esPep = (esPepV != null && esPepV.equals("S"));
        String esParienteV = object.getString("parientePep");
        Boolean esParientePep = (esParienteV != null && esParienteV.equals("S"));
        String esAsociadoV = object.getString("asociadoPep");
        Boolean esAsociadoPep = (esAsociadoV != null && esAsociadoV.equals("S"));

        json.setKeysJSONObject(residencia);
        json.setString("primerNombre", primerNombre);
        json.setString("segundoNombre", segundoNombre);
        json.setString("otrosNombres", otrosNombres);
        json.setString("primerApellido", primerApellido);
        json.setString("segundoApellido", segundoApellido);
        json.setString("apellidoCasada", apellidoCasada);
        json.setString("tipoDocumentoIdentificacion", tipoDocumentoIdentificacion);
        json.setString("numeroDocumentoIdentificacion", numeroDocumentoIdentificacion);
        json.setString("emisionPasaporte", emisionPasaporte);
        json.setString("nit", nit);
        json.setString("sexo", sexo);
        json.setString("fechaNacimiento", fechaNacimiento);
        json.setString("direccionResidencia", direccionResidencia);
        json.setBigInteger("zona", zonaResidencia);
        json.setString("pep", pep);
        json.setJSONArray("datosPep", datosPep);
        json.setString("parientePep", parientePep);
        json.setJSONArray("datosParientePep", datosParientePep);
        json.setString("asociadoPep", asociadoPep);
        json.setJSONArray("datosAsociadoPep", datosAsociadoPep);
        json.setBoolean("esPep", esPep);
        json.setBoolean("esParientePep", esParientePep);
        json.setBoolean("esAsociadoPep", esAsociadoPep);

        return json;
    }

    /**
     * Maps one income or expense amount. The currency code is resolved through monedasFactory, and
     * the amount is carried as BigDecimal.
     */
    private JSONObjectBean getMontosIngresosEgresosInformacionEconomica(JSONObjectBean object) {
        JSONObjectBean json = new JSONObjectBean();

        String moneda = object.getValueKey("moneda", this.monedasFactory);
        BigDecimal monto = object.getBigDecimal("monto");

        json.setString("moneda", moneda);
        json.setBigDecimal("monto", monto);

        return json;
    }
}
