/*
 * Holds a variable list of nationality rows under the heading "Nacionalidad". Each row is a
 * TemplateFields whose path is parented to a node this list creates and registers as a child of
 * the caller's path. getJSON collects each row's non-null string in element order. isRepeat runs
 * RepeatUtils.haveRepeat over that same list, and onEdit adds and fills one row per string in the
 * array.
 */
package gt.gob.sib2.feic.form.feic.general.nacionalidades;

import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormListPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.collections.RepeatUtils;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;

public class TemplateList extends FormListPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig = new FormConfig();

    public TemplateList(PathBean pathParent) {
        super("Nacionalidad");

        PathBean pathBean = new PathBean();
        pathBean.setNode(this);
        pathBean.setParent(pathParent);
        pathParent.addChildren(pathBean);
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
    }

    public TemplateFields add() {
        TemplateFields tf = new TemplateFields(formConfig.getPathForm());
        // Rows are registered with false and an empty removal callback, so removing a row triggers
        // no extra work here.
        super.addRemove(tf, false, "la nacionalidad", ()->{
            
        });
        return tf;
    }

    public List<String> getJSON() {
        List<String> elements = new ArrayList<>();
        for (Node n : super.getElements()) {
            if (n instanceof TemplateFields) {
                TemplateFields tf = (TemplateFields) n;
                String object = tf.getJSON();
                if (object != null) {
                    elements.add(object);
                }
            }
        }
        return elements;
    }

    public boolean isRepeat() {
        // Rows whose value is null were already dropped by getJSON, so they take no part in the
        // duplicate check.
        List<String> nacionalidades = getJSON();
        
        return RepeatUtils.haveRepeat(nacionalidades);
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        // Rows are appended without clearing first; each string in the array produces exactly one
        // new row.
        List<String> lista = data.getListString();
        for (String valor : lista) {
            TemplateFields f = add();
            f.onEdit(valor);
        }
    }

}
