/*
 * Static yes/no checks over a principal entity type code (A, B, C, D or E) and a secondary code
 * such as A3 or B2. Most checks share mostrarFields as a gate. That gate lets principal C, D or E
 * through on its own, but A and B need a non-null secondary code. All comparisons use
 * case-sensitive equals, so "a" matches nothing, and a null principal makes every gated check
 * false.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.validacion;

public class ReportUtils {
	
	/**
	 * True for principal A with secondary A3 or A5, or for principal B, C or E, and only when
	 * mostrarFields also holds. For example, ("B", null) gives false because B needs a secondary
	 * code, while ("C", null) gives true.
	 */
	public static boolean isShowDocumentoCreacion(String tipoEntidadPrincipal, String tipoEntidadSecundaria) {
		Boolean documentoCreacion = false;
		Boolean mostrarFields = mostrarFields(tipoEntidadPrincipal, tipoEntidadSecundaria);
		
		//CONDICIÓN PARA ENTIDAD
		Boolean otroTipoEntidad = tipoEntidadPrincipal!=null && tipoEntidadPrincipal.equals("A") && 
				tipoEntidadSecundaria!=null && (tipoEntidadSecundaria.equals("A5") ||tipoEntidadSecundaria.equals("A3"));

		otroTipoEntidad = otroTipoEntidad || (tipoEntidadPrincipal!=null && (tipoEntidadPrincipal.equals("B") || tipoEntidadPrincipal.equals("C") || tipoEntidadPrincipal.equals("E")));
		
		documentoCreacion = otroTipoEntidad && mostrarFields;
		
		return documentoCreacion;
	}
	
	/**
	 * True for principal A with any of nine secondary codes: A1, A2, A4 and A6 through A11. That
	 * set leaves out A3 and A5, which isShowDocumentoCreacion uses instead. A non-null secondary
	 * already satisfies mostrarFields, so here the gate never changes the result.
	 */
	public static boolean isShowSociedadMercantil(String tipoEntidadPrincipal, String tipoEntidadSecundaria) {
		
		Boolean sociedadMercantilShow = false;
		
		Boolean mostrarFields = mostrarFields(tipoEntidadPrincipal,tipoEntidadSecundaria);
		
		Boolean sociedadMercantil = tipoEntidadPrincipal!=null && tipoEntidadPrincipal.equals("A") && 
				tipoEntidadSecundaria!=null && (tipoEntidadSecundaria.equals("A4")||
						tipoEntidadSecundaria.equals("A8") || tipoEntidadSecundaria.equals("A9") 
						||tipoEntidadSecundaria.equals("A7") || tipoEntidadSecundaria.equals("A1")
								|| tipoEntidadSecundaria.equals("A2") 
								|| tipoEntidadSecundaria.equals("A10")
								|| tipoEntidadSecundaria.equals("A6")
								|| tipoEntidadSecundaria.equals("A11"));
		
		sociedadMercantilShow = sociedadMercantil && mostrarFields;
		
		return sociedadMercantilShow;
	}
	
	/**
	 * Uses its own rule instead of mostrarFields. C and E always pass, A and B pass only with a
	 * secondary code, and D never passes, unlike in mostrarFields.
	 */
	public static Boolean mostrarCpe(String tipoEntidadPrincipal, String tipoEntidadSecundaria) {
		
		Boolean mostrarFields = tipoEntidadPrincipal!=null && 
				(tipoEntidadPrincipal.equals("E") || tipoEntidadPrincipal.equals("C"));
		
		mostrarFields = mostrarFields || ((tipoEntidadPrincipal!=null && (tipoEntidadPrincipal.equals("A")||tipoEntidadPrincipal.equals("B")) && tipoEntidadSecundaria!=null));
		
		return mostrarFields;
	}
	
	/**
	 * Because mostrarFields needs a secondary code for principal A, this is true only for A paired
	 * with a non-null secondary.
	 */
	public static Boolean showPanelesAccionistas(String tipoEntidadPrincipal, String tipoEntidadSecundaria) {
		Boolean showPanel = false;
		
		Boolean mostrarFields = mostrarFields(tipoEntidadPrincipal, tipoEntidadSecundaria);
		
		//CONDICIÓN PARA PANELES DE SOCIOS, ACCIONISTAS Y GERENTES
		Boolean accionaria = tipoEntidadPrincipal!=null && tipoEntidadPrincipal.equals("A");
		
		showPanel = accionaria && mostrarFields;
		
		return showPanel; 
	}
	
	/**
	 * E passes on its own, A and B also need a secondary code, and C and D are excluded.
	 */
	public static Boolean showPanelesOrganoAdmon(String tipoEntidadPrincipal, String tipoEntidadSecundaria) {
		
		Boolean showPanel = false;
		
		Boolean mostrarFields = mostrarFields(tipoEntidadPrincipal, tipoEntidadSecundaria);
		
		//CONDICIÓN PARA PANELEAS DE ORGANO DE ADMINISTRACIÓN
		Boolean admon = tipoEntidadPrincipal != null && (tipoEntidadPrincipal.equals("A") || tipoEntidadPrincipal.equals("B") || tipoEntidadPrincipal.equals("E"));
		
		showPanel = admon && mostrarFields;
		
		return showPanel;
	}
	
	/**
	 * The shared gate is true for principal C, D or E, or for any non-null principal paired with a
	 * non-null secondary. A secondary code without a principal fails.
	 */
	private static Boolean mostrarFields(String tipoEntidadPrincipal, String tipoEntidadSecundaria) {
		Boolean mostrarFields = (tipoEntidadPrincipal!=null && (tipoEntidadPrincipal.equals("E") || tipoEntidadPrincipal.equals("C") || tipoEntidadPrincipal.equals("D"))) 
				|| (tipoEntidadPrincipal != null && tipoEntidadSecundaria!=null);
		
		return mostrarFields;
	}
	
	/**
	 * True only for principal A or B, the same two principals that need a secondary code in
	 * mostrarFields.
	 */
	public static Boolean isDetalleTipoEntidad(String tipoEntidadPrincipal) {
		Boolean existeDetalle = tipoEntidadPrincipal!=null && (tipoEntidadPrincipal.equals("A") || tipoEntidadPrincipal.equals("B"));
		return existeDetalle;
	}
	
	/**
	 * Either side is enough: secondary A11 or B12 counts regardless of the principal, so ("C",
	 * "B12") gives true.
	 */
	public static Boolean isOtroTipoEntidadField(String tipoEntidadPrincipal, String tipoEntidadSecundaria) {
		//CONDICIÓN PARA ENTIDADES CON OTRO TIPO DE ENTIDAD PRINCIPAL
		Boolean otroTipoEntidadPrincipal = tipoEntidadPrincipal!=null && tipoEntidadPrincipal.equals("E");
		//CONDICIÓN PARA OTRO TIPO DE ENTIDADES TANTO ENTIDAD DE JUSTICIA Y ENTIDAD SIN FINES DE LUCRO
		Boolean otroTipoEntidadDetalle = tipoEntidadSecundaria!=null && 
				(tipoEntidadSecundaria.equals("A11") || tipoEntidadSecundaria.equals("B12"));
		
		return otroTipoEntidadPrincipal || otroTipoEntidadDetalle;
	}
	
	/**
	 * Defaults to true. Only secondary A10 or B2 makes it false, so a null secondary counts as
	 * national.
	 */
	public static Boolean isEntidadNacional(String tipoEntidadSecundaria) {
		Boolean entidadNacional = true;
		Boolean entidadExtranjera = tipoEntidadSecundaria!=null && (tipoEntidadSecundaria.equals("A10") || tipoEntidadSecundaria.equals("B2"));
		entidadNacional = !entidadExtranjera;
		
		return entidadNacional;
	}
	
	/**
	 * Same condition as the entity part of isShowDocumentoCreacion but without the mostrarFields
	 * gate, so ("B", null) is true here.
	 */
	public static Boolean isOtroTipoSociedad(String tipoEntidadPrincipal, String tipoEntidadSecundaria) {
		
		Boolean entidadPrincipal = tipoEntidadPrincipal!=null && tipoEntidadPrincipal.equals("A") && 
				tipoEntidadSecundaria!=null && (tipoEntidadSecundaria.equals("A5") ||tipoEntidadSecundaria.equals("A3"));

		entidadPrincipal = entidadPrincipal ||(tipoEntidadPrincipal != null && (tipoEntidadPrincipal.equals("B") || tipoEntidadPrincipal.equals("C") || tipoEntidadPrincipal.equals("E")));

		return entidadPrincipal;
	}
	
	/**
	 * Excludes D and null; any other unknown code is also false.
	 */
	public static Boolean isNoEntidadPublica(String tipoEntidadPrincipal) {
		Boolean obligatorios = tipoEntidadPrincipal!=null &&
				(tipoEntidadPrincipal.equals("A") || tipoEntidadPrincipal.equals("B") || tipoEntidadPrincipal.equals("C") || tipoEntidadPrincipal.equals("E"));
		return obligatorios;
	}
	
	/**
	 * Same as isNoEntidadPublica but without C.
	 */
	public static Boolean isNoEntidadPublicaNoConsular(String tipoEntidadPrincipal) {
		Boolean obligatorios = tipoEntidadPrincipal!=null &&
				(tipoEntidadPrincipal.equals("A") || tipoEntidadPrincipal.equals("B") || tipoEntidadPrincipal.equals("E"));
		return obligatorios;
	}
	
	/**
	 * Principal D and secondary B2 are checked independently, so B2 passes under any principal,
	 * including a null one.
	 */
	public static Boolean isDatosRegistro(String tipoEntidadPrincipal, String tipoEntidadSecundaria) {
		Boolean dataRegistroShow  = false;
		
		Boolean seccionEntidadPublica  = tipoEntidadPrincipal!=null && tipoEntidadPrincipal.equals("D");
		Boolean seccionEntidadPublicaConsular  = tipoEntidadSecundaria!=null && tipoEntidadSecundaria.equals("B2");
		
		dataRegistroShow =  seccionEntidadPublica || seccionEntidadPublicaConsular;
		
		return dataRegistroShow;
	}
}
