/*
 * Holds the list of economic-information entries for a beneficiary. The constructor builds a
 * FormConfig that hides field labels and a PathBean flagged as a template named "Información
 * Económica del Beneficiario", then calls super.init(). getPanel() creates the TemplateList for
 * the LISTADO id, and getFormulario() takes the layout from
 * InformacionEconomicaFactory.getTemplateListado(). add, clear, getJSON, onEdit and validaciones
 * each find that list by the LISTADO id and work on it. validaciones() also requires at least one
 * entry.
 */
package gt.gob.sib2.feic.form.feic.individual.productoservicio.beneficiarios.informacioneconomica;

import gt.gob.sib2.feic.factory.formularios.feicindividual.productos.beneficiarios.InformacionEconomicaFactory;
import gt.gob.sib2.feic.form.feic.individual.productoservicio.beneficiarios.informacioneconomica.list.TemplateFields;
import gt.gob.sib2.feic.form.feic.individual.productoservicio.beneficiarios.informacioneconomica.list.TemplateList;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import javafx.scene.Node;

public class TemplatePrincipalInformacionEconomica extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig;

    public TemplatePrincipalInformacionEconomica(PathBean pathParent) {
        formConfig = new FormConfig();
        // Field labels are hidden for the rows of this list.
        formConfig.setShowLabelField(false);
        // PathBean
        PathBean pathBean = new PathBean();
        pathBean.setTemplate(true);
        pathBean.setParent(pathParent);
        pathBean.setNode(this);
        pathBean.setPath("Información Económica del Beneficiario");
        // FormConfig
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
        // init() runs only after the config carries its path.
        super.init();
    }

    @Override
    protected Node getPanel(Integer correlativo) {
        Node formPanelLayout = null;
        // Only LISTADO produces a panel, and any other id returns null. A null correlativo throws
        // because equals is called on it.
        if (correlativo.equals(Commons.Ids.Feic.Individual.InformacionEconomica.TemplateListado.LISTADO)) {
            formPanelLayout = new TemplateList(formConfig.getPathForm());
        }
        return formPanelLayout;
    }

    /**
     * Adds a row to the list and returns the new TemplateFields, so a caller can fill it.
     * EconomicaForm ignores the return value.
     */
    public TemplateFields add() {
        TemplateList list = super.findPanelOneToMany(TemplateList.class,
                Commons.Ids.Feic.Individual.InformacionEconomica.TemplateListado.LISTADO);
        TemplateFields fields = list.add();
        return fields;
    }

    public void clear() {
    	TemplateList list = super.findPanelOneToMany(TemplateList.class,
                Commons.Ids.Feic.Individual.InformacionEconomica.TemplateListado.LISTADO);
        list.clear();
		}

    protected Formulario getFormulario() {
        return InformacionEconomicaFactory.getTemplateListado();
    }

    public JSONArrayBean getJSON() {
        JSONArrayBean array = new JSONArrayBean();
        TemplateList list = super.findPanelOneToMany(TemplateList.class,
                Commons.Ids.Feic.Individual.InformacionEconomica.TemplateListado.LISTADO);
        // Each entry is added to a new array in list order, so an empty list gives an empty array.
        for (JSONObjectBean object : list.getJSON()) {
            array.addJSONObject(object);
        }
        return array;
    }

	/**
	 * A message is added only when the list has no entries. It is keyed by the LISTADO id and
	 * points at the list panel, and a non-empty list adds nothing.
	 */
	protected void validaciones(PathBean validar) {
		TemplateList list = super.findPanelOneToMany(TemplateList.class,
                Commons.Ids.Feic.Individual.InformacionEconomica.TemplateListado.LISTADO);
		if(list.isEmpty()) validar.addMensaje(Commons.Ids.Feic.Individual.InformacionEconomica.TemplateListado.LISTADO,
                "La información económica del beneficiario es requerida", list);
	}

    @Override
    public void onEdit(JSONArrayBean data) {
        TemplateList list = super.findPanelOneToMany(TemplateList.class,
                Commons.Ids.Feic.Individual.InformacionEconomica.TemplateListado.LISTADO);
        // The whole array goes to the list, which rebuilds its rows from it.
        list.onEdit(data);
    }

}
