/*
 * Serves as the top-level form for a company's economic information. It wraps one list panel,
 * wires the form's add button to append an entry to that panel, and forwards clearing, JSON export
 * and editing to it. getPanel supplies that panel for the PANEL_LIST id. Every other method finds
 * the panel again by the same id instead of keeping it in a field.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.informacioneconomica;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio.InformacionEconomicaFactory;
import gt.gob.sib2.feic.form.feic.juridica.productoservicio.informacioneconomica.infoinicial.TemplatePrincipalInformacionEconomica;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;

public class InformacionEconomicaEmpresaForm extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    /**
     * Holds this form's path. getPanel reads it back so that the child panel is parented under
     * this form.
     */
    private FormConfig formConfig = new FormConfig();

    public InformacionEconomicaEmpresaForm(PathBean pathBeanParent) {
        PathBean pathBean = new PathBean();
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        formConfig.setPathForm(pathBean);
        // The config, including the parent path, must be set on the base class before
        // super.init(), which is the last step of construction.
        super.setFormConfig(formConfig);
        super.init();
    }

    protected void personalizacionButton(Integer id, OnAddAction node) {
        // Only the button with the BOTON_ADD id gets behaviour; any other id passes through
        // untouched.
        if (id.equals(Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.Template.BOTON_ADD)) {
            node.addListener(() -> {
                // The panel is looked up each time the button fires, so a click acts on whatever
                // panel is registered under PANEL_LIST at that moment.
                TemplatePrincipalInformacionEconomica list = findPanelTemplate(TemplatePrincipalInformacionEconomica.class, Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.Template.PANEL_LIST);
                list.add();
            });
        }
    }

    @Override
    protected FormPanelLayout getPanel(Integer correlativo) {
        FormPanelLayout panel = null;
        // Any id other than PANEL_LIST yields null, so this form contributes just the one custom
        // panel.
        if (correlativo.equals(Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.Template.PANEL_LIST)) {
            panel = new TemplatePrincipalInformacionEconomica(formConfig.getPathForm());
        }
        return panel;
    }

    protected Formulario getFormulario() {
        return InformacionEconomicaFactory.getTemplate();
    }

    public void clear() {
        TemplatePrincipalInformacionEconomica informacionEconomica = findPanelTemplate(TemplatePrincipalInformacionEconomica.class, Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.Template.PANEL_LIST);
        informacionEconomica.clear();
    }

    public JSONArrayBean getJSON() {
        JSONArrayBean array = new JSONArrayBean();
        TemplatePrincipalInformacionEconomica informacionEconomica = findPanelTemplate(TemplatePrincipalInformacionEconomica.class, Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.Template.PANEL_LIST);
        // The empty array created above is replaced by the panel's result, so the returned array
        // is exactly what the list panel produces.
        array = informacionEconomica.getJSON();
        return array;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        // Loading is handed to the list panel, which appends one entry per element of the array.
        TemplatePrincipalInformacionEconomica list = findPanelTemplate(TemplatePrincipalInformacionEconomica.class, Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.Template.PANEL_LIST);
        list.onEdit(data);
    }
}
