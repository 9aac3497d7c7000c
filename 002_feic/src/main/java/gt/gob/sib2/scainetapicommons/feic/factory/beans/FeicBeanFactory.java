/*
 * Static helpers that assemble FeicBean instances and derive values to put in them. The first
 * overload fills each field from separate arguments. The second copies an existing bean and
 * overrides its flags, identifier and owner. The remaining methods supply the MD5 of the content
 * as validador, version and key from ProduccionUtils, and a random hex identifier.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.beans;

import gt.gob.sib2.scainetapicommons.feic.entity.FeicBean;
import gt.gob.sib2.scainetapiutil.security.MD5Utils;
import gt.gob.sib2.scainetapiutil.utils.ProduccionUtils;

import java.util.Date;
import java.util.UUID;

public class FeicBeanFactory {
	
	public static FeicBean getCreateFeicBean(Integer personaObligada,  
										  String tipoPersona,
										  String identificador,
										  Date fecha,
										  String nameFile,
										  String feicContenido,
										  String validador,
										  boolean confirmado,
										  boolean finalizado,
										  boolean terminado,
										  boolean visible,
										  boolean nuevo,
                      					  String version,
                      					  String key) {
		
        FeicBean feicBean = new FeicBean(); 
        feicBean.setPersonaObligada(personaObligada);
        feicBean.setTipo(tipoPersona);
        feicBean.setIdentificador(identificador);
        feicBean.setFecha(fecha);
        feicBean.setName(nameFile);
        feicBean.setConfirmado(confirmado);
        feicBean.setFinalizado(finalizado);
        feicBean.setTerminado(terminado);
        feicBean.setVersion(version);
        feicBean.setKey(key);
        feicBean.setValidador(validador);
        feicBean.setContent(feicContenido);
        feicBean.setVisible(visible);
        feicBean.setNuevo(nuevo);

        return feicBean;

	    }

	/**
	 * The copy constructor carries the source id only when nuevo is false. It does not copy
	 * personaObligada, so that value is set here explicitly.
	 */
	public static FeicBean getCreateFeicBean(Integer personaObligada,  
			  FeicBean item,
			  String identificador,
			  boolean confirmado,
			  boolean finalizado,
			  boolean visible,
			  boolean nuevo) {

		FeicBean feicNuevo = new FeicBean(item, nuevo);
		feicNuevo.setConfirmado(confirmado);
		feicNuevo.setFinalizado(finalizado);
		feicNuevo.setVisible(visible);
		feicNuevo.setIdentificador(identificador);
		feicNuevo.setPersonaObligada(personaObligada);
		return feicNuevo;
    }	

	/**
	 * Yields a bean flagged as new whose other fields are all null.
	 */
	public static FeicBean getCreateFeicBean() {
		return new FeicBean(true);
	}	
	
	/**
	 * Null content gives a null validador rather than calling MD5Utils.
	 */
	public static String getValidador(String feicContenido) {
		if(feicContenido != null) {
			return MD5Utils.generate(feicContenido);
		} else {
			return null;
		}
	}

	public static String getVersion() {
		return ProduccionUtils.getVersion();
	}

	public static String getKey() {
		return ProduccionUtils.getKey();
	}

	/**
	 * A UUID string has 36 characters; removing its 4 hyphens leaves 32 hex characters.
	 */
	public static String getIdentificador() {
	    return UUID.randomUUID().toString().replace("-","");

	}	
	
	

}
