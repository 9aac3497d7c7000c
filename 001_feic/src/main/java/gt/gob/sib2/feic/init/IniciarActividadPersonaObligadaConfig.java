/*
 * Fills in the actividad column of each stored persona obligada while Spring builds the bean. For
 * each record it decrypts the info field, parses it as JSON, takes actividad.descripcionKey and
 * saves it back. Asking for IniciarPersonaObligadaConfig in the constructor makes Spring create
 * that bean first. Any exception from one record ends the loop and makes bean creation fail.
 */
package gt.gob.sib2.feic.init;

import gt.gob.sib2.feic.entity.PersonaObligadaBean;
import gt.gob.sib2.feic.services.PersonaObligadaDao;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.security.EncryptCipher;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Actualiza el campo actividad de cada persona obligada con la descripcion del JSON desencriptado
 */
@Component
public class IniciarActividadPersonaObligadaConfig {

	@Autowired
	public IniciarActividadPersonaObligadaConfig(IniciarPersonaObligadaConfig iniciarPersonaObligadaConfig, PersonaObligadaDao personaObligadaDao) {
		EncryptCipher encryptCipher = PasswordConfig.encryptCipher();

		List<PersonaObligadaBean> personasObligadas = personaObligadaDao.findAll();
		personasObligadas.forEach(personaObligadaInfo -> {
			String validadorDesencriptado = encryptCipher.decrypt(personaObligadaInfo.getInfo());
			JSONObjectBean personaObligadaJson = new JSONObjectBean(validadorDesencriptado);
			personaObligadaJson.getString("personaObligada");
			JSONObjectBean actividadJson = personaObligadaJson.getJSONObject("actividad");
			String actividad = actividadJson.getString("descripcionKey");
			personaObligadaInfo.setActividad(actividad);
			personaObligadaDao.save(personaObligadaInfo);
		});
	}

}
