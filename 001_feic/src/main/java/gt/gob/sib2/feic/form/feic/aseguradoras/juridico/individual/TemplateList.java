/*
 * Keeps a growing, accordion-style list of individual-beneficiary field groups (TemplateFields)
 * and turns them into JSON objects, fills them from a JSON array, or joins their full names into
 * one text. Each entry is made by add(), which both onEdit and outside callers use, so its
 * numbering and path linking are the same however an entry was created. getJSON and getNombres
 * read only the elements that are TemplateFields.
 */
package gt.gob.sib2.feic.form.feic.aseguradoras.juridico.individual;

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

    /**
     * The new PathBean points at this panel and at the caller's parent path, so every entry built
     * later by add() is nested under this list through formConfig.getPathForm().
     */
    public TemplateList(PathBean pathBeanParent) {
        super("Beneficiario individual");

        PathBean pathBean = new PathBean();
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        formConfig.setPathForm(pathBean);

        super.setFormConfig(formConfig);
    }

    public TemplateFields add() {
        // The count is read before the new line is added, so it is the number of existing entries.
        // With 2 entries the new one is numbered 2 + Commons.InformacionInicial.CANTIDAD.
        Integer conteo = super.getCount();
        String id = super.addLineRemove("el beneficiario individual");
        TemplateFields templateFields = new TemplateFields(conteo + Commons.InformacionInicial.CANTIDAD, formConfig.getPathForm());
        // The id returned by addLineRemove ties the new fields to their remove line.
        super.addElement(id, templateFields);
        return templateFields;
    }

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
        List<JSONObjectBean> list = data.getListJSONObject();

        // Each JSON object gets a new entry through add(), after any entries already in the list.
        // An empty array adds nothing.
        for (JSONObjectBean object : list) {
            TemplateFields fields = add();
            fields.onEdit(object);
        }
    }

    public String getNombres() {
        String nombresTitulares = "";
        for (int i = 0; i < super.getElements().size(); i++) {
            Node node = super.getElements().get(i);
            if (node instanceof TemplateFields) {
                TemplateFields field = (TemplateFields) node;
                // The first element starts the text and each later name is added after a comma, so
                // entries with names A and B give "A,B".
                if (i == 0) {
                    nombresTitulares = field.getNombreCompleto();
                } else {
                    nombresTitulares = nombresTitulares + "," + field.getNombreCompleto();
                }
            }
        }

        // When the list has no elements, a fixed placeholder text is returned instead of an empty
        // string.
        nombresTitulares = !super.isEmpty() ? nombresTitulares : "Sin beneficiarios individuales";
        return nombresTitulares;
    }
}
