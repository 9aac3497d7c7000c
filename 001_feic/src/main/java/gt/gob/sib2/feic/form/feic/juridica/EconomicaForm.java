/*
 * Economic-information section for a legal person: a form panel laid out from
 * InformacionEconomicaFactory's template whose single list panel holds the entries. The five
 * requirement setters push their flag to the list panel and also keep it in a field. When the add
 * button is clicked, the stored flags are copied onto the new entry so it matches the current
 * settings. Button listeners handle add, clear after confirmation, and next section through
 * navegarTab. getJSON and onEdit delegate to the list panel.
 */
package gt.gob.sib2.feic.form.feic.juridica;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.informacioneconomica.InformacionEconomicaFactory;
import gt.gob.sib2.feic.form.feic.flujo.IEntidadFormacion;
import gt.gob.sib2.feic.form.feic.flujo.IRequeridDetalleActividadEconomica;
import gt.gob.sib2.feic.form.feic.flujo.IRequeridEgresos;
import gt.gob.sib2.feic.form.feic.flujo.IRequeridFuentesIngresos;
import gt.gob.sib2.feic.form.feic.flujo.IRequeridIngresos;
import gt.gob.sib2.feic.form.feic.juridica.economica.informacioneconomica.TemplateFields;
import gt.gob.sib2.feic.form.feic.juridica.economica.informacioneconomica.TemplatePrincipalInformacionEconomica;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;

