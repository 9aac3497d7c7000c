/*
 * Downloads raw bytes from a URL with the given authorization value, through the
 * ClientRestActualizaciones held by ServiceFactory.
 */
package gt.gob.sib2.feic.updateapp.services;

import gt.gob.sib2.feic.config.clientrest.ClientRestActualizaciones;
import gt.gob.sib2.scainetapiutil.listeners.factory.ServiceFactory;
import gt.gob.sib2.scainetapiutil.updateapp.beans.IFilesService;
import gt.gob.sib2.scainetspring.clientrest.ResponseClientRest;

import org.springframework.http.HttpStatus;

public class FilesService implements IFilesService {

    @Override
    public byte[] getFiles(String url,String auth) {
        ClientRestActualizaciones clientRest = ServiceFactory.getInstance().get(ClientRestActualizaciones.class);
        ResponseClientRest<byte[]> response = clientRest.getBytes(url,auth);
        if(response.getStatus().equals(HttpStatus.OK)){
            return response.getData();
        }
        // Any status other than HTTP 200 OK yields null instead of an exception, so callers must
        // check for null before using the bytes.
        return  null;
    }
}
