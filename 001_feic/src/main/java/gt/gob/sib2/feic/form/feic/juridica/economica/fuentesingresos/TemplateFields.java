/*
 * Checkbox panel for where the income comes from, plus a free-text description that follows the
 * "other source" box. getJSON turns the nine boxes into nine objects in a fixed order. Each object
 * carries its type code, "1" to "9", when its box is ticked and a null code when it is not, and
 * only the ninth gets the description. onEdit reads an array of such objects back. It ticks each
 * box whose code appears at least once and restores the description from the first object coded
 * "9".
 */
package gt.gob.sib2.feic.form.feic.juridica.economica.fuentesingresos;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.informacioneconomica.FuentesIngresosFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TemplateFields extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig = new FormConfig();

    /**
     * The description field starts disabled; the listener set up in personalizacionBoolean enables
     * it when the other-source box changes.
     */
    public TemplateFields(PathBean pathBeanParent) {
        formConfig.setShowLabelField(false);
        formConfig.getPathForm().setNode(this);
        formConfig.getPathForm().setParent(pathBeanParent);
        formConfig.setDisableInitFields(Arrays.asList(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.DESCRIPCION_OTRA_FUENTE));
        super.setFormConfig(formConfig);
        super.init();
    }

    @Override
    protected Formulario getFormulario() {
        return FuentesIngresosFactory.getFields();
    }

    /**
     * Only the OTRA_FUENTE checkbox gets a listener. Its new value goes to setEnableWithNull for
     * the description field, so ticking the box enables the field and unticking it disables it.
     */
    @Override
    protected void personalizacionBoolean(Integer id, OnAddListener<Boolean> node) {
        if (id.equals(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.OTRA_FUENTE)) {
            node.addListener((value) -> {
                super.setEnableWithNull(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.DESCRIPCION_OTRA_FUENTE, value);
            });
        }
    }

    /**
     * The result always has nine entries, whatever is ticked. Unticked boxes still produce an
     * object, with a null type code. The order matches the codes: venta first with "1", otra
     * fuente last with "9".
     */
    public List<JSONObjectBean> getJSON() {
        Boolean ventaPrestacionProductoServicio = super.getBoolean(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.VENTA_PRESTACION_PRODUCTOS_SERVICIOS);
        Boolean donaciones = super.getBoolean(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.DONACIONES);
        Boolean asignacionPresupuestaria = super.getBoolean(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.ASIGNACION_PRESUPUESTARIA);
        Boolean aportaciones = super.getBoolean(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.APORTACIONES);
        Boolean financiamiento = super.getBoolean(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.FINANCIAMIENTO);
        Boolean utilidades = super.getBoolean(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.UTILIDADES);
        Boolean subvenciones = super.getBoolean(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.SUBVENCIONES);
        Boolean rentas = super.getBoolean(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.RENTAS);
        Boolean otraFuente = super.getBoolean(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.OTRA_FUENTE);
        String descripcionOtraFuente = super.getString(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.DESCRIPCION_OTRA_FUENTE);

        // Each box maps to its code by position. For example, donaciones ticked gives code "2" and
        // unticked gives null; only the ninth call passes a description.
        JSONObjectBean jsonVentasPrestacionProductoServicio = FeicFactory.getFuenteIngresos((ventaPrestacionProductoServicio) ? "1" : null, null);
        JSONObjectBean jsonDonaciones = FeicFactory.getFuenteIngresos((donaciones) ? "2" : null, null);
        JSONObjectBean jsonAsignacionPresupuestaria = FeicFactory.getFuenteIngresos((asignacionPresupuestaria) ? "3" : null, null);
        JSONObjectBean jsonAportaciones = FeicFactory.getFuenteIngresos((aportaciones) ? "4" : null, null);
        JSONObjectBean jsonFinanciamiento = FeicFactory.getFuenteIngresos((financiamiento) ? "5" : null, null);
        JSONObjectBean jsonUtilidades = FeicFactory.getFuenteIngresos((utilidades) ? "6" : null, null);
        JSONObjectBean jsonSubvenciones = FeicFactory.getFuenteIngresos((subvenciones) ? "7" : null, null);
        JSONObjectBean jsonRentas = FeicFactory.getFuenteIngresos((rentas) ? "8" : null, null);
        // descripcionOtraFuente is passed whether or not the box is ticked; when it is not, the
        // text is paired with a null code.
        JSONObjectBean jsonOtraFuente = FeicFactory.getFuenteIngresos((otraFuente) ? "9" : null, descripcionOtraFuente);

        List<JSONObjectBean> json = new ArrayList<>();

        json.add(jsonVentasPrestacionProductoServicio);
        json.add(jsonDonaciones);
        json.add(jsonAsignacionPresupuestaria);
        json.add(jsonAportaciones);
        json.add(jsonFinanciamiento);
        json.add(jsonUtilidades);
        json.add(jsonSubvenciones);
        json.add(jsonRentas);
        json.add(jsonOtraFuente);

        return json;
    }

    /**
     * A box is ticked when any object in data holds its code under "tipoFuenteIngreso"; objects
     * with a null or unknown code tick nothing. Example: codes "2", null, "9" tick donaciones and
     * otra fuente and set the other seven boxes to false.
     */
    @Override
    public void onEdit(JSONArrayBean data) {
        // The array is turned into a list once and then streamed separately for each of the nine
        // codes.
        List<JSONObjectBean> json = data.getListJSONObject();

        // count() > 0 only tests presence, so the same code appearing twice still just ticks the
        // box.
        boolean isVentaPrestacionProductoServicio = json.stream().filter((jsonBean) -> {
            String otraFuente = jsonBean.getString("tipoFuenteIngreso");
            return otraFuente != null && otraFuente.equals("1");
        }).count() > 0;

        boolean isDonaciones = json.stream().filter((jsonBean) -> {
            String otraFuente = jsonBean.getString("tipoFuenteIngreso");
            return otraFuente != null && otraFuente.equals("2");
        }).count() > 0;

        boolean isAsignacionPresupuestaria = json.stream().filter((jsonBean) -> {
            String otraFuente = jsonBean.getString("tipoFuenteIngreso");
            return otraFuente != null && otraFuente.equals("3");
        }).count() > 0;

        boolean isAportaciones = json.stream().filter((jsonBean) -> {
            String otraFuente = jsonBean.getString("tipoFuenteIngreso");
            return otraFuente != null && otraFuente.equals("4");
        }).count() > 0;

        boolean isFinanciamiento = json.stream().filter((jsonBean) -> {
            String otraFuente = jsonBean.getString("tipoFuenteIngreso");
            return otraFuente != null && otraFuente.equals("5");
        }).count() > 0;

        boolean isUtilidades = json.stream().filter((jsonBean) -> {
            String otraFuente = jsonBean.getString("tipoFuenteIngreso");
            return otraFuente != null && otraFuente.equals("6");
        }).count() > 0;

        boolean isSubvenciones = json.stream().filter((jsonBean) -> {
            String otraFuente = jsonBean.getString("tipoFuenteIngreso");
            return otraFuente != null && otraFuente.equals("7");
        }).count() > 0;

        boolean isRentas = json.stream().filter((jsonBean) -> {
            String otraFuente = jsonBean.getString("tipoFuenteIngreso");
            return otraFuente != null && otraFuente.equals("8");
        }).count() > 0;

        boolean isOtraFuente = json.stream().filter((jsonBean) -> {
            String otraFuente = jsonBean.getString("tipoFuenteIngreso");
            return otraFuente != null && otraFuente.equals("9");
        }).count() > 0;

        // Every box is given a value, false where its code is absent, so no box keeps a state from
        // before the load.
        super.setBooleanInitial(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.VENTA_PRESTACION_PRODUCTOS_SERVICIOS, isVentaPrestacionProductoServicio);
        super.setBooleanInitial(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.DONACIONES, isDonaciones);
        super.setBooleanInitial(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.ASIGNACION_PRESUPUESTARIA, isAsignacionPresupuestaria);
        super.setBooleanInitial(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.APORTACIONES, isAportaciones);
        super.setBooleanInitial(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.FINANCIAMIENTO, isFinanciamiento);
        super.setBooleanInitial(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.UTILIDADES, isUtilidades);
        super.setBooleanInitial(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.SUBVENCIONES, isSubvenciones);
        super.setBooleanInitial(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.RENTAS, isRentas);
        super.setBooleanInitial(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.OTRA_FUENTE, isOtraFuente);

        // The description is loaded only when code "9" is present; otherwise this method does not
        // touch the field.
        if (isOtraFuente) {
            // If several objects have code "9", the first one's "otraFuenteIngreso" is used. If
            // getString returns null there, map yields an empty Optional and orElse gives null.
            String descripcion = json.stream().filter((jsonBean) -> {
                String otraFuente = jsonBean.getString("tipoFuenteIngreso");
                return otraFuente != null && otraFuente.equals("9");
            }).findFirst().map((jsonBean) -> {
                return jsonBean.getString("otraFuenteIngreso");
            }).orElse(null);
            super.setStringInitial(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.DESCRIPCION_OTRA_FUENTE, descripcion);
        }

    }

}
