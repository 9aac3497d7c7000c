/*
 * Builds one economic-activity entry for a legal-entity client: a form with date, RTU activity,
 * specific activity and purpose fields, plus three nested panels for income sources, expenses and
 * income amounts. The constructor labels the entry as initial or update from its ordinal, and init
 * then requests the nested panels through getPanel. getJSON and onEdit move data between the form
 * and a JSON object, passing the arrays on to the nested panels. The requirement setters either
 * mark form fields as required directly or store flags that validaciones checks later.
 */
package gt.gob.sib2.feic.form.feic.juridica.economica.informacioneconomica;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.informacioneconomica.InformacionEconomicaFactory;
import gt.gob.sib2.feic.form.feic.flujo.IEntidadFormacion;
import gt.gob.sib2.feic.form.feic.flujo.IRequeridDetalleActividadEconomica;
import gt.gob.sib2.feic.form.feic.flujo.IRequeridEgresos;
import gt.gob.sib2.feic.form.feic.flujo.IRequeridFuentesIngresos;
import gt.gob.sib2.feic.form.feic.flujo.IRequeridIngresos;
import gt.gob.sib2.feic.form.feic.individual.productoservicio.beneficiarios.informacioneconomica.montosingresos.TemplatePrincipalMontosIngresos;
import gt.gob.sib2.feic.form.feic.juridica.economica.egresos.TemplatePrincipalEgresos;
import gt.gob.sib2.feic.form.feic.juridica.economica.fuentesingresos.TemplateFuentesIngresos;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.util.Date;

