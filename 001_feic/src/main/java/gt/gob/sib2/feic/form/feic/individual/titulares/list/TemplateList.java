/*
 * Keeps an accordion list of holder editors, adding one FormTitularController per add call and
 * collecting their JSON or names in list order. The OnShowTabs callback given to add runs after a
 * line is removed, reporting whether any lines remain. onEdit also calls it once with whether the
 * loaded data has holders, then adds and fills one editor per holder.
 */
package gt.gob.sib2.feic.form.feic.individual.titulares.list;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.AccordionPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEditShowTabs;
import gt.gob.sib2.scainetapijavafx.listeners.OnShowTabs;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;

public class TemplateList extends AccordionPanelLayout implements OnEditShowTabs<JSONArrayBean> {

    private FormConfig formConfig;

    public TemplateList(final PathBean pathParent) {
        super("Titular");
        formConfig = new FormConfig();
        PathBean pathBean = new PathBean();
        pathBean.setParent(pathParent);
        pathBean.setNode(this);
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
    }

    public FormTitularController add(final OnShowTabs onShowTabs) {
        // The count is read before the new line is added, so the label number is the old count
        // plus the parsed CANTIDAD value; with two lines already present it is two more than that
        // value.
        final Integer count = super.getCount();
        final String id = super.addLineRemove("el titular", false, () -> {
            // Runs on removal and reports whether any lines remain after it.
            onShowTabs.onShow(super.getCount() > 0);
        });
        final FormTitularController fields = new FormTitularController(formConfig.getPathForm(),
                (count + Integer.valueOf(Commons.InformacionInicial.CANTIDAD)));
        super.addElement(id, fields);
        return fields;
    }

    public List<JSONObjectBean> getJSON() {
        final List<JSONObjectBean> list = new ArrayList<>();
        // Elements that are not holder editors are skipped.
        for (final Node node : super.getElements()) {
            if (node instanceof FormTitularController) {
                FormTitularController field = (FormTitularController) node;
                list.add(field.getJSON());
            }
        }
        return list;
    }

    public String getNombresTitulares() {
        String nombresTitulares = "";

        for (int i = 0; i < super.getElements().size(); i++) {
            Node node = super.getElements().get(i);
            if (node instanceof FormTitularController) {
                FormTitularController formTitularController = (FormTitularController) node;
                // Names are joined with a comma and no space, for example "Ana,Luis".
                if (i == 0) {
                    nombresTitulares = formTitularController.getNombreCompleto();
                } else {
                    nombresTitulares = nombresTitulares + "," + formTitularController.getNombreCompleto();
                }
            }
        }
        // A list with no elements yields "Sin titulares" instead of an empty string.
        nombresTitulares = super.isEmpty() == false ? nombresTitulares : "Sin titulares";
        return nombresTitulares;
    }

    @Override
    public void onEdit(JSONArrayBean data, OnShowTabs onShowTabs) {
        List<JSONObjectBean> titulares = data.getListJSONObject();
        // Visibility is decided once from the incoming data. Each holder is then added in order,
        // and every added line shares the same callback.
        onShowTabs.onShow(titulares.isEmpty() == false ? true : false);

        for (JSONObjectBean titular : titulares) {
            FormTitularController form = add(onShowTabs);
            form.onEdit(titular);
        }
    }

}
