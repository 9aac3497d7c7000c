/*
 * Builds the individual-beneficiary section from the PersonaIndividualBeneficiarioFactory template
 * and places a TemplateList in the panel slot with id PANEL_LISTADO. getPanel supplies that list
 * when the form asks for the slot, and personalizacionButton wires the BOTON_ADD button to add an
 * entry to it. The remaining public methods look up that same list with findPanelOneToMany and
 * forward to it the emptiness check, visibility, clearing, JSON export and editing. They therefore
 * depend on init having created the panel.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.beneficiarios.individual;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio.PersonaIndividualBeneficiarioFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;

import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.layout.VBox;

public class TemplatePrincipalBeneficiariosIndividual extends FormPanelLayout implements OnEdit<JSONArrayBean> {
	private FormConfig formConfig = new FormConfig();
	
	public TemplatePrincipalBeneficiariosIndividual(PathBean parent) {
		// Field labels are hidden, and the path is flagged as a template named "Beneficiario
		// individual". The config is assigned before super.init is called, since init runs against
		// it.
		formConfig.setShowLabelField(false);
		PathBean pathForm = new PathBean();
		pathForm.setTemplate(true);
		pathForm.setPath("Beneficiario individual");
		pathForm.setNode(this);
		pathForm.setParent(parent);
		formConfig.setPathForm(pathForm);
		super.setFormConfig(formConfig);
		super.init();
	}

	protected void personalizacionButton(Integer id, OnAddAction listenerButton) {
		if(id.equals(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Template.BOTON_ADD)) {
			// The lookup happens inside the click handler, so each click finds the list as it is
			// at that moment and adds exactly one new entry.
			listenerButton.addListener(() -> {
				TemplateList panel = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Template.PANEL_LISTADO);
				panel.add();
			});	
		}
	}

	/**
	 * Returns null for every id other than PANEL_LISTADO. That id gets a new TemplateList with
	 * this form's path as parent and a margin of 20 on all sides.
	 */
	@Override
	protected Node getPanel(Integer id) {
		Node panel = null;
		if(id.equals(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Template.PANEL_LISTADO)) {
			panel = new TemplateList(formConfig.getPathForm());
			VBox.setMargin(panel, new Insets(20));
		}
		return panel;
	}
	
	protected Formulario getFormulario() {
		return PersonaIndividualBeneficiarioFactory.getTemplate();
	}
	
	public boolean isEmpty() {
		TemplateList panel = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Template.PANEL_LISTADO);
		return panel.isEmpty();
	}
	
	public void setVisibleButton(boolean visible) {
		TemplateList panel = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Template.PANEL_LISTADO);
		panel.setVisiblePanel(visible);
	}
	
	public void clear() {
		TemplateList panel = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Template.PANEL_LISTADO);
		panel.clear();
	}
	
	public JSONArrayBean getJSON() {
		JSONArrayBean json = new JSONArrayBean();
		TemplateList panel = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Template.PANEL_LISTADO);
		// The list's objects are copied into a new array in the same order; an empty list yields
		// an empty array.
		for(JSONObjectBean object : panel.getJSON()) {
			json.addJSONObject(object);
		}
		return json;
	}

	@Override
	public void onEdit(JSONArrayBean arrays) {
		TemplateList panel = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Template.PANEL_LISTADO);
		panel.onEdit(arrays);
	}
}
