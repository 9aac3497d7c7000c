/*
 * Holds a variable number of employment-relationship entry forms as accordion items. add creates a
 * TemplateFields under this list's path node, numbers it from the current count plus an offset,
 * and registers it inside a line that has a remove button. getJSON walks the added elements and
 * gathers their data. onEdit adds one form per saved object and passes that object to the form.
 */
package gt.gob.sib2.feic.form.feic.individual.economicatransaccional.relaciondependencia;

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

public class TemplateList extends AccordionPanelLayout implements OnEdit<JSONArrayBean>{

    /**
     * Only the path node is set on this config; every TemplateFields created by add uses that node
     * as its parent.
     */
    private FormConfig formConfig =  new FormConfig();

    public TemplateList(PathBean pathParent) {
        super("Relacion Dependencia");

        // No label is set on this node; it only links this list to its parent so the child
        // entries' paths hang beneath it.
        PathBean pathBean = new PathBean();

        pathBean.setNode(this);
        pathBean.setParent(pathParent);

        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);

    }

    public TemplateFields add(){

        // The count is read before the new line is added, so it covers only the entries that
        // already exist.
        Integer conteo = super.getCount();

        //Se obtiene el layout contenedor junto con la botonera
        String id = super.addLineRemove("la relaci\u00f3n de dependencia");

        // The number given to the form is the count plus Commons.InformacionInicial.CANTIDAD; with
        // two existing entries and an offset of 1, the new form would be numbered 3.
        TemplateFields fields = new TemplateFields(conteo+Commons.InformacionInicial.CANTIDAD, formConfig.getPathForm());

        // The form is placed in the line container identified by the id that addLineRemove
        // returned.
        super.addElement(id, fields);

        return fields;
    }

    public List<JSONObjectBean> getJSON(){

        List<JSONObjectBean> elements = new ArrayList<>();

        for (Node node: super.getElements()){

            // Elements that are not TemplateFields are ignored.
            if (node instanceof TemplateFields){

                TemplateFields field = (TemplateFields) node;

                JSONObjectBean object = field.getJSON();

                // Null results are skipped, so the list holds only non-null objects and is empty
                // when there are no entries.
                if (object!=null)
                    elements.add(object);
            }

        }

        return elements;
    }

    @Override
    public void onEdit(JSONArrayBean jsonArrayBean) {

        List<JSONObjectBean> negocios = jsonArrayBean.getListJSONObject();

        // Existing entries are kept, and each saved object becomes a new form added after them, in
        // the array's order.
        for (JSONObjectBean negocio: negocios){

            // add numbers each new form from the current count, so the forms are numbered in the
            // order the objects arrive.
            TemplateFields form = add();

            form.onEdit(negocio);

        }

    }

}
