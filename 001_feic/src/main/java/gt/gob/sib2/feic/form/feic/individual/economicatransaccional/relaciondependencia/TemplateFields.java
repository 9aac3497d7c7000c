/*
 * Builds one employment-relationship entry form from the fields that
 * RelacionDependenciaFactory.getFields supplies. The constructor fills this instance's FormConfig
 * with the fields that start disabled and a path node labelled with the entry's number. It then
 * hands that config to the base layout and calls init. TemplateList creates one of these per
 * entry, reads each entry's getJSON result and passes each saved object to onEdit.
 */
package gt.gob.sib2.feic.form.feic.individual.economicatransaccional.relaciondependencia;

import gt.gob.sib2.feic.factory.formularios.feicindividual.informaciontransaccional.RelacionDependenciaFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.util.Arrays;

public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {

    private FormConfig formConfig =  new FormConfig();

    public TemplateFields(Integer correlativo, PathBean pathParent){

        // The address department and municipality fields start disabled when the form is built.
        formConfig.getDisableInitFields().addAll(Arrays.asList(
                Commons.Ids.Feic.Individual.RelacionDependencia.Fields.DEPARTAMENTO_DIRECCION
                ,Commons.Ids.Feic.Individual.RelacionDependencia.Fields.MUNICIPIO_DIRECCION ));

        PathBean pathBean = new PathBean();
        // The label joins the given number, so correlativo 3 yields the path "Relacion Dependencia
        // 3".
        pathBean.setPath("Relacion Dependencia " + correlativo);
        pathBean.setParent(pathParent);
        pathBean.setNode(this);

        formConfig.setPathForm(pathBean);

        // The config is fully populated, with its path and disabled fields, before it is handed to
        // the base class and init is called.
        super.setFormConfig(formConfig);
        super.init();
    }

    @Override
    protected Formulario getFormulario() {
        return RelacionDependenciaFactory.getFields();
    }

    public JSONObjectBean getJSON() {
        JSONObjectBean jsonObjectBean = null;

        return jsonObjectBean;
    }

    @Override
    public void onEdit(JSONObjectBean jsonObject) {
    }


}
