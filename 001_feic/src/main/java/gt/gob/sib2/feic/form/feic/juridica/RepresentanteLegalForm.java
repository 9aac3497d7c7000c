/*
 * Drives a JavaFX form panel for a legal representative and converts between its fields and a
 * nested JSON structure. The constructor marks fields that start disabled or hidden and then runs
 * the base layout's init(). personalizacionLovDto and personalizacionButton attach listeners:
 * selection changes cascade to dependent fields, and buttons add sub-entries, clear the form or
 * move to the next tab. getPanel builds the sub-templates for the repeatable sections, which
 * getJSON, onEdit and validaciones look up again by the same panel ids. The outer flow supplies
 * the next-tab callback, the relationship start date used by one validation, and whether the
 * registry fields are required.
 */
package gt.gob.sib2.feic.form.feic.juridica;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.representantelegal.RepresentanteLegalFactory;
import gt.gob.sib2.feic.form.feic.asociadopep.TemplatePrincipalAsociadoPep;
import gt.gob.sib2.feic.form.feic.datospep.TemplatePrincipalDatosPep;
import gt.gob.sib2.feic.form.feic.familiarpep.TemplatePrincipalFamiliarPep;
import gt.gob.sib2.feic.form.feic.flujo.IEntidadFormacion;
import gt.gob.sib2.feic.form.feic.flujo.IFechaInicioRelacion;
import gt.gob.sib2.feic.form.feic.general.nacionalidades.TemplatePrincipalNacionalidades;
import gt.gob.sib2.feic.form.feic.general.telefonos.TemplatePrincipalTelefonos;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.RepresentanteLegal.Fields;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.MunicipiosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;
import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm.OnAction;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener;
import gt.gob.sib2.scainetapiutil.utils.DateUtils;
import gt.gob.sib2.scainetapiutil.validate.DpiValidate;
import gt.gob.sib2.scainetapiutil.validate.NitValidate;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;

import javafx.scene.Node;

public class RepresentanteLegalForm extends FormPanelLayout implements OnEdit<JSONObjectBean>, IFechaInicioRelacion, IEntidadFormacion {

	/**
	 * Holds this form's path node and its initial disabled and hidden lists, and passes the same
	 * path to every child template built in getPanel.
	 */
	private FormConfig formConfig;
	/**
	 * Supplies the municipality options each time a birth or residence department changes.
	 */
	private MunicipiosFactory municipiosFactory;
	/**
	 * Next-tab callback from the outer flow. It is null until setNavegarTab is called, and the
	 * next-section button checks for that.
	 */
	private OnAction navegarTab;
	/**
	 * Relationship start date set from outside. While it is null, validaciones skips the
	 * comparison against the appointment end date.
	 */
	private Date fechaInicioRelacion;

	public RepresentanteLegalForm (PathBean pathBeanParent) {
		formConfig = new FormConfig();
		// This form's path node is labelled "Representante Legal" and is chained under the
		// caller's node, so child templates built with formConfig.getPathForm() nest one level
		// below it.
		PathBean pathBean = new PathBean();
		pathBean.setPath("Representante Legal");
		pathBean.setNode(this);
		pathBean.setParent(pathBeanParent);
		formConfig.setPathForm(pathBean);
		// Each of these ten fields is the target of a listener in personalizacionLovDto, so their
		// initial state holds only until the controlling field gets a value.
		formConfig.getDisableInitFields().addAll(Arrays.asList(
				Fields.DEPARTAMENTO_NACIMIENTO,
				Fields.MUNICIPIO_NACIMIENTO,
				Fields.DEPARTAMENTO_DIRECCION,
				Fields.MUNICIPIO_DIRECCION,
				Fields.ZONA_DIRECCION,
				Fields.NUMERO_ID,
				Fields.PAIS_PASAPORTE,
				Fields.CONDICION_MIGRATORIA,
				Fields.OTRA_CONDICION_MIGRATORIA,
				Fields.FECHA_FINAL_NOMBRAMIENTO
		));
		// These three add buttons are shown by the PEP, FAMILIAR_PEP and ASOCIADO_PEP listeners,
		// each together with the matching panel hidden just below.
		formConfig.getNoVisiblesInitFields().addAll(Arrays.asList(
				Commons.Ids.Feic.Juridico.RepresentanteLegal.Fields.BOTON_ADD_FAMILIAR_PEP,
				Commons.Ids.Feic.Juridico.RepresentanteLegal.Fields.BOTON_ADD_ASOCIADO_PEP,
				Commons.Ids.Feic.Juridico.RepresentanteLegal.Fields.BOTON_ADD_DATOS_PEP
		));
		formConfig.getNoVisiblesInitLines().addAll(Arrays.asList(
				Fields.PANEL_FAMILIAR_PEP,
				Fields.PANEL_ASOCIADO_PEP,
				Fields.PANEL_DATOS_PEP
		));
		super.setFormConfig(formConfig);
		init();
		// The listener lambdas read this field when they fire, not when they are registered, so
		// assigning it after init() matters only if a listener fires during init.
		municipiosFactory = new MunicipiosFactory();
	}

