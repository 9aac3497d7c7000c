/*
 * Finds the activity type of the currently selected persona obligada, then asks TipoActividadUtils
 * whether that type is aseguradora or ponf. The selection row is looked up by a fixed id, then the
 * persona it points to. That persona's info is decrypted as JSON holding actividad.tipoKey. Each
 * question reads both records again.
 */
package gt.gob.sib2.feic.welcome.controllers;

import gt.gob.sib2.feic.entity.PersonaObligadaBean;
import gt.gob.sib2.feic.entity.PersonaObligadaSeleccionadaBean;
import gt.gob.sib2.feic.services.PersonaObligadaDao;
import gt.gob.sib2.feic.services.PersonaObligadaSeleccionadaDao;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.utils.TipoActividadUtils;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.general.IService;
import gt.gob.sib2.scainetapiutil.security.EncryptCipher;

public class TipoPersonaObligadaUtil implements IService {

    private EncryptCipher encryptCipher;

    private PersonaObligadaSeleccionadaDao personaObligadaSeleccionadaDao;

    private PersonaObligadaDao personaObligadaDao;
    
    public TipoPersonaObligadaUtil(EncryptCipher encryptCipher, PersonaObligadaDao personaObligadaDao, PersonaObligadaSeleccionadaDao personaObligadaSeleccionadaDao){
        this.encryptCipher = encryptCipher;
        this.personaObligadaDao = personaObligadaDao;
        this.personaObligadaSeleccionadaDao = personaObligadaSeleccionadaDao;
    }
    
    /**
     * The type may be null here; how null is handled is up to TipoActividadUtils.
     */
    public boolean isAseguradora(){
        Integer tipoActividad = getTipoActividad();
        return TipoActividadUtils.isAseguradora(tipoActividad);
    }

    public Boolean isPonf(){
        Integer tipoActividad = getTipoActividad();
        return TipoActividadUtils.isPonf(tipoActividad);
    }

    /**
     * Returns null if no selection row exists, if the selected persona is missing or if decryption
     * yields null; tipoKey must be a decimal integer string, as Integer.valueOf throws
     * NumberFormatException otherwise.
     */
    public Integer getTipoActividad(){
        Integer idTipoActividad = null;
        PersonaObligadaSeleccionadaBean personaObligadaSeleccionadaBean = personaObligadaSeleccionadaDao.findById(Commons.PersonaObligadaSeleccionada.ID).orElse(null);
        if ( personaObligadaSeleccionadaBean == null ){
            return idTipoActividad;
        }
        PersonaObligadaBean personaObligada = personaObligadaDao.findById(personaObligadaSeleccionadaBean.getPersonaObligada()).orElse(null);
        if ( personaObligada != null ){
            String content = personaObligada.getInfo();
            String descripcionValidador = content;
            // The info field is stored encrypted; only its decrypted text is JSON.
            String validadorDesencriptado = encryptCipher.decrypt(descripcionValidador);
            if ( validadorDesencriptado != null ){
                JSONObjectBean infoValidador = new JSONObjectBean(validadorDesencriptado);
                JSONObjectBean actividad = infoValidador.getJSONObject("actividad");
                String tipoActividad = actividad.getString("tipoKey");
                idTipoActividad = Integer.valueOf(tipoActividad);
            }
        }
        return idTipoActividad;
    }

}
