package gt.gob.sib2.feic.config.clientrest;

import gt.gob.sib2.scainetapiutil.listeners.general.IService;
import gt.gob.sib2.scainetspring.clientrest.ClientRestTemplate;

/**
 * REST client of the update server, kept in ServiceFactory under its own class.
 */
public class ClientRestActualizaciones extends ClientRestTemplate implements IService {

	public ClientRestActualizaciones(String url) {
		super(url);
	}
}
