/*
 * One row of the expense list: a currency field and an amount field taken from
 * EgresosFactory.getFields, with field labels hidden. getJSON reads both values and passes them to
 * FeicFactory to build the row's JSON object. onEdit goes the other way, loading the "moneda" and
 * "monto" keys of a saved object as the fields' initial values. The constructor attaches this
 * panel to the parent path node and fills formConfig before calling init.
 */
package gt.gob.sib2.feic.form.feic.juridica.economica.egresos;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.informacioneconomica.EgresosFactory;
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

    public TemplateFields( Integer correlativo, PathBean pathBeanParent) {
        formConfig.setShowLabelField(false);
        formConfig.getPathForm().setNode(this);
        formConfig.getPathForm().setParent(pathBeanParent);
        super.setFormConfig(formConfig);
        super.init();
    }

    @Override
    protected Formulario getFormulario() {
        return EgresosFactory.getFields();
    }

    public JSONObjectBean getJSON() {
        String moneda = super.getString(Commons.Ids.Feic.Juridico.Egresos.Fields.MONEDA);
        BigDecimal monto = super.getBigDecimal(Commons.Ids.Feic.Juridico.Egresos.Fields.MONTO);

        JSONObjectBean object = FeicFactory.getIngresosEgresosActividadEconomicaCliente(moneda, monto);
        return object;
    }

    @Override
    public void onEdit(JSONObjectBean data) {
        // onEdit reads the keys "moneda" and "monto", so a row saved by getJSON is restored only
        // if the factory writes its values under those same names.
        String moneda =  data.getString("moneda");
        BigDecimal monto = data.getBigDecimal("monto");

        super.setStringInitial(Commons.Ids.Feic.Juridico.Egresos.Fields.MONEDA, moneda);
        super.setBigDecimalInitial(Commons.Ids.Feic.Juridico.Egresos.Fields.MONTO, monto);
    }

}
