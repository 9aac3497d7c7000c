/*
 * Wraps the employment-relationship list in a template panel laid out from
 * RelacionDependenciaFactory.getTemplate. When getPanel is asked for the listing id, it supplies a
 * TemplateList tied to this panel's own path node. The other public methods look that list up by
 * the same id and delegate to it. They use it to clear entries, test for emptiness, show or hide
 * its panel, add an entry, read its data as a JSON array, or load saved data. Each of these
 * lookups depends on getPanel having created the list under that id.
 */
package gt.gob.sib2.feic.form.feic.individual.economicatransaccional.relaciondependencia;

import gt.gob.sib2.feic.factory.formularios.feicindividual.informaciontransaccional.RelacionDependenciaFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import javafx.application.Platform;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.layout.VBox;

public class TemplatePrincipalRelacionDependencia extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig =  new FormConfig();

    public TemplatePrincipalRelacionDependencia(PathBean pathParent){

        // Labels of this template's fields are hidden.
        formConfig.setShowLabelField(false);

        PathBean pathBean = new PathBean();
        // This node is marked as a template node, unlike the nodes of the individual entry forms.
        pathBean.setTemplate(true);
        pathBean.setPath("Relaciones de dependencias");
        pathBean.setNode(this);
        pathBean.setParent(pathParent);

        formConfig.setPathForm(pathBean);


        super.setFormConfig(formConfig);
        super.init();
    }


    @Override
    protected Node getPanel(Integer id) {

        Node formPanelLayout = null;

        // Any id other than the listing id gets null.
        if(id.equals( Commons.Ids.Feic.Individual.RelacionDependencia.Template.LISTADO)){

            formPanelLayout = new TemplateList(formConfig.getPathForm());

            // Sets a uniform margin of 20 on every side, which applies when the list sits in a
            // VBox.
            VBox.setMargin(formPanelLayout, new Insets(20));
        }

        return formPanelLayout;
    }

    public void clear() {
        // The list is found by its class and the listing id, the same pair that getPanel answers.
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.RelacionDependencia.Template.LISTADO);

        list.clear();
    }

    public boolean isEmpty(){
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.RelacionDependencia.Template.LISTADO);

        return list.isEmpty();
    }

    @Override
    protected Formulario getFormulario() {
        return RelacionDependenciaFactory.getTemplate();
    }

    public void setVisibleButton(boolean isVisible){
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.RelacionDependencia.Template.LISTADO);
        list.setVisiblePanel(isVisible);
    }

    public void add(){

        // The lookup and the add are posted to the JavaFX application thread, so the new entry
        // appears after this method returns, not during the call.
        Platform.runLater(()->{
            TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.RelacionDependencia.Template.LISTADO);

            list.add();
        });



    }

    public JSONArrayBean getJSON() {

        // A new array is built on each call, so it is empty when the list has no entries.
        JSONArrayBean list = new JSONArrayBean();

        TemplateList negocios = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.RelacionDependencia.Template.LISTADO);

        for (JSONObjectBean negocio: negocios.getJSON()){
            list.addJSONObject(negocio);
        }

        return list;
    }

    @Override
    public void onEdit(JSONArrayBean jsonArrayBean) {
        TemplateList negocios = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.RelacionDependencia.Template.LISTADO);

        // TemplateList.onEdit appends one form per saved object and keeps the entries already
        // present.
        negocios.onEdit(jsonArrayBean);
    }
}
