/*
 * One entry of the own-business income list. It is a panel with a single description field, laid
 * out from the fields form that FuentesIngresoNegocioPropioFactory supplies. It builds a
 * business-information JSON object from that field and can be prefilled from a stored record.
 */
package gt.gob.sib2.feic.form.feic.individual.titulares.informacioneconomica.fuentesingresos.negociopropio;

import gt.gob.sib2.feic.factory.formularios.feicindividual.titulares.FuentesIngresoNegocioPropioFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {

	private FormConfig formConfig = new FormConfig();

	/**
	 * Labels are turned off and the form path is tied to this node under the parent path before
	 * the config is handed to the base class and init runs.
	 */
	public TemplateFields(Integer correlativo, PathBean pathBeanParent) {

		formConfig.setShowLabelField(Boolean.FALSE);
		formConfig.getPathForm().setNode(this);
		formConfig.getPathForm().setParent(pathBeanParent);

		super.setFormConfig(formConfig);
		super.init();

	}

	@Override
	protected Formulario getFormulario() {
		return FuentesIngresoNegocioPropioFactory.getFields();
	}

	/**
	 * Reads the current description text and wraps it with FeicFactory; TemplateList skips a null
	 * result.
	 */
	public JSONObjectBean getJSON() {

		String descripcion = super.getString(Commons.Ids.Feic.Individual.FuentesIngresos.NegocioPropio.Fields.DESCRIPCION);
		return FeicFactory.getInformacionNegocioPropio(descripcion);

	}

	/**
	 * Only a record whose tipo is exactly "N" prefills the description, taking it from
	 * nombreComercial as the initial value; a missing or different tipo leaves the field
	 * untouched.
	 */
	@Override
	public void onEdit(JSONObjectBean data) {
		
		String tipo = data.getString("tipo");
		if(tipo != null && tipo.equals("N")) {
			
			String nombreComercial = data.getString("nombreComercial");
			super.setStringInitial(Commons.Ids.Feic.Individual.FuentesIngresos.NegocioPropio.Fields.DESCRIPCION, nombreComercial);
			
		}
		
	}

}
