/*
 * Builds the form section for individual persons who provide funds, with its layout taken from
 * PersonaIndividualProveeFondosFactory.getTemplate. The section holds one child list panel, which
 * getPanel creates for the listing id. Every public method looks that panel up by class and id and
 * hands the work to it. The add button adds an entry, onEdit refills the list from saved data, and
 * getJSON copies its objects into a JSONArrayBean. The section's path is marked as a template and
 * labelled, and the list's path hangs below it.
 */
package gt.gob.sib2.feic.form.feic.individual.productoservicio.proveefondos.individual;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio.PersonaIndividualProveeFondosFactory;
import gt.gob.sib2.feic.form.feic.individual.productoservicio.proveefondos.individual.list.TemplateList;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;

import java.util.List;

import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.layout.VBox;

public class TemplatePrincipalProveeFondosIndividual extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig = new FormConfig();

    public TemplatePrincipalProveeFondosIndividual(PathBean pathBeanParent) {

        this.formConfig.setShowLabelField(false);

        PathBean pathBean = new PathBean();

        pathBean.setTemplate(true);
        pathBean.setPath("Provee Fondos Individual");
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        this.formConfig.setPathForm(pathBean);

        super.setFormConfig(this.formConfig);
        // This call stays after setFormConfig, so init runs with the path config already in place.
        super.init();

    }

    protected void personalizacionButton(Integer id, OnAddAction node) {

        // Only the add button gets a listener; any other id passes through unchanged.
        if (id.equals(Commons.Ids.Feic.Individual.ProveeFondosIndividual.ProveeIndividual.Template.BOTON_ADD)) {

            node.addListener(() -> {

                // The list is looked up when the button is clicked, so each click adds exactly one
                // entry to the panel that exists then.
                TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.ProveeFondosIndividual.ProveeIndividual.Template.PANEL_LISTADO);
                list.add();

            });

        }


    }

    @Override
    protected Node getPanel(Integer correlativo) {

        // The value stays null for any id other than the listing panel, so only that id gets a
        // child panel.
        Node formPanelLayout = null;

        if(correlativo.equals(Commons.Ids.Feic.Individual.ProveeFondosIndividual.ProveeIndividual.Template.PANEL_LISTADO)){

            // The list is built under this section's path, so the paths of its entries chain up to
            // here.
            formPanelLayout = new TemplateList(formConfig.getPathForm());
            VBox.setMargin(formPanelLayout, new Insets(20));

        }

        return formPanelLayout;

    }

    protected Formulario getFormulario() {
        return PersonaIndividualProveeFondosFactory.getTemplate();

    }

    public void setVisibleButton(boolean visible){

        TemplateList list = this.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.ProveeFondosIndividual.ProveeIndividual.Template.PANEL_LISTADO);
        list.setVisiblePanel(visible);

    }

    public void clear(){

        TemplateList list = this.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.ProveeFondosIndividual.ProveeIndividual.Template.PANEL_LISTADO);
        list.clear();

    }

    public boolean isEmpty(){

        TemplateList list = this.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.ProveeFondosIndividual.ProveeIndividual.Template.PANEL_LISTADO);
        return list.isEmpty();

    }

    public JSONArrayBean getJSON() {

        JSONArrayBean array = new JSONArrayBean();

        TemplateList list = this.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.ProveeFondosIndividual.ProveeIndividual.Template.PANEL_LISTADO);
        List<JSONObjectBean> objects = list.getJSON();

        // Objects are copied in list order; an empty list gives an empty array, not null.
        for(JSONObjectBean object : objects){

            array.addJSONObject(object);

        }

        return array;


    }

    @Override
    public void onEdit(JSONArrayBean data) {

        // All the work is delegated to the list, and entries from data are added after any already
        // in it.
        TemplateList list = this.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.ProveeFondosIndividual.ProveeIndividual.Template.PANEL_LISTADO);
        list.onEdit(data);

    }

}
