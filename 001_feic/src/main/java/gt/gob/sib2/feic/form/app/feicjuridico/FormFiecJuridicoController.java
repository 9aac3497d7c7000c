/*
 * Builds the tabbed electronic customer-information form for legal persons and routes validation,
 * saving, clearing, loading and change checks to the tab forms. init creates the general,
 * legal-representative, economic and products tabs. It adds a beneficiaries tab only when the
 * obligated party is an insurer, and it links the tabs through the shared PathBean and "next tab"
 * callbacks. The existeFEIC flag picks between the main tabs and the beneficiaries tab in every
 * later method; the show-tabs callback, clear and onEdit change it. save stamps the bean from the
 * chosen form, fills validador and identificador on the first save, links the selected obligated
 * party and persists it through feicDao.
 */
package gt.gob.sib2.feic.form.app.feicjuridico;

import gt.gob.sib2.feic.entity.PersonaObligadaSeleccionadaBean;
import gt.gob.sib2.feic.form.feic.aseguradoras.juridico.TemplatePrincipalBeneficiariosAseguradora;
import gt.gob.sib2.feic.form.feic.juridica.EconomicaForm;
import gt.gob.sib2.feic.form.feic.juridica.InformacionGeneralForm;
import gt.gob.sib2.feic.form.feic.juridica.ProductosServiciosForm;
import gt.gob.sib2.feic.form.feic.juridica.RepresentanteLegalForm;
import gt.gob.sib2.feic.services.FeicDao;
import gt.gob.sib2.feic.services.PersonaObligadaDao;
import gt.gob.sib2.feic.services.PersonaObligadaSeleccionadaDao;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.feic.welcome.controllers.TipoPersonaObligadaUtil;
import gt.gob.sib2.scainetapicommons.feic.entity.FeicBean;
import gt.gob.sib2.scainetapijavafx.beans.MainPath;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;
import gt.gob.sib2.scainetapijavafx.facade.tabs.TabsScrollFacade;
import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapijavafx.listeners.OnShowTabs;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.security.EncryptCipher;
import gt.gob.sib2.scainetapiutil.security.MD5Utils;
import gt.gob.sib2.scainetapiutil.utils.ProduccionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FormFiecJuridicoController extends TabsScrollFacade
        implements MainPath, OnEdit<JSONObjectBean> {

    /**
     * Callback that the general-information form calls to show or hide the other main tabs; for
     * insurers it also flips existeFEIC and the beneficiaries tab.
     */
    private OnShowTabs onShowTabs;

    private FeicDao feicDao;
    private InformacionGeneralForm app;
    private PathBean path;
    private FeicBean feicBean;
    private PersonaObligadaDao personaObligadaDao;
    private PersonaObligadaSeleccionadaDao personaObligadaSeleccionadaDao;
    private EncryptCipher encryptCipher;
    private TipoPersonaObligadaUtil tipoPersonaObligadaUtil;
    /**
     * True while the main tabs hold the record, false when the beneficiaries tab does; validate,
     * save, onEdit and isModify branch on it.
     */
    private Boolean existeFEIC;

    public FormFiecJuridicoController(TipoPersonaObligadaUtil tipoPersonaObligadaUtil, FeicBean feicBean, FeicDao feicDao,
                                      PersonaObligadaDao personaObligadaDao,
                                      PersonaObligadaSeleccionadaDao personaObligadaSeleccionadaDao,
                                      EncryptCipher encryptCipher) {
        super(true);
        this.tipoPersonaObligadaUtil = tipoPersonaObligadaUtil;
        this.feicBean = feicBean;
        this.feicDao = feicDao;
        this.personaObligadaDao = personaObligadaDao;
        this.personaObligadaSeleccionadaDao = personaObligadaSeleccionadaDao;
        this.encryptCipher = encryptCipher;

        // The same PathBean goes to every tab form, with this controller as its node, so each form
        // reports against this screen.
        this.path = new PathBean();
        this.path.setNode(this);

        setTitle("Formulario Electrónico de Información del Cliente para Personas Jurídicas");
        this.existeFEIC = true;
        init();
    }

    public void init() {
        // Calls the inherited clear rather than this class's override, because the override looks
        // up tab contents through findContent and expects every tab to exist already.
        super.clear();
        this.existeFEIC = true;

        // INFORMACION GENERAL - INIT
        this.app = new InformacionGeneralForm(tipoPersonaObligadaUtil, feicBean, feicDao, path);
        AnchorPaneUtils.setAll(this.app, 0D, 0D, 0D, null);

        // REPRESENTANTE LEGAL - INIT
        RepresentanteLegalForm appRepresentante = new RepresentanteLegalForm(path);
        AnchorPaneUtils.setAll(appRepresentante, 0D, 0D, 0D, null);

        // ECONOMICA - INIT
        EconomicaForm appEconomica = new EconomicaForm(path);
        AnchorPaneUtils.setAll(appEconomica, 0D, 0D, 0D, null);

        // PRODUCTOS Y SERVICIOS - INIT
        ProductosServiciosForm appProductosServicios = new ProductosServiciosForm(tipoPersonaObligadaUtil, path, personaObligadaDao, encryptCipher);
        AnchorPaneUtils.setAll(appProductosServicios, 0D, 0D, 0D, null);

        // The general form keeps references to the other three main forms.
        this.app.setRepresentanteLegalForm(appRepresentante);
        this.app.setEconomicaForm(appEconomica);
        this.app.setProductoServicioForm(appProductosServicios);

        super.addScrollPane(Commons.Ids.Feic.Juridico.Tabs.INFORMACION_GENERAL, "Información general", app);
        super.addScrollPane(Commons.Ids.Feic.Juridico.Tabs.REPRESENTANTE_LEGAL, "Representante legal", appRepresentante);
        super.addScrollPane(Commons.Ids.Feic.Juridico.Tabs.INFORMACION_ECONOMICA, "Información económica", appEconomica);
        super.addScrollPane(Commons.Ids.Feic.Juridico.Tabs.PRODUCTOS_SERVICIOS, "Productos y servicios", appProductosServicios);

        // Captured once in a final local so the show-tabs lambda below uses the same answer on
        // every call.
        final Boolean isAseguradora = tipoPersonaObligadaUtil.isAseguradora();
        if (isAseguradora) {
            TemplatePrincipalBeneficiariosAseguradora beneficiariosAseguradora =
                    new TemplatePrincipalBeneficiariosAseguradora(feicBean, path);
            AnchorPaneUtils.setAll(beneficiariosAseguradora, 0D, 0D, 0D, null);
            super.addScrollPane(Commons.Ids.Feic.Juridico.Tabs.BENEFICIARIOS_ASEGURADORA, "Beneficiarios", beneficiariosAseguradora);
        }

        // ON SHOWTABS - INIT
        this.onShowTabs = show -> {
            super.showTab(Commons.Ids.Feic.Juridico.Tabs.REPRESENTANTE_LEGAL, show);
            super.showTab(Commons.Ids.Feic.Juridico.Tabs.INFORMACION_ECONOMICA, show);
            super.showTab(Commons.Ids.Feic.Juridico.Tabs.PRODUCTOS_SERVICIOS, show);
            if (isAseguradora) {
                this.existeFEIC = show;
                super.showTab(Commons.Ids.Feic.Juridico.Tabs.BENEFICIARIOS_ASEGURADORA, !show);
            }
        };
        this.app.setShowTabs(onShowTabs);
        // Starts with the secondary tabs hidden; an insurer therefore opens in beneficiaries mode
        // (existeFEIC false, beneficiaries tab shown).
        this.onShowTabs.onShow(false);

        // NAVEGAR TAB - INIT
        this.app.setNavegarTab(() -> super.setSelectedTab(Commons.Ids.Feic.Juridico.Tabs.REPRESENTANTE_LEGAL));
        appRepresentante.setNavegarTab(() -> super.setSelectedTab(Commons.Ids.Feic.Juridico.Tabs.INFORMACION_ECONOMICA));
        appEconomica.setNavegarTab(() -> super.setSelectedTab(Commons.Ids.Feic.Juridico.Tabs.PRODUCTOS_SERVICIOS));
    }

    public InformacionGeneralForm getApp() {
        return app;
    }

    /**
     * Collects one PathBean per form save() result, skipping hidden tabs. Example: a non-insurer
     * right after init has existeFEIC true and the three tabs hidden, so the list holds only the
     * general form's result; an insurer right after init gets only the beneficiaries result.
     */
    @Override
    public List<PathBean> validate() {
        List<PathBean> list = new ArrayList<>();

        if (this.existeFEIC) {
            InformacionGeneralForm informacionGeneralForm = super.findContent(
                    InformacionGeneralForm.class,
                    Commons.Ids.Feic.Juridico.Tabs.INFORMACION_GENERAL);
            list.add(informacionGeneralForm.save());

            if (super.isShowTab(Commons.Ids.Feic.Juridico.Tabs.REPRESENTANTE_LEGAL)) {
                RepresentanteLegalForm representanteLegalForm = super.findContent(
                        RepresentanteLegalForm.class,
                        Commons.Ids.Feic.Juridico.Tabs.REPRESENTANTE_LEGAL);
                list.add(representanteLegalForm.save());
            }

            if (super.isShowTab(Commons.Ids.Feic.Juridico.Tabs.INFORMACION_ECONOMICA)) {
                EconomicaForm economicaForm = super.findContent(
                        EconomicaForm.class,
                        Commons.Ids.Feic.Juridico.Tabs.INFORMACION_ECONOMICA);
                list.add(economicaForm.save());
            }

            if (super.isShowTab(Commons.Ids.Feic.Juridico.Tabs.PRODUCTOS_SERVICIOS)) {
                ProductosServiciosForm productosServiciosForm = super.findContent(
                        ProductosServiciosForm.class,
                        Commons.Ids.Feic.Juridico.Tabs.PRODUCTOS_SERVICIOS);
                list.add(productosServiciosForm.save());
            }

        } else {
            if (super.isShowTab(Commons.Ids.Feic.Juridico.Tabs.BENEFICIARIOS_ASEGURADORA)) {
                TemplatePrincipalBeneficiariosAseguradora beneficiariosAseguradora = super.findContent(
                        TemplatePrincipalBeneficiariosAseguradora.class,
                        Commons.Ids.Feic.Juridico.Tabs.BENEFICIARIOS_ASEGURADORA);
                list.add(beneficiariosAseguradora.save());
            }
        }

        return list;
    }

    @Override
    public void save(Boolean finalizado, Boolean confirmado) {
        FeicBean feic;

        // The form that builds the bean depends on the mode: the general form when existeFEIC is
        // true, otherwise the beneficiaries template.
        if (this.existeFEIC) {
            InformacionGeneralForm informacionGeneralForm = super.findContent(
                    InformacionGeneralForm.class,
                    Commons.Ids.Feic.Juridico.Tabs.INFORMACION_GENERAL);
            feic = informacionGeneralForm.saveFeic();
        } else {
            TemplatePrincipalBeneficiariosAseguradora beneficiariosAseguradora = super.findContent(
                    TemplatePrincipalBeneficiariosAseguradora.class,
                    Commons.Ids.Feic.Juridico.Tabs.BENEFICIARIOS_ASEGURADORA);
            feic = beneficiariosAseguradora.saveFeic();
        }

        // Both branches stamp the same fields; nuevo is cleared below, once a new record has its
        // validador and identificador. Version and key are overwritten on every save, not just
        // the first.
        if (feic.getNuevo()) {
            feic.setVersion(ProduccionUtils.getVersion());
            feic.setKey(ProduccionUtils.getKey());
            feic.setTipo("J");
            feic.setFinalizado(finalizado);
            feic.setConfirmado(confirmado);
            feic.setVisible(true);
        } else {
            feic.setVersion(ProduccionUtils.getVersion());
            feic.setKey(ProduccionUtils.getKey());
            feic.setTipo("J");
            feic.setFinalizado(finalizado);
            feic.setConfirmado(confirmado);
            feic.setVisible(true);
        }

        // VALIDADOR - SET
        if (feic.getNuevo()) {
            // The validador is the MD5 of the content as it stands at the first save; later saves
            // leave it unchanged.
            String md5 = MD5Utils.generate(feic.getContent());
            feic.setValidador(md5);
            feic.setNuevo(false);
            // A random UUID has 36 characters with 4 hyphens, so removing them leaves a
            // 32-character hex identificador.
            String md5Identificador = UUID.randomUUID().toString().replace("-", "");
            feic.setIdentificador(md5Identificador);
        }

        // PERSONA OBLIGADA - SET
        PersonaObligadaSeleccionadaBean seleccionadaBean = personaObligadaSeleccionadaDao
                .getById(Commons.PersonaObligadaSeleccionada.ID);
        feic.setPersonaObligada(seleccionadaBean.getPersonaObligada());

        feicDao.save(feic);

        // Runs only after feicDao.save has returned without throwing.
        super.setValuesInicialSave();

        // Both dialog callbacks do nothing; the dialog only informs.
        DialogConfirmForm dialog = new DialogConfirmForm();
        dialog.showOk("La información se guardó exitosamente", () -> {

        }, () -> {
        });
    }

    /**
     * Empties the four main forms whether or not their tabs are shown. For insurers it also
     * empties the beneficiaries form, shows its tab and sets existeFEIC false. It does not hide
     * the main tabs. Non-insurers keep their current existeFEIC.
     */
    @Override
    public void clear() {
        InformacionGeneralForm informacionGeneralForm = super.findContent(
                InformacionGeneralForm.class,
                Commons.Ids.Feic.Juridico.Tabs.INFORMACION_GENERAL);
        informacionGeneralForm.setEmptyForm();

        RepresentanteLegalForm representanteLegalForm = super.findContent(
                RepresentanteLegalForm.class,
                Commons.Ids.Feic.Juridico.Tabs.REPRESENTANTE_LEGAL);
        representanteLegalForm.setEmptyForm();

        EconomicaForm economicaForm = super.findContent(
                EconomicaForm.class,
                Commons.Ids.Feic.Juridico.Tabs.INFORMACION_ECONOMICA);
        economicaForm.setEmptyForm();

        ProductosServiciosForm productosServiciosForm = super.findContent(
                ProductosServiciosForm.class,
                Commons.Ids.Feic.Juridico.Tabs.PRODUCTOS_SERVICIOS);
        productosServiciosForm.setEmptyForm();

        final Boolean isAseguradora = tipoPersonaObligadaUtil.isAseguradora();
        if (isAseguradora) {
            TemplatePrincipalBeneficiariosAseguradora beneficiariosAseguradora = super.findContent(
                    TemplatePrincipalBeneficiariosAseguradora.class,
                    Commons.Ids.Feic.Juridico.Tabs.BENEFICIARIOS_ASEGURADORA);
            beneficiariosAseguradora.setEmptyForm();
            super.showTab(Commons.Ids.Feic.Juridico.Tabs.BENEFICIARIOS_ASEGURADORA, true);
            this.existeFEIC = false;
        }
    }

    @Override
    public void onEdit(JSONObjectBean data) {
        // Expected keys: entidadSolicitante (holding representanteLegal and informacionEconomica),
        // productoServicio, and beneficiarios for the insurer branch.
        JSONObjectBean entidadSolicitante = data.getJSONObject("entidadSolicitante");
        JSONArrayBean productoServicio = data.getJSONArray("productoServicio");

        // Data in either entidadSolicitante or productoServicio forces main-tab mode. Nothing here
        // sets the flag to false, so the beneficiaries branch runs only when the flag was already
        // false.
        if ((entidadSolicitante != null && !entidadSolicitante.isEmpty()) || (productoServicio != null && !productoServicio.isEmpty())) {
            this.existeFEIC = true;
        }

        if (this.existeFEIC) {
            JSONObjectBean representanteLegal = entidadSolicitante.getJSONObject("representanteLegal");
            JSONArrayBean informacionEconomica = entidadSolicitante.getJSONArray("informacionEconomica");

            InformacionGeneralForm informacionGeneralForm = super.findContent(
                    InformacionGeneralForm.class,
                    Commons.Ids.Feic.Juridico.Tabs.INFORMACION_GENERAL);
            informacionGeneralForm.onEdit(entidadSolicitante);

            // Each secondary form is loaded only while its tab is visible; a hidden tab keeps its
            // current contents.
            if (super.isShowTab(Commons.Ids.Feic.Juridico.Tabs.REPRESENTANTE_LEGAL)) {
                RepresentanteLegalForm representanteLegalForm = super.findContent(
                        RepresentanteLegalForm.class,
                        Commons.Ids.Feic.Juridico.Tabs.REPRESENTANTE_LEGAL);
                representanteLegalForm.onEdit(representanteLegal);
            }

            if (super.isShowTab(Commons.Ids.Feic.Juridico.Tabs.INFORMACION_ECONOMICA)) {
                EconomicaForm economicaForm = super.findContent(
                        EconomicaForm.class,
                        Commons.Ids.Feic.Juridico.Tabs.INFORMACION_ECONOMICA);
                economicaForm.onEdit(informacionEconomica);
            }

            if (super.isShowTab(Commons.Ids.Feic.Juridico.Tabs.PRODUCTOS_SERVICIOS)) {
                ProductosServiciosForm productosServiciosForm = super.findContent(
                        ProductosServiciosForm.class,
                        Commons.Ids.Feic.Juridico.Tabs.PRODUCTOS_SERVICIOS);
                productosServiciosForm.onEdit(productoServicio);
            }

            // Called after all main forms are loaded.
            informacionGeneralForm.setPropagacion();
        } else {
            JSONArrayBean beneficiarioAseguradora = data.getJSONArray("beneficiarios");
            if (super.isShowTab(Commons.Ids.Feic.Juridico.Tabs.BENEFICIARIOS_ASEGURADORA)) {
                TemplatePrincipalBeneficiariosAseguradora beneficiariosAseguradora = super.findContent(
                        TemplatePrincipalBeneficiariosAseguradora.class,
                        Commons.Ids.Feic.Juridico.Tabs.BENEFICIARIOS_ASEGURADORA);
                beneficiariosAseguradora.onEdit(beneficiarioAseguradora);
            }
        }
    }

    /**
     * ORs the modified state of the general form and each visible secondary form in main-tab mode,
     * or returns only the beneficiaries form's state otherwise. Because of short-circuit ||, forms
     * after the first modified one are not asked.
     */
    @Override
    public boolean isModify() {
        boolean modify = false;

        if (this.existeFEIC) {
            InformacionGeneralForm informacionGeneralForm = super.findContent(
                    InformacionGeneralForm.class,
                    Commons.Ids.Feic.Juridico.Tabs.INFORMACION_GENERAL);
            modify = informacionGeneralForm.isModify();

            if (super.isShowTab(Commons.Ids.Feic.Juridico.Tabs.REPRESENTANTE_LEGAL)) {
                RepresentanteLegalForm representanteLegalForm = super.findContent(
                        RepresentanteLegalForm.class,
                        Commons.Ids.Feic.Juridico.Tabs.REPRESENTANTE_LEGAL);
                modify = modify || representanteLegalForm.isModify();
            }

            if (super.isShowTab(Commons.Ids.Feic.Juridico.Tabs.INFORMACION_ECONOMICA)) {
                EconomicaForm economicaForm = super.findContent(
                        EconomicaForm.class,
                        Commons.Ids.Feic.Juridico.Tabs.INFORMACION_ECONOMICA);
                modify = modify || economicaForm.isModify();
            }

            if (super.isShowTab(Commons.Ids.Feic.Juridico.Tabs.PRODUCTOS_SERVICIOS)) {
                ProductosServiciosForm productosServiciosForm = super.findContent(
                        ProductosServiciosForm.class,
                        Commons.Ids.Feic.Juridico.Tabs.PRODUCTOS_SERVICIOS);
                modify = modify || productosServiciosForm.isModify();
            }

        } else {
            TemplatePrincipalBeneficiariosAseguradora beneficiariosAseguradora = super.findContent(
                    TemplatePrincipalBeneficiariosAseguradora.class,
                    Commons.Ids.Feic.Juridico.Tabs.BENEFICIARIOS_ASEGURADORA);

            modify = beneficiariosAseguradora.isModify();
        }

        return modify;
    }
}
