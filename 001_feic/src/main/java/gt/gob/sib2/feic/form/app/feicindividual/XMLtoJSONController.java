/*
 * Wraps FEIC text, XML or JSON according to isXML, in LombardFeicController, rewriting
 * older-version content toward version 5 before conversion.
 */
package gt.gob.sib2.feic.form.app.feicindividual;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.feic.welcome.controllers.LombardFeicController;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

public class XMLtoJSONController extends LombardFeicController {

	public XMLtoJSONController(String xml, boolean isXML) {
		super(isXML, xml);
	}

	public JSONObjectBean getJSON() {
		return super.obtnerJSON(getXML());
	}

	@Override
	protected String convertJSONToVersion5(String feicContenido) {
		// Version 3 only renames the key otroIngresos, version 2 goes through
		// numericoToAlfanumerico, and other versions pass through unchanged.
		if (getVersion() == Commons.VersionFeic.VERSION_3) {
			feicContenido = feicContenido.replace("\"otroIngresos\"", "\"otrosIngresos\"");
		} else if (getVersion() == Commons.VersionFeic.VERSION_2) {
			feicContenido = numericoToAlfanumerico(feicContenido);
		}
		return feicContenido;
	}

}
