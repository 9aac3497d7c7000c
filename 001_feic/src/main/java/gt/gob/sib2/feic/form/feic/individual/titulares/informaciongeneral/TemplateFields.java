/*
 * Builds the JavaFX form panel for a holder's general information and client data, and converts it
 * to and from a nested JSON object. The constructor records which fields start disabled or hidden
 * and then lets the base layout initialise. Selection listeners then enable dependent fields,
 * reload municipality lists and show the PEP panels with their add buttons. Five child list panels
 * (nationalities, phones and three PEP lists) are created by getPanel and later found again by
 * class and id to add rows, validate, export and load. getJSON assembles field values, child
 * arrays and the separately injected representative and economic forms through FeicFactory, while
 * onEdit pushes a saved object back into the same fields and panels.
 */
package gt.gob.sib2.feic.form.feic.individual.titulares.informaciongeneral;

import gt.gob.sib2.feic.factory.formularios.feicindividual.titulares.TitularesFactory;
import gt.gob.sib2.feic.form.feic.asociadopep.TemplatePrincipalAsociadoPep;
import gt.gob.sib2.feic.form.feic.datospep.TemplatePrincipalDatosPep;
import gt.gob.sib2.feic.form.feic.familiarpep.TemplatePrincipalFamiliarPep;
import gt.gob.sib2.feic.form.feic.general.nacionalidades.TemplatePrincipalNacionalidades;
import gt.gob.sib2.feic.form.feic.general.telefonos.TemplatePrincipalTelefonos;
import gt.gob.sib2.feic.form.feic.individual.titulares.informacioneconomica.EconomicaForm;
import gt.gob.sib2.feic.form.feic.individual.titulares.representante.TemplateFieldsRepresentante;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.MunicipiosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;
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

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;

import javafx.scene.Node;

/**
 * Implements OnEdit so a caller can pass a saved JSON object to onEdit to repopulate the form;
 * getJSON is the matching export.
 */
