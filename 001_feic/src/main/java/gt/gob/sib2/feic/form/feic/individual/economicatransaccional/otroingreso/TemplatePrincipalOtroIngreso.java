/*
 * Wraps the other-income entry list in a form panel with the path "Otros ingresos", marked as a
 * template, with field labels hidden. getPanel builds the list node for the LISTADO id, and
 * getFormulario supplies the template from OtrosIngresosFactory. Every public operation looks up
 * that one TemplateList through findPanelOneToMany by the same LISTADO id and delegates to it.
 * They therefore depend on the list panel having been built.
 */
package gt.gob.sib2.feic.form.feic.individual.economicatransaccional.otroingreso;

import gt.gob.sib2.feic.factory.formularios.feicindividual.informaciontransaccional.OtrosIngresosFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.util.List;

import javafx.application.Platform;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.layout.VBox;

public class TemplatePrincipalOtroIngreso extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig = new FormConfig();




    public TemplatePrincipalOtroIngreso(PathBean pathParent) {
        formConfig.setShowLabelField(false);
        PathBean pathBean = new PathBean();
        pathBean.setTemplate(true);
        pathBean.setPath("Otros ingresos");
        pathBean.setNode(this);
        pathBean.setParent(pathParent);
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
        super.init();
    }

    @Override
    protected Node getPanel(Integer correlativo) {
        Node formPanelLayout = null;
        // Any other correlativo returns null, so this panel supplies a node only for the LISTADO
        // id.
        if(correlativo.equals(Commons.Ids.Feic.Individual.OtrosIngresos.Template.LISTADO)){
            formPanelLayout = new TemplateList(formConfig.getPathForm());
            // Insets(20.0) gives a 20-unit margin on all four sides while the node sits in a VBox.
            VBox.setMargin(formPanelLayout,new Insets(20.0));
        }
        return formPanelLayout;
    }

    public void clear() {
        TemplateList list =  findPanelOneToMany(TemplateList.class,Commons.Ids.Feic.Individual.OtrosIngresos.Template.LISTADO);
        list.clear();
    }

    public boolean isEmpty() {
        TemplateList list =  findPanelOneToMany(TemplateList.class,Commons.Ids.Feic.Individual.OtrosIngresos.Template.LISTADO);
        return list.isEmpty();
    }

    protected Formulario getFormulario() {
        return OtrosIngresosFactory.getTemplate();
    }

    public void setVisibleButton(boolean visible) {
        TemplateList list =  findPanelOneToMany(TemplateList.class,Commons.Ids.Feic.Individual.OtrosIngresos.Template.LISTADO);
        list.setVisiblePanel(visible);
    }

    public void add(){
        // The lookup and add are queued on the JavaFX application thread, so this method returns
        // before the new entry exists.
        Platform.runLater(()->{
            TemplateList list =  findPanelOneToMany(TemplateList.class,Commons.Ids.Feic.Individual.OtrosIngresos.Template.LISTADO);
            list.add();
        });

    }

    public JSONArrayBean getJSON(){
        // Each object from the list is copied into a fresh array; with no entries the array is
        // empty.
        JSONArrayBean array = new JSONArrayBean();
        TemplateList list =  findPanelOneToMany(TemplateList.class,Commons.Ids.Feic.Individual.OtrosIngresos.Template.LISTADO);
        List<JSONObjectBean> forms  = list.getJSON();
        for (JSONObjectBean form : forms) {
            array.addJSONObject(form);
        }
        return array;
    }


    @Override
    public void onEdit(JSONArrayBean data) {
        // The list's onEdit appends the entries from data to those already shown.
        TemplateList list =  findPanelOneToMany(TemplateList.class,Commons.Ids.Feic.Individual.OtrosIngresos.Template.LISTADO);
        list.onEdit(data);
    }
}
