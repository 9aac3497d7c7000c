/*
 * Seeds the section colors of every stored persona obligada while Spring builds the bean. It takes
 * the sixteen section codes S001 to S016, each with a default color, and writes one color row per
 * persona and section. A missing row is created with that color. An existing row gets its default
 * color refreshed and keeps the user's color unless that color is empty. Injecting
 * IniciarPersonaObligadaConfig makes Spring create that bean first.
 */
package gt.gob.sib2.feic.init;

import gt.gob.sib2.feic.entity.ColoresScaiappBean;
import gt.gob.sib2.feic.entity.PersonaObligadaBean;
import gt.gob.sib2.feic.services.ColoresScaiappDao;
import gt.gob.sib2.feic.services.PersonaObligadaDao;
import gt.gob.sib2.scainetapiutil.data.Pair;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Inicializa los colores por defecto.
 */
@Component
public class IniciarColoresSeccionesConfig {
	/**
	 * LinkedHashMap keeps insertion order, so sections are visited S001 first through S016 last.
	 * Each key pairs a section code with its default color, and the value is a style name.
	 */
	private Map<Pair<String, String>, String> secciones = new LinkedHashMap<>();

	@Autowired
	public IniciarColoresSeccionesConfig(IniciarPersonaObligadaConfig iniciarPersonaObligadaConfig, PersonaObligadaDao personaObligadaDao, ColoresScaiappDao coloresScaiappDao) {
		secciones.put(new Pair<>("S001", "#142D52"), "fondo_seccion");
		secciones.put(new Pair<>("S002", "#FFFFFF"), "fondo_seccion");
		secciones.put(new Pair<>("S003", "#0097CD"), "fondo_subseccion");
		secciones.put(new Pair<>("S004", "#FFFFFF"), "fondo_subseccion");
		secciones.put(new Pair<>("S005", "#009ACE"), "fondo_interno");
		secciones.put(new Pair<>("S006", "#000000"), "fondo_interno");
		secciones.put(new Pair<>("S007", "#87CEFA"), "fondo_subinterno");
		secciones.put(new Pair<>("S008", "#000000"), "fondo_subinterno");
		secciones.put(new Pair<>("S009", "#FFC72C"), "fondo_item");
		secciones.put(new Pair<>("S010", "#000000"), "fondo_item");
		secciones.put(new Pair<>("S011", "#FFFCD5"), "fondo_subitem");
		secciones.put(new Pair<>("S012", "#000000"), "fondo_subitem");
		secciones.put(new Pair<>("S013", "#97999B"), "fondo_gray");
		secciones.put(new Pair<>("S014", "#000000"), "fondo_gray");
		secciones.put(new Pair<>("S015", "#9E8145"), "fondo_gold");
		secciones.put(new Pair<>("S016", "#000000"), "fondo_gold");
		// The map must be filled before init runs, since init reads it.
		init(personaObligadaDao, coloresScaiappDao);
	}

	public void init(PersonaObligadaDao personaObligadaDao, ColoresScaiappDao coloresScaiappDao) {
		List<PersonaObligadaBean> personasObligadas = personaObligadaDao.findAll();
		personasObligadas.forEach(personaObligadaBean -> inicializarColoresPersonaObligada(personaObligadaBean.getId(), coloresScaiappDao));
	}

	/**
	 * Can be called for a single persona, for example after a new persona is added; it runs one
	 * lookup and one save per section.
	 */
	public void inicializarColoresPersonaObligada(Integer personaObligada, ColoresScaiappDao coloresScaiappDao) {
		this.secciones.forEach((personalizacion, style) -> {
			String seccion = personalizacion.getKey();
			String color = personalizacion.getValue();
			String estilo = style;
			ColoresScaiappBean coloresScaiappBean = coloresScaiappDao.findByPersonaObligadaAndSeccion(personaObligada, seccion);
			if (coloresScaiappBean == null) {
				coloresScaiappBean = new ColoresScaiappBean();
				coloresScaiappBean.setColor(color);
				coloresScaiappBean.setColorDefault(color);
				coloresScaiappBean.setPersonaObligada(personaObligada);
				coloresScaiappBean.setSeccion(seccion);
				coloresScaiappDao.save(coloresScaiappBean);
			} else {
				// The default always follows the code; for example, a saved S001 color "#FF0000"
				// stays while colorDefault becomes "#142D52".
				coloresScaiappBean.setColorDefault(color);
				if (coloresScaiappBean.getColor() == null || coloresScaiappBean.getColor().isEmpty()) {
					coloresScaiappBean.setColor(color);
				}
				coloresScaiappDao.save(coloresScaiappBean);
			}
		});
	}

}
