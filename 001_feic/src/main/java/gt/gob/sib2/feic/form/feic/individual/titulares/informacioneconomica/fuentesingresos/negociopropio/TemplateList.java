/*
 * A titled, growable list of own-business entries. Each add() creates a TemplateFields panel whose
 * path parent is this list's own PathBean. getJSON gathers the entries' objects in display order,
 * and onEdit adds and prefills one entry per element of a stored array.
 */
package gt.gob.sib2.feic.form.feic.individual.titulares.informacioneconomica.fuentesingresos.negociopropio;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormListPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;

public class TemplateList extends FormListPanelLayout implements OnEdit<JSONArrayBean> {

	private FormConfig formConfig = new FormConfig();

	public TemplateList(PathBean pathParent) {
		super("Negocio propio");

		PathBean pathBean = new PathBean();
		pathBean.setNode(this);
		pathBean.setParent(pathParent);

		formConfig.setPathForm(pathBean);
		super.setFormConfig(formConfig);

	}

	/**
	 * The new entry gets the current count offset by Commons.InformacionInicial.CANTIDAD; with two
	 * entries it receives 2 plus that constant. It is passed to addRemove with its display label
	 * and a callback that does nothing.
	 */
	public TemplateFields add() {

		Integer count = super.size();
		TemplateFields fields = new TemplateFields(count + Commons.InformacionInicial.CANTIDAD, this.formConfig.getPathForm());
		super.addRemove(fields, true, "el negocio propio", () -> {
		});
		return fields;
	}

	public List<JSONObjectBean> getJSON() {

		List<JSONObjectBean> elements = new ArrayList<>();

		// Child nodes that are not TemplateFields are skipped, as are entries whose getJSON
		// returns null.
		for (Node node : super.getElements()) {

			if (node instanceof TemplateFields) {
				TemplateFields field = (TemplateFields) node;
				JSONObjectBean object = field.getJSON();

				if (object != null) {
					elements.add(object);
				}

			}

		}

		return elements;

	}

	@Override
	public void onEdit(JSONArrayBean data) {
		
		// Entries are appended after any already present, so a second call adds to the list rather
		// than replacing it.
		List<JSONObjectBean> ingresos = data.getListJSONObject();
		for (JSONObjectBean ingreso : ingresos) {
			
			TemplateFields form = add();
			form.onEdit(ingreso);
			
		}
		
	}

}
