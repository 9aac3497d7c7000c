/*
 * Holds a repeated, removable set of place field rows under the heading "Lugar Geográfico". The
 * constructor creates its own path node as a child of the caller's path, and every row made by add
 * is parented to that node. add builds a row and registers it through addRemove with the caller's
 * callback. onEdit calls add once per object in an array. getJSON collects each row's object.
 */
package gt.gob.sib2.feic.form.feic.general.lugargeografico;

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
        super("Lugar Geográfico");

        PathBean pathBean = new PathBean();
        pathBean.setParent(pathParent);
        pathBean.setNode(this);
        // The new node both points to pathParent and is added to its children, so the link exists
        // in both directions.
        pathParent.addChildren(pathBean);
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
    }

    public TemplateFields add(DialogConfirmForm.OnAction onAction) {
        TemplateFields f = new TemplateFields(formConfig.getPathForm());
        // The caller's onAction is passed through unchanged together with the descriptive text for
        // this kind of row.
        super.addRemove(f, true, "el lugar geográfico", onAction);
        return f;
    }

    public List<JSONObjectBean> getJSON() {
        List<JSONObjectBean> elements = new ArrayList<>();
        for (Node n : super.getElements()) {
            // Children that are not TemplateFields are skipped, and so is any row whose getJSON
            // returns null.
            if (n instanceof TemplateFields) {
                TemplateFields tf = (TemplateFields) n;
                JSONObjectBean object = tf.getJSON();
                if (object != null) {
                    elements.add(object);
                }
            }
        }
        return elements;
    }

    @Override
    public void onEdit(JSONArrayBean array, DialogConfirmForm.OnAction onRemove) {
        // Existing rows are not cleared first, so each object in the array appends one more row;
        // an empty array adds none.
        List<JSONObjectBean> estructuras = array.getListJSONObject();
        for (JSONObjectBean e : estructuras) {
            TemplateFields f = add(onRemove);
            f.onEdit(e);
        }
    }
}
