package gt.gob.sib2.feic.form.feic.aseguradoras.juridico.juridica;

import gt.gob.sib2.feic.factory.formularios.aseguradoras.PersonaJuridicaBeneficiarioAseguradoraFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;

import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.layout.VBox;

public class TemplatePrincipalBeneficiariosJuridicaAseguradora extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    /**
     * Objeto que almacena la configuración del <b>Form Icapturas</b>.
     */
    private FormConfig formConfig = new FormConfig();

    /**
     * Panel que contendrá todos los <b>Listado principal de información adicional (formulario template)</b> que se
     * generen.
     */
    public TemplatePrincipalBeneficiariosJuridicaAseguradora(PathBean pathBeanParent) {
        //Se inicializan los valores del objeto (formConfig)...
        formConfig.setShowLabelField(false);
        //Se configura la ruta...
        PathBean pathBean = new PathBean();
        // The path is fully linked (template flag, label, node and parent) before it goes into
        // formConfig. setFormConfig and init run only after formConfig is complete.
        pathBean.setTemplate(true);
        pathBean.setPath("Beneficiarios jurídicos");
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        formConfig.setPathForm(pathBean);
        //Se sobrecarga el la configuración (formConfig) al formulario...
        super.setFormConfig(formConfig);
        //Se realiza la invocación a los méteodos heredados...
        super.init();
    }

    /**
     * Método que permite configurar el comportamiento del <b>Botón esagregar</b>
     *
     * @param id  Corresponde al Id registrado en los archivos de configuración para el <b>Botón es</b> que se va
     *            configurar.
     * @param node Corresponde al nodo identificado según el id.
     */
    protected void personalizacionButton(Integer id, OnAddAction node) {
        // Cuando se de click al botón agregar de la lista
        // principal.
        if (id.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Template.BOTON_ADD)) {
            // The list is looked up when the button is clicked, not when the listener is
            // registered, so each click adds one panel to the list present at that moment. Only
            // the BOTON_ADD id gets a listener; other button ids are left untouched.
            node.addListener(() -> {
                TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Template.PANEL_LISTADO);
                list.add();
            });
        }
    }

    /**
     * Método que permite sobrecargar el adherir un panel.
     *
     * @param correlativo Corresponde al id registrado en los archivos de configuración para el <b>Panel p</b> que se va
     *                    cargar.
     * @return La instancia del <b>Panel</b> que se va cargar.
     */
    @Override
    protected Node getPanel(Integer correlativo) {
        // Stays null for every id other than PANEL_LISTADO, so only that slot receives a
        // TemplateList.
        Node formPanelLayout = null;
        //Panel donde contendrá todos los listados.
        if (correlativo.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Template.PANEL_LISTADO)) {
            // The list receives this form's path, so its panels are placed under "Beneficiarios
            // jurídicos". Insets(20d) gives a uniform 20-pixel margin on all four sides, which
            // takes effect while the list sits inside a VBox.
            formPanelLayout = new TemplateList(formConfig.getPathForm());
            //Se define el alineamiento  y
            //la posición para la caja contenedora...
            VBox.setMargin(formPanelLayout, new Insets(20d));
        }
        return formPanelLayout;
    }

    /**
     * Método que permite cargar los elementos principales del <b>Formulario template</b>.
     *
     * @return La instancia del <b>Formulario</b> con sus respectivos fields.
     */
    protected Formulario getFormulario() {
        return PersonaJuridicaBeneficiarioAseguradoraFactory.getTemplate();
    }

    /**
     * Valida la cantidad de templates agregados.
     *
     * @return Muestra un booleano si hay templates agregados o no.
     */
    public boolean isEmpty() {
        // Every accessor below looks the list up again by PANEL_LISTADO and casts it to
        // TemplateList. They all assume getPanel has already placed that list.
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Template.PANEL_LISTADO);
        return list.isEmpty();
    }

    /**
     * Permite ocultar el botón agregar en el panel principal.
     *
     * @param visible Booleano que indica si va ocultar el mostra el botón.
     */
    public void setVisibleButton(boolean visible) {
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Template.PANEL_LISTADO);
        list.setVisiblePanel(visible);
    }

    /**
     * Limpia los templates agregados.
     */
    public void clear() {
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Template.PANEL_LISTADO);
        list.clear();
    }

    /**
     * Permite obtener la información que se registró en el <b>Formulario Template</b> en formato JSON.
     *
     * @return JSON con la información registrada, o null si no hay registros.
     */
    public JSONArrayBean getJSON() {
        JSONArrayBean array = new JSONArrayBean();
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Template.PANEL_LISTADO);
        for (JSONObjectBean object : list.getJSON()) {
            array.addJSONObject(object);
        }
        // Returns null, not an empty array, when no panel produced data, so callers must check for
        // null before using the result.
        return !array.isEmpty() ? array : null;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Template.PANEL_LISTADO);
        list.onEdit(data);
    }

    public String getNombres() {
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Template.PANEL_LISTADO);
        return list.getNombres();
    }
}