public class EconomicaForm extends FormPanelLayout implements OnEdit<JSONArrayBean>, IRequeridDetalleActividadEconomica, IRequeridIngresos,
        IRequeridEgresos, IEntidadFormacion, IRequeridFuentesIngresos {

    private FormConfig formConfig;

    /**
     * Stays null until setNavegarTab is called; while null, the next-section button does nothing.
     */
    private DialogConfirmForm.OnAction navegarTab;
    /**
     * The five flags are null until their setters run, and new entries receive whatever value is
     * stored at click time, null included.
     */
    private Boolean requeridDetalleActividadEconomica;
    private Boolean requeridIngresos;
    private Boolean requeridEgresos;
    private Boolean requeridEntidadFormacion;
    private Boolean requeridFuentesIngresos;

    public EconomicaForm(final PathBean pathBeanParent) {
        super();
        this.formConfig = new FormConfig();
        final PathBean pathBean = new PathBean();
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        this.formConfig.setPathForm(pathBean);
        // getPanel reads formConfig.getPathForm(), so the config is in place before super.init().
        super.setFormConfig(formConfig);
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
        // Listeners are attached by button id; an id other than these three gets no listener.
        if (id.equals(Commons.Ids.Feic.Juridico.InformacionEconomica.Template.BOTON_ADD)) {
            node.addListener(() -> {
                // The list panel is looked up when the button is clicked, not when the listener is
                // attached.
                final TemplatePrincipalInformacionEconomica list = super.findPanelTemplate(TemplatePrincipalInformacionEconomica.class,
                        Commons.Ids.Feic.Juridico.InformacionEconomica.Template.PANEL_LIST);

                TemplateFields fields = list.add();

                // Each flag is applied only if the new entry implements the matching interface, so
                // an entry type without one of them simply ignores that flag.
                if (fields instanceof IRequeridDetalleActividadEconomica) {
                    IRequeridDetalleActividadEconomica form = (IRequeridDetalleActividadEconomica) fields;
                    form.setRequeridDetalleActividadEconomica(this.requeridDetalleActividadEconomica);
                }

                if (fields instanceof IRequeridIngresos) {
                    IRequeridIngresos form = (IRequeridIngresos) fields;
                    form.setRequeridIngresos(this.requeridIngresos);
                }

                if (fields instanceof IRequeridEgresos) {
                    IRequeridEgresos form = (IRequeridEgresos) fields;
                    form.setRequeridEgresos(this.requeridEgresos);
                }

                if (fields instanceof IEntidadFormacion) {
                    IEntidadFormacion form = (IEntidadFormacion) fields;
                    form.setEntidadEnformacion(this.requeridEntidadFormacion);
                }

                if (fields instanceof IRequeridFuentesIngresos) {
                    IRequeridFuentesIngresos form = (IRequeridFuentesIngresos) fields;
                    form.setRequeridFuentesIngresos(this.requeridFuentesIngresos);
                }

            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.InformacionEconomica.Template.LIMPIAR_FORMULARIO)) {
            node.addListener(() -> {
                DialogConfirmForm dialog = new DialogConfirmForm();
                // Confirming clears the form through setEmptyForm; cancelling leaves it unchanged.
                dialog.show("¿Desea limpiar la pestaña?\n\nLa información no se podrá recuperar.", () -> setEmptyForm(), () -> {
                    // Acciones cancelar
                });
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.InformacionEconomica.Template.BOTON_SIGUIENTE_SECCION)) {
            node.addListener(() -> {
                if (this.navegarTab != null) {
                    this.navegarTab.action();
                }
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
        // Only PANEL_LIST produces a panel; any other id returns null.
        if (correlativo.equals(Commons.Ids.Feic.Juridico.InformacionEconomica.Template.PANEL_LIST)) {
            panel = new TemplatePrincipalInformacionEconomica(formConfig.getPathForm());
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
        return InformacionEconomicaFactory.getTemplate();
    }

    /**
     * Gets the json.
     *
     * @return the json
     */
    public JSONArrayBean getJSON() {
        JSONArrayBean array = new JSONArrayBean();
        final TemplatePrincipalInformacionEconomica informacionEconomica = super.findPanelTemplate(TemplatePrincipalInformacionEconomica.class,
                Commons.Ids.Feic.Juridico.InformacionEconomica.Template.PANEL_LIST);

        // The empty array built above is replaced by the list panel's own array.
        array = informacionEconomica.getJSON();
        return array;
    }

    public void setNavegarTab(final DialogConfirmForm.OnAction navegarTab) {
        this.navegarTab = navegarTab;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        final TemplatePrincipalInformacionEconomica informacionEconomica = super.findPanelTemplate(TemplatePrincipalInformacionEconomica.class,
                Commons.Ids.Feic.Juridico.InformacionEconomica.Template.PANEL_LIST);

        // Loading is delegated entirely to the list panel; the stored flags are not reapplied
        // here.
        informacionEconomica.onEdit(data);
    }

    @Override
    public void setRequeridDetalleActividadEconomica(Boolean requerid) {
        // Sets the flag on the list panel now and stores it so entries added later get the same
        // value. The other four setters follow the same pattern.
        TemplatePrincipalInformacionEconomica form = super.findPanelTemplate(TemplatePrincipalInformacionEconomica.class,
                Commons.Ids.Feic.Juridico.InformacionEconomica.Template.PANEL_LIST);
        form.setRequeridDetalleActividadEconomica(requerid);

        this.requeridDetalleActividadEconomica = requerid;
    }

    @Override
    public void setRequeridEgresos(Boolean requerid) {
        TemplatePrincipalInformacionEconomica form = super.findPanelTemplate(TemplatePrincipalInformacionEconomica.class,
                Commons.Ids.Feic.Juridico.InformacionEconomica.Template.PANEL_LIST);
        form.setRequeridEgresos(requerid);

        this.requeridEgresos = requerid;

    }

    @Override
    public void setRequeridIngresos(Boolean requerid) {
        TemplatePrincipalInformacionEconomica form = super.findPanelTemplate(TemplatePrincipalInformacionEconomica.class,
                Commons.Ids.Feic.Juridico.InformacionEconomica.Template.PANEL_LIST);
        form.setRequeridIngresos(requerid);

        this.requeridIngresos = requerid;
    }

    @Override
    public void setEntidadEnformacion(Boolean requerid) {
        TemplatePrincipalInformacionEconomica form = super.findPanelTemplate(TemplatePrincipalInformacionEconomica.class,
                Commons.Ids.Feic.Juridico.InformacionEconomica.Template.PANEL_LIST);
        // The value is stored in requeridEntidadFormacion, which the add listener passes to
        // setEntidadEnformacion on new entries.
        form.setEntidadEnformacion(requerid);

        this.requeridEntidadFormacion = requerid;

    }

    @Override
    public void setRequeridFuentesIngresos(Boolean requerid) {
        TemplatePrincipalInformacionEconomica form = super.findPanelTemplate(TemplatePrincipalInformacionEconomica.class,
                Commons.Ids.Feic.Juridico.InformacionEconomica.Template.PANEL_LIST);
        form.setRequeridFuentesIngresos(requerid);

        this.requeridFuentesIngresos = requerid;

    }
}
