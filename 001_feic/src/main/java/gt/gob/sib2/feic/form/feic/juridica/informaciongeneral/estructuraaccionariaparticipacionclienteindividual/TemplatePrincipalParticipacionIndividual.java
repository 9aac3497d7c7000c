/*
 * Hosts the individual shareholder section, a form whose template holds a list panel and an add
 * button. getPanel builds the TemplateList for the LISTADO id. clear, isEmpty, getJSON and onEdit
 * each look that panel up again through findPanelOneToMany and delegate to it. The button with the
 * BOTONES id adds one empty entry per click.
 */
package gt.gob.sib2.feic.form.feic.juridica.informaciongeneral.estructuraaccionariaparticipacionclienteindividual;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.informaciongeneral.AccionistasIndividualesFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;

import javafx.scene.Node;

/**
 * Esta clase maneja el listado de accionistas individuales
 */
public class TemplatePrincipalParticipacionIndividual extends FormPanelLayout implements OnEdit<JSONArrayBean> {

	private FormConfig formConfig;

	public TemplatePrincipalParticipacionIndividual(PathBean pathParent) {
		super();
		this.formConfig = new FormConfig();
		// Field labels are hidden for this form. The path below is marked as a template, and
		// getPanel hands it to the list as the list's parent.
		this.formConfig.setShowLabelField(false);

		// PathMaster
		PathBean pathBean = new PathBean();
		pathBean.setTemplate(true);
		pathBean.setPath("Acciones Individuales");
		pathBean.setNode(this);
		pathBean.setParent(pathParent);

		this.formConfig.setPathForm(pathBean);

		super.setFormConfig(this.formConfig);

		// init runs after setFormConfig, so getPanel and personalizacionButton can use
		// formConfig's path when the base class calls them.
		super.init();
	}

	@Override
	protected Node getPanel(Integer correlativo) {
		Node formPanelLayout = null;
		// Only the LISTADO id gets a panel; any other id returns null.
		if (correlativo.equals(Commons.Ids.Feic.Juridico.Accionista.Individual.Template.LISTADO)) {
			formPanelLayout = new TemplateList(formConfig.getPathForm());
		}
		return formPanelLayout;
	}

	@Override
	protected void personalizacionButton(Integer id, OnAddAction node) {
		if (id.equals(Commons.Ids.Feic.Juridico.Accionista.Individual.Template.BOTONES)) {
			// The list is looked up when the button is clicked, not when the listener is attached,
			// so each click goes through the panel that getPanel built for LISTADO.
			node.addListener(() -> {
				TemplateList list = findPanelOneToMany(TemplateList.class,
						Commons.Ids.Feic.Juridico.Accionista.Individual.Template.LISTADO);
				list.add();
			});
		}
	}

	@Override
	protected Formulario getFormulario() {
		return AccionistasIndividualesFactory.getTemplate();
	}

	/**
	 * Clear
	 */
	public void clear() {
		TemplateList list = findPanelOneToMany(TemplateList.class,
				Commons.Ids.Feic.Juridico.Accionista.Individual.Template.LISTADO);
		list.clear();
	}
	
	
	public boolean isEmpty() {
		TemplateList list = findPanelOneToMany(TemplateList.class,
				Commons.Ids.Feic.Juridico.Accionista.Individual.Template.LISTADO);
		return list.isEmpty();
	}

	/**
	 * Copies every entry object into a new array; an empty list yields an empty array, never null.
	 */
	public JSONArrayBean getJSON() {
		JSONArrayBean array = new JSONArrayBean();
		TemplateList list = findPanelOneToMany(TemplateList.class,
				Commons.Ids.Feic.Juridico.Accionista.Individual.Template.LISTADO);
		for (JSONObjectBean object : list.getJSON()) {
			array.addJSONObject(object);
		}
		return array;
	}

	@Override
	public void onEdit(JSONArrayBean data) {
		TemplateList list = findPanelOneToMany(TemplateList.class,
				Commons.Ids.Feic.Juridico.Accionista.Individual.Template.LISTADO);
		list.onEdit(data);
	}

}
