/*
 * Binds one editable row of the modification list to a JSON object in both directions. The
 * constructor hangs the row under the parent path and builds it from the fields definition of
 * ModificacionesDocumentoFactory. getJSON reads four controls and assembles a record through
 * FeicFactory. onEdit goes the other way, copying the keys numero, fecha, autoriza and
 * tipoModificacion of a stored record into the same controls as initial values.
 */
package gt.gob.sib2.feic.form.feic.juridica.informaciongeneral.modificacionesdocumentocreacioncliente;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.informaciongeneral.ModificacionesDocumentoFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.data.StringList;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.util.Date;
import java.util.List;

public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {

    /**
     * Owns this row's path node and label setting; the constructor fills it in before init() runs.
     */
    private FormConfig formConfig = new FormConfig();
    
    public TemplateFields(PathBean pathParent) {
        // Each field's own label is turned off for this row; this has to happen before init() so
        // the built row uses it.
        formConfig.setShowLabelField(false);
        formConfig.getPathForm().setNode(this);
        formConfig.getPathForm().setParent(pathParent);
        // The config is handed to the base layout before init(), so init runs with this row's path
        // and label setting already in place.
        super.setFormConfig(formConfig);
        super.init();
    }

    @Override
    protected Formulario getFormulario() {
        return ModificacionesDocumentoFactory.getFields();
    }

    /**
     * Reads the number, date, authoriser name and selected modification types, then builds the
     * record with the fixed code "M" as the first argument. The types are copied one string at a
     * time, so a selection of two values becomes a two-entry JSONArrayBean. When the factory
     * yields an empty object, null is returned instead.
     */
    public JSONObjectBean getJSON() {
        String numeroDocumentoCreacion = super.getString(Commons.Ids.Feic.Juridico.Modificacion.Documento.Fields.NUMERO_CREACION);
        Date fechaModificacion = super.getDate(Commons.Ids.Feic.Juridico.Modificacion.Documento.Fields.FECHA_CREACION);
        String nombreQuienAutoriza = super.getString(Commons.Ids.Feic.Juridico.Modificacion.Documento.Fields.NOMBRE_AUTORIZA);
        StringList tipoModificacionList = super.getStringList(Commons.Ids.Feic.Juridico.Modificacion.Documento.Fields.TIPO_MODIFICACION);
        JSONArrayBean tipoModificacion = new JSONArrayBean();
        tipoModificacionList.getData().forEach( valor -> tipoModificacion.addString(valor));
        JSONObjectBean object = FeicFactory.getDocumentoCreacion(
                "M", 
                numeroDocumentoCreacion, 
                fechaModificacion, 
                nombreQuienAutoriza, 
                tipoModificacion
        );
        return !object.isEmpty() ? object : null;
    }

    @Override
    public void onEdit(JSONObjectBean data) {
        String numero = data.getString("numero");
        Date fecha = data.getDate("fecha");
        String autoriza = data.getString("autoriza");
        JSONArrayBean tipoModificacion = data.getJSONArray("tipoModificacion");
        List<String> tipoModificacionList = tipoModificacion.getListString();
        StringList tipoModificacionNuevo = new StringList();
        tipoModificacionNuevo.setData(tipoModificacionList);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Modificacion.Documento.Fields.NUMERO_CREACION, numero);
        super.setDateInitial(Commons.Ids.Feic.Juridico.Modificacion.Documento.Fields.FECHA_CREACION, fecha);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Modificacion.Documento.Fields.NOMBRE_AUTORIZA, autoriza);
        super.setStringListInitial(Commons.Ids.Feic.Juridico.Modificacion.Documento.Fields.TIPO_MODIFICACION, tipoModificacionNuevo);

    }

    
}
