/*
 * An accordion list of member panels for the superior body. add() creates one TemplateFields entry
 * with its own label and removable line, getJSON collects every entry's record in element order,
 * and onEdit rebuilds entries from a JSON array by calling add() and then onEdit on each new
 * panel.
 */
package gt.gob.sib2.feic.form.feic.juridica.informaciongeneral.integracionorganosuperiorcliente;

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

public class TemplateList extends AccordionPanelLayout implements OnEdit<JSONArrayBean>{

	private FormConfig formConfig = new FormConfig();
	
	/*
	 * Constructor
	 */
	public TemplateList(PathBean pathParent) {
		//Agregar titulo a la lista de formulario
		super("Miembro");
		//Agregar panel para mostrar en la lista(Accordion)
		PathBean pathBean = new PathBean();
		// The list is its own path node, and each member panel created in add() is parented to
		// this path.
		pathBean.setNode(this);
		pathBean.setParent(pathParent);
		formConfig.setPathForm(pathBean);
		super.setFormConfig(formConfig);
	}

	/*
	 * Permite agrega al Accordion  el strItemDescription y el panel(TemplateFields) 
	 */
	public TemplateFields add() {
		// The count is read before the new line is added, so it reflects the entries that already
		// exist.
		Integer conteo = super.getCount();
		String id = super.addLineRemove("la integración del órgano superior");
		// With two existing entries the new panel's number is 2 plus
		// Commons.InformacionInicial.CANTIDAD.
		TemplateFields templateFields = new TemplateFields(conteo+Commons.InformacionInicial.CANTIDAD,formConfig.getPathForm());
		super.addElement(id, templateFields);
		return templateFields;
	}

	/*
	 * Obtiene los elementos de la lista y los agrega en una lista
	 */
	public List<JSONObjectBean> getJSON() {
		List<JSONObjectBean> elements = new ArrayList<>();
		for (Node node : super.getElements()) {
			// Only TemplateFields nodes contribute, and any other element node is skipped.
			if(node instanceof TemplateFields) {
				TemplateFields field = (TemplateFields) node;
				JSONObjectBean object = field.getJSON();
				elements.add(object);
			}
		}
		return elements;
	}

	@Override
	public void onEdit(JSONArrayBean data) {
		// Each record appends a new panel. Entries already in the list are not cleared here.
		List<JSONObjectBean> integraciones = data.getListJSONObject();
		for (JSONObjectBean integracion : integraciones) {
			TemplateFields form = this.add();
			form.onEdit(integracion);
		}
	}
	
}
