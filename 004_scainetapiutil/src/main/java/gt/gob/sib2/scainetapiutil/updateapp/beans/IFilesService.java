/*
 * Contract for fetching raw file bytes from a URL, using an auth string.
 */
package gt.gob.sib2.scainetapiutil.updateapp.beans;

import gt.gob.sib2.scainetapiutil.listeners.general.IService;

public interface IFilesService extends IService {
	public byte[] getFiles(String instruccionesURL, String auth);
}
