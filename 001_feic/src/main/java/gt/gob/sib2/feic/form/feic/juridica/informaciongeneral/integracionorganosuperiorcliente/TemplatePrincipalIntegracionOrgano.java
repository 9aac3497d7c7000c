/*
 * The container for the superior-body membership section. It builds its layout from the factory
 * template, places a TemplateList in the LISTADO slot, and connects the BOTONES button to add an
 * empty member. clear, isEmpty, getJSON and onEdit each look up that same list by the LISTADO id
 * and delegate to it, so they work only after init() has created the panel.
 */
package gt.gob.sib2.feic.form.feic.juridica.informaciongeneral.integracionorganosuperiorcliente;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.informaciongeneral.IntegracionOrganoSuperiorFactory;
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

public class TemplatePrincipalIntegracionOrgano extends FormPanelLayout implements OnEdit<JSONArrayBean> {
	private FormConfig formConfig = new FormConfig();

	public TemplatePrincipalIntegracionOrgano(PathBean pathParent) {
		PathBean pathBean = new PathBean();
		// The path is marked as a template and labelled "Int. Órg. Superior", with this panel as
		// its node.
		pathBean.setTemplate(true);
		pathBean.setPath("Int. Órg. Superior");
		pathBean.setNode(this);
		pathBean.setParent(pathParent);
		formConfig.setPathForm(pathBean);
		super.setFormConfig(formConfig);
		super.init();
	}

	@Override
	protected Node getPanel(Integer correlativo) {
		Node formPanelLayout = null;
		// Only the LISTADO slot gets a panel. Every other correlativo returns null.
		if (correlativo.equals(Commons.Ids.Feic.Juridico.OrganoSuperior.Template.LISTADO))
			formPanelLayout = new TemplateList(formConfig.getPathForm());
		return formPanelLayout;
	}

	@Override
	protected void personalizacionButton(Integer id, OnAddAction node) {
		// The click handler looks up the list at click time and adds one blank member panel to it.
		if (id.equals(Commons.Ids.Feic.Juridico.OrganoSuperior.Template.BOTONES))
			node.addListener(() -> {
				// findPanelOneToMany retrieves the TemplateList that getPanel created for LISTADO.
				TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.OrganoSuperior.Template.LISTADO);
				list.add();
			});
	}

	@Override
	protected Formulario getFormulario() {
		return IntegracionOrganoSuperiorFactory.getTemplate();
	}
	
	public void clear() {
		TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.OrganoSuperior.Template.LISTADO);
		list.clear();
	}
	
	public boolean isEmpty() {
		TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.OrganoSuperior.Template.LISTADO);
		return list.isEmpty();
	}
	
	public JSONArrayBean getJSON() {
		JSONArrayBean array = new JSONArrayBean();
		TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.OrganoSuperior.Template.LISTADO);
		// Records are copied in list order into a new array, so an empty list yields an empty
		// array.
		for (JSONObjectBean object : list.getJSON()) {
			array.addJSONObject(object);
		}
		return array;

	}


	@Override
	public void onEdit(JSONArrayBean data) {
		TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.OrganoSuperior.Template.LISTADO);
		// Loading appends to the list without clearing it first, so the caller has to call clear()
		// beforehand to avoid duplicate members.
		list.onEdit(data);
	}
}
