/*
 * Builds one editable PEP data entry: entity, position, country, a multi-select of wealth origins
 * and a free-text other origin. It turns those values into a JSON object and loads them back from
 * one. The constructor fills a FormConfig and then calls init, which builds the fields returned by
 * DatosPepFactory.getFields. The other-origin field starts disabled, and a listener on the
 * ORIGEN_PEP selection decides whether it is usable. getJSON and onEdit work in opposite
 * directions over the same five fields.
 */
package gt.gob.sib2.feic.form.feic.datospep;

import gt.gob.sib2.feic.factory.formularios.general.DatosPepFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.data.StringList;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener;

import java.util.Arrays;
import java.util.List;

import static gt.gob.sib2.feic.utils.Commons.Ids.Feic.General.DatosPep.Fields.ENTIDAD_PEP;
import static gt.gob.sib2.feic.utils.Commons.Ids.Feic.General.DatosPep.Fields.ORIGEN_PEP;
import static gt.gob.sib2.feic.utils.Commons.Ids.Feic.General.DatosPep.Fields.OTRO_ORIGEN_PEP;
import static gt.gob.sib2.feic.utils.Commons.Ids.Feic.General.DatosPep.Fields.PAIS_PEP;
import static gt.gob.sib2.feic.utils.Commons.Ids.Feic.General.DatosPep.Fields.PUESTO_PEP;

public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {

    /**
     * Config for this instance only, passed to the base class; it holds the list of fields
     * disabled at start and this entry's path.
     */
    private FormConfig formConfig = new FormConfig();

    public TemplateFields(Integer correlativo, PathBean pathParent) {
        // The other-origin field starts disabled, and only the ORIGEN_PEP listener below changes
        // that.
        formConfig.getDisableInitFields().addAll(Arrays.asList(OTRO_ORIGEN_PEP));
        PathBean pathBean = new PathBean();
        // Example: correlativo 3 gives the path label "Dato PEP 3".
        pathBean.setPath("Dato PEP " + correlativo);
        pathBean.setParent(pathParent);
        pathBean.setNode(this);

        formConfig.setPathForm(pathBean);

        // The config must be complete before init runs, because init builds the form from it.
        super.setFormConfig(formConfig);
        super.init();
    }

    protected Formulario getFormulario() {
        return DatosPepFactory.getFields();
    }

    protected void personalizacionListLovDto(Integer id, OnAddListener<List<LovDTO>> node) {
        // Only the ORIGEN_PEP list field gets a listener; other ids are left as they are.
        if (id.equals(ORIGEN_PEP)) {
            node.addListener(o -> {
                List list = (List) o;
                // Null items are dropped before getId is called. The flag is true when at least
                // one selected item has id "8": selecting ids 2 and 8 gives true, and 2 alone
                // gives false.
                boolean existe = list.stream().filter(lovDTO -> lovDTO != null && ((LovDTO) lovDTO).getId().equals("8")).count() > 0;
                // Passes that flag to setEnableWithNull, so whether the other-origin field is
                // usable follows every change to the selection.
                super.setEnableWithNull(OTRO_ORIGEN_PEP, existe);
            });
        }
    }

    public JSONObjectBean getJSON() {
        String entidad = super.getString(ENTIDAD_PEP);
        String puestoDesempenia = super.getString(PUESTO_PEP);
        String paisEntidad = super.getString(PAIS_PEP);
        StringList origenRiqueza = super.getStringList(ORIGEN_PEP);
        String otroOrigenRiqueza = super.getString(OTRO_ORIGEN_PEP);

        JSONArrayBean origenRiquezaJson = new JSONArrayBean();
        // Copies the selected origin strings into a JSON array in selection order; an empty
        // selection gives an empty array.
        origenRiqueza.getData().forEach(o -> origenRiquezaJson.addString(o));

        JSONObjectBean object = FeicFactory.getDatosPep(entidad, puestoDesempenia, paisEntidad,
                origenRiquezaJson, otroOrigenRiqueza);

        return object;
    }

    @Override
    public void onEdit(JSONObjectBean data) {
        // Reads the top-level keys entidad, puestoDesempenia, paisEntidad, otroOrigenRiqueza and
        // origenRiqueza, which must be an array of strings.
        String entidad = data.getString("entidad");
        String puestoDesempenia = data.getString("puestoDesempenia");
        String paisEntidad = data.getString("paisEntidad");
        StringList origenRiquezaNuevo = new StringList();
        JSONArrayBean origenRiqueza = data.getJSONArray("origenRiqueza");
        List<String> origenRiquezaList = origenRiqueza.getListString();
        origenRiquezaNuevo.setData(origenRiquezaList);
        String otroOrigenRiqueza = data.getString("otroOrigenRiqueza");

        // Values are loaded as the fields' initial contents through setStringInitial, including
        // the selected-origin list.
        super.setStringInitial(ENTIDAD_PEP, entidad);
        super.setStringInitial(PUESTO_PEP, puestoDesempenia);
        super.setStringInitial(PAIS_PEP, paisEntidad);
        super.setStringListInitial(ORIGEN_PEP, origenRiquezaNuevo);
        super.setStringInitial(OTRO_ORIGEN_PEP, otroOrigenRiqueza);
    }
}
