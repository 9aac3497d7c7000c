/*
 * Edits a single expense amount, a currency plus a value, as a small form panel. Its fields come
 * from EgresosActividadEconomicaClienteFactory. getJSON turns the two field values into an object
 * through FeicFactory, and onEdit loads the same two values from a stored object. Instances are
 * created and numbered by the sibling TemplateList.
 */
package gt.gob.sib2.feic.form.feic.individual.productoservicio.beneficiarios.informacioneconomica.montosegresos;

import gt.gob.sib2.feic.factory.formularios.feicindividual.titulares.EgresosActividadEconomicaClienteFactory;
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
     * Instead of building a new PathBean, this sets the node and parent on the path already held
     * by the fresh FormConfig; init then builds the form from that config.
     */
    public TemplateFields(Integer correlativo, PathBean pathBeanParent) {
        this.formConfig = new FormConfig();

        this.formConfig.getPathForm().setNode(this);
        this.formConfig.getPathForm().setParent(pathBeanParent);

        super.setFormConfig(this.formConfig);
        super.init();
    }

    @Override
    protected Formulario getFormulario() {
        return EgresosActividadEconomicaClienteFactory.getFields();
    }

    public JSONObjectBean getJSON() {
        String moneda = super.getString(Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Fields.MONEDA);
        BigDecimal monto = super.getBigDecimal(Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Fields.MONTO);

        JSONObjectBean json = FeicFactory.getIngresosEgresosActividadEconomicaCliente(
                moneda,
                monto
        );

        return json;
    }

    @Override
    public void onEdit(JSONObjectBean data) {
        String moneda = data.getString("moneda");
        BigDecimal monto = data.getBigDecimal("monto");

        super.setStringInitial(Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Fields.MONEDA, moneda);
        super.setBigDecimalInitial(Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Fields.MONTO, monto);
    }


}
