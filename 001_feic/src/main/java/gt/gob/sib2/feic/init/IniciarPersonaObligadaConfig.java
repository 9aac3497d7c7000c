/*
 * Seeds the persona-obligada tables when Spring builds this component, so that a selection row
 * exists after startup. If no persona obligada is stored, it saves one with the fixed Commons ID
 * and an empty name. It then creates the selection row or repoints the existing one to that
 * record. If records already exist, it only creates a selection row when none is stored, and
 * points it at the first record that findAll returned.
 */
package gt.gob.sib2.feic.init;

import gt.gob.sib2.feic.entity.PersonaObligadaBean;
import gt.gob.sib2.feic.entity.PersonaObligadaSeleccionadaBean;
import gt.gob.sib2.feic.services.PersonaObligadaDao;
import gt.gob.sib2.feic.services.PersonaObligadaSeleccionadaDao;
import gt.gob.sib2.feic.utils.Commons;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IniciarPersonaObligadaConfig  {

	@Autowired
	public IniciarPersonaObligadaConfig(PersonaObligadaDao personaObligadaDao, PersonaObligadaSeleccionadaDao personaObligadaSeleccionadaDao) {

		List<PersonaObligadaBean> personasObligadas = personaObligadaDao.findAll();

		// Empty table: the default record is saved first so its ID can be referenced by the
		// selection row below.
		if(personasObligadas.size() == 0) {
			PersonaObligadaBean personaObligada  = new PersonaObligadaBean();

			personaObligada.setId(Commons.PersonaObligada.ID);
			personaObligada.setNombre("");

			personaObligadaDao.save(personaObligada);
			boolean existeSeleccionada = personaObligadaSeleccionadaDao.existsById(Commons.PersonaObligadaSeleccionada.ID);

			if(!existeSeleccionada) {
				PersonaObligadaSeleccionadaBean seleccionadaBean = new PersonaObligadaSeleccionadaBean();
				seleccionadaBean.setId(Commons.PersonaObligadaSeleccionada.ID);
				seleccionadaBean.setPersonaObligada(personaObligada.getId());
				personaObligadaSeleccionadaDao.save(seleccionadaBean);
			}else{
				// The existing selection row is repointed to the new default record, replacing
				// whatever ID it held.
				PersonaObligadaSeleccionadaBean seleccionadaBean = personaObligadaSeleccionadaDao.getById(Commons.PersonaObligadaSeleccionada.ID);
				seleccionadaBean.setPersonaObligada(personaObligada.getId());
				personaObligadaSeleccionadaDao.save(seleccionadaBean);
			}
		}
		else{
			boolean existeSeleccionada = personaObligadaSeleccionadaDao.existsById(Commons.PersonaObligadaSeleccionada.ID);

			if(!existeSeleccionada){
				PersonaObligadaSeleccionadaBean seleccionadaBean = new PersonaObligadaSeleccionadaBean();
				seleccionadaBean.setId(Commons.PersonaObligadaSeleccionada.ID);
				// The list is non-empty in this branch, so the first element returned by findAll
				// is used.
				PersonaObligadaBean personaObligada = personasObligadas.stream().findFirst().orElse(null);
				if(personaObligada != null){
					seleccionadaBean.setPersonaObligada(personaObligada.getId());
				}
				personaObligadaSeleccionadaDao.save(seleccionadaBean);
			}

		}

	}
}
