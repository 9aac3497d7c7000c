/*
 * Keeps a growing list of legal-beneficiary entry forms, each one a TemplateFields row under the
 * accordion heading, and converts between that list and JSON. add creates one row, getJSON
 * collects each row's JSON in the order getElements gives, and onEdit rebuilds rows from a JSON
 * array by calling add once per object.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.beneficiarios.juridica;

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

public class TemplateList extends AccordionPanelLayout implements OnEdit<JSONArrayBean>
{
    /**
     * This config is handed to the base class through setFormConfig, and its path is passed to
     * every new row so each row's parent is this list.
     */
    private FormConfig formConfig = new FormConfig();

    public TemplateList(PathBean pathBeanParent)
    {
        super("Beneficiario Jurídico");

        PathBean pathBean = new PathBean();
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        this.formConfig.setPathForm(pathBean);

        super.setFormConfig(this.formConfig);
    }

    public TemplateFields add() {
        // The count is read before addLineRemove and addElement run, then offset by CANTIDAD to
        // give the number passed to the new row.
        Integer conteo = super.getCount();
        String id = super.addLineRemove("el beneficiario jurídico");

        TemplateFields templateFormFields = new TemplateFields(conteo + Commons.InformacionInicial.CANTIDAD, this.formConfig.getPathForm());
        super.addElement(id, templateFormFields);

        return templateFormFields;
    }

    public List<JSONObjectBean> getJSON() {
        List<JSONObjectBean> elements = new ArrayList<>();

        // Children that are not TemplateFields are skipped, so only data rows reach the result;
        // with no rows the list comes back empty.
        for (Node node : super.getElements()) {
            if (node instanceof TemplateFields) {
                final TemplateFields data = (TemplateFields) node;
                final JSONObjectBean object = data.getJSON();
                elements.add(object);
            }
        }

        return elements;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        List<JSONObjectBean> list = data.getListJSONObject();
        for (JSONObjectBean obj: list) {
            final TemplateFields fields = this.add();
            fields.onEdit(obj);
        }
    }
}
