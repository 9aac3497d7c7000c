/*
 * Builds one numbered own-business entry form. The constructor marks the department and
 * municipality address fields as disabled at start. It then creates a path node labelled with the
 * entry number under the given parent, hands the config to the base layout and initialises it.
 * getFormulario supplies the field set from NegocioPropioFactory.
 */
package gt.gob.sib2.feic.form.feic.individual.economicatransaccional.negociopropio;

import gt.gob.sib2.feic.factory.formularios.feicindividual.informaciontransaccional.NegocioPropioFactory;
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

    public TemplateFields(Integer correlativo, PathBean pathParent) {

        // The disabled list is filled before setFormConfig and init below, so the config those
        // calls receive already holds both address fields.
        formConfig.getDisableInitFields().addAll(Arrays.asList(Commons.Ids.Feic.Individual.NegocioPropio.Fields.DEPARTAMENTO_DIRECCION,
        Commons.Ids.Feic.Individual.NegocioPropio.Fields.MUNICIPIO_DIRECCION));
        PathBean pathBean = new PathBean();
        // The label carries the entry number; for example, correlativo 3 gives "Negocio Propio 3".
        pathBean.setPath("Negocio Propio "+correlativo);
        pathBean.setParent(pathParent);
        pathBean.setNode(this);
        formConfig.setPathForm(pathBean);
        // setFormConfig comes before init, so init works with this path and field configuration.
        super.setFormConfig(formConfig);
        super.init();
    }

    protected Formulario getFormulario() {
        return NegocioPropioFactory.getFields();
    }

    public JSONObjectBean getJSON() {
        return null;
    }

    @Override
    public void onEdit(JSONObjectBean data) {
    }
}
