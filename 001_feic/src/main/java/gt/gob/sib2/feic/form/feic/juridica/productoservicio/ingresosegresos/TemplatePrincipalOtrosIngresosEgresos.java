/*
 * Container for the other income and expense section, with a header (TemplateLabels) in the TITULO
 * line and the row list in the LISTADO line. getPanel creates both. The header starts hidden and
 * appears once rows exist. The add-button listener shows it after creating a row, and the callback
 * given to each row hides it again once the list is empty. onEdit loads saved rows the same way,
 * while isEmpty and getJSON delegate to the list.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.ingresosegresos;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio.OtrosIngresosEgresosFactory;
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

public class TemplatePrincipalOtrosIngresosEgresos extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig;

    public TemplatePrincipalOtrosIngresosEgresos(PathBean pathBeanParent) {
        formConfig = new FormConfig();
        formConfig.setShowLabelField(false);
        // The header line starts hidden because the list starts with no rows.
        formConfig.setNoVisiblesInitLines(Arrays.asList(Commons.Ids.Feic.Juridico.IngresosEgresos.Template.TITULO));
        PathBean pathBean = new PathBean();
        pathBean.setTemplate(true);
        pathBean.setPath("Ingresos y egresos");
        pathBean.setNode(this);

        pathBean.setParent(pathBeanParent);

        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
        super.init();
    }

    @Override
    protected Node getPanel(Integer correlativo) {
        Node formPanelLayout = null;
        if (correlativo.equals(Commons.Ids.Feic.Juridico.IngresosEgresos.Template.TITULO)) {
            formPanelLayout = new TemplateLabels();
            // Insets run top, right, bottom, left, so the header gets only a 60-pixel right
            // margin.
            VBox.setMargin(formPanelLayout, new Insets(0, 60, 0, 0));
        } else if (correlativo.equals(Commons.Ids.Feic.Juridico.IngresosEgresos.Template.LISTADO)) {
            formPanelLayout = new TemplateList(formConfig.getPathForm());
        }

        return formPanelLayout;
    }

    protected void personalizacionButton(Integer id, OnAddAction node) {
        // Only the BOTONES line gets this listener; other button ids are left alone.
        if (id.equals(Commons.Ids.Feic.Juridico.IngresosEgresos.Template.BOTONES)) {
            node.addListener(()->{
                TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.IngresosEgresos.Template.LISTADO);
                // The callback goes to the new row's remove action and sets header visibility from
                // whether any rows remain.
                list.add(()->{
                    super.setShowLine(Commons.Ids.Feic.Juridico.IngresosEgresos.Template.TITULO, !list.isEmpty());
                });
                // A row was just added, so the header is shown at once.
                super.setShowLine(Commons.Ids.Feic.Juridico.IngresosEgresos.Template.TITULO, true);
            });
        }
    }

    protected Formulario getFormulario() {
        return OtrosIngresosEgresosFactory.getTemplate();
    }

    public boolean isEmpty () {
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.IngresosEgresos.Template.LISTADO);
        return list.isEmpty();
    }

    public JSONArrayBean getJSON() {
        JSONArrayBean array = new JSONArrayBean();
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.IngresosEgresos.Template.LISTADO);
        for (JSONObjectBean  object: list.getJSON()) {
            array.addJSONObject(object);
        }
        return array;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.IngresosEgresos.Template.LISTADO);
        // Empty data leaves the header as it is, so it stays hidden on a fresh form.
        if (!data.isEmpty()) {
            super.setShowLine(Commons.Ids.Feic.Juridico.IngresosEgresos.Template.TITULO, true);
        }
        // The same visibility callback as the add button, so loaded rows hide the header when the
        // last one is removed.
        list.onEdit(data, ()->{
            super.setShowLine(Commons.Ids.Feic.Juridico.IngresosEgresos.Template.TITULO, !list.isEmpty());
        });
    }
}
