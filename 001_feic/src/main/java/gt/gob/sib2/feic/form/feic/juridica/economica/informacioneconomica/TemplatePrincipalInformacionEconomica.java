/*
 * Wraps the list of economic-activity entries as one template section titled "Información
 * Económica". Its form definition holds a single listing panel, which getPanel builds as a
 * TemplateList. The other methods look that list up by its id and delegate to it. On top of that
 * it serializes the entries into a JSON array and requires at least one entry.
 */
package gt.gob.sib2.feic.form.feic.juridica.economica.informacioneconomica;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.informacioneconomica.InformacionEconomicaFactory;
import gt.gob.sib2.feic.form.feic.flujo.IEntidadFormacion;
import gt.gob.sib2.feic.form.feic.flujo.IRequeridDetalleActividadEconomica;
import gt.gob.sib2.feic.form.feic.flujo.IRequeridEgresos;
import gt.gob.sib2.feic.form.feic.flujo.IRequeridFuentesIngresos;
import gt.gob.sib2.feic.form.feic.flujo.IRequeridIngresos;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import javafx.scene.Node;

public class TemplatePrincipalInformacionEconomica
extends FormPanelLayout
implements OnEdit<JSONArrayBean>
, IRequeridDetalleActividadEconomica
, IRequeridIngresos
, IRequeridEgresos
, IEntidadFormacion
, IRequeridFuentesIngresos
{

	private FormConfig formConfig = new FormConfig();

	public TemplatePrincipalInformacionEconomica(PathBean pathParent) {
		// Field labels are hidden, and the path is flagged as a template for this wrapper section.
		this.formConfig.setShowLabelField(false);
		PathBean pathBean = new PathBean();
		pathBean.setTemplate(true);
		pathBean.setParent(pathParent); pathBean.setNode(this);pathBean.setPath("Información Económica");
		this.formConfig.setPathForm(pathBean);
		super.setFormConfig(this.formConfig);
		super.init();
	}

	/**
	 * Only the listing id produces a panel; any other id yields null.
	 */
	@Override
	protected Node getPanel(Integer correlativo) {
		Node formPanelLayout = null;
		if ( correlativo.equals(Commons.Ids.Feic.Juridico.InformacionEconomica.TemplateListado.LISTADO)) {
			formPanelLayout = new TemplateList(this.formConfig.getPathForm());
		}
		return formPanelLayout;
	}

	/**
	 * Returns the new entry so the caller can fill or configure it. The first call on an empty
	 * list creates the initial entry.
	 */
	public TemplateFields add() {
		TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.InformacionEconomica.TemplateListado.LISTADO);
		TemplateFields fields = list.add();
		return fields;
	}

	public void clear() {
		TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.InformacionEconomica.TemplateListado.LISTADO);
		list.clear();
	}

	/**
	 * This definition holds the listing panel, not the fields of an entry.
	 */
	protected Formulario getFormulario() {
		return InformacionEconomicaFactory.getTemplateListado();
	}

	/**
	 * Copies each entry object into a new array in accordion order. An empty list yields an empty
	 * array, not null.
	 */
	public JSONArrayBean getJSON() {
		JSONArrayBean array = new JSONArrayBean();
		TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.InformacionEconomica.TemplateListado.LISTADO);
		for ( JSONObjectBean object : list.getJSON() ) {
			array.addJSONObject(object);
		}
		return array;
	}

	/**
	 * Validation fails when the list has no entries at all.
	 */
	protected void validaciones(PathBean validar) {
		TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.InformacionEconomica.TemplateListado.LISTADO);
		if ( list.isEmpty() ) {
			validar.addMensaje(Commons.Ids.Feic.Juridico.InformacionEconomica.TemplateListado.LISTADO, "La información económica es requerida", list);
		}
	}

	/**
	 * Existing entries are not cleared, so loaded entries are added after them.
	 */
	@Override
	public void onEdit(JSONArrayBean data) {
		TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.InformacionEconomica.TemplateListado.LISTADO);
		list.onEdit(data);
	}

	/**
	 * This and the following setters reach only the entries already in the list, so later
	 * additions do not receive the flag.
	 */
	@Override
	public void setRequeridDetalleActividadEconomica(Boolean requerid) {
		TemplateList form = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.InformacionEconomica.TemplateListado.LISTADO);
		form.setRequeridDetalleActividadEconomica(requerid);
	}

	@Override
	public void setRequeridEgresos(Boolean requerid) {
		TemplateList form = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.InformacionEconomica.TemplateListado.LISTADO);
		form.setRequeridEgresos(requerid);
	}

	@Override
	public void setRequeridIngresos(Boolean requerid) {
		TemplateList form = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.InformacionEconomica.TemplateListado.LISTADO);
		form.setRequeridIngresos(requerid);
	}

	@Override
	public void setEntidadEnformacion(Boolean requerid) {
		TemplateList form = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.InformacionEconomica.TemplateListado.LISTADO);
		form.setEntidadEnformacion(requerid);
	}

	@Override
	public void setRequeridFuentesIngresos(Boolean requerid) {
		TemplateList form = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.InformacionEconomica.TemplateListado.LISTADO);
		form.setRequeridFuentesIngresos(requerid);
	}

}