	/**
	 * Registers one listener for each known list-of-values field id and leaves other ids without
	 * one. The listeners chain: a country choice governs the department field, a department choice
	 * reloads the municipality list, and so on down the chain.
	 */
	protected void personalizacionLovDto (Integer id, OnAddListener<LovDTO> node) {
		if (id.equals(Fields.PAIS_NACIMIENTO)) {
			node.addListener(value -> {
				// The birth country drives three fields against the same code "GT". The department
				// and the migratory condition use two different helpers with the same arguments,
				// so they react in different ways to the same selection.
				super.setDisableWithNull(Fields.DEPARTAMENTO_NACIMIENTO, value, "GT");
				super.setDisableWithNullEquals(Fields.CONDICION_MIGRATORIA, value, "GT");
				// The NIT requirement follows the birth country. validaciones also checks the NIT
				// only when this country is "GT".
				super.setRequerid(Fields.NIT, value, "GT");
			});
		} else if (id.equals(Fields.DEPARTAMENTO_NACIMIENTO)) {
			node.addListener(value -> {
				// The disable flag is value == null, so the municipality field follows only
				// whether any department is chosen. setValues then reloads its options from
				// municipiosFactory using the chosen department.
				super.setDisableWithNull(Fields.MUNICIPIO_NACIMIENTO, value == null);
				super.setValues(Fields.MUNICIPIO_NACIMIENTO, municipiosFactory, value);
			});
		} else if (id.equals(Fields.PAIS_DIRECCION)) {
			node.addListener(value -> {
				// Residence country uses the same "GT" code for both the department and the zone,
				// so the two always change state together.
				super.setDisableWithNull(Fields.DEPARTAMENTO_DIRECCION, value, "GT");
				super.setDisableWithNull(Fields.ZONA_DIRECCION, value, "GT");
			});
		} else if (id.equals(Fields.DEPARTAMENTO_DIRECCION)) {
			node.addListener(value -> {
				// Mirrors the birth-place pair. Clearing the residence department passes true for
				// the municipality and reloads its options with a null value.
				super.setDisableWithNull(Fields.MUNICIPIO_DIRECCION, value == null);
				super.setValues(Fields.MUNICIPIO_DIRECCION, municipiosFactory, value);
			});
		} else if (id.equals(Fields.PEP)) {
			node.addListener(value -> {
				// The panel and its add button share the same "S" code, so they stay in step. Any
				// other answer, or no answer, applies the same outcome to both.
				super.setShowLine(Fields.PANEL_DATOS_PEP, value, "S");
				super.setShowComponent(Fields.BOTON_ADD_DATOS_PEP, value, "S");
			});
		} else if (id.equals(Fields.FAMILIAR_PEP)) {
			node.addListener(value -> {
				super.setShowLine(Fields.PANEL_FAMILIAR_PEP, value, "S");
				super.setShowComponent(Fields.BOTON_ADD_FAMILIAR_PEP, value, "S");
			});
		} else if (id.equals(Fields.ASOCIADO_PEP)) {
			node.addListener(value -> {
				super.setShowLine(Fields.PANEL_ASOCIADO_PEP, value, "S");
				super.setShowComponent(Fields.BOTON_ADD_ASOCIADO_PEP, value, "S");
			});
		} else if (id.equals(Fields.CONDICION_MIGRATORIA)) {
			node.addListener(value -> {
				// The free-text field for another migratory condition depends only on whether the
				// condition equals "8".
				super.setDisableWithNull(Fields.OTRA_CONDICION_MIGRATORIA, value, "8");
			});
		} else if (id.equals(Fields.DOCTO_ID)) {
			node.addListener(value -> {
				// The ID number depends on any document type being chosen, while the passport
				// country depends only on type "P". validaciones checks the number as a DPI only
				// for type "D".
				super.setDisableWithNull(Fields.NUMERO_ID, value == null);
				super.setDisableWithNull(Fields.PAIS_PASAPORTE, value, "P");
			});
		} else if (id.equals(Fields.PLAZO_NOMBRAMIENTO)) {
			node.addListener(value -> {
				// The end date depends on the appointment term being "D", the same code that
				// validaciones requires before it compares appointment dates.
				super.setDisableWithNull(Fields.FECHA_FINAL_NOMBRAMIENTO, value, "D");
			});
		}
	}

