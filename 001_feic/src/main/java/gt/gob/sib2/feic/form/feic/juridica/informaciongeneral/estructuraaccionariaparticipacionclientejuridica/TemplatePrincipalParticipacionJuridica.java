/*
 * Hosts the juridical shareholder section, a form whose template holds a list panel and an add
 * button. getPanel creates the TemplateList for the LISTADO id, and the other methods find that
 * panel through findPanelOneToMany to add, clear, test, export or load entries. Unlike the
 * individual section, getJSON returns null when there are no entries.
 */
package gt.gob.sib2.feic.form.feic.juridica.informaciongeneral.estructuraaccionariaparticipacionclientejuridica;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.informaciongeneral.AccionistasJuridicosFactory;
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
 * Esta clase maneja el listado de accionistas jurídicos
 */
public class TemplatePrincipalParticipacionJuridica extends FormPanelLayout implements OnEdit<JSONArrayBean> {

	private FormConfig formConfig;

	public TemplatePrincipalParticipacionJuridica(PathBean pathParent) {
		super();
		this.formConfig = new FormConfig();
		// Field labels are hidden. The template path named "Accionistas Jurídicos" becomes the
		// parent path of the list created in getPanel.
		this.formConfig.setShowLabelField(false);

		// PathMaster
		PathBean pathBean = new PathBean();
		pathBean.setTemplate(true);
		pathBean.setPath("Accionistas Jurídicos");
		pathBean.setNode(this);
		pathBean.setParent(pathParent);

		this.formConfig.setPathForm(pathBean);

		super.setFormConfig(this.formConfig);

		super.init();
	}

	@Override
	protected Node getPanel(Integer correlativo) {
		Node formPanelLayout = null;
		// Only LISTADO produces a panel; any other correlativo yields null.
		if (correlativo.equals(Commons.Ids.Feic.Juridico.Accionista.Juridica.Template.LISTADO)) {
			formPanelLayout = new TemplateList(formConfig.getPathForm());
		}
		return formPanelLayout;
	}

	@Override
	protected void personalizacionButton(Integer id, OnAddAction node) {
		if (id.equals(Commons.Ids.Feic.Juridico.Accionista.Juridica.Template.BOTONES)) {
			// Each click on the BOTONES button finds the list again and adds one empty juridical
			// entry.
			node.addListener(() -> {
				TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.Accionista.Juridica.Template.LISTADO);
				list.add();
			});
		}
	}

	@Override
	protected Formulario getFormulario() {
		return AccionistasJuridicosFactory.getTemplate();
	}

	/**
	 * Clear
	 */
	public void clear() {
		TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.Accionista.Juridica.Template.LISTADO);
		list.clear();
	}
	
	public boolean isEmpty() {
		TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.Accionista.Juridica.Template.LISTADO);
		return list.isEmpty();
	}

	public JSONArrayBean getJSON() {
		JSONArrayBean array = new JSONArrayBean();
		TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.Accionista.Juridica.Template.LISTADO);
		for (JSONObjectBean object : list.getJSON()) {
			array.addJSONObject(object);
		}
		// An empty array becomes null, so callers must handle null rather than an empty array when
		// the list has no entries.
		return !array.isEmpty().booleanValue() ? array : null;
	}
	
	@Override
	public void onEdit(JSONArrayBean data) {
		TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.Accionista.Juridica.Template.LISTADO);
		list.onEdit(data);
	}

}
