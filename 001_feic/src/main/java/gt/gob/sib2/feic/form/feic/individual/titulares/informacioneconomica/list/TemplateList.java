package gt.gob.sib2.feic.form.feic.individual.titulares.informacioneconomica.list;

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
    private FormConfig formConfig;

    public TemplateList(PathBean pathParent)
    {
        super("Actividad Económica del Titular - Actualización");
        this.formConfig = new FormConfig();
        PathBean pathBean = new PathBean();
        pathBean.setParent(pathParent);
        pathBean.setNode(this);
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
    }

    public TemplateFields add()
    {
        // The line count before adding decides the kind of line. With 0 lines the new one is added
        // with addLine under the initial title. Otherwise it is added through addLineRemove as an
        // update.
        Integer count = super.getCount();
        String id = "";
        if (count.equals(0)) {
            id = super.addLine("Actividad Económica del Titular - Inicial");
        } else {
            id = super.addLineRemove("la actualización de la actividad económica");
        }
        // Numbering follows the same count: count 0 gives cantidad = CANTIDAD (Inicial), and count
        // 1 gives CANTIDAD + 1 (Actualización 1).
        TemplateFields fields = new TemplateFields(count + Commons.InformacionInicial.CANTIDAD, formConfig.getPathForm());
        String finalId = id;
        // The form is attached under the id returned for its line.
        super.addElement(id, fields);
        return fields;
    }

    public List<JSONObjectBean> getJSON()
    {
        List<JSONObjectBean> elements = new ArrayList<>();
        for (Node node : super.getElements()) {
            // Non-form children are skipped and null results are dropped, so only record forms
            // contribute JSON.
            if (node instanceof TemplateFields)
            {
                TemplateFields field = (TemplateFields) node;
                JSONObjectBean object = field.getJSON();
                if (object != null)
                    elements.add(object);
            }
        }
        return elements;
    }

    @Override
    public void onEdit(JSONArrayBean data)
    {
        // The initial record is added first, then the updates
        for (JSONObjectBean infoEconomica : data.getListJSONObject())
        {
            if(infoEconomica.getString("establecimientoInformacion").equalsIgnoreCase("I"))
            {
                TemplateFields fieldsInicial = this.add();
                fieldsInicial.onEdit(infoEconomica);
            }
        }
        for(JSONObjectBean infoEconomica: data.getListJSONObject())
        {
            if(infoEconomica.getString("establecimientoInformacion").equalsIgnoreCase("A"))
            {
                TemplateFields fieldsActualizacion = this.add();
                fieldsActualizacion.onEdit(infoEconomica);
            }
        }
    }
}
