/*
 * Holds the rows of other income and expense, each a TemplateFields, and registers its path among
 * the parent path's children. add numbers a new row from the current size and passes the caller's
 * callback to the base layout's remove handling. getJSON collects one object per row, and onEdit
 * adds and fills one row per array element.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.ingresosegresos;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormListPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEditAction;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;

public class TemplateList extends FormListPanelLayout implements OnEditAction<JSONArrayBean> {

    private FormConfig formConfig;

    public TemplateList(PathBean pathParent) {
        super("Otro Ingreso y Egreso");
        formConfig = new FormConfig();

        PathBean pathBean = new PathBean();
        pathBean.setNode(this);
        pathBean.setParent(pathParent);
        // Unlike the product/service list, this path is also added to the parent's children.
        pathParent.addChildren(pathBean);

        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
    }

    public TemplateFields add(DialogConfirmForm.OnAction onAction) {
        // Read before the row is added. With three rows the new one is numbered 3 + CANTIDAD.
        Integer count = super.size();
        TemplateFields fields = new TemplateFields(count + Commons.InformacionInicial.CANTIDAD, this.formConfig.getPathForm());
        // onAction goes to the base layout with the row. The callers in
        // TemplatePrincipalOtrosIngresosEgresos pass a callback that checks again whether the list
        // is empty.
        super.addRemove(fields, true, "el otro ingreso y egreso", onAction);
        return fields;
    }

    public List<JSONObjectBean> getJSON() {
        List<JSONObjectBean> elements = new ArrayList<>();
        for(Node node: super.getElements()) {
            if (node instanceof TemplateFields) {
                TemplateFields field = (TemplateFields) node;
                JSONObjectBean object = field.getJSON();
                // Null results are added as they are, so the list always has one entry per row.
                elements.add(object);
            }
        }
        return elements;
    }


    @Override
    public void onEdit(JSONArrayBean data, DialogConfirmForm.OnAction onAction) {
        List<JSONObjectBean> lista = data.getListJSONObject();
        // Rows are appended after any existing ones, and each shares the same onAction callback.
        for (JSONObjectBean valor: lista) {
            TemplateFields fields = add(onAction);
            fields.onEdit(valor);
        }
    }
}
