/*
 * Converts the stored JSON record of a legal-entity client into a new JSON document for a report.
 * getJson parses the input, takes its entidadSolicitante object and rebuilds it through a tree of
 * private helpers. Each helper reads one nested section, passes coded values through getValueKey
 * with the matching catalog factory, formats dates with getDateReport and adds derived boolean
 * flags. A helper's result is merged into its parent with setKeysJSONObject, so the keys it writes
 * become keys of the parent; that is why getLugar takes the output key names as arguments. The
 * factories are set in the constructor and never reassigned.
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
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TipoEntidadPrincipalFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TipoEntidadSecundariaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposDocumentosIdentificacionFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposIngresosPropiosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposPersonasUtilizacionFondosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.validacion.ReportUtils;
import gt.gob.sib2.scainetapicommons.feic.utils.TipoActividadUtils;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * The only instance state is the set of catalog factories. Every getJson call builds its own
 * JSONObjectBean and JSONArrayBean instances, so no output from one call is kept for the next.
 */
public class JsonReportJuridico {

    /**
     * Catalog factories used for code lookups. Each is passed to getValueKey, or to
     * getStringFromKeyString for arrays of codes, wherever a field of its catalog is read.
     * paisesFactory, for example, serves the country keys in getLugar, getDatosPersonales,
     * getDatosEmpresa, getDatosPep, getComplementoPEP, getOrganoAdministracion and
     * getDatosIdentificacion.
     */
    private PaisesFactory paisesFactory;
    private DepartamentosFactory departamentosFactory;
    private MunicipiosFactory municipiosFactory;
    private TipoEntidadPrincipalFactory tipoEntidadPrincipalFactory;
    private TipoEntidadSecundariaFactory tipoEntidadSecundariaFactory;
    /**
     * Serves the yes/no question keys: participacionAccionaria, pep, parientePep, asociadoPep,
     * extranjero, entidadFormacion, firmanteRepLegal, repLegal and reclamoAseguradora. For several
     * of these keys the raw code is also read separately and compared with "S" to produce a
     * boolean flag.
     */
    private PreguntaBooleanFactory preguntaBooleanFactory;
    private CondicionMigratoriaFactory condicionMigratoriaFactory;
    private EstadoCivilFactory estadoCivilFactory;
    private SexoFactory sexoFactory;
    private OrigenRiquezaFactory origenRiquezaFactory;
    private TiposDocumentosIdentificacionFactory tiposDocumentosIdentificacionFactory;
    /**
     * Used only in getEscrituraSolicitante, just as modificacionDocumentoFactory is used only in
     * getDocumentoCreacion. Both turn a tipoModificacion array of codes into one string.
     */
    private ModificacionEscrituraFactory modificacionEscrituraFactory;
    private PlazoNombramientoFactory plazoNombramientoFactory;
    /**
     * Used only for the cpe key in getJson. That key is read through this catalog rather than
     * preguntaBooleanFactory and gets no derived boolean flag.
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

    /**
     * Stores each of the 24 factories exactly as given. Nothing here checks them, so a factory is
     * first touched only when getJson reaches a helper that reads its catalog.
     */
    public JsonReportJuridico(PaisesFactory paisesFactory,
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
                             TiposPersonasUtilizacionFondosFactory tiposPersonasUtilizacionFondosFactory) {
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
    }

    /**
     * Builds the report JSON for one client from the entidadSolicitante object and the top-level
     * productoServicio array of the input. tipoActividad is passed on only to
     * getProductosServicios, where it decides esAseguradora. The returned string is the serialized
     * transformed entidadSolicitante alone, with the products nested inside it under
     * productosServiciosSolicitante.
     */
    public String getJson(String json, Integer tipoActividad) {
        // The whole input string is parsed once here; every section below reads from this tree and
        // never writes to it.
        JSONObjectBean personaJuridicaOriginal = new JSONObjectBean(json);
        // personaOrigen is the parsed entidadSolicitante and personaDestino is the fresh object
        // that becomes personaNueva. Everything in this lambda is read from personaOrigen first
        // and written to personaDestino only at its end.
        JSONObjectBean personaNueva = personaJuridicaOriginal.getJSONObjectFromJSONObject("entidadSolicitante", (personaOrigen, personaDestino) -> {

            // The lugar section is flattened with Solicitante-suffixed keys such as
            // paisSolicitante. This keeps it apart from the place keys later merged in from
            // datosIdentificacion, which use the DireccionSolicitante suffix.
            JSONObjectBean lugarSolicitante = personaOrigen.getJSONObjectFromJSONObject("lugar", (origen, destino) -> {
                destino.setKeysJSONObject(getLugar(origen, "paisSolicitante", "departamentoSolicitante", "municipioSolicitante"));
            });

            // The input key fecha is renamed to fechaSolicitante on output, after being formatted
            // by getDateReport.
            String fechaSolicitante = personaOrigen.getDateReport("fecha");

            JSONObjectBean datosIdentificacion = personaOrigen.getJSONObjectFromJSONObject("datosIdentificacion", (datosIdOrigen, datosIdDestino) -> {
                datosIdDestino.setKeysJSONObject(getDatosIdentificacion(datosIdOrigen));
            });

            // participacionAccionaria is read twice: here through the catalog for the displayed
            // text, and again below as the raw code to compute esParticipacionAccionaria.
            String participacionAccionaria = personaOrigen.getValueKey("participacionAccionaria", preguntaBooleanFactory);

            // Each element of estructuraAccionaria is rebuilt by getEstructuraAccionaria and
            // stored under estructuraAccionariaSolicitante. organoAdmon below follows the same
            // per-element pattern with getOrganoAdministracion.
            JSONArrayBean estructuraAccionaria = personaOrigen.getJSONArrayFromJSONArrayJSONObject("estructuraAccionaria", (accionariaOrigen, accionariaDestino) -> {
                accionariaDestino.setKeysJSONObject(getEstructuraAccionaria(accionariaOrigen));
            });

            JSONArrayBean organoAdmon = personaOrigen.getJSONArrayFromJSONArrayJSONObject("organoAdmon", (organoAdmonOrigen, organoAdmonDestino) -> {
                organoAdmonDestino.setKeysJSONObject(getOrganoAdministracion(organoAdmonOrigen));
            });

            String cpeSolicitante = personaOrigen.getValueKey("cpe", preguntaBooleanNaFactory);

            JSONObjectBean representanteLegal = personaOrigen.getJSONObjectFromJSONObject("representanteLegal", (repLegalOrigen, repLegalDestino) -> {
                repLegalDestino.setKeysJSONObject(getRepresentanteLegal(repLegalOrigen));
            });

            // informacionEconomica holds the initial record and later updates in one array, told
            // apart by establecimientoInformacion. This call keeps the entry marked "I" as a
            // single object, and the next call collects the entries marked "A" as an array. An
            // entry with any other marker, or none, lands in neither: markers I, A, A, X give one
            // initial object and two updates.
            JSONObjectBean informacionEconomicaInicial = personaOrigen.getJSONObjectFromJSONArrayJSONObject("informacionEconomica",
                    data -> {
                        // The null check comes first, so an entry without
                        // establecimientoInformacion simply fails the filter instead of reaching
                        // equals.
                        String establecimiento = data.getString("establecimientoInformacion");
                        return establecimiento != null && establecimiento.equals("I");
                    },
                    (infoEconomicaOrigen, infoEconomicaDestino) -> {
                        infoEconomicaDestino.setKeysJSONObject(getInformacionEconomicaCliente(infoEconomicaOrigen));
                    });

            // The cast to JSONObjectBean.Transformacion fixes the lambda's target type for this
            // filtering overload. The parameters are then cast back to JSONObjectBean so the
            // helper can be called.
            JSONArrayBean informacionEconomicaActualizaciones = personaOrigen.getJSONArrayFromJSONArrayJSONObject("informacionEconomica",
                    data -> {
                        String establecimiento = data.getString("establecimientoInformacion");
                        return establecimiento != null && establecimiento.equals("A");
                    },
                    (JSONObjectBean.Transformacion) (infoEconomicaOrigen, infoEconomicaDestino) -> {
                        ((JSONObjectBean) infoEconomicaDestino).setKeysJSONObject(getInformacionEconomicaCliente((JSONObjectBean) infoEconomicaOrigen));
                    });

            // productoServicio is read from the top-level record, not from entidadSolicitante.
            // Even so, the result is stored inside the solicitant object under
            // productosServiciosSolicitante.
            JSONArrayBean productoServicio = personaJuridicaOriginal.getJSONArrayFromJSONArrayJSONObject("productoServicio", (prodServOrigen, prodServDestino) -> {
                prodServDestino.setKeysJSONObject(getProductosServicios(prodServOrigen, tipoActividad));
            });

            // Calculamos
            String parAccionaria = personaOrigen.getString("participacionAccionaria");
            // Only the exact code "S" counts as yes; null, "N" or any other value gives false.
            Boolean esParticipacionAccionaria = parAccionaria != null && parAccionaria.equals("S");

            // Seteamos
            personaDestino.setKeysJSONObject(lugarSolicitante);
            // The place and identification sections are merged as flat keys. representanteLegal,
            // the economic information and the arrays stay nested under their own keys.
            personaDestino.setKeysJSONObject(datosIdentificacion);
            personaDestino.setString("participacionAccionaria", participacionAccionaria);
            personaDestino.setString("fechaSolicitante", fechaSolicitante);
            personaDestino.setJSONArray("estructuraAccionariaSolicitante", estructuraAccionaria);
            personaDestino.setJSONArray("organoAdmonSolicitante", organoAdmon);
            personaDestino.setString("cpeSolicitante", cpeSolicitante);
            personaDestino.setJSONObject("representanteLegal", representanteLegal);
            // informacionEconomicaSolicitante holds the single "I" record, while
            // actualizacionesInformacionEconomica holds every "A" record.
            personaDestino.setJSONObject("informacionEconomicaSolicitante", informacionEconomicaInicial);
            personaDestino.setJSONArray("actualizacionesInformacionEconomica", informacionEconomicaActualizaciones);
            personaDestino.setJSONArray("productosServiciosSolicitante", productoServicio);
            personaDestino.setBoolean("poseeActualizacionesEconomicas", !informacionEconomicaActualizaciones.isEmpty());
            personaDestino.setBoolean("esParticipacionAccionaria", esParticipacionAccionaria);
        });
        // Keys of the input outside entidadSolicitante and productoServicio do not appear in the
        // result.
        return personaNueva.toString();
    }

