package gt.gob.sib2.scainetapicommons.feic.factory.json;

public class JsonFactory {
	/**
	 * JSON Bean
	 */
	public static final class JSON {
		/**
		 * JSON - Campo titulares
		 */
		public static final String TITULARES = "titulares"; 
		
		/**
		 * JSON - Campo productos
		 */
		public static final String PRODUCTOS = "productos"; 
		
		/**
		 * JSON - Campo beneficiarios
		 */
		public static final String BENEFICIARIOS = "beneficiarios"; 
		
		/**
		 * JSON - Campo ENTIDAD_SOLICITANTE
		 */
		public static final String ENTIDAD_SOLICITANTE = "entidadSolicitante";
		/**
		 * JSON - Campo PRODUCTO_SERVICIO
		 */
		public static final String PRODUCTO_SERVICIO = "productoServicio"; 
		
		/**
		 * JSON - Campo moneda
		 */
		public static final String MONEDA = "moneda"; 
		
		/**
		 * JSON - Campo monto
		 */
		public static final String MONTO = "monto"; 
		
		/**
		 * JSON - Campo lugar
		 */
		public static final String LUGAR = "lugar"; 
		
		/**
		 * JSON - Campo FECHA
		 */
		public static final String FECHA = "fecha"; 
		
		/**
		 * JSON - Campo nit
		 */
		public static final String NIT = "nit"; 
		
		/**
		 * JSON - Campo primerNombre
		 */
		public static final String PRIMER_NOMBRE = "primerNombre"; 
		
		/**
		 * JSON - Campo segundoNombre
		 */
		public static final String SEGUNDO_NOMBRE = "segundoNombre"; 
		
		/**
		 * JSON - Campo otrosNombres
		 */
		public static final String OTROS_NOMBRES = "otrosNombres"; 
		
		/**
		 * JSON - Campo primerApellido
		 */
		public static final String PRIMER_APELLIDO = "primerApellido"; 
		
		/**
		 * JSON - Campo segundoApellido
		 */
		public static final String SEGUNDO_APELLIDO = "segundoApellido"; 
		
		/**
		 * JSON - Campo apellidoCasada
		 */
		public static final String APELLIDO_CASADA = "apellidoCasada"; 
		
		/**
		 * JSON - Campo pais
		 */
		public static final String PAIS = "pais"; 
		
		/**
		 * JSON - Campo departamento
		 */
		public static final String DEPARTAMENTO = "departamento"; 
		
		/**
		 * JSON - Campo municipio
		 */
		public static final String MUNICIPIO = "municipio"; 
		
		/**
		 * JSON - Campo pep
		 */
		public static final String PEP = "pep"; 
		
		/**
		 * JSON - Campo DATOS_PEP
		 */
		public static final String DATOS_PEP = "datosPep"; 
		
		/**
		 * JSON - Campo PARIENTE_PEP
		 */
		public static final String PARIENTE_PEP = "parientePep"; 
		
		/**
		 * JSON - Campo DATOS_PARIENTE_PEP
		 */
		public static final String DATOS_PARIENTE_PEP = "datosParientePep"; 
		
		/**
		 * JSON - Campo ASOCIADO_PEP
		 */
		public static final String ASOCIADO_PEP = "asociadoPep"; 
		
		/**
		 * JSON - Campo DATOS_ASOCIADO_PEP
		 */
		public static final String DATOS_ASOCIADO_PEP = "datosAsociadoPep"; 
		
		/**
		 * JSON - Campo CPE
		 */
		public static final String CPE = "cpe"; 
		
		/**
		 * JSON - Campo NUMERO
		 */
		public static final String NUMERO = "numero"; 
		
		/**
		 * JSON - Campo FOLIO
		 */
		public static final String FOLIO = "folio"; 
		
		/**
		 * JSON - Campo LIBRO
		 */
		public static final String LIBRO = "libro"; 
		
		/**
		 * JSON - Campo ZONA
		 */
		public static final String ZONA = "zona"; 
		
		/**
		 * JSON - Campo EMAIL
		 */
		public static final String EMAIL = "email"; 
		
