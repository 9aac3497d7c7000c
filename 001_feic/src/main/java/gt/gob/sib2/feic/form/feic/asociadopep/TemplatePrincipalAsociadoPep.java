package gt.gob.sib2.feic.form.feic.asociadopep;

import gt.gob.sib2.feic.factory.formularios.general.AsociadoPepFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import javafx.application.Platform;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.layout.VBox;

/**
 * Corresponde al bloque donde se muestran el elemento <b>Listado Principal</b> de la información adicional (PEP) para el
 * formulario de Personas Jurídicas.
 *
 */
public class TemplatePrincipalAsociadoPep extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    /**
     * Objeto que almacena la configuración del <b>Form Icapturas</b>.
     */
    private FormConfig formConfig = new FormConfig();

    /**
     * Panel que contendrá todos los <b>Listado principal de información adicional (formulario template)</b> que se
     * generen.
     */
    public TemplatePrincipalAsociadoPep(PathBean pathParent) {
        //Se inicializan los valores del objeto (formConfig)...
        formConfig.setShowLabelField(false);
        //Se configura la ruta...
        PathBean pathBean = new PathBean();
        // The path is fully linked before it goes into formConfig, and setFormConfig and init run
        // only after formConfig is complete.
        pathBean.setTemplate(true);
        pathBean.setPath("Asociados PEP");
        pathBean.setNode(this);
        pathBean.setParent(pathParent);
        formConfig.setPathForm(pathBean);
        //Se sobrecarga el la configuración (formConfig) al formulario...
        super.setFormConfig(formConfig);
        //Se realiza la invocación a los méteodos heredados...
        super.init();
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
        // Stays null for every id other than LISTADO, so only that slot receives a TemplateList.
        Node formPanelLayout = null;
        //Panel donde contendrá todos los listados.
        if (correlativo.equals(Commons.Ids.Feic.Juridico.AsociadoPep.Template.LISTADO)) {
            // Panels added to this list are placed under "Asociados PEP". Insets(20d) gives a
            // uniform 20-pixel margin on all four sides while the list sits inside a VBox.
            formPanelLayout = new TemplateList(formConfig.getPathForm());
            //Se define el alineamiento  y la posición para la caja contenedora...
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
        return AsociadoPepFactory.getTemplate();
    }

    /**
     * Se muestra los datos de información adicional (PEP) donde se muestran los elementos <b>Estáticos</b>.
     */
    public void add() {
        // Platform.runLater defers the lookup and the new panel to the JavaFX application thread,
        // so add() returns before the panel exists. isEmpty or getJSON called in the same event
        // may still see the list without it.
        Platform.runLater(() -> {
            TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.AsociadoPep.Template.LISTADO);
            list.add();
        });
    }

    /**
     * Permite ocultar el botón agregar en el panel principal.
     *
     * @param visible Booleano que indica si va ocultar el mostra el botón.
     */
    public void setVisibleButton(boolean visible) {
        // These accessors look the list up again by LISTADO and cast it, assuming getPanel has
        // already placed a TemplateList there.
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.AsociadoPep.Template.LISTADO);
        list.setVisiblePanel(visible);
    }

    /**
     * Limpia los templates agregados.
     */
    public void clear() {
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.AsociadoPep.Template.LISTADO);
        list.clear();
    }

    /**
     * Valida la cantidad de templates agregados.
     *
     * @return Muestra un booleano si hay templates agregados o no.
     */
    public boolean isEmpty() {
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.AsociadoPep.Template.LISTADO);
        return list.isEmpty();
    }

    /**
     * Permite obtener todo la inforamción cargada en los <b>Elementos estático</b> de las <b>Secciones</b> de
     * información adicional (PEP).
     *
     * @return JSON con la información registrada.
     */
    public JSONArrayBean getJSON() {
        JSONArrayBean array = new JSONArrayBean();
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.AsociadoPep.Template.LISTADO);
        for (JSONObjectBean object : list.getJSON()) {
            array.addJSONObject(object);
        }
        // Always returns an array, empty when no panel produced data, never null.
        return array;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.AsociadoPep.Template.LISTADO);
        // Unlike add(), loading runs immediately in the calling thread rather than through
        // runLater.
        list.onEdit(data);
    }
}
