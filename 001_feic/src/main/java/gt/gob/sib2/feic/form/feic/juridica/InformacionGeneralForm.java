/*
 * Drives the general-information tab of a legal-entity client record in a JavaFX form. Listeners
 * registered per field id react to the entity type, detail type, countries, relationship start
 * date, formation answer and risk level, and in turn enable, show, hide and mark as required other
 * fields and sub-panels. Several of these rules are also pushed into the representative, economic
 * and products forms, which are injected through setters, and initial() recomputes the whole
 * visible and required state from current values. saveFeic reads every field and sub-panel,
 * assembles nested JSON through FeicFactory and writes it, with a display name, into the shared
 * FeicBean. onEdit takes an object with keys such as lugar, datosIdentificacion and
 * estructuraAccionaria and loads it back, while validaciones adds the cross-field messages.
 */
package gt.gob.sib2.feic.form.feic.juridica;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.informaciongeneral.InformacionGeneralFactory;
import gt.gob.sib2.feic.form.feic.flujo.IEntidadFormacion;
import gt.gob.sib2.feic.form.feic.flujo.IFechaInicioRelacion;
import gt.gob.sib2.feic.form.feic.flujo.IRequeridDetalleActividadEconomica;
import gt.gob.sib2.feic.form.feic.flujo.IRequeridEgresos;
import gt.gob.sib2.feic.form.feic.flujo.IRequeridFuentesIngresos;
import gt.gob.sib2.feic.form.feic.flujo.IRequeridIngresos;
import gt.gob.sib2.feic.form.feic.general.telefonos.TemplatePrincipalTelefonos;
import gt.gob.sib2.feic.form.feic.juridica.informaciongeneral.estructuraaccionariaparticipacionclienteindividual.TemplatePrincipalParticipacionIndividual;
import gt.gob.sib2.feic.form.feic.juridica.informaciongeneral.estructuraaccionariaparticipacionclientejuridica.TemplatePrincipalParticipacionJuridica;
import gt.gob.sib2.feic.form.feic.juridica.informaciongeneral.integracionorganosuperiorcliente.TemplatePrincipalIntegracionOrgano;
import gt.gob.sib2.feic.form.feic.juridica.informaciongeneral.modificacionesdocumentocreacioncliente.TemplatePrincipalModificacionesDocumento;
import gt.gob.sib2.feic.form.feic.juridica.informaciongeneral.modificacionesescriturapublicaconstitucioncliente.TemplatePrincipalModificacionesEscritura;
import gt.gob.sib2.feic.services.FeicDao;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.feic.welcome.controllers.TipoPersonaObligadaUtil;
import gt.gob.sib2.scainetapicommons.feic.entity.FeicBean;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.MunicipiosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TipoEntidadSecundariaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;
import gt.gob.sib2.scainetapijavafx.field.TextFieldCustom;
import gt.gob.sib2.scainetapijavafx.formulario.Columna;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapijavafx.listeners.OnShowTabs;
import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener;
import gt.gob.sib2.scainetapiutil.utils.DateUtils;
import gt.gob.sib2.scainetapiutil.validate.NitValidate;

import java.math.BigInteger;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Date;

import javafx.scene.Node;

/**
 * Each protected personalizacion method checks the field id it is given against the
 * InformacionGeneral ids and attaches at most one listener; ids it does not know are left
 * untouched. Visibility and required state are not kept in fields of this class. They are
 * recomputed from the current field values each time a listener or initial() runs.
 */
public class InformacionGeneralForm extends FormPanelLayout implements OnEdit<JSONObjectBean> {
    /**
     * Bean passed in by the caller; saveFeic overwrites its content and name and returns this same
     * instance rather than a new one.
     */
    private FeicBean feicBean;
    private FeicDao feicDao;
    /**
     * Optional callback that showFormulariosFields tells whether the main fields are shown; while
     * it is null, that call is simply skipped.
     */
    private OnShowTabs onShowTabs;
    /**
     * The three sibling forms are injected after construction. Propagation methods guard them with
     * instanceof, which is also false while they are still null. saveFeic, however, calls getJSON
     * on each directly, so all three must be set before a save.
     */
    private RepresentanteLegalForm representanteLegalForm;
    private EconomicaForm economicaForm;
    private ProductosServiciosForm productosServiciosForm;
    /**
     * Built in the constructor; its path node is this tab's location, and getPanel passes it to
     * every sub-panel as their parent path.
     */
    private FormConfig formConfig;
    /**
     * Option sources for the dependent lists: municipalities follow the chosen department, and
     * detail types follow the chosen main entity type.
     */
    private MunicipiosFactory municipiosFactory;
    private TipoEntidadSecundariaFactory tipoEntidadSecundariaFactory;
    /**
     * Run by the next-section button; while it is null, the button does nothing.
     */
    private DialogConfirmForm.OnAction navegarTab;
    /**
     * Its isPonf answer gates the risk-level field, the PONF-only registry and deed requirements,
     * and the branch choice in the shareholder and governing-body checks of validaciones.
     */
    private TipoPersonaObligadaUtil tipoPersonaObligadaUtil;

    /**
     * The configuration is filled in full before setFormConfig and init are called, so those calls
     * already see the path, the fields that start disabled and the lines that start hidden.
     */
    public InformacionGeneralForm(TipoPersonaObligadaUtil tipoPersonaObligadaUtil, FeicBean feicBean, FeicDao feicDao, PathBean pathBeanParent) {
        this.tipoPersonaObligadaUtil = tipoPersonaObligadaUtil;
        this.feicBean = feicBean;
        this.formConfig = new FormConfig();
        // Path node named for this tab, pointing at this form and chained to the caller's path.
        PathBean pathBean = new PathBean();
        pathBean.setPath("Información General");
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        this.formConfig.setPathForm(pathBean);
        // These fields start disabled because each depends on another answer. The location and
        // address departments and the zone depend on a GT country, the municipalities on a
        // department, the detail type on a main type that has details, and the specify-other field
        // on the type and detail pair checked in enableEspecificarOtroTipoEntidad.
        this.formConfig.getDisableInitFields().addAll(Arrays.asList(Commons.Ids.Feic.Juridico.InformacionGeneral.DEPARTAMENTO_LUGAR, Commons.Ids.Feic.Juridico.InformacionGeneral.MUNICIPIO_LUGAR, Commons.Ids.Feic.Juridico.InformacionGeneral.OTRO_TIPO_ENTIDAD, Commons.Ids.Feic.Juridico.InformacionGeneral.DEPARTAMENTO_DIRECCION, Commons.Ids.Feic.Juridico.InformacionGeneral.MUNICIPIO_DIRECCION, Commons.Ids.Feic.Juridico.InformacionGeneral.ZONA, Commons.Ids.Feic.Juridico.InformacionGeneral.DETALLE_TIPO_ENTIDAD));
        // These lines are hidden at start; showFormulariosFields, showFieldNivelAltoRiesgo and
        // showPanelesTipoEntidad reveal them once the entity type makes them relevant. The
        // risk-level lines are only ever shown for PONF users, so for anyone else they stay
        // hidden. This changes every required rule that tests isVisible on that field.
        this.formConfig.getNoVisiblesInitLines().addAll(Arrays.asList(Commons.Ids.Feic.Juridico.InformacionGeneral.TITULO_LUGAR_FECHA, Commons.Ids.Feic.Juridico.InformacionGeneral.PAIS_LUGAR, Commons.Ids.Feic.Juridico.InformacionGeneral.TITULO_NIVEL_ALTO_RIESGO, Commons.Ids.Feic.Juridico.InformacionGeneral.NIVEL_ALTO_RIESGO, Commons.Ids.Feic.Juridico.InformacionGeneral.ENTIDAD_FORMACION));
        super.setFormConfig(this.formConfig);
        super.init();
        this.feicDao = feicDao;
        this.municipiosFactory = new MunicipiosFactory();
        this.tipoEntidadSecundariaFactory = new TipoEntidadSecundariaFactory();
    }

    /**
     * When the relationship start date changes, the date is handed to the representative form. The
     * formation and registration-date requirements are then recomputed, since the 60-day optional
     * window in isEntidadObligatoriaEntidadFormacion is counted from this date.
     */
    protected void personalizacionLocalDate(Integer id, OnAddListener<LocalDate> node) {
        if (id.equals(Commons.Ids.Feic.Juridico.InformacionGeneral.FECHA_LUGAR)) {
            node.addListener(value -> {
                // instanceof is false while the representative form is still null, so a date
                // change before setRepresentanteLegalForm only updates this tab.
                if (this.representanteLegalForm instanceof IFechaInicioRelacion) {
                    this.representanteLegalForm.setFechaInicioRelacion(DateUtils.convertToDate(value));
                }
                setPropagarSociedadFormacion();
                setPropagarFechaInscripcionRequerido();
            });
        }
    }

