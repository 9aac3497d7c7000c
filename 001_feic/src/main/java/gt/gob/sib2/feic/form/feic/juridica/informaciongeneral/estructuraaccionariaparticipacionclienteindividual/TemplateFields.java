/*
 * Shows the form for one individual shareholder and converts it to and from JSON. The constructor
 * names the panel after its position in the list, hangs it under the parent path, and only then
 * initialises it. getFormulario supplies the field definitions. getJSON reads the field values by
 * id and builds an entry of type "I". onEdit writes a JSON object's values into those same fields,
 * so both methods must use matching ids.
 */
package gt.gob.sib2.feic.form.feic.juridica.informaciongeneral.estructuraaccionariaparticipacionclienteindividual;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.informaciongeneral.AccionistasIndividualesFactory;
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
		// The label joins this text with the number TemplateList.add passes in; for example,
		// cantidad 3 gives "Persona Individual 3".
		this.formConfig.getPathForm().setPath("Persona Individual " + cantidad);
		this.formConfig.getPathForm().setNode(this);
		this.formConfig.getPathForm().setParent(pathParent);
		// Path, node and parent are all filled in before the configuration reaches the base class
		// and init runs, so init sees the completed path.
		super.setFormConfig(this.formConfig);
		super.init();
	}

	@Override
	protected Formulario getFormulario() {
		// The ids read in getJSON and written in onEdit are expected to exist in this field
		// definition.
		return AccionistasIndividualesFactory.getFields();
	}

	/**
	 * Each value is read by its field id. Participation comes back as a BigDecimal; every other
	 * value, including the foreign flag, comes back as a String.
	 */
	public JSONObjectBean getJSON() {
		String primerNombre = super.getString(Commons.Ids.Feic.Juridico.Accionista.Individual.Fields.PRIMER_NOMBRE);
		String segundoNombre = super.getString(Commons.Ids.Feic.Juridico.Accionista.Individual.Fields.SEGUNDO_NOMBRE);
		String otrosNombres = super.getString(Commons.Ids.Feic.Juridico.Accionista.Individual.Fields.OTROS_NOMBRES);
		String primerApellido = super.getString(Commons.Ids.Feic.Juridico.Accionista.Individual.Fields.PRIMER_APELLIDO);
		String segundoApellido = super
				.getString(Commons.Ids.Feic.Juridico.Accionista.Individual.Fields.SEGUNDO_APELLIDO);
		String apellidoCasada = super
				.getString(Commons.Ids.Feic.Juridico.Accionista.Individual.Fields.APELLIDO_CASADA);
		BigDecimal participacion = super
				.getBigDecimal(Commons.Ids.Feic.Juridico.Accionista.Individual.Fields.PARTICIPACION);
		String extranjero = super.getString(Commons.Ids.Feic.Juridico.Accionista.Individual.Fields.EXTRANJERO);

		// The argument that the juridical form fills with the company name is passed as null here,
		// because an individual entry carries names and surnames instead.
		JSONObjectBean object = FeicFactory.getEstructuraAccionaria("I", primerNombre, segundoNombre, otrosNombres,
				primerApellido, segundoApellido, apellidoCasada, null, participacion, extranjero);

		return object;
	}

	/**
	 * Each value is read by its JSON key and written with the matching initial setter to the field
	 * getJSON reads later, so these key names must match the JSON being loaded.
	 */
	@Override
	public void onEdit(JSONObjectBean data) {
		String extranjero = data.getString("extranjero");
		BigDecimal participacion = data.getBigDecimal("participacion");
		String primerNombre = data.getString("primerNombre");
		String segundoNombre = data.getString("segundoNombre");
		String otrosNombres = data.getString("otrosNombres");
		String primerApellido = data.getString("primerApellido");
		String segundoApellido = data.getString("segundoApellido");
		String apellidoCasada = data.getString("apellidoCasada");

		super.setStringInitial(Commons.Ids.Feic.Juridico.Accionista.Individual.Fields.PRIMER_NOMBRE, primerNombre);
		super.setStringInitial(Commons.Ids.Feic.Juridico.Accionista.Individual.Fields.SEGUNDO_NOMBRE, segundoNombre);
		super.setStringInitial(Commons.Ids.Feic.Juridico.Accionista.Individual.Fields.OTROS_NOMBRES, otrosNombres);
		super.setStringInitial(Commons.Ids.Feic.Juridico.Accionista.Individual.Fields.PRIMER_APELLIDO, primerApellido);
		super.setStringInitial(Commons.Ids.Feic.Juridico.Accionista.Individual.Fields.SEGUNDO_APELLIDO,
				segundoApellido);
		super.setStringInitial(Commons.Ids.Feic.Juridico.Accionista.Individual.Fields.APELLIDO_CASADA, apellidoCasada);
		super.setBigDecimalInitial(Commons.Ids.Feic.Juridico.Accionista.Individual.Fields.PARTICIPACION, participacion);
		super.setStringInitial(Commons.Ids.Feic.Juridico.Accionista.Individual.Fields.EXTRANJERO, extranjero);

	}

}
