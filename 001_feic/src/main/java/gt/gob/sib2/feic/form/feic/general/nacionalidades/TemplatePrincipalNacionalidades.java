/*
 * Assembles the nationalities section as a template form panel whose LISTADO line holds a
 * TemplateList. Rows are added through the listener that personalizacionButton attaches to the
 * BOTONES button. validaciones reports a message on LISTADO when two rows hold the same value. The
 * public methods and validaciones look up the list by type and id on each call instead of keeping
 * a reference.
 */
package gt.gob.sib2.feic.form.feic.general.nacionalidades;

import gt.gob.sib2.feic.factory.formularios.general.NacionalidadesFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;

import javafx.scene.Node;

public class TemplatePrincipalNacionalidades extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig = new FormConfig();

    public TemplatePrincipalNacionalidades(PathBean pathParent) {

        formConfig.setShowLabelField(false);
        PathBean pathBean = new PathBean();
        pathBean.setTemplate(true);
        pathBean.setPath("Nacionalidades");
        pathBean.setNode(this);
        pathBean.setParent(pathParent);
        formConfig.setPathForm(pathBean);

        super.setFormConfig(formConfig);
        super.init();
    }

    @Override
    protected Node getPanel(Integer correlativo) {

        Node panel = null;

        if (correlativo.equals(Commons.Ids.Feic.Juridico.Nacionalidad.Template.LISTADO)) {
            panel = new TemplateList(formConfig.getPathForm());
        }
        return panel;
    }

    @Override
    protected void personalizacionButton(Integer id, OnAddAction node) {
        // Only the BOTONES id gets a listener; each press looks the list up again and appends one
        // empty row.
        if (id.equals(Commons.Ids.Feic.Juridico.Nacionalidad.Template.BOTONES)) {
            node.addListener(() -> {
                TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.Nacionalidad.Template.LISTADO);
                list.add();
            });
        }
    }

    @Override
    protected Formulario getFormulario() {
        return NacionalidadesFactory.getTemplate();
    }

    public void clear() {
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.Nacionalidad.Template.LISTADO);
        list.clear();
    }

    @Override
    protected void validaciones(PathBean validar) {
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.Nacionalidad.Template.LISTADO);
        // Example: rows holding A, B and A make isRepeat true, so the message is added under
        // LISTADO and tied to the list node.
        if (list.isRepeat()) {
            validar.addMensaje(Commons.Ids.Feic.Juridico.Nacionalidad.Template.LISTADO, "No puede asignar la misma nacionalidad más de una vez", list);
        }
    }

    public boolean isEmpty() {
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.Nacionalidad.Template.LISTADO);
        return list.isEmpty();
    }

    public JSONArrayBean getJSON() {
        JSONArrayBean array = new JSONArrayBean();
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.Nacionalidad.Template.LISTADO);
        // Strings are copied in the order the list returns them, so the array follows the row
        // order.
        for (String oj : list.getJSON()) {
            array.addString(oj);
        }
        return array;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        // The data goes straight to the list; this template has no title line whose visibility
        // needs updating.
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.Nacionalidad.Template.LISTADO);
        list.onEdit(data);
    }
}