		/**
		 * JSON - Campo TIPO_ACTUACION
		 */
		public static final String TIPO_ACTUACION = "tipoActuacion"; 
		
		/**
		 * JSON - Campo CALIDAD_ACTUA
		 */
		public static final String CALIDAD_ACTUA = "calidadActua"; 
		
		/**
		 * JSON - Campo CLIENTE
		 */
		public static final String CLIENTE = "cliente"; 
		
		/**
		 * JSON - Campo FIRMANTE
		 */
		public static final String FIRMANTE = "firmante"; 
		
		/**
		 * JSON - Campo FIRMANTE_REP_LEGAL
		 */
		public static final String FIRMANTE_REP_LEGAL = "firmanteRepLegal"; 
		
		/**
		 * JSON - Campo REP_LEGAL
		 */
		public static final String REP_LEGAL = "repLegal"; 
		
		/**
		 * JSON - Campo DATOS_FIRMANTE
		 */
		public static final String DATOS_FIRMANTE = "datosFirmante"; 
		
		/**
		 * JSON - Campo RELACION
		 */
		public static final String RELACION = "relacion"; 
		
		/**
		 * JSON - Campo REPRESENTANTE
		 */
		public static final String REPRESENTANTE = "representante"; 
		
		/**
		 * JSON - Campo INFO_ECONOMICA
		 */
		public static final String INFO_ECONOMICA = "infoEconomica"; 
		
		/**
		 * JSON - Campo FECHA_NACIMIENTO
		 */
		public static final String FECHA_NACIMIENTO = "fechaNacimiento"; 
		
		/**
		 * JSON - Campo NACIONALIDADES
		 */
		public static final String NACIONALIDADES = "nacionalidades"; 
		
		/**
		 * JSON - Campo NACIMIENTO
		 */
		public static final String NACIMIENTO = "nacimiento"; 
		
		/**
		 * JSON - Campo CONDICION_MIGRATORIA
		 */
		public static final String CONDICION_MIGRATORIA = "condicionMigratoria"; 
		
		/**
		 * JSON - Campo OTRA_CONDICION_MIGRATORIA
		 */
		public static final String OTRA_CONDICION_MIGRATORIA = "otraCondicionMigratoria"; 
		
		/**
		 * JSON - Campo SEXO
		 */
		public static final String SEXO = "sexo"; 
		
		/**
		 * JSON - Campo ESTADO_CIVIL
		 */
		public static final String ESTADO_CIVIL = "estadoCivil"; 
		
		/**
		 * JSON - Campo PROFESION_OFICIO
		 */
		public static final String PROFESION_OFICIO = "profesionOficio"; 
		
		/**
		 * JSON - Campo TIPO_DOCUMENTO_IDENTIFICACION
		 */
		public static final String TIPO_DOCUMENTO_IDENTIFICACION = "tipoDocumentoIdentificacion"; 
		
		/**
		 * JSON - Campo NUMERO_DOCUMENTO_IDENTIFICACION
		 */
		public static final String NUMERO_DOCUMENTO_IDENTIFICACION = "numeroDocumentoIdentificacion"; 
		
		/**
		 * JSON - Campo EMISION_PASAPORTE
		 */
		public static final String EMISION_PASAPORTE = "emisionPasaporte"; 
		
		/**
		 * JSON - Campo TELEFONOS
		 */
		public static final String TELEFONOS = "telefonos"; 
		
		/**
		 * JSON - Campo DIRECCION_RESIDENCIA
		 */
		public static final String DIRECCION_RESIDENCIA = "direccionResidencia"; 
		
		/**
		 * JSON - Campo RESIDENCIA
		 */
		public static final String RESIDENCIA = "residencia"; 
		
		/**
		 * JSON - Campo PARIENTE_ASOCIADO_PEP
		 */
		public static final String PARIENTE_ASOCIADO_PEP = "parienteAsociadoPep"; 
		
		/**
		 * JSON - Campo DATOS_PARIENTE_ASOCIADO_PEP
		 */
		public static final String DATOS_PARIENTE_ASOCIADO_PEP = "datosParienteAsociadoPep";
		
