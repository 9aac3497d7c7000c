/*
 * Hosts the products and services tab as a single list panel. getFormulario supplies the template
 * from ProductosServiciosFactory, getPanel creates the TemplatePrincipalProductoServicio for the
 * PANEL_LISTADO id, and personalizacionButton wires the add and clear buttons. The add button,
 * getJSON and onEdit all find that panel by PANEL_LISTADO and delegate to it. The
 * TipoPersonaObligadaUtil received in the constructor is passed on to that panel when it is built.
 */
package gt.gob.sib2.feic.form.feic.individual.tabs;

import gt.gob.sib2.feic.factory.formularios.feicindividual.productos.ProductosServiciosFactory;
import gt.gob.sib2.feic.form.app.feicindividual.informaciongeneral.TemplatePrincipalProductoServicio;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.feic.welcome.controllers.TipoPersonaObligadaUtil;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;

public class ProductosServiciosForm extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig;
    /**
     * Used only to pass into the list panel when getPanel builds it.
     */
    private TipoPersonaObligadaUtil tipoPersonaObligadaUtil;

    /**
     * Stores tipoPersonaObligadaUtil before init is called, so it is already set whenever getPanel
     * runs. The path bean links this form under pathBeanParent and is later passed to the list
     * panel as its parent path.
     */
    public ProductosServiciosForm(TipoPersonaObligadaUtil tipoPersonaObligadaUtil,PathBean pathBeanParent) {
        this.tipoPersonaObligadaUtil = tipoPersonaObligadaUtil;
        this.formConfig = new FormConfig();
        PathBean pathBean = new PathBean();
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);

        formConfig.setPathForm(pathBean);

        super.setFormConfig(formConfig);
        super.init();
    }

    /**
     * Only BOTON_ADD and LIMPIAR_FORMULARIO get a listener; any other button id is left unwired.
     */
    protected void personalizacionButton(Integer id, OnAddAction node) {
        if (id.equals(Commons.Ids.Feic.Individual.ProductoServicio.Template.BOTON_ADD)) {
            node.addListener(() -> {
                TemplatePrincipalProductoServicio panel = findPanelTemplate(TemplatePrincipalProductoServicio.class, Commons.Ids.Feic.Individual.ProductoServicio.Template.PANEL_LISTADO);
                panel.add();
            });
        } else if (id.equals(Commons.Ids.Feic.Individual.ProductoServicio.Template.LIMPIAR_FORMULARIO)) {
            node.addListener(() -> {
                DialogConfirmForm dialog = new DialogConfirmForm();
                // Confirm clears the whole tab through setEmptyForm; the second callback is empty,
                // so cancelling changes nothing.
                dialog.show("¿Desea limpiar la pestaña?\n\nLa información no se podrá recuperar.", () -> {
                    setEmptyForm();
                }, () -> {
                });
            });
        }
    }

    @Override
    protected FormPanelLayout getPanel(Integer correlativo) {
        FormPanelLayout panel = null;
        if (correlativo.equals(Commons.Ids.Feic.Individual.ProductoServicio.Template.PANEL_LISTADO)) {
            panel = new TemplatePrincipalProductoServicio(tipoPersonaObligadaUtil,formConfig.getPathForm());
        }
        return panel;
    }

    protected Formulario getFormulario() {
        return ProductosServiciosFactory.getTemplate();
    }

    /**
     * TitularesForm.saveFeic also calls this to read the product list, so its output becomes part
     * of the saved record.
     */
    public JSONArrayBean getJSON() {
        JSONArrayBean array = new JSONArrayBean();
        TemplatePrincipalProductoServicio productoServicio = findPanelTemplate(TemplatePrincipalProductoServicio.class, Commons.Ids.Feic.Individual.ProductoServicio.Template.PANEL_LISTADO);
        array = productoServicio.getJSON();
        return array;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        TemplatePrincipalProductoServicio productoServicio = findPanelTemplate(TemplatePrincipalProductoServicio.class, Commons.Ids.Feic.Individual.ProductoServicio.Template.PANEL_LISTADO);
        productoServicio.onEdit(data);
    }

}
