/*
 * Header row for the expense list, showing the column captions from EgresosFactory.getLabels; the
 * constructor calls init without setting a form config first. clear is overridden with an empty
 * body, so clearing the form leaves these captions as they are.
 */
package gt.gob.sib2.feic.form.feic.juridica.economica.egresos;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.informacioneconomica.EgresosFactory;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;

/**
 *
 * Formulario de template de labels de actividad económica cliente.
 *
 *
 */
public class TemplateLabels extends FormPanelLayout {

    private FormConfig formConfig;

    public TemplateLabels() {
        super.init();
    }

    @Override
    protected Formulario getFormulario() {
        return EgresosFactory.getLabels();
    }

    @Override
    public void clear() {
            
    }

}
