/*
 * Repeatable list of expense rows. The constructor registers the list's own path node under the
 * parent. Each add then creates a TemplateFields row tied to that node, with a remove action
 * labelled "el egreso". getJSON collects the object of every row panel in display order, skipping
 * other node types and null results. onEdit rebuilds the list from a saved array by adding one row
 * per object and loading that object into it.
 */
package gt.gob.sib2.feic.form.feic.juridica.economica.egresos;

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

    private FormConfig formConfig = new FormConfig();

    public TemplateList(PathBean pathParent) {
        super("Egreso");
        PathBean pathBean = new PathBean();
        pathBean.setNode(this);
        pathBean.setParent(pathParent);
        pathParent.addChildren(pathBean);
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
    }

    public TemplateFields add(DialogConfirmForm.OnAction onAction) {
        Integer count = super.size();
        // The row number is the current size plus Commons.InformacionInicial.CANTIDAD, so with
        // three rows already present the new row gets 3 plus that offset.
        TemplateFields fields = new TemplateFields(count + Commons.InformacionInicial.CANTIDAD, this.formConfig.getPathForm());
        super.addRemove(fields, true, "el egreso", onAction);
        return fields;
    }

    public List<JSONObjectBean> getJSON() {
        List<JSONObjectBean> elements = new ArrayList<>();
        for (Node node : super.getElements()) {
            if (node instanceof TemplateFields) {
                TemplateFields field = (TemplateFields) node;
                JSONObjectBean object = field.getJSON();
                if (object != null) {
                    elements.add(object);
                }
            }
        }
        return elements;
    }

    @Override
    public void onEdit(JSONArrayBean data, DialogConfirmForm.OnAction onAction) {
        List<JSONObjectBean> ingresos =  data.getListJSONObject();
        for (JSONObjectBean ingreso : ingresos) {
            // Each saved object appends a new row and does not reuse an existing one, so rows
            // already in the list stay and the loaded rows come after them.
            TemplateFields form = add(onAction);
            form.onEdit(ingreso);
        }
    }

}
