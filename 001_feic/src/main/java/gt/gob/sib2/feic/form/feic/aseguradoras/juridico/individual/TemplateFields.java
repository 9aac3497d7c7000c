/*
 * Builds the JavaFX form panel for one individual beneficiary, with its own field set, start-up
 * states, validation and JSON mapping. The constructor fills a FormConfig (path label, fields
 * disabled at start, hidden fields and hidden PEP lines) before calling the base init. Listeners
 * on list fields then enable the cascading location fields and show or hide the three PEP
 * sub-panels and their add buttons. getJSON gathers the field values and the arrays from those
 * sub-panels into one beneficiary object tagged "PI". onEdit does the reverse, loading a saved
 * object as initial field values and handing each PEP array to its sub-panel.
 */
package gt.gob.sib2.feic.form.feic.aseguradoras.juridico.individual;

import static gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.*;

import gt.gob.sib2.feic.factory.formularios.aseguradoras.PersonaIndividualBeneficiarioAseguradoraFactory;
import gt.gob.sib2.feic.form.feic.asociadopep.TemplatePrincipalAsociadoPep;
import gt.gob.sib2.feic.form.feic.datospep.TemplatePrincipalDatosPep;
import gt.gob.sib2.feic.form.feic.familiarpep.TemplatePrincipalFamiliarPep;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.MunicipiosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicGeneralFactory;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener;
import gt.gob.sib2.scainetapiutil.validate.DpiValidate;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;

import javafx.scene.Node;

/**
 * Form panel for one individual beneficiary; it extends the shared form layout and receives saved
 * data through OnEdit.
 */
