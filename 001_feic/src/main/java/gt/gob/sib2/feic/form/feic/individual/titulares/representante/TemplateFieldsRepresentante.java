/*
 * Drives the JavaFX panel for a representative's personal data, from an empty form to a nested
 * JSON object and back. The constructor fills a FormConfig with fields to disable and PEP lines
 * and buttons to hide, then hands it to the base layout before calling init. Listeners added in
 * personalizacionLovDto and personalizacionButton enable dependent fields, show PEP sections and
 * add rows to child panels, which getPanel creates per panel id. validaciones checks the child
 * lists, getJSON gathers field values and child arrays through FeicFactory, and onEdit loads such
 * an object back into the fields and child panels.
 */
package gt.gob.sib2.feic.form.feic.individual.titulares.representante;

import static gt.gob.sib2.feic.utils.Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.*;

import gt.gob.sib2.feic.factory.formularios.feicindividual.titulares.TitularesFactory;
import gt.gob.sib2.feic.form.feic.asociadopep.TemplatePrincipalAsociadoPep;
import gt.gob.sib2.feic.form.feic.datospep.TemplatePrincipalDatosPep;
import gt.gob.sib2.feic.form.feic.familiarpep.TemplatePrincipalFamiliarPep;
import gt.gob.sib2.feic.form.feic.general.nacionalidades.TemplatePrincipalNacionalidades;
import gt.gob.sib2.feic.form.feic.general.telefonos.TemplatePrincipalTelefonos;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.MunicipiosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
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

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;

import javafx.scene.Node;

public class TemplateFieldsRepresentante extends FormPanelLayout implements OnEdit<JSONObjectBean> {
	/**
	 * Source of municipality options for both the birth and the address municipality selectors,
	 * passed to setValues whenever a department listener fires.
	 */
	private MunicipiosFactory municipiosFactory;
	/**
	 * Built up in the constructor and passed to the base class before init; getPanel reuses its
	 * path so every child panel gets this form's PathBean as parent.
	 */
	private FormConfig formConfig = new FormConfig();
	/**
	 * Stays null until setNavegarTab is called; the next-section button listener checks for null
	 * before calling it.
	 */
	private OnAction navegarTab;

	public TemplateFieldsRepresentante(PathBean pathParent) {
		PathBean pathBean = new PathBean();
		pathBean.setParent(pathParent);
		pathBean.setNode(this);
		pathBean.setPath("Representante");
		// These fields start disabled; each is a dependent that a listener in
		// personalizacionLovDto later toggles when its controlling field changes.
		formConfig.getDisableInitFields().addAll(Arrays.asList(DEPARTAMENTO_NACIMIENTO, MUNICIPIO_NACIMIENTO,
				DEPARTAMENTO_DIRECCION, MUNICIPIO_DIRECCION, ZONA_DIRECCION,NUMERO_ID,PAIS_PASAPORTE,CONDICION_MIGRATORIA,OTRA_CONDICION_MIGRATORIA));
		// The three add buttons start hidden and are shown by the PEP, FAMILIAR_PEP and
		// ASOCIADO_PEP listeners.
		formConfig.getNoVisiblesInitFields()
				.addAll(Arrays.asList(BOTON_ADD_FAMILIAR_PEP, BOTON_ADD_ASOCIADO_PEP, BOTON_ADD_DATOS_PEP));

		// The matching PEP panel lines start hidden the same way, so a form with no PEP flag set
		// shows none of them.
		formConfig.getNoVisiblesInitLines()
				.addAll(Arrays.asList(PANEL_FAMILIAR_PEP, PANEL_ASOCIADO_PEP, PANEL_DATOS_PEP));
		formConfig.setPathForm(pathBean);
		// The config must be set before super.init(), and the factory is assigned just before
		// init, so any listener that fires from then on finds it set.
		super.setFormConfig(formConfig);
		this.municipiosFactory = new MunicipiosFactory();
		super.init();
	}

	protected Formulario getFormulario() {
		return TitularesFactory.getFieldsRepresentante();
	}