		/**
		 * JSON - Campo ENTIDAD
		 */
		public static final String ENTIDAD = "entidad";
		
		/**
		 * JSON - Campo PUESTO_DESEMPENIA
		 */
		public static final String PUESTO_DESEMPENIA = "puestoDesempenia";
		
		/**
		 * JSON - Campo PAIS_ENTIDAD
		 */
		public static final String PAIS_ENTIDAD = "paisEntidad";
		
		/**
		 * JSON - Campo ORIGEN_RIQUEZA
		 */
		public static final String ORIGEN_RIQUEZA = "origenRiqueza";
		
		/**
		 * JSON - Campo OTRO_ORIGEN_RIQUEZA
		 */
		public static final String OTRO_ORIGEN_RIQUEZA = "otroOrigenRiqueza";
		
		/**
		 * JSON - Campo MOTIVO_ASOCIACION
		 */
		public static final String MOTIVO_ASOCIACION = "motivoAsociacion";
		
		/**
		 * JSON - Campo OTRO_MOTIVO_ASOCIACION
		 */
		public static final String OTRO_MOTIVO_ASOCIACION = "otroMotivoAsociacion";
		
		/**
		 * JSON - Campo COMPLEMENTO_PAPEP
		 */
		public static final String COMPLEMENTO_PAPEP = "complementoPAPEP";
		
		/**
		 * JSON - Campo PARENTESCO
		 */
		public static final String PARENTESCO = "parentesco";
		
		/**
		 * JSON - Campo OTRO_PARENTESCO
		 */
		public static final String OTRO_PARENTESCO = "otroParentesco";
		
		/**
		 * JSON - Campo CONDICION
		 */
		public static final String CONDICION = "condicion";
		
		/**
		 * JSON - Campo MONTO_INGRESOS
		 */
		public static final String MONTO_INGRESOS = "montoIngresos";
		
		/**
		 * JSON - Campo MONTO_EGRESOS
		 */
		public static final String MONTO_EGRESOS = "montoEgresos";
		
		/**
		 * JSON - Campo MONTOS_INGRESOS
		 */
		public static final String MONTOS_INGRESOS = "montosIngresos";
		
		/**
		 * JSON - Campo MONTOS_EGRESOS
		 */
		public static final String MONTOS_EGRESOS = "montosEgresos";
		
		/**
		 * JSON - Campo TIPO
		 */
		public static final String TIPO = "tipo";
		
		/**
		 * JSON - Campo NOMBRE_DESCRIPCION
		 */
		public static final String NOMBRE_DESCRIPCION = "nombreDescripcion";
		
		/**
		 * JSON - Campo IDENTIFICADOR
		 */
		public static final String IDENTIFICADOR = "identificador";
		
		/**
		 * JSON - Campo NOMBRE_CONTRATA
		 */
		public static final String NOMBRE_CONTRATA = "nombreContrata";
		
		/**
		 * JSON - Campo VALOR
		 */
		public static final String VALOR = "valor";
		
		/**
		 * JSON - Campo FONDOS_PROPIOS
		 */
		public static final String FONDOS_PROPIOS = "fondosPropios";
		
		/**
		 * JSON - Campo FONDOS_TERCERO
		 */
		public static final String FONDOS_TERCERO = "fondosTercero";
		
		/**
		 * JSON - Campo PERSONA_INDIVIDUAL_PROVEE_FONDOS
		 */
		public static final String PERSONA_INDIVIDUAL_PROVEE_FONDOS = "personaIndividualProveeFondos";
		
		/**
		 * JSON - Campo PERSONA_JURIDICA_PROVEE_FONDOS
		 */
		public static final String PERSONA_JURIDICA_PROVEE_FONDOS = "personaJuridicaProveeFondos";
		
		/**
		 * JSON - Campo OTROS_FIRMANTES
		 */
		public static final String OTROS_FIRMANTES = "otrosFirmantes";
		
		/**
		 * JSON - Campo EMPRESA_PROPIEDAD
		 */
		public static final String EMPRESA_PROPIEDAD = "empresaPropiedad";
		
