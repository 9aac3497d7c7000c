/*
 * Keeps a variable-length list of expense amount rows, each one a TemplateFields. add appends a
 * removable row, getJSON collects each row's object, and onEdit rebuilds rows from a stored array
 * one by one. The list is created by TemplatePrincipalMontosEgresos, whose button calls add.
 */
package gt.gob.sib2.feic.form.feic.individual.productoservicio.beneficiarios.informacioneconomica.montosegresos;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormListPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;

public class TemplateList extends FormListPanelLayout implements OnEdit<JSONArrayBean> {
    private FormConfig formConfig;

    public TemplateList(PathBean pathParent) {
        super("Monto de egreso");
        this.formConfig = new FormConfig();

        PathBean pathBean = new PathBean();
        pathBean.setNode(this);
        pathBean.setParent(pathParent);

        this.formConfig.setPathForm(pathBean);

        super.setFormConfig(formConfig);
    }

    /**
     * The row number is the current size plus CANTIDAD, so the first row gets CANTIDAD. The row is
     * added with removal enabled, the text names what is being removed, and the callback does
     * nothing.
     */
    public TemplateFields add() {
        Integer count = super.size();
        TemplateFields fields = new TemplateFields(count + Commons.InformacionInicial.CANTIDAD, this.formConfig.getPathForm());
        super.addRemove(fields, true, "el monto de egreso", () -> {
        });

        return fields;
    }


    public List<JSONObjectBean> getJSON() {
        List<JSONObjectBean> elements = new ArrayList<>();

        // Rows whose getJSON returns null are skipped, and the result follows element order.
        for (Node node : super.getElements()) {
            if (node instanceof TemplateFields) {
                TemplateFields field = (TemplateFields) node;
                JSONObjectBean object = field.getJSON();
                if (object != null) {
                    elements.add(object);
                }
            }
        }

        return elements;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        // Each stored object becomes a new row appended after any existing rows, so the list is
        // not cleared first and calling this twice doubles the rows.
        List<JSONObjectBean> ingresos = data.getListJSONObject();

        for (JSONObjectBean ingreso : ingresos) {
            TemplateFields form = add();
            form.onEdit(ingreso);
        }
    }
}
