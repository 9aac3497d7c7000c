/*
 * Drives the main window of a JavaFX desktop app that is also a Spring component. It builds the
 * side and centre menus, swaps screens into the content pane, and manages saved profiles of a
 * reporting entity. Every screen change goes through navigate, which may offer to save a modified
 * MainPath form before setSaveForm replaces the content and records the new form in formSave; the
 * toolbar handlers then save, clear, validate or finalize whatever formSave holds. Profiles come
 * from JSON files whose encrypted validator must agree with the file, are stored through
 * PersonaObligadaDao, and are switched with a combo box whose listener writes the choice to one
 * selection record and re-inits the open screens. At startup it also starts an update check and
 * hands UpdateUtils a callback that guards the window close request with the same save prompt.
 */
package gt.gob.sib2.feic.welcome.controllers;

import com.jfoenix.controls.JFXButton;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.app.AppJavaFx;
import gt.gob.sib2.feic.entity.PersonaObligadaBean;
import gt.gob.sib2.feic.entity.PersonaObligadaSeleccionadaBean;
import gt.gob.sib2.feic.form.app.feicindividual.FormFiecIndividualController;
import gt.gob.sib2.feic.form.app.feicjuridico.FormExportarDataController;
import gt.gob.sib2.feic.form.app.feicjuridico.FormFiecJuridicoController;
import gt.gob.sib2.feic.form.app.feicjuridico.ListFiecJuridicoController;
import gt.gob.sib2.feic.form.general.INavigateForm;
import gt.gob.sib2.feic.init.FactoryConfig;
import gt.gob.sib2.feic.init.IniciarColoresSeccionesConfig;
import gt.gob.sib2.feic.init.PasswordConfig;
import gt.gob.sib2.feic.interfaces.general.IShowWelcome;
import gt.gob.sib2.feic.services.ActividadPOService;
import gt.gob.sib2.feic.services.ColoresScaiappDao;
import gt.gob.sib2.feic.services.FeicDao;
import gt.gob.sib2.feic.services.PersonaObligadaDao;
import gt.gob.sib2.feic.services.PersonaObligadaSeleccionadaDao;
import gt.gob.sib2.feic.services.personaobligada.ValidarExistePersonaObligadaService;
import gt.gob.sib2.feic.updateapp.services.FilesService;
import gt.gob.sib2.feic.updateapp.services.InstruccionesService;
import gt.gob.sib2.feic.updateapp.services.ReleaseService;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.entity.FeicBean;
import gt.gob.sib2.scainetapicommons.feic.factory.beans.FeicBeanFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.CondicionMigratoriaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.CondicionNacionalidadFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.DepartamentosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.EstablecimientoInformacionFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.EstadoCivilFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.ModificacionDocumentoFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.ModificacionEscrituraFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.MonedasFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.MotivoAsociacionPepFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.MunicipiosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.OrigenRiquezaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.PaisesFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.ParentescosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.PlazoNombramientoFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.PreguntaBooleanFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.PreguntaBooleanNaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.ProductoServicioPropiedadFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.ProductosServiciosUtilizacionFondosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.SexoFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TipoActuacionFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TipoEntidadPrincipalFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TipoEntidadSecundariaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposDocumentosIdentificacionFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposIngresosPropiosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposOtrasFuentesIngresoIndividualFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposPersonasUtilizacionFondosFactory;
import gt.gob.sib2.scainetapijavafx.beans.MainPath;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.components.ContentImageViewPane;
import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;
import gt.gob.sib2.scainetapijavafx.components.DialogCustomForm;
import gt.gob.sib2.scainetapijavafx.components.FileChooserCustom;
import gt.gob.sib2.scainetapijavafx.components.SaveSmsValidate;
import gt.gob.sib2.scainetapijavafx.field.TextFieldCustom;
import gt.gob.sib2.scainetapijavafx.javafx.form.JFXButtonMenu;
import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;
import gt.gob.sib2.scainetapijavafx.listener.OnHandlePanel;
import gt.gob.sib2.scainetapijavafx.listeners.Navigate;
import gt.gob.sib2.scainetapijavafx.listeners.OnVisiblePanelForm;
import gt.gob.sib2.scainetapijavafx.progress.IShowProgress;
import gt.gob.sib2.scainetapijavafx.progress.ProgressAction;
import gt.gob.sib2.scainetapijavafx.system.IStage;
import gt.gob.sib2.scainetapijavafx.tooltips.TooltipsUtils;
import gt.gob.sib2.scainetapijavafx.updateapp.UpdateUtils;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.factory.EntityFactory;
import gt.gob.sib2.scainetapiutil.listeners.factory.EntityParentFactory;
import gt.gob.sib2.scainetapiutil.listeners.factory.ServiceFactory;
import gt.gob.sib2.scainetapiutil.props.java.JavaUtils;
import gt.gob.sib2.scainetapiutil.security.EncryptCipher;
import gt.gob.sib2.scainetapiutil.utils.Base64Utils;
import gt.gob.sib2.scainetapiutil.utils.BytesUtils;
import gt.gob.sib2.scainetapiutil.utils.DebugUtils;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.net.URL;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.atomic.AtomicReference;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.collections.FXCollections;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Separator;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.stage.WindowEvent;