	/**
	 * Wires actions to buttons by id. The three add buttons find their sub-template with
	 * findPanelTemplate, using the class and the panel id, and call add() on it.
	 */
	protected void personalizacionButton (Integer id, OnAddAction node) {
		if (id.equals(Fields.BOTON_ADD_FAMILIAR_PEP)) {
			node.addListener(() -> {
				TemplatePrincipalFamiliarPep familiarPepApp = findPanelTemplate(TemplatePrincipalFamiliarPep.class, Fields.PANEL_FAMILIAR_PEP);
				familiarPepApp.add();
			});
		} else if (id.equals(Fields.BOTON_ADD_ASOCIADO_PEP)) {
			node.addListener(() -> {
				TemplatePrincipalAsociadoPep asociadoPepApp = findPanelTemplate(TemplatePrincipalAsociadoPep.class, Fields.PANEL_ASOCIADO_PEP);
				asociadoPepApp.add();
			});
		} else if (id.equals(Fields.BOTON_ADD_DATOS_PEP)) {
			node.addListener(() -> {
				TemplatePrincipalDatosPep datosPepApp = findPanelTemplate(TemplatePrincipalDatosPep.class, Fields.PANEL_DATOS_PEP);
				datosPepApp.add();
			});
		} else if (id.equals(Fields.LIMPIAR_FORMULARIO)) {
			// Clearing goes through a confirmation dialog. setEmptyForm runs only in the confirm
			// callback, and the cancel callback is an empty lambda that leaves the data as it was.
			node.addListener(() -> {
				DialogConfirmForm dialog = new DialogConfirmForm ();
				dialog.show(
						"¿Desea limpiar la pestaña?\n\n" +
						"La información no se podrá recuperar.",
						() -> {
							setEmptyForm();
						},
						() -> {}
				);
			});
		} else if (id.equals(Fields.BOTON_SIGUIENTE_SECCION)) {
			// The callback is optional. If the outer flow never registered one, the button does
			// nothing.
			node.addListener(() -> {
				if (navegarTab != null) {
					navegarTab.action();
				}
			});
		}
	}

	/**
	 * Maps each of the five panel ids to a new sub-template built with this form's path. Any other
	 * id returns null.
	 */
	@Override
	protected FormPanelLayout getPanel(Integer correlativo) {
		FormPanelLayout panel = null;
		if (correlativo.equals(Fields.PANEL_FAMILIAR_PEP)) {
			panel = new TemplatePrincipalFamiliarPep (formConfig.getPathForm());
		} else if (correlativo.equals(Fields.PANEL_ASOCIADO_PEP)) {
			panel = new TemplatePrincipalAsociadoPep (formConfig.getPathForm());
		} else if (correlativo.equals(Fields.PANEL_DATOS_PEP)) {
			panel = new TemplatePrincipalDatosPep (formConfig.getPathForm());
		} else if (correlativo.equals(Fields.PANEL_TELEFONO_CELULAR)) {
			panel = new TemplatePrincipalTelefonos (formConfig.getPathForm());
		} else if (correlativo.equals(Fields.PANEL_NACIONALIDADES)) {
			panel = new TemplatePrincipalNacionalidades (formConfig.getPathForm());
		}
		return panel;
	}

