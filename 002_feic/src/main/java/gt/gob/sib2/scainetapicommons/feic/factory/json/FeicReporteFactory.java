/*
 * Holds only string constants: the key names for a report's fields, grouped by section in nested
 * static classes that have no methods and no state. LugarReporte holds country, department and
 * municipality keys for seven contexts. SolicitanteReporte holds the applicant entity's keys, and
 * ProductoServicioReporte the economic-information keys.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.json;

/**
 * Has no members of its own apart from the Json holder; keys are reached by the full nested path,
 * for example FeicReporteFactory.Json.SolicitanteReporte.NIT.
 */
public class FeicReporteFactory {

	/**
	 * Claves JSON del reporte
	 */
	public static final class Json {
		
		/**
		 * Each place is split into three keys named pais, departamento and municipio plus a suffix
		 * for the context. For example, the signer uses paisFirmante, departamentoFirmante and
		 * municipioFirmante.
		 */
		public static final class LugarReporte{
			
			
			public static final String PAIS_RESIDENCIA = "paisResidencia";
			public static final String DEPARTAMENTO_RESIDENCIA = "departamentoResidencia";
			public static final String MUNICIPIO_RESIDENCIA = "municipioResidencia";
			
			/**
			 * These applicant place keys are separate from the applicant address place keys
			 * further down; the values differ only by the word "Direccion".
			 */
			public static final String PAIS_SOLICITANTE = "paisSolicitante";
			public static final String DEPARTAMENTO_SOLICITANTE = "departamentoSolicitante";
			public static final String MUNICIPIO_SOLICITANTE = "municipioSolicitante";
			
			
			public static final String PAIS_PRODUCTO = "paisProducto";
			public static final String DEPARTAMENTO_PRODUCTO = "departamentoProducto";
			public static final String MUNICIPIO_PRODUCTO = "municipioProducto";
			
			public static final String PAIS_FIRMANTE = "paisFirmante";
			public static final String DEPARTAMENTO_FIRMANTE = "departamentoFirmante";
			public static final String MUNICIPIO_FIRMANTE = "municipioFirmante";
			
			public static final String PAIS_BENEFICIARIO = "paisBeneficiario";
			public static final String DEPARTAMENTO_BENEFICIARIO = "departamentoBeneficiario";
			public static final String MUNICIPIO_BENEFICIARIO = "municipioBeneficiario";
			
			public static final String PAIS_NACIMIENTO = "paisNacimiento";
			public static final String DEPARTAMENTO_NACIMIENTO = "departamentoNacimiento";
			public static final String MUNICIPIO_NACIMIENTO = "municipioNacimiento";
			
			/**
			 * PAIS_DIRECCION_SOLICITANTE holds "paisDireccionSolicitante" while PAIS_SOLICITANTE
			 * holds "paisSolicitante", so the two name different fields and can't be swapped.
			 */
			public static final String PAIS_DIRECCION_SOLICITANTE = "paisDireccionSolicitante";
			public static final String DEPARTAMENTO_DIRECCION_SOLICITANTE = "departamentoDireccionSolicitante";
			public static final String MUNICIPIO_DIRECCION_SOLICITANTE = "municipioDireccionSolicitante";
			
			
		}
		
		/**
		 * Values carry a "Solicitante" suffix, which keeps them apart from the plain keys in
		 * JsonFactory.JSON: NIT here is "nitSolicitante", while JsonFactory.JSON.NIT is "nit".
		 * ESCRITURA_INICIAL's value, "escrituraSolicitante", is the same string as
		 * JsonFactory.JSON.ESCRITURA_SOLICITANTE. The *_ACTUALIZACIONES constants map to values
		 * with a "modificaciones" prefix instead of an updates suffix.
		 */
		public static final class SolicitanteReporte{
			
			
			/**
			 * Identificador Solicitante Reporte
			 */
			public static final String NIT = "nitSolicitante";
			
			/**
			 * Identificador Solicitante Reporte
			 */
			public static final String TIPO_ENTIDAD_PRINCIPAL = "tipoEntidadPrincipalSolicitante";
			
			/**
			 * Identificador Solicitante Reporte
			 */
			public static final String DETALLE_TIPO_ENTIDAD_PRINCIPAL = "detalleTipoEntidadPrincipalSolicitante";
			
			/**
			 * Identificador Solicitante Reporte
			 */
			public static final String OTRO_TIPO_ENTIDAD = "otroTipoEntidadSolicitante";
			
			/**
			 * Identificador Solicitante Reporte
			 */
			public static final String FECHA_INSCRIPCION = "fechaInscripcionSolicitante";			
			
			/**
			 * Identificador Solicitante Reporte
			 */
			public static final String PAIS_JURISDICCION = "paisJurisdiccionSolicitante";
			
			/**
			 * Identificador Solicitante Reporte
			 */
			public static final String NOMBRE_RAZON_SOCIAL = "nombreRazonSocialSolicitante";
			
			/**
			 * Identificador Solicitante Reporte
			 */
			public static final String NOMBRE_COMERCIAL = "nombreComercialSolicitante";
			
			/**
			 * Identificador Solicitante Reporte
			 */
			public static final String DIRECCION = "direccionSolicitante";
			
			/**
			 * Identificador Solicitante Reporte
			 */
			public static final String ZONA = "zonaSolicitante";
			
			/**
			 * Identificador Solicitante Reporte
			 */
			public static final String TELEFONOS = "telefonosSolicitante";
			
			/**
			 * Identificador Solicitante Reporte
			 */
			public static final String CORREO_ELECTRONICO = "correoElectronicoSolicitante";
			
			/**
			 * Identificador Solicitante Reporte
			 */
			public static final String PAGINA_WEB = "paginaWebSolicitante";
			
			/**
			 * Identificador Solicitante Reporte
			 */
			public static final String ESCRITURA_INICIAL = "escrituraSolicitante";
			
			/**
			 * Identificador Solicitante Reporte
			 */
			public static final String ESCRITURA_ACTUALIZACIONES = "modificacionesEscrituraSolicitante";

			/**
			 * Identificador Solicitante Reporte
			 */
			public static final String PATENTE_SOCIEDAD = "patenteSociedadSolicitante";

			/**
			 * Identificador Solicitante Reporte
			 */
			public static final String DOCUMENTO_CREACION_INICIAL = "documentoCreacionSolicitante";
			
			/**
			 * Identificador Solicitante Reporte
			 */
			public static final String DOCUMENTO_CREACION_ACTUALIZACIONES = "modificacionesDocumentoCreacionSolicitante";

			/**
			 * Identificador Solicitante Reporte
			 */
			public static final String DATOS_REGISTRO = "datosRegistroSolicitante";

			
		}
		
		/**
		 * Constant names end in INICIAL and ACTUALIZACIONES, but the values put the qualifier in
		 * different places. Code that reads the JSON must use these values, not names inferred
		 * from the constants.
		 */
		public static final class ProductoServicioReporte{
			
			
			public static final String INFORMACION_ECONOMICA_INICIAL = "informacionEconomicaInicial";
			/**
			 * Here the qualifier comes first ("actualizaciones..."), while the initial key puts
			 * "Inicial" last.
			 */
			public static final String INFORMACION_ECONOMICA_ACTUALIZACIONES = "actualizacionesInformacionEconomica";
			
		}
		
	}
}
