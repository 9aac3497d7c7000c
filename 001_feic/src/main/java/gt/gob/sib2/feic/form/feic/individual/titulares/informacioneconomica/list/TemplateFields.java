/*
 * Builds one economic-activity record of the account holder: either the initial one or a numbered
 * update, as chosen by the cantidad it is created with. The layout comes from
 * InformacionEconomicaFactory, and getPanel supplies three nested panels for income sources,
 * income amounts and expense amounts. getJSON gathers the plain fields plus each nested panel's
 * arrays into one object. onEdit runs the other way: it splits a saved object into the same parts,
 * hands each part to its panel, and then sets the plain fields.
 */
package gt.gob.sib2.feic.form.feic.individual.titulares.informacioneconomica.list;

import gt.gob.sib2.feic.factory.formularios.feicindividual.titulares.InformacionEconomicaFactory;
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

public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean>
{
    /**
     * The list sets this to its entry count plus CANTIDAD, so it equals CANTIDAD only for the
     * first record. It fixes both the path label and the I/A flag in getJSON.
     */
    private Integer cantidad;
    private FormConfig formConfig;

    public TemplateFields(Integer cantidad, PathBean pathParent)
    {
        this.cantidad = cantidad;
        formConfig = new FormConfig();
        PathBean pathBean = new PathBean();
        pathBean.setParent(pathParent);
        pathBean.setNode(this);
        // The first record (count 0) gets cantidad = CANTIDAD and is labelled Inicial. The third
        // record (count 2) gets cantidad - CANTIDAD = 2, giving "Actualización 2".
        if (cantidad.equals(Commons.InformacionInicial.CANTIDAD)) {
            pathBean.setPath("Actividad Económica del Titular - Inicial");
        } else {
            pathBean.setPath("Actividad Económica del Titular - Actualización " + (cantidad - Commons.InformacionInicial.CANTIDAD));
        }
        formConfig.setPathForm(pathBean);
        // formConfig is assigned and passed up before init(). getPanel reads
        // formConfig.getPathForm() for each nested panel's parent, so it must be set before the
        // form is built.
        super.setFormConfig(formConfig);
        super.init();
    }


    @Override
    protected FormPanelLayout getPanel(Integer correlativo) {
        FormPanelLayout panel = null;
        // Each nested panel takes this record's path node as parent; an unknown id returns null.
        if (correlativo.equals(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PANEL_FUENTE_INGRESOS)) {
            panel = new TemplatePrincipalFuentesIngresos(formConfig.getPathForm());
        } else if (correlativo.equals(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PANEL_MONTO_INGRESOS)) {
            panel = new TemplatePrincipalMontosIngresos(formConfig.getPathForm());
        } else if (correlativo.equals(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PANEL_MONTO_EGRESOS)) {
            panel = new TemplatePrincipalMontosEgresos(formConfig.getPathForm());
        }
        return panel;
    }

    @Override
    protected Formulario getFormulario() {
        return InformacionEconomicaFactory.getFields();
    }

    public JSONObjectBean getJSON()
    {
        // The I/A flag comes from cantidad, not from any field. Only the record built with
        // cantidad equal to CANTIDAD is reported as initial.
        String establecimientoInformacion = cantidad.equals(Commons.InformacionInicial.CANTIDAD) ? "I" : "A";
        Date fecha = super.getDate(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.FECHA);
        String actividadEconomica = super.getString(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.ACTIVIDAD_RTU);
        String proposito = super.getString(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PROPOSITO);

        // The income-source panel yields three separate arrays from its three getters. They are
        // passed to the factory in the order negocio propio, relación de dependencia, otros
        // ingresos.
        TemplatePrincipalFuentesIngresos fuentesIngresosForm = super.findPanelTemplate(
                TemplatePrincipalFuentesIngresos.class, Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PANEL_FUENTE_INGRESOS
        );
        JSONArrayBean fuentesIngresosNegocioPropio = fuentesIngresosForm.getJSONNegocioPropio();
        JSONArrayBean fuentesIngresosRelacionDependencia = fuentesIngresosForm.getJSONRelacionDependencia();
        JSONArrayBean fuentesIngresosOtrosIngresos = fuentesIngresosForm.getJSONOtroIngreso();

        TemplatePrincipalMontosIngresos templatePrincipalMontosIngresos = super.findPanelTemplate(TemplatePrincipalMontosIngresos.class, Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PANEL_MONTO_INGRESOS);
        JSONArrayBean montosIngresosJson = templatePrincipalMontosIngresos.getJSON();

        TemplatePrincipalMontosEgresos templatePrincipalMontosEgresos = super.findPanelTemplate(TemplatePrincipalMontosEgresos.class, Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PANEL_MONTO_EGRESOS);
        JSONArrayBean montosEgresosJson = templatePrincipalMontosEgresos.getJSON();

        JSONObjectBean informacionEconomica = FeicFactory.getInformacionEconomicaCliente(
                establecimientoInformacion, fecha, montosIngresosJson, montosEgresosJson, actividadEconomica,
                fuentesIngresosNegocioPropio, fuentesIngresosRelacionDependencia, fuentesIngresosOtrosIngresos,
                proposito
        );

        JSONObjectBean json = new JSONObjectBean();
        json.setKeysJSONObject(informacionEconomica);
        return json;
    }

    @Override
    public void onEdit(JSONObjectBean data)
    {

        // These are the saved record's key names. propositoRC feeds PROPOSITO and
        // actividadEconomicaRTU feeds ACTIVIDAD_RTU, the same fields getJSON reads back.
        Date fecha = data.getDate("fecha");
        JSONArrayBean montoIngresos = data.getJSONArray("montosIngresos");
        JSONArrayBean montoEgresos = data.getJSONArray("montosEgresos");
        String proposito = data.getString("propositoRC");
        JSONArrayBean negocioPropio = data.getJSONArray("negocioPropio");
        JSONArrayBean relacionDependencia = data.getJSONArray("relacionDependencia");
        JSONArrayBean otrosIngresos = data.getJSONArray("otrosIngresos");
        String actividadRTU = data.getString("actividadEconomicaRTU");
        // The three saved source arrays are merged into one, and each item is first tagged with
        // tipo N, R or O so the income-source panel can tell them apart. For example, two
        // negocioPropio items and one relacionDependencia item give a three-item array whose last
        // item is tagged R. The relationship entry form fills itself only from items tagged R.
        JSONArrayBean fuentesIngresos = new JSONArrayBean();
        negocioPropio.forEachJSONObject(item -> { item.setString("tipo", "N"); } );
        fuentesIngresos.addJSONArrayJSONObject(negocioPropio);
        relacionDependencia.forEachJSONObject(item -> { item.setString("tipo", "R"); } );
        fuentesIngresos.addJSONArrayJSONObject(relacionDependencia);
        otrosIngresos.forEachJSONObject(item -> { item.setString("tipo", "O"); } );
        fuentesIngresos.addJSONArrayJSONObject(otrosIngresos);

        // Each panel is found by the same id that getPanel used to build it, then handed its slice
        // of the saved data.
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
