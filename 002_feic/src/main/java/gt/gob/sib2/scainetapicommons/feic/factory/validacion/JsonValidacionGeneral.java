/*
 * Routes one FEIC JSON document to the individual or the juridical validator after a syntax check,
 * and returns that validator's errors in place of the syntax result.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.validacion;

import gt.gob.sib2.scainetapiutil.json.ErroresJson;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

public class JsonValidacionGeneral {

	private JsonValidacionIndividual  jsonValidacionIndividual;
	private JsonValidacionJuridico  jsonValidacionJuridico;
	
	public JsonValidacionGeneral(JsonValidacionIndividual  jsonValidacionIndividual, 
			JsonValidacionJuridico  jsonValidacionJuridico) {
		
		this.jsonValidacionIndividual = jsonValidacionIndividual;
		this.jsonValidacionJuridico = jsonValidacionJuridico;
	}
	
	public ErroresJson validar(Integer correlativo,String fileName, String etiqueta, String json) {
		JSONObjectBean jsonBean = new JSONObjectBean();
		// Syntax check comes first; etiqueta is used only in this check.
		ErroresJson validaciones = jsonBean.setValidJsonObject("Validación FEIC",etiqueta, json);
		
		if(validaciones.isOK()) {
			
			JSONObjectBean identificacionFeic = new JSONObjectBean(json);
			
			JSONObjectBean entidadSolicitante = identificacionFeic.getJSONObject("entidadSolicitante");
			JSONArrayBean productoServicio = identificacionFeic.getJSONArray("productoServicio");
			JSONArrayBean titulares = identificacionFeic.getJSONArray("titulares");
			JSONArrayBean productos = identificacionFeic.getJSONArray("productos");
			
			// The individual path wins whenever titulares or productos has entries, even if
			// entidadSolicitante is also filled.
			if(titulares.isEmpty() && productos.isEmpty()) {
				// When none of the four sections has content, the document is rejected without
				// running either validator.
				if(entidadSolicitante.isEmpty() && productoServicio.isEmpty()) {
					//Doc FEIC inválido
					ErroresJson erroresJson = new ErroresJson("Error en validación","Documento inválido");
					erroresJson.addMessage("Documento inválido", "Revise el archivo que está validando");
					validaciones = erroresJson;
				}else {
					// The title reads, for example, "FEIC Jurídico 3 / a.json"; a null correlativo
					// prints as "null".
					ErroresJson erroresJson = this.jsonValidacionJuridico.validacion("FEIC Jurídico "+correlativo+" / "+fileName,json);
					validaciones = erroresJson;
				}
			}else {
				ErroresJson erroresJson = this.jsonValidacionIndividual.validacion("FEIC Individual "+correlativo+" / "+fileName,json);
				validaciones = erroresJson;
			}
		}else {
			// This adds to the existing syntax errors instead of replacing them.
			validaciones.addMessage("FEIC", "FEIC no válido");
		}
		
		return validaciones;
	}
	
}