		/**
		 * JSON - Campo EMPRESA_SOLICITANTE
		 */
		public static final String EMPRESA_SOLICITANTE = "empresaSolicitante";
		
		/**
		 * JSON - Campo INFO_ECONOMICA_EMPRESA
		 */
		public static final String INFO_ECONOMICA_EMPRESA = "infoEconomicaEmpresa";
		
		/**
		 * JSON - Campo NOMBRE
		 */
		public static final String NOMBRE = "nombre";
		
		/**
		 * JSON - Campo DESCRIPCION
		 */
		public static final String DESCRIPCION = "descripcion";
		
		/**
		 * JSON - Campo RECLAMO_ASEGURADORA
		 */
		public static final String RECLAMO_ASEGURADORA = "reclamoAseguradora";
		
		/**
		 * JSON - Campo NOMBRE_COMERCIAL
		 */
		public static final String NOMBRE_COMERCIAL = "nombreComercial";
		
		/**
		 * JSON - Campo PAIS_JURISDICCION_CONSTITUCION
		 */
		public static final String PAIS_JURISDICCION_CONSTITUCION = "paisJurisdiccionConstitucion";
		
		/**
		 * JSON - Campo DIRECCION
		 */
		public static final String DIRECCION = "direccion";
		
		/**
		 * JSON - Campo NUMERO_PATENTE
		 */
		public static final String NUMERO_PATENTE = "numeroPatente";
		
		/**
		 * JSON - Campo FOLIO_PATENTE
		 */
		public static final String FOLIO_PATENTE = "folioPatente";
		
		/**
		 * JSON - Campo LIBRO_PATENTE
		 */
		public static final String LIBRO_PATENTE = "libroPatente";
		
		/**
		 * JSON - Campo TIPO_BENEFICIARIO
		 */
		public static final String TIPO_BENEFICIARIO = "tipoBeneficiario";
		
		/**
		 * JSON - Campo DATOS_BENEFICIARIO_PI
		 */
		public static final String DATOS_BENEFICIARIO_PI = "datosBeneficiarioPI";
		
		/**
		 * JSON - Campo DATOS_BENEFICIARIO_PJ
		 */
		public static final String DATOS_BENEFICIARIO_PJ = "datosBeneficiarioPJ";
		
		/**
		 * JSON - Campo NOMBRE_CLIENTE
		 */
		public static final String NOMBRE_CLIENTE = "nombreCliente";
		
		/**
		 * JSON - Campo NUMERO_POLIZA
		 */
		public static final String NUMERO_POLIZA = "numeroPoliza";
		
		/**
		 * JSON - Campo NOMBRE_RAZON_SOCIAL
		 */
		public static final String NOMBRE_RAZON_SOCIAL = "nombreRazonSocial";
		
		/**
		 * JSON - Campo DATOS_PERSONA_JURIDICA_PROVEE_FONDOS
		 */
		public static final String DATOS_PERSONA_JURIDICA_PROVEE_FONDOS = "datosPersonaJuridicaProveeFondos";
		
		/**
		 * JSON - Campo ESTABLECIMIENTO_INFORMACION
		 */
		public static final String ESTABLECIMIENTO_INFORMACION = "establecimientoInformacion";
		
		/**
		 * JSON - Campo ACTIVIDAD_ECONOMICA_RTU
		 */
		public static final String ACTIVIDAD_ECONOMICA_RTU = "actividadEconomicaRTU";
		
		/**
		 * JSON - Campo NEGOCIO_PROPIO
		 */
		public static final String NEGOCIO_PROPIO = "negocioPropio";
		
		/**
		 * JSON - Campo RELACION_DEPENDENCIA
		 */
		public static final String RELACION_DEPENDENCIA = "relacionDependencia";
		
		/**
		 * JSON - Campo OTROS_INGRESOS
		 */
		public static final String OTROS_INGRESOS = "otrosIngresos";
		
		/**
		 * JSON - Campo PROPOSITO_RC
		 */
		public static final String PROPOSITO_RC = "propositoRC";
		
