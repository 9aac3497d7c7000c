/*
 * Checks whether an economic activity id is already used by any stored persona obligada. isExist
 * loads every row through the DAO. For each row, getActividadId decrypts the stored info with the
 * cipher taken in the constructor, parses it as JSON and reads the key field of the actividad
 * object. The result is true when any decoded id equals the one given.
 */
package gt.gob.sib2.feic.services.personaobligada;

import gt.gob.sib2.feic.entity.PersonaObligadaBean;
import gt.gob.sib2.feic.init.PasswordConfig;
import gt.gob.sib2.feic.services.PersonaObligadaDao;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.security.EncryptCipher;

import java.math.BigInteger;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ValidarExistePersonaObligadaService {

    @Autowired
    private PersonaObligadaDao personaObligadaDao;

    private EncryptCipher encryptCipher;

    public ValidarExistePersonaObligadaService(){
        // The cipher is obtained once at construction and reused for every decrypt call in
        // getActividadId.
        encryptCipher=PasswordConfig.encryptCipher();
    }

    public boolean isExist(BigInteger idActividadValidar) {
        //Retrieve all personas obligadas from database to check whether the actividad is already used
        List<PersonaObligadaBean> personasObligadas = personaObligadaDao.findAll();

        // Every row is decrypted and parsed even after a match, because count consumes the whole
        // stream; an empty table gives a count of 0 and so false. A row whose decoded key is null
        // makes the filter throw NullPointerException, since equals is called on that value.
        boolean existe = personasObligadas.stream()
                .map(personaObligadaBean -> {
                    //Get info from database
                    String infoPersonaObligada = personaObligadaBean.getInfo();
                    //Return actividad id
                    return getActividadId(infoPersonaObligada);
                })
                .filter(idActividadPersonaObligada->idActividadPersonaObligada.equals(idActividadValidar))
                .count() > 0;
        return existe;
    }

    private BigInteger getActividadId(String info) {
        //Decrypt info stored in database
        String infoValidadorPersonaObligada = encryptCipher.decrypt(info);
        //Convert to json
        JSONObjectBean infoValidadorJsonInicial = new JSONObjectBean(infoValidadorPersonaObligada);
        //Get info for actividad economica key
        JSONObjectBean actividadJsonInicial = infoValidadorJsonInicial.getJSONObject("actividad");
        //Return actividad key
        BigInteger idActividadInicial = actividadJsonInicial.getBigInteger("key");
        return idActividadInicial;
    }

}
