/*
 * Manages a growing list of product/service entries inside an accordion panel, where each entry is
 * a TemplateFields form. add() creates and registers one entry, getJSON() gathers the entries'
 * data back out, and onEdit() rebuilds entries from saved JSON by calling add() once per object
 * and then filling the new entry. The FormConfig built in the constructor carries the path under
 * which every entry is nested.
 */
package gt.gob.sib2.feic.form.app.feicindividual.informaciongeneral;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.feic.welcome.controllers.TipoPersonaObligadaUtil;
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

    private TipoPersonaObligadaUtil tipoPersonaObligadaUtil;

    public TemplateList(TipoPersonaObligadaUtil tipoPersonaObligadaUtil, PathBean pathParent) {
        super("Producto / Servicio");
        this.tipoPersonaObligadaUtil = tipoPersonaObligadaUtil;

        this.formConfig = new FormConfig();

        PathBean pathBean = new PathBean();
        pathBean.setParent(pathParent);
        pathBean.setNode(this);

        this.formConfig.setPathForm(pathBean);

        super.setFormConfig(formConfig);
    }

    public TemplateFields add() {

        // The count is read before the new line is added, so the first entry gets 0 plus the
        // shared offset constant, the second gets 1 plus it, and so on.
        Integer conteo = super.getCount();

        // addLineRemove returns the id that addElement then uses to attach the new entry to that
        // line.
        String id = super.addLineRemove("el producto / servicio");

        TemplateFields field = new TemplateFields(this.tipoPersonaObligadaUtil, conteo + Commons.InformacionInicial.CANTIDAD, formConfig.getPathForm());

        super.addElement( id, field );

        return field;
    }

    public List<JSONObjectBean> getJSON() {
        List<JSONObjectBean> elements = new ArrayList<JSONObjectBean>();

        for ( Node node: super.getElements() ) {
            // Only TemplateFields children count, and entries whose getJSON returns null are
            // skipped, so the result can be shorter than the visible list.
            if ( node instanceof TemplateFields ) {
                TemplateFields field = (TemplateFields) node;
                JSONObjectBean object = field.getJSON();

                if ( object != null ) {
                    elements.add( object );
                }
            }
        }

        return elements;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        List<JSONObjectBean> productos = data.getListJSONObject();
        for ( JSONObjectBean producto : productos ) {
            TemplateFields field = this.add();
            field.onEdit( producto );
        }
    }
}
