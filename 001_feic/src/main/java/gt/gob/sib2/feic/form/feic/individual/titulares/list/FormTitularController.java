/*
 * Builds the tabbed, scrollable editor for one account holder from three forms (general
 * information, representative, economic information), each created with this controller's path as
 * its parent. The constructor fills the path and form config before calling init. init builds the
 * three tabs and gives the general form references to the other two. It hides the representative
 * tab until the general form's callback shows it, and chains next-section navigation from general
 * to representative to economic. getJSON and getNombreCompleto read only the general tab, while
 * onEdit splits one holder object across all three tabs.
 */
package gt.gob.sib2.feic.form.feic.individual.titulares.list;

import gt.gob.sib2.feic.form.feic.individual.titulares.informacioneconomica.EconomicaForm;
import gt.gob.sib2.feic.form.feic.individual.titulares.informaciongeneral.TemplateFields;
import gt.gob.sib2.feic.form.feic.individual.titulares.representante.TemplateFieldsRepresentante;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.facade.tabs.TabsScrollFacade;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapijavafx.listeners.OnShowTabs;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.util.Date;

public class FormTitularController extends TabsScrollFacade implements OnEdit<JSONObjectBean> {

    private OnShowTabs onShowTabs;
    private PathBean pathBean;
    /**
     * Number used in this holder's path label; for example 3 gives the path "Titular 3".
     */
    private Integer cantidad;
    /** The form config. */
    private FormConfig formConfig;

    public FormTitularController(PathBean pathParent, final Integer cantidad) {
        super(true);
        this.cantidad = cantidad;
        formConfig = new FormConfig();
        pathBean = new PathBean();
        pathBean.setPath("Titular " + cantidad);
        pathBean.setParent(pathParent);
        // The path must be complete before init runs, because every form built in init takes
        // pathBean as its parent.
        pathBean.setNode(this);
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
        init();
    }

    public void init() {
        final TemplateFields informacionGeneralForm = new TemplateFields(pathBean);
        AnchorPaneUtils.setAll(informacionGeneralForm, 0.0, 0.0, 0.0, null);

        final TemplateFieldsRepresentante representanteForm = new TemplateFieldsRepresentante(pathBean);
        AnchorPaneUtils.setAll(representanteForm, 0.0, 0.0, 0.0, null);

        final EconomicaForm informacionEconomicaForm = new EconomicaForm(pathBean);
        AnchorPaneUtils.setAll(informacionEconomicaForm, 0.0, 0.0, 0.0, null);

        // The general form keeps references to the representative and economic forms so it can act
        // on them later; the three forms are otherwise independent tabs.
        informacionGeneralForm.setRepresentante(representanteForm);
        informacionGeneralForm.setInformacionEconomica(informacionEconomicaForm);

        super.addScrollPane(Commons.Ids.Feic.Individual.Titulares.Tabs.INFORMACION_GENERAL, "Información General", informacionGeneralForm);
        super.addScrollPane(Commons.Ids.Feic.Individual.Titulares.Tabs.REPRESENTANTE, "Representante", representanteForm);
        super.addScrollPane(Commons.Ids.Feic.Individual.Titulares.Tabs.INFORMACION_ECONOMICA, "Información económica",
                informacionEconomicaForm);

        // The callback toggles only the representative tab. It is called here with false so that
        // tab starts hidden, and the general form can later call it with true.
        this.onShowTabs = show -> {
            super.showTab(Commons.Ids.Feic.Individual.Titulares.Tabs.REPRESENTANTE, show);
        };

        informacionGeneralForm.setShowTabs(this.onShowTabs);
        this.onShowTabs.onShow(false);

        // Next-section buttons form a chain: general moves to representative, representative moves
        // to economic. The economic form gets no navigation here.
        informacionGeneralForm.setNavegarTab(() -> {
            super.setSelectedTab(Commons.Ids.Feic.Individual.Titulares.Tabs.REPRESENTANTE);
        });

        representanteForm.setNavegarTab(() -> {
            super.setSelectedTab(Commons.Ids.Feic.Individual.Titulares.Tabs.INFORMACION_ECONOMICA);
        });
    }

    public String getNombreCompleto() {
        TemplateFields informacionGeneralForm =
                super.findContent(TemplateFields.class, Commons.Ids.Feic.Individual.Titulares.Tabs.INFORMACION_GENERAL);

        return informacionGeneralForm.getNombreCompleto();
    }

    public JSONObjectBean getJSON() {
        JSONObjectBean json = new JSONObjectBean();

        TemplateFields informacionGeneralForm =
                super.findContent(TemplateFields.class, Commons.Ids.Feic.Individual.Titulares.Tabs.INFORMACION_GENERAL);

        // The result is a new object holding a copy of the general form's keys; the representative
        // and economic tabs are not read here.
        JSONObjectBean jsonTitular = informacionGeneralForm.getJSON();
        json.setKeysJSONObject(jsonTitular);
        return json;
    }

    @Override
    public void onEdit(JSONObjectBean data) {
        // The incoming object is split up: five keys are copied into a new object for the general
        // tab, and "representante" and "infoEconomica" go directly to their own tabs.
        String tipoActuacion = data.getString("tipoActuacion");
        String calidadActua = data.getString("calidadActua");
        Date fecha = data.getDate("fecha");
        JSONObjectBean lugar = data.getJSONObject("lugar");
        JSONObjectBean cliente = data.getJSONObject("cliente");
        JSONObjectBean representante = data.getJSONObject("representante");
        JSONArrayBean infoEconomica = data.getJSONArray("infoEconomica");

        JSONObjectBean titular = new JSONObjectBean();
        titular.setString("tipoActuacion", tipoActuacion);
        titular.setString("calidadActua", calidadActua);
        titular.setDate("fecha", fecha);
        titular.setJSONObject("lugar", lugar);
        titular.setJSONObject("cliente", cliente);

        TemplateFields informacionGeneralForm =
                super.findContent(TemplateFields.class, Commons.Ids.Feic.Individual.Titulares.Tabs.INFORMACION_GENERAL);
        informacionGeneralForm.onEdit(titular);

        TemplateFieldsRepresentante representanteForm = super.findContent(TemplateFieldsRepresentante.class,
                Commons.Ids.Feic.Individual.Titulares.Tabs.REPRESENTANTE);
        representanteForm.onEdit(representante);

        EconomicaForm informacionEconomicaForm = super.findContent(EconomicaForm.class,
                Commons.Ids.Feic.Individual.Titulares.Tabs.INFORMACION_ECONOMICA);
        informacionEconomicaForm.onEdit(infoEconomica);
    }
}
