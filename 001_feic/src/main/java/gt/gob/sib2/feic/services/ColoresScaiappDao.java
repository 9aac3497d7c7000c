/*
 * Spring Data repository for ColoresScaiappBean rows; the derived query returns the single row
 * matching a persona obligada ID and section.
 */
package gt.gob.sib2.feic.services;

import gt.gob.sib2.feic.entity.ColoresScaiappBean;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Service;

@Service
public interface ColoresScaiappDao extends JpaRepository<ColoresScaiappBean, Integer> {

	ColoresScaiappBean findByPersonaObligadaAndSeccion(Integer personaObligada, String seccion);
	

}
