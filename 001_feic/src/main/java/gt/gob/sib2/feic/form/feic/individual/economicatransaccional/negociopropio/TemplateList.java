/*
 * Holds an accordion of own-business entry forms under a "Negocio Propio" heading. add numbers
 * each new TemplateFields from the current count plus Commons.InformacionInicial.CANTIDAD, adds a
 * removal line and places the form under that line's id. This list's path node becomes each form's
 * parent. getJSON collects the JSON of every form, and onEdit rebuilds entries from a JSON array,
 * one form per object.
 */
package gt.gob.sib2.feic.form.feic.individual.economicatransaccional.negociopropio;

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

    private FormConfig formConfig = new FormConfig();

    public TemplateList(PathBean pathParent) {
        super("Negocio Propio");
        PathBean pathBean = new PathBean();
        pathBean.setNode(this);
        pathBean.setParent(pathParent);
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
    }

    public TemplateFields add(){
        // The count is read before the new line is added, so with two entries present the new form
        // is numbered 2 + CANTIDAD.
        Integer conteo = super.getCount();
        // The id returned for the removal line is what ties the new form to it in addElement.
        String id = super.addLineRemove("el negocio propio");
        TemplateFields fields = new TemplateFields(conteo+Commons.InformacionInicial.CANTIDAD,formConfig.getPathForm());
        super.addElement(id, fields);
        return fields;
    }

    public List<JSONObjectBean> getJSON(){
        List<JSONObjectBean> elements = new ArrayList<JSONObjectBean>();
        // Nodes that are not TemplateFields are skipped, and a null result from a form is not
        // added, so the list can be shorter than the entry count; an empty accordion gives an
        // empty list.
        for (Node node : super.getElements()) {
            if(node instanceof TemplateFields){
                TemplateFields field = (TemplateFields)node;
                JSONObjectBean object = field.getJSON();
                if(object!=null){
                    elements.add(object);
                }
            }
        }
        return elements;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        // Each object becomes a new form appended after any existing ones; nothing is cleared
        // first, so two calls leave both sets of entries.
        List<JSONObjectBean> fidecomisos = data.getListJSONObject();
        for (JSONObjectBean fidecomiso : fidecomisos) {
            TemplateFields form = add();
            form.onEdit(fidecomiso);
        }
    }
}
