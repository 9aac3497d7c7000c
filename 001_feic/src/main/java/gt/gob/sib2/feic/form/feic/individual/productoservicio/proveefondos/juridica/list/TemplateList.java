/*
 * Accordion list of legal-entity panels. add creates a removable, numbered TemplateFields entry
 * under this list's path, and getJSON collects each entry's JSON in element order. onEdit rebuilds
 * entries from a JSON array by calling add and then filling each new panel.
 */
package gt.gob.sib2.feic.form.feic.individual.productoservicio.proveefondos.juridica.list;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.AccordionPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;

public class TemplateList extends AccordionPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig;

    public TemplateList(PathBean pathBeanParent) {
        super("Persona Jurídica");
        formConfig = new FormConfig();
        PathBean pathBean = new PathBean();
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
    }

    public TemplateFields add() {
        Integer conteo = super.getCount();
        String id = super.addLineRemove("la persona jurídica que provee los fondos");
        // The panel number is the current count plus Commons.InformacionInicial.CANTIDAD; for
        // example, with 2 existing entries and an offset of 1, the new panel is labelled 3.
        TemplateFields templateFields = new TemplateFields(conteo + Commons.InformacionInicial.CANTIDAD, formConfig.getPathForm());
        super.addElement(id, templateFields);
        return templateFields;
    }

    public List<JSONObjectBean> getJSON() {
        List<JSONObjectBean> elements = new ArrayList<>();
        for(Node node : super.getElements()) {
            // Elements that are not TemplateFields are skipped and contribute nothing to the list.
            if(node instanceof TemplateFields) {
                TemplateFields field = (TemplateFields) node;
                JSONObjectBean object = field.getJSON();
                elements.add(object);
            }
        }
        return elements;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        // Nothing here clears existing entries, so each object adds a new panel after those
        // already present.
        List<JSONObjectBean> list = data.getListJSONObject();
        for(JSONObjectBean object : list) {
            TemplateFields fields = add();
            fields.onEdit(object);
        }
    }
}
