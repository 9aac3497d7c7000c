/*
 * Wraps the individual-beneficiary TemplateList in a template form panel. getPanel creates the
 * list with a 20-pixel margin under this panel's path, and the add button's listener appends a new
 * entry to it. isEmpty, setVisibleButton, clear, getJSON, onEdit and getNombres each find the list
 * again through findPanelOneToMany with the LISTADO id and pass the call on to it.
 */
package gt.gob.sib2.feic.form.feic.aseguradoras.individual.individual;

import gt.gob.sib2.feic.factory.formularios.aseguradoras.PersonaIndividualBeneficiarioAseguradoraFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;

import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.layout.VBox;

public class TemplatePrincipalBeneficiariosIndividualAseguradora
        extends FormPanelLayout
        implements OnEdit<JSONArrayBean> {

    /**
     * Its path bean, named "Beneficiario individual", is handed to the TemplateList as parent.
     */
    private FormConfig formConfig;

    public TemplatePrincipalBeneficiariosIndividualAseguradora(PathBean pathBeanParent) {
        super();
        formConfig = new FormConfig();
        formConfig.setShowLabelField(false);
        PathBean pathBean = new PathBean();
        pathBean.setTemplate(true);
        pathBean.setPath("Beneficiario individual");
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
        super.init();
    }

    /**
     * The list is looked up when the button is clicked, not when it is wired, so the listener
     * works on whichever list the form holds at that moment.
     */
    protected void personalizacionButton(Integer id, OnAddAction node) {
        if (id.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.BOTON_ADD)) {
            node.addListener(() -> {
                TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.LISTADO);
                list.add();
            });
        }
    }

    @Override
    protected Node getPanel(Integer correlativo) {
        Node formPanelLayout = null;
        // Only the LISTADO id gets a panel; any other id yields null.
        if (correlativo.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.LISTADO)) {
            formPanelLayout = new TemplateList(formConfig.getPathForm());
            VBox.setMargin(formPanelLayout, new Insets(20));
        }
        return formPanelLayout;
    }

    protected Formulario getFormulario() {
        return PersonaIndividualBeneficiarioAseguradoraFactory.getTemplate();
    }

    public boolean isEmpty() {
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.LISTADO);
        return list.isEmpty();
    }

    /**
     * Despite the method's name, this toggles the whole list panel's visibility through
     * setVisiblePanel.
     */
    public void setVisibleButton(boolean visible) {
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.LISTADO);
        list.setVisiblePanel(visible);
    }

    public void clear() {
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.LISTADO);
        list.clear();
    }

    /**
     * Copies the list's entries into a new array, so an empty list gives an empty array rather
     * than null.
     */
    public JSONArrayBean getJSON() {
        JSONArrayBean array = new JSONArrayBean();
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.LISTADO);
        for (JSONObjectBean object : list.getJSON()) {
            array.addJSONObject(object);
        }
        return array;
    }

    /**
     * The list's onEdit appends, so loading twice without clear duplicates the entries.
     */
    @Override
    public void onEdit(JSONArrayBean data) {
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.LISTADO);
        list.onEdit(data);
    }

    public String getNombres() {
        TemplateList list = super.findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.LISTADO);
        return list.getNombres();
    }

}