	@Override
	protected FormPanelLayout getPanel(Integer correlativo) {
		FormPanelLayout panel = null;
		if (correlativo.equals(PANEL_FAMILIAR_PEP)) {
			panel = new TemplatePrincipalFamiliarPep(formConfig.getPathForm());
		} else if (correlativo.equals(PANEL_ASOCIADO_PEP)) {
			panel = new TemplatePrincipalAsociadoPep(formConfig.getPathForm());
		} else if (correlativo.equals(PANEL_DATOS_PEP)) {
			panel = new TemplatePrincipalDatosPep(formConfig.getPathForm());
		} else if(correlativo.equals(PANEL_TELEFONO_CELULAR)){
			panel = new TemplatePrincipalTelefonos(formConfig.getPathForm());
		} else if(correlativo.equals(PANEL_NACIONALIDADES)){
			panel = new TemplatePrincipalNacionalidades(formConfig.getPathForm());
		}
		return panel;
	}

	/**
	 * Attaches one listener per recognised field id; ids not listed here get no listener.
	 */
	protected void personalizacionLovDto(Integer id, OnAddListener<LovDTO> node) {
		if (id.equals(PAIS_NACIMIENTO)) {
			node.addListener(value -> {
				// Both the birth department and the migratory condition are toggled against the
				// value "GT" for the chosen birth country.
				super.setDisableWithNull(DEPARTAMENTO_NACIMIENTO, value, "GT");
				super.setDisableWithNullEquals(CONDICION_MIGRATORIA,value,"GT");
			});
		} else if (id.equals(DEPARTAMENTO_NACIMIENTO)) {
			node.addListener(value -> {
				// The flag passed is value == null, so clearing the department gives true and
				// choosing one gives false; setValues then reloads the municipality options from
				// municipiosFactory for that department.
				super.setDisableWithNull(MUNICIPIO_NACIMIENTO, value == null);
				super.setValues(MUNICIPIO_NACIMIENTO, municipiosFactory, value);
			});
		} else if (id.equals(PAIS_DIRECCION)) {
			node.addListener(value -> {
				// Address department and zone are both toggled against "GT" for the residence
				// country.
				super.setDisableWithNull(DEPARTAMENTO_DIRECCION, value, "GT");
				super.setDisableWithNull(ZONA_DIRECCION, value, "GT");
			});
		} else if (id.equals(DEPARTAMENTO_DIRECCION)) {
			node.addListener(value -> {
				super.setDisableWithNull(MUNICIPIO_DIRECCION, value == null);
				super.setValues(MUNICIPIO_DIRECCION, municipiosFactory, value);
			});
		} else if (id.equals(PEP)) {
			node.addListener(value -> {
				// A value of "S" both shows the PEP data panel and its add button; any other value
				// passes the same comparison.
				super.setShowLine(PANEL_DATOS_PEP, value, "S");
				super.setShowComponent(BOTON_ADD_DATOS_PEP, value, "S");
			});
		} else if (id.equals(FAMILIAR_PEP)) {
			node.addListener(value -> {
				super.setShowLine(PANEL_FAMILIAR_PEP, value, "S");
				super.setShowComponent(BOTON_ADD_FAMILIAR_PEP, value, "S");
			});
		} else if (id.equals(ASOCIADO_PEP)) {
			node.addListener(value -> {
				super.setShowLine(PANEL_ASOCIADO_PEP, value, "S");
				super.setShowComponent(BOTON_ADD_ASOCIADO_PEP, value, "S");
			});
		} else if (id.equals(CONDICION_MIGRATORIA)) {
			node.addListener(value -> {
				// The other-condition text field is toggled against the code "8" of the selected
				// migratory condition.
				super.setDisableWithNull(OTRA_CONDICION_MIGRATORIA, value,"8");
			});
		}else if (id.equals(DOCTO_ID)) {
			node.addListener(value -> {
				// The document number follows whether a document type is chosen at all, while the
				// passport country is toggled against the value "P".
				super.setDisableWithNull(NUMERO_ID, value == null);
				super.setDisableWithNull(PAIS_PASAPORTE, value,"P");
			});
		}
	}

