/*
 * Builds the "Montos de ingresos" template, whose layout comes from
 * IngresosActividadEconomicaClienteFactory.getTemplate(). The base class asks getPanel for the
 * LISTADO slot, which gets a TemplateList of income entries. personalizacionButton wires the
 * BOTONES button so each click appends an entry to that list. isEmpty, getJSON and onEdit each
 * look the list up by the same LISTADO id and delegate to it.
 */
package gt.gob.sib2.feic.form.feic.individual.productoservicio.beneficiarios.informacioneconomica.montosingresos;

import gt.gob.sib2.feic.factory.formularios.feicindividual.titulares.IngresosActividadEconomicaClienteFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;

import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.layout.VBox;

public class TemplatePrincipalMontosIngresos extends FormPanelLayout implements OnEdit<JSONArrayBean> {

	private FormConfig formConfig = new FormConfig();

	public TemplatePrincipalMontosIngresos(PathBean pathBeanParent) {

		PathBean pathBean = new PathBean();
		// The path is marked as a template and labelled before it is set on the config; init then
		// runs with this config.
		pathBean.setTemplate(true);
		pathBean.setPath("Montos de ingresos");
		pathBean.setNode(this);
		pathBean.setParent(pathBeanParent);
		formConfig.setPathForm(pathBean);

		super.setFormConfig(formConfig);

		super.init();
	}

	@Override
	protected Node getPanel(final Integer correlativo) {
		// Any id other than LISTADO yields null.
		Node formPanelLayout = null;

		if (correlativo.equals(Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Template.LISTADO)) {
			formPanelLayout = new TemplateList(formConfig.getPathForm());
			// Sets a right margin of 300 and zero on the other sides, which takes effect when the
			// list is placed in a VBox.
			VBox.setMargin(formPanelLayout, new Insets(0, 300, 0, 0));
		}

		return formPanelLayout;
	}

	@Override
	protected void personalizacionButton(final Integer id, final OnAddAction node) {
		if (id.equals(Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Template.BOTONES)) {
			node.addListener(() -> {
				// The list is looked up on each click, not when the button is wired. add() numbers
				// the new entry as the list's size plus Commons.InformacionInicial.CANTIDAD.
				final TemplateList list = findPanelOneToMany(TemplateList.class,
						Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Template.LISTADO);
				list.add();
			});
		}
	}

	@Override
	protected Formulario getFormulario() {
		return IngresosActividadEconomicaClienteFactory.getTemplate();
	}

	/**
	 * Valida dentro del template si el listado de datos esta vacio, si es vacio
	 * retornará true, si no retornará false
	 *
	 * @return boolean
	 */
	public boolean isEmpty() {
		final TemplateList list = findPanelOneToMany(TemplateList.class,
				Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Template.LISTADO);
		return list.isEmpty();
	}

	/**
	 * Obtener datos de los montos de ingreso
	 *
	 * @return JSONArrayBean, o null si no hay montos
	 */
	public JSONArrayBean getJSON() {
		final JSONArrayBean array = new JSONArrayBean();

		final TemplateList list = findPanelOneToMany(TemplateList.class,
				Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Template.LISTADO);

		for (final JSONObjectBean object : list.getJSON()) {
			array.addJSONObject(object);
		}

		// The list has already dropped entries whose getJSON is null. If none are left, this
		// returns null instead of an empty array: two filled entries give a two-element array, and
		// zero give null.
		return array.isEmpty() ? null : array;
	}

	@Override
	public void onEdit(final JSONArrayBean data) {
		final TemplateList list = findPanelOneToMany(TemplateList.class,
				Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Template.LISTADO);
		// Each element of data becomes a newly added entry that is loaded through its onEdit.
		list.onEdit(data);
	}
}
