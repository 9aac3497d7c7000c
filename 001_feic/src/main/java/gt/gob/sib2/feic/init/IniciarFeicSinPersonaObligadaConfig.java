/*
 * When Spring builds the bean, assigns every FEIC with no persona obligada to the persona in the
 * selected record stored under Commons.PersonaObligadaSeleccionada.ID. It loads all FEICs and
 * filters them in memory. Injecting IniciarPersonaObligadaConfig makes Spring create that bean
 * first.
 */
package gt.gob.sib2.feic.init;

import gt.gob.sib2.feic.entity.PersonaObligadaSeleccionadaBean;
import gt.gob.sib2.feic.services.FeicDao;
import gt.gob.sib2.feic.services.PersonaObligadaSeleccionadaDao;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.entity.FeicBean;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IniciarFeicSinPersonaObligadaConfig {

	@Autowired
	public IniciarFeicSinPersonaObligadaConfig(IniciarPersonaObligadaConfig iniciarPersonaObligadaConfig, PersonaObligadaSeleccionadaDao personaObligadaSeleccionadaDao, FeicDao feicDao) {
		List<FeicBean> feics = feicDao.findAll();
		List<FeicBean> feicSinPersonaObligada = feics.stream().filter(feicBean -> feicBean.getPersonaObligada() == null).collect(Collectors.toList());
		PersonaObligadaSeleccionadaBean seleccionadaBean = personaObligadaSeleccionadaDao.getById(Commons.PersonaObligadaSeleccionada.ID);

		feicSinPersonaObligada.forEach(feicBean -> {
			feicBean.setPersonaObligada(seleccionadaBean.getPersonaObligada());
			feicDao.save(feicBean);
		});
	}

}
