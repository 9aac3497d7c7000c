/*
 * Drives the account holders tab of the individual form and, through saveFeic, assembles the whole
 * individual record. Adding a holder shows the other tabs through the OnShowTabs callback and
 * reveals the next-section button; clearing the tab hides both again. The owner injects
 * collaborators by setter after construction: setShowTabs before any add, edit or clear,
 * setProductosServiciosApp before saveFeic, and optionally setNavegarTab for the next-section
 * button. saveFeic merges the holders list with the products and services list into one JSON
 * document stored on the FeicBean passed to the constructor.
 */
package gt.gob.sib2.feic.form.feic.individual.tabs;

import gt.gob.sib2.feic.factory.formularios.feicindividual.titulares.TitularesFactory;
import gt.gob.sib2.feic.form.feic.individual.titulares.TemplatePrincipalTitular;
import gt.gob.sib2.feic.services.FeicDao;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.entity.FeicBean;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapijavafx.listeners.OnShowTabs;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;

import java.util.Arrays;

public class TitularesForm extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig;
    /**
     * Optional; the next-section button does nothing while this is null.
     */
    private DialogConfirmForm.OnAction navegarTab;
    /**
     * Supplies the products and services list that saveFeic joins with the holders; it must be set
     * before saveFeic is called.
     */
    private ProductosServiciosForm productosServiciosApp;
    private FeicBean feicBean;
    /**
     * Receives true to show the other tabs and false to hide them. It is not null-checked here, so
     * it must be set before adding, clearing or editing.
     */
    private OnShowTabs onShowTabs;
    private FeicDao feicDao;

    /**
     * feicBean is kept so that saveFeic can fill it in and return it.
     */
    public TitularesForm(FeicBean feicBean, FeicDao feicDao, PathBean pathBeanParent) {
        this.formConfig = new FormConfig();
        PathBean pathBean = new PathBean();
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);

        formConfig.setPathForm(pathBean);
        // El botón de siguiente sección se muestra hasta que se agrega un titular.
        formConfig.setNoVisiblesInitFields(
                Arrays.asList(
                        Commons.Ids.Feic.Individual.Titulares.Template.BOTON_SIGUIENTE_SECCION
                )
        );

        super.setFormConfig(formConfig);
        this.feicBean = feicBean;
        this.feicDao = feicDao;
        super.init();
    }

    /**
     * Wires three ids: add, clear and next section; any other id gets no listener.
     */
    protected void personalizacionButton(Integer id, OnAddAction node) {
        if (id.equals(Commons.Ids.Feic.Individual.Titulares.Template.BOTON_ADD)) {
            node.addListener(() -> {
                TemplatePrincipalTitular list = findPanelTemplate(TemplatePrincipalTitular.class, Commons.Ids.Feic.Individual.Titulares.Template.PANEL_LIST);
                // The panel receives a callback that forwards its own show or hide requests to
                // onShowTabs. After the add, the tabs and the next-section button are shown
                // regardless of that callback.
                list.add(show -> onShowTabs.onShow(show));
                onShowTabs.onShow(true);
                super.setShowComponent(Commons.Ids.Feic.Individual.Titulares.Template.BOTON_SIGUIENTE_SECCION, true);
            });

        } else if (id.equals(Commons.Ids.Feic.Individual.Titulares.Template.LIMPIAR_FORMULARIO)) {
            node.addListener(() -> {
                DialogConfirmForm dialog = new DialogConfirmForm();
                // Confirm calls this class's own setEmptyForm override, so the tabs and the
                // next-section button are hidden as well; cancel does nothing.
                dialog.show("¿Desea limpiar la pestaña?\n\nLa información no se podrá recuperar.", () -> {
                    setEmptyForm();
                }, () -> {
                });
            });
        } else if (id.equals(Commons.Ids.Feic.Individual.Titulares.Template.BOTON_SIGUIENTE_SECCION)) {
            node.addListener(() -> {
                if (navegarTab != null) {
                    navegarTab.action();
                }
            });
        }
    }

    @Override
    protected FormPanelLayout getPanel(Integer correlativo) {
        FormPanelLayout panel = null;
        if (correlativo.equals(Commons.Ids.Feic.Individual.Titulares.Template.PANEL_LIST)) {
            panel = new TemplatePrincipalTitular(formConfig.getPathForm());
        }
        return panel;
    }

    protected Formulario getFormulario() {
        return TitularesFactory.getTemplate();
    }

    public JSONArrayBean getJSON() {
        JSONArrayBean array = new JSONArrayBean();
        TemplatePrincipalTitular titulares = findPanelTemplate(TemplatePrincipalTitular.class, Commons.Ids.Feic.Individual.Titulares.Template.PANEL_LIST);
        array = titulares.getJSON();
        return array;
    }

    public void setNavegarTab(DialogConfirmForm.OnAction navegarTab) {
        this.navegarTab = navegarTab;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        TemplatePrincipalTitular titulares = findPanelTemplate(TemplatePrincipalTitular.class, Commons.Ids.Feic.Individual.Titulares.Template.PANEL_LIST);
        titulares.onEdit(data, onShowTabs);
    }

    /**
     * Reads the holder and product arrays and builds the individual form JSON from them, with null
     * as the third argument. Its string form is written to feicBean's content, and the holders'
     * names are written to its name. The same FeicBean instance given to the constructor is
     * changed and returned. The local productosServiciosApp is just the field, so an unset field
     * fails here with a NullPointerException.
     */
    public FeicBean saveFeic() {
        TemplatePrincipalTitular titularesApp = findPanelTemplate(TemplatePrincipalTitular.class, Commons.Ids.Feic.Individual.Titulares.Template.PANEL_LIST);
        ProductosServiciosForm productosServiciosApp = this.productosServiciosApp;
        JSONArrayBean titulares = titularesApp.getJSON();
        JSONArrayBean productos = productosServiciosApp.getJSON();
        JSONObjectBean feicJson = FeicFactory.getFormularioIndividual(titulares, productos, null);
        // String.valueOf produces the text "null" if the factory returns null.
        feicBean.setContent(String.valueOf(feicJson));
        feicBean.setName(titularesApp.getNombresTitulares());
        return feicBean;
    }

    public void setShowTabs(OnShowTabs onShowTabs) {
        this.onShowTabs = onShowTabs;
    }

    public void setProductosServiciosApp(ProductosServiciosForm productosServiciosApp) {
        this.productosServiciosApp = productosServiciosApp;
    }

    @Override
    public void setEmptyForm() {
        super.setEmptyForm();
        onShowTabs.onShow(false);
        super.setShowComponent(Commons.Ids.Feic.Individual.Titulares.Template.BOTON_SIGUIENTE_SECCION, false);
    }
}
