/*
 * Keeps an accordion list of individual-beneficiary entries, each a TemplateFields panel added
 * with a remove line. add serves both the add button and onEdit when saved data is loaded. getJSON
 * and getNombres walk the accordion's elements and use only the TemplateFields nodes.
 */
package gt.gob.sib2.feic.form.feic.aseguradoras.individual.individual;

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

public class TemplateList extends AccordionPanelLayout
        implements OnEdit<JSONArrayBean> {

    /**
     * Its path bean becomes the parent of every TemplateFields that add creates.
     */
    private FormConfig formConfig;

    public TemplateList(PathBean pathBeanParent) {
        super("Beneficiario individual");

        formConfig = new FormConfig();

        PathBean pathBean = new PathBean();
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        formConfig.setPathForm(pathBean);

        super.setFormConfig(formConfig);
    }

    public TemplateFields add() {
        // The count is read before the new line is added, so the new entry's number is the old
        // count plus CANTIDAD. With 2 entries already present, the third gets 2 + CANTIDAD.
        Integer conteo = super.getCount();
        String id = super.addLineRemove("el beneficiario individual");
        TemplateFields templateFields = new TemplateFields(conteo + Commons.InformacionInicial.CANTIDAD, formConfig.getPathForm());
        super.addElement(id, templateFields);
        return templateFields;
    }

    /**
     * Returns an empty list, never null, when there are no entries; nodes of other types are
     * skipped.
     */
    public List<JSONObjectBean> getJSON() {
        List<JSONObjectBean> elements = new ArrayList<>();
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
    public void onEdit(JSONArrayBean data) {
        // New entries are appended after any existing ones without clearing the list first, so
        // loading twice duplicates the entries.
        List<JSONObjectBean> list = data.getListJSONObject();
        for (JSONObjectBean object : list) {
            TemplateFields fields = add();
            fields.onEdit(object);
        }
    }

    /**
     * Names are joined with commas and no spaces, for example "Ana,Luis".
     */
    public String getNombres() {
        String nombresTitulares = "";
        for (int i = 0; i < super.getElements().size(); i++) {
            Node node = super.getElements().get(i);
            if (node instanceof TemplateFields) {
                TemplateFields field = (TemplateFields) node;
                if (i == 0) {
                    nombresTitulares = field.getNombreCompleto();
                } else {
                    nombresTitulares += "," + field.getNombreCompleto();
                }
            }
        }
        // An empty list yields the fixed text instead of an empty string.
        nombresTitulares = !super.isEmpty() ? nombresTitulares : "Sin beneficiarios individuales";
        return nombresTitulares;
    }

}
