/*
 * Shows the form for one juridical shareholder and converts it to and from JSON. The constructor
 * labels the panel with its list position and links it under the parent path before initialising.
 * getJSON reads the company name, participation and foreign flag and builds an entry of type "J".
 * onEdit loads those three values from a JSON object into the same fields.
 */
package gt.gob.sib2.feic.form.feic.juridica.informaciongeneral.estructuraaccionariaparticipacionclientejuridica;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.informaciongeneral.AccionistasJuridicosFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.math.BigDecimal;

/**
 * En esta clase se cargarán los campos de un accionista
 *
 */
public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {

	/**
	 * Configuración del formulario.
	 */
	private FormConfig formConfig;

	/**
	 *
	 * @param cantidad   número de la persona en el listado
	 * @param pathParent ruta del formulario padre
	 */
	public TemplateFields(Integer cantidad, PathBean pathParent) {
		super();
		this.formConfig = new FormConfig();
		// For example, cantidad 2 gives the label "Persona Jurídica 2".
		this.formConfig.getPathForm().setPath("Persona Jurídica " + cantidad);
		this.formConfig.getPathForm().setNode(this);
		this.formConfig.getPathForm().setParent(pathParent);
		super.setFormConfig(this.formConfig);
		super.init();
	}

	@Override
	protected Formulario getFormulario() {
		return AccionistasJuridicosFactory.getFields();
	}

	public JSONObjectBean getJSON() {
		String nombreRazonSocial = super
				.getString(Commons.Ids.Feic.Juridico.Accionista.Juridica.Fields.NOMBRE_RAZON_SOCIAL);
		BigDecimal participacion = super.getBigDecimal(Commons.Ids.Feic.Juridico.Accionista.Juridica.Fields.PARTICIPACION);
		String extranjero = super.getString(Commons.Ids.Feic.Juridico.Accionista.Juridica.Fields.EXTRANJERO);

		// The six name and surname arguments that the individual form fills are null here; the
		// company name takes the slot that the individual form leaves null.
		JSONObjectBean object = FeicFactory.getEstructuraAccionaria("J", null, null, null, null, null, null,
				nombreRazonSocial, participacion, extranjero);

		return object;
	}

	/**
	 * The company name is read from the key "razonSocial" and written to the NOMBRE_RAZON_SOCIAL
	 * field, so that key must be present in the loaded JSON for the field to be filled.
	 */
	@Override
	public void onEdit(JSONObjectBean data) {
		String extranjero = data.getString("extranjero");
		BigDecimal participacion = data.getBigDecimal("participacion");
		String nombreRazonSocial = data.getString("razonSocial");

		super.setStringInitial(Commons.Ids.Feic.Juridico.Accionista.Juridica.Fields.NOMBRE_RAZON_SOCIAL, nombreRazonSocial);
		super.setBigDecimalInitial(Commons.Ids.Feic.Juridico.Accionista.Juridica.Fields.PARTICIPACION, participacion);
		super.setStringInitial(Commons.Ids.Feic.Juridico.Accionista.Juridica.Fields.EXTRANJERO, extranjero);

	}

}
