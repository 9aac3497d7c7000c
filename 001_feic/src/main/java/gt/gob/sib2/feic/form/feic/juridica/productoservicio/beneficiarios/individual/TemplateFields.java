/*
 * Provides the JavaFX form panel for one individual beneficiary inside the legal-entity section:
 * its field layout comes from PersonaIndividualBeneficiarioFactory, and lookup listeners enable,
 * hide or reload dependent fields as the user picks values. The constructor fills a FormConfig
 * with the panel's path and its initially disabled and hidden fields, then hands it to the base
 * layout and calls init. getPanel replaces three line ids with nested PEP sub-panels.
 * validaciones, the add-button listeners, getJSON and onEdit all find those same sub-panels again
 * through findPanelTemplate and the same ids. getJSON turns the field values and sub-panel arrays
 * into a nested JSON object, and onEdit does the reverse, seeding initial values from such an
 * object.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.beneficiarios.individual;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio.PersonaIndividualBeneficiarioFactory;
import gt.gob.sib2.feic.form.feic.asociadopep.TemplatePrincipalAsociadoPep;
import gt.gob.sib2.feic.form.feic.datospep.TemplatePrincipalDatosPep;
import gt.gob.sib2.feic.form.feic.familiarpep.TemplatePrincipalFamiliarPep;
import gt.gob.sib2.feic.utils.Commons;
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
 * Implements OnEdit so an existing beneficiary object can be pushed back into the fields; onEdit
 * reads the keys lugar, fecha, datosBeneficiarioPI and relacion.
 */
