/*
 * Wraps the employment-relationship list in a template panel whose layout comes from the factory
 * template. The list panel is supplied through getPanel and the add button is wired in
 * personalizacionButton. Every other method finds that same list by the LISTADO id and delegates
 * to it. The list is therefore the only holder of entries: export, the emptiness check and loading
 * all go through it.
 */
package gt.gob.sib2.feic.form.feic.individual.titulares.informacioneconomica.fuentesingresos.relaciondependencia;

import gt.gob.sib2.feic.factory.formularios.feicindividual.titulares.FuentesIngresoRelacionDependenciaFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;

import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.layout.VBox;

public class TemplatePrincipalRelacionDependencia extends FormPanelLayout implements OnEdit<JSONArrayBean>
{

    private FormConfig formConfig;

    public TemplatePrincipalRelacionDependencia(PathBean pathBeanParent) {
        this.formConfig = new FormConfig();
        PathBean pathBean = new PathBean();
        // The path node is flagged as a template and given its label. The list built in getPanel
        // takes this node as its parent.
        pathBean.setTemplate(true);
        pathBean.setPath("Relaciones de dependencias");
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
        super.init();
    }

    @Override
    protected Node getPanel(Integer correlativo) {
        Node formPanelLayout = null;
        // Only the LISTADO slot gets a panel; every other id yields null.
        if (correlativo.equals(Commons.Ids.Feic.Individual.FuentesIngresos.RelacionDependencia.Template.LISTADO)) {
            formPanelLayout = new TemplateList(formConfig.getPathForm());
            VBox.setMargin(formPanelLayout, new Insets(0, 0, 0, 0));
        }
        return formPanelLayout;
    }

    @Override
    protected void personalizacionButton(Integer id, OnAddAction node) {
        if (id.equals(Commons.Ids.Feic.Individual.FuentesIngresos.RelacionDependencia.Template.BOTONES)) {
            // Each click looks the list up again by LISTADO and appends one blank entry form to
            // it.
            node.addListener(() -> {
                TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.FuentesIngresos.RelacionDependencia.Template.LISTADO);
                list.add();
            });
        }
    }

    @Override
    protected Formulario getFormulario() {
        return FuentesIngresoRelacionDependenciaFactory.getTemplate();
    }

    public boolean isEmpty()
    {
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.FuentesIngresos.RelacionDependencia.Template.LISTADO);
        return list.isEmpty();
    }

    public JSONArrayBean getJSON()
    {
        JSONArrayBean array = new JSONArrayBean();
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.FuentesIngresos.RelacionDependencia.Template.LISTADO);
        for (JSONObjectBean object : list.getJSON()) {
            array.addJSONObject(object);
        }
        // An empty array becomes null, so callers get null rather than an empty array when no
        // entry produced JSON.
        return !array.isEmpty() ? array : null;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.FuentesIngresos.RelacionDependencia.Template.LISTADO);
        // Loading goes straight to the list, which appends one entry per object in data.
        list.onEdit(data);
    }
}
