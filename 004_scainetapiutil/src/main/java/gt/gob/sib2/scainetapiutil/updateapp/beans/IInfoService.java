/*
 * Contract for fetching a JSON object describing release information from a URL, with auth.
 */
package gt.gob.sib2.scainetapiutil.updateapp.beans;

import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.general.IService;

public interface IInfoService extends IService {
	public JSONObjectBean getInfo(String instruccionesURL, String auth);
}
