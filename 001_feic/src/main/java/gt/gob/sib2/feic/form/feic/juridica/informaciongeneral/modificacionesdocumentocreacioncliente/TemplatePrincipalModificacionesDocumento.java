/*
 * Top-level panel for the list of modifications to the creation document, laid out from the
 * template definition. getPanel supplies a TemplateLabels header for the title line and a
 * TemplateList for the list line, and the list is attached to this panel's path node. The title
 * line starts hidden. It is shown when a row is added by the button or when non-empty data is
 * loaded. After that, each row's callback resets its visibility from list.isEmpty(). getJSON,
 * clear and onEdit all look up the same TemplateList by its line id and delegate to it.
 */
package gt.gob.sib2.feic.form.feic.juridica.informaciongeneral.modificacionesdocumentocreacioncliente;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.informaciongeneral.ModificacionesDocumentoFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;

import java.util.Arrays;

import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.layout.VBox;

public class TemplatePrincipalModificacionesDocumento extends FormPanelLayout implements OnEdit<JSONArrayBean>{

    private FormConfig formConfig = new FormConfig();

    /**
     * The path node is marked as a template and named, and the title line is listed as not visible
     * at start. All of this is set before init() builds the panel.
     */
    public TemplatePrincipalModificacionesDocumento( PathBean pathParent ) {
        formConfig.setShowLabelField(false);
        PathBean pathBean = new PathBean();
        pathBean.setTemplate(true);
        pathBean.setPath("Modificaciones documento");
        pathBean.setNode(this);
        pathBean.setParent(pathParent);
        formConfig.setNoVisiblesInitLines(Arrays.asList(Commons.Ids.Feic.Juridico.Modificacion.Documento.Template.TITULO));
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
        super.init();
    }    

    @Override
    protected Node getPanel(Integer correlativo) {
        Node formPanelLayout = null;
        if( correlativo.equals( Commons.Ids.Feic.Juridico.Modificacion.Documento.Template.TITULO) ){
            formPanelLayout = new TemplateLabels();
            VBox.setMargin(formPanelLayout, new Insets(0,60,0,0));
        } else if( correlativo.equals( Commons.Ids.Feic.Juridico.Modificacion.Documento.Template.LISTADO) ){
            formPanelLayout = new  TemplateList(formConfig.getPathForm());
        }
            
        return formPanelLayout;
    }

    @Override
    protected void personalizacionButton(Integer id, OnAddAction node) {
        if( id.equals(Commons.Ids.Feic.Juridico.Modificacion.Documento.Template.BOTONES) ){
            node.addListener(() -> {
                TemplateList list = findPanelOneToMany(
                    TemplateList.class,
                    Commons.Ids.Feic.Juridico.Modificacion.Documento.Template.LISTADO
                );
                list.add( () -> super.setShowLine(
                    Commons.Ids.Feic.Juridico.Modificacion.Documento.Template.TITULO, 
                    !list.isEmpty()
                ) );
                // Runs after the row is added, so the header appears together with the first row.
                super.setShowLine(Commons.Ids.Feic.Juridico.Modificacion.Documento.Template.TITULO, true);
            });
        }
    }

    @Override
    public void clear() {
        TemplateList list = findPanelOneToMany(
            TemplateList.class,
            Commons.Ids.Feic.Juridico.Modificacion.Documento.Template.LISTADO
        );
        list.clear();
    }

    @Override
    protected Formulario getFormulario() {
        return ModificacionesDocumentoFactory.getTemplate();
    }

    /**
     * Copies the list's objects into a new array in the same order; with no rows the result is an
     * empty array, not null.
     */
    public JSONArrayBean getJSON(){
        JSONArrayBean array = new JSONArrayBean();
        TemplateList list = findPanelOneToMany(
            TemplateList.class,
            Commons.Ids.Feic.Juridico.Modificacion.Documento.Template.LISTADO
        );
        for (JSONObjectBean object : list.getJSON()) {
            array.addJSONObject(object);
        }
        return array;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        TemplateList list = findPanelOneToMany(
            TemplateList.class,
            Commons.Ids.Feic.Juridico.Modificacion.Documento.Template.LISTADO
        );

        if( !data.isEmpty() ){
            super.setShowLine(Commons.Ids.Feic.Juridico.Modificacion.Documento.Template.TITULO, true);
        }
        list.onEdit(data,() -> super.setShowLine(
            Commons.Ids.Feic.Juridico.Modificacion.Documento.Template.TITULO, 
            !list.isEmpty()
        ) );
    }
    
}
