/*
 * Wraps the product/service list in a form panel whose layout comes from the
 * ProductosServiciosFactory listing template. The base layout asks getPanel for panels by id, and
 * only PANEL_LISTADO yields a TemplateList. Every other method looks that list up by class and id
 * and delegates clearing, JSON export, adding, validation and edit loading to it. The path built
 * in the constructor is passed down so each list entry is nested under "Productos y/o Servicios".
 */
package gt.gob.sib2.feic.form.app.feicindividual.informaciongeneral;

import gt.gob.sib2.feic.factory.formularios.feicindividual.productos.ProductosServiciosFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.feic.welcome.controllers.TipoPersonaObligadaUtil;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import javafx.application.Platform;
import javafx.scene.Node;

public class TemplatePrincipalProductoServicio extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    private TipoPersonaObligadaUtil tipoPersonaObligadaUtil;

    private FormConfig formConfig;

    public TemplatePrincipalProductoServicio(TipoPersonaObligadaUtil tipoPersonaObligadaUtil, PathBean pathParent) {
        this.tipoPersonaObligadaUtil = tipoPersonaObligadaUtil;

        // The fields that getPanel reads are assigned before super.init() runs.
        this.formConfig = new FormConfig();
        formConfig.setShowLabelField(false);

        PathBean pathBean = new PathBean();
        pathBean.setTemplate(true);
        pathBean.setPath("Productos y/o Servicios");
        pathBean.setNode(this);
        pathBean.setParent(pathParent);

        this.formConfig.setPathForm(pathBean);

        super.setFormConfig(this.formConfig);
        super.init();
    }

    @Override
    protected Node getPanel(Integer correlativo) {
        // Any correlativo other than PANEL_LISTADO returns null, so no panel is built for it.
        Node formPanelLayout = null;

        if ( correlativo.equals( Commons.Ids.Feic.Individual.ProductoServicio.TemplateListado.PANEL_LISTADO ) ) {

            formPanelLayout = new TemplateList(this.tipoPersonaObligadaUtil, this.formConfig.getPathForm());
        }

        return formPanelLayout;
    }

    protected Formulario getFormulario() {
        return ProductosServiciosFactory.getTemplateListado();
    }

    public void clear() {

        TemplateList list = findPanelOneToMany( TemplateList.class, Commons.Ids.Feic.Individual.ProductoServicio.TemplateListado.PANEL_LISTADO);

        list.clear();
    }

    public JSONArrayBean getJSON () {
        JSONArrayBean array = new JSONArrayBean();

        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.ProductoServicio.TemplateListado.PANEL_LISTADO);

        // TemplateList.getJSON has already dropped entries that produced no JSON, so the array
        // holds only entries that produced data.
        for ( JSONObjectBean object: list.getJSON() ) {
            array.addJSONObject(object);
        }

        return array;
    }

    public void add() {
        // The entry is created later on the JavaFX application thread, so it is not yet present
        // when add() returns, and the new TemplateFields is not handed back to the caller.
        Platform.runLater( () -> {
            TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.ProductoServicio.TemplateListado.PANEL_LISTADO);
            list.add();
        });
    }

    protected void validaciones(PathBean validar) {
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.ProductoServicio.TemplateListado.PANEL_LISTADO);

        // An empty list adds a required-field message keyed by the panel id and pointing at the
        // list node.
        if ( list.isEmpty() ) {
            validar.addMensaje( Commons.Ids.Feic.Individual.ProductoServicio.TemplateListado.PANEL_LISTADO, "Los productos y/o servicios son requeridos", list );
        }
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        // Entries from data are appended to whatever the list already holds, because this path
        // does not clear it first.
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.ProductoServicio.TemplateListado.PANEL_LISTADO);
        list.onEdit(data);
    }
}
