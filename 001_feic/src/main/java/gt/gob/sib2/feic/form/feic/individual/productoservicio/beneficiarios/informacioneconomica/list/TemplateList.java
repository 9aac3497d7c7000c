/*
 * Holds the accordion of economic-activity records for a beneficiary, one TemplateFields per
 * entry. add creates each entry and numbers it from the current count, so the first entry is the
 * fixed initial record and later ones are removable updates. getJSON gathers each entry's object
 * in element order. onEdit rebuilds the list from stored data, adding initial records before
 * updates.
 */
package gt.gob.sib2.feic.form.feic.individual.productoservicio.beneficiarios.informacioneconomica.list;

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

    public TemplateList(PathBean pathParent) {
        super("Actividad Económica del Beneficiario - Actualización");
        this.formConfig = new FormConfig();

        PathBean pathBean = new PathBean();
        pathBean.setParent(pathParent);
        pathBean.setNode(this);

        this.formConfig.setPathForm(pathBean);

        super.setFormConfig(formConfig);
    }

    /**
     * A count of 0 gives a line without a remove option, titled as the initial record; any later
     * count gives a removable line. The entry's number is count plus CANTIDAD, so the third entry
     * (count 2) gets CANTIDAD + 2 and exports as "A".
     */
    public TemplateFields add() {
        Integer count = super.getCount();
        String id = "";

        if (count.equals(0)) {
            id = super.addLine("Actividad Económica del Beneficiario - Inicial");
        } else {
            id = super.addLineRemove("la actualización de la actividad económica");
        }

        TemplateFields fields = new TemplateFields(count + Commons.InformacionInicial.CANTIDAD, this.formConfig.getPathForm());

        String finalId = id;
        super.addElement(id, fields);

        return fields;
    }


    public List<JSONObjectBean> getJSON() {
        List<JSONObjectBean> elements = new ArrayList<>();

        // Skips elements that are not TemplateFields and entries whose getJSON returned null.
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
        // Two passes: the "I" records go first so they take count 0 and the initial line, then the
        // "A" records follow in array order. Records with any other flag are ignored, and new
        // entries are appended after those already shown. If the data held two "I" records, the
        // second would become a removable update and export as "A".
        for (JSONObjectBean infoEconomica : data.getListJSONObject()) {
            if (infoEconomica.getString("establecimientoInformacion").equalsIgnoreCase("I")) {
                TemplateFields fieldsInicial = add();
                fieldsInicial.onEdit(infoEconomica);
            }
        }

        for (JSONObjectBean infoEconomica : data.getListJSONObject()) {
            if (infoEconomica.getString("establecimientoInformacion").equalsIgnoreCase("A")) {
                TemplateFields fieldsActualizacion = add();
                fieldsActualizacion.onEdit(infoEconomica);
            }
        }
    }

}
