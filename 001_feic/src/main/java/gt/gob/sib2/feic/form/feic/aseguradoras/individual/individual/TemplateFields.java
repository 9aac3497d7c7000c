/*
 * Builds the form panel for one individual beneficiary, capturing the person's names, ID document,
 * birth data, place and date, residence, client relation, policy number and three PEP
 * declarations. The constructor fixes which fields start disabled or hidden and then initializes
 * the layout. Selection listeners enable dependent fields, load municipality lists and show PEP
 * panels. Each PEP panel is a child template that holds its own list. getJSON reads every field
 * and child panel into one beneficiary object, and onEdit writes such an object back into the same
 * fields and panels.
 */
package gt.gob.sib2.feic.form.feic.aseguradoras.individual.individual;

import gt.gob.sib2.feic.factory.formularios.aseguradoras.PersonaIndividualBeneficiarioAseguradoraFactory;
import gt.gob.sib2.feic.form.feic.asociadopep.TemplatePrincipalAsociadoPep;
import gt.gob.sib2.feic.form.feic.datospep.TemplatePrincipalDatosPep;
import gt.gob.sib2.feic.form.feic.familiarpep.TemplatePrincipalFamiliarPep;
import gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields;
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
 * Implementing OnEdit lets a stored beneficiary object be reloaded into this panel through onEdit.
 */
