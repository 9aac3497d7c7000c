/*
 * Keeps a growable accordion, titled "Pariente PEP", of familiarpep TemplateFields entries. add
 * creates and registers one numbered entry, and getJSON collects each entry's object in order.
 * onEdit rebuilds entries from a JSON array by calling add once per element and then loading it.
 * Each entry's path has this list's path as parent.
 */
package gt.gob.sib2.feic.form.feic.familiarpep;

import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.AccordionPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;

import static gt.gob.sib2.feic.utils.Commons.InformacionInicial.CANTIDAD;

public class TemplateList extends AccordionPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig = new FormConfig();

    public TemplateList(PathBean pathParent) {
        super("Pariente PEP");

        PathBean pathBean = new PathBean();
        pathBean.setNode(this);
        pathBean.setParent(pathParent);
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
    }

    public TemplateFields add() {
        // The count is read before the new row is added. With 2 existing relatives, the new one is
        // numbered 2 + CANTIDAD.
        Integer conteo = super.getCount();

        // Creates the accordion row with its remove control and returns the id under which the
        // entry is registered.
        String id = super.addLineRemove("el pariente PEP");
        TemplateFields fields = new TemplateFields(conteo + CANTIDAD, formConfig.getPathForm());
        super.addElement(id, fields);
        return fields;
    }

    public List<JSONObjectBean> getJSON() {
        List<JSONObjectBean> elements = new ArrayList<>();
        for (Node node : super.getElements()) {
            // Only TemplateFields children are serialized; other nodes and null results are
            // skipped, and order is kept.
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
    public void onEdit(JSONArrayBean data) {
        // Appends one entry per object, in array order. Relatives already present are not cleared
        // first.
        List<JSONObjectBean> familiares = data.getListJSONObject();
        for (JSONObjectBean familiar : familiares) {
            TemplateFields form = add();
            form.onEdit(familiar);
        }
    }
}
