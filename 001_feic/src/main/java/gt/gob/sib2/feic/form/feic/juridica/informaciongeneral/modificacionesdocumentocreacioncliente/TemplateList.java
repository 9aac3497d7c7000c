/*
 * Holds any number of TemplateFields rows under one list panel and converts them to and from JSON.
 * The constructor creates a path node that points to the parent and is registered as the parent's
 * child. Every row added later hangs under that node. getJSON collects the object of each row in
 * getElements order. onEdit rebuilds rows from stored data by calling add followed by
 * TemplateFields.onEdit.
 */
package gt.gob.sib2.feic.form.feic.juridica.informaciongeneral.modificacionesdocumentocreacioncliente;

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

public class TemplateList extends FormListPanelLayout implements OnEditAction<JSONArrayBean>{

    private FormConfig formConfig;

    public TemplateList(PathBean pathParent) {
        super("Modificación");
        formConfig = new FormConfig();
        // The new node is linked in both directions, with its parent set here and itself added to
        // the parent's children below.
        PathBean pathBean = new PathBean();
        pathBean.setParent(pathParent);
        pathBean.setNode(this);
        pathParent.addChildren(pathBean);
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
    }

    /**
     * Builds a row under this list's path node and registers it through addRemove together with
     * its removal text and onAction. The principal templates pass a callback that sets the title's
     * visibility from list.isEmpty().
     */
    public TemplateFields add(DialogConfirmForm.OnAction onAction){
        TemplateFields fields = new TemplateFields(formConfig.getPathForm());
        super.addRemove(fields, true, "la modificación del documento de creación", onAction);
        return fields;
    }

    public List<JSONObjectBean> getJSON(){
        List<JSONObjectBean> elements = new ArrayList<>();
        for (Node node : super.getElements()) {
            // Only TemplateFields nodes contribute; any other node among the elements is skipped.
            if( node instanceof TemplateFields ){
                TemplateFields field = (TemplateFields)node;
                JSONObjectBean object = field.getJSON();
                elements.add(object);
            }
        }
        return elements;
    }

    @Override
    public void onEdit(JSONArrayBean data, DialogConfirmForm.OnAction onAction) {
        // Each stored object becomes one new row, so an array of three objects adds three rows;
        // rows that already exist are not cleared first.
        List<JSONObjectBean> modificaciones = data.getListJSONObject();
        for (JSONObjectBean modificacion : modificaciones) {
            TemplateFields form = add(onAction);
            form.onEdit(modificacion);
        }
    }

    

}
