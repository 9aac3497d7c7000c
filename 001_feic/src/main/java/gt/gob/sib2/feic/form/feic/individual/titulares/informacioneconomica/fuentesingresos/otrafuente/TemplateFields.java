/*
 * A panel of five checkboxes for other income sources, plus a description field that only the last
 * checkbox enables. getJSON turns the checkboxes into a fixed list of five objects, one per
 * source, each built by FeicFactory with the source's letter code when checked and null when not.
 * onEdit does the reverse: it checks each box whose code appears among a stored array's
 * tipoOtrasFuentesIngresos values. The description starts disabled and follows the OTRA_FUENTE
 * checkbox through a listener.
 */
package gt.gob.sib2.feic.form.feic.individual.titulares.informacioneconomica.fuentesingresos.otrafuente;

import gt.gob.sib2.feic.factory.formularios.feicindividual.titulares.FuentesIngresoOtrasFuentesFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TemplateFields extends FormPanelLayout implements OnEdit<JSONArrayBean> {

	private FormConfig formConfig = new FormConfig();

	/**
	 * The description is listed among the fields disabled at init, so it stays off until the
	 * OTRA_FUENTE listener enables it.
	 */
	public TemplateFields(PathBean pathBeanParent) {

		formConfig.setShowLabelField(Boolean.FALSE);
		formConfig.getPathForm().setNode(this);
		formConfig.getPathForm().setParent(pathBeanParent);
		formConfig.setDisableInitFields(Arrays.asList(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.DESCRPCION_OTRA_FUENTE));

		super.setFormConfig(formConfig);
		super.init();

	}

	@Override
	protected Formulario getFormulario() {
		return FuentesIngresoOtrasFuentesFactory.getFields();
	}

	/**
	 * Each change of OTRA_FUENTE passes the new value to setEnableWithNull for the description
	 * field, so that field follows the checkbox.
	 */
	@Override
	protected void personalizacionBoolean(Integer id, OnAddListener<Boolean> node) {

		if (id.equals(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.OTRA_FUENTE)) {

			node.addListener((value) -> {

				super.setEnableWithNull(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.DESCRPCION_OTRA_FUENTE, value);

			});

		}

	}

	/**
	 * The result always has five entries in the order P, M, R, J, O. An unchecked box still yields
	 * an entry, made with a null code. The description text goes only into the O entry, and it is
	 * passed even when that box is unchecked.
	 */
	public List<JSONObjectBean> getJSON() {

		Boolean actividadesProfesionales = super.getBoolean(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.ACTIVIDADES_PROFESIONALES);
		Boolean manutencion = super.getBoolean(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.MANUTENCION);
		Boolean rentas = super.getBoolean(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.RENTAS);
		Boolean jubilacion = super.getBoolean(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.JUBILACION);
		Boolean otraFuente = super.getBoolean(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.OTRA_FUENTE);
		String descripcionOtraFuente = super.getString(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.DESCRPCION_OTRA_FUENTE);

		// Codes map to the boxes as P for ACTIVIDADES_PROFESIONALES, M for MANUTENCION, R for
		// RENTAS, J for JUBILACION and O for OTRA_FUENTE; onEdit matches the same letters.
		JSONObjectBean jsonActividadesProfesionales = FeicFactory.getInformacionOtrasFuentesIngresos(actividadesProfesionales ? "P" : null, null);
		JSONObjectBean jsonManutencion = FeicFactory.getInformacionOtrasFuentesIngresos(manutencion ? "M" : null, null);
		JSONObjectBean jsonRentas = FeicFactory.getInformacionOtrasFuentesIngresos(rentas ? "R" : null, null);
		JSONObjectBean jsonJubilacion = FeicFactory.getInformacionOtrasFuentesIngresos(jubilacion ? "J" : null, null);
		JSONObjectBean jsonOtraFuente = FeicFactory.getInformacionOtrasFuentesIngresos(otraFuente ? "O" : null, descripcionOtraFuente);

		List<JSONObjectBean> json = new ArrayList<>();
		json.add(jsonActividadesProfesionales);
		json.add(jsonManutencion);
		json.add(jsonRentas);
		json.add(jsonJubilacion);
		json.add(jsonOtraFuente);
		return json;

	}

	/**
	 * Each box is set from whether at least one element's tipoOtrasFuentesIngresos equals its
	 * code. Null or unknown codes match nothing, and repeated codes count once. For example, codes
	 * [P, O, null] check ACTIVIDADES_PROFESIONALES and OTRA_FUENTE and clear the other three.
	 * Because every box is set, earlier values are overwritten.
	 */
	@Override
	public void onEdit(JSONArrayBean data) {

		List<JSONObjectBean> json = data.getListJSONObject();
		boolean isActividadProfesionales = json.stream().filter(jsonBean -> {
			String otraFuente = jsonBean.getString("tipoOtrasFuentesIngresos");
			return otraFuente != null && otraFuente.equals("P");
		}).count() > 0;

		boolean isManutencion = json.stream().filter(jsonBean -> {
			String otraFuente = jsonBean.getString("tipoOtrasFuentesIngresos");
			return otraFuente != null && otraFuente.equals("M");
		}).count() > 0;

		boolean isRentas = json.stream().filter(jsonBean -> {
			String otraFuente = jsonBean.getString("tipoOtrasFuentesIngresos");
			return otraFuente != null && otraFuente.equals("R");
		}).count() > 0;

		boolean isJubilacion = json.stream().filter(jsonBean -> {
			String otraFuente = jsonBean.getString("tipoOtrasFuentesIngresos");
			return otraFuente != null && otraFuente.equals("J");
		}).count() > 0;

		boolean isOtraFuente = json.stream().filter(jsonBean -> {
			String otraFuente = jsonBean.getString("tipoOtrasFuentesIngresos");
			return otraFuente != null && otraFuente.equals("O");
		}).count() > 0;

		super.setBooleanInitial(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.ACTIVIDADES_PROFESIONALES, isActividadProfesionales);
		super.setBooleanInitial(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.MANUTENCION, isManutencion);
		super.setBooleanInitial(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.RENTAS, isRentas);
		super.setBooleanInitial(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.JUBILACION, isJubilacion);
		super.setBooleanInitial(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.OTRA_FUENTE, isOtraFuente);

		// The description comes from otrasFuentesIngreso of the first element coded O. When O is
		// absent, the description is not set at all.
		if (isOtraFuente) {

			String descripcion = json.stream().filter(jsonBean -> {
				String otraFuente = jsonBean.getString("tipoOtrasFuentesIngresos");
				return otraFuente != null && otraFuente.equals("O");
			}).findFirst().map(jsonBean -> {

				return jsonBean.getString("otrasFuentesIngreso");

			}).orElse(null);

			super.setStringInitial(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.DESCRPCION_OTRA_FUENTE, descripcion);

		}

	}

}
