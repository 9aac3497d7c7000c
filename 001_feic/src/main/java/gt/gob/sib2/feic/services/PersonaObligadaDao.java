/*
 * Spring Data repository for persona obligada records keyed by Integer.
 */
package gt.gob.sib2.feic.services;

import gt.gob.sib2.feic.entity.PersonaObligadaBean;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Service;

@Service
public interface PersonaObligadaDao extends JpaRepository<PersonaObligadaBean, Integer> {

	/**
	 * Returns the highest stored ID plus one; on an empty table max is null, so the result is
	 * null.
	 */
	@Query("SELECT max(id) + 1 FROM PersonaObligadaBean")
	Integer next();

	boolean existsByActivo(Boolean activo);
}
