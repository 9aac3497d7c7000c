/*
 * Keeps the ordered accordion of economic information entries. The first line added is the initial
 * record, and each later line is an update added through addLineRemove. Each line holds a
 * TemplateFields whose cantidad is its position offset by Commons.InformacionInicial.CANTIDAD.
 * getJSON gathers those entries back in accordion order.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.informacioneconomica.infoinicial;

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

    public TemplateList(PathBean pathBeanParent) {
        super("Información Económica de la Empresa – Actualización");
        PathBean pathBean = new PathBean();
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
    }

    public TemplateFields add() {
        // The count before adding decides the kind. A count of 0 gives the initial line; for
        // example, a count of 3 gives cantidad CANTIDAD + 3, shown as "Actualización 3".
        Integer count = super.getCount();
        String id = "";
        if (count.equals(0)) {
            id = super.addLine("Información Económica de la Empresa – Inicial");
        } else {
            id = super.addLineRemove("la actualización de la información económica");
        }
        TemplateFields templateFields = new TemplateFields(count + Commons.InformacionInicial.CANTIDAD, formConfig.getPathForm());
        super.addElement(id, templateFields);
        return templateFields;
    }

    public List<JSONObjectBean> getJSON() {
        List<JSONObjectBean> elements = new ArrayList<>();
        for (Node node : super.getElements()) {
            // Nodes that are not TemplateFields are skipped, so only entry panels contribute
            // objects.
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
        // Each object is appended through add(), so position, not the record's own type flag,
        // picks the template. The first record loaded into an empty list becomes the initial line,
        // and entries already present stay ahead of the new ones.
        List<JSONObjectBean> informacionEconomica = data.getListJSONObject();
        for (JSONObjectBean infoEconomica : informacionEconomica) {
            TemplateFields field = add();
            field.onEdit(infoEconomica);
        }
    }
}