public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {

	/**
	 * One instance per panel, shared by both department listeners to load the municipality options
	 * for whichever department is picked.
	 */
	private MunicipiosFactory municipiosFactory;
	/**
	 * Ordinal of this beneficiary; the constructor uses it in the path label, so 2 gives
	 * "Beneficiario individual 2".
	 */
	private Integer cantidad;
	/**
	 * Kept as a field because getPanel reads its path to parent the PEP sub-panels under this
	 * panel.
	 */
	private FormConfig formConfig;

	public TemplateFields(Integer cantidad, PathBean pathBeanParent) {
		this.cantidad = cantidad;
		this.municipiosFactory = new MunicipiosFactory();
		this.formConfig = new FormConfig();

		// Path node for this panel: the label with the ordinal, this panel as its node, and the
		// caller's path as parent, so paths of nested panels hang beneath it.
		PathBean pathBean = new PathBean();
		pathBean.setPath("Beneficiario individual " + cantidad);
		pathBean.setNode(this);
		pathBean.setParent(pathBeanParent);

		// Configuracion formulario
		formConfig.setPathForm(pathBean);
		// These fields start disabled and are switched by the lookup listeners below: document
		// type drives the number and passport country, country of place or residence drives
		// department and zone, and each department drives its municipality.
		formConfig.getDisableInitFields().addAll(Arrays.asList(
				Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.NUMERO_ID,
				Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PAIS_PASAPORTE,
				Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.DEPARTAMENTO_LUGAR,
				Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.MUNICIPIO_LUGAR,
				Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.DEPARTAMENTO_RESIDENCIA,
				Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.MUNICIPIO_RESIDENCIA,
				Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.ZONA_RESIDENCIA
		));

		// The three add buttons start hidden; the PEP, FAMILIAR_PEP and ASOCIADO_PEP listeners
		// show each button when its flag is "S".
		formConfig.getNoVisiblesInitFields().addAll(Arrays.asList(
				Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.LABEL_PEP,
				Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.BUTTON_FAMILIAR_PEP,
				Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.BUTTON_ASOCIADO_PEP,
				Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.BOTON_ADD_DATOS_PEP
		));

		// Whole lines holding the three PEP sub-panels start hidden and are shown by the same flag
		// listeners through setShowLine.
		formConfig.setNoVisiblesInitLines(Arrays.asList(
				Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_FAMILIAR_PEP,
				Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_ASOCIADO_PEP,
				Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_DATOS_PEP
		));

		// formConfig is fully populated before it is given to the base class and before init is
		// invoked.
		super.setFormConfig(formConfig);
		super.init();
	}

	/**
	 * The field definitions come from the factory's static getFields rather than being built here.
	 */
	protected Formulario getFormulario() {
		return PersonaIndividualBeneficiarioFactory.getFields();
	}

	/**
	 * Adds one message per failing rule to the given PathBean, keyed by field id and carrying the
	 * node to point at; rules are independent, so a DPI error and a missing PEP row are both
	 * reported in one pass. Nothing is thrown.
	 */
	protected void validaciones(PathBean validar) {
		// El DPI debe ir solo con D
		String doctoId = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.DOCTO_ID);
		// The DPI check applies only when the document type code is exactly "D"; any other type,
		// or no type, skips it, and so does a null number.
		if (doctoId != null && doctoId.equals("D")) {
			String dpi = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.NUMERO_ID);
			if (dpi != null && !DpiValidate.isValid(String.valueOf(dpi))) {
				Node node = super.findComponentForm(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.NUMERO_ID);
				validar.addMensaje(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.NUMERO_ID, "El DPI es incorrecto", node);
			}
		}

		// For each PEP flag, the value "S" makes at least one row in the matching sub-panel
		// mandatory; null or any other value skips the check. The message is attached to the flag
		// field, not to the sub-panel.
		String familiarPep = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.FAMILIAR_PEP);
		if (familiarPep != null && familiarPep.equals("S")) {
			// Es obligatorio que ingrese al menos una reacion
			TemplatePrincipalFamiliarPep familiarPepApp = findPanelTemplate(
					TemplatePrincipalFamiliarPep.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_FAMILIAR_PEP);
			// isEmpty on the sub-panel created by getPanel decides the error; one added relative
			// is enough to pass.
			if (familiarPepApp.isEmpty()) {
				Node node = super.findComponentForm(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.FAMILIAR_PEP);
				validar.addMensaje(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.FAMILIAR_PEP, "Ingrese al menos un pariente PEP", node);
			}
		}

		String asociadoPep = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.ASOCIADO_PEP);
		if (asociadoPep != null && asociadoPep.equals("S")) {
			// Es obligatorio que ingrese al menos una reacion
			TemplatePrincipalAsociadoPep asociadoPepApp = findPanelTemplate(
					TemplatePrincipalAsociadoPep.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_ASOCIADO_PEP);
			if (asociadoPepApp.isEmpty()) {
				Node node = super.findComponentForm(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.ASOCIADO_PEP);
				validar.addMensaje(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.ASOCIADO_PEP, "Ingrese al menos un asociado PEP", node);
			}
		}

		String pep = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PEP);
		if (pep != null && pep.equals("S")) {
			// Es obligatorio que ingrese al menos una reacion
			TemplatePrincipalDatosPep datosPep = findPanelTemplate(
					TemplatePrincipalDatosPep.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_DATOS_PEP);
			if (datosPep.isEmpty()) {
				Node node = super.findComponentForm(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PEP);
				validar.addMensaje(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PEP, "Ingrese al menos un dato PEP", node);
			}
		}

	}

	/**
	 * Starts from the base panel for the line id and, for the three PEP line ids, swaps it for a
	 * new sub-panel built with this form's path so its own path nests under "Beneficiario
	 * individual N". Any other id returns the base result unchanged.
	 */
	@Override
	protected Node getPanel(Integer correlativo) {
		Node panel = super.getPanel(correlativo);

		if (correlativo.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_FAMILIAR_PEP)) {
			panel = new TemplatePrincipalFamiliarPep(formConfig.getPathForm());
		} else if (correlativo.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_ASOCIADO_PEP)) {
			panel = new TemplatePrincipalAsociadoPep(formConfig.getPathForm());
		} else if (correlativo.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_DATOS_PEP)) {
			panel = new TemplatePrincipalDatosPep(formConfig.getPathForm());
		}

		return panel;
	}

	/**
	 * Attaches a change listener to each lookup field that has dependents; each lambda receives
	 * the newly selected value, which may be null when the selection is cleared. Example: picking
	 * country "GT" in PAIS_LUGAR drives DEPARTAMENTO_LUGAR, and picking a department then enables
	 * MUNICIPIO_LUGAR and reloads its options.
	 */
	protected void personalizacionLovDto(Integer id, OnAddListener<LovDTO> node) {

		if (id.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.DOCTO_ID)) {
			node.addListener(value -> {
				// The number field follows whether any document type is selected, while the
				// passport country is driven by whether the selection is "P" and the NIT
				// requirement by whether it is "D".
				super.setDisableWithNull(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.NUMERO_ID, value == null);
				super.setDisableWithNull(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PAIS_PASAPORTE, value, "P");

				super.setRequerid(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.NIT, value, "D");

			});
		} else if (id.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PAIS_LUGAR)) {
			node.addListener(value -> {
				// Only the department is tied to the country here; the municipality follows later
				// through the department listener.
				super.setDisableWithNull(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.DEPARTAMENTO_LUGAR, value, "GT");
			});
		} else if (id.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.DEPARTAMENTO_LUGAR)) {
			node.addListener(value -> {
				// Municipality is enabled once a department is chosen, and its option list is
				// reloaded from municipiosFactory for that department, so stale options from a
				// previous department are replaced.
				super.setDisableWithNull(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.MUNICIPIO_LUGAR, value == null);
				super.setValues(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.MUNICIPIO_LUGAR, municipiosFactory, value);
			});
		} else if (id.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PAIS_RESIDENCIA)) {
			node.addListener(value -> {
				// Both department and zone of residence are driven by whether the residence
				// country is "GT".
				super.setDisableWithNull(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.DEPARTAMENTO_RESIDENCIA, value, "GT");
				super.setDisableWithNull(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.ZONA_RESIDENCIA, value, "GT");
			});
		} else if (id.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.DEPARTAMENTO_RESIDENCIA)) {
			node.addListener(value -> {
				super.setDisableWithNull(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.MUNICIPIO_RESIDENCIA, value == null);
				super.setValues(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.MUNICIPIO_RESIDENCIA, municipiosFactory, value);
			});
		} else if (id.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PEP)) {
			node.addListener(value -> {
				// A flag of "S" shows both the sub-panel line and its add button; the familiar and
				// asociado branches below follow the same pattern.
				super.setShowLine(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_DATOS_PEP, value, "S");
				super.setShowComponent(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.BOTON_ADD_DATOS_PEP, value, "S");
			});
		} else if (id.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.FAMILIAR_PEP)) {
			node.addListener(value -> {
				super.setShowLine(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_FAMILIAR_PEP, value, "S");
				super.setShowComponent(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.BUTTON_FAMILIAR_PEP, value, "S");
			});
		} else if (id.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.ASOCIADO_PEP)) {
			node.addListener(value -> {
				super.setShowLine(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_ASOCIADO_PEP, value, "S");
				super.setShowComponent(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.BUTTON_ASOCIADO_PEP, value, "S");
			});
		}

	}

	/**
	 * Each add button looks up its sub-panel by line id at click time and calls add on it, so the
	 * panel instance from getPanel is the one that grows.
	 */
	protected void personalizacionButton(Integer id, OnAddAction node) {
		if (id.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.BUTTON_FAMILIAR_PEP)) {
			node.addListener(() -> {
				TemplatePrincipalFamiliarPep familiarPepApp = findPanelTemplate(
						TemplatePrincipalFamiliarPep.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_FAMILIAR_PEP);
				familiarPepApp.add();
			});
		} else if (id.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.BUTTON_ASOCIADO_PEP)) {
			node.addListener(() -> {
				TemplatePrincipalAsociadoPep asociadoPepApp = findPanelTemplate(
						TemplatePrincipalAsociadoPep.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_ASOCIADO_PEP);
				asociadoPepApp.add();
			});
		} else if (id.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.BOTON_ADD_DATOS_PEP)) {
			node.addListener(() -> {
				TemplatePrincipalDatosPep datosPepApp = findPanelTemplate(
						TemplatePrincipalDatosPep.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_DATOS_PEP);
				datosPepApp.add();
			});
		}

	}

	/**
	 * Reads every field, collects the three sub-panel arrays, builds the place and residence
	 * objects with FeicFactory.getLugar, wraps the personal data, then wraps it all as a
	 * beneficiary of type "PI".
	 */
	public JSONObjectBean getJSON() {

		String tipoBeneficiario = "PI";

		// These three place fields, not the residence ones, form the outer lugar object passed to
		// getBeneficiarioFeicJuridico.
		String paisFirmante = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PAIS_LUGAR);
		String departamentoFirmante = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.DEPARTAMENTO_LUGAR);
		String municipioFirmante = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.MUNICIPIO_LUGAR);
		Date fecha = super.getDate(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.FECHA);

		String primerNombre = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PRIMER_NOMBRE);
		String segundoNombre = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.SEGUNDO_NOMBRE);
		String otrosNombres = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.OTROS_NOMBRES);
		String primerApellido = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PRIMER_APELLIDO);
		String segundoApellido = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.SEGUNDO_APELLIDO);
		String apellidoCasada = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.APELLIDO_CASADA);
		String tipoDocumentoIdentificacion = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.DOCTO_ID);
		String numeroDocumentoIdentificacion = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.NUMERO_ID);
		String emisionPasaporte = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PAIS_PASAPORTE);
		String nit = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.NIT);
		String sexo = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.SEXO);
		Date fechaNacimiento = super.getDate(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.FECHA_NACIMIENTO);
		String direccionResidencia = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.DIRECCION_RESIDENCIA);
		String paisResidencia = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PAIS_RESIDENCIA);
		String departamentoResidencia = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.DEPARTAMENTO_RESIDENCIA);
		String municipioResidencia = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.MUNICIPIO_RESIDENCIA);
		// Zone is read as a BigInteger and passed next to the residence object rather than inside
		// it.
		BigInteger zonaResidencia = super.getBigInteger(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.ZONA_RESIDENCIA);

		String pep = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PEP);
		String parientePep = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.FAMILIAR_PEP);
		String asociadoPep = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.ASOCIADO_PEP);

		String relacion = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.RELACION_CLIENTE);

		TemplatePrincipalFamiliarPep familiarPepForm = findPanelTemplate(
				TemplatePrincipalFamiliarPep.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_FAMILIAR_PEP);

		TemplatePrincipalAsociadoPep asociadoPepForm = findPanelTemplate(
				TemplatePrincipalAsociadoPep.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_ASOCIADO_PEP);

		TemplatePrincipalDatosPep datosPepForm = findPanelTemplate(
				TemplatePrincipalDatosPep.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_DATOS_PEP);

		// The sub-panel arrays are collected whatever the PEP flags hold, so the flags and arrays
		// are both sent and read together downstream.
		JSONArrayBean datosParientePep = familiarPepForm.getJSON();
		JSONArrayBean datosAsociadoPep = asociadoPepForm.getJSON();
		JSONArrayBean datosPep = datosPepForm.getJSON();

		JSONObjectBean lugar = FeicFactory.getLugar(paisFirmante, departamentoFirmante, municipioFirmante);
		JSONObjectBean residencia = FeicFactory.getLugar(paisResidencia, departamentoResidencia, municipioResidencia);

		JSONObjectBean datosPersonales = FeicGeneralFactory.getDatosPersonalesProveefondos(primerNombre, segundoNombre,
				otrosNombres, primerApellido, segundoApellido, apellidoCasada, tipoDocumentoIdentificacion,
				numeroDocumentoIdentificacion, emisionPasaporte, nit, sexo, fechaNacimiento, direccionResidencia,
				residencia, zonaResidencia, pep, datosPep, parientePep, datosParientePep, asociadoPep, datosAsociadoPep);

		// The last three arguments are passed as null for an individual beneficiary.
		JSONObjectBean object = FeicGeneralFactory.getBeneficiarioFeicJuridico(tipoBeneficiario, lugar, fecha,
				datosPersonales, relacion, null, null, null);

		return object;
	}

	@SuppressWarnings("unused")
	@Override
	public void onEdit(JSONObjectBean data) {
		// The code dereferences lugar, datosBeneficiarioPI and residencia without null checks, so
		// the incoming object must contain all three.
		String tipoBeneficiario = data.getString("tipoBeneficiario");

		JSONObjectBean lugar = data.getJSONObject("lugar");

		Date fecha = data.getDate("fecha");

		JSONObjectBean datosBeneficiarioPI = data.getJSONObject("datosBeneficiarioPI");

		String relacion = data.getString("relacion");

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
		// Zone is read from datosBeneficiarioPI under "zona", not from the residencia object.
		BigInteger zonaResidencia = datosBeneficiarioPI.getBigInteger("zona");

		JSONArrayBean telefonos = datosBeneficiarioPI.getJSONArray("telefonos");

		String pep = datosBeneficiarioPI.getString("pep");
		JSONArrayBean datosPep = datosBeneficiarioPI.getJSONArray("datosPep");

		String parientePep = datosBeneficiarioPI.getString("parientePep");
		JSONArrayBean datosParientePep = datosBeneficiarioPI.getJSONArray("datosParientePep");

		String asociadoPep = datosBeneficiarioPI.getString("asociadoPep");
		JSONArrayBean datosAsociadosPep = datosBeneficiarioPI.getJSONArray("datosAsociadoPep");

		// Values are set parent before dependent (country, department, municipality; document type
		// before number) to match the chains the lookup listeners follow.
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PAIS_LUGAR, paisFirmante);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.DEPARTAMENTO_LUGAR, departamentoFirmante);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.MUNICIPIO_LUGAR, municipioFirmante);
		super.setDateInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.FECHA, fecha);

		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PRIMER_NOMBRE, primerNombre);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.SEGUNDO_NOMBRE, segundoNombre);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.OTROS_NOMBRES, otrosNombres);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PRIMER_APELLIDO, primerApellido);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.SEGUNDO_APELLIDO, segundoApellido);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.APELLIDO_CASADA, apellidoCasada);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.DOCTO_ID, tipoDocumentoIdentificacion);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.NUMERO_ID, numeroDocumentoIdentificacion);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PAIS_PASAPORTE, emisionPasaporte);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.NIT, nit);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.SEXO, sexo);
		super.setDateInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.FECHA_NACIMIENTO, fechaNacimiento);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.RELACION_CLIENTE, relacion);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.DIRECCION_RESIDENCIA, direccion);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PAIS_RESIDENCIA, paisResidencia);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.DEPARTAMENTO_RESIDENCIA, departamentoResidencia);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.MUNICIPIO_RESIDENCIA, municipioResidencia);
		super.setBigIntegerInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.ZONA_RESIDENCIA, zonaResidencia);
		// The three PEP flags are set before their sub-panels are filled below.
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PEP, pep);

		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.FAMILIAR_PEP, parientePep);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.ASOCIADO_PEP, asociadoPep);

		// Datos de pariente

		TemplatePrincipalFamiliarPep familiarPepForm = findPanelTemplate(
				TemplatePrincipalFamiliarPep.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_FAMILIAR_PEP);
		// Each sub-panel fills its own rows from its array through its own onEdit, using the
		// instance that getPanel created for that line id.
		familiarPepForm.onEdit(datosParientePep);

		TemplatePrincipalAsociadoPep asociadoPepForm = findPanelTemplate(
				TemplatePrincipalAsociadoPep.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_ASOCIADO_PEP);
		asociadoPepForm.onEdit(datosAsociadosPep);

		TemplatePrincipalDatosPep datosPepForm = findPanelTemplate(
				TemplatePrincipalDatosPep.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_DATOS_PEP);
		datosPepForm.onEdit(datosPep);

	}

}
