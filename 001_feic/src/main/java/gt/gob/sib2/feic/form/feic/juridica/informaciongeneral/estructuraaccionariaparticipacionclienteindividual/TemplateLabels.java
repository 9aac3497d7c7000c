package gt.gob.sib2.feic.form.feic.juridica.informaciongeneral.estructuraaccionariaparticipacionclienteindividual;

import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;

/**
 * En esta clase se cargarán los campos de un accionista o inversionistas
 *
 */
public class TemplateLabels extends FormPanelLayout {

	/**
	 * Configuración del formulario.
	 */
	private FormConfig formConfig;

	/**
	 * Carries no form definition: getFormulario returns null, and clear has nothing to reset.
	 */
	public TemplateLabels() {
		super();
		super.init();
	}

	@Override
	protected Formulario getFormulario() {
		return null;
	}

	/**
	 * Clear
	 */
	public void clear() {

	}

}