    /**
     * Each branch matches one list field id and registers a single change listener for it, so a
     * given id gets exactly one listener from this method.
     */
    protected void personalizacionLovDto(Integer id, OnAddListener<LovDTO> node) {
        if (id.equals(Commons.Ids.Feic.Juridico.InformacionGeneral.PAIS_LUGAR)) {
            node.addListener(value -> {
                // The location department is only usable for the country code GT; a null or any
                // other country disables it. This comparison is case-sensitive, unlike the
                // address-country check further down.
                super.setDisableWithNull(Commons.Ids.Feic.Juridico.InformacionGeneral.DEPARTAMENTO_LUGAR, Boolean.valueOf(value == null || !value.getId().equals("GT")));
            });
            return;
        }
        if (id.equals(Commons.Ids.Feic.Juridico.InformacionGeneral.DEPARTAMENTO_LUGAR)) {
            node.addListener(value2 -> {
                // The municipality list is enabled only once a department is chosen, and its
                // options are reloaded from municipiosFactory for that department. With no
                // department the list is disabled and setValues receives null.
                super.setDisableWithNull(Commons.Ids.Feic.Juridico.InformacionGeneral.MUNICIPIO_LUGAR, Boolean.valueOf(value2 == null));
                super.setValues(Commons.Ids.Feic.Juridico.InformacionGeneral.MUNICIPIO_LUGAR, this.municipiosFactory, value2);
            });
            return;
        }
        if (id.equals(Commons.Ids.Feic.Juridico.InformacionGeneral.TIPO_ENTIDAD)) {
            // A main-type change reruns almost every rule in this tab. Visibility comes first,
            // because the risk-level decision needs the three block results, and the later
            // required rules read isVisible on the formation and risk fields. The detail list is
            // then reset for the new type, followed by the economic, NIT, registration-date,
            // registry, deed and shareholder requirements. setPropagacion ends with initial(), so
            // visibility is evaluated a second time with the same values.
            node.addListener(value3 -> {
                enableEspecificarOtroTipoEntidad();
                boolean mostrarPanelTipoEntidad = showPanelesTipoEntidad();
                boolean mostrarPanelOrganoAdmon = showPanelesOrganoAdmon();
                boolean mostrarPanelesAccionistas = showPanelesAccionistas();
                // The risk-level field appears when any of the creation-document, governing-body
                // or shareholder blocks is shown, and only for PONF users.
                showFieldNivelAltoRiesgo(mostrarPanelTipoEntidad || mostrarPanelOrganoAdmon || mostrarPanelesAccionistas);
                showFormulariosFields();
                showCPE();
                // Types C, D and E have no detail list. For example, choosing D makes
                // entidadSinSecundaria true, so the detail field is disabled and setValues gets
                // null. Choosing A leaves the field enabled and loads the details for the key A.
                boolean entidadSinSecundaria = value3 != null && (value3.getId().equals("C") || value3.getId().equals("D") || value3.getId().equals("E"));
                super.setDisableWithNull(Commons.Ids.Feic.Juridico.InformacionGeneral.DETALLE_TIPO_ENTIDAD, Boolean.valueOf(value3 == null || entidadSinSecundaria));
                super.setValues(Commons.Ids.Feic.Juridico.InformacionGeneral.DETALLE_TIPO_ENTIDAD, this.tipoEntidadSecundariaFactory, (value3 == null || entidadSinSecundaria) ? null : value3.getId());
                super.setOpcional(Commons.Ids.Feic.Juridico.InformacionGeneral.PAIS_CONSTITUCION, value3, "D");
                // Pushes the economic-form requirements for the new type; see setPropagacion.
                setPropagacion();
                setPropagarNitRequerido();
                setPropagarFechaInscripcionRequerido();
                setDatosRegistroObligatorios();
                setDatosEscrituraObligatorios();
                requeridAccionaria();
            });
            return;
        }
        if (id.equals(Commons.Ids.Feic.Juridico.InformacionGeneral.PAIS_DIRECCION)) {
            node.addListener(value4 -> {
                // The address department and the zone both depend on the address country being GT,
                // compared here without regard to case.
                super.setDisableWithNull(Commons.Ids.Feic.Juridico.InformacionGeneral.DEPARTAMENTO_DIRECCION, Boolean.valueOf(value4 == null || !value4.getId().equalsIgnoreCase("GT")));
                super.setDisableWithNull(Commons.Ids.Feic.Juridico.InformacionGeneral.ZONA, Boolean.valueOf(value4 == null || !value4.getId().equalsIgnoreCase("GT")));
            });
            return;
        }
        if (id.equals(Commons.Ids.Feic.Juridico.InformacionGeneral.DEPARTAMENTO_DIRECCION)) {
            node.addListener(value5 -> {
                // Same rule as the location municipality: the list is enabled once a department is
                // chosen, and its options are reloaded for that department.
                super.setDisableWithNull(Commons.Ids.Feic.Juridico.InformacionGeneral.MUNICIPIO_DIRECCION, Boolean.valueOf(value5 == null));
                super.setValues(Commons.Ids.Feic.Juridico.InformacionGeneral.MUNICIPIO_DIRECCION, this.municipiosFactory, value5);
            });
            return;
        }
        if (id.equals(Commons.Ids.Feic.Juridico.InformacionGeneral.DETALLE_TIPO_ENTIDAD)) {
            // A detail change repeats the type listener's visibility and requirement steps. It
            // leaves the detail list, the constitution-country option and the economic-form
            // requirements alone, since those are derived from the main type only.
            node.addListener(value6 -> {
                enableEspecificarOtroTipoEntidad();
                boolean mostrarPanelTipoEntidad = showPanelesTipoEntidad();
                boolean mostrarPanelOrganoAdmon = showPanelesOrganoAdmon();
                showFormulariosFields();
                showCPE();
                boolean mostrarPanelesAccionistas = showPanelesAccionistas();
                showFieldNivelAltoRiesgo(mostrarPanelTipoEntidad || mostrarPanelOrganoAdmon || mostrarPanelesAccionistas);
                setPropagarNitRequerido();
                setPropagarFechaInscripcionRequerido();
                setDatosRegistroObligatorios();
                setDatosEscrituraObligatorios();
                requeridAccionaria();
            });
            return;
        }
        if (id.equals(Commons.Ids.Feic.Juridico.InformacionGeneral.NIVEL_ALTO_RIESGO)) {
            node.addListener(value7 -> {
                // setRequerid with the value and S marks the shareholder question for this risk
                // answer. However, requeridAccionaria at the end of this listener writes the same
                // field's required flag again, so its rule is the one left in effect.
                setRequerid(Commons.Ids.Feic.Juridico.InformacionGeneral.EXISTE_ESTRUCTURA_ACCIONARIA, value7, "S");
                setDatosRegistroObligatorios();
                setDatosEscrituraObligatorios();
                requeridAccionaria();
            });
            return;
        }
        if (id.equals(Commons.Ids.Feic.Juridico.InformacionGeneral.EXISTE_ESTRUCTURA_ACCIONARIA)) {
            // Shows or hides the two shareholder panels to match an S answer.
            node.addListener(value8 -> {
                showEstructuraAccionaria();
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.InformacionGeneral.ENTIDAD_FORMACION)) {
            // The formation answer switches the NIT and registry requirements and is pushed to the
            // sibling forms.
            node.addListener(value9 -> {
                setPropagarSociedadFormacion();
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.InformacionGeneral.PAIS_CONSTITUCION)) {
            // Every rule that tests for a GT constitution country is recomputed: the NIT, the
            // registration date and, for PONF users, the registry and deed fields.
            node.addListener(value10 -> {
                setPropagarNitRequerido();
                setPropagarFechaInscripcionRequerido();
                setDatosRegistroObligatorios();
                setDatosEscrituraObligatorios();
            });
        }
    }

    protected void personalizacionButton(Integer id, OnAddAction node) {
        if (id.equals(Commons.Ids.Feic.Juridico.InformacionGeneral.LIMPIAR_FORMULARIO)) {
            // The clean button empties the tab only after the user confirms in the dialog. The
            // second callback, for declining, does nothing, so the data stays.
            node.addListener(() -> {
                DialogConfirmForm dialog = new DialogConfirmForm();
                dialog.show("¿Desea limpiar la pestaña?\n\nLa información no se podrá recuperar.", () -> {
                    setEmptyForm();
                }, () -> {
                });
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.InformacionGeneral.BOTON_SIGUIENTE_SECCION)) {
            // The next-section button delegates to navegarTab; with none set, a press is ignored.
            node.addListener(() -> {
                if (this.navegarTab != null) {
                    this.navegarTab.action();
                }
            });
        }
    }

    /**
     * Creates the sub-panel for a panel id, each with this tab's path as its parent. An id not
     * listed here yields null.
     */
    @Override
    protected FormPanelLayout getPanel(Integer correlativo) {
        FormPanelLayout panel = null;
        if (correlativo.equals(Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_MODIFICACIONES_ESCRITURA)) {
            panel = new TemplatePrincipalModificacionesEscritura(this.formConfig.getPathForm());
        }
        if (correlativo.equals(Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_MODIFICACIONES_DOCUMENTO)) {
            panel = new TemplatePrincipalModificacionesDocumento(this.formConfig.getPathForm());
        }
        if (correlativo.equals(Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_ACCIONES_INDIVIDUALES)) {
            panel = new TemplatePrincipalParticipacionIndividual(this.formConfig.getPathForm());
        }
        if (correlativo.equals(Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_ACCIONES_JURIDICOS)) {
            panel = new TemplatePrincipalParticipacionJuridica(this.formConfig.getPathForm());
        }
        if (correlativo.equals(Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_PERSONAS_ADMINISTRACION)) {
            panel = new TemplatePrincipalIntegracionOrgano(this.formConfig.getPathForm());
        } else if (correlativo.equals(Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_TELEFONO_CELULAR)) {
            panel = new TemplatePrincipalTelefonos(this.formConfig.getPathForm());
        }
        return panel;
    }

    /**
     * Field layout and ids come from InformacionGeneralFactory; the ids tested throughout this
     * class refer to the fields it defines.
     */
    protected Formulario getFormulario() {
        return InformacionGeneralFactory.getFields();
    }

    /**
     * Adds a message to validar for each cross-field rule that fails, attaching the field or panel
     * node the message belongs to.
     */
    protected void validaciones(PathBean validar) {
        super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.DETALLE_TIPO_ENTIDAD);
        String paisJurisdiccion = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.PAIS_CONSTITUCION);
        // The NIT digits are only checked for a GT constitution country. With no country or a
        // foreign one, any text passes, and a null NIT is skipped.
        boolean esNacional = paisJurisdiccion != null && paisJurisdiccion.equals("GT");
        String nit = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.NIT);
        if (nit != null && esNacional && !NitValidate.isValid(nit)) {
            Node node = super.findComponentForm(Commons.Ids.Feic.Juridico.InformacionGeneral.NIT);
            validar.addMensaje(Commons.Ids.Feic.Juridico.InformacionGeneral.NIT, "El NIT es incorrecto", node);
        }
        TemplatePrincipalTelefonos telefonosForm = super.findPanelTemplate(TemplatePrincipalTelefonos.class, Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_TELEFONO_CELULAR);
        // Only a phone panel that is shown must hold at least one number; while the main fields
        // are hidden, this check does not fire.
        if (telefonosForm.isVisible() && telefonosForm.isEmpty()) {
            validar.addMensaje(Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_TELEFONO_CELULAR, "Indicar al menos un número telefónico", telefonosForm);
        }
        String altoRiesgo = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.NIVEL_ALTO_RIESGO);
        String accionistas = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.EXISTE_ESTRUCTURA_ACCIONARIA);
        Boolean existeAccionistas = accionistas != null && accionistas.equals("S");
        Boolean esAltoRiesgo = altoRiesgo != null && altoRiesgo.equals("S");
        Boolean esVisibleAltoRiesgo = super.isVisible(Commons.Ids.Feic.Juridico.InformacionGeneral.NIVEL_ALTO_RIESGO);
        Boolean isPonf = this.tipoPersonaObligadaUtil.isPonf();
        // Two situations demand a shareholder structure when the answer is S. The first is a PONF
        // user with the risk field visible and set to S. The second is a non-PONF user, for whom
        // the risk field stays hidden. Example: PONF, risk shown as N and shareholders S matches
        // neither case, so no message is added.
        if ((esAltoRiesgo.booleanValue() && esVisibleAltoRiesgo.booleanValue() && isPonf.booleanValue() && existeAccionistas.booleanValue()) || (!esVisibleAltoRiesgo.booleanValue() && !isPonf.booleanValue() && existeAccionistas.booleanValue())) {
            TemplatePrincipalParticipacionIndividual estructuraAccionariaIndividual = super.findPanelTemplate(TemplatePrincipalParticipacionIndividual.class, Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_ACCIONES_INDIVIDUALES);
            TemplatePrincipalParticipacionJuridica estructuraAccionariaJuridica = super.findPanelTemplate(TemplatePrincipalParticipacionJuridica.class, Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_ACCIONES_JURIDICOS);
            // The message is raised only when both panels are visible and both are empty, so one
            // row in either panel satisfies the rule. The message is attached to the individual
            // panel.
            if (estructuraAccionariaIndividual.isVisible() && estructuraAccionariaIndividual.isEmpty() && estructuraAccionariaJuridica.isVisible() && estructuraAccionariaJuridica.isEmpty()) {
                validar.addMensaje(Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_ACCIONES_INDIVIDUALES, "La estructura accionaria es requerida", estructuraAccionariaIndividual);
            }
        }
        // This is the negation of the two cases checked above. Execution only continues when the
        // risk field is visible, set to "S" and the user is PONF, or when the risk field is hidden
        // and the user is not PONF. Only in those cases is the governing-body panel checked.
        if ((!esAltoRiesgo.booleanValue() || !esVisibleAltoRiesgo.booleanValue() || !isPonf.booleanValue()) && (esVisibleAltoRiesgo.booleanValue() || isPonf.booleanValue())) {
            return;
        }
        // Governing-body rule: if the panel is shown, it must hold at least one person.
        TemplatePrincipalIntegracionOrgano integracionOrgano = super.findPanelTemplate(TemplatePrincipalIntegracionOrgano.class, Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_PERSONAS_ADMINISTRACION);
        if (integracionOrgano.isVisible() && integracionOrgano.isEmpty()) {
            validar.addMensaje(Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_PERSONAS_ADMINISTRACION, "La integración del órgano superior del cliente es requerida", integracionOrgano);
        }
    }

    /**
     * Collects every field and sub-panel into nested JSON, stores its text as the bean's content
     * together with a display name, and returns the shared bean. Each field is read without
     * testing whether its line is shown.
     */
    public FeicBean saveFeic() {
        String pais = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.PAIS_LUGAR);
        String departamento = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.DEPARTAMENTO_LUGAR);
        String municipio = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.MUNICIPIO_LUGAR);
        Date fecha = super.getDate(Commons.Ids.Feic.Juridico.InformacionGeneral.FECHA_LUGAR);
        String nit = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.NIT);
        String tipoEntidadPrincipal = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.TIPO_ENTIDAD);
        String detalleTipoEntidadPrincipal = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.DETALLE_TIPO_ENTIDAD);
        String otroTipoEntidad = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.OTRO_TIPO_ENTIDAD);
        Date fechaInscripcion = super.getDate(Commons.Ids.Feic.Juridico.InformacionGeneral.FECHA_INSCRIPCION);
        String paisJurisdiccion = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.PAIS_CONSTITUCION);
        String nombreRazonSocial = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.NOMBRE_RAZON_SOCIAL);
        String nombreComercial = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.NOMBRE_COMERCIAL);
        String direccion = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.DIRECCION_SOCIAL);
        String paisDireccion = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.PAIS_DIRECCION);
        String departamentoDireccion = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.DEPARTAMENTO_DIRECCION);
        String municipioDireccion = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.MUNICIPIO_DIRECCION);
        BigInteger zona = super.getBigInteger(Commons.Ids.Feic.Juridico.InformacionGeneral.ZONA);
        String correoElectronico = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.EMAIL);
        String paginaWeb = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.PAGINA_WEB);
        String altoRiesgo = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.NIVEL_ALTO_RIESGO);
        String numeroEscritura = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.NUMERO_ESCRITURA);
        Date fechaEscritura = super.getDate(Commons.Ids.Feic.Juridico.InformacionGeneral.FECHA_ESCRITURA);
        String notario = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.NOTARIO_ESCRITURA);
        String numeroRegistroSociedad = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.NUMERO_REGISTRO_ESCRITURA);
        String folioSociedad = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.FOLIO_REGISTRO_ESCRITURA);
        String libroSociedad = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.LIBRO_REGISTRO_ESCRITURA);
        String numeroDocumentoCreacion = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.NUMERO_CREACION);
        Date fechaDocumentoCreacion = super.getDate(Commons.Ids.Feic.Juridico.InformacionGeneral.FECHA_CREACION);
        String nombreAutoriza = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.NOMBRE_CREACION);
        String numeroRegistroRegistro = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.NUMERO_REGISTRO_DOCUMENTO);
        String folioRegistro = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.FOLIO_REGISTRO_DOCUMENTO);
        String libroRegistro = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.LIBRO_REGISTRO_DOCUMENTO);
        String cpe = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.ENTIDAD_CPE);
        String existeAccionaria = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.EXISTE_ESTRUCTURA_ACCIONARIA);
        String entidadFormacion = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.ENTIDAD_FORMACION);
        TemplatePrincipalModificacionesEscritura modificacionesEscritura = super.findPanelTemplate(TemplatePrincipalModificacionesEscritura.class, Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_MODIFICACIONES_ESCRITURA);
        TemplatePrincipalModificacionesDocumento modificacionesDocumento = super.findPanelTemplate(TemplatePrincipalModificacionesDocumento.class, Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_MODIFICACIONES_DOCUMENTO);
        TemplatePrincipalParticipacionIndividual estructuraAccionariaIndividual = super.findPanelTemplate(TemplatePrincipalParticipacionIndividual.class, Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_ACCIONES_INDIVIDUALES);
        TemplatePrincipalParticipacionJuridica estructuraAccionariaJuridica = super.findPanelTemplate(TemplatePrincipalParticipacionJuridica.class, Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_ACCIONES_JURIDICOS);
        TemplatePrincipalIntegracionOrgano integracionOrgano = super.findPanelTemplate(TemplatePrincipalIntegracionOrgano.class, Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_PERSONAS_ADMINISTRACION);
        TemplatePrincipalTelefonos telefonosForm = super.findPanelTemplate(TemplatePrincipalTelefonos.class, Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_TELEFONO_CELULAR);
        // Two place objects are built: one tied to the start date FECHA_LUGAR, and one for the
        // company's address.
        JSONObjectBean lugar = FeicFactory.getLugar(pais, departamento, municipio);
        JSONObjectBean lugarDireccion = FeicFactory.getLugar(paisDireccion, departamentoDireccion, municipioDireccion);
        JSONArrayBean telefonos = telefonosForm.getJSON();
        // The code D passed first here is the same value onEdit uses to pick out the initial
        // creation document and deed. Entries marked M are read back there as modifications.
        JSONObjectBean documentoCreacion = FeicFactory.getDocumentoCreacion("D", numeroDocumentoCreacion, fechaDocumentoCreacion, nombreAutoriza, null);
        JSONArrayBean documentoModificacion = modificacionesDocumento.getJSON();
        JSONObjectBean datosRegistro = FeicFactory.getDatosRegistro(numeroRegistroRegistro, folioRegistro, libroRegistro);
        JSONObjectBean escrituraSolicitante = FeicFactory.getEscrituraSolicitante("D", numeroEscritura, fechaEscritura, notario, null);
        JSONArrayBean escrituraModificacion = modificacionesEscritura.getJSON();
        JSONObjectBean patenteSociedad = FeicFactory.getPatenteSociedad(numeroRegistroSociedad, folioSociedad, libroSociedad);
        // Both the commercial-company block and the other-entity block are built on every save,
        // whatever the entity type, and both go into datosIdentificacion.
        JSONObjectBean sociedadMercantil = FeicFactory.getSociedadMercantil(escrituraSolicitante, escrituraModificacion, patenteSociedad);
        JSONObjectBean otroTipoSociedad = FeicFactory.getOtroTipoSociedad(documentoCreacion, documentoModificacion, datosRegistro);
        JSONObjectBean datosIdentificacion = FeicFactory.getDatosIdentificacion(entidadFormacion, nit, tipoEntidadPrincipal, detalleTipoEntidadPrincipal, otroTipoEntidad, fechaInscripcion, paisJurisdiccion, nombreRazonSocial, nombreComercial, direccion, lugarDireccion, zona, telefonos, correoElectronico, paginaWeb, sociedadMercantil, otroTipoSociedad);
        JSONArrayBean accionistasIndividuales = estructuraAccionariaIndividual.getJSON();
        JSONArrayBean accionistasJuridicos = estructuraAccionariaJuridica.getJSON();
        JSONArrayBean estructuraAccionaria = new JSONArrayBean();
        if (accionistasIndividuales != null) {
            for (JSONObjectBean object : accionistasIndividuales.getListJSONObject()) {
                estructuraAccionaria.addJSONObject(object);
            }
        }
        if (accionistasJuridicos != null) {
            for (JSONObjectBean object2 : accionistasJuridicos.getListJSONObject()) {
                estructuraAccionaria.addJSONObject(object2);
            }
        }
        // An empty merged list is passed on to getEntidadSolicitante as null.
        estructuraAccionaria = !estructuraAccionaria.isEmpty().booleanValue() ? estructuraAccionaria : null;
        JSONArrayBean organoAdmon = integracionOrgano.getJSON();
        // The sibling forms contribute their own JSON here, which is why they must be set before a
        // save.
        JSONObjectBean representanteLegal = this.representanteLegalForm.getJSON();
        JSONArrayBean informacionEconomica = this.economicaForm.getJSON();
        JSONArrayBean productoServicio = this.productosServiciosForm.getJSON();
        JSONObjectBean entidadSolicitante = FeicFactory.getEntidadSolicitante(lugar, fecha, altoRiesgo, datosIdentificacion, existeAccionaria, estructuraAccionaria, organoAdmon, cpe, representanteLegal, informacionEconomica);
        // Top-level document: entidadSolicitante holding everything above, with productoServicio
        // beside it.
        JSONObjectBean object3 = new JSONObjectBean();
        object3.setJSONObject("entidadSolicitante", entidadSolicitante);
        object3.setJSONArray("productoServicio", productoServicio);
        this.feicBean.setContent(String.valueOf(object3));
        this.feicBean.setName(getNameFeicJuridico(nombreRazonSocial, nombreComercial));
        return this.feicBean;
    }

    /**
     * Enables the specify-other text for A with detail A11, for B with detail B12, or for any E
     * regardless of its detail. Otherwise the field is disabled and its text cleared, so a value
     * typed for an earlier choice is not saved. Example: A with A4 disables and clears the field;
     * E with no detail enables it.
     */
    private void enableEspecificarOtroTipoEntidad() {
        String tipoEntidadPrincipal = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.TIPO_ENTIDAD);
        String tipoEntidadSecundaria = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.DETALLE_TIPO_ENTIDAD);
        TextFieldCustom<Columna> fieldEspecifique = super.findComponentForm(TextFieldCustom.class, Commons.Ids.Feic.Juridico.InformacionGeneral.OTRO_TIPO_ENTIDAD);
        boolean habilitarEspecificar = (tipoEntidadPrincipal != null && tipoEntidadSecundaria != null && ((tipoEntidadPrincipal.equals("A") && tipoEntidadSecundaria.equals("A11")) || (tipoEntidadPrincipal.equals("B") && tipoEntidadSecundaria.equals("B12")))) || (tipoEntidadPrincipal != null && tipoEntidadPrincipal.equals("E"));
        fieldEspecifique.setDisable(!habilitarEspecificar);
        if (!habilitarEspecificar) {
            fieldEspecifique.setText(null);
        }
    }

    /**
     * Shows the commercial-company block, the formation question and the creation-document block
     * according to type and detail. It returns whether the creation-document block is shown.
     */
    private boolean showPanelesTipoEntidad() {
        String tipoEntidadPrincipal = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.TIPO_ENTIDAD);
        String tipoEntidadSecundaria = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.DETALLE_TIPO_ENTIDAD);
        Boolean mostrarFields = mostrarFields();
        // True for type A with any detail. The formation question is shown on this alone, without
        // the mostrarFields test. Its visibility feeds every rule that treats a hidden formation
        // question as obligatory.
        Boolean entidadLucrativa = Boolean.valueOf((tipoEntidadPrincipal == null || !tipoEntidadPrincipal.equals("A") || tipoEntidadSecundaria == null) ? false : true);
        // Only these "A" details get the public-deed and registry block. "A3" and "A5" instead get
        // the creation-document block shown below through otroTipoEntidad.
        Boolean sociedadMercantil = Boolean.valueOf(tipoEntidadPrincipal != null && tipoEntidadPrincipal.equals("A") && tipoEntidadSecundaria != null && (tipoEntidadSecundaria.equals("A4") || tipoEntidadSecundaria.equals("A8") || tipoEntidadSecundaria.equals("A9") || tipoEntidadSecundaria.equals("A7") || tipoEntidadSecundaria.equals("A1") || tipoEntidadSecundaria.equals("A2") || tipoEntidadSecundaria.equals("A10") || tipoEntidadSecundaria.equals("A6") || tipoEntidadSecundaria.equals("A11")));
        super.setShowMultiLine(sociedadMercantil.booleanValue() && mostrarFields.booleanValue(), Commons.Ids.Feic.Juridico.InformacionGeneral.TITULO_SOCIEDAD_MERCANTIL, Commons.Ids.Feic.Juridico.InformacionGeneral.SUBTITULO_ESCRITURA_PUBLICA, Commons.Ids.Feic.Juridico.InformacionGeneral.NUMERO_ESCRITURA, Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_MODIFICACIONES_ESCRITURA, Commons.Ids.Feic.Juridico.InformacionGeneral.SUBTITULO_DATOS_REGISTRO, Commons.Ids.Feic.Juridico.InformacionGeneral.NUMERO_REGISTRO_ESCRITURA);
        super.setShowMultiLine(entidadLucrativa.booleanValue(), Commons.Ids.Feic.Juridico.InformacionGeneral.ENTIDAD_FORMACION);
        // The creation-document block applies to A with detail A3 or A5, and to main types B, C
        // and E. Example: C with no detail shows it, because mostrarFields is true for C alone. D
        // shows neither block.
        Boolean otroTipoEntidad = Boolean.valueOf(tipoEntidadPrincipal != null && tipoEntidadPrincipal.equals("A") && tipoEntidadSecundaria != null && (tipoEntidadSecundaria.equals("A5") || tipoEntidadSecundaria.equals("A3")));
        Boolean otroTipoEntidad2 = Boolean.valueOf(otroTipoEntidad.booleanValue() || (tipoEntidadPrincipal != null && (tipoEntidadPrincipal.equals("B") || tipoEntidadPrincipal.equals("C") || tipoEntidadPrincipal.equals("E"))));
        super.setShowMultiLine(otroTipoEntidad2.booleanValue() && mostrarFields.booleanValue(), Commons.Ids.Feic.Juridico.InformacionGeneral.TITULO_OTRO_TIPO_ENTIDAD, Commons.Ids.Feic.Juridico.InformacionGeneral.LABEL_OTRO_TIPO_ENTIDAD, Commons.Ids.Feic.Juridico.InformacionGeneral.SUBTITULO_DOCUMENTO_CREACION, Commons.Ids.Feic.Juridico.InformacionGeneral.NUMERO_CREACION, Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_MODIFICACIONES_DOCUMENTO, Commons.Ids.Feic.Juridico.InformacionGeneral.SUBTITULO_DATOS_DOCUMENTO, Commons.Ids.Feic.Juridico.InformacionGeneral.NUMERO_REGISTRO_DOCUMENTO);
        // Only the creation-document block counts toward the return value. The commercial-company
        // block shown above does not affect whether the risk field is shown.
        return otroTipoEntidad2.booleanValue() && mostrarFields.booleanValue();
    }

    /**
     * Shows the shareholder title, the question and both panels for type A once mostrarFields
     * holds, and returns that flag. The two panels are shown here regardless of the answer;
     * showEstructuraAccionaria narrows them to an S answer.
     */
    private boolean showPanelesAccionistas() {
        String tipoEntidadPrincipal = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.TIPO_ENTIDAD);
        super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.DETALLE_TIPO_ENTIDAD);
        Boolean mostrarFields = mostrarFields();
        Boolean accionaria = Boolean.valueOf(tipoEntidadPrincipal != null && tipoEntidadPrincipal.equals("A"));
        super.setShowMultiLine(accionaria.booleanValue() && mostrarFields.booleanValue(), Commons.Ids.Feic.Juridico.InformacionGeneral.TITULO_ACCIONARIA, Commons.Ids.Feic.Juridico.InformacionGeneral.SUBTITULO_ACCIONARIA, Commons.Ids.Feic.Juridico.InformacionGeneral.EXISTE_ESTRUCTURA_ACCIONARIA, Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_ACCIONES_INDIVIDUALES, Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_ACCIONES_JURIDICOS);
        return accionaria.booleanValue() && mostrarFields.booleanValue();
    }

    /**
     * Makes the shareholder question required for type A in two cases: when the risk field is
     * visible and set to S, or when it is hidden. Example: a non-PONF user never sees the risk
     * field, so every A entity must answer. A PONF user with the risk field visible and set to N
     * need not answer.
     */
    private void requeridAccionaria() {
        String tipoEntidadPrincipal = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.TIPO_ENTIDAD);
        super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.DETALLE_TIPO_ENTIDAD);
        Boolean accionaria = Boolean.valueOf(tipoEntidadPrincipal != null && tipoEntidadPrincipal.equals("A"));
        String altoRiesgo = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.NIVEL_ALTO_RIESGO);
        Boolean isVisibleAltoRiesgo = super.isVisible(Commons.Ids.Feic.Juridico.InformacionGeneral.NIVEL_ALTO_RIESGO);
        Boolean esAltoRiesgo = Boolean.valueOf(altoRiesgo != null && altoRiesgo.equals("S"));
        super.setRequerid(Commons.Ids.Feic.Juridico.InformacionGeneral.EXISTE_ESTRUCTURA_ACCIONARIA, Boolean.valueOf((accionaria.booleanValue() && esAltoRiesgo.booleanValue() && isVisibleAltoRiesgo.booleanValue()) || (accionaria.booleanValue() && !isVisibleAltoRiesgo.booleanValue())));
    }

    /**
     * Governing-body block for main types A, B and E once mostrarFields holds; returns whether the
     * block is shown.
     */
    private boolean showPanelesOrganoAdmon() {
        String tipoEntidadPrincipal = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.TIPO_ENTIDAD);
        super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.DETALLE_TIPO_ENTIDAD);
        Boolean mostrarFields = mostrarFields();
        Boolean admon = Boolean.valueOf(tipoEntidadPrincipal != null && (tipoEntidadPrincipal.equals("A") || tipoEntidadPrincipal.equals("B") || tipoEntidadPrincipal.equals("E")));
        super.setShowMultiLine(admon.booleanValue() && mostrarFields.booleanValue(), Commons.Ids.Feic.Juridico.InformacionGeneral.TITULO_ADMINISTRACION, Commons.Ids.Feic.Juridico.InformacionGeneral.SUBTITULO_ADMINISTRACION, Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_PERSONAS_ADMINISTRACION);
        return admon.booleanValue() && mostrarFields.booleanValue();
    }

    /**
     * Shows or hides the main lines, including the next-section button, and passes the same flag
     * to onShowTabs.
     */
    private void showFormulariosFields() {
        Boolean mostrarFields = mostrarFields();
        super.setShowMultiLine(mostrarFields.booleanValue(), Commons.Ids.Feic.Juridico.InformacionGeneral.TITULO_LUGAR_FECHA, Commons.Ids.Feic.Juridico.InformacionGeneral.PAIS_LUGAR, Commons.Ids.Feic.Juridico.InformacionGeneral.TITULO_IDENTIFICACION_CLIENTE, Commons.Ids.Feic.Juridico.InformacionGeneral.NIT, Commons.Ids.Feic.Juridico.InformacionGeneral.NOMBRE_RAZON_SOCIAL, Commons.Ids.Feic.Juridico.InformacionGeneral.DIRECCION_SOCIAL, Commons.Ids.Feic.Juridico.InformacionGeneral.PAIS_DIRECCION, Commons.Ids.Feic.Juridico.InformacionGeneral.EMAIL, Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_TELEFONO_CELULAR, Commons.Ids.Feic.Juridico.InformacionGeneral.TITULO_OTRA_INFORMACION, Commons.Ids.Feic.Juridico.InformacionGeneral.ENTIDAD_CPE, Commons.Ids.Feic.Juridico.InformacionGeneral.BOTON_SIGUIENTE_SECCION);
        if (this.onShowTabs != null) {
            this.onShowTabs.onShow(mostrarFields);
        }
    }

    /**
     * Must run after showFormulariosFields, which shows the other-information title and the CPE
     * line together with the main fields. This method then narrows those two lines to the
     * mostrarCpe rule, and every caller keeps that order.
     */
    private void showCPE() {
        Boolean mostrarFields = mostrarCpe();
        super.setShowMultiLine(mostrarFields.booleanValue(), Commons.Ids.Feic.Juridico.InformacionGeneral.TITULO_OTRA_INFORMACION, Commons.Ids.Feic.Juridico.InformacionGeneral.ENTIDAD_CPE);
    }

    /**
     * The risk lines are touched only for PONF users; for everyone else they keep the hidden state
     * set in the constructor.
     */
    private void showFieldNivelAltoRiesgo(boolean show) {
        Boolean isPonf = this.tipoPersonaObligadaUtil.isPonf();
        if (isPonf.booleanValue()) {
            super.setShowMultiLine(show, Commons.Ids.Feic.Juridico.InformacionGeneral.TITULO_NIVEL_ALTO_RIESGO, Commons.Ids.Feic.Juridico.InformacionGeneral.NIVEL_ALTO_RIESGO);
        }
    }

    /**
     * Main fields appear for types C, D and E on their own, or for any other type once a detail is
     * chosen. Example: A with no detail gives false; D gives true.
     */
    private Boolean mostrarFields() {
        String tipoEntidadPrincipal = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.TIPO_ENTIDAD);
        String tipoEntidadSecundaria = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.DETALLE_TIPO_ENTIDAD);
        Boolean mostrarFields = Boolean.valueOf((tipoEntidadPrincipal != null && (tipoEntidadPrincipal.equals("E") || tipoEntidadPrincipal.equals("C") || tipoEntidadPrincipal.equals("D"))) || (tipoEntidadPrincipal != null && tipoEntidadSecundaria != null));
        return mostrarFields;
    }

    /**
     * CPE appears for C and E, or for A and B once a detail is chosen. D never shows it, even
     * though its main fields are shown.
     */
    private Boolean mostrarCpe() {
        String tipoEntidadPrincipal = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.TIPO_ENTIDAD);
        String tipoEntidadSecundaria = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.DETALLE_TIPO_ENTIDAD);
        Boolean mostrarFields = Boolean.valueOf(tipoEntidadPrincipal != null && (tipoEntidadPrincipal.equals("E") || tipoEntidadPrincipal.equals("C")));
        Boolean mostrarFields2 = Boolean.valueOf(mostrarFields.booleanValue() || (tipoEntidadPrincipal != null && (tipoEntidadPrincipal.equals("A") || tipoEntidadPrincipal.equals("B")) && tipoEntidadSecundaria != null));
        return mostrarFields2;
    }

    /**
     * Recomputes visibility and required state from current values; setPropagacion calls it after
     * each type change. showEstructuraAccionaria runs last, so the panels opened by
     * showPanelesAccionistas close again when the shareholder answer is not S.
     * setPropagarSociedadFormacion runs after the registry and deed rules, so its flags for those
     * six fields are the ones left in effect.
     */
    protected void initial() {
        boolean mostrarPanelTipoEntidad = showPanelesTipoEntidad();
        boolean mostrarPanelesAccionistas = showPanelesAccionistas();
        boolean mostrarPanelesOrganoAdmon = showPanelesOrganoAdmon();
        showFieldNivelAltoRiesgo(mostrarPanelTipoEntidad || mostrarPanelesAccionistas || mostrarPanelesOrganoAdmon);
        showFormulariosFields();
        showCPE();
        setDatosRegistroObligatorios();
        setDatosEscrituraObligatorios();
        setPropagarSociedadFormacion();
        showEstructuraAccionaria();
    }

    /**
     * Builds the display name. Both names are joined by a slash when both are non-empty; otherwise
     * whichever one is non-empty is used; otherwise a fixed Spanish sentence is returned. Example:
     * Alfa and Beta give "Alfa / Beta"; Alfa and an empty string give "Alfa".
     */
    private String getNameFeicJuridico(String nombreRazonSocial, String nombreComercial) {
        String name = "La persona jurídica no posee el nombre que lo representa";
        if (nombreRazonSocial != null && !nombreRazonSocial.isEmpty() || nombreComercial != null && !nombreComercial.isEmpty()) {
            if (nombreRazonSocial != null && !nombreRazonSocial.isEmpty() && nombreComercial != null && !nombreComercial.isEmpty()) {
                name = nombreRazonSocial + " / " + nombreComercial;
            } else if (nombreRazonSocial != null && !nombreRazonSocial.isEmpty()) {
                name = nombreRazonSocial;
            } else if (nombreComercial != null && !nombreComercial.isEmpty()) {
                name = nombreComercial;
            }
        }
        return name;
    }

    public void setRepresentanteLegalForm(RepresentanteLegalForm representanteLegalForm) {
        this.representanteLegalForm = representanteLegalForm;
    }

    public void setEconomicaForm(EconomicaForm economicaForm) {
        this.economicaForm = economicaForm;
    }

    public void setProductoServicioForm(ProductosServiciosForm appProductosServicios) {
        this.productosServiciosForm = appProductosServicios;
    }

    public void setShowTabs(OnShowTabs onShowTabs) {
        this.onShowTabs = onShowTabs;
    }

    public void setNavegarTab(DialogConfirmForm.OnAction navegarTab) {
        this.navegarTab = navegarTab;
    }

    /**
     * Loads a stored object into the fields and sub-panels, roughly the reverse of saveFeic.
     * Several results are used without null checks, so the data is expected to contain all of
     * them. These are the nested objects lugar, datosIdentificacion, sociedadMercantil,
     * patenteSociedad, otroTipoSociedad, datosRegistro and the address lugar, plus the first-item
     * results for the initial deed and creation document.
     */
    @Override
    public void onEdit(JSONObjectBean data) {
        JSONObjectBean lugar = data.getJSONObject("lugar");
        Date fecha = data.getDate("fecha");
        JSONObjectBean datosIdentificacion = data.getJSONObject("datosIdentificacion");
        JSONArrayBean estructuraAccionaria = data.getJSONArray("estructuraAccionaria");
        JSONArrayBean organoAdmon = data.getJSONArray("organoAdmon");
        String cpe = data.getString("cpe");
        String altoRiesgo = data.getString("altoRiesgo");
        String participacionAccionaria = data.getString("participacionAccionaria");
        String paisSolicitante = lugar.getString("pais");
        String departamentoSolicitante = lugar.getString("departamento");
        String municipioSolicitante = lugar.getString("municipio");
        String entidadFormacion = datosIdentificacion.getString("entidadFormacion");
        String nit = datosIdentificacion.getString("nit");
        String tipoEntidad = datosIdentificacion.getString("tipoEntidad");
        String detalleTipoEntidad = datosIdentificacion.getString("detalleTipoEntidad");
        String otroTipoEntidad = datosIdentificacion.getString("otroTipoEntidad");
        Date fechaInscripcion = datosIdentificacion.getDate("fechaInscripcion");
        String paisJurisdiccion = datosIdentificacion.getString("paisJurisdiccionConstitucion");
        String nombreRazonSocial = datosIdentificacion.getString("nombreRazonSocial");
        String nombreComercial = datosIdentificacion.getString("nombreComercial");
        String direccionSocial = datosIdentificacion.getString("direccionSocial");
        JSONObjectBean lugarDireccion = datosIdentificacion.getJSONObject("lugar");
        BigInteger zona = datosIdentificacion.getBigInteger("zona");
        JSONArrayBean telefonos = datosIdentificacion.getJSONArray("telefonos");
        String email = datosIdentificacion.getString("email");
        String sitioWeb = datosIdentificacion.getString("sitioWeb");
        JSONObjectBean sociedadMercantil = datosIdentificacion.getJSONObject("sociedadMercantil");
        JSONObjectBean patenteSociedad = sociedadMercantil.getJSONObject("patenteSociedad");
        String numeroPatenteSociedad = patenteSociedad.getString("numero");
        String folioPatenteSociedad = patenteSociedad.getString("folio");
        String libroPatenteSociedad = patenteSociedad.getString("libro");
        // Of the deed entries, the first with establecimientoInformacion D fills the deed fields,
        // and all entries marked M go to the modifications panel. Entries with other codes are not
        // loaded.
        JSONObjectBean escrituraSociedadMercantilInicial = sociedadMercantil.getFirstItemJSONArray("escrituraSolicitante", escritura -> {
            String tipoEstablecimiento = escritura.getString("establecimientoInformacion");
            return Boolean.valueOf(tipoEstablecimiento != null && tipoEstablecimiento.equals("D"));
        });
        JSONArrayBean actualizacionesEscrituraSociedadMercantil = sociedadMercantil.getJSONArray("escrituraSolicitante", escritura2 -> {
            String tipoEstablecimiento = escritura2.getString("establecimientoInformacion");
            return Boolean.valueOf(tipoEstablecimiento != null && tipoEstablecimiento.equals("M"));
        });
        String numeroEscrituraSociedad = escrituraSociedadMercantilInicial.getString("numero");
        Date fechaEscrituraSociedad = escrituraSociedadMercantilInicial.getDate("fecha");
        String notarioEscrituraSociedad = escrituraSociedadMercantilInicial.getString("notario");
        JSONObjectBean otroTipoSociedad = datosIdentificacion.getJSONObject("otroTipoSociedad");
        JSONObjectBean datosRegistro = otroTipoSociedad.getJSONObject("datosRegistro");
        String numeroDatoRegistro = datosRegistro.getString("numero");
        String folioDatoRegistro = datosRegistro.getString("folio");
        String libroDatoRegistro = datosRegistro.getString("libro");
        // The creation-document entries are split the same way as the deed entries: the first D
        // entry fills the fields, and M entries go to the modifications panel.
        JSONObjectBean documentoCreacionInicial = otroTipoSociedad.getFirstItemJSONArray("documentoCreacion", documento -> {
            String tipoEstablecimiento = documento.getString("establecimientoInformacion");
            return Boolean.valueOf(tipoEstablecimiento != null && tipoEstablecimiento.equals("D"));
        });
        JSONArrayBean actualizacionesdocumentoCreacion = otroTipoSociedad.getJSONArray("documentoCreacion", documento2 -> {
            String tipoEstablecimiento = documento2.getString("establecimientoInformacion");
            return Boolean.valueOf(tipoEstablecimiento != null && tipoEstablecimiento.equals("M"));
        });
        String numerodocumentoCreacion = documentoCreacionInicial.getString("numero");
        Date fechadocumentoCreacion = documentoCreacionInicial.getDate("fecha");
        String autorizaDocumentoCreacion = documentoCreacionInicial.getString("autoriza");
        String paisDireccion = lugarDireccion.getString("pais");
        String departamentoDireccion = lugarDireccion.getString("departamento");
        String municipioDireccion = lugarDireccion.getString("municipio");
        JSONArrayBean estructuraAccionariaIndividualList = data.getJSONArray(estructuraAccionaria, accionista -> {
            String tipoPersona = accionista.getString("tipoPersona");
            return Boolean.valueOf(tipoPersona != null && tipoPersona.equals("I"));
        });
        JSONArrayBean estructuraAccionariaJuridicaList = data.getJSONArray(estructuraAccionaria, accionista2 -> {
            String tipoPersona = accionista2.getString("tipoPersona");
            return Boolean.valueOf(tipoPersona != null && tipoPersona.equals("J"));
        });
        // Type and detail are loaded first, ahead of the fields whose availability they decide.
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.TIPO_ENTIDAD, tipoEntidad);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.DETALLE_TIPO_ENTIDAD, detalleTipoEntidad);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.OTRO_TIPO_ENTIDAD, otroTipoEntidad);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.PAIS_LUGAR, paisSolicitante);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.DEPARTAMENTO_LUGAR, departamentoSolicitante);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.MUNICIPIO_LUGAR, municipioSolicitante);
        super.setDateInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.FECHA_LUGAR, fecha);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.ENTIDAD_FORMACION, entidadFormacion);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.NIT, nit);
        super.setDateInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.FECHA_INSCRIPCION, fechaInscripcion);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.PAIS_CONSTITUCION, paisJurisdiccion);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.NOMBRE_RAZON_SOCIAL, nombreRazonSocial);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.NOMBRE_COMERCIAL, nombreComercial);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.DIRECCION_SOCIAL, direccionSocial);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.PAIS_DIRECCION, paisDireccion);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.DEPARTAMENTO_DIRECCION, departamentoDireccion);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.MUNICIPIO_DIRECCION, municipioDireccion);
        super.setBigIntegerInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.ZONA, zona);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.EMAIL, email);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.PAGINA_WEB, sitioWeb);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.NIVEL_ALTO_RIESGO, altoRiesgo);
        // The shareholder question is filled from the key participacionAccionaria.
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.EXISTE_ESTRUCTURA_ACCIONARIA, participacionAccionaria);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.NUMERO_ESCRITURA, numeroEscrituraSociedad);
        super.setDateInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.FECHA_ESCRITURA, fechaEscrituraSociedad);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.NOTARIO_ESCRITURA, notarioEscrituraSociedad);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.NUMERO_REGISTRO_ESCRITURA, numeroPatenteSociedad);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.FOLIO_REGISTRO_ESCRITURA, folioPatenteSociedad);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.LIBRO_REGISTRO_ESCRITURA, libroPatenteSociedad);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.NUMERO_CREACION, numerodocumentoCreacion);
        super.setDateInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.FECHA_CREACION, fechadocumentoCreacion);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.NOMBRE_CREACION, autorizaDocumentoCreacion);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.NUMERO_REGISTRO_DOCUMENTO, numeroDatoRegistro);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.FOLIO_REGISTRO_DOCUMENTO, folioDatoRegistro);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.LIBRO_REGISTRO_DOCUMENTO, libroDatoRegistro);
        super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionGeneral.ENTIDAD_CPE, cpe);
        TemplatePrincipalModificacionesEscritura modificacionesEscrituraForm = super.findPanelTemplate(TemplatePrincipalModificacionesEscritura.class, Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_MODIFICACIONES_ESCRITURA);
        TemplatePrincipalModificacionesDocumento modificacionesDocumentoForm = super.findPanelTemplate(TemplatePrincipalModificacionesDocumento.class, Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_MODIFICACIONES_DOCUMENTO);
        TemplatePrincipalParticipacionIndividual estructuraAccionariaIndividualForm = super.findPanelTemplate(TemplatePrincipalParticipacionIndividual.class, Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_ACCIONES_INDIVIDUALES);
        TemplatePrincipalParticipacionJuridica estructuraAccionariaJuridicaForm = super.findPanelTemplate(TemplatePrincipalParticipacionJuridica.class, Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_ACCIONES_JURIDICOS);
        TemplatePrincipalIntegracionOrgano integracionOrganoForm = super.findPanelTemplate(TemplatePrincipalIntegracionOrgano.class, Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_PERSONAS_ADMINISTRACION);
        TemplatePrincipalTelefonos telefonosForm = super.findPanelTemplate(TemplatePrincipalTelefonos.class, Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_TELEFONO_CELULAR);
        // Sub-panels are loaded last, from the lists extracted above.
        telefonosForm.onEdit(telefonos);
        integracionOrganoForm.onEdit(organoAdmon);
        estructuraAccionariaIndividualForm.onEdit(estructuraAccionariaIndividualList);
        estructuraAccionariaJuridicaForm.onEdit(estructuraAccionariaJuridicaList);
        modificacionesEscrituraForm.onEdit(actualizacionesEscrituraSociedadMercantil);
        modificacionesDocumentoForm.onEdit(actualizacionesdocumentoCreacion);
    }

    /**
     * Sets the economic form's requirement flags from the main type only, and then reruns
     * initial().
     */
    public void setPropagacion() {
        String tipoEntidad = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.TIPO_ENTIDAD);
        // For public sector ("D"), none of the three economic fields is required. For "C", the
        // activity detail is still required but income and expenses are not. Every other type,
        // including no type, requires all three. The income sources follow the income.
        boolean esSectorPublico = tipoEntidad != null && tipoEntidad.equals("D");
        boolean esOrgInternacionalConsular = tipoEntidad != null && tipoEntidad.equals("C");
        boolean requeridDetalleActividadEconomica = !esSectorPublico;
        boolean requeridEgresos = (esSectorPublico || esOrgInternacionalConsular) ? false : true;
        boolean requeridIngresos = (esSectorPublico || esOrgInternacionalConsular) ? false : true;
        // Each setter is called only when the economic form implements the matching interface; a
        // form that is not yet set receives nothing.
        if (this.economicaForm instanceof IRequeridDetalleActividadEconomica) {
            this.economicaForm.setRequeridDetalleActividadEconomica(requeridDetalleActividadEconomica);
        }
        if (this.economicaForm instanceof IRequeridEgresos) {
            this.economicaForm.setRequeridEgresos(requeridEgresos);
        }
        if (this.economicaForm instanceof IRequeridIngresos) {
            this.economicaForm.setRequeridIngresos(requeridIngresos);
        }
        if (this.economicaForm instanceof IRequeridFuentesIngresos) {
            this.economicaForm.setRequeridFuentesIngresos(requeridIngresos);
        }
        // initial() recomputes all visibility and required state here, so every type change passes
        // through it.
        initial();
    }

    /**
     * Decides from the formation rule whether the registry number, folio and book fields of both
     * blocks are required. It then passes the same answer to the sibling forms.
     */
    private void setPropagarSociedadFormacion() {
        boolean esEntidadObligatoria = isEntidadObligatoriaEntidadFormacion();
        Boolean isVisibleEntidadFormacion = super.isVisible(Commons.Ids.Feic.Juridico.InformacionGeneral.ENTIDAD_FORMACION);
        // A hidden formation question counts as obligatory; a visible one follows
        // isEntidadObligatoriaEntidadFormacion. Example: type B hides the question, so the entity
        // is obligatory whatever was stored. Type A with a detail, an S answer and a start date 10
        // days back is not obligatory.
        esEntidadObligatoria = (esEntidadObligatoria && isVisibleEntidadFormacion.booleanValue()) || !isVisibleEntidadFormacion.booleanValue();
        setPropagarNitRequerido();
        // These six flags are also written for PONF users by setDatosRegistroObligatorios and
        // setDatosEscrituraObligatorios, and the later writer wins. In initial() this method runs
        // last. The type listener runs those two after it, and the detail, risk and
        // constitution-country listeners run them without it.
        super.setRequerid(Commons.Ids.Feic.Juridico.InformacionGeneral.NUMERO_REGISTRO_DOCUMENTO, Boolean.valueOf(esEntidadObligatoria));
        super.setRequerid(Commons.Ids.Feic.Juridico.InformacionGeneral.FOLIO_REGISTRO_DOCUMENTO, Boolean.valueOf(esEntidadObligatoria));
        super.setRequerid(Commons.Ids.Feic.Juridico.InformacionGeneral.LIBRO_REGISTRO_DOCUMENTO, Boolean.valueOf(esEntidadObligatoria));
        super.setRequerid(Commons.Ids.Feic.Juridico.InformacionGeneral.NUMERO_REGISTRO_ESCRITURA, Boolean.valueOf(esEntidadObligatoria));
        super.setRequerid(Commons.Ids.Feic.Juridico.InformacionGeneral.FOLIO_REGISTRO_ESCRITURA, Boolean.valueOf(esEntidadObligatoria));
        super.setRequerid(Commons.Ids.Feic.Juridico.InformacionGeneral.LIBRO_REGISTRO_ESCRITURA, Boolean.valueOf(esEntidadObligatoria));
        // Each sibling form gets the answer only if it implements IEntidadFormacion; the products
        // form also reruns its own dependent rule.
        if (this.representanteLegalForm instanceof IEntidadFormacion) {
            this.representanteLegalForm.setEntidadEnformacion(esEntidadObligatoria);
        }
        if (this.economicaForm instanceof IEntidadFormacion) {
            this.economicaForm.setEntidadEnformacion(esEntidadObligatoria);
        }
        if (this.productosServiciosForm instanceof IEntidadFormacion) {
            this.productosServiciosForm.setEntidadEnformacion(esEntidadObligatoria);
            this.productosServiciosForm.setPropagarSociedadEmprendimiento();
        }
    }

    /**
     * Recomputes the NIT requirement from the same formation rule and from the constitution
     * country.
     */
    private void setPropagarNitRequerido() {
        boolean esEntidadObligatoria = isEntidadObligatoriaEntidadFormacion();
        Boolean isVisibleEntidadFormacion = super.isVisible(Commons.Ids.Feic.Juridico.InformacionGeneral.ENTIDAD_FORMACION);
        esEntidadObligatoria = (esEntidadObligatoria && isVisibleEntidadFormacion.booleanValue()) || !isVisibleEntidadFormacion.booleanValue();
        boolean esNacional = !isConstituciónExtranjera();
        // The NIT is only required for national entities, and only when the entity is obligatory.
        // validaciones likewise checks the NIT digits only when the constitution country is
        // "GT".
        boolean esNitRequerido = esEntidadObligatoria && esNacional;
        // Example: for an obligatory entity, GT or no country makes the NIT required, while a
        // foreign country such as US does not.
        super.setRequerid(Commons.Ids.Feic.Juridico.InformacionGeneral.NIT, Boolean.valueOf(esNitRequerido));
    }

    /**
     * The registration date is required for an obligatory entity unless it is both public sector
     * (D) and constituted abroad. Example: D with US is optional; D with GT, D with no country, or
     * A with US are required.
     */
    private void setPropagarFechaInscripcionRequerido() {
        boolean esEntidadObligatoria = isEntidadObligatoriaEntidadFormacion();
        Boolean isVisibleEntidadFormacion = super.isVisible(Commons.Ids.Feic.Juridico.InformacionGeneral.ENTIDAD_FORMACION);
        esEntidadObligatoria = (esEntidadObligatoria && isVisibleEntidadFormacion.booleanValue()) || !isVisibleEntidadFormacion.booleanValue();
        boolean esNoEntidadPublica = !isSectorPublico();
        boolean esNacional = !isConstituciónExtranjera();
        super.setRequerid(Commons.Ids.Feic.Juridico.InformacionGeneral.FECHA_INSCRIPCION, Boolean.valueOf(esEntidadObligatoria && (esNoEntidadPublica || esNacional)));
    }

    // An entity in formation is optional only within 60 days of the relationship start date
    private boolean isEntidadObligatoriaEntidadFormacion() {
        String entidadFormacion = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.ENTIDAD_FORMACION);
        boolean esEntidadEnFormacion = entidadFormacion != null && entidadFormacion.equals("S");
        Date hoy = DateUtils.getHoy();
        Date fechaInicioRelacion = super.getDate(Commons.Ids.Feic.Juridico.InformacionGeneral.FECHA_LUGAR);
        // Example: a day count of 45 between the start date and today is within the window, while
        // 61 is not. Only an S answer can make the entity optional, so N or no answer is always
        // obligatory.
        boolean esRangoOpcional = DateUtils.getDiferenceDays(fechaInicioRelacion, hoy) <= 60;
        boolean esEntidadEnFormacionOpcional = esEntidadEnFormacion && esRangoOpcional;
        boolean esEntidadObligatoria = !esEntidadEnFormacionOpcional;
        return esEntidadObligatoria;
    }

    private boolean isConstituciónExtranjera() {
        String paisExtranjero = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.PAIS_CONSTITUCION);
        // No country counts as national, so the national-only rules apply until a foreign country
        // is picked.
        boolean esPaisExtranjero = paisExtranjero != null && !paisExtranjero.equals("GT");
        return esPaisExtranjero;
    }

    private boolean isSectorPublico() {
        String tipoEntidad = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.TIPO_ENTIDAD);
        // D is the main type the registration-date rule treats as public sector.
        boolean esSectorPublico = tipoEntidad != null && tipoEntidad.equals("D");
        return esSectorPublico;
    }

    /**
     * Runs for PONF users only. For everyone else, the creation-document registry number, folio
     * and book keep whatever required state they were last given.
     */
    private void setDatosRegistroObligatorios() {
        Boolean isPonf = this.tipoPersonaObligadaUtil.isPonf();
        if (isPonf.booleanValue()) {
            String altoRiesgo = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.NIVEL_ALTO_RIESGO);
            // Any answer except N counts as high risk here, unlike requeridAccionaria and
            // validaciones, which need exactly S. A missing answer counts as not high risk.
            Boolean esAltoRiesgo = Boolean.valueOf(altoRiesgo != null && !altoRiesgo.equals("N"));
            Boolean entidadObligatoria = isEntidadObligatoriaEntidadFormacion();
            Boolean isVisibleEntidadFormacion = super.isVisible(Commons.Ids.Feic.Juridico.InformacionGeneral.ENTIDAD_FORMACION);
            entidadObligatoria = Boolean.valueOf((entidadObligatoria.booleanValue() && isVisibleEntidadFormacion.booleanValue()) || !isVisibleEntidadFormacion.booleanValue());
            boolean esNacional = !isConstituciónExtranjera();
            // These fields are required only when the entity is high risk, obligatory and
            // national. Example: PONF, risk S, type B and GT make all three required; the same
            // with US makes none required.
            super.setRequerid(Commons.Ids.Feic.Juridico.InformacionGeneral.NUMERO_REGISTRO_DOCUMENTO, Boolean.valueOf(esAltoRiesgo.booleanValue() && entidadObligatoria.booleanValue() && esNacional));
            super.setRequerid(Commons.Ids.Feic.Juridico.InformacionGeneral.FOLIO_REGISTRO_DOCUMENTO, Boolean.valueOf(esAltoRiesgo.booleanValue() && entidadObligatoria.booleanValue() && esNacional));
            super.setRequerid(Commons.Ids.Feic.Juridico.InformacionGeneral.LIBRO_REGISTRO_DOCUMENTO, Boolean.valueOf(esAltoRiesgo.booleanValue() && entidadObligatoria.booleanValue() && esNacional));
        }
    }

    /**
     * Same rule as setDatosRegistroObligatorios, applied to the registry number, folio and book of
     * the commercial-company deed.
     */
    private void setDatosEscrituraObligatorios() {
        Boolean isPonf = this.tipoPersonaObligadaUtil.isPonf();
        if (isPonf.booleanValue()) {
            String altoRiesgo = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.NIVEL_ALTO_RIESGO);
            Boolean esAltoRiesgo = Boolean.valueOf(altoRiesgo != null && !altoRiesgo.equals("N"));
            Boolean entidadObligatoria = isEntidadObligatoriaEntidadFormacion();
            Boolean isVisibleEntidadFormacion = super.isVisible(Commons.Ids.Feic.Juridico.InformacionGeneral.ENTIDAD_FORMACION);
            entidadObligatoria = Boolean.valueOf((entidadObligatoria.booleanValue() && isVisibleEntidadFormacion.booleanValue()) || !isVisibleEntidadFormacion.booleanValue());
            boolean esNacional = !isConstituciónExtranjera();
            super.setRequerid(Commons.Ids.Feic.Juridico.InformacionGeneral.NUMERO_REGISTRO_ESCRITURA, Boolean.valueOf(esAltoRiesgo.booleanValue() && entidadObligatoria.booleanValue() && esNacional));
            super.setRequerid(Commons.Ids.Feic.Juridico.InformacionGeneral.FOLIO_REGISTRO_ESCRITURA, Boolean.valueOf(esAltoRiesgo.booleanValue() && entidadObligatoria.booleanValue() && esNacional));
            super.setRequerid(Commons.Ids.Feic.Juridico.InformacionGeneral.LIBRO_REGISTRO_ESCRITURA, Boolean.valueOf(esAltoRiesgo.booleanValue() && entidadObligatoria.booleanValue() && esNacional));
        }
    }

    /**
     * Shows both shareholder panels only when the answer is S; no answer or N hides them.
     */
    private void showEstructuraAccionaria() {
        String existeEstructura = super.getString(Commons.Ids.Feic.Juridico.InformacionGeneral.EXISTE_ESTRUCTURA_ACCIONARIA);
        Boolean esExisteEstructura = Boolean.valueOf(existeEstructura != null && existeEstructura.equals("S"));
        super.setShowMultiLine(esExisteEstructura.booleanValue(), Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_ACCIONES_INDIVIDUALES, Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_ACCIONES_JURIDICOS);
    }
}
