/*
 * Keeps a collapsible list of individual-person entries, each a TemplateFields panel, under the
 * path of the parent form. add builds one entry, and getJSON collects each entry's object in list
 * order. onEdit rebuilds entries from saved data by calling add and then filling each new entry.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.proveefondos.individual;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.AccordionPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;

public class TemplateList extends AccordionPanelLayout implements OnEdit<JSONArrayBean> {

	private FormConfig formConfig;

	public TemplateList(PathBean pathBeanParent) {
		super("Persona Invididual");
		this.formConfig = new FormConfig();
		PathBean pathBean = new PathBean();
		pathBean.setNode(this);
		pathBean.setParent(pathBeanParent);
		this.formConfig.setPathForm(pathBean);
		super.setFormConfig(this.formConfig);
	}

	//////// AGREGAL ELEMENTOS DEL LISTADO
	public TemplateFields add() {
		// The count is read before addLineRemove adds the new line, so the entry number is the
		// prior count offset by Commons.InformacionInicial.CANTIDAD.
		Integer conteo = super.getCount();
		String id = super.addLineRemove("la persona individual que provee los fondos");
		TemplateFields templateFields = new TemplateFields(conteo + Commons.InformacionInicial.CANTIDAD, formConfig.getPathForm());
		super.addElement(id, templateFields);
		return templateFields;
	}

	public List<JSONObjectBean> getJSON() {
		List<JSONObjectBean> elements = new ArrayList<JSONObjectBean>();
		for (Node node : super.getElements()) {
			// Only TemplateFields children are serialized; any other node in the list is skipped.
			if (node instanceof TemplateFields) {
				TemplateFields field = (TemplateFields) node;
				JSONObjectBean object = field.getJSON();
				elements.add(object);
			}
		}
		return elements;
	}

	@Override
	public void onEdit(JSONArrayBean data) {
		List<JSONObjectBean> list = data.getListJSONObject();
		// Entries are appended to whatever the list already holds; nothing is cleared first.
		for (JSONObjectBean object : list) {
			TemplateFields fields = add();
			fields.onEdit(object);
		}
	}

}