    /**
     * Builds one relative-of-PEP entry. The names and public role come from the nested
     * complementoPAPEP via getComplementoPEP and are merged flat, then parentesco is resolved
     * through parentescosFactory. otroParentesco is copied as typed, whatever the parentesco code
     * is.
     */
    private JSONObjectBean getParentescosPepModificados(JSONObjectBean object) {
        JSONObjectBean parienteNueva = new JSONObjectBean();

        JSONObjectBean complemento = object.getJSONObjectFromJSONObject("complementoPAPEP", (complementoOriginal, complementoDestino) -> {
            complementoDestino.setKeysJSONObject(getComplementoPEP(complementoOriginal));
        });

        String parentesco = object.getValueKey("parentesco", parentescosFactory);
        String otroParentesco = object.getString("otroParentesco");

        parienteNueva.setKeysJSONObject(complemento);
        parienteNueva.setString("parentesco", parentesco);
        parienteNueva.setString("otroParentesco", otroParentesco);
        return parienteNueva;
    }

    /**
     * Same shape as getParentescosPepModificados, but for associates. The shared complementoPAPEP
     * fields are merged, and the relation is motivoAsociacion resolved through
     * motivoAsociacionPepFactory plus the free text otroMotivoAsociacion.
     */
    private JSONObjectBean getAsociadosPepModificados(JSONObjectBean object) {
        JSONObjectBean asociadosNueva = new JSONObjectBean();

        JSONObjectBean complemento = object.getJSONObjectFromJSONObject("complementoPAPEP", (complementoOriginal, complementoDestino) -> {
            complementoDestino.setKeysJSONObject(getComplementoPEP(complementoOriginal));
        });

        String motivo = object.getValueKey("motivoAsociacion", motivoAsociacionPepFactory);
        String otroMotivo = object.getString("otroMotivoAsociacion");

        asociadosNueva.setKeysJSONObject(complemento);
        asociadosNueva.setString("motivoAsociacion", motivo);
        asociadosNueva.setString("otroMotivoAsociacion", otroMotivo);
        return asociadosNueva;
    }

