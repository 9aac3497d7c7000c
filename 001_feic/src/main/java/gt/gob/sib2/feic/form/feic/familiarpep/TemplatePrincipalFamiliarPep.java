/*
 * Top-level panel for the PEP relatives section. init builds the layout from
 * FamiliarPepFactory.getTemplate, and getPanel turns the LISTADO slot into a familiarpep
 * TemplateList. Each public method looks that list up again by LISTADO and delegates to it, so
 * clear, isEmpty, button visibility, add, getJSON and onEdit all act on the same list. getJSON
 * flattens the list's objects into one JSON array, and onEdit feeds such an array back in.
 */
package gt.gob.sib2.feic.form.feic.familiarpep;

import gt.gob.sib2.feic.factory.formularios.general.FamiliarPepFactory;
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

import static gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.FamiliarPep.Template.LISTADO;

public class TemplatePrincipalFamiliarPep extends FormPanelLayout implements OnEdit<JSONArrayBean> {
    private FormConfig formConfig = new FormConfig();

    public TemplatePrincipalFamiliarPep(PathBean pathParent) {
        // Field labels are hidden in this container panel.
        formConfig.setShowLabelField(false);

        PathBean pathBean = new PathBean();
        // Marks this path node as a template container; its children are the numbered relatives.
        pathBean.setTemplate(true);
        pathBean.setPath("Parientes PEP");
        pathBean.setNode(this);
        pathBean.setParent(pathParent);

        formConfig.setPathForm(pathBean);

        super.setFormConfig(formConfig);
        super.init();
    }

    @Override
    protected Node getPanel(Integer correlativo) {
        Node formPanelLayout = null;
        // Only the LISTADO slot gets a panel; any other correlativo returns null.
        if (correlativo.equals(LISTADO)) {
            formPanelLayout = new TemplateList(formConfig.getPathForm());
            // Sets a 20-pixel margin on every side for the list when it sits in a VBox.
            VBox.setMargin(formPanelLayout, new Insets(20.0));
        }
        return formPanelLayout;
    }

    public void clear() {
        TemplateList list = findPanelOneToMany(TemplateList.class, LISTADO);
        list.clear();
    }

    public boolean isEmpty() {
        TemplateList list = findPanelOneToMany(TemplateList.class, LISTADO);
        return list.isEmpty();
    }

    protected Formulario getFormulario() {
        return FamiliarPepFactory.getTemplate();
    }

    public void setVisibleButton(boolean visible) {
        TemplateList templateList = findPanelOneToMany(TemplateList.class, LISTADO);
        templateList.setVisiblePanel(visible);
    }

    public void add() {
        // The add is queued on the JavaFX application thread, so the relative does not exist yet
        // when this method returns. A getJSON called right afterwards may not include it.
        Platform.runLater(() -> {
            TemplateList list = findPanelOneToMany(TemplateList.class, LISTADO);
            list.add();
        });
    }

    public JSONArrayBean getJSON() {
        JSONArrayBean array = new JSONArrayBean();
        TemplateList list = findPanelOneToMany(TemplateList.class, LISTADO);
        // Keeps the list's order; an empty list gives an empty array.
        for (JSONObjectBean object : list.getJSON()) {
            array.addJSONObject(object);
        }
        return array;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        TemplateList list = findPanelOneToMany(TemplateList.class, LISTADO);
        list.onEdit(data);
    }
}
