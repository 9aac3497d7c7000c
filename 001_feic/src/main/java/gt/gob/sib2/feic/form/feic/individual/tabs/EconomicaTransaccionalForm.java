/*
 * Hosts the economic and transactional information tab as a single list panel. getFormulario
 * supplies the template from InformacionTransaccionalFactory, getPanel creates the
 * TemplatePrincipalInformacionEconomica for the PANEL_LIST id, and personalizacionButton wires the
 * add and clear buttons. The add button, getJSON and onEdit all look up that same panel by
 * PANEL_LIST and delegate to it, so the tab keeps no data of its own beyond its FormConfig.
 */
package gt.gob.sib2.feic.form.feic.individual.tabs;

import gt.gob.sib2.feic.factory.formularios.feicindividual.informaciontransaccional.InformacionTransaccionalFactory;
import gt.gob.sib2.feic.form.feic.individual.economicatransaccional.informacioneconomica.TemplatePrincipalInformacionEconomica;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;

public class EconomicaTransaccionalForm extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig;

    /**
     * Registers this form as a node under pathBeanParent and stores that path in formConfig, which
     * getPanel later passes to the list panel so the panel's path hangs below this form. The
     * config is handed to the base layout before init is called.
     */
    public EconomicaTransaccionalForm(PathBean pathBeanParent) {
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
        if (id.equals(Commons.Ids.Feic.Individual.InformacionTransaccional.Template.BOTON_ADD)) {
            node.addListener(() -> {
                TemplatePrincipalInformacionEconomica list = findPanelTemplate(TemplatePrincipalInformacionEconomica.class, Commons.Ids.Feic.Individual.InformacionTransaccional.Template.PANEL_LIST);
                list.add();
            });

        } else if (id.equals(Commons.Ids.Feic.Individual.InformacionTransaccional.Template.LIMPIAR_FORMULARIO)) {
            node.addListener(() -> {
                DialogConfirmForm dialog = new DialogConfirmForm();
                // The first callback runs on confirm and clears the whole tab; the second is
                // empty, so cancelling leaves the data as it was.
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
        if (correlativo.equals(Commons.Ids.Feic.Individual.InformacionTransaccional.Template.PANEL_LIST)) {
            panel = new TemplatePrincipalInformacionEconomica(formConfig.getPathForm());
        }
        return panel;
    }

    protected Formulario getFormulario() {
        return InformacionTransaccionalFactory.getTemplate();
    }

    /**
     * The result is whatever array the list panel produces; the freshly created array is replaced
     * by it.
     */
    public JSONArrayBean getJSON() {
        JSONArrayBean array = new JSONArrayBean();
        TemplatePrincipalInformacionEconomica informacionEconomica = findPanelTemplate(TemplatePrincipalInformacionEconomica.class, Commons.Ids.Feic.Individual.InformacionTransaccional.Template.PANEL_LIST);
        array = informacionEconomica.getJSON();
        return array;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        TemplatePrincipalInformacionEconomica informacionEconomica = findPanelTemplate(TemplatePrincipalInformacionEconomica.class, Commons.Ids.Feic.Individual.InformacionTransaccional.Template.PANEL_LIST);
        informacionEconomica.onEdit(data);
    }

}
