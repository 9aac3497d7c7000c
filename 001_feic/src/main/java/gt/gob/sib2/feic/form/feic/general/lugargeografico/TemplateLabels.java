/*
 * Shows the label row of the place form, taken from LugarGeograficoFactory.getLabels(), as a form
 * panel that is initialised without first setting a FormConfig.
 */
package gt.gob.sib2.feic.form.feic.general.lugargeografico;

import gt.gob.sib2.feic.factory.formularios.general.LugarGeograficoFactory;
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
        return LugarGeograficoFactory.getLabels();
    }

    public void clear() {
    }
}
