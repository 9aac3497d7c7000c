/*
 * Declares fixed, ordered lists of field-name strings and no methods. FORMULARIO_INDIVIDUAL and
 * FORMULARIO_JURIDICO each hold three top-level names, with beneficiarios in both, and the other
 * lists hold the names for their nested parts. Each list is built with Arrays.asList, so it keeps
 * the order written here and has a fixed size. Names such as lugar, fecha, nit and moneda repeat
 * across many lists as plain string copies, so renaming one entry does not change the others.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.json;

import java.util.Arrays;
import java.util.List;

public class EstructuraFeicFactory {

    /**
     * Arrays.asList gives a fixed-size list, so calling add or remove on any of these constants
     * throws UnsupportedOperationException. New names must be written into the literal itself.
     */
    public static final List<String> FORMULARIO_INDIVIDUAL = Arrays.asList("titulares", "productos", "beneficiarios");
    public static final List<String> CAMPOS_MINIMOS = Arrays.asList("tipoActuacion", "calidadActua", "lugar", "fecha", "cliente", "representante", "infoEconomica");
    public static final List<String> CAMPOS_MINIMOS_FIRMANTE = Arrays.asList("lugar", "fecha", "relacion", "firmante");
    public static final List<String> LUGAR = Arrays.asList("pais", "departamento", "municipio");
    public static final List<String> DATOS_PERSONALES = Arrays.asList("primerApellido", "segundoApellido", "apellidoCasada", "primerNombre",
            "segundoNombre", "otrosNombres", "fechaNacimiento", "nacionalidades", "nacimiento",
            "condicionMigratoria", "otraCondicionMigratoria", "sexo", "estadoCivil", "profesionOficio", "tipoDocumentoIdentificacion",
            "numeroDocumentoIdentificacion", "emisionPasaporte", "nit", "telefonos", "email", "direccionResidencia", "residencia",
            "zona", "pep", "datosPep", "parientePep", "datosParientePep", "asociadoPep", "datosAsociadoPep");
    
    /**
     * Same 29 entries as DATOS_PERSONALES in the same order, plus cpe appended as the 30th. The
     * two lists are separate literals, so an edit to one must be repeated in the other.
     */
    public static final List<String> DATOS_PERSONALES_CPE = Arrays.asList("primerApellido", "segundoApellido", "apellidoCasada", "primerNombre",
            "segundoNombre", "otrosNombres", "fechaNacimiento", "nacionalidades", "nacimiento",
            "condicionMigratoria", "otraCondicionMigratoria", "sexo", "estadoCivil", "profesionOficio", "tipoDocumentoIdentificacion",
            "numeroDocumentoIdentificacion", "emisionPasaporte", "nit", "telefonos", "email", "direccionResidencia", "residencia",
            "zona", "pep", "datosPep", "parientePep", "datosParientePep", "asociadoPep", "datosAsociadoPep", "cpe");
    public static final List<String> DATOS_PEP = Arrays.asList("entidad", "puestoDesempenia", "paisEntidad", "origenRiqueza", "otroOrigenRiqueza");
    public static final List<String> PARIENTE_PEP = Arrays.asList("parentesco", "otroParentesco", "complementoPAPEP");
    /**
     * Starts with the same six name entries as DATOS_PERSONALES, then adds sexo and condicion. It
     * ends with entidad, puestoDesempenia and paisEntidad, the first three entries of DATOS_PEP.
     */
    public static final List<String> COMPLEMENTO_PARIENTE_ASOCIADO_PEP = Arrays.asList("primerApellido", "segundoApellido",
            "apellidoCasada", "primerNombre", "segundoNombre", "otrosNombres", "sexo", "condicion", "entidad", "puestoDesempenia", "paisEntidad");
    /**
     * Parallel to PARIENTE_PEP: both have three entries, a main field, its otro variant and
     * complementoPAPEP last.
     */
    public static final List<String> ASOCIADO_PEP = Arrays.asList("motivoAsociacion", "otroMotivoAsociacion", "complementoPAPEP");
    /**
     * Shares six entries with INFORMACION_ECONOMICA_CLIENTE_JURIDICA (establecimientoInformacion,
     * fecha, actividadEconomicaRTU, montosIngresos, montosEgresos, propositoRC). It adds
     * negocioPropio, relacionDependencia and otrosIngresos where the juridica list has
     * detalleActividad and fuentesIngresos.
     */
    public static final List<String> INFORMACION_ECONOMICA_CLIENTE_INDIVIDUAL = Arrays.asList("establecimientoInformacion", "fecha", "actividadEconomicaRTU", "montosIngresos", "montosEgresos",
            "negocioPropio", "relacionDependencia", "otrosIngresos", "propositoRC");
    public static final List<String> INFORMACION_NEGOCIO_PROPIO = Arrays.asList("nombreComercial");
    public static final List<String> INFORMACION_RELACION_DEPENDENCIA = Arrays.asList("nombreEmpleador");
    public static final List<String> INFORMACION_OTRAS_FUENTES_INGRESOS = Arrays.asList("tipoOtrasFuentesIngresos", "otrasFuentesIngreso");
    public static final List<String> INGRESOS_EGRESOS_ACTIVIDAD_ECONOMICA_CLIENTE = Arrays.asList("moneda", "monto");
    public static final List<String> PRODUCTO_SERVICIO_INDIVIDUAL = Arrays.asList("lugar", "fecha", "tipo", "nombreDescripcion", "identificador",
            "nombreContrata", "moneda", "valor", "fondosPropios", "fondosTercero", "personaIndividualProveeFondos", "personaJuridicaProveeFondos",
            "otrosFirmantes", "reclamoAseguradora", "beneficiarios");
    public static final List<String> BENEFICIARIO = Arrays.asList("tipoBeneficiario", "lugar", "fecha", "datosBeneficiarioPI", "relacion",
            "datosBeneficiarioPJ", "nombreCliente", "numeroPoliza");
    /**
     * Its 21 entries are all taken from DATOS_PERSONALES, with the given names placed before the
     * surnames. It leaves out eight of that list's entries: nacionalidades, nacimiento,
     * condicionMigratoria, otraCondicionMigratoria, estadoCivil, profesionOficio, telefonos and
     * email.
     */
    public static final List<String> INDIVIDUAL_PROVEE_FONDOS = Arrays.asList("primerNombre", "segundoNombre", "otrosNombres", "primerApellido",
            "segundoApellido", "apellidoCasada", "tipoDocumentoIdentificacion", "numeroDocumentoIdentificacion", "emisionPasaporte", "nit",
            "sexo", "fechaNacimiento", "direccionResidencia", "residencia", "zona", "pep", "datosPep", "parientePep", "datosParientePep",
            "asociadoPep", "datosAsociadoPep");
    public static final List<String> JURIDICA_PROVEE_FONDOS = Arrays.asList("nombreRazonSocial", "datosPersonaJuridicaProveeFondos");
    public static final List<String> DATOS_EMPRESA = Arrays.asList("nombreComercial", "paisJurisdiccionConstitucion", "nit", "direccion", "lugar",
            "zona", "numeroPatente", "folioPatente", "libroPatente");
    public static final List<String> FORMULARIO_JURIDICO = Arrays.asList("entidadSolicitante", "productoServicio", "beneficiarios");
    public static final List<String> ENTIDAD_SOLICITANTE = Arrays.asList("lugar", "fecha", "altoRiesgo", "datosIdentificacion",
            "participacionAccionaria", "estructuraAccionaria", "organoAdmon", "cpe", "representanteLegal", "informacionEconomica");
    public static final List<String> DATOS_IDENTIFICACION = Arrays.asList("tipoEntidad", "detalleTipoEntidad", "otroTipoEntidad",
            "entidadFormacion", "nit", "fechaInscripcion", "paisJurisdiccionConstitucion", "nombreRazonSocial", "nombreComercial",
            "direccionSocial", "lugar", "zona", "telefonos", "email", "sitioWeb", "sociedadMercantil", "otroTipoSociedad");
    public static final List<String> SOCIEDAD_MERCANTIL = Arrays.asList("escrituraSolicitante", "patenteSociedad");
    public static final List<String> ESCRITURA_SOLICITANTE = Arrays.asList("establecimientoInformacion", "numero", "fecha", "notario", "tipoModificacion");
    /**
     * PATENTE_SOCIEDAD and DATOS_REGISTRO hold the same three entries in the same order, but they
     * are separate lists.
     */
    public static final List<String> PATENTE_SOCIEDAD = Arrays.asList("numero", "folio", "libro");
    public static final List<String> OTRO_TIPO_SOCIEDAD = Arrays.asList("documentoCreacion", "datosRegistro");
    /**
     * Differs from ESCRITURA_SOLICITANTE only in its fourth entry, which is autoriza in place of
     * notario.
     */
    public static final List<String> DOCUMENTO_CREACION = Arrays.asList("establecimientoInformacion", "numero", "fecha", "autoriza", "tipoModificacion");
    public static final List<String> DATOS_REGISTRO = Arrays.asList("numero", "folio", "libro");
    public static final List<String> ESTRUCTURA_ACCIONARIA = Arrays.asList("tipoPersona", "primerNombre", "segundoNombre", "otrosNombres", "primerApellido", "segundoApellido",
            "apellidoCasada", "razonSocial", "participacion", "extranjero");
    public static final List<String> ORGANO_ADMON = Arrays.asList("primerNombre", "segundoNombre", "otrosNombres", "primerApellido", "segundoApellido", "apellidoCasada",
            "cargo", "extranjero", "tipoDocumentoIdentificacion", "numeroDocumentoIdentificacion", "emisionPasaporte");
    public static final List<String> REPRESENTANTE_LEGAL = Arrays.asList("datosRepresentante", "datosInscripcionRepLegal");
    public static final List<String> INSCRIPCION_REPRESENTANTE_LEGAL = Arrays.asList("plazoNombramiento", "fechaInicial", "fechaFinal", "nombreQuienAutoriza",
            "cargoNombrado", "numeroRegistro", "folioRegistro", "libroRegistro", "nombreRegistrante");
    public static final List<String> INFORMACION_ECONOMICA_CLIENTE_JURIDICA = Arrays.asList("establecimientoInformacion", "fecha", "actividadEconomicaRTU",
            "detalleActividad", "fuentesIngresos", "montosIngresos", "montosEgresos", "propositoRC");
    public static final List<String> FUENTES_INGRESOS = Arrays.asList("tipoFuenteIngreso", "otraFuenteIngreso");
    /**
     * Compared with PRODUCTO_SERVICIO_INDIVIDUAL, it drops nombreContrata and inserts
     * empresaPropiedad, empresaSolicitante and infoEconomicaEmpresa after valor. The remaining
     * entries keep the same relative order.
     */
    public static final List<String> PRODUCTO_SERVICIO_JURIDICA = Arrays.asList("lugar", "fecha", "tipo", "nombreDescripcion", "identificador",
            "moneda", "valor", "empresaPropiedad", "empresaSolicitante", "infoEconomicaEmpresa", "fondosPropios", "fondosTercero",
            "personaIndividualProveeFondos", "personaJuridicaProveeFondos", "otrosFirmantes", "reclamoAseguradora", "beneficiarios");
    public static final List<String> INFO_ECONOMICA_EMPRESA = Arrays.asList("establecimientoInformacion", "fecha", "datosIngresosEgresos");
    public static final List<String> INGRESOS_EGRESOS = Arrays.asList("actividadEconomica", "moneda", "montoMensualIngresos", "montoMensualEgresos");
    /**
     * Contains lugar, fecha and relacion like CAMPOS_MINIMOS_FIRMANTE. Where that list has
     * firmante, it has firmanteRepLegal, repLegal and datosFirmante.
     */
    public static final List<String> FIRMANTE = Arrays.asList("lugar", "fecha", "firmanteRepLegal", "repLegal", "datosFirmante", "relacion");

}
