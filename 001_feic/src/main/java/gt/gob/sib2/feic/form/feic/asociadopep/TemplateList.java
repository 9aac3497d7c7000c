package gt.gob.sib2.feic.form.feic.asociadopep;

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
 * Corresponde al bloque donde se muestran los <b>Panel dependiente</b> de la información adicional (PEP) para el
 * formulario de Personas Jurídicas.
 *
 */
public class TemplateList extends AccordionPanelLayout implements OnEdit<JSONArrayBean> {

    /**
     * Objeto que almacena la configuración del <b>Form Acciones</b>.
     */
    private FormConfig formConfig = new FormConfig();

    /**
     * Bloque donde se muestra el <b>Panel dependiente</b> de la información adicional.
     *
     * @param pathParent Corresponde a la ruta del elemento padre.
     */
    public TemplateList(PathBean pathParent) {
        //Se envía el titulo que tendrán los paneles dependientes  que se generen...
        super("Asociado PEP");
        //Se configura la ruta...
        PathBean pathBean = new PathBean();
        // No path label is set on this node. Each TemplateFields added below supplies its own
        // "Asociado n" label under it.
        pathBean.setNode(this);
        pathBean.setParent(pathParent);
        formConfig.setPathForm(pathBean);
        //Se sobrecarga el la configuración (formConfig) al componente...
        super.setFormConfig(formConfig);
    }

    /**
     * Método que permite agregar paneles a este <b>Panel dependiente</b>.
     */
    public TemplateFields add() {
        //Se obtiene la cantidad de <b>Panel dependiente</b> que se hayan agregado...
        Integer conteo = super.getCount();
        //Se genera el id y se agrega el nombre...
        String id = super.addLineRemove("el asociado PEP");
        //Se carga el <b>Panel dependiente</b>...
        TemplateFields fields = new TemplateFields(conteo + Commons.InformacionInicial.CANTIDAD, formConfig.getPathForm());
        // conteo is read before addLineRemove, so the label number depends on the panels already
        // present. With 2 present, the new panel is labelled "Asociado " + (2 + CANTIDAD). The
        // panel is returned so onEdit can fill it right away.
        super.addElement(id, fields);
        return fields;
    }

    /**
     * Permite obtener la información que se registró en los paneles de la lista en formato JSON.
     *
     * @return Listado de JSON con la información registrada.
     */
    public List<JSONObjectBean> getJSON() {
        List<JSONObjectBean> elements = new ArrayList<>();
        //Se obtienen todos los nodos registrados en la lista (TemplateList)...
        for (Node node : super.getElements()) {
            // Only TemplateFields children contribute. Other nodes and null results are skipped,
            // and the output keeps the order of getElements.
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
        //Se obtienen todos los <b>Objetos</b> que se obtuvieron del listado...
        List<JSONObjectBean> asociados = data.getListJSONObject();
        //Se agrega un panel por cada asociado y se carga su información...
        for (JSONObjectBean asociado : asociados) {
            // Appends one panel per record to any panels already present, since nothing is cleared
            // here. An empty array adds nothing.
            TemplateFields field = add();
            field.onEdit(asociado);
        }
    }
}
