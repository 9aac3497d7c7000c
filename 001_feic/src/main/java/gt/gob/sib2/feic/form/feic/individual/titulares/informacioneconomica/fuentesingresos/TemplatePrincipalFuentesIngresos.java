/*
 * Splits income-source data across three child panels (own business, dependent employment and
 * other income) and joins it back. getPanel builds each child under this template's "Fuentes de
 * ingresos" path. The three getJSON methods each read one child and turn an empty result into
 * null. onEdit takes one mixed array, sorts its objects by the "tipo" field into three lists and
 * loads each child with its share. Every lookup finds a child by class and PANEL_* id, so the ids
 * used in getPanel and in the lookups must stay the same.
 */
package gt.gob.sib2.feic.form.feic.individual.titulares.informacioneconomica.fuentesingresos;

import gt.gob.sib2.feic.factory.formularios.feicindividual.titulares.FuentesIngresoFactory;
import gt.gob.sib2.feic.form.feic.individual.titulares.informacioneconomica.fuentesingresos.negociopropio.TemplatePrincipalNegociosPropios;
import gt.gob.sib2.feic.form.feic.individual.titulares.informacioneconomica.fuentesingresos.otrafuente.TemplatePrincipalOtraFuente;
import gt.gob.sib2.feic.form.feic.individual.titulares.informacioneconomica.fuentesingresos.relaciondependencia.TemplatePrincipalRelacionDependencia;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONFactory;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.util.List;
import java.util.stream.Collectors;

import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.layout.VBox;

public class TemplatePrincipalFuentesIngresos extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig = new FormConfig();

    public TemplatePrincipalFuentesIngresos(PathBean pathBeanParent) {
        PathBean pathBean = new PathBean();
        pathBean.setTemplate(true);
        pathBean.setPath("Fuentes de ingresos");
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);

        // Path and config go in before super.init(), because getPanel hands
        // formConfig.getPathForm() to each child as its parent path.
        formConfig.setPathForm(pathBean);

        super.setFormConfig(formConfig);
        super.init();
    }

   
    /**
     * Each recognised id makes one child panel and sets its VBox margin to zero on all sides, a
     * constraint read when a VBox parent lays the child out; an unrecognised id returns null.
     */
    @Override
    protected Node getPanel(Integer correlativo) {
        Node formPanelLayout = null;

        if (correlativo.equals(Commons.Ids.Feic.Individual.FuentesIngresos.General.Template.PANEL_NEGOCIO_PROPIO)) {
            formPanelLayout = new TemplatePrincipalNegociosPropios(formConfig.getPathForm());
            VBox.setMargin(formPanelLayout, new Insets(0,0,0,0));
        } else if (correlativo.equals(Commons.Ids.Feic.Individual.FuentesIngresos.General.Template.PANEL_RELACION_DEPENDENCIA)){
            formPanelLayout = new TemplatePrincipalRelacionDependencia(formConfig.getPathForm());
            VBox.setMargin(formPanelLayout, new Insets(0,0,0,0));
        } else if (correlativo.equals(Commons.Ids.Feic.Individual.FuentesIngresos.General.Template.PANEL_OTRO_INGRESO)){
            formPanelLayout = new TemplatePrincipalOtraFuente(formConfig.getPathForm());
            VBox.setMargin(formPanelLayout, new Insets(0,0,0,0));
        } 

        return formPanelLayout;
    }

    protected Formulario getFormulario() {
        return FuentesIngresoFactory.getTemplate();
    }

    /**
     * Returns null instead of an empty array when the own-business child has no rows or gives
     * null. For example, zero rows gives null and two rows gives the two-object array.
     */
    public JSONArrayBean getJSONNegocioPropio(){
        JSONArrayBean array = new JSONArrayBean();

        TemplatePrincipalNegociosPropios list = super.findPanelTemplate(TemplatePrincipalNegociosPropios.class, Commons.Ids.Feic.Individual.FuentesIngresos.General.Template.PANEL_NEGOCIO_PROPIO);
        array = list.getJSON();
        
        return array != null && !array.isEmpty()? array : null; 
    }

    /**
     * Same null-for-empty rule, applied to the dependent-employment child.
     */
    public JSONArrayBean getJSONRelacionDependencia(){
        JSONArrayBean array = new JSONArrayBean();

        TemplatePrincipalRelacionDependencia list = super.findPanelTemplate(TemplatePrincipalRelacionDependencia.class, Commons.Ids.Feic.Individual.FuentesIngresos.General.Template.PANEL_RELACION_DEPENDENCIA);
        array = list.getJSON();
        
        return array != null && !array.isEmpty()? array : null;
    }

    /**
     * Same null-for-empty rule, applied to the other-income child.
     */
    public JSONArrayBean getJSONOtroIngreso(){
        JSONArrayBean array = new JSONArrayBean();

        TemplatePrincipalOtraFuente list = super.findPanelTemplate(TemplatePrincipalOtraFuente.class, Commons.Ids.Feic.Individual.FuentesIngresos.General.Template.PANEL_OTRO_INGRESO);
        array = list.getJSON();
        
        return array != null && !array.isEmpty()? array : null;
    }

    /**
     * Each object goes to the list whose code matches its "tipo": "N" to own business, "R" to
     * dependent employment and "O" to other income. A missing tipo or any other value is dropped.
     * For tipos N, R, N, X, the own-business panel gets two objects in their original order,
     * dependent employment gets one, other income gets none, and X is lost.
     */
    @Override
    public void onEdit(JSONArrayBean data) {
        List<JSONObjectBean> dataArray = data.getListJSONObject();
        List<JSONObjectBean> negociosPropios = dataArray.stream().filter(json -> {
            String tipo = json.getString("tipo");
            return tipo != null && tipo.equals("N");
                }).collect(Collectors.toList());
        List<JSONObjectBean> relacionDependencia = dataArray.stream().filter(json -> {
            String tipo = json.getString("tipo");
            return tipo != null && tipo.equals("R");
        }).collect(Collectors.toList());
        List<JSONObjectBean> otroTipo = dataArray.stream().filter(json -> {
            String tipo = json.getString("tipo");
            return tipo != null && tipo.equals("O");
        }).collect(Collectors.toList());

        // Every child is loaded even when its share is empty, so such a child receives an empty
        // array instead of being skipped.
        TemplatePrincipalNegociosPropios listNegocioPropio = super.findPanelTemplate(TemplatePrincipalNegociosPropios.class, Commons.Ids.Feic.Individual.FuentesIngresos.General.Template.PANEL_NEGOCIO_PROPIO);
        listNegocioPropio.onEdit(JSONFactory.getJSONArray(negociosPropios));
       

        TemplatePrincipalRelacionDependencia listRelacionDependencia = super.findPanelTemplate(TemplatePrincipalRelacionDependencia.class, Commons.Ids.Feic.Individual.FuentesIngresos.General.Template.PANEL_RELACION_DEPENDENCIA);
        listRelacionDependencia.onEdit(JSONFactory.getJSONArray(relacionDependencia));
       

        TemplatePrincipalOtraFuente listOtraFuente = super.findPanelTemplate(TemplatePrincipalOtraFuente.class, Commons.Ids.Feic.Individual.FuentesIngresos.General.Template.PANEL_OTRO_INGRESO);
    	listOtraFuente.onEdit(JSONFactory.getJSONArray(otroTipo));
        
    }
}
