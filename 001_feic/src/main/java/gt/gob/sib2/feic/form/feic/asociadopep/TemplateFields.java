package gt.gob.sib2.feic.form.feic.asociadopep;

import gt.gob.sib2.feic.factory.formularios.general.AsociadoPepFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener;

import java.util.Arrays;

/**
 * Corresponde al bloque donde se muestran los <b>Elemento estático</b> de la información adicional (PEP) para el
 * formulario de Personas Jurídicas.
 *
 */
public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {

    /**
     * Objeto que almacena la configuración del <b>Form Acciones</b>.
     */
    private FormConfig formConfig = new FormConfig();

    /**
     * Bloque donde se muestra el <b>Elemento estático</b> de la información adicional.
     *
     * @param correlativo Corresponde la cantidad de formularios que se generen.
     * @param pathParent  Corresponde a la ruta del elemento padre.
     */
    public TemplateFields(Integer correlativo, PathBean pathParent) {
        //Se inicializan los valores del objeto...
        formConfig.getDisableInitFields().addAll(Arrays.asList(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.OTRO_MOTIVO_ASOCIACION));
        //Se configura la ruta...
        PathBean pathBean = new PathBean();
        // correlativo is used only in the path label; for example, 3 gives "Asociado 3".
        // OTRO_MOTIVO_ASOCIACION was added to disableInitFields above, so it starts disabled until
        // the motive listener changes its state.
        pathBean.setPath("Asociado " + correlativo);
        pathBean.setNode(this);
        pathBean.setParent(pathParent);
        formConfig.setPathForm(pathBean);
        //Se sobrecarga el la configuración al formulario...
        super.setFormConfig(formConfig);
        //Se realiza la invocación a los méteodos heredados...
        super.init();
    }

    /**
     * Método que permite cargar los elementos principales del <b>Formulario pile</b>.
     *
     * @return La instancia del <b>Formulario</b> con sus respectivos fields.
     */
    protected Formulario getFormulario() {
        // The fields come from the same AsociadoPepFactory whose getTemplate builds the principal
        // panel, so field ids must match those in Commons.Ids.Feic.Juridico.AsociadoPep.Fields.
        return AsociadoPepFactory.getFields();
    }

    /**
     * Método donde se invoca una acción después de cargar inicialmente un <b>Formulario pile</b>.
     *
     * @param id   Corresponde al Id registrado en los archivos de configuración para el <b>Dato l</b> en donde se va
     *             configurar el listener.
     * @param node Corresponde al nodo identificado según el id.
     */
    protected void personalizacionLovDto(Integer id, OnAddListener<LovDTO> node) {
        // Only MOTIVO_ASOCIACION gets a listener; every other LovDTO field id passes through
        // without one.
        if (id.equals(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.MOTIVO_ASOCIACION)) {
            node.addListener((value) -> {
                // Runs on every change of the motive, so the state of OTRO_MOTIVO_ASOCIACION is
                // recalculated from the newly selected value against the code "O" each time.
                super.setDisableWithNull(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.OTRO_MOTIVO_ASOCIACION, value, "O");
            });
        }
    }

    /**
     * Permite obtener la información que se registró en el <b>Formulario Template</b> en formato JSON.
     *
     * @return JSON con la información registrada.
     */
    public JSONObjectBean getJSON() {
        //Motivo de asociación.
        String motivo = super.getString(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.MOTIVO_ASOCIACION);
        //Otro motivo de asociación.
        String otroMotivo = super.getString(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.OTRO_MOTIVO_ASOCIACION);
        //Sexo.
        String sexo = super.getString(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.SEXO);
        //Condición.
        String condicion = super.getString(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.CONDICION);
        //Primer nombre.
        String primerNombre = super.getString(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.PRIMER_NOMBRE);
        //Segundo nombre.
        String segundoNombre = super.getString(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.SEGUNDO_NOMBRE);
        //Otros nombres.
        String otrosNombres = super.getString(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.OTROS_NOMBRES);
        //Primer apellido.
        String primerApellido = super.getString(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.PRIMER_APELLIDO);
        //Segundo apellido.
        String segundoApellido = super.getString(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.SEGUNDO_APELLIDO);
        //Apellido de casada.
        String apellidoCasada = super.getString(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.APELLIDO_CASADA);
        //Entidad donde trabaja.
        String entidad = super.getString(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.ENTIDAD_TRABAJA);
        //Puesto que desempeña.
        String puestoDesempenia = super.getString(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.PUESTO_DESEMPENIA);
        //País de la entidad donde trabaja.
        String paisEntidad = super.getString(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.PAIS_ENTIDAD);
        //Información adicional asociada al pariente.
        JSONObjectBean complementoPAPEP = FeicFactory.getComplementoParienteAsociadoPEP(primerNombre, segundoNombre, otrosNombres, primerApellido, segundoApellido, apellidoCasada, sexo, condicion, entidad, puestoDesempenia, paisEntidad);
        //Asociado PEP.
        JSONObjectBean object = FeicFactory.getAsociadoPep(motivo, otroMotivo, complementoPAPEP);
        // The result is nested: motivo and otroMotivo sit at the top level, and names, sexo,
        // condicion and work data sit inside the object built by
        // getComplementoParienteAsociadoPEP. onEdit reads that shape back through the keys
        // motivoAsociacion, otroMotivoAsociacion and complementoPAPEP, so a change to the shape
        // built here must be matched there.
        return object;
    }

    /**
     * The data must contain a complementoPAPEP object, because every personal and work field is
     * read from it with no check. Only motivoAsociacion and otroMotivoAsociacion are read from the
     * top level.
     */
    @Override
    public void onEdit(JSONObjectBean data) {
        //Motivo de asociación.
        String motivo = data.getString("motivoAsociacion");
        //Otro motivo de asociación.
        String otroMotivo = data.getString("otroMotivoAsociacion");
        //Información adicional asociada al pariente.
        JSONObjectBean complementoPAPEP = data.getJSONObject("complementoPAPEP");
        //Sexo.
        String sexo = complementoPAPEP.getString("sexo");
        //Condición.
        String condicion = complementoPAPEP.getString("condicion");
        //Entidad donde trabaja.
        String entidad = complementoPAPEP.getString("entidad");
        //Puesto que desempeña.
        String puestoDesempenia = complementoPAPEP.getString("puestoDesempenia");
        //País de la entidad donde trabaja.
        String paisEntidad = complementoPAPEP.getString("paisEntidad");
        //Primer nombre del pariente.
        String primerNombre = complementoPAPEP.getString("primerNombre");
        //Segundo nombre del pariente.
        String segundoNombre = complementoPAPEP.getString("segundoNombre");
        //Otros nombres del pariente.
        String otrosNombres = complementoPAPEP.getString("otrosNombres");
        //Primer apellido del pariente.
        String primerApellido = complementoPAPEP.getString("primerApellido");
        //Segundo apellido  del pariente
        String segundoApellido = complementoPAPEP.getString("segundoApellido");
        //Apellido de casada del pariente.
        String apellidoCasada = complementoPAPEP.getString("apellidoCasada");
        //Se asigna la información que se capturó en el JSON ...
        super.setStringInitial(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.MOTIVO_ASOCIACION, motivo);
        // The motive is loaded before its free-text companion, the same pairing the
        // MOTIVO_ASOCIACION listener keys on.
        super.setStringInitial(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.OTRO_MOTIVO_ASOCIACION, otroMotivo);
        super.setStringInitial(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.SEXO, sexo);
        super.setStringInitial(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.CONDICION, condicion);
        super.setStringInitial(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.ENTIDAD_TRABAJA, entidad);
        super.setStringInitial(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.PUESTO_DESEMPENIA, puestoDesempenia);
        super.setStringInitial(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.PAIS_ENTIDAD, paisEntidad);
        super.setStringInitial(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.PRIMER_NOMBRE, primerNombre);
        super.setStringInitial(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.SEGUNDO_NOMBRE, segundoNombre);
        super.setStringInitial(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.OTROS_NOMBRES, otrosNombres);
        super.setStringInitial(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.PRIMER_APELLIDO, primerApellido);
        super.setStringInitial(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.SEGUNDO_APELLIDO, segundoApellido);
        super.setStringInitial(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.APELLIDO_CASADA, apellidoCasada);
    }
}
