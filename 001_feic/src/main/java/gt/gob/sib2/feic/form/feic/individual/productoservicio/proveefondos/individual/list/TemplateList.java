/*
 * Keeps the list of individual persons who provide funds as an accordion panel, with one
 * TemplateFields entry per person. add creates one entry, onEdit calls add once per saved object
 * and fills that entry, and getJSON reads every entry back into a list of objects. Entries are
 * built under this list's own path, which links to the parent path.
 */
package gt.gob.sib2.feic.form.feic.individual.productoservicio.proveefondos.individual.list;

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

    public TemplateList(PathBean pathBeanParent){

        super("Persona Invididual");
        PathBean pathBean = new PathBean();
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);

        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);

    }


    public TemplateFields add(){

        // The count is taken before the line is added, so a new entry's index is the prior count
        // plus Commons.InformacionInicial.CANTIDAD.
        Integer conteo = super.getCount();
        String id = super.addLineRemove("la persona individual que provee los fondos");
        TemplateFields templateFields = new TemplateFields(conteo + Commons.InformacionInicial.CANTIDAD, formConfig.getPathForm());

        super.addElement(id,templateFields);

        return templateFields;

    }

    public List<JSONObjectBean> getJSON(){

        List<JSONObjectBean> elements = new ArrayList<>();

        for(Node node : super.getElements()){

            if(node instanceof TemplateFields){

                TemplateFields field = (TemplateFields)node;
                JSONObjectBean object = field.getJSON();
                // Each entry's result is added as returned, so the output holds one item per
                // entry.
                elements.add(object);

            }

        }

        return elements;

    }

    @Override
    public void onEdit(JSONArrayBean data) {

        List<JSONObjectBean> list = data.getListJSONObject();

        // Entries are appended after any existing ones; nothing is cleared first.
        for(JSONObjectBean object : list){

            TemplateFields fields = this.add();
            fields.onEdit(object);

        }

    }

}
