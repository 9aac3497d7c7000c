/*
 * Builds the outer legal-beneficiaries section from the template that
 * PersonaJuridicaBeneficiarioFactory returns, and embeds a TemplateList in the panel that has the
 * listing id. The add button, found by its id, gets a listener that appends a row to that list.
 * isEmpty, setVisibleButton, clear, getJSON and onEdit each look the list up with
 * findPanelOneToMany and delegate to it. The config path marks this node as a template labelled
 * for the section, and the list's own path hangs below it.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.beneficiarios.juridica;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio.PersonaJuridicaBeneficiarioFactory;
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

public class TemplatePrincipalBeneficiariosJuridica extends FormPanelLayout implements OnEdit<JSONArrayBean>
{
    private FormConfig formConfig = new FormConfig();

    public TemplatePrincipalBeneficiariosJuridica(PathBean pathBeanParent)
    {
        this.formConfig.setShowLabelField(false);

        PathBean pathBean = new PathBean();
        pathBean.setTemplate(true);
        pathBean.setPath("Beneficiarios jurídicos");
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        this.formConfig.setPathForm(pathBean);

        // The config and its path are set before init so that getPanel, which reads
        // this.formConfig.getPathForm(), finds them if the base class calls it while building.
        super.setFormConfig(this.formConfig);
        super.init();
    }

    protected void personalizacionButton(Integer id, OnAddAction node)
    {
        // Only the button with the add id gets a listener; any other id passes through with
        // nothing attached.
        if (id.equals(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Template.BOTON_ADD)) {
            node.addListener(() -> {
                TemplateList beneficiarios = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Template.PANEL_LISTADO);
                beneficiarios.add();
            });
        }
    }

    @Override
    protected Node getPanel(Integer correlativo)
    {
        Node formPanelLayout = null;

        // Any other id yields null and leaves that slot to the base class; the listing id gets a
        // new TemplateList with a margin of 20 on each side inside its VBox.
        if (correlativo.equals(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Template.PANEL_LISTADO)) {
            formPanelLayout = new TemplateList(this.formConfig.getPathForm());
            VBox.setMargin(formPanelLayout, new Insets(20));
        }

        return formPanelLayout;
    }

    protected Formulario getFormulario() {
        return PersonaJuridicaBeneficiarioFactory.getTemplate();
    }

    public boolean isEmpty(){
        TemplateList beneficiarios = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Template.PANEL_LISTADO);
        return beneficiarios.isEmpty();
    }

    public void setVisibleButton(boolean flag){
        TemplateList beneficiarios = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Template.PANEL_LISTADO);
        beneficiarios.setVisiblePanel(flag);
    }

    public void clear(){
        TemplateList beneficiarios = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Template.PANEL_LISTADO);
        beneficiarios.clear();
    }

    public JSONArrayBean getJSON() {
        final JSONArrayBean object = new JSONArrayBean();

        final TemplateList beneficiarios = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Template.PANEL_LISTADO);
        for (JSONObjectBean obj: beneficiarios.getJSON()) object.addJSONObject(obj);

        // With no rows the method returns null instead of an empty array, so callers must handle
        // null.
        return !object.isEmpty() ? object : null;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        final TemplateList beneficiarios = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Template.PANEL_LISTADO);
        beneficiarios.onEdit(data);
    }

}
