/*
 * Holds the list of individual beneficiaries as a template panel. The constructor builds a
 * FormConfig that hides field labels and a PathBean flagged as a template named "Beneficiarios
 * individuales", then calls super.init(). getPanel() creates the TemplateList when the superclass
 * asks for the LISTADO id, and getFormulario() supplies the layout from BeneficiariosFactory. add,
 * clear, getJSON, onEdit and isEmpty each find that list panel by the LISTADO id and forward to
 * it.
 */
package gt.gob.sib2.feic.form.feic.individual.productoservicio.beneficiarios;

import gt.gob.sib2.feic.factory.formularios.feicindividual.productos.BeneficiariosFactory;
import gt.gob.sib2.feic.form.feic.individual.productoservicio.beneficiarios.list.TemplateList;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import javafx.scene.Node;

public class TemplatePrincipalBeneficiario extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig;

    public TemplatePrincipalBeneficiario(PathBean pathParent) {
        formConfig = new FormConfig();
        // Field labels are turned off for this list template.
        formConfig.setShowLabelField(false);
        // PathBean
        PathBean pathBean = new PathBean();
        pathBean.setTemplate(true);
        pathBean.setParent(pathParent);
        pathBean.setNode(this);
        pathBean.setPath("Beneficiarios individuales");
        // FormConfig
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
        // init() runs last, after the config and its path are fully set.
        super.init();
    }

    @Override
    protected Node getPanel(Integer correlativo) {
        Node formPanelLayout = null;
        // Only the LISTADO id produces a panel, and any other id returns null. A null correlativo
        // would throw here because equals is called on it.
        if (correlativo.equals(Commons.Ids.Feic.Individual.Beneficiario.TemplateListado.LISTADO)) {
            // The list receives this panel's path, so its rows nest under "Beneficiarios
            // individuales".
            formPanelLayout = new TemplateList(formConfig.getPathForm());
        }
        return formPanelLayout;
    }

    public void add() {
        TemplateList list = super.findPanelOneToMany(TemplateList.class,
                Commons.Ids.Feic.Individual.Beneficiario.TemplateListado.LISTADO);
        list.add();
    }

    public void clear() {
    	TemplateList list = super.findPanelOneToMany(TemplateList.class,
                Commons.Ids.Feic.Individual.Beneficiario.TemplateListado.LISTADO);
        list.clear();
    		}

    protected Formulario getFormulario() {
        return BeneficiariosFactory.getTemplateListado();
    }

    public JSONArrayBean getJSON() {
        JSONArrayBean array = new JSONArrayBean();
        TemplateList list = super.findPanelOneToMany(TemplateList.class,
                Commons.Ids.Feic.Individual.Beneficiario.TemplateListado.LISTADO);
        // Each list entry is added in turn to a new array, so an empty list yields an empty array.
        for (JSONObjectBean object : list.getJSON()) {
            array.addJSONObject(object);
        }
        return array;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        TemplateList list = super.findPanelOneToMany(TemplateList.class,
                Commons.Ids.Feic.Individual.Beneficiario.TemplateListado.LISTADO);
        // The whole array goes to the list, which rebuilds its rows from it.
        list.onEdit(data);
    }
    
	public boolean isEmpty() {
		// The answer comes straight from the list panel found by the LISTADO id.
		TemplateList paneIntegrantesGrupo = this.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.Beneficiario.TemplateListado.LISTADO);
		return paneIntegrantesGrupo.isEmpty();
	}

}
