/*
 * Spring Data repository for FEIC records keyed by Integer, with derived queries filtering by
 * persona obligada and visibility, and optionally identifier.
 */
package gt.gob.sib2.feic.services;

import gt.gob.sib2.scainetapicommons.feic.entity.FeicBean;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Service;

@Service
public interface FeicDao extends JpaRepository<FeicBean, Integer> {

	List<FeicBean> findAllByPersonaObligadaAndVisible(Integer personaObligada, Boolean visible);

	/**
	 * Returns null when no row matches; Spring Data throws if more than one matches.
	 */
	FeicBean findByPersonaObligadaAndIdentificadorAndVisible(Integer personaObligada, String identificador, Boolean visible);
	
	boolean existsByPersonaObligadaAndIdentificadorAndVisible(Integer personaObligada, String identificador, Boolean visible);

}