	/**
	 * Wires click actions by button id; the three add buttons call add() on the child panel that
	 * getPanel created for the matching panel id.
	 */
	protected void personalizacionButton(Integer id, OnAddAction node) {
		if (id.equals(BOTON_ADD_FAMILIAR_PEP)) {
			node.addListener(() -> {
				TemplatePrincipalFamiliarPep familiarPepApp = findPanelTemplate(TemplatePrincipalFamiliarPep.class,
						PANEL_FAMILIAR_PEP);
				familiarPepApp.add();
			});
		} else if (id.equals(BOTON_ADD_ASOCIADO_PEP)) {
			node.addListener(() -> {
				TemplatePrincipalAsociadoPep asociadoPepApp = findPanelTemplate(TemplatePrincipalAsociadoPep.class,
						PANEL_ASOCIADO_PEP);
				asociadoPepApp.add();
			});
		} else if (id.equals(BOTON_ADD_DATOS_PEP)) {
			node.addListener(() -> {
				TemplatePrincipalDatosPep datosPepApp = findPanelTemplate(TemplatePrincipalDatosPep.class,
						PANEL_DATOS_PEP);
				datosPepApp.add();
			});
		} else if(id.equals(BOTON_SIGUIENTE_SECCION)) {
			node.addListener(() -> {
				// Until setNavegarTab supplies a callback, the next-section button does nothing.
				if(navegarTab != null) {
					navegarTab.action();
				}
			});
		}
	}
	
	/**
	 * Nationalities and phones are checked on every call, while each PEP list is checked only when
	 * its flag is "S"; each failure adds a message keyed by id plus the node to point at.
	 */
	protected void validaciones(PathBean validar) {
		TemplatePrincipalNacionalidades nacionalidadesForm = findPanelTemplate(TemplatePrincipalNacionalidades.class, PANEL_NACIONALIDADES);
		if(nacionalidadesForm.isEmpty()) {
			validar.addMensaje(PANEL_NACIONALIDADES, "Indicar al menos una nacionalidad", nacionalidadesForm);
		}
		
		TemplatePrincipalTelefonos telefonosForm = findPanelTemplate(TemplatePrincipalTelefonos.class, PANEL_TELEFONO_CELULAR);
		if(telefonosForm.isEmpty()) {
			validar.addMensaje(PANEL_TELEFONO_CELULAR, "Indicar al menos un número telefónico", telefonosForm);
		}
		
		String familiarPep = super.getString(FAMILIAR_PEP);
		// A null flag or any value other than "S" skips the check, e.g. "N" skips it even if the
		// family panel is empty.
		if(familiarPep != null && familiarPep.equals("S")) {
			TemplatePrincipalFamiliarPep familiarPepApp = findPanelTemplate(TemplatePrincipalFamiliarPep.class,
					PANEL_FAMILIAR_PEP);
			if(familiarPepApp.isEmpty()) {
				// Unlike the nationality and phone messages, which point at their panels, this
				// message points at the FAMILIAR_PEP selector node found through
				// findComponentForm.
				Node node = super.findComponentForm(FAMILIAR_PEP);
				validar.addMensaje(FAMILIAR_PEP, "Ingrese al menos un pariente PEP", node);
			}
		}
		
		String asociadoPep = super.getString(ASOCIADO_PEP);
		if(asociadoPep != null && asociadoPep.equals("S")) {
			TemplatePrincipalAsociadoPep asociadoPepApp = findPanelTemplate(TemplatePrincipalAsociadoPep.class,
					PANEL_ASOCIADO_PEP);
			if(asociadoPepApp.isEmpty()) {
				Node node = super.findComponentForm(ASOCIADO_PEP);
				validar.addMensaje(ASOCIADO_PEP, "Ingrese al menos un asociado PEP", node);
			}
		}
		
		String pep = super.getString(PEP);
		if(pep != null && pep.equals("S")) {
			TemplatePrincipalDatosPep datosPep = findPanelTemplate(TemplatePrincipalDatosPep.class, PANEL_DATOS_PEP);
			if(datosPep.isEmpty()) {
				Node node = super.findComponentForm(PEP);
				validar.addMensaje(PEP, "Ingrese al menos un dato PEP", node);
			}
		}
	}
	
