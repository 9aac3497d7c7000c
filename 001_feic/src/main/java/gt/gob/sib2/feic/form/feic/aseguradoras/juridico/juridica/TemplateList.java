/*
 * Manages a collapsible list of legal-beneficiary panels. add creates one numbered TemplateFields
 * under this list's path, getJSON collects each panel's object in display order, onEdit rebuilds
 * panels from a saved array, and getNombres joins the panel labels into a summary string.
 */
package gt.gob.sib2.feic.form.feic.aseguradoras.juridico.juridica;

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

/**
 * Panel con la lista de beneficiarios jurídicos
 */
public class TemplateList extends AccordionPanelLayout implements OnEdit<JSONArrayBean> {

    /**
     * Kept as a field so that add can pass this list's path as the parent of each new panel.
     */
    private FormConfig formConfig = new FormConfig();

    public TemplateList(PathBean pathBeanParent) {
        super("Beneficiario Jurídico");

        PathBean pathBean = new PathBean();
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);

        formConfig.setPathForm(pathBean);

        super.setFormConfig(formConfig);
    }

    /**
     * The label number is the count read before the line is added, plus the
     * Commons.InformacionInicial.CANTIDAD offset. The id returned by addLineRemove ties the panel
     * to its removable line.
     */
    public TemplateFields add() {
        Integer conteo = super.getCount();
        String id = super.addLineRemove("el beneficiario jurídico");

        TemplateFields templateFields =
                new TemplateFields(conteo + Commons.InformacionInicial.CANTIDAD, formConfig.getPathForm());
        super.addElement(id, templateFields);

        return templateFields;
    }

    public List<JSONObjectBean> getJSON() {
        List<JSONObjectBean> elements = new ArrayList<>();

        // Only TemplateFields nodes contribute, and the output follows the element order.
        for (Node node : super.getElements()) {
            if (node instanceof TemplateFields) {
                TemplateFields field = (TemplateFields) node;
                JSONObjectBean object = field.getJSON();
                elements.add(object);
            }
        }

        return elements;
    }

    @Override
    public void onEdit(JSONArrayBean data){
        List<JSONObjectBean> list = data.getListJSONObject();

        // Each object goes through add, so panels are appended after any existing ones and
        // numbered in sequence.
        for(JSONObjectBean object : list){
            TemplateFields fields = add();
            fields.onEdit(object);
        }
    }

    public String getNombres(){
        String nombresTitulares = "";

        for(int i = 0; i < super.getElements().size(); i++) {
            Node node = super.getElements().get(i);

            if (node instanceof TemplateFields) {
                TemplateFields field = (TemplateFields) node;

                if (i == 0) {
                    nombresTitulares = field.getNombreCompleto();
                } else {
                    // Names are joined with ","; because each label starts with a space, two
                    // panels "A" and "B" give " A, B".
                    nombresTitulares += "," + field.getNombreCompleto();
                }
            }
        }

        // An empty list replaces the result with fallback text.
        nombresTitulares = !super.isEmpty() ? nombresTitulares : "Sin beneficiarios juridicos";

        return nombresTitulares;
    }
}