public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {
    /**
     * Optional callback told whether extra tabs should be shown; it stays null until setShowTabs
     * is called, and the acting-capacity listener skips it while null.
     */
    private OnShowTabs onShowTabs;
    /**
     * Single source of municipality options, handed to setValues each time any of the three
     * department selections changes.
     */
    private MunicipiosFactory municipiosFactory;
    private Integer cantidad;
    /**
     * Holds the startup field rules and this panel's path; getPanel reads the path back from here
     * so every child panel is nested under this form.
     */
    private FormConfig formConfig;
    /**
     * Action run by the next-section button; it may stay null, in which case pressing the button
     * does nothing.
     */
    private DialogConfirmForm.OnAction navegarTab;
    /**
     * Representative sub-form whose JSON is embedded by getJSON; it must be set through
     * setRepresentante before getJSON, which calls it without a null check.
     */
    private TemplateFieldsRepresentante representante;
    /**
     * Economic-information form exported as an array by getJSON; like the representative, it must
     * be injected before the first export.
     */
    private EconomicaForm informacionEconomica;

    /**
     * Fills the config first, hands it to the base class, and only then calls init, so init runs
     * with the complete rule lists and path in place.
     */
    public TemplateFields(PathBean pathParent) {
        this.cantidad = cantidad;
        this.formConfig = new FormConfig();

        // Links this panel to its parent path and labels it; the node is stored in the config at
        // the end and passed on to each child panel by getPanel.
        PathBean pathBean = new PathBean();
        pathBean.setParent(pathParent);
        pathBean.setNode(this);
        pathBean.setPath("Información general");
        // Fields listed here start disabled; each one is later passed to a setDisableWithNull or
        // setDisableWithNullEquals call in a listener of its controlling field, for example
        // MUNICIPIO_LUGAR in the DEPARTAMENTO_LUGAR listener.
        formConfig.getDisableInitFields().addAll(Arrays.asList(
                Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.CALIDAD_ACTUA,
                Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.DEPARTAMENTO_LUGAR,
                Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.MUNICIPIO_LUGAR,

                Commons.Ids.Feic.Individual.Titulares.FieldsCliente.DEPARTAMENTO_NACIMIENTO,
                Commons.Ids.Feic.Individual.Titulares.FieldsCliente.MUNICIPIO_NACIMIENTO,
                Commons.Ids.Feic.Individual.Titulares.FieldsCliente.DEPARTAMENTO_DIRECCION,
                Commons.Ids.Feic.Individual.Titulares.FieldsCliente.MUNICIPIO_DIRECCION,
                Commons.Ids.Feic.Individual.Titulares.FieldsCliente.ZONA_DIRECCION,

                Commons.Ids.Feic.Individual.Titulares.FieldsCliente.NUMERO_ID,
                Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PAIS_PASAPORTE,

                Commons.Ids.Feic.Individual.Titulares.FieldsCliente.CONDICION_MIGRATORIA,
                Commons.Ids.Feic.Individual.Titulares.FieldsCliente.OTRA_CONDICION_MIGRATORIA
        ));
        // The three PEP add buttons start hidden; the PEP, FAMILIAR_PEP and ASOCIADO_PEP listeners
        // pass them to setShowComponent with the code 'S'.
        formConfig.getNoVisiblesInitFields().addAll(Arrays.asList(
                Commons.Ids.Feic.Individual.Titulares.FieldsCliente.BOTON_ADD_FAMILIAR_PEP,
                Commons.Ids.Feic.Individual.Titulares.FieldsCliente.BOTON_ADD_ASOCIADO_PEP,
                Commons.Ids.Feic.Individual.Titulares.FieldsCliente.BOTON_ADD_DATOS_PEP
        ));
        // These lines start hidden; each PEP panel is passed to setShowLine by its flag listener
        // with 'S', and the next-section button line by the acting-capacity listener with 'R'.
        formConfig.getNoVisiblesInitLines().addAll(Arrays.asList(
                Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_FAMILIAR_PEP,
                Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_ASOCIADO_PEP,
                Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_DATOS_PEP,
                Commons.Ids.Feic.Individual.Titulares.FieldsCliente.BOTON_SIGUIENTE_SECCION
        ));
        // The path is stored after the rule lists; getPanel reads it back from the config.
        formConfig.setPathForm(pathBean);



        super.setFormConfig(formConfig);
        // Created before init; the department listeners read this field whenever they fire.
        this.municipiosFactory = new MunicipiosFactory();
        super.init();
    }

    /**
     * Returns the client field definition from TitularesFactory for this panel.
     */
    protected Formulario getFormulario() {
        return TitularesFactory.getFieldsCliente();
    }

    /**
     * Maps a panel line id to a new child panel sharing this form's path; any id other than the
     * five listed yields null. The same classes and ids are used with findPanelTemplate throughout
     * this class, so a change to one mapping must be mirrored in those lookups.
     */
    @Override
    protected FormPanelLayout getPanel(Integer correlativo) {
        FormPanelLayout panel = null;
        if (correlativo.equals(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_FAMILIAR_PEP)) {
            panel = new TemplatePrincipalFamiliarPep(formConfig.getPathForm());
        } else if (correlativo.equals(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_ASOCIADO_PEP)) {
            panel = new TemplatePrincipalAsociadoPep(formConfig.getPathForm());
        } else if (correlativo.equals(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_DATOS_PEP)) {
            panel = new TemplatePrincipalDatosPep(formConfig.getPathForm());
        } else if (correlativo.equals(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_TELEFONO_CELULAR)) {
            panel = new TemplatePrincipalTelefonos(formConfig.getPathForm());
        } else if (correlativo.equals(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_NACIONALIDADES)) {
            panel = new TemplatePrincipalNacionalidades(formConfig.getPathForm());
        }
        return panel;
    }

    /**
     * Attaches a change listener to the list field with the given id; ids not listed get no
     * listener. Each listener receives the newly selected LovDTO, which the code allows to be
     * null, and drives the enabled state, visibility or options of the fields that depend on it.
     */
    protected void personalizacionLovDto(Integer id, OnAddListener<LovDTO> node) {
        if (id.equals(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.ACTUA_NOMBRE_PROPIO)) {
            node.addListener(value -> {
                // The acting-capacity field and the next-section button line are both keyed on the
                // code 'R', so they change together.
                super.setDisableWithNull(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.CALIDAD_ACTUA, value, "R");
                super.setShowLine(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.BOTON_SIGUIENTE_SECCION, value, "R");
                // Tabs are shown unless the selection has id 'C': selecting 'C' calls
                // onShow(false), while any other id or a null selection calls onShow(true).
                if (onShowTabs != null) {
                    Boolean actuaNombrePropio = value != null && value.getId().equals("C");
                    onShowTabs.onShow(!actuaNombrePropio);
                }
            });
        } else if (id.equals(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.PAIS_LUGAR)) {
            node.addListener(value -> {
                // Only the department is driven here; the municipality follows from the department
                // listener below.
                super.setDisableWithNull(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.DEPARTAMENTO_LUGAR, value, "GT");
            });
        } else if (id.equals(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.DEPARTAMENTO_LUGAR)) {
            node.addListener(value -> {
                // The municipality is keyed on whether any department is chosen, and its options
                // are reloaded from municipiosFactory for the new department; the same pattern
                // repeats for birth and residence.
                super.setDisableWithNull(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.MUNICIPIO_LUGAR, value == null);
                super.setValues(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.MUNICIPIO_LUGAR, municipiosFactory, value);
            });
        } else if (id.equals(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PAIS_NACIMIENTO)) {
            node.addListener(value -> {
                // A birth-country change drives two fields with the same code 'GT', but through
                // setDisableWithNull for the birth department and setDisableWithNullEquals for the
                // migratory condition.
                super.setDisableWithNull(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.DEPARTAMENTO_NACIMIENTO, value, "GT");
                super.setDisableWithNullEquals(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.CONDICION_MIGRATORIA, value, "GT");
            });
        } else if (id.equals(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.DEPARTAMENTO_NACIMIENTO)) {
            node.addListener(value -> {
                super.setDisableWithNull(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.MUNICIPIO_NACIMIENTO, value == null);
                super.setValues(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.MUNICIPIO_NACIMIENTO, municipiosFactory, value);
            });
        } else if (id.equals(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PAIS_DIRECCION)) {
            node.addListener(value -> {
                // Residence country drives both department and zone with 'GT'; the residence
                // municipality is handled by the department listener that follows.
                super.setDisableWithNull(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.DEPARTAMENTO_DIRECCION, value, "GT");
                super.setDisableWithNull(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.ZONA_DIRECCION, value, "GT");
            });
        } else if (id.equals(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.DEPARTAMENTO_DIRECCION)) {
            node.addListener(value -> {
                super.setDisableWithNull(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.MUNICIPIO_DIRECCION, value == null);
                super.setValues(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.MUNICIPIO_DIRECCION, municipiosFactory, value);
            });
        } else if (id.equals(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PEP)) {
            node.addListener(value -> {
                // Each of the three PEP flags shows its panel line and its add button with the
                // same code 'S', which is also the value validaciones checks before requiring at
                // least one row.
                super.setShowLine(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_DATOS_PEP, value, "S");
                super.setShowComponent(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.BOTON_ADD_DATOS_PEP, value, "S");
            });
        } else if (id.equals(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.FAMILIAR_PEP)) {
            node.addListener(value -> {
                super.setShowLine(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_FAMILIAR_PEP, value, "S");
                super.setShowComponent(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.BOTON_ADD_FAMILIAR_PEP, value, "S");
            });
        } else if (id.equals(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.ASOCIADO_PEP)) {
            node.addListener(value -> {
                super.setShowLine(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_ASOCIADO_PEP, value, "S");
                super.setShowComponent(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.BOTON_ADD_ASOCIADO_PEP, value, "S");
            });
        }  else if (id.equals(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.CONDICION_MIGRATORIA)) {
            node.addListener(value -> {
                // The free-text other condition is driven by the code '8' from the migratory
                // condition list.
                super.setDisableWithNull(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.OTRA_CONDICION_MIGRATORIA, value, "8");
            });
        } else if (id.equals(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.DOCTO_ID)) {
            node.addListener(value -> {
                // The document number depends only on some document type being chosen, while the
                // passport country is also keyed on the code 'P'.
                super.setDisableWithNull(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.NUMERO_ID, value == null);
                super.setDisableWithNull(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PAIS_PASAPORTE, value, "P");
            });
        }
    }

    /**
     * Wires button actions by id; other ids get none. The three add buttons look up their child
     * panel by class and id at press time and call add() on it.
     */
    protected void personalizacionButton(Integer id, OnAddAction node) {
        if (id.equals(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.BOTON_ADD_FAMILIAR_PEP)) {
            node.addListener(() -> {
                TemplatePrincipalFamiliarPep familiarPepApp = findPanelTemplate(TemplatePrincipalFamiliarPep.class, Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_FAMILIAR_PEP);
                familiarPepApp.add();
            });
        } else if (id.equals(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.BOTON_ADD_ASOCIADO_PEP)) {
            node.addListener(() -> {
                TemplatePrincipalAsociadoPep asociadoPepApp = findPanelTemplate(TemplatePrincipalAsociadoPep.class, Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_ASOCIADO_PEP);
                asociadoPepApp.add();
            });
        } else if (id.equals(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.BOTON_ADD_DATOS_PEP)) {
            node.addListener(() -> {
                TemplatePrincipalDatosPep datosPepApp = findPanelTemplate(TemplatePrincipalDatosPep.class, Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_DATOS_PEP);
                datosPepApp.add();
            });
        } else if (id.equals(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.BOTON_SIGUIENTE_SECCION)) {
            // Navigation is delegated to the callback from setNavegarTab; with none set the press
            // is ignored.
            node.addListener(() -> {
                if (navegarTab != null) {
                    navegarTab.action();
                }
            });
        }
    }

    /**
     * Appends a message to the given PathBean for each rule that fails without stopping early, so
     * one pass reports every problem. Nationalities and phones always need at least one entry, and
     * their messages are anchored to the panel itself.
     */
    protected void validaciones(PathBean validar) {
        TemplatePrincipalNacionalidades nacionalidadesForm = findPanelTemplate(TemplatePrincipalNacionalidades.class, Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_NACIONALIDADES);
        if (nacionalidadesForm.isEmpty())
            validar.addMensaje(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_NACIONALIDADES, "Indicar al menos una nacionalidad", nacionalidadesForm);

        TemplatePrincipalTelefonos telefonosForm = findPanelTemplate(TemplatePrincipalTelefonos.class, Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_TELEFONO_CELULAR);
        if (telefonosForm.isEmpty())
            validar.addMensaje(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_TELEFONO_CELULAR, "Indicar al menos un número telefónico", telefonosForm);

        // The list checks for PEP data run only when the flag's value equals 'S'; null or any
        // other value skips them, so an empty list is accepted whenever the flag is not 'S'.
        String familiarPep = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.FAMILIAR_PEP);
        if (familiarPep != null && familiarPep.equals("S")) {
            TemplatePrincipalFamiliarPep familiarPepApp = findPanelTemplate(TemplatePrincipalFamiliarPep.class, Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_FAMILIAR_PEP);
            if (familiarPepApp.isEmpty()) {
                // The message is anchored to the flag field's own component rather than to the
                // list panel.
                Node node = super.findComponentForm(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.FAMILIAR_PEP);
                validar.addMensaje(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.FAMILIAR_PEP, "Ingrese al menos un pariente PEP", node);
            }
        }

        // Same rule for the associate list, keyed on the ASOCIADO_PEP flag.
        String asociadoPep = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.ASOCIADO_PEP);
        if (asociadoPep != null && asociadoPep.equals("S")) {
            TemplatePrincipalAsociadoPep asociadoPepApp = findPanelTemplate(TemplatePrincipalAsociadoPep.class, Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_ASOCIADO_PEP);
            if (asociadoPepApp.isEmpty()) {
                Node node = super.findComponentForm(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.ASOCIADO_PEP);
                validar.addMensaje(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.ASOCIADO_PEP, "Ingrese al menos un asociado PEP", node);
            }
        }

        // Same rule for the PEP data list, keyed on the PEP flag itself.
        String pep = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PEP);
        if (pep != null && pep.equals("S")) {
            TemplatePrincipalDatosPep datosPep = findPanelTemplate(TemplatePrincipalDatosPep.class, Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_DATOS_PEP);
            if (datosPep.isEmpty()) {
                Node node = super.findComponentForm(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PEP);
                validar.addMensaje(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PEP, "Ingrese al menos un dato PEP", node);
            }
        }
    }

    public void setNavegarTab(DialogConfirmForm.OnAction navegarTab) {
        this.navegarTab = navegarTab;
    }

    /**
     * Injects the representative form read by getJSON; must be called before the first export.
     */
    public void setRepresentante(TemplateFieldsRepresentante representante) {
        this.representante = representante;
    }

    /**
     * Injects the economic form read by getJSON; must be called before the first export.
     */
    public void setInformacionEconomica(EconomicaForm informacionEconomica) {
        this.informacionEconomica = informacionEconomica;
    }

    /**
     * Reads every field and child panel into locals and nests them through FeicFactory: three
     * place objects, a client object, then the minimal-fields object that also carries the
     * representative and economic data. All child arrays are exported whatever the PEP flags hold.
     */
    public JSONObjectBean getJSON() {
        String tipoActuacion = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.ACTUA_NOMBRE_PROPIO);
        String calidadActua = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.CALIDAD_ACTUA);
        String paisInicioRelacion = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.PAIS_LUGAR);
        String departamentoInicioRelacion = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.DEPARTAMENTO_LUGAR);
        String municipioInicioRelacion = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.MUNICIPIO_LUGAR);
        Date fechaInicioRelacion = super.getDate(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.FECHA_LUGAR);
        String primerNombre = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PRIMER_NOMBRE);
        String segundoNombre = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.SEGUNDO_NOMBRE);
        String otrosNombres = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.OTROS_NOMBRES);
        String primerApellido = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PRIMER_APELLIDO);
        String segundoApellido = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.SEGUNDO_APELLIDO);
        String apellidoCasada = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.APELLIDO_CASADA);

        String tipoDocumentoIdentificacion = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.DOCTO_ID);
        String numeroDocumentoIdentificacion = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.NUMERO_ID);
        String emisionPasaporte = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PAIS_PASAPORTE);

        String nit = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.NIT);
        String sexo = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.SEXO);
        Date fechaNacimiento = super.getDate(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.FECHA_NACIMIENTO);
        String paisNacimiento = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PAIS_NACIMIENTO);
        String departamentoNacimiento = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.DEPARTAMENTO_NACIMIENTO);
        String municipioNacimiento = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.MUNICIPIO_NACIMIENTO);

        String condicionMigratoria = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.CONDICION_MIGRATORIA);
        String otraCondicionMigratoria = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.OTRA_CONDICION_MIGRATORIA);

        String estadoCivil = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.ESTADO_CIVIL);
        String profesionOficio = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PROFESION_OFICIO);
        String email = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.CORREO_ELECTRONICO);
        String direccionResidencia = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.DIRECCION);
        String paisResidencia = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PAIS_DIRECCION);
        String departamentoResidencia = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.DEPARTAMENTO_DIRECCION);
        String municipioResidencia = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.MUNICIPIO_DIRECCION);
        // The zone is read as a BigInteger, matching setBigIntegerInitial in onEdit.
        BigInteger zonaResidencia = super.getBigInteger(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.ZONA_DIRECCION);


        String pep = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PEP);
        String parientePep = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.FAMILIAR_PEP);
        String asociadoPep = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.ASOCIADO_PEP);
        String cpe = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.CPE);

        // Each child panel is found by the same class and id that getPanel used to create it, then
        // exported as a JSON array.
        TemplatePrincipalNacionalidades nacionalidadesForm = super.findPanelTemplate(TemplatePrincipalNacionalidades.class, Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_NACIONALIDADES);
        JSONArrayBean nacionalidades = nacionalidadesForm.getJSON();
        TemplatePrincipalTelefonos telefonosForm = super.findPanelTemplate(TemplatePrincipalTelefonos.class, Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_TELEFONO_CELULAR);
        JSONArrayBean telefonos = telefonosForm.getJSON();
        TemplatePrincipalFamiliarPep familiarPepApp = findPanelTemplate(TemplatePrincipalFamiliarPep.class, Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_FAMILIAR_PEP);
        JSONArrayBean datosParientePep = familiarPepApp.getJSON();
        TemplatePrincipalAsociadoPep asociadoPepApp = findPanelTemplate(TemplatePrincipalAsociadoPep.class, Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_ASOCIADO_PEP);
        JSONArrayBean datosAsociadoPep = asociadoPepApp.getJSON();
        TemplatePrincipalDatosPep datosPepApp = super.findPanelTemplate(TemplatePrincipalDatosPep.class, Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_DATOS_PEP);
        JSONArrayBean datosPep = datosPepApp.getJSON();

        // Both injected forms are used directly here, so setRepresentante and
        // setInformacionEconomica must have run first.
        JSONObjectBean representante = this.representante.getJSON();
        JSONArrayBean informacionEconomica = this.informacionEconomica.getJSON();

        // The three place objects are built alike from country, department and municipality
        // values.
        JSONObjectBean lugarInicioRelacion = FeicFactory.getLugar(paisInicioRelacion, departamentoInicioRelacion, municipioInicioRelacion);

        JSONObjectBean lugarNacimiento = FeicFactory.getLugar(paisNacimiento, departamentoNacimiento, municipioNacimiento);

        JSONObjectBean lugarResidencia = FeicFactory.getLugar(paisResidencia, departamentoResidencia, municipioResidencia);

        // The argument order must match FeicFactory.getDatosPersonalesCpe; since most arguments
        // are Strings, a swapped pair would still compile but land under the wrong key.
        JSONObjectBean cliente = FeicFactory.getDatosPersonalesCpe(primerApellido, segundoApellido, apellidoCasada,
                primerNombre, segundoNombre, otrosNombres, fechaNacimiento, nacionalidades, lugarNacimiento,
                condicionMigratoria, otraCondicionMigratoria, sexo, estadoCivil, profesionOficio, tipoDocumentoIdentificacion,
                numeroDocumentoIdentificacion, emisionPasaporte, nit, telefonos, email, direccionResidencia,
                lugarResidencia, zonaResidencia, pep, datosPep, parientePep, datosParientePep, asociadoPep, datosAsociadoPep, cpe);

        JSONObjectBean camposMinimos = FeicFactory.getCamposMinimos(tipoActuacion, calidadActua, lugarInicioRelacion,
                fechaInicioRelacion, cliente, representante, informacionEconomica);

        // The factory result's keys are copied into a new object, which is what callers receive.
        JSONObjectBean json = new JSONObjectBean();
        json.setKeysJSONObject(camposMinimos);
        return json;
    }

    /**
     * Builds a display label from first name and first surname only, each prefixed by a space:
     * first name N with surname S gives ' N S', surname S alone gives ' S', and with both null the
     * result is the fixed text 'Sin información FI'. A non-empty built label always starts with a
     * space.
     */
    public String getNombreCompleto() {
        String primerNombre = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PRIMER_NOMBRE);
        String primerApellido = super.getString(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PRIMER_APELLIDO);
        String nombreCompleto = "";
        nombreCompleto += primerNombre != null ? " " + primerNombre : "";
        nombreCompleto += primerApellido != null ? " " + primerApellido : "";
        if (nombreCompleto.isEmpty()) {
            nombreCompleto = "Sin información FI";
        }
        return nombreCompleto;
    }

    public void setShowTabs(OnShowTabs onShowTabs) {
        this.onShowTabs = onShowTabs;
    }

    /**
     * Loads a saved object: top-level 'tipoActuacion', 'calidadActua', 'fecha' and 'lugar', and
     * under 'cliente' the personal data, the place objects 'nacimiento' and 'residencia' and the
     * child arrays. 'lugar', 'cliente', 'nacimiento' and 'residencia' are dereferenced without
     * checks, so they must be present.
     */
    @Override
    public void onEdit(JSONObjectBean data) {
        String calidaActua = data.getString("calidadActua");
        String tipoActua = data.getString("tipoActuacion");


        JSONObjectBean lugar = data.getJSONObject("lugar");
        Date fecha = data.getDate("fecha");

        JSONObjectBean cliente = data.getJSONObject("cliente");
        String primerNombre = cliente.getString("primerNombre");
        String segundoNombre = cliente.getString("segundoNombre");
        String otrosNombres = cliente.getString("otrosNombres");
        String primerApellido = cliente.getString("primerApellido");
        String segundoApellido = cliente.getString("segundoApellido");
        String apellidoCasada = cliente.getString("apellidoCasada");

        String tipoDocumentoIdentificacion = cliente.getString("tipoDocumentoIdentificacion");
        String numeroDocumentoIdentificacion = cliente.getString("numeroDocumentoIdentificacion");
        String emisionPasaporte = cliente.getString("emisionPasaporte");

        JSONArrayBean nacionalidades = cliente.getJSONArray("nacionalidades");
        JSONArrayBean telefonos = cliente.getJSONArray("telefonos");

        String nit = cliente.getString("nit");
        String sexo = cliente.getString("sexo");
        Date fechaNacimiento = cliente.getDate("fechaNacimiento");
        JSONObjectBean lugarNacimiento = cliente.getJSONObject("nacimiento");

        String condicionMigratoria = cliente.getString("condicionMigratoria");
        String otraCondicionMigratoria = cliente.getString("otraCondicionMigratoria");

        String estadoCivil = cliente.getString("estadoCivil");
        String profesionOficio = cliente.getString("profesionOficio");
        String email = cliente.getString("email");
        String direccionResidencia = cliente.getString("direccionResidencia");
        JSONObjectBean lugarResidencia = cliente.getJSONObject("residencia");
        // 'zona' is read as a BigInteger to match the zone field's setter below.
        BigInteger zonaResidencia = cliente.getBigInteger("zona");
        String pep = cliente.getString("pep");
        JSONArrayBean datosPep = cliente.getJSONArray("datosPep");
        String parientePep = cliente.getString("parientePep");
        String asociadoPep = cliente.getString("asociadoPep");
        String cpe = cliente.getString("cpe");

        String pais = lugar.getString("pais");
        String departamento = lugar.getString("departamento");
        String municipio = lugar.getString("municipio");

        String paisNacimiento = lugarNacimiento.getString("pais");
        String departamentoNacimiento = lugarNacimiento.getString("departamento");
        String municipioNacimiento = lugarNacimiento.getString("municipio");

        String paisResidencia = lugarResidencia.getString("pais");
        String departamentoResidencia =  lugarResidencia.getString("departamento");
        String municipioResidencia = lugarResidencia.getString("municipio");

        // Values go through the Initial setters, acting type before the acting capacity it drives,
        // and each place in country, department, municipality order, the same order in which the
        // listeners above chain.
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.ACTUA_NOMBRE_PROPIO, tipoActua);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.CALIDAD_ACTUA, calidaActua);
        super.setDateInitial(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.FECHA_LUGAR, fecha);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.PAIS_LUGAR, pais);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.DEPARTAMENTO_LUGAR, departamento);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.MUNICIPIO_LUGAR, municipio);

        // Document type is set before the number and passport country that its listener drives.
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.DOCTO_ID, tipoDocumentoIdentificacion);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.NUMERO_ID, numeroDocumentoIdentificacion);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PRIMER_NOMBRE, primerNombre);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.SEGUNDO_NOMBRE, segundoNombre);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.OTROS_NOMBRES, otrosNombres);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PRIMER_APELLIDO, primerApellido);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.SEGUNDO_APELLIDO, segundoApellido);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.APELLIDO_CASADA, apellidoCasada);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PAIS_PASAPORTE, emisionPasaporte);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.NIT, nit);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.SEXO, sexo);
        super.setDateInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.FECHA_NACIMIENTO, fechaNacimiento);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PAIS_NACIMIENTO, paisNacimiento);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.DEPARTAMENTO_NACIMIENTO, departamentoNacimiento);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.MUNICIPIO_NACIMIENTO, municipioNacimiento);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.CONDICION_MIGRATORIA, condicionMigratoria);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.OTRA_CONDICION_MIGRATORIA, otraCondicionMigratoria);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.ESTADO_CIVIL, estadoCivil);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PROFESION_OFICIO, profesionOficio);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.CORREO_ELECTRONICO, email);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.DIRECCION, direccionResidencia);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PAIS_DIRECCION, paisResidencia);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.DEPARTAMENTO_DIRECCION, departamentoResidencia);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.MUNICIPIO_DIRECCION, municipioResidencia);
        super.setBigIntegerInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.ZONA_DIRECCION, zonaResidencia);

        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PEP, pep);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.FAMILIAR_PEP, parientePep);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.ASOCIADO_PEP, asociadoPep);
        super.setStringInitial(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.CPE, cpe);

        // Child panels are filled last, each found by the same class and id used in getPanel; the
        // relative and associate arrays are read here from 'datosParientePep' and
        // 'datosAsociadoPep', while the nationality, phone and PEP data arrays were read above.
        TemplatePrincipalNacionalidades nacionalidadesForm = findPanelTemplate(TemplatePrincipalNacionalidades.class, Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_NACIONALIDADES);
        nacionalidadesForm.onEdit(nacionalidades);
        TemplatePrincipalTelefonos telefonosForm = findPanelTemplate(TemplatePrincipalTelefonos.class, Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_TELEFONO_CELULAR);
        telefonosForm.onEdit(telefonos);
        TemplatePrincipalFamiliarPep familiarPepForm = findPanelTemplate(TemplatePrincipalFamiliarPep.class, Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_FAMILIAR_PEP);
        JSONArrayBean datosParientePep = cliente.getJSONArray("datosParientePep");
        familiarPepForm.onEdit(datosParientePep);
        TemplatePrincipalAsociadoPep asociadoPepForm = findPanelTemplate(TemplatePrincipalAsociadoPep.class, Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_ASOCIADO_PEP);
        JSONArrayBean datosAsociadosPep = cliente.getJSONArray("datosAsociadoPep");
        asociadoPepForm.onEdit(datosAsociadosPep);
        TemplatePrincipalDatosPep datosPepApp = super.findPanelTemplate(TemplatePrincipalDatosPep.class, Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_DATOS_PEP);
        datosPepApp.onEdit(datosPep);
    }
}
