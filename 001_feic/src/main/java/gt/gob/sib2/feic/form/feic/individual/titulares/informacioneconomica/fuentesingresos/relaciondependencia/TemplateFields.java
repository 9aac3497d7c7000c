/*
 * Holds the form for one employment-relationship income source. It loads its field layout from a
 * factory, exports the single description field as a JSON object, and refills that field from
 * saved data tagged with type "R".
 */
package gt.gob.sib2.feic.form.feic.individual.titulares.informacioneconomica.fuentesingresos.relaciondependencia;

import gt.gob.sib2.feic.factory.formularios.feicindividual.titulares.FuentesIngresoRelacionDependenciaFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {

    private FormConfig formConfig;

    public TemplateFields(Integer correlativo, PathBean pathBeanParent) {
        this.formConfig = new FormConfig();
        formConfig.setShowLabelField(false);
        formConfig.getPathForm().setNode(this);
        formConfig.getPathForm().setParent(pathBeanParent);
        // The config is handed to the superclass before init(), so the form is built with labels
        // hidden and with this node linked under the parent path.
        super.setFormConfig(formConfig);
        super.init();
    }

    @Override
    protected Formulario getFormulario()
    {
        return FuentesIngresoRelacionDependenciaFactory.getFields();
    }

    public JSONObjectBean getJSON()
    {
        String descripcion = super.getString(Commons.Ids.Feic.Individual.FuentesIngresos.RelacionDependencia.Fields.DESCRIPCION);
        JSONObjectBean json = FeicFactory.getInformacionRelacionDependencia(
                descripcion
        );
        return json;
    }

    @Override
    public void onEdit(JSONObjectBean data) {
        String tipo = data.getString("tipo");
        // Only entries tagged "R" fill the form, and any other or missing tag leaves the
        // description empty. In the economic-information form, saved relacionDependencia items are
        // tagged "R" before they are passed down.
        if (tipo != null && tipo.equals("R"))
        {
            // The saved employer name goes into the same DESCRIPCION field that getJSON reads. An
            // entry that is loaded and left untouched therefore exports that name again.
            String nombreComercial = data.getString("nombreEmpleador");
            super.setStringInitial(Commons.Ids.Feic.Individual.FuentesIngresos.RelacionDependencia.Fields.DESCRIPCION, nombreComercial);
        }
    }
}
