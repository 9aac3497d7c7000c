/*
 * Contract for fetching a JSON array of update instructions from a URL, using an auth string.
 */
package gt.gob.sib2.scainetapiutil.updateapp.beans;

import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.listeners.general.IService;

public interface IInstruccionesService extends IService {
	
	public JSONArrayBean getInstrucciones(String instruccionesURL, String auth);
}
