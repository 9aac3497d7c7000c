/*
 * Holds a collapsible list of beneficiary entry panels. add appends one removable TemplateFields
 * panel, and getJSON collects the JSON of every such panel in list order. onEdit rebuilds entries
 * from a JSON array by calling add once per object and then loading that object into the new
 * panel.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.beneficiarios.individual;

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
	private FormConfig formConfig = new FormConfig();
	
	public TemplateList(PathBean parent) {
		super("Beneficiario individual");
		
		PathBean pathForm = new PathBean();
		pathForm.setNode(this);
		pathForm.setParent(parent);
		formConfig.setPathForm(pathForm);
		
		super.setFormConfig(formConfig);
	}
	
	public TemplateFields add() {
		Integer conteo = super.getCount();
		String id = super.addLineRemove("el beneficiario individual");
		// The panel number is the count taken before this entry was added plus
		// Commons.InformacionInicial.CANTIDAD, so with two entries already present the new one
		// gets 2 + CANTIDAD. The list's own path becomes the new panel's parent.
		TemplateFields nodo = new TemplateFields((conteo + Commons.InformacionInicial.CANTIDAD), formConfig.getPathForm());
		super.addElement(id, nodo);
		return nodo;
	}
	
	public List<JSONObjectBean> getJSON() {
		List<JSONObjectBean> elements = new ArrayList<>();
		for(Node node : super.getElements()) {
			if(node instanceof TemplateFields) {
				TemplateFields field = (TemplateFields) node;
				JSONObjectBean object = field.getJSON();
				elements.add(object);
			}
		}
		return elements;
	}

	@Override
	public void onEdit(JSONArrayBean arrays) {
		List<JSONObjectBean> list = arrays.getListJSONObject();
		// Entries already in the list are kept, so the loaded objects are appended after them.
		for(JSONObjectBean json : list) {
			TemplateFields panel = this.add();
			panel.onEdit(json);
		}
	}
}
