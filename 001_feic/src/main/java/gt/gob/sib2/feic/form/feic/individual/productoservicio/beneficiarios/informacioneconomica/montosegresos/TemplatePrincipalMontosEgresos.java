/*
 * Wraps the expense amount list in a labelled template panel and exposes it as one JSON array. The
 * layout comes from EgresosActividadEconomicaClienteFactory.getTemplate. getPanel supplies the
 * TemplateList for the LISTADO id, and personalizacionButton hooks the BOTONES button so that each
 * press adds a row. isEmpty, getJSON and onEdit each look up that same list by class and id and
 * delegate to it, so they need the list panel to exist.
 */
package gt.gob.sib2.feic.form.feic.individual.productoservicio.beneficiarios.informacioneconomica.montosegresos;

import gt.gob.sib2.feic.factory.formularios.feicindividual.titulares.EgresosActividadEconomicaClienteFactory;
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

public class TemplatePrincipalMontosEgresos extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig;

    public TemplatePrincipalMontosEgresos(PathBean pathBeanParent) {
        this.formConfig = new FormConfig();

        PathBean pathBean = new PathBean();
        // The path is flagged as a template and labelled "Montos de egresos"; the list and its
        // rows hang their own paths beneath it.
        pathBean.setTemplate(true);
        pathBean.setPath("Montos de egresos");
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);

        this.formConfig.setPathForm(pathBean);

        super.setFormConfig(this.formConfig);

        super.init();
    }

    @Override
    protected Node getPanel(Integer correlativo) {
        Node formPanelLayout = null;

        if (correlativo.equals(Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Template.LISTADO)) {
            formPanelLayout = new TemplateList(this.formConfig.getPathForm());
            VBox.setMargin(formPanelLayout, new Insets(0, 300, 0, 0));
        }

        return formPanelLayout;
    }

    @Override
    protected void personalizacionButton(Integer id, OnAddAction node) {
        if (id.equals(Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Template.BOTONES)) {

            node.addListener(() -> {
                TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Template.LISTADO);
                list.add();
            });
        }
    }

    @Override
    protected Formulario getFormulario() {
        return EgresosActividadEconomicaClienteFactory.getTemplate();
    }


    public boolean isEmpty(){
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Template.LISTADO);
        return list.isEmpty();
    }

    /**
     * Copies every row object into one array. When there are no rows, or every row gave null, it
     * returns null rather than an empty array, and the parent record's getJSON passes that null
     * on.
     */
    public JSONArrayBean getJSON(){
        JSONArrayBean array = new JSONArrayBean();

        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Template.LISTADO);
        for(JSONObjectBean object: list.getJSON()){
            array.addJSONObject(object);
        }

        return !array.isEmpty() ? array : null;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Template.LISTADO);
        list.onEdit(data);
    }

}
