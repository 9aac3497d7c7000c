/*
 * Holds an accordion of economic-activity entries, each one a TemplateFields panel. The first line
 * is the initial entry and each later line is a removable update. add creates entries and numbers
 * them from the current count, getJSON gathers their objects, and onEdit rebuilds the list from
 * stored JSON with the initial entry first. The requirement setters pass the flag on to the
 * entries present when they are called.
 */
package gt.gob.sib2.feic.form.feic.juridica.economica.informacioneconomica;

import gt.gob.sib2.feic.form.feic.flujo.IEntidadFormacion;
import gt.gob.sib2.feic.form.feic.flujo.IRequeridDetalleActividadEconomica;
import gt.gob.sib2.feic.form.feic.flujo.IRequeridEgresos;
import gt.gob.sib2.feic.form.feic.flujo.IRequeridFuentesIngresos;
import gt.gob.sib2.feic.form.feic.flujo.IRequeridIngresos;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.AccordionPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;

public class TemplateList
extends AccordionPanelLayout
implements OnEdit<JSONArrayBean>
, IRequeridDetalleActividadEconomica
, IRequeridIngresos
, IRequeridEgresos
, IEntidadFormacion
, IRequeridFuentesIngresos
{

	private FormConfig formConfig;

	public TemplateList(PathBean pathParent) {
		super("Actividad Económica - Actualización");
		this.formConfig = new FormConfig();
		PathBean pathBean = new PathBean();
		pathBean.setParent(pathParent); pathBean.setNode(this);
		this.formConfig.setPathForm(pathBean);
		super.setFormConfig(this.formConfig);
	}

	/**
	 * A count of 0 yields the initial line. A count n above 0 yields a removable update whose
	 * TemplateFields gets cantidad CANTIDAD+n, so it is labelled "Actualización n".
	 */
	public TemplateFields add() {
		Integer count = super.getCount();
		String id = "";
		if ( count.equals(0) ) {
			id = super.addLine("Actividad Económica - Inicial");
		}
		else {
			id = super.addLineRemove("la actualización de la actividad económica");
		}
		TemplateFields fields = new TemplateFields( (count + Commons.InformacionInicial.CANTIDAD), this.formConfig.getPathForm());
		super.addElement(id, fields);
		return fields;
	}

	/**
	 * Skips nodes that are not TemplateFields and entries whose getJSON returns null, so the
	 * result can be shorter than the accordion.
	 */
	public List<JSONObjectBean> getJSON() {
		List<JSONObjectBean> elements = new ArrayList<JSONObjectBean>();
		for ( Node node : super.getElements() ) {
			if ( node instanceof TemplateFields) {
				TemplateFields field = (TemplateFields)node;
				JSONObjectBean object = field.getJSON();
				if ( object != null ) {
					elements.add(object);
				}
			}
		}
		return elements;
	}

	@Override
	public void onEdit(JSONArrayBean data) {
		// The two passes put entries marked "I" before those marked "A", because add labels
		// whichever line comes first as the initial one. Entries with any other marker or none are
		// dropped, and a second "I" entry becomes an update line. New lines are appended after any
		// lines that already exist.
		List<JSONObjectBean> informaciones = data.getListJSONObject();
		// Primero la información inicial, después las actualizaciones
		for ( JSONObjectBean info : informaciones ) {
			String establecimiento = info.getString("establecimientoInformacion");
			if ( establecimiento != null && establecimiento.equals("I") ) {
				TemplateFields form = this.add();
				form.onEdit(info);
			}
		}
		for ( JSONObjectBean info : informaciones ) {
			String establecimiento = info.getString("establecimientoInformacion");
			if ( establecimiento != null && establecimiento.equals("A") ) {
				TemplateFields form = this.add();
				form.onEdit(info);
			}
		}
	}

	/**
	 * Only entries present at call time receive the flag. Entries created later by add keep their
	 * own defaults, so the flags must be set after loading or adding.
	 */
	@Override
	public void setRequeridDetalleActividadEconomica(Boolean requerid) {
		for ( Node node : super.getElements() ) {
			if ( node instanceof IRequeridDetalleActividadEconomica) {
				IRequeridDetalleActividadEconomica form = (IRequeridDetalleActividadEconomica)node;
				form.setRequeridDetalleActividadEconomica(requerid);
			}
		}
	}

	@Override
	public void setRequeridEgresos(Boolean requerid) {
		for ( Node node : super.getElements() ) {
			if ( node instanceof IRequeridEgresos) {
				IRequeridEgresos form = (IRequeridEgresos)node;
				form.setRequeridEgresos(requerid);
			}
		}
	}

	@Override
	public void setRequeridIngresos(Boolean requerid) {
		for ( Node node : super.getElements() ) {
			if ( node instanceof IRequeridIngresos) {
				IRequeridIngresos form = (IRequeridIngresos)node;
				form.setRequeridIngresos(requerid);
			}
		}
	}

	@Override
	public void setEntidadEnformacion(Boolean requerid) {
		for ( Node node : super.getElements() ) {
			if ( node instanceof IEntidadFormacion) {
				IEntidadFormacion form = (IEntidadFormacion)node;
				form.setEntidadEnformacion(requerid);
			}
		}
	}

	@Override
	public void setRequeridFuentesIngresos(Boolean requerid) {
		for ( Node node : super.getElements() ) {
			if ( node instanceof IRequeridFuentesIngresos) {
				IRequeridFuentesIngresos form = (IRequeridFuentesIngresos)node;
				form.setRequeridFuentesIngresos(requerid);
			}
		}
	}

}
