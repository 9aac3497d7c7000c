/*
 * Contract for Lombard JSON handling: parsing content, converting to a second structure version,
 * checking minimum fields, fetching minimum-field DTOs by identifier, and formatting numeric
 * strings.
 */
package gt.gob.sib2.feic.services;

import gt.gob.sib2.scainetapiutil.data.lombard.CamposMinimosBeneficiarioDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.CamposMinimosDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.CamposMinimosFirmanteDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.CamposMinimosTitularDTO;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

public interface Lombard {

	JSONObjectBean obtnerJSON(String content);
	
	JSONObjectBean transformEstructurav2(JSONObjectBean jsonLombard);
	
	void camposMinimos(JSONObjectBean jsonLombard, boolean esJsonNuevo);

	CamposMinimosTitularDTO obtenerCamposMinimosFirmante(String identificador);

	CamposMinimosFirmanteDTO obtenerCamposMinimosOtrosFirmante(String identificador);

	CamposMinimosDTO obtenerCamposMinimos(String identificador);

	CamposMinimosBeneficiarioDTO obtenerCamposMinimosBeneficiarios(String identificador);

	/**
	 * One overload takes an explicit thousands separator; the other leaves the separator choice to
	 * the implementation.
	 */
	String numericoToAlfanumerico(String valor, String separadorMiles);

	String numericoToAlfanumerico(String valor);
	
}
