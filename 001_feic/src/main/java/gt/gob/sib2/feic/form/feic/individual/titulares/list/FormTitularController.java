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

/**
 * Holds the tabs for one titular: general information, representative and economic information.
 * All three panels hang off this controller's pathBean.
 */
public class FormTitularController extends TabsScrollFacade implements OnEdit<JSONObjectBean> {

    private OnShowTabs onShowTabs;
    private PathBean pathBean;
    private Integer cantidad;
    /** The form config. */
    private FormConfig formConfig;

    public FormTitularController(PathBean pathParent, final Integer cantidad) {
        super(true);
        this.cantidad = cantidad;
        formConfig = new FormConfig();
        pathBean = new PathBean();
        // The path label carries the titular's number; a cantidad of 3 gives "Titular 3".
        pathBean.setPath("Titular " + cantidad);
        pathBean.setParent(pathParent);
        pathBean.setNode(this);
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
        // init runs last so every panel built there receives a fully configured pathBean as its
        // parent.
        init();
    }

    public void init() {
        final TemplateFields f1 = new TemplateFields(pathBean);
        AnchorPaneUtils.setAll(f1, 0.0, 0.0, 0.0, null);

        final TemplateFieldsRepresentante r1 = new TemplateFieldsRepresentante(pathBean);
        AnchorPaneUtils.setAll(r1, 0.0, 0.0, 0.0, null);

        final EconomicaForm finfoEconomica = new EconomicaForm(pathBean);
        AnchorPaneUtils.setAll(finfoEconomica, 0.0, 0.0, 0.0, null);

        // The general-information panel keeps references to the other two panels.
        f1.setRepresentante(r1);
        f1.setInformacionEconomica(finfoEconomica);

        super.addScrollPane(Commons.Ids.Feic.Individual.Titulares.Tabs.INFORMACION_GENERAL, "Información General", f1);
        super.addScrollPane(Commons.Ids.Feic.Individual.Titulares.Tabs.REPRESENTANTE, "Representante", r1);
        super.addScrollPane(Commons.Ids.Feic.Individual.Titulares.Tabs.INFORMACION_ECONOMICA, "Información económica",
                finfoEconomica);

        this.onShowTabs = show -> {
            super.showTab(Commons.Ids.Feic.Individual.Titulares.Tabs.REPRESENTANTE, show);
        };

        f1.setShowTabs(this.onShowTabs);
        // The representative tab starts hidden. Only the general-information panel can show it
        // again, through onShowTabs.
        this.onShowTabs.onShow(false);

        // The "next section" actions chain the tabs: general information goes to representative,
        // then representative goes to economic information.
        f1.setNavegarTab(() -> {
            super.setSelectedTab(Commons.Ids.Feic.Individual.Titulares.Tabs.REPRESENTANTE);
        });

        r1.setNavegarTab(() -> {
            super.setSelectedTab(Commons.Ids.Feic.Individual.Titulares.Tabs.INFORMACION_ECONOMICA);
        });
    }

    public String getNombreCompleto() {
        TemplateFields f1 =
                (TemplateFields) super.findContent(TemplateFields.class, Commons.Ids.Feic.Individual.Titulares.Tabs.INFORMACION_GENERAL);

        return f1.getNombreCompleto();
    }

    /**
     * The result holds only the keys from the general-information panel's JSON, copied into a new
     * object.
     */
    public JSONObjectBean getJSON() {
        JSONObjectBean json = new JSONObjectBean();

        TemplateFields f1 =
                (TemplateFields) super.findContent(TemplateFields.class, Commons.Ids.Feic.Individual.Titulares.Tabs.INFORMACION_GENERAL);

        JSONObjectBean jsonTitular = f1.getJSON();
        json.setKeysJSONObject(jsonTitular);
        return json;
    }

    @Override
    public void onEdit(JSONObjectBean data) {
        // Splits one stored titular across the three tabs. Representative and economic data go to
        // their own panels; everything else goes to general information.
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

        TemplateFields f1 =
                (TemplateFields) super.findContent(TemplateFields.class, Commons.Ids.Feic.Individual.Titulares.Tabs.INFORMACION_GENERAL);
        f1.onEdit(titular);

        TemplateFieldsRepresentante r1 = (TemplateFieldsRepresentante) super.findContent(TemplateFieldsRepresentante.class,
                Commons.Ids.Feic.Individual.Titulares.Tabs.REPRESENTANTE);
        r1.onEdit(representante);

        EconomicaForm finfoEconomica = (EconomicaForm) super.findContent(EconomicaForm.class,
                Commons.Ids.Feic.Individual.Titulares.Tabs.INFORMACION_ECONOMICA);
        finfoEconomica.onEdit(infoEconomica);
    }
}
