/*
 * Builds one numbered other-income entry form. The constructor creates a path node labelled "Otro
 * ingreso" plus the entry number under the given parent, then hands the config to the base layout
 * and initialises it. getFormulario supplies the fields from OtrosIngresosFactory. No fields are
 * set disabled at start.
 */
package gt.gob.sib2.feic.form.feic.individual.economicatransaccional.otroingreso;

import gt.gob.sib2.feic.factory.formularios.feicindividual.informaciontransaccional.OtrosIngresosFactory;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {

    private FormConfig formConfig = new FormConfig();

    public TemplateFields(Integer correlativo, PathBean pathParent) {
        PathBean pathBean = new PathBean();
        // correlativo 2, for example, gives the label "Otro ingreso 2".
        pathBean.setPath("Otro ingreso "+correlativo);
        pathBean.setParent(pathParent);
        pathBean.setNode(this);
        formConfig.setPathForm(pathBean);
        // setFormConfig comes before init, so init works with this path configuration.
        super.setFormConfig(formConfig);
        super.init();
    }

    protected Formulario getFormulario() {
        return OtrosIngresosFactory.getFields();
    }

    public JSONObjectBean getJSON() {
        return null;
    }

    @Override
    public void onEdit(JSONObjectBean data) {
    }
}
