/*
 * Expense section, built as a template panel named "Egresos" whose layout comes from
 * EgresosFactory.getTemplate and holds a caption line, a list line and a button line. getPanel
 * supplies a TemplateLabels header for the caption line and a TemplateList for the list line. The
 * button's listener adds a row to that list. The caption line starts hidden and is shown once rows
 * exist, both after an add and after loading saved data. Each row callback sets it from the list's
 * emptiness, so it hides again when the last row goes. getJSON and onEdit delegate to the list.
 */
package gt.gob.sib2.feic.form.feic.juridica.economica.egresos;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.informacioneconomica.EgresosFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;

import java.util.Arrays;

import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.layout.VBox;

/**
 *
 * Formulario a usar como template de información principal de egresos
 */
public class TemplatePrincipalEgresos extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig = new FormConfig();

    public TemplatePrincipalEgresos(PathBean pathBeanParent) {
        formConfig.setShowLabelField(false);
        formConfig.setNoVisiblesInitLines(Arrays.asList(Commons.Ids.Feic.Juridico.Egresos.Template.TITULO));
        PathBean pathBean = new PathBean();
        pathBean.setTemplate(true);
        pathBean.setPath("Egresos");
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
        super.init();
    }

    @Override
    protected Node getPanel(Integer correlativo) {
        Node formPanelLayout = null;

        // correlativo selects the panel to build; any id other than TITULO or LISTADO yields null.
        if (correlativo.equals(Commons.Ids.Feic.Juridico.Egresos.Template.TITULO)) {
            formPanelLayout = new TemplateLabels();
            VBox.setMargin(formPanelLayout, new Insets(0, 360, 0, 0));
        } else if (correlativo.equals(Commons.Ids.Feic.Juridico.Egresos.Template.LISTADO)) {
            formPanelLayout = new TemplateList(formConfig.getPathForm());
            VBox.setMargin(formPanelLayout, new Insets(0, 300, 0, 0));
        }
        return formPanelLayout;
    }

    @Override
    protected void personalizacionButton(Integer id, OnAddAction node) {
        if (id.equals(Commons.Ids.Feic.Juridico.Egresos.Template.BOTONES)) {

            node.addListener(() -> {
                TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.Egresos.Template.LISTADO);
                // The callback given to add sets the caption from the list's emptiness each time
                // it fires, so it hides the header once the list has no rows; the line after add
                // shows the header for the row just added.
                list.add(() -> {
                    super.setShowLine(Commons.Ids.Feic.Juridico.Egresos.Template.TITULO, !list.isEmpty());
                });
                super.setShowLine(Commons.Ids.Feic.Juridico.Egresos.Template.TITULO, true);
            });
        }
    }

    @Override
    protected Formulario getFormulario() {
        return EgresosFactory.getTemplate();
    }

    public boolean isEmpty() {
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.Egresos.Template.LISTADO);
        return list.isEmpty();
    }

    public JSONArrayBean getJSON() {
        JSONArrayBean array = new JSONArrayBean();

        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.Egresos.Template.LISTADO);

        for (JSONObjectBean object : list.getJSON()) {
            array.addJSONObject(object);
        }
        // An empty list gives null rather than an empty array, so callers must read null as no
        // expenses.
        return !array.isEmpty() ? array : null;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.Egresos.Template.LISTADO);
        // The caption is shown up front only when there is data to load; after that, the callback
        // passed to the list keeps it in step with the rows.
        if (!data.isEmpty()) {
            super.setShowLine(Commons.Ids.Feic.Juridico.Egresos.Template.TITULO, true);
        }
        list.onEdit(data, () -> {
            super.setShowLine(Commons.Ids.Feic.Juridico.Egresos.Template.TITULO, !list.isEmpty());
        });
    }

}