import org.controlsfx.control.Notifications;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class WelcomeController implements Initializable, Navigate, OnVisiblePanelForm, INavigateForm, IShowWelcome, IShowProgress {
    @Autowired
    private IStage iStage;
    @Autowired
    private AppJavaFx appJavaFx;
    @Autowired
    private FeicDao feicDao;
    @Autowired
    private PersonaObligadaDao personaObligadaDao;
    @Autowired
    private ActividadPOService actividadPOService;
    @Autowired
    private PersonaObligadaSeleccionadaDao personaObligadaSeleccionadaDao;
    @Autowired
    private ColoresScaiappDao coloresScaiappDao;
    @Autowired
    private IniciarColoresSeccionesConfig iniciarColoresSeccionesConfig;
    @Autowired
    private ValidarExistePersonaObligadaService validarExistePersonaObligadaService;
    /**
     * Set in the constructor from PasswordConfig. It decrypts the validator text of profile files
     * and of stored profiles, and is also handed to the FEIC juridical form, the FEIC list and the
     * export form.
     */
    private EncryptCipher encryptCipher;
    /**
     * These three services are looked up in ServiceFactory and used only as arguments to
     * UpdateUtils.update in checkUpdate.
     */
    private FilesService filesService;
    private InstruccionesService instruccionesService;
    private ReleaseService infoService;
    /**
     * Shared singleton registries, read only inside the constructor to fill the fields that
     * follow.
     */
    private EntityFactory entityFactory;
    private EntityParentFactory entityParentFactory;
    private ServiceFactory serviceFactory;
    /**
     * Lookup factories fetched once in the constructor; in this class they serve only as
     * constructor arguments for ListFiecJuridicoController, which gets a new instance on each
     * click of the list button.
     */
    private PaisesFactory paisesFactory;
    private DepartamentosFactory departamentosFactory;
    private MunicipiosFactory municipiosFactory;
    private TipoEntidadPrincipalFactory tipoEntidadPrincipalFactory;
    private TipoEntidadSecundariaFactory tipoEntidadSecundariaFactory;
    private PreguntaBooleanFactory preguntaBooleanFactory;
    private CondicionMigratoriaFactory condicionMigratoriaFactory;
    private EstadoCivilFactory estadoCivilFactory;
    private SexoFactory sexoFactory;
    private OrigenRiquezaFactory origenRiquezaFactory;
    private TiposDocumentosIdentificacionFactory tiposDocumentosIdentificacionFactory;
    private ModificacionEscrituraFactory modificacionEscrituraFactory;
    private PlazoNombramientoFactory plazoNombramientoFactory;
    private PreguntaBooleanNaFactory preguntaBooleanNaFactory;
    private ModificacionDocumentoFactory modificacionDocumentoFactory;
    private ParentescosFactory parentescosFactory;
    private CondicionNacionalidadFactory condicionNacionalidadFactory;
    private MotivoAsociacionPepFactory motivoAsociacionPepFactory;
    private EstablecimientoInformacionFactory establecimientoInformacionFactory;
    private TiposIngresosPropiosFactory tiposIngresosPropiosFactory;
    private MonedasFactory monedasFactory;
    private ProductoServicioPropiedadFactory productoServicioPropiedadFactory;
    private ProductosServiciosUtilizacionFondosFactory productosServiciosUtilizacionFondosFactory;
    private TiposPersonasUtilizacionFondosFactory tiposPersonasUtilizacionFondosFactory;
    private TipoActuacionFactory tipoActuacionFactory;
    private TiposOtrasFuentesIngresoIndividualFactory tiposOtrasFuentesIngresoIndividualFactory;

    /**
     * Comes from ServiceFactory, not from Spring, and is passed to the FEIC list and to both FEIC
     * form controllers.
     */
    private TipoPersonaObligadaUtil tipoPersonaObligadaUtil;

    /**
     * The FXML loader fills these public fields by fx:id before it calls initialize, so they are
     * null in the constructor and usable from initialize onward.
     */
    @FXML
    public AnchorPane panelRoot;
    @FXML
    public AnchorPane paneContent;
    @FXML
    public AnchorPane paneRight;
    @FXML
    public VBox menuOptions;
    @FXML
    public VBox menuTopLeft;
    @FXML
    public VBox menuBottomLeft;
    @FXML
    public VBox menuCenter;
    @FXML
    public AnchorPane panelAdd;
    @FXML
    public BorderPane paneSystem;
    /**
     * Shared with WelcomeImageForm, which receives it at construction, and rewritten by
     * showPerfilScaiAPP when there is no profile or exactly one.
     */
    @FXML
    public Label lblPersonaOblicada;
    @FXML
    public JFXButton btnSave;
    @FXML
    public JFXButton btnClear;
    @FXML
    public JFXButton btnValidate;
    @FXML
    public JFXButton btnConfirmar;
    @FXML
    public JFXButton btnHideMenu;
    @FXML
    public HBox panelSeleccionePerfil;
    @FXML
    public HBox panelPerfilScaiapp;
    /**
     * Its items and its value listener are rebuilt by showPerfilScaiAPP each time more than one
     * profile exists.
     */
    @FXML
    public ComboBox<PersonaObligadaBean> cmbPerfilScaiapp;
    @FXML
    public HBox panelTituloScaiapp;
    @FXML
    public JFXButton btnAddPerfil;
    @FXML
    public HBox panelContentButtons;
    @FXML
    public HBox panelButtons;
    @FXML
    public HBox panelBotonesPerfil;
    @FXML
    public JFXButton btnDeletePerfil;
    /**
     * Overlay toggled by showProgress while work started through ProgressAction.show is running.
     */
    @FXML
    public AnchorPane panelProgress;

    /**
     * Each holds the last instance created by a menu button or a show method. Navigating away does
     * not clear them, so the profile listener still calls init on a form that is no longer on
     * screen.
     */
    private WelcomeImageForm welcomeImageForm;
    private ListFiecJuridicoController listFiecJuridicoController;
    private FormExportarDataController formExportarDataController;
    private FormFiecJuridicoController formFiecJuridicoController;
    private FormFiecIndividualController formFiecIndividualController;
    private ChosseColorReportForm chosseColorReportForm;
    /**
     * The node now in paneContent when it implements MainPath, else null; only setSaveForm assigns
     * it. handleSave checks it for null, while clear, validate and confirm call it directly; the
     * buttons for those three are made visible only by the FEIC show methods.
     */
    private MainPath formSave;
    /**
     * When false, showSaveForm and the profile listener skip the save prompt. It starts true, and
     * handleDeletePerfil turns it off only for the navigation back to the welcome screen.
     */
    private Boolean cambiarPantallaConGuardar;
    /**
     * The combo listener added by the latest showPerfilScaiAPP call, kept so the next call can
     * remove it before adding a fresh one.
     */
    private ChangeListener<PersonaObligadaBean> perfilListener;

    public WelcomeController(
            @Autowired FactoryConfig factoryConfig
    ) {
        System.out.println("CONFIG");
        factoryConfig.init();
        // Password
        encryptCipher = PasswordConfig.encryptCipher();

        // Starts true, so the save prompt is active from the first screen change on.
        cambiarPantallaConGuardar = true;

        entityFactory = EntityFactory.getInstance();
        entityParentFactory = EntityParentFactory.getInstance();
        serviceFactory = ServiceFactory.getInstance();

        // Each get takes the factory class as its key. MunicipiosFactory and
        // TipoEntidadSecundariaFactory are requested from EntityParentFactory; all other lookup
        // factories come from EntityFactory.
        paisesFactory = entityFactory.get(PaisesFactory.class);
        departamentosFactory = entityFactory.get(DepartamentosFactory.class);
        municipiosFactory = entityParentFactory.get(MunicipiosFactory.class);
        tipoEntidadPrincipalFactory = entityFactory.get(TipoEntidadPrincipalFactory.class);
        tipoEntidadSecundariaFactory = entityParentFactory.get(TipoEntidadSecundariaFactory.class);
        preguntaBooleanFactory = entityFactory.get(PreguntaBooleanFactory.class);
        condicionMigratoriaFactory = entityFactory.get(CondicionMigratoriaFactory.class);
        estadoCivilFactory = entityFactory.get(EstadoCivilFactory.class);
        sexoFactory = entityFactory.get(SexoFactory.class);
        origenRiquezaFactory = entityFactory.get(OrigenRiquezaFactory.class);
        tiposDocumentosIdentificacionFactory = entityFactory.get(TiposDocumentosIdentificacionFactory.class);
        modificacionEscrituraFactory = entityFactory.get(ModificacionEscrituraFactory.class);
        plazoNombramientoFactory = entityFactory.get(PlazoNombramientoFactory.class);
        preguntaBooleanNaFactory = entityFactory.get(PreguntaBooleanNaFactory.class);
        modificacionDocumentoFactory = entityFactory.get(ModificacionDocumentoFactory.class);
        parentescosFactory = entityFactory.get(ParentescosFactory.class);
        condicionNacionalidadFactory = entityFactory.get(CondicionNacionalidadFactory.class);
        motivoAsociacionPepFactory = entityFactory.get(MotivoAsociacionPepFactory.class);
        establecimientoInformacionFactory = entityFactory.get(EstablecimientoInformacionFactory.class);
        tiposIngresosPropiosFactory = entityFactory.get(TiposIngresosPropiosFactory.class);
        monedasFactory = entityFactory.get(MonedasFactory.class);
        productoServicioPropiedadFactory = entityFactory.get(ProductoServicioPropiedadFactory.class);
        productosServiciosUtilizacionFondosFactory = entityFactory.get(ProductosServiciosUtilizacionFondosFactory.class);
        tiposPersonasUtilizacionFondosFactory = entityFactory.get(TiposPersonasUtilizacionFondosFactory.class);
        tipoActuacionFactory = entityFactory.get(TipoActuacionFactory.class);
        tiposOtrasFuentesIngresoIndividualFactory = entityFactory.get(TiposOtrasFuentesIngresoIndividualFactory.class);

        // TipoPersonaObligadaUtil is requested from the same ServiceFactory as the update
        // services.
        filesService = serviceFactory.get(FilesService.class);
        instruccionesService = serviceFactory.get(InstruccionesService.class);
        infoService = serviceFactory.get(ReleaseService.class);
        tipoPersonaObligadaUtil = serviceFactory.get(TipoPersonaObligadaUtil.class);
    }

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        showProgress(false);
        initMenus();

        showBotonesFormularios(false);
        TooltipsUtils.setTooltip(btnSave, "Guardar Información");
        TooltipsUtils.setTooltip(btnClear, "Limpiar Formulario FEIC");
        TooltipsUtils.setTooltip(btnValidate, "Validar Información");
        TooltipsUtils.setTooltip(btnConfirmar, "Finalizar FEIC");

        showInitSystem(false);

        showPaneRight(false);

        checkUpdate(false);
    }

    /**
     * Managed follows visible, so a hidden right region takes no layout space and the centre
     * widens. paneRight is emptied on every call, showing or hiding, so validation messages or any
     * other content there are dropped whenever a screen opens.
     */
    public void showPaneRight(Boolean visible) {
        paneSystem.getRight().setVisible(visible);
        paneSystem.getRight().setManaged(paneSystem.getRight().isVisible());
        paneRight.getChildren().clear();
    }

    /**
     * Shows an information notification at the bottom centre with no close button, and does
     * nothing else.
     */
    private void initEmpresa() {
        Notifications.create()
                .title("FEIC").text("No disponible en la DEMO")
                .position(Pos.BOTTOM_CENTER)
                .hideCloseButton()
                .showInformation();
    }

    /**
     * Builds every menu button with its action, then places the buttons into three VBoxes. The
     * options and left menus are cleared first, so they get no duplicate buttons. A button that
     * opens a screen does its work inside ProgressAction.show with this controller as progress
     * target, creates a fresh form, and gives navigate a callback that sets the toolbar and right
     * pane for that screen.
     */
    private void initMenus() {
        menuOptions.getChildren().clear();
        menuTopLeft.getChildren().clear();
        menuBottomLeft.getChildren().clear();

        JFXButtonMenu btnFormInicio = new JFXButtonMenu("Inicio", FontAwesomeIcon.HOME);
        // Each click builds a new WelcomeImageForm and stores it in welcomeImageForm, the instance
        // the profile handlers and the combo listener later update. The lambda lets that form show
        // or hide the left menu and its toggle button.
        btnFormInicio.addListener(() ->
                ProgressAction.show(this, () -> {
                    welcomeImageForm = new WelcomeImageForm(
                            iStage,
                            personaObligadaDao,
                            personaObligadaSeleccionadaDao,
                            actividadPOService,
                            encryptCipher,
                            visible -> showInitSystem(visible),
                            lblPersonaOblicada,
                            this
                    );
                    navigate(welcomeImageForm, () -> {
                        showBotonesFormularios(false);
                        showPaneRight(false);

                        // Refreshes the profile header once the welcome form is in place; with
                        // several profiles this also installs the combo listener and applies the
                        // stored selection.
                        showPerfilScaiAPP();
                    });
                })
        );
        // Opens the welcome screen at startup by triggering the same action as a user click.
        btnFormInicio.fire();

        JFXButtonMenu btnFormJuidico = new JFXButtonMenu("FEIC Jurídico", FontAwesomeIcon.BUILDING);
        btnFormJuidico.addListener(() -> {
            // Both FEIC buttons start from a new bean from FeicBeanFactory; the two-argument show
            // methods further below also hand JSON to the form's onEdit.
            FeicBean feicJuridicoNuevo = FeicBeanFactory.getCreateFeicBean();
            showFeicJuridicoForm(feicJuridicoNuevo);
        });

        JFXButtonMenu btnFormIndividual = new JFXButtonMenu("FEIC Individual", FontAwesomeIcon.USER_ALT);
        btnFormIndividual.addListener(() -> {
            FeicBean feicIndividualNuevo = FeicBeanFactory.getCreateFeicBean();
            showFeicIndividualForm(feicIndividualNuevo);
        });

        JFXButtonMenu btnListFeic = new JFXButtonMenu("Listado FEIC", FontAwesomeIcon.TH_LIST);
        btnListFeic.addListener(() -> ProgressAction.show(this, () -> {
            // Rebuilt on every click and given the DAOs, every lookup factory, the cipher,
            // tipoPersonaObligadaUtil and this controller three times.
            listFiecJuridicoController = new ListFiecJuridicoController(
                    this,
                    this,
                    this,
                    feicDao,
                    personaObligadaDao,
                    personaObligadaSeleccionadaDao,
                    coloresScaiappDao,
                    paisesFactory,
                    departamentosFactory,
                    municipiosFactory,
                    tipoEntidadPrincipalFactory,
                    tipoEntidadSecundariaFactory,
                    preguntaBooleanFactory,
                    condicionMigratoriaFactory,
                    estadoCivilFactory,
                    sexoFactory,
                    origenRiquezaFactory,
                    tiposDocumentosIdentificacionFactory,
                    modificacionEscrituraFactory,
                    plazoNombramientoFactory,
                    preguntaBooleanNaFactory,
                    modificacionDocumentoFactory,
                    parentescosFactory,
                    condicionNacionalidadFactory,
                    motivoAsociacionPepFactory,
                    establecimientoInformacionFactory,
                    tiposIngresosPropiosFactory,
                    monedasFactory,
                    productoServicioPropiedadFactory,
                    productosServiciosUtilizacionFondosFactory,
                    tiposPersonasUtilizacionFondosFactory,
                    tipoActuacionFactory,
                    tiposOtrasFuentesIngresoIndividualFactory,
                    encryptCipher,
                    tipoPersonaObligadaUtil
            );
            navigate(listFiecJuridicoController, () -> {
                showBotonesFormularios(false);
                showPaneRight(false);

                // The selection record always sits under the fixed id
                // Commons.PersonaObligadaSeleccionada.ID, and its getPersonaObligada value is the
                // id of the active profile passed to the list's init.
                PersonaObligadaSeleccionadaBean seleccionadaBean =
                        personaObligadaSeleccionadaDao.getById(Commons.PersonaObligadaSeleccionada.ID);

                listFiecJuridicoController.init(seleccionadaBean.getPersonaObligada());
            });

        }));

        JFXButtonMenu btnPower = new JFXButtonMenu(FontAwesomeIcon.POWER_OFF);
        // JavaFX raises WINDOW_CLOSE_REQUEST only for close requests from outside the app, so the
        // save prompt that checkWindowClose adds does not run on this exit path.
        btnPower.addListener(() -> Platform.runLater(() -> {
            Platform.exit();
        }));

        JFXButtonMenu btnHelp = new JFXButtonMenu(FontAwesomeIcon.INFO);
        btnHelp.addListener(() -> {
            ProgressAction.show(this, () -> {
                // Only the form buttons are hidden for the version screen; the right pane keeps
                // its state.
                VersionAppForm versionAppFor = new VersionAppForm(iStage);
                navigate(versionAppFor, () -> {
                    showBotonesFormularios(false);
                });
            });
        });

        JFXButtonMenu btnImport = new JFXButtonMenu(FontAwesomeIcon.GEARS);
        btnImport.addListener(() -> ProgressAction.show(this, () -> {
            // The export form gets the cipher, FeicDao and the selection DAO. Its init runs once
            // it is in the content pane, and the profile listener runs init again when the profile
            // changes.
            formExportarDataController = new FormExportarDataController(
                    iStage,
                    encryptCipher,
                    feicDao,
                    personaObligadaSeleccionadaDao
            );
            navigate(formExportarDataController, () -> {
                showBotonesFormularios(false);
                showPaneRight(false);
                formExportarDataController.init();
            });
        }));

        JFXButtonMenu btnChooseColorReport = new JFXButtonMenu(FontAwesomeIcon.BRAILLE);
        btnChooseColorReport.addListener(() -> ProgressAction.show(this, () -> {
            // The colour report is the one screen that opens the right pane. showPaneRight(true)
            // empties paneRight before chosseColorReportForm.init runs.
            chosseColorReportForm = new ChosseColorReportForm(
                    iStage,
                    coloresScaiappDao,
                    personaObligadaSeleccionadaDao,
                    personaObligadaDao
            );
            navigate(chosseColorReportForm, () -> {
                showBotonesFormularios(false);
                showPaneRight(true);
                chosseColorReportForm.init();
            });
        }));

        JFXButtonMenu btnUpdate = new JFXButtonMenu(FontAwesomeIcon.REFRESH);
        // Repeats the update check with showInicial true, unlike the startup call in initialize.
        btnUpdate.addListener(() -> {
            checkUpdate(true);
        });

        // Each add method appends in argument order, so the order given here is the top-to-bottom
        // order in that menu.
        addOptions(btnFormInicio, btnFormJuidico, btnFormIndividual, btnListFeic);
        addMenuBottomLeft(btnPower);
        addMenuCenter(
                btnImport,
                btnChooseColorReport,
                btnUpdate
        );
    }

    /**
     * Appends each node to the end of menuOptions; an empty argument list adds nothing.
     */
    private void addOptions(Node... options) {
        for (Node node : options) {
            menuOptions.getChildren().add(node);
        }
    }

    private void addMenuTopLeft(Node... options) {
        for (Node node : options) {
            menuTopLeft.getChildren().add(node);
        }
    }

    private void addMenuBottomLeft(Node... options) {
        for (Node node : options) {
            menuBottomLeft.getChildren().add(node);
        }
    }

    private void addMenuCenter(Node... options) {
        for (Node node : options) {
            menuCenter.getChildren().add(node);
        }
    }

    /**
     * Moves panelAdd behind its sibling nodes in z-order; nothing is removed from the scene.
     */
    public void handleBack(ActionEvent actionEvent) {
        panelAdd.toBack();
    }

    /**
     * Toggles the left menu. Managed follows visible so the content takes the freed width;
     * showInitSystem sets the same region directly and also sets the toggle button.
     */
    public void handleHideMenu(ActionEvent actionEvent) {
        paneSystem.getLeft().setVisible(!paneSystem.getLeft().isVisible());
        paneSystem.getLeft().setManaged(paneSystem.getLeft().isVisible());
    }

    /**
     * Saves with both flags false, the same call navigate makes when the user answers yes. Without
     * a MainPath form on screen nothing happens.
     */
    public void handleSave(ActionEvent actionEvent) {
        ProgressAction.show(this, () -> {
            if (formSave != null) formSave.save(false, false);
        });
    }

    @Override
    public void navigate(Node parent, OnHandlePanel onHandlePanel) {
        if (paneContent.getChildren().isEmpty()) {
            setSaveForm(parent, onHandlePanel);
        } else if (formSave != null) {
            showSaveForm(
                    () -> {
                        formSave.save(false, false);
                        setSaveForm(parent, onHandlePanel);
                    },
                    () -> {
                        setSaveForm(parent, onHandlePanel);
                    },
                    () -> {

                    },
                    () -> {
                        setSaveForm(parent, onHandlePanel);
                    }
            );
        } else {
            setSaveForm(parent, onHandlePanel);
        }
    }

    /**
     * After the user confirms, deletes the profile chosen in the combo and returns to the welcome
     * screen without a save prompt. With cambiarPantallaConGuardar false, every branch of navigate
     * ends in setSaveForm, so the callback that sets the flag back to true always runs.
     */
    public void handleDeletePerfil(ActionEvent actionEvent) {
        DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
        dialogConfirmForm.showOk("Desea eliminar este Perfil del ScaiAPP",
                () -> {
                   ProgressAction.show(this, () -> {
                       PersonaObligadaBean personaPbligadaSeleccionada = cmbPerfilScaiapp.getValue();

                       // The id comes from the combo's value, the profile on screen, not from the
                       // selection record.
                       personaObligadaDao.deleteById(personaPbligadaSeleccionada.getId());

                       cambiarPantallaConGuardar = false;

                       navigate(welcomeImageForm, () -> {
                           showBotonesFormularios(false);
                           showPaneRight(false);

                           cambiarPantallaConGuardar = true;
                       });

                       // The deleted bean leaves the combo items. If any remain, the first is
                       // selected, which changes the value and so reaches the listener installed
                       // earlier, and that listener stores it as the selection. showPerfilScaiAPP
                       // then recounts from the DAO and may replace the combo with the
                       // single-profile title.
                       cmbPerfilScaiapp.getItems().remove(personaPbligadaSeleccionada);

                       if (cmbPerfilScaiapp.getItems().size() > 0) cmbPerfilScaiapp.getSelectionModel().selectFirst();
                       showPerfilScaiAPP();
                       // The welcome screen text follows the combo's value as it stands after the
                       // refresh.
                       welcomeImageForm.setTextPersonaObligadaInfo(cmbPerfilScaiapp.getValue());

                       DialogConfirmForm dialogOk = new DialogConfirmForm();
                       dialogOk.showOk("El Perfil del ScaiAPP fue eliminado con éxito",
                               () -> {
                               },
                               () -> {
                               });
                   });
                },
                () -> {
                }
        );
    }

    /**
     * Opens a dialog for the active profile where the alias and short name can be changed, or the
     * profile data replaced from a new profile file of the same activity. All edits go into the
     * bean held in personaObligada, and nothing is stored until the dialog's confirm callback
     * saves it.
     */
    public void handleEditarPerfil(ActionEvent actionEvent) {
        ProgressAction.show(this, () -> {
            PersonaObligadaSeleccionadaBean seleccionadaBean =
                    personaObligadaSeleccionadaDao.getById(Commons.PersonaObligadaSeleccionada.ID);

            PersonaObligadaBean personaObligadaBean =
                    personaObligadaDao.getById(seleccionadaBean.getPersonaObligada());

            // The AtomicReference lets the lambdas below read and replace the bean, since a
            // captured local variable must be effectively final.
            AtomicReference<PersonaObligadaBean> personaObligada = new AtomicReference<>(personaObligadaBean);

            // The stored info is the encrypted validator. The key of its actividad object becomes
            // idActividadInicial, and a replacement file is accepted only when its validator
            // carries the same key.
            String infoValidadorPersonaObligada = encryptCipher.decrypt(personaObligada.get().getInfo());
            JSONObjectBean infoValidadorJsonInicial = new JSONObjectBean(infoValidadorPersonaObligada);
            JSONObjectBean actividadJsonInicial = infoValidadorJsonInicial.getJSONObject("actividad");
            BigInteger idActividadInicial = actividadJsonInicial.getBigInteger("key");

            DialogCustomForm dialogCustomForm = new DialogCustomForm(
                    "Editar perfil ScaiAPP",
                    "Sección para carga de Perfil ScaiAPP, con el propósito de poder modificar el Perfil ScaiAPP",
                    "/images/change-logo.png",
                    "Sí, deseo cambiar este Perfil ScaiAPP"
            );

            VBox panelPerfiles = new VBox();

            VBox vbPanel = new VBox();

            Label lblPersonaObligada = new Label();
            lblPersonaObligada.setWrapText(true);
            lblPersonaObligada.setText(personaObligada.get().getNombre());
            lblPersonaObligada.setUserData(personaObligada);

            Label lblActividad = new Label();
            lblActividad.setText("Actividad: " + personaObligada.get().getActividad());

            // Stays empty when the profile has no image; the file handler creates the pane later
            // if a replacement file brings one.
            AtomicReference<ContentImageViewPane> logotipoPersona = new AtomicReference<>();

            // The logo pane shows the stored image bytes at 175 by 175.
            if (personaObligada.get().getImagen() != null) {
                logotipoPersona.set(new ContentImageViewPane(new ByteArrayInputStream(personaObligada.get().getImagen()), 175, 175));
                vbPanel.getChildren().add(logotipoPersona.get());
            }

            vbPanel.getChildren().add(lblPersonaObligada);
            vbPanel.getChildren().add(lblActividad);

            Label lblAlias = new Label();
            lblAlias.setText("Alias del Perfil ScaiAPP");
            lblAlias.setPrefWidth(250);

            TextFieldCustom txtAlias = new TextFieldCustom();
            txtAlias.setText(personaObligada.get().getAlias());
            // Each change of the field is written straight into the bean, so the confirm callback
            // saves whatever the fields hold.
            txtAlias.addListener(value -> personaObligada.get().setAlias((String) value));
            AnchorPaneUtils.setAll(txtAlias);

            Label lblNombreCorto = new Label();
            lblNombreCorto.setPrefWidth(250);
            lblNombreCorto.setText("Nombre corto de la Persona Obligada");

            TextFieldCustom txtNombreCorto = new TextFieldCustom();
            txtNombreCorto.setText(personaObligada.get().getNombreCorto());
            txtNombreCorto.addListener(value -> personaObligada.get().setNombreCorto((String) value));
            AnchorPaneUtils.setAll(txtNombreCorto);

            AnchorPane panelLblAlias = new AnchorPane();
            panelLblAlias.getChildren().add(lblAlias);

            AnchorPane panelTxtAlias = new AnchorPane();
            panelTxtAlias.getChildren().add(txtAlias);

            // Only the field panes grow, so the labels keep their 250 wide preferred size and the
            // fields take the rest of the row.
            HBox.setHgrow(panelTxtAlias, Priority.ALWAYS);

            AnchorPane panelLblNombreCorto = new AnchorPane();
            panelLblNombreCorto.getChildren().add(lblNombreCorto);

            AnchorPane panelTxtNombreCorto = new AnchorPane();
            panelTxtNombreCorto.getChildren().add(txtNombreCorto);

            HBox.setHgrow(panelTxtNombreCorto, Priority.ALWAYS);

            HBox hbAlias = new HBox();
            hbAlias.getChildren().addAll(panelLblAlias, panelTxtAlias);
            HBox hbNombreCorto = new HBox();
            hbNombreCorto.getChildren().addAll(panelLblNombreCorto, panelTxtNombreCorto);

            Separator separator = new Separator();
            separator.setPadding(new Insets(20, 0, 20, 0));

            vbPanel.setSpacing(5);
            vbPanel.getChildren().add(separator);
            vbPanel.getChildren().add(hbAlias);
            vbPanel.getChildren().add(hbNombreCorto);

            // Returns true only when alias and short name are both empty; one filled field is
            // enough for false, for example alias "X" with an empty short name. When formSalir is
            // false and both are empty, it also shows the requirement message, and either button
            // of that message writes both values to the debug file.
            dialogCustomForm.addCloseListener(formSalir -> {
                String alias = txtAlias.getText();
                String nombreCorto = txtNombreCorto.getText();

                boolean formularioRequerido = (alias == null || alias.isEmpty()) && (nombreCorto == null || nombreCorto.isEmpty());

                if (!formSalir && formularioRequerido) {
                    DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
                    dialogConfirmForm.showOk(
                            "Se necesita la información de Alias y Nombre corto, para poder completar el ingreso del Perfil del ScaiAPP",
                            () -> {
                                DebugUtils.infoFile("Alias y Nombre corto requeridos", alias + " - " + nombreCorto);
                            },
                            () -> {
                                DebugUtils.infoFile("Alias y Nombre corto requeridos", alias + " - " + nombreCorto);
                            }
                    );
                }

                return formularioRequerido;
            });

            panelPerfiles.getChildren().clear();
            panelPerfiles.getChildren().add(vbPanel);

            // The file handler checks in order: the three keys exist, validador decrypts to
            // non-null, the validator's personaObligada equals the file's, its actividad key
            // equals idActividadInicial, and its descripcionKey equals the file's actividad. A key
            // mismatch gets the message that the file differs from the current profile; every
            // other failure shows the invalid-profile message and logs the file content.
            JFXButtonMenu btnCambiarFoto = new JFXButtonMenu(
                    "Cambiar perfil ScaiAPP",
                    FontAwesomeIcon.ARROW_CIRCLE_ALT_UP,
                    Color.GRAY,
                    25,
                    Pos.CENTER
            );
            btnCambiarFoto.addListener(() -> {
                FileChooserCustom fileChooserCustom = new FileChooserCustom("Seleccione el perfil ScaiAPP", JavaUtils.getUserHome());
                fileChooserCustom.setExtensionFilterJson();
                fileChooserCustom.showSelectSingleFile(iStage.getStage(), (nameFile, fileSelected) -> {
                    // The chosen file's bytes become a string that is parsed as JSON; the file
                    // must hold personaObligada, actividad and validador at its top level.
                    String content = BytesUtils.fromBytes(fileSelected);
                    JSONObjectBean perfilFeicJson = new JSONObjectBean(content);

                    Boolean existePersonaObligada = perfilFeicJson.exist("personaObligada");
                    Boolean existeActividad = perfilFeicJson.exist("actividad");
                    Boolean existeValidador = perfilFeicJson.exist("validador");

                    if (existePersonaObligada && existeValidador && existeActividad) {
                        String descripcionValidador = perfilFeicJson.getString("validador");
                        String validadorDesencriptado = encryptCipher.decrypt(descripcionValidador);

                        if (validadorDesencriptado != null) {
                            JSONObjectBean infoValidador = new JSONObjectBean(validadorDesencriptado);

                            String nombrePersonaObligada = perfilFeicJson.getString("personaObligada");
                            String actividad = perfilFeicJson.getString("actividad");
                            String infoPersonaObligadaValidador = infoValidador.getString("personaObligada");
                            String infoActividad = infoValidador.getString("actividad");
                            JSONObjectBean actividadJson = new JSONObjectBean(infoActividad);

                            // In the validator, actividad is JSON stored as text, so it is parsed
                            // a second time to read descripcionKey and key.
                            if (infoPersonaObligadaValidador.equals(nombrePersonaObligada) && actividadJson != null) {
                                String actividadName = actividadJson.getString("descripcionKey");
                                BigInteger idActividadValidador = actividadJson.getBigInteger("key");

                                if (idActividadInicial.equals(idActividadValidador)) {
                                    if (actividadName != null && actividadName.equals(actividad)) {
                                        // A file without imagen clears the stored image, unlike
                                        // the add flow, where a new bean's image is simply left
                                        // unset.
                                        String detalleImagen = perfilFeicJson.getString("imagen");

                                        if (detalleImagen != null) {
                                            byte[] imagen = Base64Utils.getBytes(detalleImagen);
                                            personaObligada.get().setImagen(imagen);
                                        } else {
                                            personaObligada.get().setImagen(null);
                                        }

                                        personaObligada.get().setNombre(nombrePersonaObligada);
                                        // info keeps the validator still encrypted, the same form
                                        // this handler decrypts at its start.
                                        personaObligada.get().setInfo(descripcionValidador);
                                        personaObligada.get().setActividad(actividad);
                                        personaObligada.get().setActivo(true);

                                        // The existing logo pane is reused if there is one.
                                        // Removing before adding keeps the node from being added
                                        // twice, and it moves the logo to the end of vbPanel,
                                        // after the alias and short name rows.
                                        if (personaObligada.get().getImagen() != null) {
                                            if (logotipoPersona.get() == null) {
                                                logotipoPersona.set(new ContentImageViewPane(new ByteArrayInputStream(personaObligada.get().getImagen()), 175, 175));
                                            } else {
                                                logotipoPersona.get().setImagen(new ByteArrayInputStream(personaObligada.get().getImagen()));
                                            }

                                            vbPanel.getChildren().remove(logotipoPersona.get());
                                            vbPanel.getChildren().add(logotipoPersona.get());
                                        } else {
                                            if (logotipoPersona.get() != null) {
                                                vbPanel.getChildren().remove(logotipoPersona.get());
                                            }
                                        }

                                        lblPersonaObligada.setText(personaObligada.get().getNombre());
                                        lblActividad.setText("Actividad: " + personaObligada.get().getActividad());

                                        // The dialog is resized because its content changed after
                                        // it was shown.
                                        dialogCustomForm.resize();
                                    } else {
                                        DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
                                        dialogConfirmForm.showOk("El Perfil ScaiAPP es inválido",
                                                () -> {
                                                    DebugUtils.infoFile("El Perfil ScaiAPP es inválido", content);
                                                },
                                                () -> {
                                                    DebugUtils.infoFile("El Perfil ScaiAPP es inválido", content);
                                                }
                                        );
                                    }
                                } else {
                                    DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
                                    dialogConfirmForm.showOk("El Perfil ScaiAPP no coincide con el Perfil Actual",
                                            () -> {
                                                DebugUtils.infoFile("El Perfil ScaiAPP no coincide con el Perfil Actual", content);
                                            },
                                            () -> {
                                                DebugUtils.infoFile("El Perfil ScaiAPP no coincide con el Perfil Actual", content);
                                            }
                                    );
                                }
                            } else {
                                DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
                                dialogConfirmForm.showOk("El Perfil ScaiAPP es inválido",
                                        () -> {
                                            DebugUtils.infoFile("El Perfil ScaiAPP es inválido", content);
                                        },
                                        () -> {
                                            DebugUtils.infoFile("El Perfil ScaiAPP es inválido", content);
                                        }
                                );
                            }
                        } else {
                            DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
                            dialogConfirmForm.showOk("El Perfil ScaiAPP es inválido",
                                    () -> {
                                        DebugUtils.infoFile("El Perfil ScaiAPP es inválido", content);
                                    },
                                    () -> {
                                        DebugUtils.infoFile("El Perfil ScaiAPP es inválido", content);
                                    }
                            );
                        }
                    } else {
                        DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
                        dialogConfirmForm.showOk("El Perfil ScaiAPP es inválido",
                                () -> {
                                    DebugUtils.infoFile("El Perfil ScaiAPP es inválido", content);
                                },
                                () -> {
                                    DebugUtils.infoFile("El Perfil ScaiAPP es inválido", content);
                                }
                        );
                    }
                });
            });

            // The load button sits above panelPerfiles, whose content the file handler can change
            // while the dialog is open.
            VBox panelContent = new VBox();
            panelContent.getChildren().add(btnCambiarFoto);
            panelContent.getChildren().add(panelPerfiles);

            // Persists the edited bean, re-runs the colour setup for its id, then rebuilds the
            // profile header and the welcome screen's name and logo.
            dialogCustomForm.show(panelContent, data -> {
                if (personaObligada.get() != null) {
                    personaObligadaDao.save(personaObligada.get());
                    iniciarColoresSeccionesConfig.inicializarColoresPersonaObligada(personaObligada.get().getId(), coloresScaiappDao);
                    showPerfilScaiAPP();
                    if (welcomeImageForm != null) welcomeImageForm.setTextPersonaObligadaInfo(personaObligada.get());
                }
            });
        });
    }

    /**
     * Adds a new profile read from a JSON file. The confirm button stays disabled until a file
     * passes every check, and the bean is created only at that point, so confirming without an
     * accepted file saves nothing.
     */
    public void handleAddPerfil(ActionEvent actionEvent) {
        DialogCustomForm dialogCustomForm = new DialogCustomForm(
                "Añadir perfil ScaiAPP",
                "Sección para carga de Perfil ScaiAPP, con el propósito de tener múltiples perfiles",
                "/images/change-logo.png",
                "Sí deseo añadir este Perfil ScaiAPP"
        );
        dialogCustomForm.setDisableButton(true);

        VBox panelPerfiles = new VBox();

        AtomicReference<PersonaObligadaBean> personaObligada = new AtomicReference<>();

        JFXButtonMenu btnCambiarFoto = new JFXButtonMenu(
                "Añadir perfil ScaiAPP",
                FontAwesomeIcon.ARROW_CIRCLE_ALT_UP,
                Color.GRAY,
                25,
                Pos.CENTER
        );
        btnCambiarFoto.addListener(() -> {
            FileChooserCustom fileChooserCustom = new FileChooserCustom("Seleccione el perfil ScaiAPP", JavaUtils.getUserHome());
            fileChooserCustom.setExtensionFilterJson();
            fileChooserCustom.showSelectSingleFile(iStage.getStage(), (nameFile, fileSelected) -> {
                String content = BytesUtils.fromBytes(fileSelected);
                JSONObjectBean perfilFeicJson = new JSONObjectBean(content);

                Boolean existePersonaObligada = perfilFeicJson.exist("personaObligada");
                Boolean existeActividad = perfilFeicJson.exist("actividad");
                Boolean existeValidador = perfilFeicJson.exist("validador");

                // The checks match the edit flow up to the name match. After that, instead of a
                // comparison with the current profile, the activity key must be unknown to
                // validarExistePersonaObligadaService, otherwise the already-exists message is
                // shown.
                if (existePersonaObligada && existeValidador && existeActividad) {
                    String descripcionValidador = perfilFeicJson.getString("validador");
                    String validadorDesencriptado = encryptCipher.decrypt(descripcionValidador);

                    if (validadorDesencriptado != null) {
                        JSONObjectBean infoValidador = new JSONObjectBean(validadorDesencriptado);

                        String nombrePersonaObligada = perfilFeicJson.getString("personaObligada");
                        String actividad = perfilFeicJson.getString("actividad");
                        String infoPersonaObligadaValidador = infoValidador.getString("personaObligada");
                        String infoActividad = infoValidador.getString("actividad");
                        JSONObjectBean actividadJson = new JSONObjectBean(infoActividad);

                        if (infoPersonaObligadaValidador.equals(nombrePersonaObligada) && actividadJson != null) {
                            String actividadName = actividadJson.getString("descripcionKey");
                            BigInteger idActividad = actividadJson.getBigInteger("key");

                            // The lookup uses the activity key from the validator, so two files
                            // with the same key cannot both be added.
                            boolean existePersonaObligadaInfo = validarExistePersonaObligadaService.isExist(idActividad);

                            if (!existePersonaObligadaInfo) {
                                if (actividadName != null && actividadName.equals(actividad)) {
                                    // A fresh bean replaces any bean from a file accepted earlier,
                                    // and panelPerfiles is cleared below, so only the last
                                    // accepted file is shown and saved.
                                    personaObligada.set(new PersonaObligadaBean());

                                    String detalleImagen = perfilFeicJson.getString("imagen");
                                    if (detalleImagen != null) {
                                        byte[] imagen = Base64Utils.getBytes(detalleImagen);
                                        personaObligada.get().setImagen(imagen);
                                    }

                                    personaObligada.get().setNombre(nombrePersonaObligada);
                                    personaObligada.get().setInfo(descripcionValidador);
                                    // The activity comes from the validator's descripcionKey; the
                                    // check above has already made it equal to the file's
                                    // actividad.
                                    personaObligada.get().setActividad(actividadName);
                                    personaObligada.get().setActivo(true);

                                    VBox vbPanel = new VBox();

                                    Label lblPersonaObligada = new Label();
                                    lblPersonaObligada.setWrapText(true);
                                    lblPersonaObligada.setText(nombrePersonaObligada);
                                    lblPersonaObligada.setUserData(personaObligada);

                                    Label lblActividad = new Label();
                                    lblActividad.setText("Actividad: " + actividadName);

                                    if (personaObligada.get().getImagen() != null) {
                                        ContentImageViewPane logotipoPersona = new ContentImageViewPane(new ByteArrayInputStream(personaObligada.get().getImagen()), 175, 175);
                                        vbPanel.getChildren().add(logotipoPersona);
                                    }

                                    vbPanel.getChildren().add(lblPersonaObligada);
                                    vbPanel.getChildren().add(lblActividad);

                                    Label lblAlias = new Label();
                                    lblAlias.setText("Alias del Perfil ScaiAPP");
                                    lblAlias.setPrefWidth(250);

                                    TextFieldCustom txtAlias = new TextFieldCustom();
                                    txtAlias.addListener(value -> personaObligada.get().setAlias((String) value));
                                    AnchorPaneUtils.setAll(txtAlias);

                                    Label lblNombreCorto = new Label();
                                    lblNombreCorto.setPrefWidth(250);
                                    lblNombreCorto.setText("Nombre corto de la Persona Obligada");

                                    TextFieldCustom txtNombreCorto = new TextFieldCustom();
                                    txtNombreCorto.addListener(value -> personaObligada.get().setNombreCorto((String) value));
                                    AnchorPaneUtils.setAll(txtNombreCorto);

                                    AnchorPane panelLblAlias = new AnchorPane();
                                    panelLblAlias.getChildren().add(lblAlias);

                                    AnchorPane panelTxtAlias = new AnchorPane();
                                    panelTxtAlias.getChildren().add(txtAlias);

                                    HBox.setHgrow(panelTxtAlias, Priority.ALWAYS);

                                    AnchorPane panelLblNombreCorto = new AnchorPane();
                                    panelLblNombreCorto.getChildren().add(lblNombreCorto);

                                    AnchorPane panelTxtNombreCorto = new AnchorPane();
                                    panelTxtNombreCorto.getChildren().add(txtNombreCorto);

                                    HBox.setHgrow(panelTxtNombreCorto, Priority.ALWAYS);

                                    HBox hbAlias = new HBox();
                                    hbAlias.getChildren().addAll(panelLblAlias, panelTxtAlias);
                                    HBox hbNombreCorto = new HBox();
                                    hbNombreCorto.getChildren().addAll(panelLblNombreCorto, panelTxtNombreCorto);

                                    Separator separator = new Separator();
                                    separator.setPadding(new Insets(20, 0, 20, 0));

                                    vbPanel.setSpacing(5);
                                    vbPanel.getChildren().add(separator);
                                    vbPanel.getChildren().add(hbAlias);
                                    vbPanel.getChildren().add(hbNombreCorto);

                                    // Applies the same empty-fields rule and message as the edit
                                    // dialog, reading the fields built for this file.
                                    dialogCustomForm.addCloseListener(formSalir -> {
                                        String alias = txtAlias.getText();
                                        String nombreCorto = txtNombreCorto.getText();

                                        boolean formularioRequerido = (alias == null || alias.isEmpty()) && (nombreCorto == null || nombreCorto.isEmpty());

                                        if (!formSalir && formularioRequerido) {
                                            DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
                                            dialogConfirmForm.showOk(
                                                    "Se necesita la información de Alias y Nombre corto, para poder completar el ingreso del Perfil del ScaiAPP",
                                                    () -> {
                                                        DebugUtils.infoFile("Alias y Nombre corto requeridos", alias + " - " + nombreCorto);
                                                    },
                                                    () -> {
                                                        DebugUtils.infoFile("Alias y Nombre corto requeridos", alias + " - " + nombreCorto);
                                                    }
                                            );
                                        }

                                        return formularioRequerido;
                                    });

                                    panelPerfiles.getChildren().clear();
                                    panelPerfiles.getChildren().add(vbPanel);

                                    dialogCustomForm.resize();
                                    // The confirm button is enabled only here, once a file has
                                    // passed every check.
                                    dialogCustomForm.setDisableButton(false);
                                } else {
                                    DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
                                    dialogConfirmForm.showOk("El Perfil ScaiAPP es inválido",
                                            () -> {
                                                DebugUtils.infoFile("El Perfil ScaiAPP es inválido", content);
                                            },
                                            () -> {
                                                DebugUtils.infoFile("El Perfil ScaiAPP es inválido", content);
                                            }
                                    );
                                }
                            } else {
                                DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
                                dialogConfirmForm.showOk("El Perfil ScaiAPP que desea ingresar ya existe",
                                        () -> {
                                            DebugUtils.infoFile("El Perfil ScaiAPP que desea ingresar ya existe", content);
                                        },
                                        () -> {
                                            DebugUtils.infoFile("El Perfil ScaiAPP que desea ingresar ya existe", content);
                                        }
                                );
                            }
                        } else {
                            DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
                            dialogConfirmForm.showOk("El Perfil ScaiAPP es inválido",
                                    () -> {
                                        DebugUtils.infoFile("El Perfil ScaiAPP es inválido", content);
                                    },
                                    () -> {
                                        DebugUtils.infoFile("El Perfil ScaiAPP es inválido", content);
                                    }
                            );
                        }
                    } else {
                        DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
                        dialogConfirmForm.showOk("El Perfil ScaiAPP es inválido",
                                () -> {
                                    DebugUtils.infoFile("El Perfil ScaiAPP es inválido", content);
                                },
                                () -> {
                                    DebugUtils.infoFile("El Perfil ScaiAPP es inválido", content);
                                }
                        );
                    }
                } else {
                    DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
                    dialogConfirmForm.showOk("El Perfil ScaiAPP es inválido",
                            () -> {
                                DebugUtils.infoFile("El Perfil ScaiAPP es inválido", content);
                            },
                            () -> {
                                DebugUtils.infoFile("El Perfil ScaiAPP es inválido", content);
                            }
                    );
                }
            });
        });

        VBox panelContent = new VBox();
        panelContent.getChildren().add(btnCambiarFoto);
        panelContent.getChildren().add(panelPerfiles);

        // Runs only when a bean was accepted. personaObligadaDao.next supplies the id before
        // saving, and the same id seeds the colour setup. showPerfilScaiAPP then recounts, so
        // adding a second profile switches the header from the title to the combo.
        dialogCustomForm.show(panelContent, data -> {
            if (personaObligada.get() != null) {
                Integer id = personaObligadaDao.next();
                personaObligada.get().setId(id);
                personaObligadaDao.save(personaObligada.get());
                iniciarColoresSeccionesConfig.inicializarColoresPersonaObligada(id, coloresScaiappDao);
                showPerfilScaiAPP();
            }
        });
    }

    /**
     * Swaps the content and runs onHandlePanel before formSave is reassigned, so code inside that
     * callback still sees the previous form in formSave. A node that is not a MainPath leaves
     * formSave null, which turns off the save prompt and makes handleSave do nothing.
     */
    private void setSaveForm(Node parent, OnHandlePanel onHandlePanel) {
        paneContent.getChildren().clear();
        paneContent.getChildren().add(parent);
        if (onHandlePanel != null) onHandlePanel.update();
        formSave = null;
        if (parent instanceof MainPath) formSave = (MainPath) parent;
    }

    /**
     * Clears only after a yes, inside ProgressAction; the form is not saved before it is cleared.
     */
    public void handleClear(ActionEvent actionEvent) {
        DialogConfirmForm dialog = new DialogConfirmForm();
        dialog.show("¿Desea limpiar el formulario FEIC?\n\nLa información no se podrá recuperar.",
                () -> {
                    ProgressAction.show(this, () -> {
                        formSave.clear();
                    });
                },
                () -> {
                });
    }

    /**
     * Validates, shows any messages in the right pane, and saves with the first flag true only
     * when the message pane stays hidden.
     */
    public void handleValidate(ActionEvent actionEvent) {
        ProgressAction.show(this, () -> {
            List<PathBean> pathBean = formSave.validate();
            boolean show = mostrarMensajes(pathBean);
            if (!show) formSave.save(true, false);
        });
    }

    /**
     * Same steps as handleValidate, except that save also receives true as its second flag.
     */
    public void handleConfirmar(ActionEvent actionEvent) {
        ProgressAction.show(this, () -> {
            List<PathBean> pathBean = formSave.validate();
            boolean show = mostrarMensajes(pathBean);
            if (!show) formSave.save(true, true);
        });
    }

    /**
     * Puts the validation messages into the right pane, and the pane's visibility follows the
     * returned scroll pane. The return value is true when messages are on screen, and callers then
     * skip saving. The messages' close action hides the right pane again. The pane of the last
     * validation is replaced, not kept below the new one.
     */
    private boolean mostrarMensajes(List<PathBean> pathBean) {
        SaveSmsValidate saveSmsValidate = new SaveSmsValidate();
        // Hiding the right region through the close action leaves the scroll pane in paneRight
        // until the next validation or showPaneRight call.
        ScrollPane scrollPane = saveSmsValidate.validate(pathBean, () -> {
            paneSystem.getRight().setVisible(false);
            paneSystem.getRight().setManaged(paneSystem.getRight().isVisible());
        });
        paneRight.getChildren().setAll(scrollPane);
        paneSystem.getRight().setVisible(scrollPane.isVisible());
        paneSystem.getRight().setManaged(paneSystem.getRight().isVisible());
        return scrollPane.isVisible();
    }

    /**
     * Asks only when a MainPath form is open, reports changes and prompting is on; otherwise it
     * runs onActionSalir without asking. Each caller supplies what every answer does: navigate's
     * cancel keeps the current screen, while the close filter's cancel consumes the close request.
     */
    private void showSaveForm(DialogConfirmForm.OnAction onActionYes, DialogConfirmForm.OnAction onActionNo, DialogConfirmForm.OnAction onActionCancel, DialogConfirmForm.OnAction onActionSalir) {
        if (formSave != null && formSave.isModify() && cambiarPantallaConGuardar) {
            DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
            dialogConfirmForm.showYesNoCancel(
                    "¿Antes de salir, desea guardar la información?",
                    () -> {
                        onActionYes.action();
                    },
                    () -> onActionNo.action(),
                    () -> onActionCancel.action()
            );
        } else {
            onActionSalir.action();
        }
    }

    /**
     * Shows or hides the left menu together with its toggle button; managed follows visible so the
     * hidden menu takes no space.
     */
    private void showInitSystem(boolean visible) {
        btnHideMenu.setVisible(visible);
        paneSystem.getLeft().setVisible(visible);
        paneSystem.getLeft().setManaged(paneSystem.getLeft().isVisible());
    }

    /**
     * Sets the four form buttons and their container at once. In this class only the FEIC show
     * methods pass true; every other screen passes false.
     */
    public void showBotonesFormularios(Boolean visible) {
        btnSave.setVisible(visible);
        btnClear.setVisible(visible);
        btnValidate.setVisible(visible);
        btnConfirmar.setVisible(visible);
        showButtonsSaveForm(visible);
    }

    /**
     * Picks the installer path for the running OS, testing Unix before Mac, so a system that
     * matches neither gets the Windows executable. UpdateUtils receives the latest-version and
     * update endpoints, that path, the three services and checkWindowClose as callback;
     * showInicial is false at startup and true from the refresh button.
     */
    private void checkUpdate(boolean showInicial) {
        String file = "/public/ScaiApp-win-x64.exe";

        if (JavaUtils.isUnix()) {
            file = "/public/ScaiApp-linux-x64.bin";
        } else if (JavaUtils.isMac()) {
            file = "/public/ScaiApp-macos-x64.bin";
        } else {
            file = "/public/ScaiApp-win-x64.exe";
        }

        UpdateUtils.update(
                WelcomeController.class,
                "/actualizaciones-ive-app/api/latest",
                file,
                "/actualizaciones-ive-app/api/update",
                infoService,
                filesService,
                instruccionesService,
                () -> {
                    checkWindowClose();
                },
                showInicial
        );
    }

    /**
     * Adds, on the FX thread through runLater, a filter for close requests on the main window.
     * With a modified form open and prompting on, yes saves and lets the window close, no closes
     * without saving, and cancel consumes the event so the window stays open. Any exception while
     * reaching the window, for example a null scene, is only logged.
     */
    private void checkWindowClose() {
        Platform.runLater(() -> {
            try {
                iStage.getStage().getScene().getWindow()
                        .addEventFilter(WindowEvent.WINDOW_CLOSE_REQUEST, event -> {
                            showSaveForm(
                                    () -> {

                                        formSave.save(false, false);
                                    },
                                    () -> {

                                    },
                                    () -> {
                                        event.consume();
                                    },
                                    () -> {
                                    }
                            );
                        });
            } catch (Exception e) {
                DebugUtils.errorFile("Error evento window", e);
            }
        });
    }

    @Override
    public void showFeicIndividualForm(FeicBean feicBean) {
        ProgressAction.show(this, () -> {
            formFiecIndividualController = new FormFiecIndividualController(
                    tipoPersonaObligadaUtil,
                    feicBean,
                    feicDao,
                    personaObligadaSeleccionadaDao
            );
            navigate(formFiecIndividualController, () -> {
                showBotonesFormularios(true);
                showPaneRight(false);
            });
        });
    }

    @Override
    public void showFeicJuridicoForm(FeicBean feicBean) {
        ProgressAction.show(this, () -> {
            System.out.println("PANEL");
            formFiecJuridicoController = new FormFiecJuridicoController(
                    tipoPersonaObligadaUtil,
                    feicBean,
                    feicDao,
                    personaObligadaDao,
                    personaObligadaSeleccionadaDao,
                    encryptCipher
            );
            navigate(formFiecJuridicoController, () -> {
                showBotonesFormularios(true);
                showPaneRight(false);
                System.out.println("FINISH");
            });
        });
    }

    @Override
    public void showFeicIndividualForm(FeicBean feicBean, JSONObjectBean feicEdit) {
        ProgressAction.show(this, () -> {
            formFiecIndividualController = new FormFiecIndividualController(
                    tipoPersonaObligadaUtil,
                    feicBean,
                    feicDao,
                    personaObligadaSeleccionadaDao
            );
            navigate(formFiecIndividualController, () -> {
                showBotonesFormularios(true);
                showPaneRight(false);
                formFiecIndividualController.onEdit(feicEdit);
            });
        });
    }

    /**
     * Same as the one-argument juridical version, with feicEdit handed to onEdit inside the
     * navigate callback.
     */
    @Override
    public void showFeicJuridicoForm(FeicBean feicBean, JSONObjectBean feicEdit) {
        ProgressAction.show(this, () -> {
            formFiecJuridicoController = new FormFiecJuridicoController(
                    tipoPersonaObligadaUtil,
                    feicBean,
                    feicDao,
                    personaObligadaDao,
                    personaObligadaSeleccionadaDao,
                    encryptCipher
            );
            navigate(formFiecJuridicoController, () -> {
                showBotonesFormularios(true);
                showPaneRight(false);
                formFiecJuridicoController.onEdit(feicEdit);
            });
        });
    }

    /**
     * Managed follows visible, so the hidden button container gives its space back to the toolbar.
     */
    private void showButtonsSaveForm(boolean show) {
        panelContentButtons.setVisible(show);
        panelContentButtons.setManaged(panelContentButtons.isVisible());
    }

    /**
     * Rebuilds the profile header from the DAO. With no active profile it shows the prompt text
     * and hides the profile buttons. With exactly one profile it shows a title and the buttons
     * without delete. With more it shows the combo with all profiles, shows delete, and sets the
     * stored selection as the combo's value.
     */
    private void showPerfilScaiAPP() {
        long count = personaObligadaDao.count();
        boolean perfilActivo = personaObligadaDao.existsByActivo(true);

        panelTituloScaiapp.getChildren().clear();

        if (!perfilActivo) {
            lblPersonaOblicada.setText("Ingrese su perfil de ScaiAPP");
            panelSeleccionePerfil.setVisible(true);
            panelPerfilScaiapp.setVisible(false);
            showBotonesPerfil(false, false);

            panelTituloScaiapp.getChildren().add(panelSeleccionePerfil);
        } else {
            showBotonesPerfil(true, count > 1);

            if (count == 1) {
                // The title joins the first two elements: {"A", "B"} shows as "A (B)".
                String[] tituloPO = actividadPOService.getTituloPO();
                panelSeleccionePerfil.setVisible(true);
                panelPerfilScaiapp.setVisible(false);
                panelTituloScaiapp.getChildren().add(panelSeleccionePerfil);
                lblPersonaOblicada.setText(tituloPO[0] + " (" + tituloPO[1] + ")");
            } else {
                panelSeleccionePerfil.setVisible(false);
                panelPerfilScaiapp.setVisible(true);
                panelTituloScaiapp.getChildren().add(panelPerfilScaiapp);

                PersonaObligadaSeleccionadaBean seleccionadaBean =
                        personaObligadaSeleccionadaDao.getById(Commons.PersonaObligadaSeleccionada.ID);

                PersonaObligadaBean personaObligada = personaObligadaDao.getById(seleccionadaBean.getPersonaObligada());

                // The combo lists every stored profile, active or not, in the order findAll
                // returns them.
                List<PersonaObligadaBean> personasObligadas = personaObligadaDao.findAll();
                AtomicReference<PersonaObligadaBean> personaObligadaChange = new AtomicReference<>();
                cmbPerfilScaiapp.setItems(FXCollections.observableList(personasObligadas));
                // personaObligadaChange tracks the last profile seen, so the first event always
                // counts as a change. On a real change with a modified MainPath form open and
                // prompting enabled, the user is asked. "Yes" saves the form before switching,
                // "no" switches without saving, and "cancel" writes the previous profile back to
                // the selection record. Each switch stores the new id in the selection record and
                // re-inits the open export and FEIC forms.
                // The listener of an earlier call is removed first, so a switch runs only once.
                if (perfilListener != null) cmbPerfilScaiapp.valueProperty().removeListener(perfilListener);
                perfilListener = (observable, oldValue, newValue) -> {
                    if (newValue != null) {
                        boolean personaDiferenteAnterior = personaObligadaChange.get() == null || !personaObligadaChange.get().equals(newValue);
                        personaObligadaChange.set(newValue);

                        if (personaDiferenteAnterior) {
                            // Without a MainPath form open, a change only updates the welcome logo
                            // here; the steps after this block then store the selection.
                            if (formSave != null) {
                                if (formSave != null && formSave.isModify() && cambiarPantallaConGuardar) {
                                    DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
                                    dialogConfirmForm.showYesNoCancel(
                                            "¿Se está realizando un cambio de Perfil ScaiAPP, desea guardar los cambios?",
                                            () -> {
                                                formSave.save(false, false);
                                                personaObligadaChange.set(newValue);
                                                seleccionadaBean.setPersonaObligada(personaObligadaChange.get().getId());
                                                personaObligadaSeleccionadaDao.save(seleccionadaBean);
                                                if (formExportarDataController != null) formExportarDataController.init();
                                                if (formFiecJuridicoController != null) formFiecJuridicoController.init();
                                                if (formFiecIndividualController != null) formFiecIndividualController.init();
                                                welcomeImageForm.setLogotipoPersonaObligadaInfo(personaObligadaChange.get());
                                            },
                                            () -> {
                                                personaObligadaChange.set(newValue);
                                                seleccionadaBean.setPersonaObligada(personaObligadaChange.get().getId());
                                                personaObligadaSeleccionadaDao.save(seleccionadaBean);
                                                if (formExportarDataController != null) formExportarDataController.init();
                                                if (formFiecJuridicoController != null) formFiecJuridicoController.init();
                                                if (formFiecIndividualController != null) formFiecIndividualController.init();
                                                welcomeImageForm.setLogotipoPersonaObligadaInfo(personaObligadaChange.get());
                                            },
                                            () -> {
                                                personaObligadaChange.set(oldValue);
                                                seleccionadaBean.setPersonaObligada(personaObligadaChange.get().getId());
                                                personaObligadaSeleccionadaDao.save(seleccionadaBean);
                                            }
                                    );
                                } else {
                                    personaObligadaChange.set(newValue);
                                    seleccionadaBean.setPersonaObligada(personaObligadaChange.get().getId());
                                    personaObligadaSeleccionadaDao.save(seleccionadaBean);
                                    if (formExportarDataController != null) formExportarDataController.init();
                                    if (formFiecJuridicoController != null) formFiecJuridicoController.init();
                                    if (formFiecIndividualController != null) formFiecIndividualController.init();
                                }
                            } else {
                                if (personaObligadaChange.get() != null && welcomeImageForm != null) {
                                    welcomeImageForm.setLogotipoPersonaObligadaInfo(personaObligadaChange.get());
                                }
                            }
                        } else {
                            if (personaObligadaChange.get() != null && welcomeImageForm != null) {
                                welcomeImageForm.setLogotipoPersonaObligadaInfo(personaObligadaChange.get());
                            }
                        }

                        // From here on the code uses the profile in personaObligadaChange. Its
                        // info is decrypted and the actividad text parsed for descripcionKey,
                        // which stays empty if decryption returns null or the JSON is empty. For
                        // example name "A" with descripcionKey "B" gives the welcome text "A / B".
                        String descripcionActividad = "";

                        String validadorDesencriptado = encryptCipher.decrypt(personaObligadaChange.get().getInfo());
                        if (validadorDesencriptado != null) {
                            JSONObjectBean infoValidador = new JSONObjectBean(validadorDesencriptado);
                            if (!infoValidador.isEmpty()) {
                                String actividad = infoValidador.getString("actividad");
                                JSONObjectBean actividadJson = new JSONObjectBean(actividad);

                                descripcionActividad = actividadJson.getString("descripcionKey");
                            }
                        }

                        // Every event with a non-null value saves the selection record again and
                        // re-inits the list, colour and export screens, even when the profile did
                        // not change.
                        seleccionadaBean.setPersonaObligada(personaObligadaChange.get().getId());
                        personaObligadaSeleccionadaDao.save(seleccionadaBean);
                        if (welcomeImageForm != null) {
                            welcomeImageForm.setTextPersonaObligada(personaObligadaChange.get().getNombre() + " / " + descripcionActividad);
                        }
                        if (listFiecJuridicoController != null) listFiecJuridicoController.init(personaObligadaChange.get().getId());
                        if (chosseColorReportForm != null) chosseColorReportForm.init();
                        if (formExportarDataController != null) formExportarDataController.init();
                        // Sets the combo to the profile just handled; when that object is already
                        // the value, the property does not change, so the listener is not entered
                        // again.
                        cmbPerfilScaiapp.setValue(personaObligadaChange.get());
                    }
                };
                // The listener is attached before the value is set, so the setValue below goes
                // through it.
                cmbPerfilScaiapp.valueProperty().addListener(perfilListener);

                // This makes the listener handle the stored selection, provided it differs from
                // the combo's previous value.
                cmbPerfilScaiapp.setValue(personaObligada);
            }
        }
    }

    @Override
    public void showBotonesPerfil(boolean showPanel, boolean showDelete) {
        panelBotonesPerfil.setVisible(showPanel);
        btnDeletePerfil.setVisible(showDelete);
    }

    @Override
    public void showProgress(boolean show) {
        panelProgress.setVisible(show);
        panelProgress.setManaged(panelProgress.isVisible());
    }

    /**
     * Callback with one boolean visibility flag.
     */
    public interface OnVisibleSystem {
        void onVisible(boolean visible);
    }
}
