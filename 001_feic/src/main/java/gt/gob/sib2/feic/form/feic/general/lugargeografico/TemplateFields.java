/*
 * Builds one row of place fields from the fields form of LugarGeograficoFactory as a form panel.
 * Field labels are hidden, and the DEPARTAMENTO and MUNICIPIO fields go into the disable-at-init
 * list. The row's path node points at this panel and at the parent path the caller supplies. Every
 * setting is placed on formConfig before the config is handed to the base class and init runs.
 */
package gt.gob.sib2.feic.form.feic.general.lugargeografico;

import gt.gob.sib2.feic.factory.formularios.general.LugarGeograficoFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.util.Arrays;

public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {

    private FormConfig formConfig = new FormConfig();

    public TemplateFields(PathBean pathParent) {

        formConfig.setDisableInitFields(
                Arrays.asList(Commons.Ids.Feic.General.LugarGeografico.Fields.DEPARTAMENTO,
                        Commons.Ids.Feic.General.LugarGeografico.Fields.MUNICIPIO));
        formConfig.setShowLabelField(false);
        formConfig.getPathForm().setNode(this);
        formConfig.getPathForm().setParent(pathParent);
        super.setFormConfig(formConfig);
        // init runs last, after the config carrying the disabled fields and the path has been
        // given to the base class.
        super.init();
    }

    @Override
    protected Formulario getFormulario() {
        return LugarGeograficoFactory.getFields();
    }

    public JSONObjectBean getJSON() {
        return null;
    }

    @Override
    public void onEdit(JSONObjectBean data) {
    }
}
