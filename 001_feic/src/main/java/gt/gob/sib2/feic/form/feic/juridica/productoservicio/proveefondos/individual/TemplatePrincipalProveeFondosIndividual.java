/*
 * Hosts the individual fund-provider section: a form built from
 * PersonaIndividualProveeFondosFactory whose panel for PANEL_LISTADO is a TemplateList, plus a
 * BOTON_ADD button that appends an entry to it. Each public helper (visibility, clear, isEmpty,
 * getJSON, onEdit) looks the list up by that panel id through findPanelOneToMany and delegates to
 * it. All of them therefore rely on getPanel having created the list.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.proveefondos.individual;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio.PersonaIndividualProveeFondosFactory;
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

public class TemplatePrincipalProveeFondosIndividual extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig;

    public TemplatePrincipalProveeFondosIndividual(PathBean pathBeanParent) {
	this.formConfig = new FormConfig();
	this.formConfig.setShowLabelField(false);
	PathBean pathBean = new PathBean();
	// The path is marked as a template and named, and it becomes the parent path of the list and
	// its entries. It is stored in formConfig before super.init(), and getPanel later hands
	// formConfig.getPathForm() to the new list as its parent.
	pathBean.setTemplate(true);
	pathBean.setPath("Provee Fondos Individual");
	pathBean.setNode(this);
	pathBean.setParent(pathBeanParent);
	this.formConfig.setPathForm(pathBean);
	super.setFormConfig(this.formConfig);
	super.init();
    }

    ///////// PERSONALIZACION DE LOS BUTTONS
    protected void personalizacionButton(Integer id, OnAddAction node) {

	// ID
	if (id.equals(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Template.BOTON_ADD)) {
	    // The list is looked up on each click rather than held in a field, and each click adds one
	    // empty entry.
	    node.addListener(() -> {
		TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Template.PANEL_LISTADO);
		list.add();
	    });
	}

    }

    /////////// CREAR LOS PANELES DINAMICOS
    @Override
    protected Node getPanel(Integer correlativo) {

	// Only the PANEL_LISTADO id yields a panel; any other id returns null.
	Node formPanelLayout = null;

	// ID
	if (correlativo.equals(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Template.PANEL_LISTADO)) {
	    formPanelLayout = new TemplateList(formConfig.getPathForm());
	    // Sets a 20-pixel margin on every side of the list inside its VBox parent.
	    VBox.setMargin(formPanelLayout, new Insets(20f));
	}

	return formPanelLayout;
    }

    ///////// SE DEFINE EL FORMULARIO QUE SE VA A UTILIZAR
    protected Formulario getFormulario() {
	return PersonaIndividualProveeFondosFactory.getTemplate();
    }

    ///////// SE DEFINE SI SE VAN MOSTRAR LOS BOTONES DE LOS DINAMICOS LISTADOS
    public void setVisibleButton(boolean visible) {
	TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Template.PANEL_LISTADO);
	list.setVisiblePanel(visible);
    }

    //////// METODOS DE APOYO
    public void clear() {
	TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Template.PANEL_LISTADO);
	list.clear();
    }

    public boolean isEmpty() {
	TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Template.PANEL_LISTADO);
	return list.isEmpty();
    }

    public JSONArrayBean getJSON() {
	JSONArrayBean array = new JSONArrayBean();
	TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Template.PANEL_LISTADO);
	// Entries are copied in list order into a new array; an empty list gives an empty array.
	for (JSONObjectBean object : list.getJSON()) {
	    array.addJSONObject(object);
	}
	return array;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
	TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Template.PANEL_LISTADO);
	// Adds one entry per object in data to the existing list, without clearing it first.
	list.onEdit(data);
    }

}
