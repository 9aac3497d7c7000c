/*
 * Shows the list of legal entities that provide funds as a template form panel whose rows live in
 * one TemplateList child panel. The constructor registers the form in a path hierarchy under the
 * given parent, and the superclass then builds panels through getPanel and buttons through
 * personalizacionButton. Every public operation (clear, isEmpty, getJSON, onEdit, visibility,
 * required data) looks up that child panel and delegates to it. The entidadRequerid flag is held
 * here and copied into the list just before each add, edit or registration call, so the list
 * always sees its latest value.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.proveefondos.juridica;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio.PersonaJuridicaProveeFondosFactory;
import gt.gob.sib2.feic.form.feic.flujo.IEntidadFormacion;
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

public class TemplatePrincipalProveeFondosJuridica extends FormPanelLayout implements OnEdit<JSONArrayBean>, IEntidadFormacion {

	/**
	 * Filled in the constructor and shared with the superclass; its path bean also becomes the
	 * parent path of the TemplateList created in getPanel.
	 */
	private FormConfig formConfig = new FormConfig();
	/**
	 * Null until setEntidadEnformacion is called, and passed on to the list as is.
	 */
	private Boolean entidadRequerid;

	public TemplatePrincipalProveeFondosJuridica(PathBean pathBeanParent) {
		formConfig.setShowLabelField(false);
		PathBean pathBean = new PathBean();
		pathBean.setTemplate(true);
		pathBean.setPath("Provee Fondos Jurídica");
		pathBean.setNode(this);
		pathBean.setParent(pathBeanParent);
		formConfig.setPathForm(pathBean);
		// The config gets its path before it is handed to the superclass, and init runs only after
		// that.
		super.setFormConfig(formConfig);
		super.init();
	}

	/**
	 * Only the BOTON_ADD id gets a listener; any other button id is left untouched.
	 */
	protected void personalizacionButton(Integer id, OnAddAction node) {
		if (id.equals(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Template.BOTON_ADD)) {
			node.addListener(() -> {
				TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Template.PANEL_LISTADO);
				// The flag is read when the button is pressed, not when the listener is
				// registered, so later setEntidadEnformacion calls affect new rows.
				list.setEntidadEnformacion(this.entidadRequerid);
				list.add();
			});
		}
	}

	@Override
	protected Node getPanel(Integer correlativo) {
		Node formPanelLayout = null;
		// Any other id yields null.
		if (correlativo.equals(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Template.PANEL_LISTADO)) {
			formPanelLayout = new TemplateList(formConfig.getPathForm());
			VBox.setMargin(formPanelLayout, new Insets(20));
		}
		return formPanelLayout;
	}

	protected Formulario getFormulario() {
		return PersonaJuridicaProveeFondosFactory.getTemplate();
	}

	public void setVisibleButton(boolean visible) {
		TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Template.PANEL_LISTADO);
		list.setVisiblePanel(visible);
	}

	public void clear() {
		TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Template.PANEL_LISTADO);
		list.clear();
	}

	public boolean isEmpty() {
		TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Template.PANEL_LISTADO);
		return list.isEmpty();
	}

	public JSONArrayBean getJSON() {
		JSONArrayBean array = new JSONArrayBean();
		TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Template.PANEL_LISTADO);
		for (JSONObjectBean object : list.getJSON()) {
			array.addJSONObject(object);
		}
		// An empty list gives null, never an empty array.
		return !array.isEmpty() ? array : null;
	}

	@Override
	public void onEdit(JSONArrayBean data) {
		TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Template.PANEL_LISTADO);
		// The flag is pushed before loading the data, so rows built from it use the current value.
		list.setEntidadEnformacion(this.entidadRequerid);
		list.onEdit(data);
	}

	@Override
	public void setEntidadEnformacion(Boolean requerid) {
		this.entidadRequerid = requerid;
	}

	public void setRequeridDatosRegistro() {
		TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Template.PANEL_LISTADO);
		list.setEntidadEnformacion(this.entidadRequerid);
		list.setRequeridDatosRegistro();
	}

}
