/*
 * Products and services section for a legal person: a form panel laid out from
 * ProductosServiciosFactory's template with one list panel. The DAO, cipher and
 * TipoPersonaObligadaUtil given to the constructor are only passed on to that list panel when
 * getPanel builds it. Unlike the economic form, setEntidadEnformacion only stores its flag. The
 * flag reaches the list panel just before each add, each onEdit and each
 * setPropagarSociedadEmprendimiento call.
 */
package gt.gob.sib2.feic.form.feic.juridica;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio.ProductosServiciosFactory;
import gt.gob.sib2.feic.form.feic.flujo.IEntidadFormacion;
import gt.gob.sib2.feic.form.feic.juridica.productoservicio.informaciongeneral.TemplatePrincipalProductoServicio;
import gt.gob.sib2.feic.services.PersonaObligadaDao;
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
import gt.gob.sib2.scainetapiutil.security.EncryptCipher;

public class ProductosServiciosForm extends FormPanelLayout implements OnEdit<JSONArrayBean>, IEntidadFormacion {

    private PersonaObligadaDao personaObligadaDao;
    private EncryptCipher encryptCipher;
    private FormConfig formConfig;
    /**
     * Null until setEntidadEnformacion is called; it is passed to the list panel as it stands,
     * null included.
     */
    private Boolean entidadRequerida;
    private TipoPersonaObligadaUtil tipoPersonaObligadaUtil;

    public ProductosServiciosForm(TipoPersonaObligadaUtil tipoPersonaObligadaUtil, PathBean pathBeanParent,
            PersonaObligadaDao personaObligadaDao, EncryptCipher encryptCipher) {
        super();
        this.tipoPersonaObligadaUtil = tipoPersonaObligadaUtil;
        this.personaObligadaDao = personaObligadaDao;
        this.encryptCipher = encryptCipher;
        this.formConfig = new FormConfig();
        final PathBean pathBean = new PathBean();
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        this.formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
        // getPanel reads these fields and formConfig, so they are all set before super.init().
        super.init();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout#personalizacionButton(java.lang.Integer,
     * gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction)
     */
    @Override
    protected void personalizacionButton(final Integer id, final OnAddAction node) {
        if (id.equals(Commons.Ids.Feic.Juridico.ProductoServicio.Template.BOTON_ADD)) {
            node.addListener(() -> {
                final TemplatePrincipalProductoServicio panel = super.findPanelTemplate(TemplatePrincipalProductoServicio.class,
                        Commons.Ids.Feic.Juridico.ProductoServicio.Template.PANEL_LISTADO);

                // The flag is pushed before add so the new entry sees the current value.
                panel.setEntidadEnformacion(entidadRequerida);
                panel.add();
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.ProductoServicio.Template.LIMPIAR_FORMULARIO)) {
            node.addListener(() -> {
                DialogConfirmForm dialog = new DialogConfirmForm();
                // Confirming clears the form through setEmptyForm; cancelling does nothing.
                dialog.show("¿Desea limpiar la pestaña?\n\nLa información no se podrá recuperar.", () -> setEmptyForm(), () -> {
                    // Acciones cancelar
                });
            });
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout#getPanel(java.lang.Integer)
     */
    @Override
    protected FormPanelLayout getPanel(final Integer correlativo) {
        FormPanelLayout panel = null;
        // Only PANEL_LISTADO produces a panel; any other id returns null.
        if (correlativo.equals(Commons.Ids.Feic.Juridico.ProductoServicio.Template.PANEL_LISTADO)) {
            panel = new TemplatePrincipalProductoServicio(tipoPersonaObligadaUtil, formConfig.getPathForm(), personaObligadaDao,
                    encryptCipher);
        }
        return panel;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout#getFormulario()
     */
    @Override
    protected Formulario getFormulario() {
        return ProductosServiciosFactory.getTemplate();
    }

    public JSONArrayBean getJSON() {

        JSONArrayBean array = new JSONArrayBean();
        final TemplatePrincipalProductoServicio productoServicio = super.findPanelTemplate(TemplatePrincipalProductoServicio.class,
                Commons.Ids.Feic.Juridico.ProductoServicio.Template.PANEL_LISTADO);

        // The empty array created above is replaced by the list panel's own array.
        array = productoServicio.getJSON();
        return array;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        final TemplatePrincipalProductoServicio productoServicio = super.findPanelTemplate(TemplatePrincipalProductoServicio.class,
                Commons.Ids.Feic.Juridico.ProductoServicio.Template.PANEL_LISTADO);

        // The flag is set before the data is loaded, so loaded entries see the current value.
        productoServicio.setEntidadEnformacion(entidadRequerida);
        productoServicio.onEdit(data);
    }

    @Override
    public void setEntidadEnformacion(Boolean requerid) {
        // Only stored here; the list panel sees the new value only at its next add, onEdit or
        // propagation call.
        this.entidadRequerida = requerid;
    }

    public void setPropagarSociedadEmprendimiento() {
        final TemplatePrincipalProductoServicio productoServicio = super.findPanelTemplate(TemplatePrincipalProductoServicio.class,
                Commons.Ids.Feic.Juridico.ProductoServicio.Template.PANEL_LISTADO);
        // The stored flag is refreshed on the list panel before the propagation runs.
        productoServicio.setEntidadEnformacion(entidadRequerida);
        productoServicio.setPropagarSociedadEmprendimiento();
    }
}
