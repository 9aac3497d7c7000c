/*
 * Builds one numbered product-or-service entry of the individual form, on top of a base panel
 * layout that owns the fields and child panels. Lookup listeners registered in
 * personalizacionLovDto, together with the initial() pass, keep visibility in step. The own-funds
 * answer reveals the third-party question, and that answer shows the individual and/or
 * legal-entity funder panels; the beneficiary panels depend on the obligated-person type and the
 * insurer-claim answer. getJSON reads every field and child panel into one object through
 * FeicFactory, and onEdit reverses it, loading field values first and then giving each child panel
 * its share of the data. validaciones adds messages when a required funder or beneficiary panel is
 * left empty.
 */
package gt.gob.sib2.feic.form.app.feicindividual.informaciongeneral;

import static gt.gob.sib2.feic.utils.Commons.Ids.Feic.Individual.ProductoServicio.Fields.*;

import gt.gob.sib2.feic.factory.formularios.feicindividual.productos.ProductosServiciosFactory;
import gt.gob.sib2.feic.form.feic.individual.productoservicio.BeneficiarioForm;
import gt.gob.sib2.feic.form.feic.individual.productoservicio.FirmantesForm;
import gt.gob.sib2.feic.form.feic.individual.productoservicio.proveefondos.individual.TemplatePrincipalProveeFondosIndividual;
import gt.gob.sib2.feic.form.feic.individual.productoservicio.proveefondos.juridica.TemplatePrincipalProveeFondosJuridica;
import gt.gob.sib2.feic.form.feic.juridica.productoservicio.beneficiarios.juridica.TemplatePrincipalBeneficiariosJuridica;
import gt.gob.sib2.feic.welcome.controllers.TipoPersonaObligadaUtil;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.MunicipiosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;

