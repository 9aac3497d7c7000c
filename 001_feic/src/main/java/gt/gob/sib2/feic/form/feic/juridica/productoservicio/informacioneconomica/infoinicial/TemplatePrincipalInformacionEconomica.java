/*
 * Hosts the accordion list of economic information entries inside a template panel with field
 * labels hidden, and exposes that list to the outer form. getPanel builds the TemplateList for the
 * LISTADO id. add, clear, getJSON and onEdit each find that list again by the same id and delegate
 * to it, with getJSON turning the list's Java List into a JSONArrayBean.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.informacioneconomica.infoinicial;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio.InformacionEconomicaFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.layout.VBox;

public class TemplatePrincipalInformacionEconomica extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig = new FormConfig();

    public TemplatePrincipalInformacionEconomica(PathBean pathBeanParent) {
        formConfig.setShowLabelField(false);
        PathBean pathBean = new PathBean();
        // The path is flagged as a template and named, so the nested list and its entries get this
        // named parent in their paths.
        pathBean.setTemplate(true);
        pathBean.setPath("Información Económica de Empresa");
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
        super.init();
    }

    @Override
    protected Node getPanel(Integer correlativo) {
        Node formPanelLayout = null;
        // Only the LISTADO id produces a panel; other ids return null.
        if (correlativo.equals(Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.TemplateListado.LISTADO)) {
            formPanelLayout = new TemplateList(formConfig.getPathForm());
            // Adds a 20 pixel margin on every side of the list when it sits in a VBox.
            VBox.setMargin(formPanelLayout, new Insets(20));
        }
        return formPanelLayout;
    }

    public void add() {
        // The list is located with findPanelOneToMany under LISTADO, the same id getPanel builds
        // it for.
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.TemplateListado.LISTADO);
        list.add();
    }

    protected Formulario getFormulario() {
        return InformacionEconomicaFactory.getTemplateListado();
    }

    public void clear() {
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.TemplateListado.LISTADO);
        list.clear();
    }

    public JSONArrayBean getJSON() {
        JSONArrayBean array = new JSONArrayBean();
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.TemplateListado.LISTADO);
        // Objects are copied in the list's order; an empty list gives an empty array rather than
        // null.
        for (JSONObjectBean object : list.getJSON()) {
            array.addJSONObject(object);
        }
        return array;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.TemplateListado.LISTADO);
        // Loading appends one entry per array element through the list's add().
        list.onEdit(data);
    }
}
