/*
 * Wraps the economic-information row list in a templated panel labelled "Información Económica del
 * Titular", with field labels hidden. The constructor sets up the path and config before init.
 * getPanel supplies the single TemplateList for the LISTADO id, and every other method fetches
 * that list again by class and id to add rows, clear, serialise, validate or load data.
 * EconomicaForm drives it through add, getJSON and onEdit.
 */
package gt.gob.sib2.feic.form.feic.individual.titulares.informacioneconomica;

import gt.gob.sib2.feic.factory.formularios.feicindividual.titulares.InformacionEconomicaFactory;
import gt.gob.sib2.feic.form.feic.individual.titulares.informacioneconomica.list.TemplateFields;
import gt.gob.sib2.feic.form.feic.individual.titulares.informacioneconomica.list.TemplateList;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import javafx.scene.Node;

public class TemplatePrincipalInformacionEconomica extends FormPanelLayout implements OnEdit<JSONArrayBean>{

    private FormConfig formConfig = new FormConfig();

    public TemplatePrincipalInformacionEconomica(PathBean pathParent) {
        this.formConfig.setShowLabelField(false);

        PathBean pathBean = new PathBean();
        pathBean.setTemplate(true);
        pathBean.setParent(pathParent);
        pathBean.setNode(this);
        pathBean.setPath("Información Económica del Titular");

        // The path must be in the config before super.init(), since getPanel gives
        // formConfig.getPathForm() to the new list as its parent.
        this.formConfig.setPathForm(pathBean);

        super.setFormConfig(this.formConfig);
        super.init();
    }

    /**
     * Any id other than LISTADO returns null.
     */
    @Override
    protected Node getPanel(Integer correlativo) {
        Node formPanelLayout = null;

        if (correlativo.equals(Commons.Ids.Feic.Individual.InformacionEconomica.TemplateListado.LISTADO)){
            formPanelLayout = new TemplateList(formConfig.getPathForm());
        }

        return formPanelLayout;
    }

    /**
     * Returns the TemplateFields the list creates for the new row; the add button in EconomicaForm
     * ignores it.
     */
    public TemplateFields add(){
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.InformacionEconomica.TemplateListado.LISTADO);
        TemplateFields fields = list.add();
        return fields;
    }

    public void clear(){
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.InformacionEconomica.TemplateListado.LISTADO);
        list.clear();
    }

    protected Formulario getFormulario() {
        return InformacionEconomicaFactory.getTemplateListado();
    }

    /**
     * Builds a fresh array from the list's rows, one object per row; with no rows the result is an
     * empty array, not null.
     */
    public JSONArrayBean getJSON() {
        JSONArrayBean array = new JSONArrayBean();

        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.InformacionEconomica.TemplateListado.LISTADO);

        for (JSONObjectBean json : list.getJSON()) {
            array.addJSONObject(json);
        }

        return array;
    }

    /**
     * An empty list records the required-information message against LISTADO, with the list as the
     * node it points at; nothing is added otherwise.
     */
    protected void validaciones(PathBean validar) {
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.InformacionEconomica.TemplateListado.LISTADO);

        if (list.isEmpty()) {
            validar.addMensaje(Commons.Ids.Feic.Individual.InformacionEconomica.TemplateListado.LISTADO, "La información económica del titular es requerida", list);
        }
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.InformacionEconomica.TemplateListado.LISTADO);
        list.onEdit(data);
    }

}
