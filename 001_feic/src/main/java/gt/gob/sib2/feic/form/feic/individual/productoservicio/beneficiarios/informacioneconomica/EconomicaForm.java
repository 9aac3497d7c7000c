/*
 * Outer panel for a beneficiary's economic information. The constructor links a FormConfig and
 * PathBean to the parent and this node, then calls init(). getFormulario() supplies the layout
 * from InformacionEconomicaFactory.getTemplate(). getPanel() creates the inner
 * TemplatePrincipalInformacionEconomica for the PANEL_LIST id. personalizacionButton() wires the
 * add and clear buttons. getJSON() and onEdit() find the inner panel by PANEL_LIST and delegate to
 * it, so every action depends on that panel having been created through getPanel().
 */
package gt.gob.sib2.feic.form.feic.individual.productoservicio.beneficiarios.informacioneconomica;

import gt.gob.sib2.feic.factory.formularios.feicindividual.productos.beneficiarios.InformacionEconomicaFactory;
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

    private FormConfig formConfig;

    public EconomicaForm(PathBean pathBeanParent) {
        formConfig = new FormConfig();
        // Unlike the list templates, this path gets neither a label nor the template flag.
        PathBean pathBean = new PathBean();
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
        super.init();
    }
    
    /**
     * Called with a button id and its action source; ids other than BOTON_ADD and
     * LIMPIAR_FORMULARIO get no listener.
     */
    protected void personalizacionButton(Integer id, OnAddAction node) {
    	if (id.equals(Commons.Ids.Feic.Individual.InformacionEconomica.Template.BOTON_ADD)) {
			node.addListener(() -> {
				// The inner panel is looked up each time the button is pressed, not when the
				// listener is attached.
				TemplatePrincipalInformacionEconomica list = this.findPanelTemplate(TemplatePrincipalInformacionEconomica.class, Commons.Ids.Feic.Individual.InformacionEconomica.Template.PANEL_LIST);
				// The TemplateFields returned by add() is not used here.
				list.add();
			});
		}
    	else if (id.equals(Commons.Ids.Feic.Individual.InformacionEconomica.Template.LIMPIAR_FORMULARIO)) {
    		node.addListener(() -> {
    			DialogConfirmForm dialog = new DialogConfirmForm();
    			// The form is emptied only if the user confirms; the cancel action does nothing.
    			dialog.show("¿Desea limpiar la pestaña?\n\nLa información no se podrá recuperar.", () -> setEmptyForm(), () -> {});
    		});
    	}
    }

    @Override
    protected FormPanelLayout getPanel(Integer correlativo) {
        // Returns null for any id other than PANEL_LIST.
        FormPanelLayout panel = null;
        if (correlativo.equals(Commons.Ids.Feic.Individual.InformacionEconomica.Template.PANEL_LIST)) {
            panel = new TemplatePrincipalInformacionEconomica(formConfig.getPathForm());
        }
        return panel;
    }

    protected Formulario getFormulario() {
        return InformacionEconomicaFactory.getTemplate();
    }

    public JSONArrayBean getJSON() {
    	JSONArrayBean array = new JSONArrayBean();
    	
        TemplatePrincipalInformacionEconomica informacionEconomica = this.findPanelTemplate(TemplatePrincipalInformacionEconomica.class, Commons.Ids.Feic.Individual.InformacionEconomica.Template.PANEL_LIST);
        // The empty array created above is replaced here, so the result is exactly the array the
        // inner panel returns.
        array = informacionEconomica.getJSON();
        return array;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        TemplatePrincipalInformacionEconomica informacionEconomica = this.findPanelTemplate(TemplatePrincipalInformacionEconomica.class, Commons.Ids.Feic.Individual.InformacionEconomica.Template.PANEL_LIST);
        // The whole array goes to the inner panel, which passes it on to its list.
        informacionEconomica.onEdit(data);
    }

}
