/*
 * Assembles the places section as a template form panel with two lines: a TITULO line holding a
 * TemplateLabels header and a LISTADO line holding a TemplateList. The title starts hidden through
 * the not-visible-at-init list. add and onEdit show it, and the remove callback given to the list
 * hides it again once the list reports empty. Each public method looks up the same list panel by
 * type and LISTADO id. That lookup relies on the base class having built the list through getPanel
 * during init.
 */
package gt.gob.sib2.feic.form.feic.general.lugargeografico;

import gt.gob.sib2.feic.factory.formularios.general.LugarGeograficoFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.util.Arrays;

import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.layout.VBox;

public class TemplatePrincipalLugarGeografico extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig = new FormConfig();

    public TemplatePrincipalLugarGeografico(PathBean pathParent) {

        formConfig.setShowLabelField(false);
        formConfig.setNoVisiblesInitLines(Arrays.asList(Commons.Ids.Feic.General.LugarGeografico.Template.TITULO));
        PathBean pathBean = new PathBean();
        pathBean.setTemplate(true);
        pathBean.setPath("Lugares Geográficos");
        pathBean.setNode(this);
        pathBean.setParent(pathParent);
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
        super.init();

    }

    @Override
    protected Node getPanel(Integer correlativo) {

        Node panel = null;

        if (correlativo.equals(Commons.Ids.Feic.General.LugarGeografico.Template.TITULO)) {
            panel = new TemplateLabels();
            VBox.setMargin(panel, new Insets(0, 60, 0, 0));
        } else if (correlativo.equals(Commons.Ids.Feic.General.LugarGeografico.Template.LISTADO)) {
            // The list receives the path node built in the constructor, so its own node becomes a
            // child of this template's path.
            panel = new TemplateList(formConfig.getPathForm());
        }
        return panel;
    }

    public void add() {
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.General.LugarGeografico.Template.LISTADO);
        // The callback checks emptiness again after a removal. For example, with one row, removing
        // it makes isEmpty true and the title hides; with two rows, removing one keeps it shown.
        list.add(() -> {
            super.setShowLine(Commons.Ids.Feic.General.LugarGeografico.Template.TITULO, !list.isEmpty());
        });
        // After a row is added the title is shown no matter how many rows existed before.
        super.setShowLine(Commons.Ids.Feic.General.LugarGeografico.Template.TITULO, true);
    }

    @Override
    protected Formulario getFormulario() {
        return LugarGeograficoFactory.getTemplate();
    }

    public void clear() {
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.General.LugarGeografico.Template.LISTADO);
        list.clear();
    }

    public boolean isEmpty() {
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.General.LugarGeografico.Template.LISTADO);
        return list.isEmpty();
    }

    public JSONArrayBean getJSON() {
        JSONArrayBean array = new JSONArrayBean();
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.General.LugarGeografico.Template.LISTADO);
        // Objects are copied in the order the list returns them, which is the order of its child
        // rows.
        for (JSONObjectBean oj : list.getJSON()) {
            array.addJSONObject(oj);
        }
        return array;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.General.LugarGeografico.Template.LISTADO);
        // An empty array leaves the title's visibility as it already was.
        if (!data.isEmpty()) {
            super.setShowLine(Commons.Ids.Feic.General.LugarGeografico.Template.TITULO, true);
        }
        // The same hide-when-empty callback as in add is attached to each row created from the
        // data.
        list.onEdit(data, () -> {
            super.setShowLine(Commons.Ids.Feic.General.LugarGeografico.Template.TITULO, !list.isEmpty());
        });
    }
}
