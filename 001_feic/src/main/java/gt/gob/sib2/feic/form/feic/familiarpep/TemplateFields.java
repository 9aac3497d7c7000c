/*
 * Builds one editable entry for a PEP relative. It holds the relationship, an other-relationship
 * text, sex, condition, names, surnames, married surname, and the entity, position and country
 * where the relative works. getJSON nests the personal and work values in a complement object from
 * FeicFactory.getComplementoParienteAsociadoPEP and wraps that with the two relationship values.
 * onEdit reads the same two-level shape back. The constructor disables OTRO_PARENTESCO and then
 * calls init, which builds the fields from FamiliarPepFactory.getFields; a listener on the
 * PARENTESCO choice then drives whether other-relationship is usable.
 */
package gt.gob.sib2.feic.form.feic.familiarpep;

import gt.gob.sib2.feic.factory.formularios.general.FamiliarPepFactory;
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

import static gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.FamiliarPep.Fields.APELLIDO_CASADA;
import static gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.FamiliarPep.Fields.CONDICION;
import static gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.FamiliarPep.Fields.ENTIDAD_TRABAJA;
import static gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.FamiliarPep.Fields.OTROS_NOMBRES;
import static gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.FamiliarPep.Fields.OTRO_PARENTESCO;
import static gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.FamiliarPep.Fields.PAIS_ENTIDAD;
import static gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.FamiliarPep.Fields.PARENTESCO;
import static gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.FamiliarPep.Fields.PRIMER_APELLIDO;
import static gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.FamiliarPep.Fields.PRIMER_NOMBRE;
import static gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.FamiliarPep.Fields.PUESTO_DESEMPENIA;
import static gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.FamiliarPep.Fields.SEGUNDO_APELLIDO;
import static gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.FamiliarPep.Fields.SEGUNDO_NOMBRE;
import static gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.FamiliarPep.Fields.SEXO;

public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {

    /**
     * Config for this instance only; it holds the field disabled at start and this entry's path.
     */
    private FormConfig formConfig = new FormConfig();

    public TemplateFields(Integer correlativo, PathBean pathParent) {
        // Other-relationship starts disabled, and only the PARENTESCO listener below changes that.
        formConfig.getDisableInitFields().addAll(Arrays.asList(OTRO_PARENTESCO));
        PathBean pathBean = new PathBean();
        // Example: correlativo 1 gives the path label "Pariente 1".
        pathBean.setPath("Pariente " + correlativo);
        pathBean.setParent(pathParent);
        pathBean.setNode(this);

        formConfig.setPathForm(pathBean);

        // The config must be complete before init, because init builds the form from it.
        super.setFormConfig(formConfig);
        super.init();
    }

    protected Formulario getFormulario() {
        return FamiliarPepFactory.getFields();
    }

    protected void personalizacionLovDto(Integer id, OnAddListener<LovDTO> node) {
        // Only the PARENTESCO single-choice field gets a listener; other ids are left as they are.
        if (id.equals(PARENTESCO)) {
            node.addListener(o -> {
                // Passes the target field, the newly selected value and the code "O" to
                // setDisableWithNull, so whether other-relationship is usable follows each new
                // selection.
                super.setDisableWithNull(OTRO_PARENTESCO,o,"O");
            });
        }
    }

    public JSONObjectBean getJSON() {
        // The relationship and other-relationship values go on the outer object; the eleven
        // remaining values go into the nested complement.
        String parentesco = super.getString(PARENTESCO);
        String otroParentesco = super.getString(OTRO_PARENTESCO);

        String sexo = super.getString(SEXO);
        String condicion = super.getString(CONDICION);
        String primerNombre = super.getString(PRIMER_NOMBRE);
        String segundoNombre = super.getString(SEGUNDO_NOMBRE);
        String otrosNombres = super.getString(OTROS_NOMBRES);
        String primerApellido = super.getString(PRIMER_APELLIDO);
        String segundoApellido = super.getString(SEGUNDO_APELLIDO);
        String apellidoCasada = super.getString(APELLIDO_CASADA);
        String entidad = super.getString(ENTIDAD_TRABAJA);
        String puestoDesempenia = super.getString(PUESTO_DESEMPENIA);
        String paisEntidad = super.getString(PAIS_ENTIDAD);

        // The arguments are positional strings, so this order must be kept to put each value in
        // its place: three names, two surnames, married surname, sex, condition, then entity,
        // position and country. This differs from the order in which they are read above.
        JSONObjectBean complementoPAPEP = FeicFactory.getComplementoParienteAsociadoPEP(primerNombre, segundoNombre, otrosNombres, primerApellido,
                segundoApellido, apellidoCasada, sexo, condicion, entidad, puestoDesempenia, paisEntidad);

        return FeicFactory.getParientePep(parentesco, otroParentesco, complementoPAPEP);
    }

    @Override
    public void onEdit(JSONObjectBean data) {
        // The relationship values come from the top level; every other value is read from the
        // nested complementoPAPEP object.
        String parentesco = data.getString("parentesco");
        String otroParentesco = data.getString("otroParentesco");

        // The nested object must be present, because each of the eleven reads below goes through
        // it.
        JSONObjectBean complementoPAPEP = data.getJSONObject("complementoPAPEP");
        String sexo = complementoPAPEP.getString("sexo");
        String condicion = complementoPAPEP.getString("condicion");
        String entidad = complementoPAPEP.getString("entidad");
        String puestoDesempenia = complementoPAPEP.getString("puestoDesempenia");
        String paisEntidad = complementoPAPEP.getString("paisEntidad");

        String primerNombre = complementoPAPEP.getString("primerNombre");
        String segundoNombre = complementoPAPEP.getString("segundoNombre");
        String otrosNombres = complementoPAPEP.getString("otrosNombres");
        String primerApellido = complementoPAPEP.getString("primerApellido");
        String segundoApellido = complementoPAPEP.getString("segundoApellido");
        String apellidoCasada = complementoPAPEP.getString("apellidoCasada");

        // Each value is loaded as the field's initial content. Other-relationship is set right
        // after the relationship it depends on.
        super.setStringInitial(PARENTESCO, parentesco);
        super.setStringInitial(OTRO_PARENTESCO, otroParentesco);
        super.setStringInitial(SEXO, sexo);
        super.setStringInitial(CONDICION, condicion);
        super.setStringInitial(ENTIDAD_TRABAJA, entidad);
        super.setStringInitial(PUESTO_DESEMPENIA, puestoDesempenia);
        super.setStringInitial(PAIS_ENTIDAD, paisEntidad);

        super.setStringInitial(PRIMER_NOMBRE, primerNombre);
        super.setStringInitial(SEGUNDO_NOMBRE,segundoNombre);
        super.setStringInitial(OTROS_NOMBRES,otrosNombres);
        super.setStringInitial(PRIMER_APELLIDO,primerApellido);
        super.setStringInitial(SEGUNDO_APELLIDO,segundoApellido);
        super.setStringInitial(APELLIDO_CASADA, apellidoCasada);
    }
}
