/*
 * Wraps one signer in a scrolling tab container with a single "Información General" tab holding a
 * TemplateFields panel. The path is labelled "Firmante " plus the given number, so 3 gives
 * "Firmante 3", and the same number is passed to the panel. getJSON and onEdit both find that
 * panel by the INFORMACION_GENERAL tab id and read from it or load into it.
 */
package gt.gob.sib2.feic.form.feic.individual.productoservicio.firmantes;

import gt.gob.sib2.feic.form.feic.individual.productoservicio.firmantes.list.TemplateFields;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.facade.tabs.TabsScrollFacade;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

public class FormFirmanteController extends TabsScrollFacade implements OnEdit<JSONObjectBean> {

	private PathBean pathBean;
	private Integer cantidad;
	private FormConfig formConfig;

	public FormFirmanteController(PathBean pathParent, Integer cantidad) {
		super(true);
		this.cantidad = cantidad;
		formConfig = new FormConfig();

		pathBean = new PathBean();
		pathBean.setPath("Firmante " + cantidad);
		pathBean.setParent(pathParent);
		pathBean.setNode(this);

		formConfig.setPathForm(pathBean);

		super.setFormConfig(formConfig);

		// Runs after pathBean is built, because init passes pathBean to TemplateFields as the
		// parent path.
		init();
	}

	public void init() {
		final TemplateFields informacionGeneral = new TemplateFields(pathBean, cantidad);
		// Three anchors are set to 0 and the fourth is left unset.
		AnchorPaneUtils.setAll(informacionGeneral, 0., 0., 0., null);

		super.addScrollPane(Commons.Ids.Feic.Individual.Firmante.Tabs.INFORMACION_GENERAL, "Información General",
				informacionGeneral);
	}

	/**
	 * Obtención de datos del firmante
	 *
	 * @return JSONObjectBean
	 */
	public JSONObjectBean getJSON() {
		final JSONObjectBean json = new JSONObjectBean();

		final TemplateFields informacionGeneral = super.findContent(TemplateFields.class,
				Commons.Ids.Feic.Individual.Firmante.Tabs.INFORMACION_GENERAL);
		final JSONObjectBean jsonFirmante = informacionGeneral.getJSON();
		// The tab's keys are set on a new object, so the result holds only that tab's data.
		json.setKeysJSONObject(jsonFirmante);

		return json;
	}

	@Override
	public void onEdit(final JSONObjectBean data) {
		final TemplateFields informacionGeneral = super.findContent(TemplateFields.class,
				Commons.Ids.Feic.Individual.Firmante.Tabs.INFORMACION_GENERAL);
		informacionGeneral.onEdit(data);
	}
}
