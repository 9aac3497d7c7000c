/*
 * Builds a two-part title for the currently selected persona obligada. The selection row points at
 * a record whose info field holds encrypted JSON. That info is decrypted with the cipher from
 * PasswordConfig. The method then returns the personaObligada string and the descripcionKey found
 * inside the nested actividad JSON.
 */
package gt.gob.sib2.feic.services;

import gt.gob.sib2.feic.entity.PersonaObligadaBean;
import gt.gob.sib2.feic.entity.PersonaObligadaSeleccionadaBean;
import gt.gob.sib2.feic.init.PasswordConfig;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.security.EncryptCipher;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ActividadPOService {
	
	@Autowired
	private PersonaObligadaDao personaObligadaDao;
	
	@Autowired
	private PersonaObligadaSeleccionadaDao personaObligadaSeleccionadaDao;
	
	/**
	 * Created once per service instance during field initialization, independent of Spring
	 * injection.
	 */
	private EncryptCipher encryptCipher = PasswordConfig.encryptCipher();

	
	/**
	 * Returns null at any missing step: no selection row, no record or info, a null decrypt, or an
	 * empty JSON object. Otherwise index 0 holds the personaObligada value and index 1 the
	 * activity description.
	 */
	public String [] getTituloPO() {
		
		PersonaObligadaSeleccionadaBean seleccionadaBean = personaObligadaSeleccionadaDao.findById(Commons.PersonaObligadaSeleccionada.ID).orElse(null);
		if(seleccionadaBean == null) {
			return null;
		}
		PersonaObligadaBean personaObligada = personaObligadaDao.findById(seleccionadaBean.getPersonaObligada()).orElse(null);
		if(personaObligada == null || personaObligada.getInfo() == null) {
			return null;
		}
		String validadorDesencriptado = encryptCipher.decrypt(personaObligada.getInfo());
		
		if(validadorDesencriptado == null) {
			return null;
		}

		JSONObjectBean infoValidador = new JSONObjectBean(validadorDesencriptado);

		if(infoValidador.isEmpty()) {
			return null;
		}
		
		String infoPersonaObligadaValidador = infoValidador.getString("personaObligada");
		String actividad = infoValidador.getString("actividad");
		// The actividad value is itself a JSON string, so it is parsed again to reach
		// descripcionKey.
		JSONObjectBean actividadJson = new JSONObjectBean(actividad);
		String descripcionActividad = actividadJson.getString("descripcionKey");

		String [] titulo = new String [2];
		titulo[0] = infoPersonaObligadaValidador;
		titulo[1] = descripcionActividad;
		
		
		return titulo;
	}
	

}
