/*
 * Keeps an accordion of product/service entries, each a TemplateFields, and turns them into a list
 * of JSON objects. Entries are made by add(), either one at a time or once per element when onEdit
 * loads saved data. Each new entry gets the required flag stored here and is told to propagate it.
 * setEntidadEnformacion only stores the flag, so existing entries see a new value only after
 * setPropagarSociedadEmprendimiento runs. Set the flag before adding entries.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.informaciongeneral;

import gt.gob.sib2.feic.form.feic.flujo.IEntidadFormacion;
import gt.gob.sib2.feic.services.PersonaObligadaDao;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.feic.welcome.controllers.TipoPersonaObligadaUtil;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.AccordionPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.security.EncryptCipher;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;

public class TemplateList extends AccordionPanelLayout implements OnEdit<JSONArrayBean>, IEntidadFormacion {

    private PersonaObligadaDao personaObligadaDao;
    private EncryptCipher encryptCipher;
    private FormConfig formConfig;
    /**
     * Stays null until setEntidadEnformacion is called, and is handed to every entry unchanged,
     * null included.
     */
    private Boolean entidadObligatoria;
    private TipoPersonaObligadaUtil tipoPersonaObligadaUtil;

    public TemplateList(TipoPersonaObligadaUtil tipoPersonaObligadaUtil, PathBean pathParent, PersonaObligadaDao personaObligadaDao, EncryptCipher encryptCipher) {
        super("Producto / Servicio");
        this.tipoPersonaObligadaUtil = tipoPersonaObligadaUtil;
        this.encryptCipher = encryptCipher;
        this.personaObligadaDao = personaObligadaDao;
        formConfig = new FormConfig();

        PathBean pathBean = new PathBean();
        pathBean.setParent(pathParent);
        pathBean.setNode(this);

        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
    }

    public TemplateFields add() {
        // The count is read before the new line is added, so the entry is numbered from the
        // entries that already exist. With two entries it gets 2 + CANTIDAD.
        Integer conteo = super.getCount();

        // The id returned here is the key under which addElement registers the field. The text
        // names the item in the line's remove action.
        String id = super.addLineRemove("el producto / servicio");
        TemplateFields field = new TemplateFields(tipoPersonaObligadaUtil, conteo + Commons.InformacionInicial.CANTIDAD, formConfig.getPathForm(), encryptCipher, personaObligadaDao);
        field.setEntidadEnformacion(entidadObligatoria);
        // setPropagar runs after the flag is set, so the value it propagates is the current one.
        field.setPropagar();
        super.addElement(id, field);
        return field;
    }

    public List<JSONObjectBean> getJSON() {
        List<JSONObjectBean> elements = new ArrayList<>();
        for(Node node: super.getElements()) {
            if (node instanceof TemplateFields) {
                TemplateFields field = (TemplateFields) node;
                JSONObjectBean object = field.getJSON();
                // Entries whose getJSON returns null are skipped, so the result can be shorter
                // than the number of panels.
                if (object != null) {
                    elements.add(object);
                }
            }
        }
        return elements;
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        /*** lista de productos y/o servicios **/
        List<JSONObjectBean> productos = data.getListJSONObject();
        // Each element adds a new entry after any that already exist. Nothing is cleared first, so
        // calling this twice duplicates entries.
        for (JSONObjectBean producto : productos) {
            TemplateFields field = add();
            field.setEntidadEnformacion(entidadObligatoria);
            field.onEdit(producto);
        }
    }

    @Override
    public void setEntidadEnformacion(Boolean requerid) {
        this.entidadObligatoria = requerid;
    }

    /**
     * Applies the current flag again to every existing entry and has each one propagate it.
     */
    public void setPropagarSociedadEmprendimiento() {
        for(Node node: super.getElements()) {
            if (node instanceof TemplateFields) {
                TemplateFields field = (TemplateFields) node;
                field.setEntidadEnformacion(entidadObligatoria);
                field.setPropagar();
            }
        }
    }
}
