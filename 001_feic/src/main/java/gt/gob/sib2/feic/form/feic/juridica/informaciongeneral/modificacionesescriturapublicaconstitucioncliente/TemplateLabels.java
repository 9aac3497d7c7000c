/*
 * Header row whose content comes from the labels definition of ModificacionesEscrituraFactory,
 * built by init() in the constructor.
 */
package gt.gob.sib2.feic.form.feic.juridica.informaciongeneral.modificacionesescriturapublicaconstitucioncliente;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.informaciongeneral.ModificacionesEscrituraFactory;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;

public class TemplateLabels extends FormPanelLayout {

    private FormConfig formConfig;

    public TemplateLabels() {
        super.init();
    }

    @Override
    protected Formulario getFormulario() {
        return ModificacionesEscrituraFactory.getLabels();
    }

    /**
     * Has no body, so clearing leaves this header unchanged.
     */
    @Override
    public void clear() {}

}
