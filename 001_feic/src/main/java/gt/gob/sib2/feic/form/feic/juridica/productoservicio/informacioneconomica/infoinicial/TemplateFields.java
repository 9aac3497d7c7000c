/*
 * Represents one entry of the company's economic information, either the initial record or a later
 * update, chosen by the cantidad value given at construction. That value fixes the breadcrumb path
 * and the field template taken from InformacionEconomicaFactory. It also fixes the JSON shape: the
 * initial entry sends type "I" with no date, and an update sends "A" with the date from the FECHA
 * field. Both kinds hold a nested income and expense list under PANEL_INGRESOS_PROPIOS, which
 * getJSON, onEdit and validaciones each look up again by id.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.informacioneconomica.infoinicial;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio.InformacionEconomicaFactory;
import gt.gob.sib2.feic.form.feic.juridica.productoservicio.ingresosegresos.TemplatePrincipalOtrosIngresosEgresos;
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
     * Position marker supplied by the list. It equals Commons.InformacionInicial.CANTIDAD for the
     * initial entry and is larger for updates.
     */
    private Integer cantidad;
    private FormConfig formConfig;

    public TemplateFields(Integer cantidad, PathBean pathBeanParent) {
        this.cantidad = cantidad;
        formConfig = new FormConfig();
        PathBean pathBean = new PathBean();
        if (cantidad.equals(Commons.InformacionInicial.CANTIDAD)) {
            pathBean.setPath("Actividad Económica - Inicial");
        } else {
            // Updates are numbered from one. For example, cantidad equal to CANTIDAD + 2 gives the
            // path "Actividad Económica - Actualización 2".
            pathBean.setPath("Actividad Económica - Actualización " + (cantidad - Commons.InformacionInicial.CANTIDAD));
        }
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
        super.init();
    }

    @Override
    protected FormPanelLayout getPanel(Integer correlativo) {
        FormPanelLayout panel = null;
        // Only the income and expense id gets a panel, and it is parented under this entry's path;
        // other ids return null.
        if (correlativo.equals(Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.Fields.PANEL_INGRESOS_PROPIOS)) {
            panel = new TemplatePrincipalOtrosIngresosEgresos(formConfig.getPathForm());
        }
        return panel;
    }

    protected Formulario getFormulario() {
        // This is the same test as in the constructor, so the path and the fields shown always
        // agree on initial versus update.
        if (cantidad.equals(Commons.InformacionInicial.CANTIDAD)) {
            return InformacionEconomicaFactory.getFieldsInicial();
        }
        return InformacionEconomicaFactory.getFieldsActualizacion();
    }

    public JSONObjectBean getJSON() {
        JSONObjectBean object;
        if (cantidad.equals(Commons.InformacionInicial.CANTIDAD)) {
            TemplatePrincipalOtrosIngresosEgresos ingresosPropios = findPanelTemplate(TemplatePrincipalOtrosIngresosEgresos.class, Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.Fields.PANEL_INGRESOS_PROPIOS);
            JSONArrayBean datosPropios = ingresosPropios.getJSON();
            // The initial record carries no date, so null is passed for it.
            object = FeicFactory.getInfoEconomicaEmpresa("I", null, datosPropios);
            return object;
        }
        // Updates take their date from the FECHA field before the nested list is read.
        Date fecha = super.getDate(Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.Fields.FECHA);
        TemplatePrincipalOtrosIngresosEgresos ingresosPropios = findPanelTemplate(TemplatePrincipalOtrosIngresosEgresos.class, Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.Fields.PANEL_INGRESOS_PROPIOS);
        JSONArrayBean datosPropios = ingresosPropios.getJSON();
        object = FeicFactory.getInfoEconomicaEmpresa("A", fecha, datosPropios);
        return object;
    }

    @Override
    public void onEdit(JSONObjectBean data) {
        String inicialActualizacion = data.getString("establecimientoInformacion");
        JSONArrayBean otrosIngresosEgresos = data.getJSONArray("datosIngresosEgresos");
        // The type flag is compared without case, so "i" and "I" both count as initial. It only
        // decides whether a date is loaded; which template the entry uses was already fixed by
        // cantidad when the list created it.
        boolean isInicial = inicialActualizacion.equalsIgnoreCase("I");

        TemplatePrincipalOtrosIngresosEgresos ingresosPropios = findPanelTemplate(TemplatePrincipalOtrosIngresosEgresos.class, Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.Fields.PANEL_INGRESOS_PROPIOS);
        if (isInicial) {
            ingresosPropios.onEdit(otrosIngresosEgresos);
        } else {
            // Only updates carry a date, which is set as the initial value of the FECHA field
            // before the nested list is filled.
            Date fechaActualizacion = data.getDate("fecha");
            super.setDateInitial(Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.Fields.FECHA, fechaActualizacion);
            ingresosPropios.onEdit(otrosIngresosEgresos);
        }
    }

    protected void validaciones(PathBean validar) {
        TemplatePrincipalOtrosIngresosEgresos ingresosPropios = findPanelTemplate(TemplatePrincipalOtrosIngresosEgresos.class, Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.Fields.PANEL_INGRESOS_PROPIOS);
        // An empty income and expense list adds a validation message anchored to that panel, so
        // every entry, initial or update, needs that list filled.
        if (ingresosPropios.isEmpty()) {
            validar.addMensaje(Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.Fields.PANEL_INGRESOS_PROPIOS, "Los ingresos y egresos son requeridos", ingresosPropios);
        }
    }
}
