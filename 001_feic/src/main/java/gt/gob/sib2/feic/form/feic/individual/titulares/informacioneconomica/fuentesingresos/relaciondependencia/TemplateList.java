/*
 * Keeps a growing list of employment-relationship entry forms. add() appends a new entry,
 * getJSON() collects each entry's JSON in display order, and onEdit() adds one entry per object of
 * a saved array.
 */
package gt.gob.sib2.feic.form.feic.individual.titulares.informacioneconomica.fuentesingresos.relaciondependencia;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormListPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;

public class TemplateList extends FormListPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig;

    public TemplateList(PathBean pathParent) {
        super("Relación dependencia");
        this.formConfig = new FormConfig();
        PathBean pathBean = new PathBean();
        pathBean.setNode(this);
        pathBean.setParent(pathParent);
        // This path node, a child of the given parent, is what every added entry receives as its
        // parent path.
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
    }

    public TemplateFields add()
    {
        Integer count = super.size();
        // The first argument is the current size offset by CANTIDAD. With two entries already
        // present, the new one gets 2 + CANTIDAD.
        TemplateFields fields = new TemplateFields(count + Commons.InformacionInicial.CANTIDAD, formConfig.getPathForm());
        super.addRemove(fields, true, "la relación de dependencia", () -> {});
        return fields;
    }

    public List<JSONObjectBean> getJSON()
    {
        List<JSONObjectBean> elements = new ArrayList<>();
        for (Node node : super.getElements()) {
            // Only child nodes that are entry forms are read, so any other node the layout holds
            // is skipped, and null results are dropped.
            if (node instanceof TemplateFields)
            {
                TemplateFields field = (TemplateFields) node;
                JSONObjectBean object = field.getJSON();
                if (object != null)
                    elements.add(object);
            }
        }
        return elements;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        List<JSONObjectBean> ingresos = data.getListJSONObject();
        // Entries are appended after any already present and nothing is cleared first. Calling
        // onEdit twice with the same array therefore doubles the entries.
        for (JSONObjectBean ingreso : ingresos) {
            TemplateFields form = this.add();
            form.onEdit(ingreso);
        }
    }
}
