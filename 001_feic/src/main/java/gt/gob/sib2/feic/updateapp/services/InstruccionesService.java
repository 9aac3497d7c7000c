/*
 * Fetches a text response from a URL with the given authorization value, through the
 * ClientRestActualizaciones held by ServiceFactory. When the status is HTTP 200 OK it parses the
 * body as a JSON array.
 */
package gt.gob.sib2.feic.updateapp.services;

import gt.gob.sib2.feic.config.clientrest.ClientRestActualizaciones;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.listeners.factory.ServiceFactory;
import gt.gob.sib2.scainetapiutil.updateapp.beans.IInstruccionesService;
import gt.gob.sib2.scainetspring.clientrest.ResponseClientRest;

import java.util.ArrayList;
import java.util.List;

import org.springframework.http.HttpStatus;

public class InstruccionesService implements IInstruccionesService {

    @Override
    public JSONArrayBean getInstrucciones(String url,String auth) {
        ClientRestActualizaciones clientRest = ServiceFactory.getInstance().get(ClientRestActualizaciones.class);
        ResponseClientRest<String> response = clientRest.getString(url,auth);
        List<String> instruccionesList = new ArrayList<String>();
        if(response.getStatus().equals(HttpStatus.OK)){
            return new JSONArrayBean(response.getData());
        }
        // A non-OK status raises no exception here; null is the only signal, so callers must check
        // for it before reading instructions.
        return null;
    }
}