	/**
	 * The field layout comes from RepresentanteLegalFactory.getJuridico(), and the Fields ids used
	 * throughout this class must exist in it.
	 */
	protected Formulario getFormulario() {
		return RepresentanteLegalFactory.getJuridico();
	}

	/**
	 * Reads every field and the five sub-templates, then nests them. Birth and residence places
	 * become country/department/municipality objects, all personal data goes into one object, the
	 * appointment and registry data into another, and both are joined by getRepresentanteLegal.
	 * Values are read as they are, including fields that are disabled at the time.
	 */
	public JSONObjectBean getJSON () {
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
		String paisNacimiento = super.getString(Fields.PAIS_NACIMIENTO);
		String departamentoNacimiento = super.getString(Fields.DEPARTAMENTO_NACIMIENTO);
		String municipioNacimiento = super.getString(Fields.MUNICIPIO_NACIMIENTO);
		String condicionMigratoria = super.getString(Fields.CONDICION_MIGRATORIA);
		String otraCondicionMigratoria = super.getString(Fields.OTRA_CONDICION_MIGRATORIA);
		String estadoCivil = super.getString(Fields.ESTADO_CIVIL);
		String profesionOficio = super.getString(Fields.PROFESION_OFICIO);
		String email = super.getString(Fields.CORREO_ELECTRONICO);
		String direccionResidencia = super.getString(Fields.DIRECCION);
		String paisResidencia = super.getString(Fields.PAIS_DIRECCION);
		String departamentoResidencia = super.getString(Fields.DEPARTAMENTO_DIRECCION);
		String municipioResidencia = super.getString(Fields.MUNICIPIO_DIRECCION);
		BigInteger zonaResidencia = super.getBigInteger(Fields.ZONA_DIRECCION);
		String plazoNombramiento = super.getString(Fields.PLAZO_NOMBRAMIENTO);
		Date fechaInicial = super.getDate(Fields.FECHA_INICIAL_NOMBRAMIENTO);
		Date fechaFinal = super.getDate(Fields.FECHA_FINAL_NOMBRAMIENTO);
		String nombreQuienAutoriza = super.getString(Fields.NOMBRE_AUTORIZA_REP_LEGAL);
		String cargoNombrado = super.getString(Fields.CARGO_REP_LEGAL);
		String numeroRegistro = super.getString(Fields.NUMERO_REGISTRO);
		String folioRegistro = super.getString(Fields.FOLIO_REGISTRO);
		String libroRegistro = super.getString(Fields.LIBRO_REGISTRO);
		String nombreRegistrante = super.getString(Fields.NOMBRE_REGISTRO);
		String pep = super.getString(Fields.PEP);
		String parientePep = super.getString(Fields.FAMILIAR_PEP);
		String asociadoPep = super.getString(Fields.ASOCIADO_PEP);
		TemplatePrincipalFamiliarPep familiarPepApp = findPanelTemplate(TemplatePrincipalFamiliarPep.class, Fields.PANEL_FAMILIAR_PEP);
		TemplatePrincipalAsociadoPep asociadoPepApp = findPanelTemplate(TemplatePrincipalAsociadoPep.class, Fields.PANEL_ASOCIADO_PEP);
		TemplatePrincipalTelefonos telefonosForm = findPanelTemplate(TemplatePrincipalTelefonos.class, Fields.PANEL_TELEFONO_CELULAR);
		TemplatePrincipalNacionalidades nacionalidadesForm = findPanelTemplate(TemplatePrincipalNacionalidades.class, Fields.PANEL_NACIONALIDADES);
		TemplatePrincipalDatosPep datosPepForm = findPanelTemplate(TemplatePrincipalDatosPep.class, Fields.PANEL_DATOS_PEP);
		// getLugar is called the same way for residence and birth, with country, department and
		// municipality in that order.
		JSONObjectBean residencia = FeicFactory.getLugar(paisResidencia, departamentoResidencia, municipioResidencia);
		JSONArrayBean datosPep = datosPepForm.getJSON();
		JSONArrayBean datosParientePep = familiarPepApp.getJSON();
		JSONArrayBean datosAsociadoPep = asociadoPepApp.getJSON();
		JSONObjectBean nacimiento = FeicFactory.getLugar(paisNacimiento, departamentoNacimiento, municipioNacimiento);
		JSONArrayBean nacionalidades = nacionalidadesForm.getJSON();
		JSONArrayBean telefonos = telefonosForm.getJSON();
		// The arguments are positional and most of them are Strings. Swapping two neighbours, such
		// as primerApellido and segundoApellido, still compiles and silently stores data under the
		// wrong keys, so the order must match FeicFactory.getDatosPersonales exactly.
		JSONObjectBean datosRepresentante = FeicFactory.getDatosPersonales(primerApellido, segundoApellido, apellidoCasada, primerNombre, segundoNombre,
				otrosNombres, fechaNacimiento, nacionalidades, nacimiento, condicionMigratoria, otraCondicionMigratoria, sexo, estadoCivil, profesionOficio,
				tipoDocumentoIdentificacion, numeroDocumentoIdentificacion, emisionPasaporte, nit, telefonos, email, direccionResidencia, residencia,
				zonaResidencia, pep, datosPep, parientePep, datosParientePep, asociadoPep, datosAsociadoPep);
		// The same positional caution applies here. The nine appointment and registry values must
		// keep the order of getInscripcionRepresentacionLegal.
		JSONObjectBean datosInscripcionRepLegal = FeicFactory.getInscripcionRepresentacionLegal(plazoNombramiento, fechaInicial, fechaFinal, nombreQuienAutoriza,
				cargoNombrado, numeroRegistro, folioRegistro, libroRegistro, nombreRegistrante);
		return FeicFactory.getRepresentanteLegal(datosRepresentante, datosInscripcionRepLegal);
	}

