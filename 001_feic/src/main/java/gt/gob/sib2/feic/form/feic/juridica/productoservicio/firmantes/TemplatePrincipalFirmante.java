/*
 * Builds the signers section from the template that FirmantesFactory returns and places a
 * TemplateList in the slot that has the listing id. The add button id gets a listener that appends
 * a signer row. setVisibleButton, getJSON and onEdit find the list with findPanelOneToMany and
 * delegate to it. The path set in the constructor marks this node as a template labelled for
 * signers and becomes the parent of the list's path.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.firmantes;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio.FirmantesFactory;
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

public class TemplatePrincipalFirmante extends FormPanelLayout implements OnEdit<JSONArrayBean>
{
    private FormConfig formConfig = new FormConfig();

    public TemplatePrincipalFirmante(PathBean pathBeanParent)
    {
        this.formConfig.setShowLabelField(false);

        PathBean pathBean = new PathBean();
        pathBean.setTemplate(true);
        pathBean.setPath("Firmantes");
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        this.formConfig.setPathForm(pathBean);

        super.setFormConfig(this.formConfig);
        // init runs last, after the config and path exist, because getPanel reads
        // this.formConfig.getPathForm() when it creates the list.
        super.init();
    }

    protected void personalizacionButton(Integer id, OnAddAction node)
    {
        if (id.equals(Commons.Ids.Feic.Juridico.Firmante.Template.BOTON_ADD)) {
            node.addListener(() -> {
                // The lookup runs on each click, so it finds whichever list the base class holds
                // for the listing id at that moment.
                TemplateList beneficiarios = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.Firmante.Template.LISTADO);
                beneficiarios.add();
            });
        }
    }

    @Override
    protected Node getPanel(Integer correlativo)
    {
        Node formPanelLayout = null;

        if (correlativo.equals(Commons.Ids.Feic.Juridico.Firmante.Template.LISTADO)) {
            formPanelLayout = new TemplateList(this.formConfig.getPathForm());
            // Other ids return null; the listing id gets a margin of 20 on each side for its place
            // in the VBox.
            VBox.setMargin(formPanelLayout, new Insets(20));
        }

        return formPanelLayout;
    }

    protected Formulario getFormulario() {
        return FirmantesFactory.getTemplate();
    }

    public void setVisibleButton(boolean flag) {
        TemplateList beneficiarios = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.Firmante.Template.LISTADO);
        beneficiarios.setVisiblePanel(flag);
    }

    public JSONArrayBean getJSON() {
        final JSONArrayBean object = new JSONArrayBean();

        final TemplateList beneficiarios = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.Firmante.Template.LISTADO);
        for (JSONObjectBean obj: beneficiarios.getJSON()) object.addJSONObject(obj);

        // When there are no rows this returns an empty array, never null.
        return object;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        final TemplateList beneficiarios = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.Firmante.Template.LISTADO);
        beneficiarios.onEdit(data);
    }

}
