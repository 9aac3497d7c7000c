/*
 * Wraps the product/service list in a form panel whose layout comes from
 * ProductosServiciosFactory.getTemplateListado. When getPanel is asked for the PANEL_LISTADO slot,
 * it creates a TemplateList that shares this form's path, DAO and cipher. The other methods look
 * that list up with findPanelOneToMany and delegate to it. getJSON copies its entries into a
 * JSONArrayBean, validaciones reports an empty list, and add, onEdit and
 * setPropagarSociedadEmprendimiento first hand down the stored required flag. Call
 * setEntidadEnformacion before these so new entries get the intended value.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.informaciongeneral;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio.ProductosServiciosFactory;
import gt.gob.sib2.feic.form.feic.flujo.IEntidadFormacion;
import gt.gob.sib2.feic.services.PersonaObligadaDao;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.feic.welcome.controllers.TipoPersonaObligadaUtil;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.security.EncryptCipher;

import javafx.application.Platform;
import javafx.scene.Node;

public class TemplatePrincipalProductoServicio extends FormPanelLayout implements OnEdit<JSONArrayBean>, IEntidadFormacion {

    private PersonaObligadaDao personaObligadaDao;
    private EncryptCipher encryptCipher;
    private FormConfig formConfig;
    private Boolean entidadRequerida;
    private TipoPersonaObligadaUtil tipoPersonaObligadaUtil;

    public TemplatePrincipalProductoServicio(TipoPersonaObligadaUtil tipoPersonaObligadaUtil, PathBean pathParent, PersonaObligadaDao personaObligadaDao, EncryptCipher encryptCipher) {
        this.tipoPersonaObligadaUtil = tipoPersonaObligadaUtil;
        this.encryptCipher = encryptCipher;
        this.personaObligadaDao = personaObligadaDao;
        formConfig = new FormConfig();
        // Field labels are turned off for this container form.
        formConfig.setShowLabelField(false);

        PathBean pathBean = new PathBean();
        // The path is marked as a template and named for this section, then linked under the
        // caller's path.
        pathBean.setTemplate(true);
        pathBean.setPath("Productos y/o Servicios");
        pathBean.setNode(this);

        pathBean.setParent(pathParent);

        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
        // getPanel reads the fields and path set above, so they are all assigned before init is
        // called.
        super.init();
    }

    @Override
    protected Node getPanel(Integer correlativo) {
        // Any id other than PANEL_LISTADO yields null.
        Node formPanelLayout = null;
        if (correlativo.equals(Commons.Ids.Feic.Juridico.ProductoServicio.TemplateListado.PANEL_LISTADO)) {
            formPanelLayout = new TemplateList(tipoPersonaObligadaUtil, formConfig.getPathForm(), this.personaObligadaDao, this.encryptCipher);
        }

        return formPanelLayout;
    }

    protected Formulario getFormulario() {
        return ProductosServiciosFactory.getTemplateListado();
    }

    public void clear() {
        // This needs the listing panel to exist; every method here looks it up the same way.
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProductoServicio.TemplateListado.PANEL_LISTADO);
        list.clear();
    }

    public JSONArrayBean getJSON() {
        JSONArrayBean array = new JSONArrayBean();
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProductoServicio.TemplateListado.PANEL_LISTADO);
        for (JSONObjectBean  object: list.getJSON()) {
            array.addJSONObject(object);
        }
        return array;
    }

    public void add() {
        // Platform.runLater runs the lambda later on the JavaFX application thread. add returns
        // before the entry exists, and entidadRequerida is read when the lambda runs, not when add
        // is called.
        Platform.runLater(() -> {
            TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProductoServicio.TemplateListado.PANEL_LISTADO);
            list.setEntidadEnformacion(entidadRequerida);
            list.add();
        });
    }

    protected void validaciones(PathBean validar) {
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProductoServicio.TemplateListado.PANEL_LISTADO);

        // The message is keyed by PANEL_LISTADO and carries the list node, so the error points at
        // the empty list.
        if (list.isEmpty()) {
            validar.addMensaje(Commons.Ids.Feic.Juridico.ProductoServicio.TemplateListado.PANEL_LISTADO, "Los productos y/o servicios son requeridos", list);
        }

    }

    @Override
    public void onEdit(JSONArrayBean data) {
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProductoServicio.TemplateListado.PANEL_LISTADO);
        // The flag is set on the list before list.onEdit, so every entry created from the data
        // gets it.
        list.setEntidadEnformacion(entidadRequerida);
        list.onEdit(data);
    }

    @Override
    public void setEntidadEnformacion(Boolean requerid) {
        this.entidadRequerida = requerid;
    }

    public void setPropagarSociedadEmprendimiento() {
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProductoServicio.TemplateListado.PANEL_LISTADO);
        // The flag is refreshed on the list first, so the entries receive the current value.
        list.setEntidadEnformacion(entidadRequerida);
        list.setPropagarSociedadEmprendimiento();
    }
}
