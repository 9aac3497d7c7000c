/*
 * Income-sources section, built as a template panel named "Fuentes de ingresos" whose layout comes
 * from FuentesIngresosFactory.getTemplate. Its list line holds a single TemplateFields checkbox
 * panel. getJSON copies that panel's objects into a JSONArrayBean, and onEdit passes a saved array
 * straight to it. Unlike the expense section there is no add button, and the panel is found with
 * findPanelTemplate rather than a one-to-many lookup.
 */
package gt.gob.sib2.feic.form.feic.juridica.economica.fuentesingresos;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.informacioneconomica.FuentesIngresosFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.layout.VBox;

/**
 *
 * Formulario a usar como template de fuentes de ingresos
 */
public class TemplateFuentesIngresos extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig = new FormConfig();

    public TemplateFuentesIngresos(PathBean pathBeanParent) {
        PathBean pathBean = new PathBean();
        pathBean.setTemplate(true);
        pathBean.setPath("Fuentes de ingresos");
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
        super.init();
    }

    @Override
    protected Node getPanel(Integer correlativo) {
        Node formPanelLayout = null;

        // The line id comes from the Individual.FuentesIngresos constants, and getJSON and onEdit
        // look up the panel with the same id, so all three must change together.
        if (correlativo.equals(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Template.LISTADO)) {
            formPanelLayout = new TemplateFields(formConfig.getPathForm());
            VBox.setMargin(formPanelLayout, new Insets(0, 0, 0, 0));
        }
        return formPanelLayout;
    }

    @Override
    protected Formulario getFormulario() {
        return FuentesIngresosFactory.getTemplate();
    }

    /**
     * Emptiness is judged from the built JSON rather than from the panel: it is true when getJSON
     * gives null or an empty array.
     */
    public boolean isEmpty() {
        JSONArrayBean json = getJSON();
        return json == null || json.isEmpty();
    }

    public JSONArrayBean getJSON() {
        JSONArrayBean array = new JSONArrayBean();

        TemplateFields list = super.findPanelTemplate(TemplateFields.class, Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Template.LISTADO);

        for (JSONObjectBean object : list.getJSON()) {
            array.addJSONObject(object);
        }
        return !array.isEmpty() ? array : null;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        TemplateFields list = super.findPanelTemplate(TemplateFields.class, Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Template.LISTADO);
        list.onEdit(data);
    }

}