	public void setNavegarTab(OnAction navegarTab) {
		this.navegarTab = navegarTab;
	}
	
	/**
	 * Reads every field value and the five child arrays, builds birth and residence place objects,
	 * and passes all of them to FeicFactory.getDatosPersonalesCpe. PEP arrays are collected
	 * whatever the PEP flags say.
	 */
	public JSONObjectBean getJSON() {
		/**
		 * Datos personales
		 */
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
		String paisNacimiento = super.getString(PAIS_NACIMIENTO);
		String departamentoNacimiento = super.getString(DEPARTAMENTO_NACIMIENTO);
		String municipioNacimiento = super.getString(MUNICIPIO_NACIMIENTO);
		String condicionMigratoria = super.getString(CONDICION_MIGRATORIA);
		String otraCondicionMigratoria = super.getString(OTRA_CONDICION_MIGRATORIA);
		String estadoCivil = super.getString(ESTADO_CIVIL);
		String profesionOficio = super.getString(PROFESION_OFICIO);
		String email = super.getString(CORREO_ELECTRONICO);
		String direccionResidencia = super.getString(DIRECCION);
		String paisResidencia = super.getString(PAIS_DIRECCION);
		String departamentoResidencia = super.getString(DEPARTAMENTO_DIRECCION);
		String municipioResidencia = super.getString(MUNICIPIO_DIRECCION);
		// The zone is read as a BigInteger rather than a string, matching setBigIntegerInitial in
		// onEdit.
		BigInteger zonaResidencia = super.getBigInteger(ZONA_DIRECCION);
		String pep = super.getString(PEP);
		String parientePep = super.getString(FAMILIAR_PEP);
		String asociadoPep = super.getString(ASOCIADO_PEP);
		String cpe = super.getString(CPE);
		
		/**
		 * Arrays
		 */
		TemplatePrincipalNacionalidades nacionalidadesForm = super.findPanelTemplate(
				TemplatePrincipalNacionalidades.class, PANEL_NACIONALIDADES);
		JSONArrayBean nacionalidades = nacionalidadesForm.getJSON();
		
		TemplatePrincipalTelefonos telefonosForm = super.findPanelTemplate(
				TemplatePrincipalTelefonos.class, PANEL_TELEFONO_CELULAR);
		JSONArrayBean telefonos = telefonosForm.getJSON();
		
		
		TemplatePrincipalFamiliarPep familiarPepApp = findPanelTemplate(TemplatePrincipalFamiliarPep.class,
				PANEL_FAMILIAR_PEP);
		JSONArrayBean datosParientePep = familiarPepApp.getJSON();
		
		
		TemplatePrincipalAsociadoPep asociadoPepApp = findPanelTemplate(TemplatePrincipalAsociadoPep.class,
				PANEL_ASOCIADO_PEP);
		JSONArrayBean datosAsociadoPep = asociadoPepApp.getJSON();
		
		TemplatePrincipalDatosPep datosPepApp = findPanelTemplate(TemplatePrincipalDatosPep.class,
				PANEL_DATOS_PEP);
		JSONArrayBean datosPep = datosPepApp.getJSON();
		
		/**
		 * Objetos Complejos
		 */
		JSONObjectBean lugarNacimiento = FeicFactory.getLugar(paisNacimiento, departamentoNacimiento, municipioNacimiento);
		JSONObjectBean lugarResidencia = FeicFactory.getLugar(paisResidencia, departamentoResidencia, municipioResidencia);
		// Arguments are positional, so reordering the local variables here changes which value
		// lands in which part of the result.
		JSONObjectBean representante = FeicFactory.getDatosPersonalesCpe(primerApellido, segundoApellido,
				apellidoCasada, primerNombre, segundoNombre, otrosNombres, fechaNacimiento, nacionalidades,
				lugarNacimiento, condicionMigratoria, otraCondicionMigratoria, sexo, estadoCivil, profesionOficio,
				tipoDocumentoIdentificacion, numeroDocumentoIdentificacion, emisionPasaporte, nit, telefonos, email,
				direccionResidencia, lugarResidencia, zonaResidencia, pep, datosPep, parientePep, datosParientePep,
				asociadoPep, datosAsociadoPep, cpe);
		
		// The result is a fresh object that receives the keys of representante through
		// setKeysJSONObject.
		JSONObjectBean json = new JSONObjectBean();
		json.setKeysJSONObject(representante);
		
		return json;
	}
	
