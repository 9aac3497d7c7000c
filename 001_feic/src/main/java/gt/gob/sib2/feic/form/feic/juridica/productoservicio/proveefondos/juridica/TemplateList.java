/*
 * Keeps the collapsible list of legal-entity fund-provider entries and passes each entry the
 * entidadRequerid flag. add numbers and appends one TemplateFields, getJSON collects their objects
 * in list order, and onEdit rebuilds entries from an array. setRequeridDatosRegistro pushes the
 * current flag into every existing entry and has each recompute its required fields.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.proveefondos.juridica;

import gt.gob.sib2.feic.form.feic.flujo.IEntidadFormacion;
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

public class TemplateList extends AccordionPanelLayout implements OnEdit<JSONArrayBean>, IEntidadFormacion {

	private FormConfig formConfig;
	/**
	 * Set through setEntidadEnformacion and copied into each entry when it is added or when
	 * setRequeridDatosRegistro runs.
	 */
	private Boolean entidadRequerid;

	public TemplateList(PathBean pathBeanParent) {
		super("Persona Jurídica");
		this.formConfig = new FormConfig();
		PathBean pathBean = new PathBean();
		pathBean.setNode(this);
		pathBean.setParent(pathBeanParent);
		this.formConfig.setPathForm(pathBean);
		super.setFormConfig(this.formConfig);
	}

	//////// AGREGAL ELEMENTOS DEL LISTADO
	public TemplateFields add() {
		// Read before addLineRemove, so the new entry's number is the prior count offset by
		// Commons.InformacionInicial.CANTIDAD.
		Integer conteo = super.getCount();
		String id = super.addLineRemove("la persona jurídica que provee los fondos");
		TemplateFields templateFields = new TemplateFields(conteo + Commons.InformacionInicial.CANTIDAD, formConfig.getPathForm());
		// New entries get the flag at creation; entries already in the list are updated only by
		// setRequeridDatosRegistro.
		templateFields.setEntidadEnformacion(entidadRequerid);
		super.addElement(id, templateFields);
		return templateFields;
	}

	public List<JSONObjectBean> getJSON() {
		List<JSONObjectBean> elements = new ArrayList<JSONObjectBean>();
		for (Node node : super.getElements()) {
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
		for (JSONObjectBean object : list) {
			TemplateFields fields = add();
			fields.onEdit(object);
		}
	}

	/////////////////////
	// ENTIDAD CON LOS DATOS DE FORMACION REQUERIDOS
	//////////////////////
	@Override
	public void setEntidadEnformacion(Boolean requerid) {
		// Stores the flag only; existing entries keep their old value until
		// setRequeridDatosRegistro is called.
		this.entidadRequerid = requerid;
	}

	public void setRequeridDatosRegistro() {
		for (Node node : super.getElements()) {

			// SI ES INSTANCIA
			if (node instanceof TemplateFields) {
				TemplateFields field = (TemplateFields) node;
				field.setEntidadEnformacion(entidadRequerid);
				field.setRequeridDatosRegistro();
			}

		}
	}

}
