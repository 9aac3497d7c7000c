/*
 * Beneficiaries section laid out from BeneficiariosFactory.getTemplate. When getPanel receives the
 * list id, it answers with a TemplatePrincipalBeneficiario tied to this section's path node.
 * personalizacionButton wires the add button so that it calls that panel's add. getJSON, onEdit
 * and isEmpty find the same panel by the list id and delegate to it, so all of them depend on that
 * panel having been created.
 */
package gt.gob.sib2.feic.form.feic.individual.productoservicio;

import gt.gob.sib2.feic.factory.formularios.feicindividual.productos.BeneficiariosFactory;
import gt.gob.sib2.feic.form.feic.individual.productoservicio.beneficiarios.TemplatePrincipalBeneficiario;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;

import javafx.geometry.Insets;
import javafx.scene.layout.VBox;

public class BeneficiarioForm extends FormPanelLayout implements OnEdit<JSONArrayBean> {
    private FormConfig formConfig = new FormConfig();

    public BeneficiarioForm(PathBean pathBeanParent){
        // An unlabelled path node links this section to its parent, and the nested beneficiary
        // panel uses it as its own parent.
        PathBean pathBean = new PathBean();
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        formConfig.setPathForm(pathBean);

        super.setFormConfig(formConfig);
        super.init();
    }

    @Override
    protected void personalizacionButton(Integer id, OnAddAction node) {
        // Only the add button id gets a listener; other button ids are left as they are.
        if (id.equals(Commons.Ids.Feic.Individual.Beneficiario.Template.BOTON_ADD)) {
            // The panel is looked up each time the button is clicked, not captured in advance, so
            // the click reaches whatever panel is registered under the list id at that moment.
            node.addListener(() -> {
                TemplatePrincipalBeneficiario list = findPanelTemplate(TemplatePrincipalBeneficiario.class, Commons.Ids.Feic.Individual.Beneficiario.Template.PANEL_LIST);
                list.add();
            });
        }
    }

    @Override
    protected FormPanelLayout getPanel(Integer id) {
        FormPanelLayout panel = null;

        // Ids other than the list id yield null.
        if(id.equals(Commons.Ids.Feic.Individual.Beneficiario.Template.PANEL_LIST)) {
            panel = new TemplatePrincipalBeneficiario(formConfig.getPathForm());
            // Sets a uniform margin of 20 around the panel when it is placed in a VBox.
            VBox.setMargin(panel, new Insets(20));
        }
        return panel;
    }
    
    @Override
    protected Formulario getFormulario() {
        return BeneficiariosFactory.getTemplate();
    }

    public JSONArrayBean getJSON(){
        JSONArrayBean array = new JSONArrayBean();

        TemplatePrincipalBeneficiario beneficiario = findPanelTemplate(TemplatePrincipalBeneficiario.class, Commons.Ids.Feic.Individual.Beneficiario.Template.PANEL_LIST);
        // The returned value is whatever the panel's getJSON gives, replacing the array created
        // above.
        array = beneficiario.getJSON();

        return array;
    }

    @Override
    public void onEdit(JSONArrayBean jsonArray) {
        TemplatePrincipalBeneficiario titulares = findPanelTemplate(TemplatePrincipalBeneficiario.class, Commons.Ids.Feic.Individual.Beneficiario.Template.PANEL_LIST);
        // Saved beneficiary data is passed straight to the nested panel, which builds the entries.
        titulares.onEdit(jsonArray);
    }

    public boolean isEmpty(){

        TemplatePrincipalBeneficiario titulares = findPanelTemplate(TemplatePrincipalBeneficiario.class, Commons.Ids.Feic.Individual.Beneficiario.Template.PANEL_LIST);
        // The section counts as empty exactly when the nested beneficiary panel reports itself
        // empty.
        return titulares.isEmpty();
    }
}
