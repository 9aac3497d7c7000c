/*
 * Builds and manages the form for one product or service entry, with fields defined by
 * ProductosServiciosFactory and child panels for economic information, fund providers, signers and
 * beneficiaries. Listeners added in personalizacionLovDto show, hide, enable or require other
 * fields when a list value changes, and initial applies the same rules once to the starting
 * values. validaciones adds messages for a bad NIT and for required lists left empty. getJSON
 * turns the fields and the child panels' arrays into one JSON object, and onEdit reverses that
 * mapping. The entidadObligatoria flag is shared by setEntidadEnformacion, setRequeridNit and
 * setPropagar and decides whether the NIT and patent fields are required.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.informaciongeneral;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio.ProductosServiciosFactory;
import gt.gob.sib2.feic.form.feic.flujo.IEntidadFormacion;
import gt.gob.sib2.feic.form.feic.juridica.productoservicio.beneficiarios.individual.TemplatePrincipalBeneficiariosIndividual;
import gt.gob.sib2.feic.form.feic.juridica.productoservicio.beneficiarios.juridica.TemplatePrincipalBeneficiariosJuridica;
import gt.gob.sib2.feic.form.feic.juridica.productoservicio.firmantes.TemplatePrincipalFirmante;
import gt.gob.sib2.feic.form.feic.juridica.productoservicio.informacioneconomica.InformacionEconomicaEmpresaForm;
import gt.gob.sib2.feic.form.feic.juridica.productoservicio.proveefondos.individual.TemplatePrincipalProveeFondosIndividual;
import gt.gob.sib2.feic.form.feic.juridica.productoservicio.proveefondos.juridica.TemplatePrincipalProveeFondosJuridica;
import gt.gob.sib2.feic.services.PersonaObligadaDao;
import gt.gob.sib2.feic.utils.Commons.Ids;
import gt.gob.sib2.feic.welcome.controllers.TipoPersonaObligadaUtil;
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
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener;
import gt.gob.sib2.scainetapiutil.security.EncryptCipher;
import gt.gob.sib2.scainetapiutil.validate.NitValidate;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;

import javafx.scene.Node;

/**
 * Form panel for a single product or service. OnEdit lets it be refilled from a saved JSON object,
 * and IEntidadFormacion lets a parent turn the registration-data requirement on or off.
 */
