/*
 * Builds a tabbed, scrollable form for one beneficiary, numbered by the counter passed in. The
 * constructor creates a FormConfig and a PathBean linked to the parent path and to this node,
 * hands the config to the superclass and then calls init(). init() adds a single "Información
 * General" tab holding a TemplateFields panel. getJSON() and onEdit() both find that tab's content
 * by the same tab id and delegate to it, so init() must have run before either is called.
 */
package gt.gob.sib2.feic.form.feic.individual.productoservicio.beneficiarios;

import gt.gob.sib2.feic.form.feic.individual.productoservicio.beneficiarios.list.TemplateFields;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.facade.tabs.TabsScrollFacade;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

public class FormBeneficiarioController extends TabsScrollFacade implements OnEdit<JSONObjectBean> {

    /**
     * Path Bean del formulario.
     */
    private PathBean pathBean;
    /**
     * Cantidad, correlativo del formulario.
     */
    private Integer cantidad;
    /**
     * Configuración del formulario.
     */
    private FormConfig formConfig;

    /**
     * Método constructor de la Clase.
     *
     * @param pathParent Recibe el Path Bean Padres.
     * @param cantidad Recibe la variable correlativo de la instancia.
     */
    public FormBeneficiarioController(PathBean pathParent, Integer cantidad) {
        super(true);
        this.cantidad = cantidad;
        // FormConfig
        this.formConfig = new FormConfig();
        // PathBean
        this.pathBean = new PathBean();
        // The label joins the literal with the counter: cantidad 3 gives "Beneficiario 3", and a
        // null counter gives "Beneficiario null" through string concatenation.
        this.pathBean.setPath("Beneficiario " + cantidad);
        this.pathBean.setParent(pathParent);
        this.pathBean.setNode(this);
        this.formConfig.setPathForm(pathBean);
        // The config receives its path before it is passed up, and both steps happen before init()
        // adds the tab.
        super.setFormConfig(formConfig);
        // Init
        init();
    }

    public void init() {
        // The fields panel takes this form's path as its parent, so it is placed under
        // "Beneficiario N".
        TemplateFields informacionGeneral = new TemplateFields(this.pathBean, 1);
        // Three anchors are set to zero and the fourth is left null.
        AnchorPaneUtils.setAll(informacionGeneral, 0d, 0d, 0d, null);
        super.addScrollPane(Commons.Ids.Feic.Individual.Beneficiario.Tabs.INFORMACION_GENERAL, "Información General",
                informacionGeneral);
    }

    public JSONObjectBean getJSON() {
        // The fresh object receives the keys of the general-information tab's JSON, so the result
        // holds only what that tab produces.
        JSONObjectBean json = new JSONObjectBean();
        // Informacion General del Beneficiario.
        TemplateFields informacionGeneral = super.findContent(TemplateFields.class,
                Commons.Ids.Feic.Individual.Beneficiario.Tabs.INFORMACION_GENERAL);
        JSONObjectBean jsonTitular = informacionGeneral.getJSON();
        json.setKeysJSONObject(jsonTitular);
        return json;
    }

    @Override
    public void onEdit(JSONObjectBean data) {
        // The lookup id must match the one used in init(), or no content is found for the tab.
        TemplateFields informacionGeneral = super.findContent(TemplateFields.class,
                Commons.Ids.Feic.Individual.Beneficiario.Tabs.INFORMACION_GENERAL);
        informacionGeneral.onEdit(data);
    }
}