public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {

	/**
	 * One factory feeds the municipality lists for both the place department and the residence
	 * department listeners.
	 */
	private MunicipiosFactory municipiosFactory;
	/**
	 * Used only to number this panel's path label, so sibling beneficiary panels get distinct
	 * paths.
	 */
	private Integer cantidad;
	/**
	 * Kept as a field because getPanel reads its path to give each child PEP template this panel
	 * as parent.
	 */
	private FormConfig formConfig;

	/**
	 * Inicializa el componente personalizado
	 */
	public TemplateFields(Integer cantidad, PathBean pathBeanParent) {
		this.cantidad = cantidad;
		this.municipiosFactory = new MunicipiosFactory();
		this.formConfig = new FormConfig();

		// With cantidad 3 the path reads "Beneficiario individual 3" and hangs under the caller's
		// path. Its node is this panel, so messages can be traced back to it.
		PathBean pathBean = new PathBean();
		pathBean.setPath("Beneficiario individual "+cantidad);
		pathBean.setNode(this);
		pathBean.setParent(pathBeanParent);

		formConfig.setPathForm(pathBean);

		// Desabilitar algunos campos
		formConfig.getDisableInitFields().addAll(
				Arrays.asList(
						Fields.NUMERO_ID,
						Fields.PAIS_PASAPORTE,
						Fields.DEPARTAMENTO_LUGAR,
						Fields.MUNICIPIO_LUGAR,
						Fields.DEPARTAMENTO_RESIDENCIA,
						Fields.MUNICIPIO_RESIDENCIA,
						Fields.ZONA_RESIDENCIA
				)
		);

		// The PEP label and the three add buttons start hidden. The PEP, FAMILIAR_PEP and
		// ASOCIADO_PEP listeners show them only when the chosen value is "S".
		formConfig.getNoVisiblesInitFields().addAll(
				Arrays.asList(
						Fields.LABEL_PEP,
						Fields.BUTTON_FAMILIAR_PEP,
						Fields.BUTTON_ASOCIADO_PEP,
						Fields.BOTON_ADD_DATOS_PEP
				)
		);

		// These three ids are whole lines holding the child PEP templates. They stay hidden until
		// their matching flag is set to "S".
		formConfig.setNoVisiblesInitLines(Arrays.asList(
				Fields.PANEL_FAMILIAR_PEP,
				Fields.PANEL_ASOCIADO_PEP,
				Fields.PANEL_DATOS_PEP
		));

		// The configuration is handed over before init so the disabled and hidden lists are
		// already in place when init runs.
		super.setFormConfig(formConfig);

		super.init();

	}

	/**
	 * Supplies the field layout for an individual beneficiary from the shared factory rather than
	 * defining it here.
	 */
	protected Formulario getFormulario() {
		return PersonaIndividualBeneficiarioAseguradoraFactory.getFields();
	}

	/**
	 * Adds messages to the given PathBean instead of throwing, so several problems can be reported
	 * together. Each message is tied to the id and node of the offending field.
	 */
	protected void validaciones(PathBean validar) {
		String doctoId = super.getString(Fields.DOCTO_ID);
		// The number is checked with DpiValidate only when the document type is "D". A null number
		// is left for other checks, and any other document type is not checked here.
		if(doctoId!=null && doctoId.equals("D")) {
			String dpi = super.getString(Fields.NUMERO_ID);
			if(dpi!=null && !DpiValidate.isValid(String.valueOf(dpi))) {
				Node node = super.findComponentForm(Fields.NUMERO_ID);
				validar.addMensaje(Fields.NUMERO_ID, "El DPI es incorrecto", node);
			}
		}

		// The three PEP flags follow one rule: when a flag is "S", its child panel must hold at
		// least one entry, or a message is attached to the flag's own field.
		String familiarPep = super.getString(Fields.FAMILIAR_PEP);
		if(familiarPep!=null && familiarPep.equals("S")) {

			TemplatePrincipalFamiliarPep familiarPepApp = super.findPanelTemplate(TemplatePrincipalFamiliarPep.class, Fields.PANEL_FAMILIAR_PEP);
			if(familiarPepApp.isEmpty()) {
				Node node = super.findComponentForm(Fields.FAMILIAR_PEP);
				validar.addMensaje(Fields.FAMILIAR_PEP, "Ingrese al menos un pariente PEP", node);
			}

		}

		String asociadoPep = super.getString(Fields.ASOCIADO_PEP);
		if(asociadoPep!=null && asociadoPep.equals("S")) {
			TemplatePrincipalAsociadoPep asociadoPepApp = super.findPanelTemplate(TemplatePrincipalAsociadoPep.class, Fields.PANEL_ASOCIADO_PEP);
			if(asociadoPepApp.isEmpty()) {
				Node node = super.findComponentForm(Fields.ASOCIADO_PEP);
				validar.addMensaje(Fields.ASOCIADO_PEP, "Ingrese al menos un asociado PEP", node);
			}
		}

		String pep = super.getString(Fields.PEP);
		if(pep!=null && pep.equals("S")) {
			TemplatePrincipalDatosPep datosPep = super.findPanelTemplate(TemplatePrincipalDatosPep.class, Fields.PANEL_DATOS_PEP);
			if(datosPep.isEmpty()) {
				Node node = super.findComponentForm(Fields.PEP);
				validar.addMensaje(Fields.PEP, "Ingrese al menos un dato PEP", node);
			}
		}
	}

	@Override
	protected Node getPanel(Integer correlativo) {
		// Every id first gets the base panel. Only the three PEP line ids are replaced by child
		// templates, which are created with this panel's path as parent.
		Node panel = super.getPanel(correlativo);

		if(correlativo.equals(Fields.PANEL_FAMILIAR_PEP)) {
			panel = new TemplatePrincipalFamiliarPep(this.formConfig.getPathForm());
		} else if(correlativo.equals(Fields.PANEL_ASOCIADO_PEP)) {
			panel = new TemplatePrincipalAsociadoPep(this.formConfig.getPathForm());
		} else if(correlativo.equals(Fields.PANEL_DATOS_PEP)) {
			panel = new TemplatePrincipalDatosPep(this.formConfig.getPathForm());
		}

		return panel;
	}

	/**
	 * Attaches a change listener to the selection list with the given id. Each listener enables,
	 * fills or shows the fields that depend on that choice. The listeners form chains: country
	 * enables department, and department enables and loads municipality.
	 */
	protected void personalizacionLovDto(Integer id, OnAddListener<LovDTO> listener) {
		if(id.equals(Fields.DOCTO_ID)) {
			listener.addListener(value -> {

				// The ID number is enabled once any document type is chosen. The passport country
				// depends on whether the choice matches "P".
				super.setDisableWithNull(Fields.NUMERO_ID, value==null);
				super.setDisableWithNull(Fields.PAIS_PASAPORTE, value, "P");

			});
		} else if(id.equals(Fields.PAIS_LUGAR)) {
			listener.addListener(value -> {

				// The birth department is enabled or disabled according to whether the selected
				// country matches "GT".
				super.setDisableWithNull(Fields.DEPARTAMENTO_LUGAR, value, "GT");

			});
		} else if(id.equals(Fields.DEPARTAMENTO_LUGAR)) {
			listener.addListener(value -> {

				// A null department disables the municipality. Otherwise the factory reloads the
				// municipality choices for the selected department.
				super.setDisableWithNull(Fields.MUNICIPIO_LUGAR, value==null);
				super.setValues(Fields.MUNICIPIO_LUGAR, municipiosFactory, value);

			});
		} else if(id.equals(Fields.PAIS_RESIDENCIA)) {
			listener.addListener(value -> {

				// Both the residence department and the zone depend on the residence country
				// matching "GT".
				super.setDisableWithNull(Fields.DEPARTAMENTO_RESIDENCIA, value, "GT");
				super.setDisableWithNull(Fields.ZONA_RESIDENCIA, value, "GT");

			});
		} else if(id.equals(Fields.DEPARTAMENTO_RESIDENCIA)) {
			listener.addListener(value -> {

				super.setDisableWithNull(Fields.MUNICIPIO_RESIDENCIA, value==null);
				super.setValues(Fields.MUNICIPIO_RESIDENCIA, municipiosFactory, value);

			});
		} else if(id.equals(Fields.PEP)) {
			listener.addListener(value -> {

				// When the PEP flag matches "S", the panel line and its add button are shown
				// together. The familiar and asociado listeners below follow the same pattern.
				super.setShowLine(Fields.PANEL_DATOS_PEP, value, "S");
				super.setShowComponent(Fields.BOTON_ADD_DATOS_PEP, value, "S");

			});
		} else if(id.equals(Fields.FAMILIAR_PEP)) {
			listener.addListener(value -> {

				super.setShowLine(Fields.PANEL_FAMILIAR_PEP, value, "S");
				super.setShowComponent(Fields.BUTTON_FAMILIAR_PEP, value, "S");

			});
		} else if(id.equals(Fields.ASOCIADO_PEP)) {
			listener.addListener(value -> {

				super.setShowLine(Fields.PANEL_ASOCIADO_PEP, value, "S");
				super.setShowComponent(Fields.BUTTON_ASOCIADO_PEP, value, "S");

			});
		}
	}

	/**
	 * Each add button looks up its child template at click time, not when the listener is
	 * attached, and appends one entry to it.
	 */
	protected void personalizacionButton(Integer id, OnAddAction action) {
		if(id.equals(Fields.BUTTON_FAMILIAR_PEP)) {
			action.addListener(() -> {
				TemplatePrincipalFamiliarPep familiarPepApp = super.findPanelTemplate(TemplatePrincipalFamiliarPep.class, Fields.PANEL_FAMILIAR_PEP);
				familiarPepApp.add();
			});
		} else if(id.equals(Fields.BUTTON_ASOCIADO_PEP)) {
			action.addListener(() -> {
				TemplatePrincipalAsociadoPep asociadoPepApp = super.findPanelTemplate(TemplatePrincipalAsociadoPep.class, Fields.PANEL_ASOCIADO_PEP);
				asociadoPepApp.add();
			});
		} else if(id.equals(Fields.BOTON_ADD_DATOS_PEP)) {
			action.addListener(() -> {

				TemplatePrincipalDatosPep datosPepApp = super.findPanelTemplate(TemplatePrincipalDatosPep.class, Fields.PANEL_DATOS_PEP);
				datosPepApp.add();

			});
		}
	}

	/**
	 * Reads the current value of every field. Values may be null when a field is empty or
	 * disabled. Each child PEP template is turned into a JSON array.
	 */
	public JSONObjectBean getJSON() {
		String paisFirmante = super.getString(Fields.PAIS_LUGAR);
		String departamentoFirmante = super.getString(Fields.DEPARTAMENTO_LUGAR);
		String municipioFirmante = super.getString(Fields.MUNICIPIO_LUGAR);
		Date fecha = super.getDate(Fields.FECHA);

		String primerNombre = super.getString(Fields.PRIMER_NOMBRE);
		String segundoNombre = super.getString(Fields.SEGUNDO_NOMBRE);
		String otrosNombres = super.getString(Fields.OTROS_NOMBRES);
		String primerApellido = super.getString(Fields.PRIMER_APELLIDO);
		String segundoApellido = super.getString(Fields.SEGUNDO_APELLIDO);
		String apellidoCasada = super.getString(Fields.APELLIDO_CASADA);
		String tipoDocumentoIdentificacion = super.getString(Fields.DOCTO_ID);
		String numeroDocumentoIdentificacion = super.getString(Fields.NUMERO_ID);
		String emisionPasaporte = super.getString(Fields.PAIS_PASAPORTE);
		String nit = super.getString(Fields.NIT);
		String sexo = super.getString(Fields.SEXO);
		Date fechaNacimiento = super.getDate(Fields.FECHA_NACIMIENTO);
		String direccionResidencia = super.getString(Fields.DIRECCION_RESIDENCIA);
		String paisResidencia = super.getString(Fields.PAIS_RESIDENCIA);
		String departamentoResidencia = super.getString(Fields.DEPARTAMENTO_RESIDENCIA);
		String municipioResidencia = super.getString(Fields.MUNICIPIO_RESIDENCIA);
		BigInteger zonaResidencia = super.getBigInteger(Fields.ZONA_RESIDENCIA);

		String pep = super.getString(Fields.PEP);
		String parientePep = super.getString(Fields.FAMILIAR_PEP);
		String asociadoPep = super.getString(Fields.ASOCIADO_PEP);
		String relacion = super.getString(Fields.RELACION_CLIENTE);
		String nombreCliente = super.getString(Fields.NOMBRE_CLIENTE);
		String numeroPoliza = super.getString(Fields.NUMERO_POLIZA);

		TemplatePrincipalFamiliarPep  familiarPepForm = super.findPanelTemplate(TemplatePrincipalFamiliarPep.class, Fields.PANEL_FAMILIAR_PEP);
		TemplatePrincipalAsociadoPep asociadoPepForm = super.findPanelTemplate(TemplatePrincipalAsociadoPep.class, Fields.PANEL_ASOCIADO_PEP);
		TemplatePrincipalDatosPep datosPepForm = super.findPanelTemplate(TemplatePrincipalDatosPep.class, Fields.PANEL_DATOS_PEP);


		JSONArrayBean datosParientePep = familiarPepForm.getJSON();
		JSONArrayBean datosAsociadoPep = asociadoPepForm.getJSON();
		JSONArrayBean datosPep = datosPepForm.getJSON();

		// The signing place and the residence are built by the same helper from country,
		// department and municipality.
		JSONObjectBean lugar = FeicFactory.getLugar(paisFirmante, departamentoFirmante, municipioFirmante);
		JSONObjectBean residencia = FeicFactory.getLugar(paisResidencia, departamentoResidencia, municipioResidencia);

		JSONObjectBean datosPersonales = FeicGeneralFactory.getDatosPersonalesProveefondos(primerNombre, segundoNombre,
				otrosNombres, primerApellido, segundoApellido, apellidoCasada, tipoDocumentoIdentificacion,
				numeroDocumentoIdentificacion, emisionPasaporte, nit, sexo, fechaNacimiento, direccionResidencia,
				residencia, zonaResidencia, pep, datosPep, 
				parientePep, datosParientePep, asociadoPep, datosAsociadoPep);

		// "PI" is passed as the beneficiary type. The null argument sits between the relation and
		// the client name in the factory's parameter list.
		JSONObjectBean object = FeicGeneralFactory.getBeneficiarioFeicJuridico("PI", lugar, fecha,
				datosPersonales, relacion, null, nombreCliente, numeroPoliza);
		
		return object;
	}

	@Override
	public void onEdit(JSONObjectBean data) {
		data.getString("tipoBeneficiario");
		JSONObjectBean lugar = data.getJSONObject("lugar");
		Date fecha = data.getDate("fecha");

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
		String paisFirmante = lugar.getString("pais");
		String departamentoFirmante = lugar.getString("departamento");
		String municipioFirmante = lugar.getString("municipio");

		String direccion = datosBeneficiarioPI.getString("direccionResidencia");
		JSONObjectBean lugarResidencia = datosBeneficiarioPI.getJSONObject("residencia");
		String paisResidencia = lugarResidencia.getString("pais");
		String departamentoResidencia = lugarResidencia.getString("departamento");
		String municipioResidencia = lugarResidencia.getString("municipio");
		BigInteger zonaResidencia = datosBeneficiarioPI.getBigInteger("zona");
		datosBeneficiarioPI.getJSONArray("telefonos");
		String pep = datosBeneficiarioPI.getString("pep");

		JSONArrayBean datosPep = datosBeneficiarioPI.getJSONArray("datosPep");

		String parientePep = datosBeneficiarioPI.getString("parientePep");
		JSONArrayBean datosParientePep = datosBeneficiarioPI.getJSONArray("datosParientePep");

		String asociadoPep = datosBeneficiarioPI.getString("asociadoPep");
		JSONArrayBean datosAsociadosPep = datosBeneficiarioPI.getJSONArray("datosAsociadoPep");

		// Fields are set parent before child (country, then department, then municipality),
		// following the listener chains in personalizacionLovDto, where a department change
		// reloads its municipality list.
		super.setStringInitial(Fields.PAIS_LUGAR, paisFirmante);
		super.setStringInitial(Fields.DEPARTAMENTO_LUGAR, departamentoFirmante);
		super.setStringInitial(Fields.MUNICIPIO_LUGAR, municipioFirmante);

		super.setDateInitial(Fields.FECHA, fecha);
		super.setStringInitial(Fields.PRIMER_NOMBRE, primerNombre);
		super.setStringInitial(Fields.SEGUNDO_NOMBRE, segundoNombre);
		super.setStringInitial(Fields.OTROS_NOMBRES, otrosNombres);
		super.setStringInitial(Fields.PRIMER_APELLIDO, primerApellido);
		super.setStringInitial(Fields.SEGUNDO_APELLIDO, segundoApellido);
		super.setStringInitial(Fields.APELLIDO_CASADA, apellidoCasada);
		super.setStringInitial(Fields.DOCTO_ID, tipoDocumentoIdentificacion);
		super.setStringInitial(Fields.NUMERO_ID, numeroDocumentoIdentificacion);
		super.setStringInitial(Fields.PAIS_PASAPORTE, emisionPasaporte);
		super.setStringInitial(Fields.NIT, nit);
		super.setStringInitial(Fields.SEXO, sexo);
		super.setDateInitial(Fields.FECHA_NACIMIENTO, fechaNacimiento);

		super.setStringInitial(Fields.RELACION_CLIENTE, relacion);
		super.setStringInitial(Fields.NOMBRE_CLIENTE, nombreCliente);
		super.setStringInitial(Fields.NUMERO_POLIZA, numeroPoliza);
		super.setStringInitial(Fields.DIRECCION_RESIDENCIA, direccion);
		super.setStringInitial(Fields.PAIS_RESIDENCIA, paisResidencia);
		super.setStringInitial(Fields.DEPARTAMENTO_RESIDENCIA, departamentoResidencia);
		super.setStringInitial(Fields.MUNICIPIO_RESIDENCIA, municipioResidencia);

		super.setBigIntegerInitial(Fields.ZONA_RESIDENCIA, zonaResidencia);

		// The PEP flags are set before the child templates are filled, so their listeners can show
		// the panels that will hold the loaded entries.
		super.setStringInitial(Fields.PEP, pep);
		super.setStringInitial(Fields.FAMILIAR_PEP, parientePep);
		super.setStringInitial(Fields.ASOCIADO_PEP, asociadoPep);

		// Each child template receives its own array from the stored object and loads its entries
		// itself.
		TemplatePrincipalFamiliarPep  familiarPepForm = super.findPanelTemplate(TemplatePrincipalFamiliarPep.class, Fields.PANEL_FAMILIAR_PEP);
		familiarPepForm.onEdit(datosParientePep);

		TemplatePrincipalAsociadoPep asociadoPepForm = super.findPanelTemplate(TemplatePrincipalAsociadoPep.class, Fields.PANEL_ASOCIADO_PEP);
		asociadoPepForm.onEdit(datosAsociadosPep);

		TemplatePrincipalDatosPep datosPepForm = super.findPanelTemplate(TemplatePrincipalDatosPep.class, Fields.PANEL_DATOS_PEP);
		datosPepForm.onEdit(datosPep);

	}

	/**
	 * Builds a display name from the client-name field only. A name such as "Ana" comes back as "
	 * Ana", and a null name yields the fixed fallback text.
	 */
	public String getNombreCompleto() {
		String nombreCliente = super.getString(Fields.NOMBRE_CLIENTE);

		String nombreCompleto = "";
		nombreCompleto += nombreCliente!=null ? " " + nombreCliente : "";

		if(nombreCompleto.isEmpty()) {
			nombreCompleto = "Sin información FI";
		}

		return nombreCompleto;
	}

}
