/*
 * Hosts the individual-client form as scrollable tabs: titulares, productos y servicios and, for
 * insurers only, beneficiarios. The existeFEIC flag picks which branch validate, save, isModify
 * and onEdit work on. When it is true they use the titulares and productos forms; when it is false
 * they use the beneficiaries form. The onShowTabs callback, built in init and handed to
 * TitularesForm, toggles tab visibility and, for insurers, that flag. save gathers a FeicBean from
 * the active branch, stamps it, attaches the selected persona obligada and stores it through
 * FeicDao.
 */
package gt.gob.sib2.feic.form.app.feicindividual;

import gt.gob.sib2.feic.entity.PersonaObligadaSeleccionadaBean;
import gt.gob.sib2.feic.form.feic.aseguradoras.individual.TemplatePrincipalBeneficiariosAseguradora;
import gt.gob.sib2.feic.form.feic.individual.tabs.ProductosServiciosForm;
import gt.gob.sib2.feic.form.feic.individual.tabs.TitularesForm;
import gt.gob.sib2.feic.services.FeicDao;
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
import gt.gob.sib2.scainetapiutil.security.MD5Utils;
import gt.gob.sib2.scainetapiutil.utils.ProduccionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FormFiecIndividualController extends TabsScrollFacade implements MainPath, OnEdit<JSONObjectBean> {

    /**
     * Kept as a field so onEdit can apply the same visibility change that TitularesForm triggers.
     */
    private OnShowTabs onShowTabs;

    private FeicDao feicDao;

    private TitularesForm app;
    private PathBean path;
    private FeicBean feicBean;
    private PersonaObligadaSeleccionadaDao personaObligadaSeleccionadaDao;
    private TipoPersonaObligadaUtil tipoPersonaObligadaUtil;

    /**
     * Set to true by the constructor, init and onEdit (when data is present); for insurers it is
     * also set by onShowTabs and set to false by clear.
     */
    private Boolean existeFEIC;

    /**
     * Collaborators are assigned before init() runs, because init reads tipoPersonaObligadaUtil,
     * feicBean and feicDao. The shared PathBean points at this controller and is passed to every
     * child form.
     */
    public FormFiecIndividualController(TipoPersonaObligadaUtil tipoPersonaObligadaUtil, FeicBean feicBean, FeicDao feicDao, PersonaObligadaSeleccionadaDao personaObligadaSeleccionadaDao) {
        super(true);
        this.tipoPersonaObligadaUtil = tipoPersonaObligadaUtil;
        this.feicBean = feicBean;
        this.feicDao = feicDao;
        this.personaObligadaSeleccionadaDao = personaObligadaSeleccionadaDao;

        this.path = new PathBean();
        this.path.setNode(this);

        setTitle("Formulario Electrónico de Información del Cliente para Personas Individuales");
        this.existeFEIC = true;
        init();
    }

    public void init() {

        // super.clear() calls the base-class method, not this class's clear(), which would look up
        // forms that do not exist yet.
        super.clear();

        this.existeFEIC = true;

        app = new TitularesForm(feicBean, feicDao, path);
        AnchorPaneUtils.setAll(app, 0d, 0d, 0d, 0d);

        ProductosServiciosForm productosServiciosForm = new ProductosServiciosForm(this.tipoPersonaObligadaUtil, this.path);
        AnchorPaneUtils.setAll(productosServiciosForm, 0d, 0d, 0d, 0d);
        this.app.setProductosServiciosApp(productosServiciosForm);

        super.addScrollPane(Commons.Ids.Feic.Individual.Tabs.TITULARES, "Titulares", app);
        super.addScrollPane(Commons.Ids.Feic.Individual.Tabs.PRODUCTOS_SERVICIOS, "Productos y servicios", productosServiciosForm);

        // The value is read once and captured by the lambda below, so later visibility changes use
        // this same answer.
        Boolean isAseguradora = this.tipoPersonaObligadaUtil.isAseguradora();
        if (isAseguradora) {
            TemplatePrincipalBeneficiariosAseguradora beneficiariosAseguradora = new TemplatePrincipalBeneficiariosAseguradora(feicBean, this.path);
            AnchorPaneUtils.setAll(beneficiariosAseguradora, 0d, 0d, 0d, 0d);
            super.addScrollPane(Commons.Ids.Feic.Juridico.Tabs.BENEFICIARIOS_ASEGURADORA, "Beneficiarios", beneficiariosAseguradora);
        }

        // For show=false: the products tab is hidden; for insurers existeFEIC becomes false and
        // the beneficiaries tab is shown. For show=true the reverse happens. For insurers this
        // keeps products and beneficiaries mutually exclusive.
        onShowTabs = (show) -> {
            super.showTab(Commons.Ids.Feic.Individual.Tabs.PRODUCTOS_SERVICIOS, show);
            if (isAseguradora) {
                existeFEIC = show;
                super.showTab(Commons.Ids.Feic.Juridico.Tabs.BENEFICIARIOS_ASEGURADORA, !show);
            }
        };
        app.setShowTabs(onShowTabs);
        // Applies the starting state: products hidden and, for insurers, the beneficiaries branch
        // active.
        onShowTabs.onShow(false);

        app.setNavegarTab(() -> {
            super.setSelectedTab(Commons.Ids.Feic.Individual.Tabs.PRODUCTOS_SERVICIOS);
        });
    }

    @Override
    public List<PathBean> validate() {
        // Collects the PathBean returned by each active form's save(). Products counts only while
        // its tab is visible. The result is empty when existeFEIC is false and the beneficiaries
        // tab is hidden.
        final List<PathBean> list = new ArrayList<>();
        if (this.existeFEIC) {
            TitularesForm titularesForm = super.findContent(TitularesForm.class, Commons.Ids.Feic.Individual.Tabs.TITULARES);
            list.add(titularesForm.save());

            if (super.isShowTab(Commons.Ids.Feic.Individual.Tabs.PRODUCTOS_SERVICIOS)) {
                ProductosServiciosForm productosServiciosForm = super.findContent(ProductosServiciosForm.class, Commons.Ids.Feic.Individual.Tabs.PRODUCTOS_SERVICIOS);
                list.add(productosServiciosForm.save());
            }
        } else if (super.isShowTab(Commons.Ids.Feic.Juridico.Tabs.BENEFICIARIOS_ASEGURADORA)) {
            TemplatePrincipalBeneficiariosAseguradora beneficiariosAseguradora = super.findContent(TemplatePrincipalBeneficiariosAseguradora.class, Commons.Ids.Feic.Juridico.Tabs.BENEFICIARIOS_ASEGURADORA);
            list.add(beneficiariosAseguradora.save());
        }
        return list;
    }

    @Override
    public void save(Boolean finalizado, Boolean confirmado) {

        FeicBean feic;
        // The bean comes from whichever branch is active. Fields set below overwrite whatever that
        // form produced.
        if (existeFEIC) {
            final TitularesForm titularesForm = super.findContent(TitularesForm.class, Commons.Ids.Feic.Individual.Tabs.TITULARES);
            feic = titularesForm.saveFeic();
        } else {
            TemplatePrincipalBeneficiariosAseguradora beneficiariosAseguradora = super.findContent(TemplatePrincipalBeneficiariosAseguradora.class, Commons.Ids.Feic.Juridico.Tabs.BENEFICIARIOS_ASEGURADORA);
            feic = beneficiariosAseguradora.saveFeic();
        }
        feic.setVersion(ProduccionUtils.getVersion());
        feic.setKey(ProduccionUtils.getKey());
        feic.setTipo("I");
        feic.setFinalizado(finalizado);
        feic.setConfirmado(confirmado);
        feic.setVisible(true);

        // On first save only, the validator is the MD5 of the content as it stands at this point.
        // The identifier is a random UUID with its hyphens removed, 36 characters down to 32.
        // Setting nuevo to false keeps both values fixed on later saves.
        if (feic.getNuevo()) {
            String md5 = MD5Utils.generate(feic.getContent());
            feic.setValidador(md5);
            feic.setNuevo(false);
            final String md5Identificador = UUID.randomUUID().toString().replace("-", "");
            feic.setIdentificador(md5Identificador);
        }

        // The persona obligada is reloaded under the fixed Commons id on every save, rather than
        // cached.
        PersonaObligadaSeleccionadaBean seleccionadaBean = personaObligadaSeleccionadaDao.getById(Commons.PersonaObligadaSeleccionada.ID);
        feic.setPersonaObligada(seleccionadaBean.getPersonaObligada());
        feicDao.save(feic);

        // Runs after feicDao.save, so it is reached only if storing did not throw.
        super.setValuesInicialSave();

        final DialogConfirmForm dialog = new DialogConfirmForm();
        dialog.showOk("La información se guardó exitosamente", () -> {
        }, () -> {
        });

    }

    @Override
    public void clear() {
        // Empties the titulares and productos forms regardless of branch. Products tab visibility
        // is left as is, and for non-insurers existeFEIC is not touched.
        final TitularesForm titularesForm = super.findContent(TitularesForm.class, Commons.Ids.Feic.Individual.Tabs.TITULARES);
        titularesForm.setEmptyForm();

        final ProductosServiciosForm productosServiciosForm = super.findContent(ProductosServiciosForm.class, Commons.Ids.Feic.Individual.Tabs.PRODUCTOS_SERVICIOS);
        productosServiciosForm.setEmptyForm();

        Boolean isAseguradora = this.tipoPersonaObligadaUtil.isAseguradora();
        // For insurers, clearing switches to the beneficiaries branch by showing its tab and
        // setting existeFEIC to false, without hiding the products tab.
        if (isAseguradora) { //--ASEGURADORA
            final TemplatePrincipalBeneficiariosAseguradora beneficiariosAseguradora = super.findContent(TemplatePrincipalBeneficiariosAseguradora.class, Commons.Ids.Feic.Juridico.Tabs.BENEFICIARIOS_ASEGURADORA);
            beneficiariosAseguradora.setEmptyForm();

            super.showTab(Commons.Ids.Feic.Juridico.Tabs.BENEFICIARIOS_ASEGURADORA, true);
            this.existeFEIC = false;
        }

    }

    @Override
    public void onEdit(final JSONObjectBean data) {
        //--CONTENT
        JSONArrayBean titulares = data.getJSONArray("titulares");
        JSONArrayBean productos = data.getJSONArray("productos");
        // Only ever sets the flag to true. If both arrays are null or empty, the flag keeps its
        // previous value and decides the branch below.
        if ((titulares != null && !titulares.isEmpty()) || (productos != null && !productos.isEmpty())) {
            this.existeFEIC = true;
        }

        if (this.existeFEIC) {
            final TitularesForm feicForm = super.findContent(TitularesForm.class, Commons.Ids.Feic.Individual.Tabs.TITULARES);
            feicForm.onEdit(titulares);

            final ProductosServiciosForm productosServicioForm = super.findContent(ProductosServiciosForm.class, Commons.Ids.Feic.Individual.Tabs.PRODUCTOS_SERVICIOS);
            productosServicioForm.onEdit(productos);
            // The tabs switch only when products exist. onShow(true) also sets existeFEIC to true
            // and, for insurers, hides beneficiaries.
            if (productos != null && !productos.isEmpty()) {
                onShowTabs.onShow(true);
            }
        } else {
            final JSONArrayBean beneficiarioAseguradora = data.getJSONArray("beneficiarios");
            // Beneficiary data is loaded only while that tab is visible; otherwise it is ignored.
            if (super.isShowTab(Commons.Ids.Feic.Juridico.Tabs.BENEFICIARIOS_ASEGURADORA)) {
                final TemplatePrincipalBeneficiariosAseguradora beneficiariosAseguradora = super.findContent(TemplatePrincipalBeneficiariosAseguradora.class, Commons.Ids.Feic.Juridico.Tabs.BENEFICIARIOS_ASEGURADORA);

                beneficiariosAseguradora.onEdit(beneficiarioAseguradora);
            }
        }

    }

    @Override
    public boolean isModify() {
        // Stays false when neither branch applies.
        boolean modify = false;
        if (this.existeFEIC) {
            TitularesForm titularesForm = super.findContent(TitularesForm.class, Commons.Ids.Feic.Individual.Tabs.TITULARES);
            modify = titularesForm.isModify();
            if (super.isShowTab(Commons.Ids.Feic.Individual.Tabs.PRODUCTOS_SERVICIOS)) {
                ProductosServiciosForm productosServiciosForm = super.findContent(ProductosServiciosForm.class, Commons.Ids.Feic.Individual.Tabs.PRODUCTOS_SERVICIOS);
                // Short-circuits: if titulares already reports a change, productos isModify is not
                // called.
                modify = modify || productosServiciosForm.isModify();
            }
        } else if (super.isShowTab(Commons.Ids.Feic.Juridico.Tabs.BENEFICIARIOS_ASEGURADORA)) {
            TemplatePrincipalBeneficiariosAseguradora beneficiariosAseguradora = super.findContent(TemplatePrincipalBeneficiariosAseguradora.class, Commons.Ids.Feic.Juridico.Tabs.BENEFICIARIOS_ASEGURADORA);
            modify = beneficiariosAseguradora.isModify();
        }
        return modify;
    }

}