public class TemplateFields
extends FormPanelLayout
implements OnEdit<JSONObjectBean>
, IRequeridDetalleActividadEconomica
, IRequeridIngresos
, IRequeridEgresos
, IEntidadFormacion
, IRequeridFuentesIngresos
{

	/**
	 * Ordinal of this entry, offset by Commons.InformacionInicial.CANTIDAD. It equals that
	 * constant only for the initial entry, and it decides both the path label and the "I"/"A"
	 * marker in getJSON.
	 */
	private Integer cantidad;
	private FormConfig formConfig;
	/**
	 * Each flag stays null until its setter runs, and validaciones treats null as not required.
	 */
	private Boolean requeridIngresos, requeridEgresos, requeridFuentesIngresos;

	public TemplateFields(Integer cantidad, PathBean pathParent) {
		this.cantidad = cantidad;
		this.formConfig = new FormConfig();
		PathBean pathBean = new PathBean();
		pathBean.setParent(pathParent); pathBean.setNode(this);
		// Path label example: with the constant C, cantidad C gives "Actividad Económica -
		// Inicial" and cantidad C+2 gives "Actividad Económica - Actualización 2".
		if ( cantidad.equals(Commons.InformacionInicial.CANTIDAD) ) {
			pathBean.setPath("Actividad Económica - Inicial");
		}
		else {
			pathBean.setPath("Actividad Económica - Actualización " + (cantidad - Commons.InformacionInicial.CANTIDAD) );
		}
		this.formConfig.setPathForm(pathBean);
		// The config and its path must be set before init, because getPanel reads this path to
		// give each nested panel its parent.
		super.setFormConfig(this.formConfig);
		super.init();
	}

	/**
	 * Builds the nested panels that the form definition asks for, each with this form's path as
	 * its parent. Any other correlativo yields null.
	 */
	@Override
	protected FormPanelLayout getPanel(Integer correlativo) {
		FormPanelLayout panel = null;
		if ( correlativo.equals(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.PANEL_FUENTE_INGRESOS)) {
			panel = new TemplateFuentesIngresos(this.formConfig.getPathForm());
		}
		else if ( correlativo.equals(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.PANEL_EGRESOS) ) {
			panel = new TemplatePrincipalEgresos(this.formConfig.getPathForm());
		}
		else if ( correlativo.equals(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.PANEL_INGRESOS) ) {
			panel = new TemplatePrincipalMontosIngresos(this.formConfig.getPathForm());
		}
		return panel;
	}

	/**
	 * Form definition for the fields of a single entry, not the listing definition that the
	 * wrapper template uses.
	 */
	protected Formulario getFormulario() {
		return InformacionEconomicaFactory.getFields();
	}

	/**
	 * Reads the four simple fields, collects the arrays of the three nested panels and hands
	 * everything to FeicFactory. It depends on init having created the three nested panels through
	 * getPanel.
	 */
	public JSONObjectBean getJSON() {
		// "I" marks the initial entry and "A" an update. TemplateList.onEdit reads the same marker
		// to rebuild the entries in order.
		String establecimientoInformacion = (cantidad.equals(Commons.InformacionInicial.CANTIDAD)) ? "I" : "A";
		Date fecha = super.getDate(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.FECHA);
		String actividadEconomicaRTU = super.getString(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.ACTIVIDAD_RTU);
		String detalleActividad = super.getString(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.ACTIVIDAD_ESPECIFICA);
		String propositoRelacionNegocios = super.getString(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.PROPOSITO);
		TemplateFuentesIngresos fuentesIngresoApp = super.findPanelTemplate(TemplateFuentesIngresos.class, Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.PANEL_FUENTE_INGRESOS);
		TemplatePrincipalEgresos egresosApp = super.findPanelTemplate(TemplatePrincipalEgresos.class, Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.PANEL_EGRESOS);
		TemplatePrincipalMontosIngresos ingresosApp = super.findPanelTemplate(TemplatePrincipalMontosIngresos.class, Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.PANEL_INGRESOS);
		JSONArrayBean fuentesIngresos = fuentesIngresoApp.getJSON();
		JSONArrayBean egresos = egresosApp.getJSON();
		JSONArrayBean ingresos = ingresosApp.getJSON();
		JSONObjectBean object = FeicFactory.getInformacionEconomicaClienteJuridica(
					  establecimientoInformacion
					, fecha
					, actividadEconomicaRTU
					, detalleActividad
					, fuentesIngresos
					, egresos
					, ingresos
					, propositoRelacionNegocios
				);
		return object;
	}

	/**
	 * Adds one message for each empty nested panel whose flag is true, and points the message at
	 * that panel. A flag that is null or false never produces a message, so an empty panel then
	 * passes.
	 */
	protected void validaciones(PathBean validar) {
		TemplatePrincipalMontosIngresos ingresosApp = super.findPanelTemplate(TemplatePrincipalMontosIngresos.class, Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.PANEL_INGRESOS);
		if ( ingresosApp.isEmpty() && this.requeridIngresos != null && this.requeridIngresos ) {
			validar.addMensaje(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.PANEL_INGRESOS, "Los ingresos son requeridos", ingresosApp);
		}
		TemplatePrincipalEgresos egresosApp = super.findPanelTemplate(TemplatePrincipalEgresos.class, Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.PANEL_EGRESOS);
		if ( egresosApp.isEmpty() && this.requeridEgresos != null && this.requeridEgresos ) {
			validar.addMensaje(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.PANEL_EGRESOS, "Los egresos son requeridos", egresosApp);
		}
		TemplateFuentesIngresos fuentesIngresosApp = super.findPanelTemplate(TemplateFuentesIngresos.class, Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.PANEL_FUENTE_INGRESOS);
		if ( fuentesIngresosApp.isEmpty() && this.requeridFuentesIngresos != null && this.requeridFuentesIngresos ) {
			validar.addMensaje(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.PANEL_FUENTE_INGRESOS, "Las fuentes son requeridos", fuentesIngresosApp);
		}
	}

	/**
	 * Loads a stored entry. The three arrays go to the nested panels first, then the simple fields
	 * are set as initial values. Keys read: fecha, actividadEconomicaRTU, detalleActividad,
	 * propositoRC, fuentesIngresos, montosEgresos, montosIngresos.
	 */
	@Override
	public void onEdit(JSONObjectBean data) {
		Date fecha = data.getDate("fecha");
		String actividadEconomicaRTU = data.getString("actividadEconomicaRTU");
		String detalleActividad = data.getString("detalleActividad");
		String propositoRelacionNegocios = data.getString("propositoRC");
		JSONArrayBean fuenteIngresos = data.getJSONArray("fuentesIngresos");
		JSONArrayBean egresos = data.getJSONArray("montosEgresos");
		JSONArrayBean ingresos = data.getJSONArray("montosIngresos");
		TemplateFuentesIngresos fuenteIngresosApp = super.findPanelTemplate(TemplateFuentesIngresos.class, Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.PANEL_FUENTE_INGRESOS);
		fuenteIngresosApp.onEdit(fuenteIngresos);
		TemplatePrincipalEgresos egresosApp = super.findPanelTemplate(TemplatePrincipalEgresos.class, Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.PANEL_EGRESOS);
		egresosApp.onEdit(egresos);
		TemplatePrincipalMontosIngresos ingresosApp = super.findPanelTemplate(TemplatePrincipalMontosIngresos.class, Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.PANEL_INGRESOS);
		ingresosApp.onEdit(ingresos);
		super.setDateInitial(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.FECHA, fecha);
		super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.ACTIVIDAD_RTU, actividadEconomicaRTU);
		super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.ACTIVIDAD_ESPECIFICA, detalleActividad);
		super.setStringInitial(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.PROPOSITO, propositoRelacionNegocios);
	}

	/**
	 * Unlike the panel flags, this setter and setEntidadEnformacion mark a form field as required
	 * directly, so the base form enforces them instead of validaciones.
	 */
	@Override
	public void setRequeridDetalleActividadEconomica(Boolean requerid) {
		super.setRequerid(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.ACTIVIDAD_ESPECIFICA, requerid);
	}

	/**
	 * Only stores the flag, which takes effect at the next validaciones run.
	 */
	@Override
	public void setRequeridEgresos(Boolean requerid) {
		this.requeridEgresos = requerid;
	}

	@Override
	public void setRequeridIngresos(Boolean requerid) {
		this.requeridIngresos = requerid;
	}

	@Override
	public void setRequeridFuentesIngresos(Boolean requerid) {
		this.requeridFuentesIngresos = requerid;
		System.out.println("REQUERID FUENTES");
	}

	/**
	 * Switches whether the RTU activity field is required.
	 */
	@Override
	public void setEntidadEnformacion(Boolean requerid) {
		super.setRequerid(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.ACTIVIDAD_RTU, requerid);
	}

}