		/**
		 * JSON - Campo NOMBRE_EMPLEADOR
		 */
		public static final String NOMBRE_EMPLEADOR = "nombreEmpleador";
		
		/**
		 * JSON - Campo OTRAS_FUENTES_INGRESOS
		 */
		public static final String OTRAS_FUENTES_INGRESOS = "otrasFuentesIngreso";
		
		/**
		 * JSON - Campo TIPO_OTRAS_FUENTES_INGRESOS
		 */
		public static final String TIPO_OTRAS_FUENTES_INGRESOS = "tipoOtrasFuentesIngresos";
		
		/**
		 * JSON - Campo DETALLE_ACTIVIDAD
		 */
		public static final String DETALLE_ACTIVIDAD = "detalleActividad";
		
		/**
		 * JSON - Campo FUENTES_INGRESOS
		 */
		public static final String FUENTES_INGRESOS = "fuentesIngresos";
		
		/**
		 * JSON - Campo DATOS_IDENTIFICACION
		 */
		public static final String DATOS_IDENTIFICACION = "datosIdentificacion";
		
		/**
		 * JSON - Campo ESTRUCTURA_ACCIONARIA
		 */
		public static final String ESTRUCTURA_ACCIONARIA = "estructuraAccionaria";
		
		/**
		 * JSON - Campo ORGANO_ADMON
		 */
		public static final String ORGANO_ADMON = "organoAdmon";
		
		/**
		 * JSON - Campo REPRESENTANTE_LEGAL
		 */
		public static final String REPRESENTANTE_LEGAL = "representanteLegal";
		
		/**
		 * JSON - Campo INFORMACION_ECONOMICA
		 */
		public static final String INFORMACION_ECONOMICA = "informacionEconomica";
		
		/**
		 * JSON - Campo ALTO_RIESGO
		 */
		public static final String ALTO_RIESGO = "altoRiesgo";
		
		/**
		 * JSON - Campo PARTICIPACION_ACCIONARIA
		 */
		public static final String PARTICIPACION_ACCIONARIA = "participacionAccionaria";
		
		/**
		 * JSON - Campo TIPO_ENTIDAD
		 */
		public static final String TIPO_ENTIDAD = "tipoEntidad";
		
		/**
		 * JSON - Campo DETALLE_TIPO_ENTIDAD
		 */
		public static final String DETALLE_TIPO_ENTIDAD = "detalleTipoEntidad";
		
		/**
		 * JSON - Campo OTRO_TIPO_ENTIDAD
		 */
		public static final String OTRO_TIPO_ENTIDAD = "otroTipoEntidad";
		
		/**
		 * JSON - Campo FECHA_INSCRIPCION
		 */
		public static final String FECHA_INSCRIPCION = "fechaInscripcion";
		
		/**
		 * JSON - Campo DIRECCION_SOCIAL
		 */
		public static final String DIRECCION_SOCIAL = "direccionSocial";
		
		/**
		 * JSON - Campo SITIO_WEB
		 */
		public static final String SITIO_WEB = "sitioWeb";
		
		/**
		 * JSON - Campo SOCIEDAD_MERCANTIL
		 */
		public static final String SOCIEDAD_MERCANTIL = "sociedadMercantil";
		
		/**
		 * JSON - Campo OTRO_TIPO_SOCIEDAD
		 */
		public static final String OTRO_TIPO_SOCIEDAD = "otroTipoSociedad";
		
		/**
		 * JSON - Campo ENTIDAD_FORMACION
		 */
		public static final String ENTIDAD_FORMACION = "entidadFormacion";
		
		/**
		 * JSON - Campo PLAZO_NOMBRAMIENTO
		 */
		public static final String PLAZO_NOMBRAMIENTO = "plazoNombramiento";
		
		/**
		 * JSON - Campo FECHA_INICIAL
		 */
		public static final String FECHA_INICIAL = "fechaInicial";
		
		/**
		 * JSON - Campo FECHA_FINAL
		 */
		public static final String FECHA_FINAL = "fechaFinal";
		
