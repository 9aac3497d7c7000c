/*
 * Edits one economic-activity record of a beneficiary as a form panel and converts it to and from
 * JSON. The constructor builds the path label from the sequence number it receives, and getPanel
 * supplies the three nested panels for income sources, income amounts and expense amounts. getJSON
 * reads the scalar fields and the nested panels' arrays and hands them to FeicFactory. onEdit goes
 * the other way, spreading a stored record over the same fields and panels. Both methods look the
 * nested panels up by class and id, so they need those panels to exist already.
 */
package gt.gob.sib2.feic.form.feic.individual.productoservicio.beneficiarios.informacioneconomica.list;

import gt.gob.sib2.feic.factory.formularios.feicindividual.productos.beneficiarios.InformacionEconomicaFactory;
import gt.gob.sib2.feic.form.feic.individual.productoservicio.beneficiarios.informacioneconomica.montosegresos.TemplatePrincipalMontosEgresos;
import gt.gob.sib2.feic.form.feic.individual.productoservicio.beneficiarios.informacioneconomica.montosingresos.TemplatePrincipalMontosIngresos;
import gt.gob.sib2.feic.form.feic.individual.titulares.informacioneconomica.fuentesingresos.TemplatePrincipalFuentesIngresos;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.util.Date;

public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {

    /**
     * Sequence number given by the owning list: a value equal to CANTIDAD marks the initial
     * record, and anything above it marks an update. It decides both the path label here and the
     * I/A flag in getJSON.
     */
    private Integer cantidad;
    private FormConfig formConfig;

    /**
     * Example: if the list passes CANTIDAD + 2, the label ends in "Actualización 2"; if it passes
     * exactly CANTIDAD, the label ends in "Inicial".
     */
    public TemplateFields(Integer cantidad, PathBean pathParent) {
        this.cantidad = cantidad;
        this.formConfig = new FormConfig();

        PathBean pathBean = new PathBean();
        pathBean.setParent(pathParent);
        pathBean.setNode(this);

        if (cantidad.equals(Commons.InformacionInicial.CANTIDAD)) {
            pathBean.setPath("Actividad Económica del Beneficiario - Inicial");
        } else {
            pathBean.setPath("Actividad Económica del Beneficiario - Actualización " + (cantidad - Commons.InformacionInicial.CANTIDAD));
        }

        formConfig.setPathForm(pathBean);

        // setFormConfig comes before init, so the path is already on the config when the base
        // class builds the form.
        super.setFormConfig(formConfig);
        super.init();
    }

    @Override
    protected FormPanelLayout getPanel(Integer correlativo) {
        FormPanelLayout panel = null;
        if (correlativo.equals(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PANEL_FUENTE_INGRESOS)) {
            panel = new TemplatePrincipalFuentesIngresos(this.formConfig.getPathForm());
        } else if (correlativo.equals(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PANEL_MONTO_INGRESOS)) {
            panel = new TemplatePrincipalMontosIngresos(this.formConfig.getPathForm());
        } else if (correlativo.equals(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PANEL_MONTO_EGRESOS)) {
            panel = new TemplatePrincipalMontosEgresos(this.formConfig.getPathForm());
        }
        return panel;
    }


    /**
     * Field definitions for the record come from InformacionEconomicaFactory.getFields.
     */
    protected Formulario getFormulario() {
        return InformacionEconomicaFactory.getFields();
    }

    public JSONObjectBean getJSON() {
        // The flag is "I" for the record the list created first (cantidad equal to CANTIDAD) and
        // "A" for every later one. TemplateList.onEdit reads this flag back to restore the order.
        String establecimientoInformacion = cantidad.equals(Commons.InformacionInicial.CANTIDAD) ? "I" : "A";

        Date fecha = super.getDate(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.FECHA);
        String actividadEconomica = super.getString(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.ACTIVIDAD_RTU);
        String proposito = super.getString(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PROPOSITO);

        // The income-sources panel exposes three separate arrays, one per source kind, which
        // onEdit later merges back into a single tagged array.
        TemplatePrincipalFuentesIngresos fuentesIngresosForm = super.findPanelTemplate(TemplatePrincipalFuentesIngresos.class, Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PANEL_FUENTE_INGRESOS);
        JSONArrayBean fuentesIngresosNegocioPropio = fuentesIngresosForm.getJSONNegocioPropio();
        JSONArrayBean fuentesIngresosRelacionDependencia = fuentesIngresosForm.getJSONRelacionDependencia();
        JSONArrayBean fuentesIngresosOtrosIngresos = fuentesIngresosForm.getJSONOtroIngreso();

        TemplatePrincipalMontosIngresos templatePrincipalMontosIngresos = super.findPanelTemplate(TemplatePrincipalMontosIngresos.class, Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PANEL_MONTO_INGRESOS);
        JSONArrayBean montosIngresosJson = templatePrincipalMontosIngresos.getJSON();

        TemplatePrincipalMontosEgresos templatePrincipalMontosEgresos = super.findPanelTemplate(TemplatePrincipalMontosEgresos.class, Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PANEL_MONTO_EGRESOS);
        // The expense panel returns null instead of an empty array when it has no rows, so that
        // null is what reaches the factory.
        JSONArrayBean montosEgresosJson = templatePrincipalMontosEgresos.getJSON();

        JSONObjectBean informacionEconomica = FeicFactory.getInformacionEconomicaCliente(
                establecimientoInformacion,
                fecha,
                montosIngresosJson,
                montosEgresosJson,
                actividadEconomica,
                fuentesIngresosNegocioPropio,
                fuentesIngresosRelacionDependencia,
                fuentesIngresosOtrosIngresos,
                proposito
        );

        // The factory result is copied key by key into a new object, and that new object is
        // returned.
        JSONObjectBean json = new JSONObjectBean();
        json.setKeysJSONObject(informacionEconomica);

        return json;
    }

    @Override
    public void onEdit(JSONObjectBean data) {
        // Keys read here are the stored-record names: propositoRC maps to the PROPOSITO field and
        // actividadEconomicaRTU maps to the ACTIVIDAD_RTU field.
        Date fecha = data.getDate("fecha");
        JSONArrayBean montoIngresos = data.getJSONArray("montosIngresos");
        JSONArrayBean montoEgresos = data.getJSONArray("montosEgresos");
        String proposito = data.getString("propositoRC");
        JSONArrayBean negocioPropio = data.getJSONArray("negocioPropio");
        JSONArrayBean relacionDependencia = data.getJSONArray("relacionDependencia");
        JSONArrayBean otrosIngresos = data.getJSONArray("otrosIngresos");
        String actividadRTU = data.getString("actividadEconomicaRTU");

        // The three source arrays must all be present, because each one is iterated directly.
        // Every item is tagged in place with "tipo" (N for negocioPropio, R for
        // relacionDependencia, O for otrosIngresos) and appended to this one combined array, which
        // is the shape the income-sources panel's onEdit takes. The tagging also changes the
        // caller's objects.
        JSONArrayBean fuentesIngresos = new JSONArrayBean();

        negocioPropio.forEachJSONObject(item -> item.setString("tipo", "N"));
        fuentesIngresos.addJSONArrayJSONObject(negocioPropio);
        relacionDependencia.forEachJSONObject(item -> item.setString("tipo", "R"));
        fuentesIngresos.addJSONArrayJSONObject(relacionDependencia);
        otrosIngresos.forEachJSONObject(item -> item.setString("tipo", "O"));
        fuentesIngresos.addJSONArrayJSONObject(otrosIngresos);

        TemplatePrincipalFuentesIngresos fuentesIngresosForm = super.findPanelTemplate(TemplatePrincipalFuentesIngresos.class, Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PANEL_FUENTE_INGRESOS);
        fuentesIngresosForm.onEdit(fuentesIngresos);

        TemplatePrincipalMontosIngresos templatePrincipalMontosIngresos = super.findPanelTemplate(TemplatePrincipalMontosIngresos.class, Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PANEL_MONTO_INGRESOS);
        templatePrincipalMontosIngresos.onEdit(montoIngresos);

        TemplatePrincipalMontosEgresos templatePrincipalMontosEgresos = super.findPanelTemplate(TemplatePrincipalMontosEgresos.class, Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PANEL_MONTO_EGRESOS);
        templatePrincipalMontosEgresos.onEdit(montoEgresos);

        super.setDateInitial(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.FECHA, fecha);
        super.setStringInitial(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.ACTIVIDAD_RTU, actividadRTU);
        super.setStringInitial(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PROPOSITO, proposito);
    }

}
