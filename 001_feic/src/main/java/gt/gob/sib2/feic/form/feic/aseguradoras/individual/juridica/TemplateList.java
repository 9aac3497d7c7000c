/*
 * Holds an accordion of legal-entity beneficiary panels, each a TemplateFields. add creates and
 * registers a numbered panel, and onEdit calls add once per JSON object before filling that panel.
 * getJSON and getNombres walk the current elements in order, skipping any node that is not a
 * TemplateFields.
 */
package gt.gob.sib2.feic.form.feic.aseguradoras.individual.juridica;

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
        super("Beneficiario Jurídico");
        formConfig = new FormConfig();
        PathBean pathBean = new PathBean();
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
    }

    /**
     * The panel number is the current count plus Commons.InformacionInicial.CANTIDAD; the id
     * returned by addLineRemove is the key used to register the panel.
     */
    public TemplateFields add() {
        Integer conteo = super.getCount();
        String id = super.addLineRemove("el beneficiario jurídico");
        TemplateFields templateFields = new TemplateFields(conteo + Commons.InformacionInicial.CANTIDAD, formConfig.getPathForm());
        super.addElement(id, templateFields);
        return templateFields;
    }

    public List<JSONObjectBean> getJSON() {
        List<JSONObjectBean> elements = new ArrayList<>();
        // The result keeps accordion order, with one JSON object per TemplateFields element.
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
        for (JSONObjectBean object : list) {
            TemplateFields fields = add();
            fields.onEdit(object);
        }
    }

    /**
     * Names are joined with ","; with two panels named Ana and Luis the leading spaces from
     * getNombreCompleto give " Ana, Luis".
     */
    public String getNombres() {
        String nombresTitulares = "";
        for (int i = 0; i < super.getElements().size(); i++) {
            Node node = super.getElements().get(i);
            if (node instanceof TemplateFields) {
                TemplateFields listFields = (TemplateFields) node;
                if (i == 0) {
                    nombresTitulares = listFields.getNombreCompleto();
                } else {
                    nombresTitulares += "," + listFields.getNombreCompleto();
                }
            }
        }
        // An empty accordion returns "Sin beneficiarios juridicos" instead of an empty string.
        nombresTitulares = !super.isEmpty() ? nombresTitulares : "Sin beneficiarios juridicos";
        return nombresTitulares;
    }

}