public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {

	/**
	 * Shared with the department listener, which uses it to reload municipality options whenever
	 * the department changes.
	 */
	private MunicipiosFactory municipiosFactory;
	/**
	 * Holds the path built in the constructor; getPanel passes that path to every child panel as
	 * its parent.
	 */
	private FormConfig formConfig;
	/**
	 * Consulted on every beneficiary visibility refresh, so its answer decides whether the
	 * insurer-related fields appear at all.
	 */
	private TipoPersonaObligadaUtil tipoPersonaObligadaUtil;

	/**
	 * cantidad only labels the path; for example, cantidad 3 gives "Producto y/o Servicio 3" under
	 * pathParent.
	 */
	public TemplateFields(TipoPersonaObligadaUtil tipoPersonaObligadaUtil, Integer cantidad, PathBean pathParent) {

		this.tipoPersonaObligadaUtil = tipoPersonaObligadaUtil;

		municipiosFactory = new MunicipiosFactory();

		formConfig = new FormConfig();
		// Department, municipality and both beneficiary panels start disabled; the listeners in
		// personalizacionLovDto enable them later.
		formConfig.getDisableInitFields().addAll(Arrays.asList(DEPARTAMENTO_LUGAR, MUNICIPIO_LUGAR,
				PANEL_BENEFICIARIOS_INDIVIDUALES, PANEL_BENEFICIARIOS_JURIDICAS));

		PathBean pathBean = new PathBean();
		pathBean.setPath("Producto y/o Servicio " + cantidad);
		pathBean.setNode(this);
		pathBean.setParent(pathParent);

		// The config, path included, is fully built before it is handed to the base class and
		// before init() runs.
		formConfig.setPathForm(pathBean);

		/* Se asigna la configuracion al temaplte */
		super.setFormConfig(formConfig);

		/* Se inicializan los componentes de la platilla */
		super.init();

	}

	/**
	 * Attaches change listeners to lookup fields by id; ids without a branch get no listener.
	 */
	protected void personalizacionLovDto(Integer id, OnAddListener<LovDTO> node) {

		if (id.equals(UTILIZA_FONDOS_PROPIOS)) {

			node.addListener(value -> {
				// The third-party question is shown only for the lookup ids "2" or "3"; any other
				// id, or a cleared value, hides it.
				super.setShowFieldAndLabel(TERCEROS_PROVEEN_FONDOS, value != null
						&& (value.getId().equals("2") || value.getId().equals("3")));
			});

		} else if (id.equals(PAIS_LUGAR)) {
			node.addListener(value -> {
				// Passes the selected country and the code "GT" to the base class, which decides
				// whether the department field is enabled.
				super.setDisableWithNull(DEPARTAMENTO_LUGAR, value, "GT");
			});
		} else if (id.equals(DEPARTAMENTO_LUGAR)) {
			node.addListener(value -> {
				// Clearing the department disables the municipality field, and the municipality
				// options are reloaded from municipiosFactory for the new department.
				super.setDisableWithNull(MUNICIPIO_LUGAR, value == null);
				super.setValues(MUNICIPIO_LUGAR, municipiosFactory, value);
			});
		} else if (id.equals(TERCEROS_PROVEEN_FONDOS)) {
			node.addListener(value -> {
				// Each change to the third-party answer recomputes which funder panels are
				// visible.
				showPersonaIndividualJuridica();
			});
		} else if (id.equals(PREGUNTA_RECLAMO_ASEGURADORAS)) {
			node.addListener(value -> {
				showBeneficiariosIndividualJuridica();
			});
		}

	}

	/**
	 * Starts with the third-party question hidden, then applies the panel rules to the current
	 * values so the panels match the fields before any listener fires.
	 */
	protected void initial() {

		super.setShowFieldAndLabel(TERCEROS_PROVEEN_FONDOS, false);
		showPersonaIndividualJuridica();
		showBeneficiariosIndividualJuridica();

	}

	@Override
	protected FormPanelLayout getPanel(Integer correlativo) {
		FormPanelLayout panel = null;

		if (correlativo.equals(PANEL_PERSONAS_INDIVIDUALES)) {
			panel = new TemplatePrincipalProveeFondosIndividual(formConfig.getPathForm());
		} else if (correlativo.equals(PANEL_PERSONAS_JURIDICAS)) {
			panel = new TemplatePrincipalProveeFondosJuridica(formConfig.getPathForm());
		} else if (correlativo.equals(PANEL_FIRMANTES)) {
			panel = new FirmantesForm(formConfig.getPathForm());
		} else if (correlativo.equals(PANEL_BENEFICIARIOS_INDIVIDUALES)) {
			panel = new BeneficiarioForm(formConfig.getPathForm());
		} else if (correlativo.equals(PANEL_BENEFICIARIOS_JURIDICAS)) {
			panel = new TemplatePrincipalBeneficiariosJuridica(formConfig.getPathForm());
		}

		return panel;
	}

	protected Formulario getFormulario() {
		return ProductosServiciosFactory.getFields();
	}

	/**
	 * "PU" matches both conditions, so it shows the individual and legal-entity funder panels
	 * together; "PI" or "PJ" shows one; null or any other value hides both.
	 */
	private void showPersonaIndividualJuridica() {

		String personaTercero = super.getString(TERCEROS_PROVEEN_FONDOS);
		super.setShowLine(PANEL_PERSONAS_INDIVIDUALES,
				(personaTercero != null && (personaTercero.equals("PI") || personaTercero.equals("PU"))));
		super.setShowLine(PANEL_PERSONAS_JURIDICAS,
				(personaTercero != null && (personaTercero.equals("PJ") || personaTercero.equals("PU"))));

	}

	private void showBeneficiariosIndividualJuridica() {

		// Example: an insurer with the answer "N" shows the label and the question but hides both
		// beneficiary panels; a non-insurer hides all four.
		Boolean esAseguradora = tipoPersonaObligadaUtil.isAseguradora();

		String reclamoAseguradora = super.getString(PREGUNTA_RECLAMO_ASEGURADORAS);
		Boolean esReclamoAseguradora = (reclamoAseguradora != null && reclamoAseguradora.equals("S"));

		super.setShowMultiLine(esAseguradora, new Integer[] { LABEL_BENEFICIARIOS });
		super.setShowComponent(PANEL_BENEFICIARIOS_INDIVIDUALES, esAseguradora && esReclamoAseguradora);
		super.setShowComponent(PANEL_BENEFICIARIOS_JURIDICAS, esAseguradora && esReclamoAseguradora);
		super.setShowFieldAndLabel(PREGUNTA_RECLAMO_ASEGURADORAS, esAseguradora);

	}

	/**
	 * Every child panel fetched below is dereferenced without a check, so all five panels must
	 * exist when this runs.
	 */
	public JSONObjectBean getJSON() {

		/*
		 * Se obtienen los datos necesarios para llenar la estructura de un JSONObject
		 * para producto y/o servicio
		 */

		/* Datos del lugar */
		String pais = super.getString(PAIS_LUGAR);
		String departamento = super.getString(DEPARTAMENTO_LUGAR);
		String municipio = super.getString(MUNICIPIO_LUGAR);

		/* Datos de producto y/o servicio */
		Date fecha = super.getDate(FECHA_CONTRATACION);
		String tipo = super.getString(TIPO_PRODUCTO_SERVICIO);
		String nombre = super.getString(NOMBRE_PRODUCTO_SERVICIO);
		String identificador = super.getString(IDENTIFICADOR);
		String nombreContrato = super.getString(NOMBRE_CONTRATO);
		String moneda = super.getString(MONEDA);
		BigDecimal valor = super.getBigDecimal(VALOR);

		String fondosPropios = super.getString(UTILIZA_FONDOS_PROPIOS);
		String fondosTerceros = super.getString(TERCEROS_PROVEEN_FONDOS);
		String reclamoAseguradora = super.getString(PREGUNTA_RECLAMO_ASEGURADORAS);

		/* Se obtiene la informacion de otros firmantes */
		FirmantesForm firmantesForm = super.findPanelTemplate(FirmantesForm.class, PANEL_FIRMANTES);
		// Funder and signer arrays are passed on as their panels return them, even when those
		// panels are hidden.
		JSONArrayBean otrosFirmantes = firmantesForm.getJSON();

		BeneficiarioForm beneficiariosIndividual = findPanelTemplate(BeneficiarioForm.class,
				PANEL_BENEFICIARIOS_INDIVIDUALES);

		TemplatePrincipalBeneficiariosJuridica beneficiariosJuridica = findPanelTemplate(
				TemplatePrincipalBeneficiariosJuridica.class, PANEL_BENEFICIARIOS_JURIDICAS);

		/* Se obtiene la informacion del template personas individuales */
		TemplatePrincipalProveeFondosIndividual proveeFondosIndividualForm = super.findPanelTemplate(
				TemplatePrincipalProveeFondosIndividual.class, PANEL_PERSONAS_INDIVIDUALES);
		JSONArrayBean proveeFondosIndividual = proveeFondosIndividualForm.getJSON();

		/* Se obtiene la informacion del template personas juridicas */
		TemplatePrincipalProveeFondosJuridica proveeFondosJuridicaForm = super.findPanelTemplate(
				TemplatePrincipalProveeFondosJuridica.class, PANEL_PERSONAS_JURIDICAS);
		JSONArrayBean proveeFondosJuridica = proveeFondosJuridicaForm.getJSON();

		JSONArrayBean personaIndividualBeneficiarios = beneficiariosIndividual.getJSON();
		JSONArrayBean personaJuridicaBeneficiarios = beneficiariosJuridica.getJSON();

		/* Se combinan los beneficiarios individuales y juridicos en un solo arreglo */
		JSONArrayBean beneficiarios = new JSONArrayBean();

		// Individuals are added first and legal entities after; for example, two individuals and
		// one entity give three entries in that order.
		if (personaIndividualBeneficiarios != null) {
			for (JSONObjectBean object : personaIndividualBeneficiarios.getListJSONObject()) {
				beneficiarios.addJSONObject(object);
			}
		}

		if (personaJuridicaBeneficiarios != null) {
			for (JSONObjectBean object : personaJuridicaBeneficiarios.getListJSONObject()) {
				beneficiarios.addJSONObject(object);
			}
		}

		// An empty merged array is passed on as null rather than as an empty array.
		beneficiarios = !beneficiarios.isEmpty() ? beneficiarios : null;

		/* Se agregan los datos en una estructura de JSONObject */
		JSONObjectBean lugar = FeicFactory.getLugar(pais, departamento, municipio);
		JSONObjectBean productoServicio = FeicFactory.getProductoServicio(lugar, fecha, tipo, nombre, identificador,
				nombreContrato, moneda, valor, otrosFirmantes, reclamoAseguradora, beneficiarios, fondosPropios,
				fondosTerceros, proveeFondosIndividual, proveeFondosJuridica);

		JSONObjectBean json = new JSONObjectBean();
		// The factory result is copied key by key into a fresh object, and that copy is returned.
		json.setKeysJSONObject(productoServicio);

		return json;
	}

	@Override
	public void onEdit(JSONObjectBean data) {
		/* Se obtiene la informacion necesaria del JSONObject */

		/* Datos de lugar */
		JSONObjectBean lugar = data.getJSONObject("lugar");

		/* Datos de producto y/o servicio */
		Date fecha = data.getDate("fecha");
		String tipo = data.getString("tipo");
		String nombre = data.getString("nombreDescripcion");
		String identificador = data.getString("identificador");
		String nombreContrata = data.getString("nombreContrata");
		String moneda = data.getString("moneda");
		BigDecimal valor = data.getBigDecimal("valor");

		/* Datos de firmantes */
		JSONArrayBean otrosFirmantes = data.getJSONArray("otrosFirmantes");

		/* Informcacion sobre seguros */
		String reclamoAseguradora = data.getString("reclamoAseguradora");
		JSONArrayBean beneficiarios = data.getJSONArray("beneficiarios");

		/* Informacion de fondos de proveen terceros */
		String fondosPropios = data.getString("fondosPropios");
		String fondosTercero = data.getString("fondosTercero");
		JSONArrayBean personaIndividualProveeFondos = data.getJSONArray("personaIndividualProveeFondos");
		JSONArrayBean personaJuridicaProveeFondos = data.getJSONArray("personaJuridicaProveeFondos");

		String paisLugar = lugar.getString("pais");
		String departamentoLugar = lugar.getString("departamento");
		String municipioLugar = lugar.getString("municipio");

		// Field values are set before the child panels are loaded, so the visibility listeners
		// already see the restored answers.
		super.setStringInitial(PAIS_LUGAR, paisLugar);
		super.setStringInitial(DEPARTAMENTO_LUGAR, departamentoLugar);
		super.setStringInitial(MUNICIPIO_LUGAR, municipioLugar);
		super.setDateInitial(FECHA_CONTRATACION, fecha);
		super.setStringInitial(TIPO_PRODUCTO_SERVICIO, tipo);
		super.setStringInitial(NOMBRE_PRODUCTO_SERVICIO, nombre);
		super.setStringInitial(IDENTIFICADOR, identificador);
		super.setStringInitial(NOMBRE_CONTRATO, nombreContrata);
		super.setStringInitial(MONEDA, moneda);
		super.setBigDecimalInitial(VALOR, valor);

		super.setStringInitial(UTILIZA_FONDOS_PROPIOS, fondosPropios);
		super.setStringInitial(TERCEROS_PROVEEN_FONDOS, fondosTercero);
		super.setStringInitial(PREGUNTA_RECLAMO_ASEGURADORAS, reclamoAseguradora);

		FirmantesForm firmantesForm = super.findPanelTemplate(FirmantesForm.class, PANEL_FIRMANTES);

		BeneficiarioForm beneficiariosIndividual = findPanelTemplate(BeneficiarioForm.class,
				PANEL_BENEFICIARIOS_INDIVIDUALES);

		TemplatePrincipalBeneficiariosJuridica beneficiariosJuridica = findPanelTemplate(
				TemplatePrincipalBeneficiariosJuridica.class, PANEL_BENEFICIARIOS_JURIDICAS);

		TemplatePrincipalProveeFondosIndividual proveeFondosIndividualForm = super.findPanelTemplate(
				TemplatePrincipalProveeFondosIndividual.class, PANEL_PERSONAS_INDIVIDUALES);

		TemplatePrincipalProveeFondosJuridica proveeFondosJuridicaForm = super.findPanelTemplate(
				TemplatePrincipalProveeFondosJuridica.class, PANEL_PERSONAS_JURIDICAS);

		// The single beneficiary array is split by tipoBeneficiario: "PI" goes to the individual
		// panel and "PJ" to the legal-entity panel, and entries with any other or missing type go
		// to neither.
		JSONArrayBean beneficiariosIndividuales = data.getJSONArray(beneficiarios, beneficiario -> {
			String tipoBeneficiario = beneficiario.getString("tipoBeneficiario");
			return tipoBeneficiario != null && tipoBeneficiario.equals("PI");
		});

		JSONArrayBean beneficiariosJuridicos = data.getJSONArray(beneficiarios, beneficiario -> {
			String tipoBeneficiario = beneficiario.getString("tipoBeneficiario");
			return tipoBeneficiario != null && tipoBeneficiario.equals("PJ");
		});

		/* Se implementa la informacion obtenida */
		firmantesForm.onEdit(otrosFirmantes);

		beneficiariosIndividual.onEdit(beneficiariosIndividuales);
		beneficiariosJuridica.onEdit(beneficiariosJuridicos);

		proveeFondosIndividualForm.onEdit(personaIndividualProveeFondos);
		proveeFondosJuridicaForm.onEdit(personaJuridicaProveeFondos);

	}

	/**
	 * Checks only panels whose controlling answer requires them; errors are collected on the given
	 * path rather than thrown.
	 */
	protected void validaciones(PathBean validar) {

		String proveeFondosTercero = super.getString(TERCEROS_PROVEEN_FONDOS);
		Boolean isProveeFondosIndividuales = (proveeFondosTercero != null
				&& (proveeFondosTercero.equals("PI") || proveeFondosTercero.equals("PU")));
		Boolean isProveeFondosJuridicas = (proveeFondosTercero != null
				&& (proveeFondosTercero.equals("PJ") || proveeFondosTercero.equals("PU")));

		// With "PU" both funder checks run, so both messages can be added at once.
		if (isProveeFondosIndividuales) {
			TemplatePrincipalProveeFondosIndividual proveeFondosIndividualForm = super.findPanelTemplate(
					TemplatePrincipalProveeFondosIndividual.class, PANEL_PERSONAS_INDIVIDUALES);
			if (proveeFondosIndividualForm.isEmpty())
				validar.addMensaje(PANEL_PERSONAS_INDIVIDUALES,
						"Debe indicar al menos una persona individual que provee los fondos",
						proveeFondosIndividualForm);
		}

		if (isProveeFondosJuridicas) {
			TemplatePrincipalProveeFondosJuridica proveeFondosJuridicaForm = super.findPanelTemplate(
					TemplatePrincipalProveeFondosJuridica.class, PANEL_PERSONAS_JURIDICAS);
			if (proveeFondosJuridicaForm.isEmpty())
				validar.addMensaje(PANEL_PERSONAS_JURIDICAS,
						"Debe indicar al menos una persona jur\u00eddica que provee los fondos",
						proveeFondosJuridicaForm);
		}

		BeneficiarioForm beneficiariosIndividual = findPanelTemplate(BeneficiarioForm.class,
				PANEL_BENEFICIARIOS_INDIVIDUALES);

		TemplatePrincipalBeneficiariosJuridica beneficiariosJuridica = findPanelTemplate(
				TemplatePrincipalBeneficiariosJuridica.class, PANEL_BENEFICIARIOS_JURIDICAS);

		String reclamoAseguradora = super.getString(PREGUNTA_RECLAMO_ASEGURADORAS);
		Boolean esReclamoAseguradora = (reclamoAseguradora != null && reclamoAseguradora.equals("S"));

		// The beneficiary check fails only when the answer is "S" and both beneficiary panels are
		// empty; one entry in either panel is enough.
		if (esReclamoAseguradora && beneficiariosIndividual.isEmpty() && beneficiariosJuridica.isEmpty()) {
			// The message is attached to the insurer question and points to the individual
			// beneficiary panel.
			validar.addMensaje(PREGUNTA_RECLAMO_ASEGURADORAS,
					"Debe indicar al menos un beneficiario el cual posee un reclamo superior a los USD50,000 o equivalente en quetzales",
					beneficiariosIndividual);
		}

	}

}