	/**
	 * Adds a message to validar for each broken rule, keyed by field id together with the
	 * component to point at. Checks do not stop at the first failure, so several messages, even
	 * two for one field, can come back from one call.
	 */
	protected void validaciones(PathBean validar) {
		String nit = super.getString(Fields.NIT);
		String paisNacimiento = super.getString(Fields.PAIS_NACIMIENTO);
		// Example: a NIT that fails NitValidate with birth country "MX" produces no message. The
		// same NIT with "GT" does. If either value is null, the check is skipped.
		if (nit != null && paisNacimiento != null && !NitValidate.isValid(nit) && paisNacimiento.equals("GT")) {
			Node node = super.findComponentForm(Fields.NIT);
			validar.addMensaje(Fields.NIT, "El NIT es incorrecto", node);
		}
		String doctoId = super.getString(Fields.DOCTO_ID);
		// A document number is checked against DpiValidate only when the type is "D". Other types
		// accept any number.
		if (doctoId != null && doctoId.equals("D")) {
			String dpi = super.getString(Fields.NUMERO_ID);
			if (dpi != null && !DpiValidate.isValid(String.valueOf(dpi))) {
				Node node = super.findComponentForm(Fields.NUMERO_ID);
				validar.addMensaje(Fields.NUMERO_ID, "El DPI es incorrecto", node);
			}
		}
		String familiarPep = super.getString(Fields.FAMILIAR_PEP);
		// When the answer is "S", the matching panel must have at least one entry. This is
		// repeated for the asociado and PEP panels below.
		if (familiarPep != null && familiarPep.equals("S")) {
			TemplatePrincipalFamiliarPep familiarPepApp = findPanelTemplate(TemplatePrincipalFamiliarPep.class, Fields.PANEL_FAMILIAR_PEP);
			if (familiarPepApp.isEmpty()) {
				Node node = super.findComponentForm(Fields.FAMILIAR_PEP);
				validar.addMensaje(Fields.FAMILIAR_PEP, "Ingrese al menos un pariente PEP", node);
			}
		}
		String asociadoPep = super.getString(Fields.ASOCIADO_PEP);
		if (asociadoPep != null && asociadoPep.equals("S")) {
			TemplatePrincipalAsociadoPep asociadoPepApp = findPanelTemplate(TemplatePrincipalAsociadoPep.class, Fields.PANEL_ASOCIADO_PEP);
			if (asociadoPepApp.isEmpty()) {
				Node node = super.findComponentForm(Fields.ASOCIADO_PEP);
				validar.addMensaje(Fields.ASOCIADO_PEP, "Ingrese al menos un asociado PEP", node);
			}
		}
		String pep = super.getString(Fields.PEP);
		if (pep != null && pep.equals("S")) {
			TemplatePrincipalDatosPep datosPep = findPanelTemplate(TemplatePrincipalDatosPep.class, Fields.PANEL_DATOS_PEP);
			if (datosPep.isEmpty()) {
				Node node = super.findComponent(Fields.PEP);
				validar.addMensaje(Fields.PEP, "Ingrese el menos un dato PEP", node);
			}
		}
		String plazoNombramiento = super.getString(Fields.PLAZO_NOMBRAMIENTO);
		// Date rules apply only when the term is "D". Each comparison is skipped when either of
		// its dates is null.
		if (plazoNombramiento != null && plazoNombramiento.equals("D")) {
			Date fechaInicial = super.getDate(Fields.FECHA_INICIAL_NOMBRAMIENTO);
			Date fechaFinal = super.getDate(Fields.FECHA_FINAL_NOMBRAMIENTO);
			// The first comparison passes the initial appointment date and then the final one to
			// DateUtils.isMayor. A true result flags the final date field.
			if (fechaInicial != null && fechaFinal != null && DateUtils.isMayor(fechaInicial, fechaFinal)) {
				Node node = super.findComponentForm(Fields.FECHA_FINAL_NOMBRAMIENTO);
				validar.addMensaje(Fields.FECHA_FINAL_NOMBRAMIENTO, "La fecha final de nombramiento no puede se menor que la fecha inicial de nombramiento", node);
			}
			// The second comparison uses the relationship start date from setFechaInicioRelacion
			// in place of the initial date, and reports against the same final date field.
			if (fechaInicioRelacion != null && fechaFinal != null && DateUtils.isMayor(fechaInicioRelacion, fechaFinal)) {
				Node node = super.findComponentForm(Fields.FECHA_FINAL_NOMBRAMIENTO);
				validar.addMensaje(Fields.FECHA_FINAL_NOMBRAMIENTO, "La fecha final de nombramiento no puede se menor que la fecha de inicio de relación", node);
			}
		}
		// Nationalities and telephones are required whatever the other answers are. For
		// telephones, the template itself is passed as the component to point at.
		TemplatePrincipalNacionalidades nacionalidadesApp = findPanelTemplate(TemplatePrincipalNacionalidades.class, Fields.PANEL_NACIONALIDADES);
		if (nacionalidadesApp.isEmpty()) {
			Node node = super.findComponentForm(Fields.PANEL_NACIONALIDADES);
			validar.addMensaje(Fields.PANEL_NACIONALIDADES, "Ingrese al menos una nacionalidad", node);
		}
		TemplatePrincipalTelefonos telefonosForm = findPanelTemplate(TemplatePrincipalTelefonos.class, Fields.PANEL_TELEFONO_CELULAR);
		if (telefonosForm.isEmpty()) {
			validar.addMensaje(Fields.PANEL_TELEFONO_CELULAR, "Indicar al menos un número telefónico", telefonosForm);
		}
	}

