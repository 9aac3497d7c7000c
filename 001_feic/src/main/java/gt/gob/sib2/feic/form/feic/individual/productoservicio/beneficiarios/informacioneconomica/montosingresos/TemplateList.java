package gt.gob.sib2.feic.form.feic.individual.productoservicio.beneficiarios.informacioneconomica.montosingresos;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormListPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;

/**
 * <p>
 * Listado de montos de ingreso de la informacion economica del beneficiario.
 * </p>
 */
public class TemplateList extends FormListPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig = new FormConfig();

    public TemplateList(final PathBean pathParent) {
	super("Monto de ingreso");

	final PathBean pathBean = new PathBean();
	pathBean.setNode(this);
	pathBean.setParent(pathParent);

	formConfig.setPathForm(pathBean);

	super.setFormConfig(formConfig);

    }

    /**
     * Agrega el contenido con formato.
     */
    public TemplateFields add() {
	/**
	 * El listado puede traer un contador defecto. Entonces le sumamos al tamaño el
	 * contado para darnos un correlativo correcto
	 */
	final Integer count = this.size();

	// With 2 rows already in the list, the new row gets 2 + CANTIDAD as its correlativo.
	final TemplateFields fields = new TemplateFields(
		count + Commons.InformacionInicial.CANTIDAD, formConfig.getPathForm());
	// The remove callback is empty, so removing a row runs no extra action.
	super.addRemove(fields, true, "el monto de ingreso", () -> {});

	return fields;
    }

    /**
     * Obtener datos de los montos de ingreso
     *
     * @return List<JSONObjectBean>
     */
    public List<JSONObjectBean> getJSON() {
	final List<JSONObjectBean> elements = new ArrayList<>();

	for (final Node node : super.getElements()) {

	    // Only TemplateFields rows contribute, and a row whose JSON is null is left out.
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
	final List<JSONObjectBean> ingresos = data.getListJSONObject();
	// Rows are appended to whatever the list already holds and nothing is cleared first, so
	// calling this twice adds the same entries again.
	for (final JSONObjectBean ingreso : ingresos) {
	    final TemplateFields form = add();
	    form.onEdit(ingreso);
	}
    }
}