	/**
	 * Loads a representative object into the form: scalar keys go to fields through the *Initial
	 * setters and array keys to the child panels' onEdit.
	 */
	@SuppressWarnings("unused")
	@Override
	public void onEdit(JSONObjectBean data) {
		/**
		 * Datos personales
		 */
		String primerNombre = data.getString("primerNombre");
		String segundoNombre = data.getString("segundoNombre");
		String otrosNombres = data.getString("otrosNombres");
		String primerApellido = data.getString("primerApellido");
		String segundoApellido = data.getString("segundoApellido");
		String apellidoCasada = data.getString("apellidoCasada");
		String tipoDocumentoIdentificacion = data.getString("tipoDocumentoIdentificacion");
		String numeroDocumentoIdentificacion = data.getString("numeroDocumentoIdentificacion");
		String emisionPasaporte = data.getString("emisionPasaporte");
		JSONArrayBean nacionalidades = data.getJSONArray("nacionalidades");
		JSONArrayBean telefonos = data.getJSONArray("telefonos");
		String nit = data.getString("nit");
		String sexo = data.getString("sexo");
		Date fechaNacimiento = data.getDate("fechaNacimiento");
		// The keys "nacimiento" and "residencia" hold nested place objects whose "pais",
		// "departamento" and "municipio" keys are read below.
		JSONObjectBean lugarNacimiento = data.getJSONObject("nacimiento");
		String condicionMigratoria = data.getString("condicionMigratoria");
		String otraCondicionMigratoria = data.getString("otraCondicionMigratoria");
		String estadoCivil = data.getString("estadoCivil");
		String profesionOficio = data.getString("profesionOficio");
		String email = data.getString("email");
		String direccionResidencia = data.getString("direccionResidencia");
		JSONObjectBean lugarResidencia = data.getJSONObject("residencia");
		BigInteger zonaResidencia = data.getBigInteger("zona");
		String pep = data.getString("pep");
		JSONArrayBean datosPep = data.getJSONArray("datosPep");
		String parientePep = data.getString("parientePep");
		String asociadoPep = data.getString("asociadoPep");
		String cpe = data.getString("cpe");
		// lugarNacimiento and lugarResidencia are dereferenced without a null check, so data must
		// contain both objects.
		String paisNacimiento = lugarNacimiento.getString("pais");
		String departamentoNacimiento = lugarNacimiento.getString("departamento");
		String municipioNacimiento = lugarNacimiento.getString("municipio");
		String paisResidencia = lugarResidencia.getString("pais");
		String departamentoResidencia = lugarResidencia.getString("departamento");
		String municipioResidencia = lugarResidencia.getString("municipio");
		
		// The document type is set before its number, and later country, department and
		// municipality are set in that order, following the listener chain in which a department
		// change reloads municipality options.
		super.setStringInitial(DOCTO_ID, tipoDocumentoIdentificacion);
		super.setStringInitial(NUMERO_ID, numeroDocumentoIdentificacion);
		super.setStringInitial(PRIMER_NOMBRE, primerNombre);
		super.setStringInitial(SEGUNDO_NOMBRE, segundoNombre);
		super.setStringInitial(OTROS_NOMBRES, otrosNombres);
		super.setStringInitial(PRIMER_APELLIDO, primerApellido);
		super.setStringInitial(SEGUNDO_APELLIDO, segundoApellido);
		super.setStringInitial(APELLIDO_CASADA, apellidoCasada);
		super.setStringInitial(PAIS_PASAPORTE, emisionPasaporte);
		super.setStringInitial(NIT, nit);
		super.setStringInitial(SEXO, sexo);
		super.setDateInitial(FECHA_NACIMIENTO, fechaNacimiento);
		// Setting the birth country here can fire its listener, which toggles the birth department
		// and migratory condition before their own values are set.
		super.setStringInitial(PAIS_NACIMIENTO, paisNacimiento);
		super.setStringInitial(DEPARTAMENTO_NACIMIENTO, departamentoNacimiento);
		super.setStringInitial(MUNICIPIO_NACIMIENTO, municipioNacimiento);
		super.setStringInitial(CONDICION_MIGRATORIA, condicionMigratoria);
		super.setStringInitial(OTRA_CONDICION_MIGRATORIA, otraCondicionMigratoria);
		super.setStringInitial(ESTADO_CIVIL, estadoCivil);
		super.setStringInitial(PROFESION_OFICIO, profesionOficio);
		super.setStringInitial(CORREO_ELECTRONICO, email);
		super.setStringInitial(DIRECCION, direccionResidencia);
		// The residence fields follow the same country, department, municipality order as the
		// birth fields.
		super.setStringInitial(PAIS_DIRECCION, paisResidencia);
		super.setStringInitial(DEPARTAMENTO_DIRECCION, departamentoResidencia);
		super.setStringInitial(MUNICIPIO_DIRECCION, municipioResidencia);
		// The "zona" key is applied as a BigInteger to ZONA_DIRECCION.
		super.setBigIntegerInitial(ZONA_DIRECCION, zonaResidencia);
		// The three PEP flags can fire the listeners that show or hide the PEP panels and add
		// buttons.
		super.setStringInitial(PEP, pep);
		super.setStringInitial(FAMILIAR_PEP, parientePep);
		super.setStringInitial(ASOCIADO_PEP, asociadoPep);
		super.setStringInitial(CPE, cpe);
		
		
		/**
		 * arrays
		 */
		TemplatePrincipalNacionalidades nacionalidadesForm = findPanelTemplate(TemplatePrincipalNacionalidades.class, PANEL_NACIONALIDADES);
		// The nationality panel's onEdit receives the "nacionalidades" array read above.
		nacionalidadesForm.onEdit(nacionalidades);
		
		TemplatePrincipalTelefonos telefonosForm = findPanelTemplate(TemplatePrincipalTelefonos.class, PANEL_TELEFONO_CELULAR);
		// Only the phone panel is null-checked here; the other panel lookups are used directly.
		if(telefonosForm != null) {
			telefonosForm.onEdit(telefonos);
		}
		
		
		TemplatePrincipalFamiliarPep familiarPepForm = findPanelTemplate(TemplatePrincipalFamiliarPep.class, PANEL_FAMILIAR_PEP);
		// The family PEP rows come from "datosParientePep" and go to the family panel's onEdit.
		JSONArrayBean datosParientePep = data.getJSONArray("datosParientePep");
		familiarPepForm.onEdit(datosParientePep);
		
		TemplatePrincipalAsociadoPep asociadoPepForm = findPanelTemplate(TemplatePrincipalAsociadoPep.class, PANEL_ASOCIADO_PEP);
		// The associate PEP rows come from "datosAsociadoPep" and go to the associate panel's
		// onEdit.
		JSONArrayBean datosAsociadosPep = data.getJSONArray("datosAsociadoPep");
		asociadoPepForm.onEdit(datosAsociadosPep);
		
		TemplatePrincipalDatosPep datosPepForm = findPanelTemplate(TemplatePrincipalDatosPep.class, PANEL_DATOS_PEP);
		// The PEP data array was read earlier from the "datosPep" key and goes to the PEP data
		// panel.
		datosPepForm.onEdit(datosPep);
		
	}
}