public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {


  /**
   * Shared by both department listeners to reload the municipality list whenever a department is
   * chosen.
   */
  private MunicipiosFactory municipiosFactory;

  private Integer cantidad;

  /**
   * Kept as a field because getPanel reads its path form later, so each PEP sub-panel gets this
   * panel's PathBean as its parent.
   */
  private FormConfig formConfig;

  /**
   * The caller supplies the sequence number and the parent path; the parent links this panel into
   * the surrounding form's path chain.
   */
  public TemplateFields(Integer cantidad, PathBean pathBeanParent) {
    this.cantidad = cantidad;
    this.municipiosFactory = new MunicipiosFactory();

    this.formConfig = new FormConfig();
    // Nombre del contenedor
    PathBean pathBean = new PathBean();
    // The sequence number makes each label distinct; for example, cantidad 2 gives "Beneficiario
    // individual 2".
    pathBean.setPath("Beneficiario individual " + cantidad);
    // The path points back at this panel node.
    pathBean.setNode(this);
    pathBean.setParent(pathBeanParent);
    formConfig.setPathForm(pathBean);
    // Campos deshabilitados al iniciar
    formConfig.getDisableInitFields().addAll(Arrays.asList(NUMERO_ID, PAIS_PASAPORTE, DEPARTAMENTO_LUGAR, MUNICIPIO_LUGAR,
        DEPARTAMENTO_RESIDENCIA, MUNICIPIO_RESIDENCIA, ZONA_RESIDENCIA));
    // Campos que no se muestran al iniciar
    formConfig.getNoVisiblesInitFields().addAll(Arrays.asList(
        LABEL_PEP, BUTTON_FAMILIAR_PEP, BUTTON_ASOCIADO_PEP, BOTON_ADD_DATOS_PEP));
    // Lineas que no se muestran al iniciar
    formConfig.setNoVisiblesInitLines(Arrays.asList(
        PANEL_FAMILIAR_PEP, PANEL_ASOCIADO_PEP, PANEL_DATOS_PEP));

    // The config must be complete before init runs, so that the disabled and hidden lists are
    // already set when the layout is built.
    super.setFormConfig(formConfig);
    super.init();
  }

  /**
   * Field definitions come from the factory for individual beneficiaries of insurers, not from
   * this class.
   */
  protected Formulario getFormulario() {
    return PersonaIndividualBeneficiarioAseguradoraFactory.getFields();
  }

  /**
   * Reports problems by adding messages with their field id and node to the given PathBean instead
   * of throwing. Each check runs on its own, so one call can add up to four messages.
   */
  protected void validaciones(PathBean validar) {
    String doctoId = super.getString(DOCTO_ID);
    if (doctoId != null) {
      // The DPI check runs only when the document type code is "D". Other types and an empty type
      // skip it.
      if (doctoId.equals("D")) { // Si es dpi
        String dpi = super.getString(NUMERO_ID);
        // A null number also skips the check, so an empty DPI field adds no message here.
        if (dpi != null)
          if (!DpiValidate.isValid(String.valueOf(dpi))) {
            Node node = super.findComponentForm(NUMERO_ID);
            validar.addMensaje(gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.NUMERO_ID,
                "El DPI es incorrecto", node);
          }
      }
    }

    String familiarPep = super.getString(FAMILIAR_PEP);
    // A PEP-related answer of "S" requires at least one row in the matching sub-panel. Any other
    // value, or null, skips the check.
    if (familiarPep != null && familiarPep.equals("S")) {
      // Looks up the sub-panel by its line id and class. getPanel creates these panels for the
      // same ids.
      TemplatePrincipalFamiliarPep familiarPepApp = findPanelTemplate(TemplatePrincipalFamiliarPep.class, PANEL_FAMILIAR_PEP);
      if (familiarPepApp.isEmpty()) {
        Node node = super.findComponentForm(FAMILIAR_PEP);
        validar.addMensaje(gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.FAMILIAR_PEP,
            "Ingrese al menos un pariente PEP", node);
      }
    }

    String asociadoPep = super.getString(ASOCIADO_PEP);
    if (asociadoPep != null && asociadoPep.equals("S")) {
      TemplatePrincipalAsociadoPep asociadoPepApp = findPanelTemplate(TemplatePrincipalAsociadoPep.class, PANEL_ASOCIADO_PEP);
      if (asociadoPepApp.isEmpty()) {
        Node node = super.findComponentForm(ASOCIADO_PEP);
        validar.addMensaje(gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.ASOCIADO_PEP,
            "Ingrese al menos un asociado PEP", node);
      }
    }

    String pep = super.getString(PEP);
    if (pep != null && pep.equals("S")) {
      TemplatePrincipalDatosPep datosPep = findPanelTemplate(TemplatePrincipalDatosPep.class, PANEL_DATOS_PEP);
      if (datosPep.isEmpty()) {
        Node node = super.findComponentForm(PEP);
        validar.addMensaje(gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PEP,
            "Ingrese al menos un dato PEP", node);
      }
    }
  }

  /**
   * The base panel for the id is fetched first and used as the default. The three PEP line ids
   * replace it with a new sub-panel rooted at this form's path.
   */
  @Override
  protected Node getPanel(Integer correlativo) {
    Node panel = super.getPanel(correlativo);
    if (correlativo.equals(PANEL_FAMILIAR_PEP)) {
      panel = new TemplatePrincipalFamiliarPep(formConfig.getPathForm());
    } else if (correlativo.equals(PANEL_ASOCIADO_PEP)) {
      panel = new TemplatePrincipalAsociadoPep(formConfig.getPathForm());
    } else if (correlativo.equals(PANEL_DATOS_PEP)) {
      panel = new TemplatePrincipalDatosPep(formConfig.getPathForm());
    }
    return panel;
  }

  /**
   * Attaches value listeners to list fields by id. Each listener receives the selected value,
   * which may be null when the selection is cleared. Ids with no matching branch get no listener.
   */
  protected void personalizacionLovDto(Integer id, OnAddListener<LovDTO> node) {
    if (id.equals(DOCTO_ID)) {
      node.addListener(value -> {
        // The ID number field stays disabled until some document type is selected.
        super.setDisableWithNull(NUMERO_ID, value == null);
        // The passport-country field depends on the type being "P". The NIT required flag depends
        // on the type being "D".
        super.setDisableWithNull(PAIS_PASAPORTE, value, "P");
        super.setRequerid(NIT, value, "D");
      });
    } else if (id.equals(PAIS_LUGAR)) {
      node.addListener(value -> {
        // The signing-place department depends on the chosen country being "GT".
        super.setDisableWithNull(DEPARTAMENTO_LUGAR, value, "GT");
      });
    } else if (id.equals(DEPARTAMENTO_LUGAR)) {
      node.addListener(value -> {
        // The municipality is enabled once a department is selected. Its options are then reloaded
        // for that department.
        super.setDisableWithNull(MUNICIPIO_LUGAR, value == null);
        super.setValues(MUNICIPIO_LUGAR, municipiosFactory, value);
      });
    } else if (id.equals(PAIS_RESIDENCIA)) {
      node.addListener(value -> {
        // The residence department and zone both depend on the residence country being "GT".
        super.setDisableWithNull(DEPARTAMENTO_RESIDENCIA, value, "GT");
        super.setDisableWithNull(ZONA_RESIDENCIA, value, "GT");
      });
    } else if (id.equals(DEPARTAMENTO_RESIDENCIA)) {
      node.addListener(value -> {
        // Same cascade as the signing place, applied to the residence fields.
        super.setDisableWithNull(MUNICIPIO_RESIDENCIA, value == null);
        super.setValues(MUNICIPIO_RESIDENCIA, municipiosFactory, value);
      });
    } else if (id.equals(PEP)) {
      node.addListener(value -> {
        // A PEP answer of "S" shows both the data panel and its add button. Any other value hides
        // them.
        super.setShowLine(PANEL_DATOS_PEP, value, "S");
        super.setShowComponent(BOTON_ADD_DATOS_PEP, value, "S");
      });
    } else if (id.equals(FAMILIAR_PEP)) {
      node.addListener(value -> {
        // Same show and hide rule, applied to the relatives panel.
        super.setShowLine(PANEL_FAMILIAR_PEP, value, "S");
        super.setShowComponent(BUTTON_FAMILIAR_PEP, value, "S");
      });
    } else if (id.equals(ASOCIADO_PEP)) {
      node.addListener(value -> {
        // Same show and hide rule, applied to the associates panel.
        super.setShowLine(PANEL_ASOCIADO_PEP, value, "S");
        super.setShowComponent(BUTTON_ASOCIADO_PEP, value, "S");
      });
    }
  }

  /**
   * Connects each PEP add button to the add method of its sub-panel, found by line id when
   * clicked. Unmatched ids get no action.
   */
  protected void personalizacionButton(Integer id, OnAddAction node) {
    if (id.equals(BUTTON_FAMILIAR_PEP)) {
      node.addListener(() -> {
        TemplatePrincipalFamiliarPep familiarPepApp = findPanelTemplate(TemplatePrincipalFamiliarPep.class, PANEL_FAMILIAR_PEP);
        familiarPepApp.add();
      });
    } else if (id.equals(BUTTON_ASOCIADO_PEP)) {
      node.addListener(() -> {
        TemplatePrincipalAsociadoPep asociadoPepApp = findPanelTemplate(TemplatePrincipalAsociadoPep.class, PANEL_ASOCIADO_PEP);
        asociadoPepApp.add();
      });
    } else if (id.equals(BOTON_ADD_DATOS_PEP)) {
      node.addListener(() -> {
        TemplatePrincipalDatosPep datosPepApp = findPanelTemplate(TemplatePrincipalDatosPep.class, PANEL_DATOS_PEP);
        datosPepApp.add();
      });
    }
  }

  /**
   * Reads each field through the base getters, then asks the three PEP sub-panels for their
   * arrays. All of it is assembled into nested objects: signing place, residence and personal
   * data, wrapped in a beneficiary object.
   */
  public JSONObjectBean getJSON() {
    // Lugar de firma
    String paisFirmante = super.getString(PAIS_LUGAR);
    String departamentoFirmante = super.getString(DEPARTAMENTO_LUGAR);
    String municipioFirmante = super.getString(MUNICIPIO_LUGAR);

    // Fecha
    Date fecha = super.getDate(FECHA);

    // DATOS BENEFICIARIO
    String primerNombre = super.getString(PRIMER_NOMBRE);
    String segundoNombre = super.getString(SEGUNDO_NOMBRE);
    String otrosNombres = super.getString(OTROS_NOMBRES);

    String primerApellido = super.getString(PRIMER_APELLIDO);
    String segundoApellido = super.getString(SEGUNDO_APELLIDO);
    String apellidoCasada = super.getString(APELLIDO_CASADA);

    String tipoDocumentoIdentificacion = super.getString(DOCTO_ID);
    String numeroDocumentoIdentificacion = super.getString(NUMERO_ID);
    String emisionPasaporte = super.getString(PAIS_PASAPORTE);

    String nit = super.getString(NIT);
    String sexo = super.getString(SEXO);
    Date fechaNacimiento = super.getDate(FECHA_NACIMIENTO);
    // Direccion ----------------------
    String direccionResidencia = super.getString(DIRECCION_RESIDENCIA);
    String paisResidencia = super.getString(PAIS_RESIDENCIA);
    String departamentoResidencia = super.getString(DEPARTAMENTO_RESIDENCIA);
    String municipioResidencia = super.getString(MUNICIPIO_RESIDENCIA);
    BigInteger zonaResidencia = super.getBigInteger(ZONA_RESIDENCIA);

    String pep = super.getString(PEP);

    String parientePep = super.getString(FAMILIAR_PEP);
    String asociadoPep = super.getString(ASOCIADO_PEP);
    String relacion = super.getString(RELACION_CLIENTE);

    String nombreCliente = super.getString(NOMBRE_CLIENTE);
    String numeroPoliza = super.getString(NUMERO_POLIZA);

    // The three sub-panels are fetched even when their answer is not "S", so their arrays are
    // always included.
    TemplatePrincipalFamiliarPep familiarPepForm = findPanelTemplate(TemplatePrincipalFamiliarPep.class, PANEL_FAMILIAR_PEP);
    TemplatePrincipalAsociadoPep asociadoPepForm = findPanelTemplate(TemplatePrincipalAsociadoPep.class, PANEL_ASOCIADO_PEP);
    TemplatePrincipalDatosPep datosPepForm = findPanelTemplate(TemplatePrincipalDatosPep.class, PANEL_DATOS_PEP);

    JSONArrayBean datosParientePep = familiarPepForm.getJSON();
    JSONArrayBean datosAsociadoPep = asociadoPepForm.getJSON();
    JSONArrayBean datosPep = datosPepForm.getJSON();

    // The same place builder shapes both the signing place and the residence, from country,
    // department and municipality codes.
    JSONObjectBean lugar = FeicFactory.getLugar(paisFirmante, departamentoFirmante, municipioFirmante);// Lugar
    JSONObjectBean residencia = FeicFactory.getLugar(paisResidencia, departamentoResidencia, municipioResidencia);// residencia
    // Datos personales del beneficiario
    JSONObjectBean datosPersonales = FeicGeneralFactory.getDatosPersonalesProveefondos(primerNombre, segundoNombre,
        otrosNombres, primerApellido, segundoApellido, apellidoCasada, tipoDocumentoIdentificacion,
        numeroDocumentoIdentificacion, emisionPasaporte, nit, sexo, fechaNacimiento, direccionResidencia,
        residencia, zonaResidencia, pep, datosPep, parientePep, datosParientePep, asociadoPep, datosAsociadoPep);

    // The beneficiary type is fixed to "PI". A null goes in the argument between relacion and
    // nombreCliente.
    JSONObjectBean object =FeicGeneralFactory.getBeneficiarioFeicJuridico("PI", lugar, fecha, datosPersonales, relacion,  null ,nombreCliente,numeroPoliza);


    return object;
  }

  /**
   * Reads the keys that the saved object is expected to hold. Personal and residence values sit
   * under "datosBeneficiarioPI", and signing place, date, relation, client name and policy sit at
   * the top level. These are then written as initial field values.
   */
  @Override
  public void onEdit(JSONObjectBean data) {
    data.getString("tipoBeneficiario");
    // "lugar" and "residencia" are read as nested objects, and their fields are read from them
    // directly.
    final JSONObjectBean lugar = data.getJSONObject("lugar");
    final Date fecha = data.getDate("fecha");
    JSONObjectBean datosBeneficiarioPI = data.getJSONObject("datosBeneficiarioPI");
    String relacion = data.getString("relacion");
    String nombreCliente = data.getString("nombreCliente");
    String numeroPoliza = data.getString("numeroPoliza");
    String primerNombre = datosBeneficiarioPI.getString("primerNombre");
    String segundoNombre = datosBeneficiarioPI.getString("segundoNombre");
    String otrosNombres = datosBeneficiarioPI.getString("otrosNombres");
    String primerApellido = datosBeneficiarioPI.getString("primerApellido");
    String segundoApellido = datosBeneficiarioPI.getString("segundoApellido");
    String apellidoCasada = datosBeneficiarioPI.getString("apellidoCasada");
    String tipoDocumentoIdentificacion = datosBeneficiarioPI.getString("tipoDocumentoIdentificacion");
    String numeroDocumentoIdentificacion = datosBeneficiarioPI.getString("numeroDocumentoIdentificacion");
    String emisionPasaporte = datosBeneficiarioPI.getString("emisionPasaporte");
    String nit = datosBeneficiarioPI.getString("nit");
    String sexo = datosBeneficiarioPI.getString("sexo");
    Date fechaNacimiento = datosBeneficiarioPI.getDate("fechaNacimiento");
    final String paisFirmante = lugar.getString("pais");
    final String departamentoFirmante = lugar.getString("departamento");
    final String municipioFirmante = lugar.getString("municipio");
    String direccion = datosBeneficiarioPI.getString("direccionResidencia");
    JSONObjectBean lugarResidencia = datosBeneficiarioPI.getJSONObject("residencia");
    String paisResidencia = lugarResidencia.getString("pais");
    String departamentoResidencia = lugarResidencia.getString("departamento");
    String municipioResidencia = lugarResidencia.getString("municipio");
    // The saved key "zona" maps to the residence zone field.
    BigInteger zonaResidencia = datosBeneficiarioPI.getBigInteger("zona");
    datosBeneficiarioPI.getJSONArray("telefonos");
    String pep = datosBeneficiarioPI.getString("pep");
    JSONArrayBean datosPep = datosBeneficiarioPI.getJSONArray("datosPep");
    String parientePep = datosBeneficiarioPI.getString("parientePep");
    JSONArrayBean datosParientePep = datosBeneficiarioPI.getJSONArray("datosParientePep");
    String asociadoPep = datosBeneficiarioPI.getString("asociadoPep");
    // The saved key "datosAsociadoPep" feeds the associates sub-panel.
    JSONArrayBean datosAsociadosPep = datosBeneficiarioPI.getJSONArray("datosAsociadoPep");
    // Values are set in the order country, department, municipality, matching the order of the
    // listener cascade.
    super.setStringInitial(PAIS_LUGAR, paisFirmante);
    super.setStringInitial(DEPARTAMENTO_LUGAR, departamentoFirmante);
    super.setStringInitial(MUNICIPIO_LUGAR, municipioFirmante);

    super.setDateInitial(FECHA, fecha);

    super.setStringInitial(PRIMER_NOMBRE, primerNombre);
    super.setStringInitial(SEGUNDO_NOMBRE, segundoNombre);
    super.setStringInitial(OTROS_NOMBRES, otrosNombres);
    super.setStringInitial(PRIMER_APELLIDO, primerApellido);
    super.setStringInitial(SEGUNDO_APELLIDO, segundoApellido);
    super.setStringInitial(APELLIDO_CASADA, apellidoCasada);
    super.setStringInitial(DOCTO_ID, tipoDocumentoIdentificacion);
    super.setStringInitial(NUMERO_ID, numeroDocumentoIdentificacion);
    super.setStringInitial(PAIS_PASAPORTE, emisionPasaporte);
    super.setStringInitial(NIT, nit);
    super.setStringInitial(SEXO, sexo);
    super.setDateInitial(FECHA_NACIMIENTO, fechaNacimiento);

    super.setStringInitial(RELACION_CLIENTE, relacion);
    super.setStringInitial(NOMBRE_CLIENTE, nombreCliente);
    super.setStringInitial(NUMERO_POLIZA, numeroPoliza);

    super.setStringInitial(DIRECCION_RESIDENCIA, direccion);
    super.setStringInitial(PAIS_RESIDENCIA, paisResidencia);
    super.setStringInitial(DEPARTAMENTO_RESIDENCIA, departamentoResidencia);
    super.setStringInitial(MUNICIPIO_RESIDENCIA, municipioResidencia);
    super.setBigIntegerInitial(ZONA_RESIDENCIA, zonaResidencia);

    // The PEP flags are set before the sub-panels are filled below.
    super.setStringInitial(PEP, pep);
    super.setStringInitial(FAMILIAR_PEP, parientePep);
    super.setStringInitial(ASOCIADO_PEP, asociadoPep);

    // Paneles PEP
    TemplatePrincipalFamiliarPep familiarPepForm = findPanelTemplate(TemplatePrincipalFamiliarPep.class, PANEL_FAMILIAR_PEP);
    familiarPepForm.onEdit(datosParientePep);

    TemplatePrincipalAsociadoPep asociadoPepForm = findPanelTemplate(TemplatePrincipalAsociadoPep.class, PANEL_ASOCIADO_PEP);
    asociadoPepForm.onEdit(datosAsociadosPep);

    TemplatePrincipalDatosPep datosPepForm = findPanelTemplate(TemplatePrincipalDatosPep.class, PANEL_DATOS_PEP);
    datosPepForm.onEdit(datosPep);
  }

  /**
   * Builds the display name from the client-name field only, with a leading space. For example,
   * "Ana" gives " Ana", and null gives the fallback text. An empty string still yields " ", which
   * is not empty, so the fallback applies only to null.
   */
  public String getNombreCompleto() {
    String nombreCliente = super.getString(NOMBRE_CLIENTE);
    String nombreCompleto = "";
    nombreCompleto += (nombreCliente != null) ? (" " + nombreCliente) : "";
    if(nombreCompleto.isEmpty()) {
    	nombreCompleto = "Sin información FI";
    }
    return nombreCompleto;
  }

}