    /**
     * Shared by the relative and associate entries. Names and the workplace text fields are copied
     * unchanged, while sexo, condicion and paisEntidad are resolved through their catalogs. The
     * output keys match the input keys, so callers can merge the result flat.
     */
    private JSONObjectBean getComplementoPEP(JSONObjectBean object) {
        JSONObjectBean complementoNuevo = new JSONObjectBean();

        String primerNombre = object.getString("primerNombre");
        String segundoNombre = object.getString("segundoNombre");
        String otrosNombres = object.getString("otrosNombres");
        String primerApellido = object.getString("primerApellido");
        String segundoApellido = object.getString("segundoApellido");
        String apellidoCasada = object.getString("apellidoCasada");
        String sexo = object.getValueKey("sexo", sexoFactory);
        String condicion = object.getValueKey("condicion", condicionNacionalidadFactory);

        String entidad = object.getString("entidad");
        String puesto = object.getString("puestoDesempenia");
        String pais = object.getValueKey("paisEntidad", paisesFactory);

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
     * Full personal data of an individual, used for otrosFirmantes, the legal representative and
     * individuals who provide funds. Besides copying and resolving fields, it turns the
     * nacionalidades and telefonos arrays into single strings and maps the three PEP sub-arrays
     * through their helpers. It also derives esPep, esParientePep and esAsociadoPep from the raw
     * yes/no codes.
     */
    private JSONObjectBean getDatosPersonales(JSONObjectBean object) {
        JSONObjectBean json = new JSONObjectBean();

        String primerNombre = object.getString("primerNombre");
        String segundoNombre = object.getString("segundoNombre");
        String otrosNombres = object.getString("otrosNombres");
        String primerApellido = object.getString("primerApellido");
        String segundoApellido = object.getString("segundoApellido");
        String apellidoCasada = object.getString("apellidoCasada");
        String tipoDocumentoIdentificacion = object.getValueKey("tipoDocumentoIdentificacion", tiposDocumentosIdentificacionFactory);
        String numeroDocumentoIdentificacion = object.getString("numeroDocumentoIdentificacion");
        String emisionPasaporte = object.getValueKey("emisionPasaporte", paisesFactory);
        String nit = object.getString("nit");
        String sexo = object.getValueKey("sexo", sexoFactory);
        String fechaNacimiento = object.getDateReport("fechaNacimiento");
        String direccionResidencia = object.getString("direccionResidencia");

        // The residence and birth places both come from getLugar with distinct key prefixes, so
        // both can be merged flat into the same object without writing over each other.
        JSONObjectBean residencia = object.getJSONObjectFromJSONObject("residencia", (lugarOrigen, lugarDestino) -> {
            lugarDestino.setKeysJSONObject(
                    getLugar(lugarOrigen, "paisResidencia", "departamentoResidencia", "municipioResidencia")
            );
        });

        // zona is kept as a BigInteger and written back with setBigInteger, not converted to text.
        BigInteger zonaResidencia = object.getBigInteger("zona");

        JSONObjectBean nacimiento = object.getJSONObjectFromJSONObject("nacimiento", (lugarOrigen, lugarDestino) -> {
            lugarDestino.setKeysJSONObject(
                    getLugar(lugarOrigen, "paisNacimiento", "departamentoNacimiento", "municipioNacimiento")
            );
        });

        String condicionMigratoria = object.getValueKey("condicionMigratoria", condicionMigratoriaFactory);
        String otraCondicionMigratoria = object.getString("otraCondicionMigratoria");

        JSONArrayBean nacionalidades = object.getJSONArray("nacionalidades");
        String estadocivil = object.getValueKey("estadoCivil", estadoCivilFactory);
        String profesionOficio = object.getString("profesionOficio");
        JSONArrayBean telefonos = object.getJSONArray("telefonos");
        String email = object.getString("email");

        // Each array becomes one string: nacionalidades through paisesFactory, and telefonos from
        // its plain numbers. The output keys stay nacionalidades and telefonos, but they now hold
        // strings instead of arrays.
        String nacionalidadesNuevo = nacionalidades.getStringFromKeyString(paisesFactory);
        String telefonosNuevo = telefonos.getStringFromSimpleBigInteger();

        String pep = object.getValueKey("pep", preguntaBooleanFactory);

        // Each datosPep element goes through getDatosPep, which returns an empty object if handed
        // null.
        JSONArrayBean datosPep = object.getJSONArrayFromJSONArrayJSONObject("datosPep", (datoPepOrigen, datoPepDestino) -> {
            datoPepDestino.setKeysJSONObject(getDatosPep(datoPepOrigen));
        });

        String parientePep = object.getValueKey("parientePep", preguntaBooleanFactory);

        JSONArrayBean datosParientePep = object.getJSONArrayFromJSONArrayJSONObject("datosParientePep", (datoParienteOrigen, datoParienteDestino) -> {
            datoParienteDestino.setKeysJSONObject(getParentescosPepModificados(datoParienteOrigen));
        });

        String asociadoPep = object.getValueKey("asociadoPep", preguntaBooleanFactory);

        JSONArrayBean datosAsociadoPep = object.getJSONArrayFromJSONArrayJSONObject("datosAsociadoPep", (datoAsociadoOrigen, datoAsociadoDestino) -> {
            datoAsociadoDestino.setKeysJSONObject(getAsociadosPepModificados(datoAsociadoOrigen));
        });

        // The flags use the raw codes rather than the resolved text, and only "S" gives true. A
        // missing pep key therefore yields esPep false, while the pep text is whatever getValueKey
        // returns for it.
        String esPepV = object.getString("pep");
        Boolean esPep = esPepV != null && esPepV.equals("S");

        String esParienteV = object.getString("parientePep");
        Boolean esParientePep = esParienteV != null && esParienteV.equals("S");

        String esAsociadoV = object.getString("asociadoPep");
        Boolean esAsociadoPep = esAsociadoV != null && esAsociadoV.equals("S");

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
        json.setBoolean("esPep", esPep);
        json.setBoolean("esParientePep", esParientePep);
        json.setBoolean("esAsociadoPep", esAsociadoPep);
        return json;
    }

    /**
     * Reduced variant of getDatosPersonales, used only for the individual beneficiary. It keeps
     * the names, identity document, nit, sexo, birth date, residence and the PEP data and flags.
     * It drops the birth place, migratory condition, nationalities, civil status, profession,
     * phones and email.
     */
    private JSONObjectBean getDatosPersonalesProveeFondos(JSONObjectBean object) {
        JSONObjectBean json = new JSONObjectBean();

        String primerNombre = object.getString("primerNombre");
        String segundoNombre = object.getString("segundoNombre");
        String otrosNombres = object.getString("otrosNombres");
        String primerApellido = object.getString("primerApellido");
        String segundoApellido = object.getString("segundoApellido");
        String apellidoCasada = object.getString("apellidoCasada");
        String tipoDocumentoIdentificacion = object.getValueKey("tipoDocumentoIdentificacion", tiposDocumentosIdentificacionFactory);
        String numeroDocumentoIdentificacion = object.getString("numeroDocumentoIdentificacion");
        String emisionPasaporte = object.getValueKey("emisionPasaporte", paisesFactory);
        String nit = object.getString("nit");
        String sexo = object.getValueKey("sexo", sexoFactory);
        String fechaNacimiento = object.getDateReport("fechaNacimiento");
        String direccionResidencia = object.getString("direccionResidencia");

        JSONObjectBean residencia = object.getJSONObjectFromJSONObject("residencia", (lugarOrigen, lugarDestino) -> {
            lugarDestino.setKeysJSONObject(
                    getLugar(lugarOrigen, "paisResidencia", "departamentoResidencia", "municipioResidencia")
            );
        });

        BigInteger zonaResidencia = object.getBigInteger("zona");

        String pep = object.getValueKey("pep", preguntaBooleanFactory);

        JSONArrayBean datosPep = object.getJSONArrayFromJSONArrayJSONObject("datosPep", (datoPepOrigen, datoPepDestino) -> {
            datoPepDestino.setKeysJSONObject(getDatosPep(datoPepOrigen));
        });

        String parientePep = object.getValueKey("parientePep", preguntaBooleanFactory);

        JSONArrayBean datosParientePep = object.getJSONArrayFromJSONArrayJSONObject("datosParientePep", (datoParienteOrigen, datoParienteDestino) -> {
            datoParienteDestino.setKeysJSONObject(getParentescosPepModificados(datoParienteOrigen));
        });

        String asociadoPep = object.getValueKey("asociadoPep", preguntaBooleanFactory);

        JSONArrayBean datosAsociadoPep = object.getJSONArrayFromJSONArrayJSONObject("datosAsociadoPep", (datoAsociadoOrigen, datoAsociadoDestino) -> {
            datoAsociadoDestino.setKeysJSONObject(getAsociadosPepModificados(datoAsociadoOrigen));
        });

        String esPepV = object.getString("pep");
        Boolean esPep = esPepV != null && esPepV.equals("S");

        String esParienteV = object.getString("parientePep");
        Boolean esParientePep = esParienteV != null && esParienteV.equals("S");

        String esAsociadoV = object.getString("asociadoPep");
        Boolean esAsociadoPep = esAsociadoV != null && esAsociadoV.equals("S");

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
     * Converts a place object holding pais, departamento and municipio codes into three resolved
     * values stored under the caller's key names. Called with paisFirmante, departamentoFirmante
     * and municipioFirmante, the same input yields exactly those three keys, which lets each
     * section merge its place flat into its parent.
     */
    private JSONObjectBean getLugar(JSONObjectBean object, String keyPais, String keyDepartamento, String keyMunicipio) {
        JSONObjectBean lugarNuevo = new JSONObjectBean();

        String pais = object.getValueKey("pais", paisesFactory);
        String departamento = object.getValueKey("departamento", departamentosFactory);
        // The municipio lookup is also given the departamento key, so it receives the pair of
        // codes rather than the municipio code alone.
        String municipio = object.getValueKey("departamento", "municipio", municipiosFactory);

        lugarNuevo.setString(keyPais, pais);
        lugarNuevo.setString(keyDepartamento, departamento);
        lugarNuevo.setString(keyMunicipio, municipio);
        return lugarNuevo;
    }

    /**
     * Returns an empty object when given null. Otherwise it copies entidad, puestoDesempenia and
     * otroOrigenRiqueza, resolves paisEntidad, and joins the origenRiqueza codes into one string
     * through origenRiquezaFactory.
     */
    private JSONObjectBean getDatosPep(JSONObjectBean object) {
        JSONObjectBean json = new JSONObjectBean();

        if (object != null) {
            String entidad = object.getString("entidad");
            String puestoDesempenia = object.getString("puestoDesempenia");
            String paisEntidad = object.getValueKey("paisEntidad", paisesFactory);
            JSONArrayBean origenRiqueza = object.getJSONArray("origenRiqueza");
            String otroOrigenRiqueza = object.getString("otroOrigenRiqueza");
            String origenRiquezaNuevo = origenRiqueza.getStringFromKeyString(origenRiquezaFactory);

            json.setString("entidad", entidad);
            json.setString("puestoDesempenia", puestoDesempenia);
            json.setString("paisEntidad", paisEntidad);
            json.setString("origenRiqueza", origenRiquezaNuevo);
            json.setString("otroOrigenRiqueza", otroOrigenRiqueza);
        }
        return json;
    }


    /**
     * Builds one entry of otrosFirmantes: the signing place with Firmante-suffixed keys, the
     * signer's full personal data from the nested firmante object merged flat, the signing date,
     * two yes/no answers and relacion.
     */
    private JSONObjectBean getFirmante(JSONObjectBean object) {
        JSONObjectBean firmanteNuevo = new JSONObjectBean();

        JSONObjectBean lugarFirmante = object.getJSONObjectFromJSONObject("lugar", (lugarOriginal, lugarDestino) -> {
            lugarDestino.setKeysJSONObject(getLugar(lugarOriginal, "paisFirmante", "departamentoFirmante", "municipioFirmante"));
        });

        String fecha = object.getDateReport("fecha");

        // Two separate yes/no answers are resolved here. Only firmanteRepLegal also gets a boolean
        // flag; repLegal does not.
        String firmanteRepLegal = object.getValueKey("firmanteRepLegal", preguntaBooleanFactory);
        String repLegal = object.getValueKey("repLegal", preguntaBooleanFactory);

        JSONObjectBean datosFirmante = object.getJSONObjectFromJSONObject("firmante", (datoFirmanteOrigen, datoFirmanteDestino) -> {
            datoFirmanteDestino.setKeysJSONObject(getDatosPersonales(datoFirmanteOrigen));
        });

        // The input key relacion holds the signer's role and is written back under the same key.
        String cargo = object.getString("relacion");

        // esFirmanteRepLegal is true only for the raw code "S"; a null or "N" code gives false.
        String firmanteRepLegalSN = object.getString("firmanteRepLegal");
        Boolean esFirmanteRepLegal = firmanteRepLegalSN != null && firmanteRepLegalSN.equals("S");

        firmanteNuevo.setKeysJSONObject(lugarFirmante);
        firmanteNuevo.setKeysJSONObject(datosFirmante);
        firmanteNuevo.setString("fecha", fecha);
        firmanteNuevo.setString("firmanteRepLegal", firmanteRepLegal);
        firmanteNuevo.setString("repLegal", repLegal);
        firmanteNuevo.setString("relacion", cargo);
        firmanteNuevo.setBoolean("esFirmanteRepLegal", esFirmanteRepLegal);

        return firmanteNuevo;
    }

    /**
     * Builds one individual beneficiary. The place and the person data from datosBeneficiarioPI,
     * built by getDatosPersonalesProveeFondos, are merged flat, and fecha and relacion are copied
     * alongside.
     */
    private JSONObjectBean getBeneficiarioIndividual(JSONObjectBean object) {
        JSONObjectBean firmanteNuevo = new JSONObjectBean();

        String fecha = object.getDateReport("fecha");
        String relacion = object.getString("relacion");

        JSONObjectBean lugar = object.getJSONObjectFromJSONObject("lugar", (lugarOrigen, lugarDestino) -> {
            lugarDestino.setKeysJSONObject(getLugar(lugarOrigen, "paisBeneficiario", "departamentoBeneficiario", "municipioBeneficiario"));
        });

        JSONObjectBean beneficiario = object.getJSONObjectFromJSONObject("datosBeneficiarioPI", (datosOrigen, datosDestino) -> {
            datosDestino.setKeysJSONObject(getDatosPersonalesProveeFondos(datosOrigen));
        });

        firmanteNuevo.setKeysJSONObject(lugar);
        firmanteNuevo.setKeysJSONObject(beneficiario);
        firmanteNuevo.setString("fecha", fecha);
        firmanteNuevo.setString("relacion", relacion);

        return firmanteNuevo;
    }

    /**
     * Legal-person counterpart of getBeneficiarioIndividual. The company data from
     * datosBeneficiarioPJ go through getJuridicaProveeFondos, and unlike the individual case no
     * relacion is copied.
     */
    private JSONObjectBean getBeneficiarioJuridico(JSONObjectBean object) {
        JSONObjectBean firmanteNuevo = new JSONObjectBean();

        String fecha = object.getDateReport("fecha");
        JSONObjectBean lugar = object.getJSONObjectFromJSONObject("lugar", (lugarOrigen, lugarDestino) -> {
            lugarDestino.setKeysJSONObject(getLugar(lugarOrigen, "paisBeneficiario", "departamentoBeneficiario", "municipioBeneficiario"));
        });

        JSONObjectBean beneficiario = object.getJSONObjectFromJSONObject("datosBeneficiarioPJ", (datosOrigen, datosDestino) -> {
            datosDestino.setKeysJSONObject(getJuridicaProveeFondos(datosOrigen));
        });

        firmanteNuevo.setKeysJSONObject(lugar);
        firmanteNuevo.setKeysJSONObject(beneficiario);
        firmanteNuevo.setString("fecha", fecha);
        return firmanteNuevo;
    }

    /**
     * Company data shared by product owners and legal persons who provide funds. Text fields are
     * copied and the constitution country is resolved. The place is merged with the Residencia key
     * names, the same names getDatosPersonales uses for a person's residence.
     */
    private JSONObjectBean getDatosEmpresa(JSONObjectBean object) {
        JSONObjectBean personaJuridicaNueva = new JSONObjectBean();

        String nombreComercial = object.getString("nombreComercial");
        String nit = object.getString("nit");
        String paisConstitucion = object.getValueKey("paisJurisdiccionConstitucion", paisesFactory);
        String numeroPatente = object.getString("numeroPatente");
        String folioPatente = object.getString("folioPatente");
        String libroPatente = object.getString("libroPatente");
        String direccion = object.getString("direccion");
        JSONObjectBean lugar = object.getJSONObjectFromJSONObject("lugar", (lugarOrigen, lugarDestino) -> {
            lugarDestino.setKeysJSONObject(getLugar(lugarOrigen, "paisResidencia", "departamentoResidencia", "municipioResidencia"));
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
     * nombreRazonSocial sits at the top of the input, while the rest of the company data is nested
     * under datosPersonaJuridicaProveeFondos. Both end up as flat keys of one object.
     */
    private JSONObjectBean getJuridicaProveeFondos(JSONObjectBean object) {
        JSONObjectBean personaJuridicaNueva = new JSONObjectBean();
        String nombreRazonSocial = object.getString("nombreRazonSocial");

        JSONObjectBean datosPersonaJuridicaProveeFondos = object.getJSONObjectFromJSONObject("datosPersonaJuridicaProveeFondos", (datoEmpresaOrigen, datoEmpresaDestino) -> {
            datoEmpresaDestino.setKeysJSONObject(getDatosEmpresa(datoEmpresaOrigen));
        });
        personaJuridicaNueva.setKeysJSONObject(datosPersonaJuridicaProveeFondos);
        personaJuridicaNueva.setString("nombreRazonSocial", nombreRazonSocial);
        return personaJuridicaNueva;
    }

    /**
     * Returns a new object holding the keys of getDatosPersonales, so an individual who provides
     * funds carries the full personal data, including nationalities and migratory condition.
     */
    private JSONObjectBean getIndividualProveeFondos(JSONObjectBean object) {
        JSONObjectBean personaIndividualNueva = new JSONObjectBean();
        JSONObjectBean json = getDatosPersonales(object);
        personaIndividualNueva.setKeysJSONObject(json);
        return personaIndividualNueva;
    }


    /**
     * One income and expense line of a company. Both monthly amounts stay BigDecimal, moneda is
     * resolved through monedasFactory, and actividadEconomica is copied as text.
     */
    private JSONObjectBean getIngresosEgresos(JSONObjectBean object) {
        JSONObjectBean ingresoEgresoNuevo = new JSONObjectBean();
        BigDecimal montoMensualIngreso = object.getBigDecimal("montoMensualIngresos");
        BigDecimal montoMensualEgreso = object.getBigDecimal("montoMensualEgresos");
        String moneda = object.getValueKey("moneda", monedasFactory);
        String actividadEconomica = object.getString("actividadEconomica");
        ingresoEgresoNuevo.setBigDecimal("montoMensualIngresos", montoMensualIngreso);
        ingresoEgresoNuevo.setBigDecimal("montoMensualEgresos", montoMensualEgreso);
        ingresoEgresoNuevo.setString("moneda", moneda);
        ingresoEgresoNuevo.setString("actividadEconomica", actividadEconomica);
        return ingresoEgresoNuevo;
    }

    /**
     * Registration of the legal representative's appointment. The term is resolved through
     * plazoNombramientoFactory and both dates pass through getDateReport. The authorising person,
     * appointed role and registry number, folio and book are copied as text.
     */
    private JSONObjectBean getInscripcionRepLegal(JSONObjectBean object) {
        JSONObjectBean inscripcionNueva = new JSONObjectBean();
        String plazoNombramiento = object.getValueKey("plazoNombramiento", plazoNombramientoFactory);
        String fechaInicial = object.getDateReport("fechaInicial");
        String fechaFinal = object.getDateReport("fechaFinal");
        String nombreQuienAutoriza = object.getString("nombreQuienAutoriza");
        String cargoNombrado = object.getString("cargoNombrado");
        String numeroRegistro = object.getString("numeroRegistro");
        String folioRegistro = object.getString("folioRegistro");
        String libroRegistro = object.getString("libroRegistro");
        String nombreRegistrante = object.getString("nombreRegistrante");
        inscripcionNueva.setString("plazoNombramiento", plazoNombramiento);
        inscripcionNueva.setString("fechaInicial", fechaInicial);
        inscripcionNueva.setString("fechaFinal", fechaFinal);
        inscripcionNueva.setString("nombreQuienAutoriza", nombreQuienAutoriza);
        inscripcionNueva.setString("cargoNombrado", cargoNombrado);
        inscripcionNueva.setString("numeroRegistro", numeroRegistro);
        inscripcionNueva.setString("folioRegistro", folioRegistro);
        inscripcionNueva.setString("libroRegistro", libroRegistro);
        inscripcionNueva.setString("nombreRegistrante", nombreRegistrante);
        return inscripcionNueva;
    }

    /**
     * The representative's personal data and appointment registration come from two nested
     * objects. They are merged into one flat object, where the keys of getDatosPersonales and
     * getInscripcionRepLegal sit side by side without overlap.
     */
    private JSONObjectBean getRepresentanteLegal(JSONObjectBean object) {
        JSONObjectBean representanteLegalNuevo = new JSONObjectBean();
        JSONObjectBean datosRepresentante = object.getJSONObjectFromJSONObject("datosRepresentante", (datosRLOrigen, datosRLDestino) -> {
            datosRLDestino.setKeysJSONObject(getDatosPersonales(datosRLOrigen));
        });
        JSONObjectBean datosInscripcion = object.getJSONObjectFromJSONObject("datosInscripcionRepLegal", (inscripcionOrigen, inscripcionDestino) -> {
            inscripcionDestino.setKeysJSONObject(getInscripcionRepLegal(inscripcionOrigen));
        });

        representanteLegalNuevo.setKeysJSONObject(datosRepresentante);
        representanteLegalNuevo.setKeysJSONObject(datosInscripcion);
        return representanteLegalNuevo;
    }

    /**
     * One member of the administrative body. Besides the individual name parts, it writes
     * razonSocial as the full name joined by getNombreCompletoPersona, the same key
     * getEstructuraAccionaria fills for shareholders.
     */
    private JSONObjectBean getOrganoAdministracion(JSONObjectBean object) {

        JSONObjectBean itemNuevo = new JSONObjectBean();

        // Personal
        String primerNombre = object.getString("primerNombre");
        String segundoNombre = object.getString("segundoNombre");
        String otrosNombres = object.getString("otrosNombres");
        String primerApellido = object.getString("primerApellido");
        String segundoApellido = object.getString("segundoApellido");
        String apellidoCasada = object.getString("apellidoCasada");

        String cargo = object.getString("cargo");

        // Datos Doctos id
        String doctoId = object.getValueKey("tipoDocumentoIdentificacion", tiposDocumentosIdentificacionFactory);
        String numeroId = object.getString("numeroDocumentoIdentificacion");
        // extranjero is resolved through the yes/no catalog; no boolean flag is derived from it
        // here.
        String extranjero = object.getValueKey("extranjero", preguntaBooleanFactory);
        String emisionPasaporte = object.getValueKey("emisionPasaporte", paisesFactory);

        // Generamos campos nuevos

        String nombreCompleto = getNombreCompletoPersona(primerNombre, segundoNombre, otrosNombres, primerApellido, segundoApellido, apellidoCasada);

        // Seteamos
        itemNuevo.setString("primerNombre", primerNombre);
        itemNuevo.setString("segundoNombre", segundoNombre);
        itemNuevo.setString("otrosNombres", otrosNombres);
        itemNuevo.setString("primerApellido", primerApellido);
        itemNuevo.setString("segundoApellido", segundoApellido);
        itemNuevo.setString("apellidoCasada", apellidoCasada);
        itemNuevo.setString("razonSocial", nombreCompleto);
        itemNuevo.setString("cargo", cargo);
        itemNuevo.setString("extranjero", extranjero);

        itemNuevo.setString("tipoDocumentoIdentificacion", doctoId);
        itemNuevo.setString("numeroDocumentoIdentificacion", numeroId);
        itemNuevo.setString("emisionPasaporte", emisionPasaporte);

        return itemNuevo;
    }

    /**
     * One shareholder row. participacion and the resolved extranjero are always written; whether
     * razonSocial is written, and how, depends on tipoPersona.
     */
    private JSONObjectBean getEstructuraAccionaria(JSONObjectBean object) {
        JSONObjectBean itemNuevo = new JSONObjectBean();

        String tipoPersona = object.getString("tipoPersona");
        BigDecimal participacion = object.getBigDecimal("participacion");
        String extranjero = object.getValueKey("extranjero", preguntaBooleanFactory);

        itemNuevo.setBigDecimal("participacion", participacion);
        itemNuevo.setString("extranjero", extranjero);

        // For "I", the name is joined from its parts: Nombre1, null, null, Apellido1, Apellido2,
        // null gives "Nombre1 Apellido1 Apellido2". For "J", razonSocial is copied. Any other
        // value, including null, leaves razonSocial out of the row.
        if ("I".equals(tipoPersona)) {
            // Datos personales
            String primerNombre = object.getString("primerNombre");
            String segundoNombre = object.getString("segundoNombre");
            String otrosNombres = object.getString("otrosNombres");
            String primerApellido = object.getString("primerApellido");
            String segundoApellido = object.getString("segundoApellido");
            String apellidoCasada = object.getString("apellidoCasada");

            String nombreCompleto = getNombreCompletoPersona(primerNombre, segundoNombre, otrosNombres, primerApellido, segundoApellido, apellidoCasada);

            itemNuevo.setString("razonSocial", nombreCompleto);

        } else if ("J".equals(tipoPersona)) {
            // Datos juridicos
            String razonSocial = object.getString("razonSocial");
            itemNuevo.setString("razonSocial", razonSocial);
        }

        return itemNuevo;
    }


    /**
     * Identification section of the solicitant. Besides copying and resolving fields, it nests
     * sociedadMercantil and otroTipoSociedad through their helpers. It also derives display flags
     * from the raw tipoEntidad and detalleTipoEntidad codes.
     */
    private JSONObjectBean getDatosIdentificacion(JSONObjectBean object) {
        JSONObjectBean datosNuevo = new JSONObjectBean();
        String nitSolicitante = object.getString("nit");
        String tipoEntidadPrincipalSolicitante = object.getValueKey("tipoEntidad", tipoEntidadPrincipalFactory);
        // The detail type lookup is given both tipoEntidad and detalleTipoEntidad, so it receives
        // the pair of codes and not the detail code alone.
        String detalleTipoEntidadPrincipalSolicitante = object.getValueKey("tipoEntidad", "detalleTipoEntidad", tipoEntidadSecundariaFactory);
        String otroTipoEntidadSolicitante = object.getString("otroTipoEntidad");
        String entidadFormacion = object.getValueKey("entidadFormacion", preguntaBooleanFactory);
        String fechaInscripcionSolicitante = object.getDateReport("fechaInscripcion");
        String paisJurisdiccionSolicitante = object.getValueKey("paisJurisdiccionConstitucion", paisesFactory);
        String nombreRazonSocialSolicitante = object.getString("nombreRazonSocial");
        String nombreComercialSolicitante = object.getString("nombreComercial");
        String direccionSolicitante = object.getString("direccionSocial");
        // The address place gets DireccionSolicitante key names, which keeps it apart from the
        // lugar section that getJson merges into the same parent object.
        JSONObjectBean lugarDireccionSolicitante = object.getJSONObjectFromJSONObject("lugar", (lugarOrigen, lugarDestino) -> {
            lugarDestino.setKeysJSONObject(getLugar(lugarOrigen, "paisDireccionSolicitante", "departamentoDireccionSolicitante", "municipioDireccionSolicitante"));
        });
        BigInteger zonaSolicitante = object.getBigInteger("zona");
        JSONArrayBean telefonosSolicitante = object.getJSONArray("telefonos");
        String correoElectronicoSolicitante = object.getString("email");
        String paginaWebSolicitante = object.getString("sitioWeb");

        // Both sociedadMercantil and otroTipoSociedad are transformed here regardless of the
        // entity type. The flags computed below are what mark which of them applies.
        JSONObjectBean sociedadMercantil = object.getJSONObjectFromJSONObject("sociedadMercantil", (sociedadOrigen, sociedadDestino) -> {
            sociedadDestino.setKeysJSONObject(getSociedadMercantil(sociedadOrigen));
        });

        JSONObjectBean otroTipoSociedad = object.getJSONObjectFromJSONObject("otroTipoSociedad", (otraSociedadOrigen, otraSociedadDestino) -> {
            otraSociedadDestino.setKeysJSONObject(getOtroTipoSociedad(otraSociedadOrigen));
        });

        System.out.println("ENTIDAD: " + entidadFormacion);

        // telefonos is stored as a single string under telefonosSolicitante.
        String telefonosNuevo = telefonosSolicitante.getStringFromSimpleBigInteger();

        // ReportUtils receives the raw codes, not the resolved text, so its flags do not depend on
        // catalog wording.
        String tipoEntidadPrincipal = object.getString("tipoEntidad");
        String tipoEntidadSecundaria = object.getString("detalleTipoEntidad");
        Boolean esDocumentoCreacion = ReportUtils.isShowDocumentoCreacion(tipoEntidadPrincipal, tipoEntidadSecundaria);
        Boolean esEscritura = ReportUtils.isShowSociedadMercantil(tipoEntidadPrincipal, tipoEntidadSecundaria);
        Boolean esCPE = ReportUtils.mostrarCpe(tipoEntidadPrincipal, tipoEntidadSecundaria);
        Boolean esAccionaria = ReportUtils.showPanelesAccionistas(tipoEntidadPrincipal, tipoEntidadSecundaria);
        Boolean organoAdmon = ReportUtils.showPanelesOrganoAdmon(tipoEntidadPrincipal, tipoEntidadSecundaria);

        // True only when the principal type code is "A" and some detail code is present; "A" with
        // a null detail gives false.
        Boolean esEntidadLucrativa = tipoEntidadPrincipal != null && tipoEntidadPrincipal.equals("A") && tipoEntidadSecundaria != null;

        datosNuevo.setKeysJSONObject(lugarDireccionSolicitante);
        datosNuevo.setKeysJSONObject(sociedadMercantil);
        datosNuevo.setKeysJSONObject(otroTipoSociedad);
        datosNuevo.setString("nitSolicitante", nitSolicitante);
        datosNuevo.setString("tipoEntidadPrincipalSolicitante", tipoEntidadPrincipalSolicitante);
        datosNuevo.setString("detalleTipoEntidadPrincipalSolicitante", detalleTipoEntidadPrincipalSolicitante);
        datosNuevo.setString("otroTipoEntidadSolicitante", otroTipoEntidadSolicitante);
        datosNuevo.setString("fechaInscripcionSolicitante", fechaInscripcionSolicitante);
        datosNuevo.setString("paisJurisdiccionSolicitante", paisJurisdiccionSolicitante);
        datosNuevo.setString("nombreRazonSocialSolicitante", nombreRazonSocialSolicitante);
        datosNuevo.setString("nombreComercialSolicitante", nombreComercialSolicitante);
        datosNuevo.setString("direccionSolicitante", direccionSolicitante);
        datosNuevo.setBigInteger("zonaSolicitante", zonaSolicitante);
        datosNuevo.setString("telefonosSolicitante", telefonosNuevo);
        datosNuevo.setString("correoElectronicoSolicitante", correoElectronicoSolicitante);
        datosNuevo.setString("paginaWebSolicitante", paginaWebSolicitante);
        datosNuevo.setString("entidadFormacion", entidadFormacion);
        datosNuevo.setBoolean("esDocumentoCreacion", esDocumentoCreacion);
        datosNuevo.setBoolean("esEscritura", esEscritura);
        datosNuevo.setBoolean("esCpe", esCPE);
        datosNuevo.setBoolean("esAccionaria", esAccionaria);
        // poseeAccionistas carries the same value as esAccionaria.
        datosNuevo.setBoolean("poseeAccionistas", esAccionaria);
        datosNuevo.setBoolean("esOrganoAdmon", organoAdmon);
        datosNuevo.setBoolean("esEntidadLucrativa", esEntidadLucrativa);
        return datosNuevo;
    }

    /**
     * Builds one product or service entry. It resolves the entry's own fields, nests the owner
     * company, and splits the company's economic records into initial and updates. It also maps
     * the providers of funds, extra signers and beneficiaries, and derives boolean flags from raw
     * codes. tipoActividad feeds only esAseguradora.
     */
    private JSONObjectBean getProductosServicios(JSONObjectBean object, Integer tipoActividad) {
        JSONObjectBean json = new JSONObjectBean();
        JSONObjectBean lugarProducto = object.getJSONObjectFromJSONObject("lugar", (lugarOrigen, lugarDestino) -> {
            lugarDestino.setKeysJSONObject(getLugar(lugarOrigen, "paisProducto", "departamentoProducto", "municipioProducto"));
        });
        String fecha = object.getDateReport("fecha");
        String tipo = object.getString("tipo");
        String nombreDescripcion = object.getString("nombreDescripcion");
        String identificador = object.getString("identificador");
        String moneda = object.getValueKey("moneda", monedasFactory);
        BigDecimal valor = object.getBigDecimal("valor");
        String empresaPropiedad = object.getValueKey("empresaPropiedad", productoServicioPropiedadFactory);

        JSONObjectBean empresaSolicitante = object.getJSONObjectFromJSONObject("empresaSolicitante", (datoEmpresaOrigen, datoEmpresaDestino) -> {
            datoEmpresaDestino.setKeysJSONObject(getDatosEmpresa(datoEmpresaOrigen));
        });

        // infoEconomicaEmpresa mixes initial records ("I") and updates ("A"). For the initial
        // records the lambda is cast to TransformacionMap and returns a value. Each kept record is
        // mapped to the array from getInformacionEconomicaEmpresaInicial, which holds its
        // datosIngresosEgresos lines and no fecha.
        JSONArrayBean infoEconomicaEmpresaInicial = object.getJSONArrayFromJSONArrayJSONObject(
                "infoEconomicaEmpresa",
                data -> {
                    String establecimiento = data.getString("establecimientoInformacion");
                    return establecimiento != null && establecimiento.equals("I");
                },
                (JSONObjectBean.TransformacionMap) infoOrigen -> {
                    return getInformacionEconomicaEmpresaInicial((JSONObjectBean) infoOrigen);
                }
        );

        // Update records keep their fecha, because getInformacionEconomicaEmpresa writes it beside
        // the income and expense lines. Whether this array is empty also sets
        // poseeActualizacionesEconomicas.
        JSONArrayBean infoEconomicaEmpresaActualizaciones = object.getJSONArrayFromJSONArrayJSONObject(
                "infoEconomicaEmpresa",
                data -> {
                    String establecimiento = data.getString("establecimientoInformacion");
                    return establecimiento != null && establecimiento.equals("A");
                },
                (JSONObjectBean.Transformacion) (infoOrigen, infoDestino) -> {
                    ((JSONObjectBean) infoDestino).setKeysJSONObject(getInformacionEconomicaEmpresa((JSONObjectBean) infoOrigen));
                }
        );
        // Both answers are resolved through their catalogs for display. fondosTercero is also read
        // raw further down to pick the provider flags.
        String fondosPropios = object.getValueKey("fondosPropios", productosServiciosUtilizacionFondosFactory);

        String fondosTercero = object.getValueKey("fondosTercero", tiposPersonasUtilizacionFondosFactory);

        // Individual providers get the full personal data via getIndividualProveeFondos. Legal
        // providers get company data via getJuridicaProveeFondos.
        JSONArrayBean personasIndividuales = object.getJSONArrayFromJSONArrayJSONObject("personaIndividualProveeFondos", (individualOrigen, individualDestino) -> {
            individualDestino.setKeysJSONObject(getIndividualProveeFondos(individualOrigen));
        });

        JSONArrayBean personasJuridicas = object.getJSONArrayFromJSONArrayJSONObject("personaJuridicaProveeFondos", (juridicaOrigen, juridicaDestino) -> {
            juridicaDestino.setKeysJSONObject(getJuridicaProveeFondos(juridicaOrigen));
        });

        JSONArrayBean firmantes = object.getJSONArrayFromJSONArrayJSONObject("otrosFirmantes", (firmanteOrigen, firmanteDestino) -> {
            firmanteDestino.setKeysJSONObject(getFirmante(firmanteOrigen));
        });

        String reclamoAseguradora = object.getValueKey("reclamoAseguradora", preguntaBooleanFactory);

        // beneficiarios is split by tipoBeneficiario: "PI" entries go through
        // getBeneficiarioIndividual and "PJ" entries through getBeneficiarioJuridico. An entry
        // with another code, or none, is left out of both arrays.
        JSONArrayBean beneficiariosIndividuales = object.getJSONArrayFromJSONArrayJSONObject(
                "beneficiarios",
                data -> {
                    String tipoBeneficiario = data.getString("tipoBeneficiario");
                    return tipoBeneficiario != null && tipoBeneficiario.equals("PI");
                },
                (JSONObjectBean.Transformacion) (beneficiarioOrigen, beneficiarioDestino) -> {
                    ((JSONObjectBean) beneficiarioDestino).setKeysJSONObject(getBeneficiarioIndividual((JSONObjectBean) beneficiarioOrigen));
                }
        );

        JSONArrayBean beneficiariosJuridicos = object.getJSONArrayFromJSONArrayJSONObject(
                "beneficiarios",
                data -> {
                    String tipoBeneficiario = data.getString("tipoBeneficiario");
                    return tipoBeneficiario != null && tipoBeneficiario.equals("PJ");
                },
                (JSONObjectBean.Transformacion) (beneficiarioOrigen, beneficiarioDestino) -> {
                    ((JSONObjectBean) beneficiarioDestino).setKeysJSONObject(getBeneficiarioJuridico((JSONObjectBean) beneficiarioOrigen));
                }
        );

        String proveeFondosTercero = object.getString("fondosTercero");
        // The raw fondosTercero code drives two flags, and "PU" sets both. "PI" gives individuals
        // true and legal persons false, "PJ" gives the reverse, "PU" gives both true, and null
        // gives both false.
        Boolean isProveeFondosIndividuales = proveeFondosTercero != null && (proveeFondosTercero.equals("PI") || proveeFondosTercero.equals("PU"));
        Boolean isProveeFondosJuridicas = proveeFondosTercero != null && (proveeFondosTercero.equals("PJ") || proveeFondosTercero.equals("PU"));

        String empresaPropiedadCliente = object.getString("empresaPropiedad");
        // Only the raw empresaPropiedad code "1" marks the product as owned by a company; for
        // reclamoAseguradora below, only "S" counts.
        Boolean isPropiedadEmpresa = empresaPropiedadCliente != null && empresaPropiedadCliente.equals("1");

        String reclamo = object.getString("reclamoAseguradora");
        Boolean isReclamoAseguradora = reclamo != null && reclamo.equals("S");

        // esAseguradora comes solely from the tipoActividad passed to getJson, so every product
        // entry of one call gets the same value.
        Boolean esAseguradora = TipoActividadUtils.isAseguradora(tipoActividad);

        json.setKeysJSONObject(lugarProducto);
        json.setString("fecha", fecha);
        json.setString("tipo", tipo);
        json.setString("nombreDescripcion", nombreDescripcion);
        json.setString("identificador", identificador);
        json.setString("moneda", moneda);
        json.setBigDecimal("valor", valor);
        json.setString("empresaPropiedad", empresaPropiedad);
        json.setJSONObject("empresaSolicitante", empresaSolicitante);
        json.setJSONArray("informacionEconomicaInicial", infoEconomicaEmpresaInicial);
        json.setJSONArray("actualizacionesInformacionEconomica", infoEconomicaEmpresaActualizaciones);
        json.setString("fondosPropios", fondosPropios);
        json.setString("fondosTercero", fondosTercero);
        json.setJSONArray("personaIndividualProveeFondos", personasIndividuales);
        json.setJSONArray("personaJuridicaProveeFondos", personasJuridicas);
        json.setJSONArray("otrosFirmantes", firmantes);
        json.setString("reclamoAseguradora", reclamoAseguradora);
        json.setBoolean("esAseguradora", esAseguradora);
        json.setBoolean("poseeReclamoAseguradora", isReclamoAseguradora);
        json.setJSONArray("beneficiariosIndividuales", beneficiariosIndividuales);
        json.setJSONArray("beneficiariosJuridicos", beneficiariosJuridicos);
        // These flags come from whether the filtered arrays are empty, so they always agree with
        // the arrays written just above.
        json.setBoolean("poseeBeneficiariosIndividuales", !beneficiariosIndividuales.isEmpty());
        json.setBoolean("poseeBeneficiariosJuridicos", !beneficiariosJuridicos.isEmpty());
        json.setBoolean("proveeFondosIndividuales", isProveeFondosIndividuales);
        json.setBoolean("proveeFondosJuridicas", isProveeFondosJuridicas);
        json.setBoolean("poseeActualizacionesEconomicas", !infoEconomicaEmpresaActualizaciones.isEmpty());
        json.setBoolean("esPropiedadEmpresa", isPropiedadEmpresa);

        return json;
    }


    /**
     * One economic information record of the client, used for the initial record and for updates
     * alike. fecha is formatted, and the RTU activity, detalleActividad and propositoRC are
     * copied. Income sources are mapped through getFuenteIngreso, and both amount lists through
     * getIngresosEgresosInformacionEconomica.
     */
    private JSONObjectBean getInformacionEconomicaCliente(JSONObjectBean object) {
        JSONObjectBean infoEconomicaNueva = new JSONObjectBean();

        object.getString("establecimientoInformacion");

        String fecha = object.getDateReport("fecha");
        String actividadRTU = object.getString("actividadEconomicaRTU");
        String actividadEspecifica = object.getString("detalleActividad");
        JSONArrayBean fuenteIngresos = object.getJSONArrayFromJSONArrayJSONObject("fuentesIngresos", (ingresoEgresoOrigen, ingresoEgresoDestino) -> {
            ingresoEgresoDestino.setKeysJSONObject(getFuenteIngreso(ingresoEgresoOrigen));
        });
        // montosEgresos and montosIngresos share one helper because each element carries only
        // moneda and monto.
        JSONArrayBean egresos = object.getJSONArrayFromJSONArrayJSONObject("montosEgresos", (egresoOrigen, egresoDestino) -> {
            egresoDestino.setKeysJSONObject(getIngresosEgresosInformacionEconomica(egresoOrigen));
        });

        JSONArrayBean ingresos = object.getJSONArrayFromJSONArrayJSONObject("montosIngresos", (egresoOrigen, egresoDestino) -> {
            egresoDestino.setKeysJSONObject(getIngresosEgresosInformacionEconomica(egresoOrigen));
        });

        String proposito = object.getString("propositoRC");

        infoEconomicaNueva.setString("fecha", fecha);
        infoEconomicaNueva.setString("actividadEconomicaRTU", actividadRTU);
        infoEconomicaNueva.setString("detalleActividad", actividadEspecifica);
        infoEconomicaNueva.setString("propositoRC", proposito);
        infoEconomicaNueva.setJSONArray("fuentesIngresos", fuenteIngresos);
        infoEconomicaNueva.setJSONArray("montosEgresos", egresos);
        infoEconomicaNueva.setJSONArray("montosIngresos", ingresos);

        return infoEconomicaNueva;
    }

    /**
     * One deed entry. tipoModificacion arrives as an array of codes and is written back under the
     * same key as a single string built through modificacionEscrituraFactory.
     */
    private JSONObjectBean getEscrituraSolicitante(JSONObjectBean object) {
        JSONObjectBean escrituraNueva = new JSONObjectBean();
        String numero = object.getString("numero");
        String fecha = object.getDateReport("fecha");
        String notario = object.getString("notario");
        JSONArrayBean modificaciones = object.getJSONArray("tipoModificacion");

        String modificacionesNuevo = modificaciones.getStringFromKeyString(modificacionEscrituraFactory);

        escrituraNueva.setString("numero", numero);
        escrituraNueva.setString("fecha", fecha);
        escrituraNueva.setString("notario", notario);
        escrituraNueva.setString("tipoModificacion", modificacionesNuevo);
        return escrituraNueva;
    }

    /**
     * Same shape as getEscrituraSolicitante, but with autoriza in place of notario and
     * modificacionDocumentoFactory for the tipoModificacion codes.
     */
    private JSONObjectBean getDocumentoCreacion(JSONObjectBean object) {
        JSONObjectBean documentoNueva = new JSONObjectBean();

        String numero = object.getString("numero");
        String fecha = object.getDateReport("fecha");
        String autoriza = object.getString("autoriza");
        JSONArrayBean modificaciones = object.getJSONArray("tipoModificacion");

        String modificacionesNuevo = modificaciones.getStringFromKeyString(modificacionDocumentoFactory);

        documentoNueva.setString("numero", numero);
        documentoNueva.setString("fecha", fecha);
        documentoNueva.setString("autoriza", autoriza);
        documentoNueva.setString("tipoModificacion", modificacionesNuevo);
        return documentoNueva;
    }

    /**
     * escrituraSolicitante holds the founding deed and its amendments in one array, marked "D" and
     * "M" in establecimientoInformacion. The "D" entry becomes the single escrituraSolicitante
     * object and the "M" entries become modificacionesEscrituraSolicitante. Entries with any other
     * marker appear in neither.
     */
    private JSONObjectBean getSociedadMercantil(JSONObjectBean object) {
        JSONObjectBean sociedadMercantilNuevo = new JSONObjectBean();

        JSONObjectBean estructuraSolicitanteInicial = object.getJSONObjectFromJSONArrayJSONObject(
                "escrituraSolicitante",
                data -> {
                    String establecimiento = data.getString("establecimientoInformacion");
                    return establecimiento != null && establecimiento.equals("D");
                },
                (escrituraOrigen, escrituraDestino) -> {
                    escrituraDestino.setKeysJSONObject(getEscrituraSolicitante(escrituraOrigen));
                });

        JSONArrayBean escrituraSolicitanteModificaciones = object.getJSONArrayFromJSONArrayJSONObject(
                "escrituraSolicitante",
                data -> {
                    String establecimiento = data.getString("establecimientoInformacion");
                    return establecimiento != null && establecimiento.equals("M");
                },
                (JSONObjectBean.Transformacion) (escrituraOrigen, escrituraDestino) -> {
                    ((JSONObjectBean) escrituraDestino).setKeysJSONObject(getEscrituraSolicitante((JSONObjectBean) escrituraOrigen));
                }
        );

        // patenteSociedad is not passed through a helper; it is read with getJSONObject and stored
        // under patenteSociedadSolicitante.
        JSONObjectBean patenteSociedad = object.getJSONObject("patenteSociedad");

        sociedadMercantilNuevo.setJSONObject("escrituraSolicitante", estructuraSolicitanteInicial);
        sociedadMercantilNuevo.setJSONArray("modificacionesEscrituraSolicitante", escrituraSolicitanteModificaciones);
        sociedadMercantilNuevo.setJSONObject("patenteSociedadSolicitante", patenteSociedad);
        return sociedadMercantilNuevo;
    }

    /**
     * Mirrors getSociedadMercantil for entities described by a creation document.
     * documentoCreacion entries are split by the same "D" and "M" markers and mapped through
     * getDocumentoCreacion.
     */
    private JSONObjectBean getOtroTipoSociedad(JSONObjectBean object) {
        JSONObjectBean otraSociedadNueva = new JSONObjectBean();

        JSONObjectBean documentoCreacionInicial = object.getJSONObjectFromJSONArrayJSONObject(
                "documentoCreacion",
                data -> {
                    String establecimiento = data.getString("establecimientoInformacion");
                    return establecimiento != null && establecimiento.equals("D");
                },
                (documentoOrigen, documentoDestino) -> {
                    documentoDestino.setKeysJSONObject(getDocumentoCreacion(documentoOrigen));
                });

        JSONArrayBean documentoCreacionModificaciones = object.getJSONArrayFromJSONArrayJSONObject(
                "documentoCreacion",
                data -> {
                    String establecimiento = data.getString("establecimientoInformacion");
                    return establecimiento != null && establecimiento.equals("M");
                },
                (JSONObjectBean.Transformacion) (documentoOrigen, documentoDestino) -> {
                    ((JSONObjectBean) documentoDestino).setKeysJSONObject(getDocumentoCreacion((JSONObjectBean) documentoOrigen));
                }
        );

        // datosRegistro is stored under datosRegistroSolicitante without any field transformation.
        JSONObjectBean datosRegistro = object.getJSONObject("datosRegistro");

        otraSociedadNueva.setJSONObject("documentoCreacionSolicitante", documentoCreacionInicial);
        otraSociedadNueva.setJSONArray("modificacionesDocumentoCreacionSolicitante", documentoCreacionModificaciones);
        otraSociedadNueva.setJSONObject("datosRegistroSolicitante", datosRegistro);
        return otraSociedadNueva;
    }


    /**
     * Returns an array rather than an object: the record's datosIngresosEgresos lines, each mapped
     * by getIngresosEgresos. The record's own fecha is not read.
     */
    private JSONArrayBean getInformacionEconomicaEmpresaInicial(JSONObjectBean object) {

        JSONArrayBean ingresosEgresos = object.getJSONArrayFromJSONArrayJSONObject("datosIngresosEgresos", (otroIEOrigen, otroIEDestino) -> {
            otroIEDestino.setKeysJSONObject(getIngresosEgresos(otroIEOrigen));
        });

        return ingresosEgresos;
    }

    /**
     * Used for update records. Unlike getInformacionEconomicaEmpresaInicial, it wraps the mapped
     * lines in an object together with the formatted fecha.
     */
    private JSONObjectBean getInformacionEconomicaEmpresa(JSONObjectBean object) {
        JSONObjectBean infoEconomicaNueva = new JSONObjectBean();

        String fechaActividad = object.getDateReport("fecha");

        JSONArrayBean ingresosEgresos = object.getJSONArrayFromJSONArrayJSONObject("datosIngresosEgresos", (otroIEOrigen, otroIEDestino) -> {
            otroIEDestino.setKeysJSONObject(getIngresosEgresos(otroIEOrigen));
        });

        infoEconomicaNueva.setString("fecha", fechaActividad);
        infoEconomicaNueva.setJSONArray("datosIngresosEgresos", ingresosEgresos);
        return infoEconomicaNueva;
    }

    /**
     * Produces a one-key object whose otraFuenteIngreso holds the text to show. When the raw
     * tipoFuenteIngreso code is "9", the free text otraFuenteIngreso is used; any other code uses
     * the catalog value. Code "9" with the text "Alquileres" gives "Alquileres", while another
     * code gives its resolved catalog entry and ignores the free text.
     */
    private JSONObjectBean getFuenteIngreso(JSONObjectBean object) {
        JSONObjectBean ingresoEgresoNuevo = new JSONObjectBean();

        String tipoIngreso = object.getValueKey("tipoFuenteIngreso", tiposIngresosPropiosFactory);
        String otroTipoIngreso = object.getString("otraFuenteIngreso");
        String tipoIngresoItem = object.getString("tipoFuenteIngreso");
        String detalleTipoIngreso = tipoIngresoItem != null && tipoIngresoItem.equals("9") ? otroTipoIngreso : tipoIngreso;

        ingresoEgresoNuevo.setString("otraFuenteIngreso", detalleTipoIngreso);

        return ingresoEgresoNuevo;
    }

    /**
     * Shared by montosEgresos and montosIngresos; despite the local name, monto is copied for both
     * kinds, with moneda resolved through monedasFactory.
     */
    private JSONObjectBean getIngresosEgresosInformacionEconomica(JSONObjectBean object) {
        JSONObjectBean egresoNuevo = new JSONObjectBean();
        String moneda = object.getValueKey("moneda", monedasFactory);
        BigDecimal montoEgreso = object.getBigDecimal("monto");

        egresoNuevo.setString("moneda", moneda);
        egresoNuevo.setBigDecimal("monto", montoEgreso);

        return egresoNuevo;
    }

    /**
     * Joins the name parts with single spaces, skipping each null part, and appends apellidoCasada
     * in parentheses. Nombre1, Nombre2, null, Apellido1, null, Apellido3 gives "Nombre1 Nombre2
     * Apellido1 (Apellido3)". Empty strings are not skipped, so an empty part still adds a space.
     */
    private String getNombreCompletoPersona(String primerNombre, String segundoNombre, String otrosNombres, String primerApellido, String segundoApellido, String apellidoCasada) {
        // Generamos campos nuevos

        String nombreCompleto = primerNombre;

        nombreCompleto = segundoNombre != null ? nombreCompleto + " " + segundoNombre : nombreCompleto;
        nombreCompleto = otrosNombres != null ? nombreCompleto + " " + otrosNombres : nombreCompleto;
        nombreCompleto = primerApellido != null ? nombreCompleto + " " + primerApellido : nombreCompleto;
        nombreCompleto = segundoApellido != null ? nombreCompleto + " " + segundoApellido : nombreCompleto;
        nombreCompleto = apellidoCasada != null ? nombreCompleto + " (" + apellidoCasada + ")" : nombreCompleto;

        return nombreCompleto;
    }
}