public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean>,IEntidadFormacion {

	private PersonaObligadaDao personaObligadaDao;
	private EncryptCipher encryptCipher;
	/**
	 * Source of municipality values, reloaded into a municipality field whenever its department
	 * changes.
	 */
	private MunicipiosFactory municipiosFactory;
	/**
	 * Holds the initially disabled fields and this form's path. Child panels are given the same
	 * path as their parent.
	 */
	private FormConfig formConfig;
	/**
	 * When false, NIT and patent data are never required, whatever the country. It starts as true
	 * in the constructor.
	 */
	private Boolean entidadObligatoria;
	/**
	 * Tells whether the obligated person is an insurer, which controls whether the beneficiary
	 * section is shown.
	 */
	private TipoPersonaObligadaUtil tipoPersonaObligadaUtil;


	/**
	 * cantidad only numbers this entry's path label. pathParent links the path to the enclosing
	 * form, so the entry can be placed under its parent.
	 */
	public TemplateFields(TipoPersonaObligadaUtil tipoPersonaObligadaUtil,Integer cantidad,PathBean pathParent,EncryptCipher encryptCipher,PersonaObligadaDao personaObligadaDao) {
		this.tipoPersonaObligadaUtil = tipoPersonaObligadaUtil;
		this.municipiosFactory = new MunicipiosFactory();
		this.encryptCipher=encryptCipher;
		this.personaObligadaDao=personaObligadaDao;
		this.entidadObligatoria=true;
		formConfig=new FormConfig();
		// These location fields start disabled. They are enabled only by the country and
		// department listeners in personalizacionLovDto.
		formConfig.getDisableInitFields().addAll(
			Arrays.asList(
					Ids.Feic.Juridico.ProductoServicio.Fields.DEPARTAMENTO_LUGAR,
					Ids.Feic.Juridico.ProductoServicio.Fields.MUNICIPIO_LUGAR,
					Ids.Feic.Juridico.ProductoServicio.Fields.DEPARTAMENTO_DIRECCION,
					Ids.Feic.Juridico.ProductoServicio.Fields.MUNICIPIO_DIRECCION,
					Ids.Feic.Juridico.ProductoServicio.Fields.ZONA_DIRECCION
			)
		);
		// For cantidad 3 the path reads "Producto y/o Servicio 3". The node is this panel, so the
		// path points back to this entry.
		PathBean pathBean = new PathBean();
		pathBean.setPath("Producto y/o Servicio "+cantidad);
		pathBean.setNode(this);
		pathBean.setParent(pathParent);
		formConfig.setPathForm(pathBean);
		// The configuration, including the disabled fields and the path, is set before
		// super.init() runs, so init works with this configuration in place.
		super.setFormConfig(formConfig);
		super.init();
	}



	/**
	 * Called with a list field's id and its component. The else-if chain adds at most one listener
	 * per id, and ids that are not listed get none.
	 */
	protected void personalizacionLovDto(Integer id, OnAddListener<LovDTO> node) {
		if (id.equals(Ids.Feic.Juridico.ProductoServicio.Fields.UTILIZA_FONDOS_PROPIOS)) {
			node.addListener(( value ) -> {
				// The third-party question is shown only when the selected item's id is "2" or
				// "3". A null selection or any other id hides it.
				super.setShowFieldAndLabel(Ids.Feic.Juridico.ProductoServicio.Fields.TERCEROS_PROVEEN_FONDOS,value != null && ( value.getId().equals("2") || value.getId().equals("3") ));
			});
		}
		//Lugar del producto o servicio
		else if (id.equals(Ids.Feic.Juridico.ProductoServicio.Fields.PAIS_LUGAR)) {
			node.addListener(( value ) -> {
				// Passes the selected country and the code "GT" to setDisableWithNull, which sets
				// the department field's enabled state by comparing the two.
				super.setDisableWithNull(Ids.Feic.Juridico.ProductoServicio.Fields.DEPARTAMENTO_LUGAR, value,"GT");
			});
		}
		else if (id.equals(Ids.Feic.Juridico.ProductoServicio.Fields.DEPARTAMENTO_LUGAR)) {
			node.addListener(( value ) -> {
				// Clearing the department disables the municipality field. The municipality
				// options are then reloaded from municipiosFactory for the chosen department.
				super.setDisableWithNull(Ids.Feic.Juridico.ProductoServicio.Fields.MUNICIPIO_LUGAR,value == null);
				super.setValues(Ids.Feic.Juridico.ProductoServicio.Fields.MUNICIPIO_LUGAR,municipiosFactory,value);
			});
		}
		//Lugar de la empresa o negocio
		else if (id.equals(Ids.Feic.Juridico.ProductoServicio.Fields.PAIS_DIRECCION)) {
			node.addListener(( value ) -> {
				// The company address uses the same country rule for both its department and its
				// zone, so the two are enabled or disabled together.
				super.setDisableWithNull(Ids.Feic.Juridico.ProductoServicio.Fields.DEPARTAMENTO_DIRECCION, value,"GT");
				super.setDisableWithNull(Ids.Feic.Juridico.ProductoServicio.Fields.ZONA_DIRECCION, value,"GT");
			});
		}
		else if (id.equals(Ids.Feic.Juridico.ProductoServicio.Fields.DEPARTAMENTO_DIRECCION)) {
			node.addListener(( value ) -> {
				super.setDisableWithNull(Ids.Feic.Juridico.ProductoServicio.Fields.MUNICIPIO_DIRECCION,value == null);
				super.setValues(Ids.Feic.Juridico.ProductoServicio.Fields.MUNICIPIO_DIRECCION,municipiosFactory,value);
			});
		}
		//Empresa a la que pertenece el colaborador
		else if (id.equals(Ids.Feic.Juridico.ProductoServicio.Fields.NOMBRE_CONTRATACION)) {
			node.addListener(( value ) -> {
				// Any change to this field re-evaluates the company block. That step also
				// recomputes the NIT and patent requirements.
				this.showEmpresaPropia();
			});
		}
		//especificación en el proveedor de fondos.
		else if (id.equals(Ids.Feic.Juridico.ProductoServicio.Fields.TERCEROS_PROVEEN_FONDOS)) {
			node.addListener(( value ) -> {
				// Shows or hides the individual and juridical fund-provider panels to match the
				// new answer.
				this.showPersonaIndividualJuridica();
			});
		}
		else if (id.equals(Ids.Feic.Juridico.ProductoServicio.Fields.PAIS_JURISDICCION)) {
			node.addListener(( value ) -> {
				// The country of jurisdiction decides whether NIT and patent data are required, so
				// each change recomputes it.
				this.setRequeridNit();
			});
		}
		//Preguntas para aseguradoras
		else if (id.equals(Ids.Feic.Juridico.ProductoServicio.Fields.PREGUNTA_RECLAMO_ASEGURADORAS)) {
			node.addListener(( value ) -> {
				// Changing the claim answer shows or hides the two beneficiary panels.
				this.showBeneficiariosIndividualJuridica();
			});
		}


	}

	protected void initial() {
		// The third-party question is hidden first, whatever its trigger's current value, and the
		// other sections are then matched to the current field values.
		super.setShowFieldAndLabel(Ids.Feic.Juridico.ProductoServicio.Fields.TERCEROS_PROVEEN_FONDOS,false);
		this.showEmpresaPropia();
		this.showPersonaIndividualJuridica();
		this.showBeneficiariosIndividualJuridica();
	}

	/**
	 * Maps a panel id to a new child panel that uses this form's path as its parent. An id not
	 * listed here returns null.
	 */
	@Override
	protected FormPanelLayout getPanel(Integer correlativo) {
		FormPanelLayout panel = null;
		if (correlativo.equals(Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_INFORMACION_ECONOMICA)) {
			panel= new InformacionEconomicaEmpresaForm(formConfig.getPathForm());
		}
		else if (correlativo.equals(Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_PERSONAS_INDIVIDUALES)) {
			panel = new TemplatePrincipalProveeFondosIndividual(formConfig.getPathForm());
		}
		else if (correlativo.equals(Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_PERSONAS_JURIDICAS)) {
			panel = new TemplatePrincipalProveeFondosJuridica(formConfig.getPathForm());
		}
		else if (correlativo.equals(Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_FIRMANTES)){
			panel = new TemplatePrincipalFirmante(formConfig.getPathForm());
		}
		else if (correlativo.equals(Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_BENEFICIARIOS_INDIVIDUALES)){
			panel = new TemplatePrincipalBeneficiariosIndividual(formConfig.getPathForm());
		}
		else if (correlativo.equals(Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_BENEFICIARIOS_JURIDICAS)){
			panel = new TemplatePrincipalBeneficiariosJuridica(formConfig.getPathForm());
		}

		return panel;
	}

	protected Formulario getFormulario() {
		return ProductosServiciosFactory.getFields();
	}

	/**
	 * Adds messages to validar rather than throwing, so every failing rule is reported together.
	 * There are three rules: NIT format, fund-provider lists, and insurer beneficiaries.
	 */
	protected void validaciones(PathBean validar) {
		String paisConstitucion = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.PAIS_JURISDICCION);
		String nit = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.NIT);
		// The NIT is checked with NitValidate only when it is present and the country of
		// jurisdiction is "GT". For any other country, or a null NIT, no format check is made.
		if (nit != null && paisConstitucion != null && paisConstitucion.equals("GT") && !NitValidate.isValid(nit)) {
			Node node = super.findComponentForm(Ids.Feic.Juridico.ProductoServicio.Fields.NIT);
			validar.addMensaje(Ids.Feic.Juridico.ProductoServicio.Fields.NIT,"El NIT es incorrecto", node);
		}



		String proveeFondosTercero = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.TERCEROS_PROVEEN_FONDOS);
		// "PU" counts for both kinds. For example, "PU" requires both the individual and the
		// juridical panels to be non-empty, while "PJ" checks only the juridical panel.
		Boolean isProveeFondosIndividuales=proveeFondosTercero != null && ( proveeFondosTercero.equals("PI") || proveeFondosTercero.equals("PU") );
		Boolean isProveeFondosJuridicas=proveeFondosTercero != null && ( proveeFondosTercero.equals("PJ") || proveeFondosTercero.equals("PU") );
		if (isProveeFondosIndividuales) {
			TemplatePrincipalProveeFondosIndividual proveeFondosIndividual = this.findPanelTemplate(TemplatePrincipalProveeFondosIndividual.class,Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_PERSONAS_INDIVIDUALES);
			if (proveeFondosIndividual.isEmpty()) {
				validar.addMensaje(Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_PERSONAS_INDIVIDUALES,"Debe indicar al menos una persona individual que provee los fondos",proveeFondosIndividual);
			}
		}
		if (isProveeFondosJuridicas) {
			TemplatePrincipalProveeFondosJuridica proveeFondosJuridica = this.findPanelTemplate(TemplatePrincipalProveeFondosJuridica.class,Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_PERSONAS_JURIDICAS);
			if (proveeFondosJuridica.isEmpty()) {
				validar.addMensaje(Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_PERSONAS_JURIDICAS,"Debe indicar al menos una persona jurídica que provee los fondos",proveeFondosJuridica);
			}
		}

		// Both beneficiary panels are looked up even when the claim answer is not "S". Only their
		// emptiness is tested below.
		TemplatePrincipalBeneficiariosIndividual beneficiariosIndividual = this.findPanelTemplate(TemplatePrincipalBeneficiariosIndividual.class,Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_BENEFICIARIOS_INDIVIDUALES);
		TemplatePrincipalBeneficiariosJuridica beneficiariosJuridica = this.findPanelTemplate(TemplatePrincipalBeneficiariosJuridica.class,Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_BENEFICIARIOS_JURIDICAS);
		String reclamoAseguradora = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.PREGUNTA_RECLAMO_ASEGURADORAS);

		Boolean esReclamoAseguradora = reclamoAseguradora != null && reclamoAseguradora.equals("S");

		// The entry fails only when both panels are empty. One beneficiary in either panel is
		// enough. The message is attached to the individual panel.
		if (esReclamoAseguradora && beneficiariosIndividual.isEmpty() && beneficiariosJuridica.isEmpty()) {
			validar.addMensaje(Ids.Feic.Juridico.ProductoServicio.Fields.PREGUNTA_RECLAMO_ASEGURADORAS,"Debe indicar al menos un beneficiario el cual posee un reclamo superior a los USD50,000 o equivalente en quetzales",beneficiariosIndividual);
		}


	}

	/**
	 * A NOMBRE_CONTRATACION value of "1" shows the company-ownership lines, including the economic
	 * information panel. Any other value or null hides them. The NIT requirement is then
	 * recomputed.
	 */
	private void showEmpresaPropia(){
		String tipoEmpresa = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.NOMBRE_CONTRATACION);
		boolean empresaPropia = tipoEmpresa != null && tipoEmpresa.equals("1");
		super.setShowMultiLine(empresaPropia,
							   Ids.Feic.Juridico.ProductoServicio.Fields.LABEL_EMPRESA_PROPIEDAD,
							   Ids.Feic.Juridico.ProductoServicio.Fields.NOMBRE_COMERCIAL_EMPRESA,
							   Ids.Feic.Juridico.ProductoServicio.Fields.LABEL_PATENTE, Ids.Feic.Juridico.ProductoServicio.Fields.NUMERO_PATENTE,
							   Ids.Feic.Juridico.ProductoServicio.Fields.DIRECCION, Ids.Feic.Juridico.ProductoServicio.Fields.PAIS_DIRECCION,
							   Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_INFORMACION_ECONOMICA
							   );
		this.setRequeridNit();
	}


	/**
	 * Visibility here follows the same "PI"/"PJ"/"PU" rule as validaciones, so a change to one
	 * rule should be matched in the other.
	 */
	private void showPersonaIndividualJuridica(){
		String personaTercero = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.TERCEROS_PROVEEN_FONDOS);
		super.setShowLine(Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_PERSONAS_INDIVIDUALES,
						  personaTercero != null && (personaTercero.equals("PI") || personaTercero.equals("PU")));
		super.setShowLine(Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_PERSONAS_JURIDICAS,
				personaTercero != null && (personaTercero.equals("PJ") || personaTercero.equals("PU")));
	}

	/**
	 * The label and the claim question depend only on the insurer flag. The two panels also need
	 * the answer "S". For example, an insurer with no answer sees the question but no panels.
	 */
	private void showBeneficiariosIndividualJuridica(){

		Boolean esAseguradora = this.tipoPersonaObligadaUtil.isAseguradora();
		String reclamoAseguradora = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.PREGUNTA_RECLAMO_ASEGURADORAS);
		Boolean esReclamoAseguradora = reclamoAseguradora != null && reclamoAseguradora.equals("S");

		System.out.println("ES Aseguradora: "+esAseguradora);
		super.setShowMultiLine(esAseguradora,
							   Ids.Feic.Juridico.ProductoServicio.Fields.LABEL_BENEFICIARIOS);
		super.setShowComponent(Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_BENEFICIARIOS_INDIVIDUALES,esAseguradora && esReclamoAseguradora);
		super.setShowComponent(Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_BENEFICIARIOS_JURIDICAS,esAseguradora && esReclamoAseguradora);
		super.setShowFieldAndLabel(Ids.Feic.Juridico.ProductoServicio.Fields.PREGUNTA_RECLAMO_ASEGURADORAS,esAseguradora);
	}


	/**
	 * Reads every field and child panel and builds the nested result through FeicFactory and
	 * FeicGeneralFactory, in the shape that onEdit reads back.
	 */
	public JSONObjectBean getJSON() {



		// Lugar del producto y/o servicio
		String paisProductoServicio = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.PAIS_LUGAR);
		String departamentoProductoServicio = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.DEPARTAMENTO_LUGAR);
		String municipioProductoServicio = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.MUNICIPIO_LUGAR);
		// Producto y/o servicio en sí
		Date fecha = super.getDate(Ids.Feic.Juridico.ProductoServicio.Fields.FECHA_CONTRATACION);
		String tipo = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.TIPO_PRODUCTO_SERVICIO);
		String nombreDescripcion = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.NOMBRE_PRODUCTO_SERVICIO);
		String identificador = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.IDENTIFICADOR);
		String moneda = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.MONEDA);
		BigDecimal valor = super.getBigDecimal(Ids.Feic.Juridico.ProductoServicio.Fields.VALOR);
		// Empresa a que pertenece el colaborador
		String empresaPropiedad = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.NOMBRE_CONTRATACION);
		String nombreComercial = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.NOMBRE_COMERCIAL_EMPRESA);
		String paisJurisdiccion = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.PAIS_JURISDICCION);
		String nit = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.NIT);
		String numeroPatente = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.NUMERO_PATENTE);
		String folioPatente = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.FOLIO_PATENTE);
		String libroPatente = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.LIBRO_PATENTE);
		String direccion = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.DIRECCION);
		String paisEmpresa = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.PAIS_DIRECCION);
		String departamentoEmpresa = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.DEPARTAMENTO_DIRECCION);
		String municipioEmpresa = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.MUNICIPIO_DIRECCION);
		BigInteger zona = super.getBigInteger(Ids.Feic.Juridico.ProductoServicio.Fields.ZONA_DIRECCION);
		// Fondos
		String fondosPropios = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.UTILIZA_FONDOS_PROPIOS);
		String fondosTercero = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.TERCEROS_PROVEEN_FONDOS);

		String reclamoAseguradora = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.PREGUNTA_RECLAMO_ASEGURADORAS);

		InformacionEconomicaEmpresaForm informacionEconomicaEmpresa = this.findPanelTemplate(InformacionEconomicaEmpresaForm.class,Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_INFORMACION_ECONOMICA);
		TemplatePrincipalProveeFondosIndividual proveeFondosIndividual = this.findPanelTemplate(TemplatePrincipalProveeFondosIndividual.class,Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_PERSONAS_INDIVIDUALES);
		TemplatePrincipalProveeFondosJuridica proveeFondosJuridica = this.findPanelTemplate(TemplatePrincipalProveeFondosJuridica.class,Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_PERSONAS_JURIDICAS);
		TemplatePrincipalBeneficiariosIndividual beneficiariosIndividual = this.findPanelTemplate(TemplatePrincipalBeneficiariosIndividual.class,Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_BENEFICIARIOS_INDIVIDUALES);
		TemplatePrincipalBeneficiariosJuridica beneficiariosJuridica = this.findPanelTemplate(TemplatePrincipalBeneficiariosJuridica.class,Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_BENEFICIARIOS_JURIDICAS);
		TemplatePrincipalFirmante firmantesProductos = this.findPanelTemplate(TemplatePrincipalFirmante.class,Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_FIRMANTES);

		// Each panel's getJSON is called with no null check, so all six panels must be found by
		// findPanelTemplate.
		JSONArrayBean infoEconomicaEmpresa = informacionEconomicaEmpresa.getJSON();
		JSONArrayBean personaIndividualProveeFondos = proveeFondosIndividual.getJSON();
		JSONArrayBean personaJuridicaProveeFondos = proveeFondosJuridica.getJSON();
		JSONArrayBean personaIndividualBeneficiarios = beneficiariosIndividual.getJSON();
		JSONArrayBean personaJuridicaBeneficiarios = beneficiariosJuridica.getJSON();
		JSONArrayBean firmantes = firmantesProductos.getJSON();
		//Unión de ambas listas para tener solo una
		JSONArrayBean beneficiarios = new JSONArrayBean();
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
		//Borrado de lista por si acaso llega vacía
		beneficiarios = !beneficiarios.isEmpty()?beneficiarios:null;


		// The company location is built the same way and placed inside empresaSolicitante. onEdit
		// reads it back from empresaSolicitante's "lugar".
		JSONObjectBean lugarProducto = FeicFactory.getLugar(paisProductoServicio, departamentoProductoServicio, municipioProductoServicio);
		JSONObjectBean lugarEmpresa = FeicFactory.getLugar(paisEmpresa, departamentoEmpresa, municipioEmpresa);
		JSONObjectBean empresaSolicitante = FeicGeneralFactory.getDatosEmpresa(nombreComercial,paisJurisdiccion,nit, numeroPatente,folioPatente,libroPatente,direccion,lugarEmpresa,zona);
		// Arguments are positional, so their order must match the factory's parameter list
		// exactly.
		return FeicFactory.getProductoServicioJuridico(lugarProducto, fecha, tipo, nombreDescripcion, identificador, moneda, valor, empresaPropiedad, empresaSolicitante, infoEconomicaEmpresa, fondosPropios, fondosTercero, personaIndividualProveeFondos, personaJuridicaProveeFondos, firmantes, reclamoAseguradora,beneficiarios);
	}


	/**
	 * Reverses getJSON. lugar, empresaSolicitante and its lugar are used without null checks, so
	 * the saved data must contain all three objects.
	 */
	@Override
	public void onEdit(JSONObjectBean data) {
		//Datos principales
		JSONObjectBean lugarProducto = data.getJSONObject("lugar");
		Date fechaProducto = data.getDate("fecha");
		String tipoProducto = data.getString("tipo");
		String nombreProducto = data.getString("nombreDescripcion");
		String identificadorProducto = data.getString("identificador");
		BigDecimal valorProducto = data.getBigDecimal("valor");
		String moneda = data.getString("moneda");
		String empresaPropiedad = data.getString("empresaPropiedad");
		JSONObjectBean empresaSolicitante = data.getJSONObject("empresaSolicitante");
		String fondosPropios = data.getString("fondosPropios");
		String fondosTerceros = data.getString("fondosTercero");
		//Datos de los paneles
		JSONArrayBean informacionEconomica = data.getJSONArray("infoEconomicaEmpresa");
		JSONArrayBean proveeFondosIndividualProductosServicios = data.getJSONArray("personaIndividualProveeFondos");
		JSONArrayBean proveeFondosJuridicoProductosServicios = data.getJSONArray("personaJuridicaProveeFondos");
		// The signers array is read under the key "otrosFirmantes" and goes to the signers panel.
		JSONArrayBean firmantesProductosServicios = data.getJSONArray("otrosFirmantes");
		JSONArrayBean beneficiarios = data.getJSONArray("beneficiarios");
		String reclamoAseguradora = data.getString("reclamoAseguradora");

		String paisProducto = lugarProducto.getString("pais");
		String departamentoProducto = lugarProducto.getString("departamento");
		String municipioProducto = lugarProducto.getString("municipio");
		String nombreEmpresaPropiedad = empresaSolicitante.getString("nombreComercial");
		String nitEmpresa = empresaSolicitante.getString("nit");
		String paisJurisdiccion = empresaSolicitante.getString("paisJurisdiccionConstitucion");
		String numero = empresaSolicitante.getString("numeroPatente");
		String folio = empresaSolicitante.getString("folioPatente");
		String libro = empresaSolicitante.getString("libroPatente");
		String direccion = empresaSolicitante.getString("direccion");
		JSONObjectBean lugarEmpresa = empresaSolicitante.getJSONObject("lugar");
		String paisEmpresa = lugarEmpresa.getString("pais");
		String departamentoEmpresa = lugarEmpresa.getString("departamento");
		String municipioEmpresa = lugarEmpresa.getString("municipio");
		BigInteger zonaEmpresa = empresaSolicitante.getBigInteger("zona");

		// Filters the merged beneficiary list by tipoBeneficiario. For example, entries typed PI,
		// PJ and PI give two individuals here and one juridical entity below.
		JSONArrayBean beneficiariosIndividuales = data.getJSONArray(beneficiarios,(beneficiario) -> {
			String tipoBeneficiario=beneficiario.getString("tipoBeneficiario");
			return tipoBeneficiario != null && tipoBeneficiario.equals("PI");
		});

		JSONArrayBean beneficiariosJuridicos = data.getJSONArray(beneficiarios,(beneficiario) -> {
			String tipoBeneficiario=beneficiario.getString("tipoBeneficiario");
			return tipoBeneficiario != null && tipoBeneficiario.equals("PJ");
		});





		// Values are set from parent to child: country before department before municipality, for
		// both the product and the company location. This follows the same dependency as the
		// listeners above.
		super.setStringInitial(Ids.Feic.Juridico.ProductoServicio.Fields.PAIS_LUGAR,paisProducto);
		super.setStringInitial(Ids.Feic.Juridico.ProductoServicio.Fields.DEPARTAMENTO_LUGAR,departamentoProducto);
		super.setStringInitial(Ids.Feic.Juridico.ProductoServicio.Fields.MUNICIPIO_LUGAR,municipioProducto);
		super.setDateInitial(Ids.Feic.Juridico.ProductoServicio.Fields.FECHA_CONTRATACION,fechaProducto);
		super.setStringInitial(Ids.Feic.Juridico.ProductoServicio.Fields.TIPO_PRODUCTO_SERVICIO,tipoProducto);
		super.setStringInitial(Ids.Feic.Juridico.ProductoServicio.Fields.NOMBRE_PRODUCTO_SERVICIO,nombreProducto);
		super.setStringInitial(Ids.Feic.Juridico.ProductoServicio.Fields.IDENTIFICADOR,identificadorProducto);
		super.setBigDecimalInitial(Ids.Feic.Juridico.ProductoServicio.Fields.VALOR,valorProducto);
		super.setStringInitial(Ids.Feic.Juridico.ProductoServicio.Fields.MONEDA,moneda);
		super.setStringInitial(Ids.Feic.Juridico.ProductoServicio.Fields.NOMBRE_CONTRATACION,empresaPropiedad);
		super.setStringInitial(Ids.Feic.Juridico.ProductoServicio.Fields.NOMBRE_COMERCIAL_EMPRESA,nombreEmpresaPropiedad);
		super.setStringInitial(Ids.Feic.Juridico.ProductoServicio.Fields.PAIS_JURISDICCION,paisJurisdiccion);
		super.setStringInitial(Ids.Feic.Juridico.ProductoServicio.Fields.NIT,nitEmpresa);
		super.setStringInitial(Ids.Feic.Juridico.ProductoServicio.Fields.NUMERO_PATENTE,numero);
		super.setStringInitial(Ids.Feic.Juridico.ProductoServicio.Fields.FOLIO_PATENTE,folio);
		super.setStringInitial(Ids.Feic.Juridico.ProductoServicio.Fields.LIBRO_PATENTE,libro);
		super.setStringInitial(Ids.Feic.Juridico.ProductoServicio.Fields.DIRECCION,direccion);
		super.setStringInitial(Ids.Feic.Juridico.ProductoServicio.Fields.PAIS_DIRECCION,paisEmpresa);
		super.setStringInitial(Ids.Feic.Juridico.ProductoServicio.Fields.DEPARTAMENTO_DIRECCION,departamentoEmpresa);
		super.setStringInitial(Ids.Feic.Juridico.ProductoServicio.Fields.MUNICIPIO_DIRECCION,municipioEmpresa);
		super.setBigIntegerInitial(Ids.Feic.Juridico.ProductoServicio.Fields.ZONA_DIRECCION,zonaEmpresa);
		super.setStringInitial(Ids.Feic.Juridico.ProductoServicio.Fields.UTILIZA_FONDOS_PROPIOS,fondosPropios);
		super.setStringInitial(Ids.Feic.Juridico.ProductoServicio.Fields.TERCEROS_PROVEEN_FONDOS,fondosTerceros);
		super.setStringInitial(Ids.Feic.Juridico.ProductoServicio.Fields.PREGUNTA_RECLAMO_ASEGURADORAS,reclamoAseguradora);



		// The child panels are filled after this form's own fields, each from its own slice of the
		// saved data.
		InformacionEconomicaEmpresaForm informacionEconomicaEmpresa = this.findPanelTemplate(InformacionEconomicaEmpresaForm.class,Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_INFORMACION_ECONOMICA);
		informacionEconomicaEmpresa.onEdit(informacionEconomica);

		TemplatePrincipalProveeFondosIndividual proveeFondosIndividual = this.findPanelTemplate(TemplatePrincipalProveeFondosIndividual.class,Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_PERSONAS_INDIVIDUALES);
		proveeFondosIndividual.onEdit(proveeFondosIndividualProductosServicios);

		TemplatePrincipalProveeFondosJuridica proveeFondosJuridica = this.findPanelTemplate(TemplatePrincipalProveeFondosJuridica.class,Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_PERSONAS_JURIDICAS);
		proveeFondosJuridica.onEdit(proveeFondosJuridicoProductosServicios);

		TemplatePrincipalFirmante firmantesProductos = this.findPanelTemplate(TemplatePrincipalFirmante.class,Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_FIRMANTES);
		firmantesProductos.onEdit(firmantesProductosServicios);

		TemplatePrincipalBeneficiariosIndividual beneficiariosIndividual = this.findPanelTemplate(TemplatePrincipalBeneficiariosIndividual.class,Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_BENEFICIARIOS_INDIVIDUALES);
		beneficiariosIndividual.onEdit(beneficiariosIndividuales);

		TemplatePrincipalBeneficiariosJuridica beneficiariosJuridica = this.findPanelTemplate(TemplatePrincipalBeneficiariosJuridica.class,Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_BENEFICIARIOS_JURIDICAS);
		beneficiariosJuridica.onEdit(beneficiariosJuridicos);
	}


	/**
	 * Stores the flag from the parent and recomputes the NIT and patent requirements at once, so
	 * the change shows without waiting for a field edit.
	 */
	@Override
	public void setEntidadEnformacion(Boolean requerid) {
		this.entidadObligatoria=requerid;
		this.setRequeridNit();
	}

	/**
	 * Applies the flag to this form and then passes it down to the juridical fund-provider panel.
	 */
	public void setPropagar(){
		this.setRequeridNit();
		this.setRequeridDatosRegistro();
	}
 	/**
 	 * NIT, patent number, folio and book are required only when the country is "GT" and
 	 * entidadObligatoria is true. For example, "GT" with the flag false requires none of them, and
 	 * so does a null country.
 	 */
 	private void setRequeridNit(){
		String paisJurisdiccion = super.getString(Ids.Feic.Juridico.ProductoServicio.Fields.PAIS_JURISDICCION);
		Boolean paisNacional = paisJurisdiccion != null && paisJurisdiccion.equals("GT");
		super.setRequerid(Ids.Feic.Juridico.ProductoServicio.Fields.NIT,paisNacional && this.entidadObligatoria);
		super.setRequerid(Ids.Feic.Juridico.ProductoServicio.Fields.NUMERO_PATENTE,paisNacional && this.entidadObligatoria);
		super.setRequerid(Ids.Feic.Juridico.ProductoServicio.Fields.FOLIO_PATENTE,paisNacional && this.entidadObligatoria);
		super.setRequerid(Ids.Feic.Juridico.ProductoServicio.Fields.LIBRO_PATENTE,paisNacional && this.entidadObligatoria);
	}
	/**
	 * The flag is given to the child panel first, so its own recompute of registration
	 * requirements uses the current value.
	 */
	private void setRequeridDatosRegistro(){
		TemplatePrincipalProveeFondosJuridica proveeFondosJuridica = this.findPanelTemplate(TemplatePrincipalProveeFondosJuridica.class,Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_PERSONAS_JURIDICAS);
		proveeFondosJuridica.setEntidadEnformacion(this.entidadObligatoria);
		proveeFondosJuridica.setRequeridDatosRegistro();
	}
}
