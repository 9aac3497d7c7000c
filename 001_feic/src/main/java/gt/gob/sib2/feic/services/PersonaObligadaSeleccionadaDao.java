/*
 * Spring Data repository for the selection rows that store which persona obligada ID is currently
 * chosen.
 */
package gt.gob.sib2.feic.services;

import gt.gob.sib2.feic.entity.PersonaObligadaSeleccionadaBean;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Service;

@Service
public interface PersonaObligadaSeleccionadaDao extends JpaRepository<PersonaObligadaSeleccionadaBean, Integer> {
}
