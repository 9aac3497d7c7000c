/*
 * Builds the "Titulares" section as a templated panel that holds one one-to-many list panel, and
 * routes every list operation to it. The constructor attaches a template path named "Titulares"
 * under the parent path. Then init lets the base layout create children through getPanel. Each
 * public method afterwards looks the list up again by class and the LISTADO id, and hands it the
 * work of adding, clearing, editing, serialising or naming. Validation rejects the section when
 * the list holds no rows.
 */
package gt.gob.sib2.feic.form.feic.individual.titulares;

import gt.gob.sib2.feic.factory.formularios.feicindividual.titulares.TitularesFactory;
import gt.gob.sib2.feic.form.feic.individual.titulares.list.TemplateList;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEditShowTabs;
import gt.gob.sib2.scainetapijavafx.listeners.OnShowTabs;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import javafx.scene.Node;

public class TemplatePrincipalTitular extends FormPanelLayout implements OnEditShowTabs<JSONArrayBean>{

    private FormConfig formConfig = new FormConfig();

    public TemplatePrincipalTitular(PathBean pathParent) {
        // Hides field labels for this container's form.
        this.formConfig.setShowLabelField(false);

        PathBean pathBean = new PathBean();
        pathBean.setTemplate(true);
        pathBean.setParent(pathParent);
        pathBean.setNode(this);
        pathBean.setPath("Titulares");

        // Path and config are set before super.init(), because getPanel passes
        // formConfig.getPathForm() to the new list as its parent path.
        this.formConfig.setPathForm(pathBean);

        super.setFormConfig(this.formConfig);
        super.init();
    }

    /**
     * Only the LISTADO id yields a panel; any other id gets null.
     */
    @Override
    protected Node getPanel(Integer correlativo) {
        Node formPanelLayout = null;

        if (correlativo.equals(Commons.Ids.Feic.Individual.Titulares.TemplateListado.LISTADO)){
            formPanelLayout = new TemplateList(formConfig.getPathForm());
        }

        return formPanelLayout;
    }

    public void add(OnShowTabs onShowTabs){
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.Titulares.TemplateListado.LISTADO);
        list.add(onShowTabs);
    }

    public void clear(){
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.Titulares.TemplateListado.LISTADO);
        list.clear();
    }

    protected Formulario getFormulario() {
        return TitularesFactory.getTemplateListado();
    }

    /**
     * Copies each row object from the list into a new array, so an empty list gives an empty array
     * rather than null.
     */
    public JSONArrayBean getJSON() {
        JSONArrayBean array = new JSONArrayBean();
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.Titulares.TemplateListado.LISTADO);

        for (JSONObjectBean json : list.getJSON()) {
            array.addJSONObject(json);
        }

        return array;
    }

    public String getNombresTitulares() {
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.Titulares.TemplateListado.LISTADO);

        return list.getNombresTitulares();
    }

    /**
     * Adds a required-data message tied to the LISTADO id and the list node when no holder row
     * exists; a list with rows adds nothing.
     */
    protected void validaciones(PathBean validar) {
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.Titulares.TemplateListado.LISTADO);

        if (list.isEmpty()) {
            validar.addMensaje(Commons.Ids.Feic.Individual.Titulares.TemplateListado.LISTADO, "La información de titulares es requerida", list);
        }
    }

    @Override
    public void onEdit(JSONArrayBean data, OnShowTabs onShowTabs) {
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.Titulares.TemplateListado.LISTADO);
        list.onEdit(data, onShowTabs);
    }

}
