/*
 * Signers section laid out from FirmantesFactory.getTemplate. When getPanel receives the list id,
 * it answers with a TemplatePrincipalFirmante tied to this section's path node. The add button is
 * wired to call that panel's add. getJSON and onEdit find the same panel by the list id and
 * delegate to it.
 */
package gt.gob.sib2.feic.form.feic.individual.productoservicio;

import gt.gob.sib2.feic.factory.formularios.feicindividual.productos.FirmantesFactory;
import gt.gob.sib2.feic.form.feic.individual.productoservicio.firmantes.TemplatePrincipalFirmante;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;

public class FirmantesForm extends FormPanelLayout implements OnEdit<JSONArrayBean> {
    private FormConfig formConfig = new FormConfig();

    public FirmantesForm(PathBean pathBeanParent){
        // An unlabelled path node links this section to its parent, and the nested signer panel
        // uses it as its own parent.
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
        if (id.equals(Commons.Ids.Feic.Individual.Firmante.Template.BOTON_ADD)) {
            // The panel is looked up at click time, so the click reaches whatever panel is
            // registered under the list id when the button is pressed.
            node.addListener(() -> {
                TemplatePrincipalFirmante list = findPanelTemplate(TemplatePrincipalFirmante.class, Commons.Ids.Feic.Individual.Firmante.Template.PANEL_LIST);
                list.add();
            });
        }
    }

    @Override
    protected FormPanelLayout getPanel(Integer id) {
        FormPanelLayout panel = null;

        // Ids other than the list id yield null; unlike the beneficiary section, no margin is set
        // on this panel.
        if(id.equals(Commons.Ids.Feic.Individual.Firmante.Template.PANEL_LIST)) {
            panel = new TemplatePrincipalFirmante(formConfig.getPathForm());
        }
        return panel;
    }
    
    @Override
    protected Formulario getFormulario() {
        return FirmantesFactory.getTemplate();
    }

    public JSONArrayBean getJSON(){
        JSONArrayBean array = new JSONArrayBean();

        TemplatePrincipalFirmante titulares = findPanelTemplate(TemplatePrincipalFirmante.class, Commons.Ids.Feic.Individual.Firmante.Template.PANEL_LIST);
        // The returned value is whatever the signer panel's getJSON gives, replacing the array
        // created above.
        array = titulares.getJSON();

        return array;
    }

    @Override
    public void onEdit(JSONArrayBean jsonArray) {
        TemplatePrincipalFirmante titulares = findPanelTemplate(TemplatePrincipalFirmante.class, Commons.Ids.Feic.Individual.Firmante.Template.PANEL_LIST);
        // Saved signer data is passed straight to the nested panel, which builds the entries.
        titulares.onEdit(jsonArray);
    }
}
