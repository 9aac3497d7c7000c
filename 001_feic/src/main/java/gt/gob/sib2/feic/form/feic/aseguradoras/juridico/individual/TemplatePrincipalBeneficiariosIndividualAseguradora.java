/*
 * Builds the form panel that wraps the individual-beneficiary list (TemplateList) and exposes its
 * contents to the enclosing form. The constructor sets a template path and calls init(). The form
 * layout then asks getFormulario for the template and getPanel for the panel behind each id. For
 * the LISTADO id that panel is a new TemplateList. For the BOTON_ADD id, personalizacionButton
 * attaches a listener that adds a list entry. Every public method looks up that same TemplateList
 * by the LISTADO id and hands the work to it: checking if it is empty, showing or hiding its
 * panel, clearing it, reading or writing JSON, and listing names.
 */
package gt.gob.sib2.feic.form.feic.aseguradoras.juridico.individual;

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

public class TemplatePrincipalBeneficiariosIndividualAseguradora extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig = new FormConfig();

    public TemplatePrincipalBeneficiariosIndividualAseguradora(PathBean pathBeanParent) {
        // Field labels are hidden for this form.
        formConfig.setShowLabelField(false);

        PathBean pathBean = new PathBean();
        // The path is marked as a template and labelled "Beneficiario individual", and the list
        // built in getPanel uses it as its parent path.
        pathBean.setTemplate(true);
        pathBean.setPath("Beneficiario individual");
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        formConfig.setPathForm(pathBean);

        // The config is set before init() runs, so the form is built with this path and label
        // setting.
        super.setFormConfig(formConfig);
        super.init();
    }

    protected void personalizacionButton(Integer id, OnAddAction node) {
        // Only the BOTON_ADD button gets a listener, and all other ids are left unchanged.
        if (id.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.BOTON_ADD)) {
            node.addListener(() -> {
                // The list is looked up when the button is clicked, not when the listener is
                // attached, so it refers to the panel in place at that moment.
                TemplateList list = findPanelOneToMany(TemplateList.class,
                        Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.LISTADO);
                list.add();
            });
        }
    }

    @Override
    protected Node getPanel(Integer correlativo) {
        Node formPanelLayout = null;

        // Only the LISTADO id yields a panel, a TemplateList with a 20-pixel margin, and every
        // other id returns null.
        if (correlativo.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.LISTADO)) {
            formPanelLayout = new TemplateList(formConfig.getPathForm());
            VBox.setMargin(formPanelLayout, new Insets(20));
        }
        return formPanelLayout;
    }

    /**
     * The field layout comes from the factory's beneficiary template.
     */
    protected Formulario getFormulario() {
        return PersonaIndividualBeneficiarioAseguradoraFactory.getTemplate();
    }

    public boolean isEmpty() {
        TemplateList list = findPanelOneToMany(TemplateList.class,
                Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.LISTADO);

        return list.isEmpty();
    }

    public void setVisibleButton(boolean visible) {
        TemplateList list = findPanelOneToMany(TemplateList.class,
                Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.LISTADO);

        list.setVisiblePanel(visible);
    }

    public void clear() {
        TemplateList list = findPanelOneToMany(TemplateList.class,
                Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.LISTADO);

        list.clear();
    }

    /**
     * Each entry object from the list is copied, in list order, into a new array, so an empty list
     * gives an empty array.
     */
    public JSONArrayBean getJSON() {
        JSONArrayBean array = new JSONArrayBean();

        TemplateList list = findPanelOneToMany(TemplateList.class,
                Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.LISTADO);

        for (JSONObjectBean object : list.getJSON()) {
            array.addJSONObject(object);
        }

        return array;
    }

    /**
     * Entries from the data are appended to the list, and nothing already there is cleared first.
     */
    @Override
    public void onEdit(JSONArrayBean data) {

        TemplateList list = findPanelOneToMany(TemplateList.class,
                Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.LISTADO);
        list.onEdit(data);

    }

    /**
     * Returns the list's comma-joined names, or its placeholder text when the list is empty.
     */
    public String getNombres() {

        TemplateList list = findPanelOneToMany(TemplateList.class,
                Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.LISTADO);

        return list.getNombres();
    }

}