		/**
		 * JSON - Campo NOMBRE_QUIEN_AUTORIZA
		 */
		public static final String NOMBRE_QUIEN_AUTORIZA = "nombreQuienAutoriza";
		
		/**
		 * JSON - Campo CARGO_NOMBRADO
		 */
		public static final String CARGO_NOMBRADO = "cargoNombrado";
		
		/**
		 * JSON - Campo NUMERO_REGISTRO
		 */
		public static final String NUMERO_REGISTRO = "numeroRegistro";
		
		/**
		 * JSON - Campo FOLIO_REGISTRO
		 */
		public static final String FOLIO_REGISTRO = "folioRegistro";
		
		/**
		 * JSON - Campo LIBRO_REGISTRO
		 */
		public static final String LIBRO_REGISTRO = "libroRegistro";
		
		/**
		 * JSON - Campo NOMBRE_REGISTRANTE
		 */
		public static final String NOMBRE_REGISTRANTE = "nombreRegistrante";
		
		/**
		 * JSON - Campo TIPO_PERSONA
		 */
		public static final String TIPO_PERSONA = "tipoPersona";
		
		/**
		 * JSON - Campo RAZON_SOCIAL
		 */
		public static final String RAZON_SOCIAL = "razonSocial";
		
		/**
		 * JSON - Campo PARTICIPACION
		 */
		public static final String PARTICIPACION = "participacion";
		
		/**
		 * JSON - Campo EXTRANJERO
		 */
		public static final String EXTRANJERO = "extranjero";
		
		/**
		 * JSON - Campo CARGO
		 */
		public static final String CARGO = "cargo";
		
		/**
		 * JSON - Campo DOCUMENTO_CREACION
		 */
		public static final String DOCUMENTO_CREACION = "documentoCreacion";
		
		/**
		 * JSON - Campo DATOS_REGISTRO
		 */
		public static final String DATOS_REGISTRO = "datosRegistro";
		
		/**
		 * JSON - Campo AUTORIZA
		 */
		public static final String AUTORIZA = "autoriza";
		
		/**
		 * JSON - Campo TIPO_MODIFICACION
		 */
		public static final String TIPO_MODIFICACION = "tipoModificacion";
		
		/**
		 * JSON - Campo DATOS_REPRESENTANTE
		 */
		public static final String DATOS_REPRESENTANTE = "datosRepresentante";
		
		/**
		 * JSON - Campo DATOS_INSCRIPCION_REP_LEGAL
		 */
		public static final String DATOS_INSCRIPCION_REP_LEGAL = "datosInscripcionRepLegal";
		
		/**
		 * JSON - Campo ESCRITURA_SOLICITANTE
		 */
		public static final String ESCRITURA_SOLICITANTE = "escrituraSolicitante";
		
		/**
		 * JSON - Campo PATENTE_SOCIEDAD
		 */
		public static final String PATENTE_SOCIEDAD = "patenteSociedad";
		
		/**
		 * JSON - Campo NOTARIO
		 */
		public static final String NOTARIO = "notario";
		
		/**
		 * JSON - Campo TIPO_FUENTE_INGRESO
		 */
		public static final String TIPO_FUENTE_INGRESO = "tipoFuenteIngreso";
		
		/**
		 * JSON - Campo OTRA_FUENTE_INGRESO
		 */
		public static final String OTRA_FUENTE_INGRESO = "otraFuenteIngreso";
		
		/**
		 * JSON - Campo DATOS_INGRESOS_EGRESOS
		 */
		public static final String DATOS_INGRESOS_EGRESOS = "datosIngresosEgresos";
		
		/**
		 * JSON - Campo ACTIVIDAD_ECONOMICA
		 */
		public static final String ACTIVIDAD_ECONOMICA = "actividadEconomica";
		
		/**
		 * JSON - Campo MONTO_MENSUAl_INGRESOS
		 */
		public static final String MONTO_MENSUAl_INGRESOS = "montoMensualIngresos";
		
		/**
		 * JSON - Campo MONTO_MENSUAL_EGRESOS
		 */
		public static final String MONTO_MENSUAL_EGRESOS = "montoMensualEgresos";

		
	}

}
