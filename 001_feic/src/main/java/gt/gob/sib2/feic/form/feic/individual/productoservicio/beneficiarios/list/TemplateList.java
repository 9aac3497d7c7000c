/*
 * Keeps the beneficiaries as lines of an accordion titled "Beneficiario individual", each line
 * holding a TemplateFields panel. add creates a line with addLineRemove and attaches a new
 * TemplateFields to its id. getJSON gathers the non-null JSON of every TemplateFields child in
 * order. onEdit adds and loads one line per stored beneficiary.
 */
package gt.gob.sib2.feic.form.feic.individual.productoservicio.beneficiarios.list;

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

public class TemplateList extends AccordionPanelLayout implements OnEdit<JSONArrayBean> {

	private FormConfig formConfig = new FormConfig();

	public TemplateList(final PathBean pathParent) {
		super("Beneficiario individual");

		final PathBean pathBean = new PathBean();
		pathBean.setParent(pathParent);
		pathBean.setNode(this);

		formConfig.setPathForm(pathBean);

		super.setFormConfig(formConfig);
	}

	/**
	 * Agrega el contenido con formato.
	 */
	public TemplateFields add() {

		// The count is taken before addLineRemove is called. The fields get that count plus
		// Commons.InformacionInicial.CANTIDAD as their correlativo.
		final Integer count = super.getCount();
		final String id = super.addLineRemove("el beneficiario", false, () -> {});

		final TemplateFields fields = new TemplateFields(formConfig.getPathForm(), count + Commons.InformacionInicial.CANTIDAD);
		// The id returned by addLineRemove ties these fields to the line just created.
		super.addElement(id, fields);

		return fields;
	}

	/**
	 * Obtener datos de los beneficiarios
	 *
	 * @return List<JSONObjectBean>
	 */
	public List<JSONObjectBean> getJSON() {
		final List<JSONObjectBean> elements = new ArrayList<>();

		for (final Node node : super.getElements()) {

			// Children of any other type are skipped, as are fields whose getJSON returns null.
			if (node instanceof TemplateFields) {

				final TemplateFields field = (TemplateFields) node;
				final JSONObjectBean object = field.getJSON();

				if (object != null) {
					elements.add(object);
				}
			}
		}

		return elements;
	}

	@Override
	public void onEdit(final JSONArrayBean data) {
		final List<JSONObjectBean> beneficiarios = data.getListJSONObject();
		for (final JSONObjectBean beneficiario : beneficiarios) {
			final TemplateFields field = add();
			field.onEdit(beneficiario);
		}
	}
}
