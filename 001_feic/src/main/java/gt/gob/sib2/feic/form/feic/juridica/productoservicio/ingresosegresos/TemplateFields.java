/*
 * One row of other income and expense, built from OtrosIngresosEgresosFactory.getFields, that
 * converts between its four inputs and a JSON object. getJSON reads the activity, the currency and
 * the two amounts and builds the object with FeicFactory.getIngresosEgresos. onEdit reads the keys
 * actividadEconomica, moneda, montoMensualIngresos and montoMensualEgresos and loads them into the
 * same four fields.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.ingresosegresos;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio.OtrosIngresosEgresosFactory;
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

    private FormConfig formConfig;

    /**
     * Sets up the path already held by the new FormConfig instead of creating a PathBean, then
     * links it to the list's path before init.
     */
    public TemplateFields(Integer correlativo, PathBean pathBeanParent) {
        formConfig = new FormConfig();
        formConfig.setShowLabelField(false);
        formConfig.getPathForm().setNode(this);
        formConfig.getPathForm().setParent(pathBeanParent);
        super.setFormConfig(formConfig);

        super.init();
    }

    protected Formulario getFormulario() {
        return OtrosIngresosEgresosFactory.getFields();
    }

    public JSONObjectBean getJSON() {
        String actividad = super.getString(Commons.Ids.Feic.Juridico.IngresosEgresos.Fields.ACTIVIDAD);
        String moneda = super.getString(Commons.Ids.Feic.Juridico.IngresosEgresos.Fields.MONEDA);
        // Both amounts are read as BigDecimal and passed on without being checked or rounded here.
        BigDecimal montoIngreso =  super.getBigDecimal(Commons.Ids.Feic.Juridico.IngresosEgresos.Fields.MONTO_INGRESOS);
        BigDecimal montoEgreso =  super.getBigDecimal(Commons.Ids.Feic.Juridico.IngresosEgresos.Fields.MONTO_EGRESOS);

        return FeicFactory.getIngresosEgresos(actividad, moneda, montoIngreso, montoEgreso);
    }

    @Override
    public void onEdit(JSONObjectBean data) {
        String actividad = data.getString("actividadEconomica");
        String moneda = data.getString("moneda");
        BigDecimal montoIngresos = data.getBigDecimal("montoMensualIngresos");
        BigDecimal montoEgresos = data.getBigDecimal("montoMensualEgresos");

        // Values are loaded through the initial setters, so what onEdit fills in is the form's
        // starting state.
        super.setStringInitial(Commons.Ids.Feic.Juridico.IngresosEgresos.Fields.ACTIVIDAD, actividad);
        super.setStringInitial(Commons.Ids.Feic.Juridico.IngresosEgresos.Fields.MONEDA, moneda);
        super.setBigDecimalInitial(Commons.Ids.Feic.Juridico.IngresosEgresos.Fields.MONTO_INGRESOS, montoIngresos);
        super.setBigDecimalInitial(Commons.Ids.Feic.Juridico.IngresosEgresos.Fields.MONTO_EGRESOS, montoEgresos);
    }
}
