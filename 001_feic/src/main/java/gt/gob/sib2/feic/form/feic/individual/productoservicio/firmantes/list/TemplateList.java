/*
 * Keeps a list of signer entries in an accordion panel, one TemplateFields form each. Entries come
 * from add, called directly or once per saved object by onEdit, and getJSON reads them back into
 * objects. Each entry is built under this list's own path, which links to the parent path.
 */
package gt.gob.sib2.feic.form.feic.individual.productoservicio.firmantes.list;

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

    public TemplateList(PathBean pathParent){
        super("Firmante");
        PathBean pathBean = new PathBean();
        pathBean.setParent(pathParent);
        pathBean.setNode(this);
        this.formConfig.setPathForm(pathBean);
        super.setFormConfig(this.formConfig);

    }

    public TemplateFields add(){

        // The count is read before the line is added, so a new entry's index is the prior count
        // plus Commons.InformacionInicial.CANTIDAD.
        Integer count = super.getCount();

        String id = super.addLineRemove("el firmante", false, ()->{
        });

        TemplateFields fields = new TemplateFields(formConfig.getPathForm(), count+ Commons.InformacionInicial.CANTIDAD);
        super.addElement(id,fields);

        return fields;

    }

    public List<JSONObjectBean> getJSON() {

        List<JSONObjectBean> elements = new ArrayList<>();

        for(Node node : super.getElements()){

            if(node instanceof TemplateFields){

                TemplateFields field = (TemplateFields)node;
                JSONObjectBean object = field.getJSON();

                // Null results are dropped, so the returned list can be shorter than the entry
                // count.
                if(object != null) elements.add(object);

            }

        }

        return elements;

    }

    @Override
    public void onEdit(JSONArrayBean data) {

        List<JSONObjectBean> firmantes = data.getListJSONObject();

        // Each object is appended as a new entry after any existing ones; nothing is cleared
        // first.
        for (JSONObjectBean firmante : firmantes){

            TemplateFields field = this.add();
            field.onEdit(firmante);


        }

    }

}
