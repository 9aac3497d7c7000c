/*
 * Hosts the economic-information tab by creating one nested TemplatePrincipalInformacionEconomica
 * panel and wiring the form's add and clear buttons to it. The button hooks look the nested panel
 * up by class and PANEL_LIST id at click time, and getJSON and onEdit forward to the same panel.
 * Unlike the templates, its path bean carries only node and parent, with no name or template flag.
 */
package gt.gob.sib2.feic.form.feic.individual.titulares.informacioneconomica;

import gt.gob.sib2.feic.factory.formularios.feicindividual.titulares.InformacionEconomicaFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;

public class EconomicaForm extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig = new FormConfig();

    public EconomicaForm(PathBean pathBeanParent) {        
        PathBean pathBean = new PathBean();
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        formConfig.setPathForm(pathBean);
        
        super.setFormConfig(formConfig);
        super.init();
    }

    /**
     * The add button appends a new row to the nested list on each click and ignores the returned
     * fields. The clear button asks for confirmation and calls setEmptyForm only on accept, while
     * the cancel callback does nothing.
     */
    protected void personalizacionButton(Integer id, OnAddAction node) {
    	if (id.equals(Commons.Ids.Feic.Individual.InformacionEconomica.Template.BOTON_ADD)) {
			node.addListener(() -> {
				TemplatePrincipalInformacionEconomica list = super.findPanelTemplate(TemplatePrincipalInformacionEconomica.class, Commons.Ids.Feic.Individual.InformacionEconomica.Template.PANEL_LIST);
				list.add();
			});
		} else if (id.equals(Commons.Ids.Feic.Individual.InformacionEconomica.Template.LIMPIAR_FORMULARIO)) {
			node.addListener(() -> {
				DialogConfirmForm dialog = new DialogConfirmForm();
				dialog.show(  
						"¿Desea limpiar la pestaña?\n\nLa información no se podrá recuperar."
						, () -> setEmptyForm()
						, () -> { }
					);
			});
		}
    }
    
    /**
     * Returns null for any id other than PANEL_LIST, so only that slot gets the nested template.
     */
    @Override
    protected FormPanelLayout getPanel(Integer correlativo) {
        FormPanelLayout panel = null;

        if (correlativo.equals(Commons.Ids.Feic.Individual.InformacionEconomica.Template.PANEL_LIST)){
            panel = new TemplatePrincipalInformacionEconomica(formConfig.getPathForm());
        }

        return panel;
    }

    protected Formulario getFormulario() {
        return InformacionEconomicaFactory.getTemplate();
    }

    /**
     * Returns whatever array the nested template builds; that template creates a new one on each
     * call, empty when there are no rows.
     */
    public JSONArrayBean getJSON() {
        JSONArrayBean array = new JSONArrayBean();

        TemplatePrincipalInformacionEconomica informacionEconomica = super.findPanelTemplate(TemplatePrincipalInformacionEconomica.class, Commons.Ids.Feic.Individual.InformacionEconomica.Template.PANEL_LIST);
        array = informacionEconomica.getJSON();               

        return array;
    }

    /**
     * Hands the full array to the nested template, which passes it on to its list.
     */
    @Override
    public void onEdit(JSONArrayBean data) {
        TemplatePrincipalInformacionEconomica informacionEconomica = super.findPanelTemplate(TemplatePrincipalInformacionEconomica.class,Commons.Ids.Feic.Individual.InformacionEconomica.Template.PANEL_LIST );
        informacionEconomica.onEdit(data);
    }


    
}
