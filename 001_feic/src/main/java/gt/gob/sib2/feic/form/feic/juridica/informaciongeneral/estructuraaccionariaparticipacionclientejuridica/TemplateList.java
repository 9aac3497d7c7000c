/*
 * Holds an accordion of juridical shareholder forms under this list's own path, which the
 * constructor adds to the parent path's children. add numbers and appends a TemplateFields.
 * getJSON gathers one object per form. onEdit builds a new form for each object in an array and
 * fills it.
 */
package gt.gob.sib2.feic.form.feic.juridica.informaciongeneral.estructuraaccionariaparticipacionclientejuridica;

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

	public TemplateList(PathBean pathParent) {
		super("Persona jurídica");
		this.formConfig = new FormConfig();

		// PathMaster
		PathBean pathBean = new PathBean();
		pathBean.setNode(this);
		pathBean.setParent(pathParent);

		pathParent.addChildren(pathBean);

		this.formConfig.setPathForm(pathBean);

		super.setFormConfig(this.formConfig);
	}

	public TemplateFields add() {
		// The count before the new line gives the number, so an empty list numbers its first entry
		// 0 plus Commons.InformacionInicial.CANTIDAD.
		Integer conteo = super.getCount();
		String id = super.addLineRemove("la persona jurídica accionaria");
		TemplateFields template = new TemplateFields(conteo + Commons.InformacionInicial.CANTIDAD,
				this.formConfig.getPathForm());
		super.addElement(id, template);
		return template;
	}

	public List<JSONObjectBean> getJSON() {
		List<JSONObjectBean> elements = new ArrayList<>();
		for (Node node : super.getElements()) {
			// Only TemplateFields elements are read, and each result is added as it comes back,
			// including null.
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
		List<JSONObjectBean> estructuras = data.getListJSONObject();
		// Loading appends to whatever entries already exist, because this method does not clear
		// the list.
		for (JSONObjectBean estructura : estructuras) {
			TemplateFields form = this.add();
			form.onEdit(estructura);
		}
	}

}
