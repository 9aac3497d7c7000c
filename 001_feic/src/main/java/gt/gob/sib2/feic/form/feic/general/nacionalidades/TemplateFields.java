/*
 * Wraps a single nationality field from NacionalidadesFactory as a form panel with labels hidden.
 * The value is read and written as a plain String under the NACIONALIDAD id. Its path node is
 * parented to the caller's path and flagged as ignored.
 */
package gt.gob.sib2.feic.form.feic.general.nacionalidades;

import gt.gob.sib2.feic.factory.formularios.general.NacionalidadesFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;

public class TemplateFields extends FormPanelLayout implements OnEdit<String> {

    private FormConfig formConfig = new FormConfig();

    public TemplateFields(PathBean pathParent) {
        formConfig.setShowLabelField(false);
        formConfig.getPathForm().setNode(this);
        formConfig.getPathForm().setParent(pathParent);
        formConfig.getPathForm().setIgnored(true);
        super.setFormConfig(formConfig);
        super.init();
    }

    @Override
    protected Formulario getFormulario() {
        return NacionalidadesFactory.getFields();
    }

    public String getJSON() {
        // Returns the field's current string rather than a JSON object; TemplateList drops the
        // result when it is null.
        return super.getString(Commons.Ids.Feic.Juridico.Nacionalidad.Fields.NACIONALIDAD);
    }

    @Override
    public void onEdit(String nacionalidad) {
        // The value is loaded as the field's initial content, using the same id that getJSON
        // reads.
        super.setStringInitial(Commons.Ids.Feic.Juridico.Nacionalidad.Fields.NACIONALIDAD, nacionalidad);
    }

}
