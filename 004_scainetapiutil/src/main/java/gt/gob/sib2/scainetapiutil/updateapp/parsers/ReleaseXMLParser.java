/*
 * Turns the JSON object from the info service into an Informaciones bean. It copies fecha as a
 * LocalDate, copies version, release and severity as strings, and turns each element of the extras
 * array into one Extras.
 */
package gt.gob.sib2.scainetapiutil.updateapp.parsers;

import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.updateapp.beans.Extras;
import gt.gob.sib2.scainetapiutil.updateapp.beans.IInfoService;
import gt.gob.sib2.scainetapiutil.updateapp.beans.Informaciones;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class ReleaseXMLParser {
	private IInfoService infoService;
	
	public ReleaseXMLParser (IInfoService infoService) {
		this.infoService = infoService;
	}
	
	public Informaciones parse (String instruccionesURL, String auth) {
		JSONObjectBean informacionObject = infoService.getInfo(instruccionesURL, auth);
			// A null answer from the service yields null, so callers must check before use.
			if (informacionObject != null) {
				Informaciones informacion = new Informaciones();

				LocalDate fecha = informacionObject.getLocalDate("fecha");
				String version = informacionObject.getString("version");
				String release = informacionObject.getString("release");
				String severity = informacionObject.getString("severity");
								
				// The extras array is read without a null check, so how a missing key behaves
				// depends on JSONObjectBean.getJSONArray.
				JSONArrayBean extrasArray = informacionObject.getJSONArray("extras");
				List<Extras> extras = new ArrayList<>();
				// Keeps the array order; an array with three objects yields three Extras, each
				// holding that object's message.
				for (JSONObjectBean extraObject : extrasArray.getListJSONObject()) {
					String message = extraObject.getString("message");
					Extras extra = new Extras(message);
					
					extras.add(extra);
				}
				
				informacion.setFecha(fecha);
				informacion.setVersion(version);
				informacion.setRelease(release);
				informacion.setSeverity(severity);
				informacion.setExtras(extras);
				
				return informacion;
			}
			
		return null;
	}
}
