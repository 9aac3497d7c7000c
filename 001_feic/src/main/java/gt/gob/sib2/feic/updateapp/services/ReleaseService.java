/*
 * Requests release information from the given latest-release URL with an authorization value,
 * through the ClientRestActualizaciones held by ServiceFactory.
 */
package gt.gob.sib2.feic.updateapp.services;

import gt.gob.sib2.feic.config.clientrest.ClientRestActualizaciones;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.factory.ServiceFactory;
import gt.gob.sib2.scainetapiutil.updateapp.beans.IInfoService;
import gt.gob.sib2.scainetspring.clientrest.ResponseClientRest;

import org.springframework.http.HttpStatus;

public class ReleaseService implements IInfoService {

    @Override
    public JSONObjectBean getInfo(String urlLatest, String auth) {
        ClientRestActualizaciones clientRest = ServiceFactory.getInstance().get(ClientRestActualizaciones.class);
        ResponseClientRest<String> response = clientRest.getString(urlLatest, auth);
        if(response.getStatus().equals(HttpStatus.OK)){
            return new JSONObjectBean(response.getData());
        }
        // The body is parsed as a JSON object only for HTTP 200 OK; any other status returns null,
        // which callers must check.
        return null;
    }
}
