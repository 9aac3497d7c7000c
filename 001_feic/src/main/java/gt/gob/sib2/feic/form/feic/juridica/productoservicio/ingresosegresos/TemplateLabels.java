/*
 * Header row for the income/expense list, whose content comes entirely from
 * OtrosIngresosEgresosFactory.getLabels. It is initialised in its constructor without a form
 * config of its own, and clear has nothing to reset.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.ingresosegresos;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio.OtrosIngresosEgresosFactory;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;

public class TemplateLabels extends FormPanelLayout {

    private FormConfig formConfig;

    public TemplateLabels() {
        super.init();
    }

    protected Formulario getFormulario() {
        return OtrosIngresosEgresosFactory.getLabels();
    }

    public void clear() {
    }

}
