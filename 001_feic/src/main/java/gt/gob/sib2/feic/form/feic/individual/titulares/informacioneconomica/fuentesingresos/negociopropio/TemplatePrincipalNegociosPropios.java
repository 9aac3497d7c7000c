/*
 * Top-level section for own-business income sources, laid out from
 * FuentesIngresoNegocioPropioFactory.getTemplate(). The base class asks getPanel for each slot and
 * personalizacionButton for each button. This class answers with a TemplateList for the LISTADO
 * slot and an add listener for the BOTONES button. isEmpty, getJSON and onEdit all look that list
 * up by the LISTADO id and delegate to it, so they rely on init having created it.
 */
package gt.gob.sib2.feic.form.feic.individual.titulares.informacioneconomica.fuentesingresos.negociopropio;

import gt.gob.sib2.feic.factory.formularios.feicindividual.titulares.FuentesIngresoNegocioPropioFactory;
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

public class TemplatePrincipalNegociosPropios extends FormPanelLayout implements OnEdit<JSONArrayBean> {

	private FormConfig formConfig = new FormConfig();

	/**
	 * The path is marked as a template, named "Negocios Propios", and becomes the parent of the
	 * list built in getPanel.
	 */
	public TemplatePrincipalNegociosPropios(PathBean pathBeanParent) {

		PathBean pathBean = new PathBean();
		pathBean.setTemplate(Boolean.TRUE);
		pathBean.setPath("Negocios Propios");
		pathBean.setNode(this);
		pathBean.setParent(pathBeanParent);

		formConfig.setPathForm(pathBean);
		super.setFormConfig(formConfig);
		super.init();

	}

	/**
	 * Any slot other than LISTADO gets null.
	 */
	@Override
	protected Node getPanel(Integer correlativo) {

		Node formPanelLayout = null;
		if (correlativo.equals(Commons.Ids.Feic.Individual.FuentesIngresos.NegocioPropio.Template.LISTADO)) {

			formPanelLayout = new TemplateList(this.formConfig.getPathForm());
			VBox.setMargin(formPanelLayout, new Insets(0, 0, 0, 0));

		}

		return formPanelLayout;
	}

	/**
	 * Each press of the BOTONES button appends one blank entry to the list.
	 */
	@Override
	protected void personalizacionButton(Integer id, OnAddAction node) {

		if (id.equals(Commons.Ids.Feic.Individual.FuentesIngresos.NegocioPropio.Template.BOTONES)) {

			node.addListener(() -> {

				TemplateList list = findPanelOneToMany(TemplateList.class,
						Commons.Ids.Feic.Individual.FuentesIngresos.NegocioPropio.Template.LISTADO);
				list.add();

			});

		}

	}

	@Override
	protected Formulario getFormulario() {
		return FuentesIngresoNegocioPropioFactory.getTemplate();
	}

	public boolean isEmpty() {

		TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.FuentesIngresos.NegocioPropio.Template.LISTADO);
		return list.isEmpty();

	}

	/**
	 * Returns null instead of an empty array when no entry produced an object.
	 */
	public JSONArrayBean getJSON() {

		JSONArrayBean array = new JSONArrayBean();
		TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.FuentesIngresos.NegocioPropio.Template.LISTADO);

		for (JSONObjectBean object : list.getJSON()) {
			array.addJSONObject(object);
		}

		return !array.isEmpty() ? array : null;
	}

	/**
	 * Entries from data are added to whatever the list already holds.
	 */
	@Override
	public void onEdit(JSONArrayBean data) {
		TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.FuentesIngresos.NegocioPropio.Template.LISTADO);
		list.onEdit(data);
	}

}
