/*
 * Top-level section for other income sources, laid out from
 * FuentesIngresoOtrasFuentesFactory.getTemplate(). Unlike the own-business section, it holds one
 * fixed checkbox panel in the LISTADO slot rather than a growable list. getJSON and onEdit find
 * that panel with findPanelTemplate and delegate to it.
 */
package gt.gob.sib2.feic.form.feic.individual.titulares.informacioneconomica.fuentesingresos.otrafuente;

import gt.gob.sib2.feic.factory.formularios.feicindividual.titulares.FuentesIngresoOtrasFuentesFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.layout.VBox;

public class TemplatePrincipalOtraFuente extends FormPanelLayout implements OnEdit<JSONArrayBean> {

	private FormConfig formConfig = new FormConfig();

	/**
	 * The path, named "Otras fuentes de ingresos" and marked as a template, is the parent given to
	 * the checkbox panel in getPanel.
	 */
	public TemplatePrincipalOtraFuente(PathBean pathBeanParent) {

		PathBean pathBean = new PathBean();
		pathBean.setTemplate(Boolean.TRUE);
		pathBean.setPath("Otras fuentes de ingresos");
		pathBean.setNode(this);
		pathBean.setParent(pathBeanParent);

		formConfig.setPathForm(pathBean);
		super.setFormConfig(formConfig);
		super.init();
	}

	@Override
	protected Node getPanel(Integer correlativo) {

		Node formPanelLayout = null;
		// Any slot other than LISTADO gets null.
		if (correlativo.equals(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Template.LISTADO)) {

			formPanelLayout = new TemplateFields(this.formConfig.getPathForm());
			VBox.setMargin(formPanelLayout, new Insets(0, 0, 0, 0));

		}

		return formPanelLayout;
	}


	@Override
	protected Formulario getFormulario() {
		return FuentesIngresoOtrasFuentesFactory.getTemplate();
	}

	/**
	 * Copies the panel's five objects into an array and returns null only when the array ends up
	 * empty.
	 */
	public JSONArrayBean getJSON() {

		JSONArrayBean array = new JSONArrayBean();
		TemplateFields list = super.findPanelTemplate(TemplateFields.class, Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Template.LISTADO);

		for (JSONObjectBean object : list.getJSON()) {
			array.addJSONObject(object);
		}

		return !array.isEmpty() ? array : null;
	}

	/**
	 * Prefilling passes the whole stored array to the panel, which matches boxes by their letter
	 * codes.
	 */
	@Override
	public void onEdit(JSONArrayBean data) {
		TemplateFields list = super.findPanelTemplate(TemplateFields.class, Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Template.LISTADO);
		list.onEdit(data);
	}

}