	/**
	 * Replaces any earlier callback. Passing null turns the next-section button into a no-op.
	 */
	public void setNavegarTab (OnAction navegarTab) {
		this.navegarTab = navegarTab;
	}

	/**
	 * Fills the form from the structure under the keys "datosRepresentante" and
	 * "datosInscripcionRepLegal". The nested nacimiento and residencia objects are used without
	 * null checks, so the data must contain them. The residence zone is read from the key "zona".
	 */
	@Override
	public void onEdit(JSONObjectBean data) {
		JSONObjectBean datosRepresentante = data.getJSONObject("datosRepresentante");
		JSONObjectBean datosInscripcion = data.getJSONObject("datosInscripcionRepLegal");
		JSONObjectBean nacimiento = datosRepresentante.getJSONObject("nacimiento");
		JSONArrayBean nacionalidades = datosRepresentante.getJSONArray("nacionalidades");
		JSONArrayBean telefonos = datosRepresentante.getJSONArray("telefonos");
		JSONObjectBean residencia = datosRepresentante.getJSONObject("residencia");
		JSONArrayBean datosPep = datosRepresentante.getJSONArray("datosPep");
		JSONArrayBean datosParientePep = datosRepresentante.getJSONArray("datosParientePep");
		JSONArrayBean datosAsociadoPep = datosRepresentante.getJSONArray("datosAsociadoPep");
		String primerNombre = datosRepresentante.getString("primerNombre");
		String segundoNombre = datosRepresentante.getString("segundoNombre");
		String otrosNombres = datosRepresentante.getString("otrosNombres");
		String primerApellido = datosRepresentante.getString("primerApellido");
		String segundoApellido = datosRepresentante.getString("segundoApellido");
		String apellidoCasada = datosRepresentante.getString("apellidoCasada");
		String tipoDocumentoIdentificacion = datosRepresentante.getString("tipoDocumentoIdentificacion");
		String numeroDocumentoIdentificacion = datosRepresentante.getString("numeroDocumentoIdentificacion");
		String emisionPasaporte = datosRepresentante.getString("emisionPasaporte");
		String nit = datosRepresentante.getString("nit");
		String sexo = datosRepresentante.getString("sexo");
		Date fechaNacimiento = datosRepresentante.getDate("fechaNacimiento");
		String paisNacimiento = nacimiento.getString("pais");
		String departamentoNacimiento = nacimiento.getString("departamento");
		String municipioNacimiento = nacimiento.getString("municipio");
		String condicionMigratoria = datosRepresentante.getString("condicionMigratoria");
		String otraCondicionMigratoria = datosRepresentante.getString("otraCondicionMigratoria");
		String estadoCivil = datosRepresentante.getString("estadoCivil");
		String profesionOficio = datosRepresentante.getString("profesionOficio");
		String email = datosRepresentante.getString("email");
		String direccionResidencia = datosRepresentante.getString("direccionResidencia");
		String paisResidencia = residencia.getString("pais");
		String departamentoResidencia = residencia.getString("departamento");
		String municipioResidencia = residencia.getString("municipio");
		BigInteger zonaResidencia = datosRepresentante.getBigInteger("zona");
		String plazoNombramiento = datosInscripcion.getString("plazoNombramiento");
		Date fechaInicial = datosInscripcion.getDate("fechaInicial");
		Date fechaFinal = datosInscripcion.getDate("fechaFinal");
		String nombreQuienAutoriza = datosInscripcion.getString("nombreQuienAutoriza");
		String cargoNombrado = datosInscripcion.getString("cargoNombrado");
		String numeroRegistro = datosInscripcion.getString("numeroRegistro");
		String folioRegistro = datosInscripcion.getString("folioRegistro");
		String libroRegistro = datosInscripcion.getString("libroRegistro");
		String nombreRegistrante = datosInscripcion.getString("nombreRegistrante");
		String pep = datosRepresentante.getString("pep");
		String parientePep = datosRepresentante.getString("parientePep");
		String asociadoPep = datosRepresentante.getString("asociadoPep");
		// Keep each department set before its municipality. The department listener reloads the
		// municipality options, so if it fires on these setters, setting the department afterwards
		// would replace the options the municipality was chosen from.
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
		super.setStringInitial(Fields.PAIS_NACIMIENTO, paisNacimiento);
		super.setStringInitial(Fields.DEPARTAMENTO_NACIMIENTO, departamentoNacimiento);
		super.setStringInitial(Fields.MUNICIPIO_NACIMIENTO, municipioNacimiento);
		super.setStringInitial(Fields.CONDICION_MIGRATORIA, condicionMigratoria);
		super.setStringInitial(Fields.OTRA_CONDICION_MIGRATORIA, otraCondicionMigratoria);
		super.setStringInitial(Fields.ESTADO_CIVIL, estadoCivil);
		super.setStringInitial(Fields.PROFESION_OFICIO, profesionOficio);
		super.setStringInitial(Fields.CORREO_ELECTRONICO, email);
		super.setStringInitial(Fields.DIRECCION, direccionResidencia);
		super.setStringInitial(Fields.PAIS_DIRECCION, paisResidencia);
		super.setStringInitial(Fields.DEPARTAMENTO_DIRECCION, departamentoResidencia);
		super.setStringInitial(Fields.MUNICIPIO_DIRECCION, municipioResidencia);
		super.setBigIntegerInitial(Fields.ZONA_DIRECCION, zonaResidencia);
		super.setStringInitial(Fields.PLAZO_NOMBRAMIENTO, plazoNombramiento);
		super.setDateInitial(Fields.FECHA_INICIAL_NOMBRAMIENTO, fechaInicial);
		super.setDateInitial(Fields.FECHA_FINAL_NOMBRAMIENTO, fechaFinal);
		super.setStringInitial(Fields.NOMBRE_AUTORIZA_REP_LEGAL, nombreQuienAutoriza);
		super.setStringInitial(Fields.CARGO_REP_LEGAL, cargoNombrado);
		super.setStringInitial(Fields.NUMERO_REGISTRO, numeroRegistro);
		super.setStringInitial(Fields.FOLIO_REGISTRO, folioRegistro);
		super.setStringInitial(Fields.LIBRO_REGISTRO, libroRegistro);
		super.setStringInitial(Fields.NOMBRE_REGISTRO, nombreRegistrante);
		// The PEP answers are set before the sub-templates are filled below. Their listeners
		// decide whether the matching panels and add buttons are shown.
		super.setStringInitial(Fields.PEP, pep);
		super.setStringInitial(Fields.FAMILIAR_PEP, parientePep);
		super.setStringInitial(Fields.ASOCIADO_PEP, asociadoPep);
		// The five sub-templates are fetched by the same class and id pairs as in getJSON, and
		// each receives its own array through its onEdit.
		TemplatePrincipalFamiliarPep familiarPepApp = findPanelTemplate(TemplatePrincipalFamiliarPep.class, Fields.PANEL_FAMILIAR_PEP);
		TemplatePrincipalAsociadoPep asociadoPepApp = findPanelTemplate(TemplatePrincipalAsociadoPep.class, Fields.PANEL_ASOCIADO_PEP);
		TemplatePrincipalTelefonos telefonosForm = findPanelTemplate(TemplatePrincipalTelefonos.class, Fields.PANEL_TELEFONO_CELULAR);
		TemplatePrincipalNacionalidades nacionalidadesForm = findPanelTemplate(TemplatePrincipalNacionalidades.class, Fields.PANEL_NACIONALIDADES);
		TemplatePrincipalDatosPep datosPepForm = findPanelTemplate(TemplatePrincipalDatosPep.class, Fields.PANEL_DATOS_PEP);
		telefonosForm.onEdit(telefonos);
		nacionalidadesForm.onEdit(nacionalidades);
		familiarPepApp.onEdit(datosParientePep);
		asociadoPepApp.onEdit(datosAsociadoPep);
		datosPepForm.onEdit(datosPep);
	}

	/**
	 * Kept only for validaciones, which compares it with the appointment end date when the term is
	 * "D".
	 */
	@Override
	public void setFechaInicioRelacion(Date fecha) {
		fechaInicioRelacion = fecha;
	}

	/**
	 * Turns the required flag on or off for the three registry fields together: number, folio and
	 * book.
	 */
	@Override
	public void setEntidadEnformacion(Boolean requerid) {
		super.setRequerid(Fields.NUMERO_REGISTRO, requerid);
		super.setRequerid(Fields.FOLIO_REGISTRO, requerid);
		super.setRequerid(Fields.LIBRO_REGISTRO, requerid);
	}
}
