/*
 * A form panel for a single member of the superior body: it shows the member's name, position,
 * foreigner flag and identity-document fields, loads them from a JSON record in onEdit and builds
 * a record from them in getJSON. The constructor has to complete, ending in init(), before the
 * other methods run. A listener on the document-type field switches the passport-country field on
 * or off, and that field also starts out in the config's disable-init list.
 */
package gt.gob.sib2.feic.form.feic.juridica.informaciongeneral.integracionorganosuperiorcliente;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.informaciongeneral.IntegracionOrganoSuperiorFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener;

import java.util.Arrays;

public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean>{

	private FormConfig formConfig;
	
	/**
	 * The cantidad value only becomes the panel's path label, so a cantidad of 3 gives the label
	 * "Miembro 3". The parent path links this panel under its owning list.
	 */
	public TemplateFields(Integer cantidad,PathBean pathParent) {
		formConfig = new FormConfig();
		formConfig.getPathForm().setNode(this);
		formConfig.getPathForm().setPath("Miembro "+cantidad);
		formConfig.getPathForm().setParent(pathParent);
		// The passport-country field id goes into the disable-init list so that field starts in
		// that state until the document-type listener below changes it.
		formConfig.setDisableInitFields(Arrays.asList(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.PAIS_PASAPORTE));
		// The config must be set before init(), because init() builds the panel from it.
		super.setFormConfig(formConfig);
		super.init();
	}

	@Override
	protected Formulario getFormulario() {
		return IntegracionOrganoSuperiorFactory.getFields();
	}

	@Override
	protected void personalizacionLovDto(Integer id, OnAddListener<LovDTO> node) {
		// Only the document-type field gets a listener; every other LOV field id passes through
		// with no change.
		if(id.equals(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.DOCTO_ID)) {
			node.addListener(value->{
				// The null check comes first, so a cleared selection gives false instead of
				// failing on getId(). The passport-country field is enabled only when the selected
				// option's id is "P".
				super.setEnableWithNull(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.PAIS_PASAPORTE,value!=null && value.getId().equals("P"));
			});
		}
	}

	public JSONObjectBean getJSON() {
		// Each field is read as a string by its id, and the eleven values feed the factory call
		// below.
		String primerNombre = super.getString(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.PRIMER_NOMBRE);
		String segundoNombre = super.getString(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.SEGUNDO_NOMBRE);
		String otrosNombres = super.getString(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.OTROS_NOMBRES);
		String primerApellido = super.getString(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.PRIMER_APELLIDO);
		String segundoApellido = super.getString(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.SEGUNDO_APELLIDO);
		String apellidoCasada = super.getString(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.APELLIDO_CASADA);
		String cargo = super.getString(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.CARGO);
		String extranjero = super.getString(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.EXTRANJERO);
		String doctoId = super.getString(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.DOCTO_ID);
		String numeroId = super.getString(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.NUMERO_ID);
		String paisPasaporte = super.getString(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.PAIS_PASAPORTE);
		// The factory takes the values by position, so their order here has to match its parameter
		// list exactly.
		return FeicFactory.getOrganoAdministracion(primerNombre, segundoNombre, otrosNombres, primerApellido, segundoApellido, apellidoCasada, cargo, extranjero, doctoId, numeroId, paisPasaporte);
	}

	@Override
	public void onEdit(JSONObjectBean data) {
		// The JSON keys differ from the field id names: the document type comes from
		// "tipoDocumentoIdentificacion", the number from "numeroDocumentoIdentificacion" and the
		// passport country from "emisionPasaporte".
		String extranjero = data.getString("extranjero");
		String cargo = data.getString("cargo");
		String doctoId = data.getString("tipoDocumentoIdentificacion");
		String numeroId = data.getString("numeroDocumentoIdentificacion");
		String paisPasaporte = data.getString("emisionPasaporte");
		String primerNombre = data.getString("primerNombre");
		String segundoNombre = data.getString("segundoNombre");
		String otrosNombres = data.getString("otrosNombres");
		String primerApellido = data.getString("primerApellido");
		String segundoApellido = data.getString("segundoApellido");
		String apellidoCasada = data.getString("apellidoCasada");
		
		// Values are written with setStringInitial, in the same field-by-field mapping that
		// getJSON reads back.
		super.setStringInitial(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.PRIMER_NOMBRE, primerNombre);
		super.setStringInitial(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.SEGUNDO_NOMBRE, segundoNombre);
		super.setStringInitial(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.OTROS_NOMBRES, otrosNombres);
		super.setStringInitial(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.PRIMER_APELLIDO, primerApellido);
		super.setStringInitial(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.SEGUNDO_APELLIDO, segundoApellido);
		super.setStringInitial(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.APELLIDO_CASADA, apellidoCasada);
		super.setStringInitial(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.CARGO, cargo);
		super.setStringInitial(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.EXTRANJERO, extranjero);
		super.setStringInitial(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.DOCTO_ID, doctoId);
		super.setStringInitial(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.NUMERO_ID, numeroId);
		super.setStringInitial(Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.PAIS_PASAPORTE, paisPasaporte);
	}
	
	
}
