/*
 * Shows one income amount as a form panel with a currency field and an amount field, laid out from
 * IngresosActividadEconomicaClienteFactory.getFields(). getJSON reads both fields and has
 * FeicFactory build the entry's JSON. onEdit goes the other way, loading the "moneda" and "monto"
 * keys of a stored entry as the fields' initial values.
 */
package gt.gob.sib2.feic.form.feic.individual.productoservicio.beneficiarios.informacioneconomica.montosingresos;

import gt.gob.sib2.feic.factory.formularios.feicindividual.titulares.IngresosActividadEconomicaClienteFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.math.BigDecimal;

public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {

    private FormConfig formConfig = new FormConfig();

    public TemplateFields(final Integer correlativo, final PathBean pathBeanParent) {
	// Node and parent go on the config's path before setFormConfig and init, so the base class
	// gets a complete path for this panel.
	formConfig.getPathForm().setNode(this);
	formConfig.getPathForm().setParent(pathBeanParent);
	super.setFormConfig(formConfig);
	super.init();
    }

    @Override
    protected Formulario getFormulario() {
	// The same factory's getTemplate() lays out TemplatePrincipalMontosIngresos, the outer
	// template that holds the list of these entries.
	return IngresosActividadEconomicaClienteFactory.getFields();
    }

    /**
     * Obtiene el JSON modelado por factory
     *
     * @return JSONObjectBean
     */
    public JSONObjectBean getJSON() {

	final String moneda = this.getString(Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Fields.MONEDA);
	final BigDecimal monto = this
		.getBigDecimal(Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Fields.MONTO);

	// The JSON keys come from FeicFactory, and onEdit reads them back as "moneda" and "monto", so
	// both sides must use the same keys.
	final JSONObjectBean json = FeicFactory.getIngresosEgresosActividadEconomicaCliente(moneda, monto);

	return json;
    }

    /**
     * Edicion de datos del monto de ingreso
     *
     * @param data informacion del monto de ingreso
     */
    @Override
    public void onEdit(final JSONObjectBean data) {
	final String moneda = data.getString("moneda");
	final BigDecimal monto = data.getBigDecimal("monto");

	this.setStringInitial(Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Fields.MONEDA, moneda);
	this.setBigDecimalInitial(Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Fields.MONTO, monto);
    }

}
