/*
 * One editable row of the deed modification list, read from and written to JSON. The constructor
 * attaches the row to the parent path and builds it from the fields definition of
 * ModificacionesEscrituraFactory. getJSON reads the number, date, notary and modification types
 * and passes them to FeicFactory.getEscrituraSolicitante. onEdit loads the keys numero, fecha,
 * notario and tipoModificacion back into the controls as initial values.
 */
package gt.gob.sib2.feic.form.feic.juridica.informaciongeneral.modificacionesescriturapublicaconstitucioncliente;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.informaciongeneral.ModificacionesEscrituraFactory;
import gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.Modificacion.Escritura.Fields;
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

    private FormConfig formConfig = new FormConfig();
    
    /**
     * Labels are turned off and the path node is linked to the parent before init() builds the row
     * from this config.
     */
    public TemplateFields(PathBean pathParent) {
        formConfig.setShowLabelField(false);
        formConfig.getPathForm().setNode(this);
        formConfig.getPathForm().setParent(pathParent);
        super.setFormConfig(formConfig);
        super.init();
    }

    @Override
    protected Formulario getFormulario() {
        return ModificacionesEscrituraFactory.getFields();
    }

    /**
     * Builds the record with the fixed code "M" first. The types are copied one string at a time,
     * so two selected values give a two-entry array. The factory result is returned as is, with no
     * empty-object check, unlike the creation-document row.
     */
    public JSONObjectBean getJSON(){
        String numero = super.getString(Fields.NUMERO_ESCRITURA);
        Date fecha = super.getDate(Fields.FECHA);
        String notario = super.getString(Fields.NOTARIO_AUTORIZA);
        StringList tipoModificacionList = super.getStringList(Fields.TIPO_MODIFICACION);

        JSONArrayBean tipoModificacion = new JSONArrayBean();
        tipoModificacionList.getData().forEach(value -> tipoModificacion.addString(value));

        JSONObjectBean object = FeicFactory.getEscrituraSolicitante(
                "M", 
                numero, 
                fecha, 
                notario, 
                tipoModificacion
        );

        return object;
    }

    @Override
    public void onEdit(JSONObjectBean data) {
        String numero = data.getString("numero");
        Date fecha = data.getDate("fecha");
        String notario = data.getString("notario");
        JSONArrayBean tipoModificacion = data.getJSONArray("tipoModificacion");
        List<String> tipoModificacionList = tipoModificacion.getListString();
        StringList tipoModificacionNuevo = new StringList();
        tipoModificacionNuevo.setData(tipoModificacionList);
        super.setStringInitial(Fields.NUMERO_ESCRITURA, numero);
        super.setDateInitial(Fields.FECHA, fecha);
        super.setStringInitial(Fields.NOTARIO_AUTORIZA, notario);
        super.setStringListInitial(Fields.TIPO_MODIFICACION, tipoModificacionNuevo);

    }

    
}
