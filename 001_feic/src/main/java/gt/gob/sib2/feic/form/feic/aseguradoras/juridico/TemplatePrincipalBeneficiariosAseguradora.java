/*
 * Combines two beneficiary lists, one for individual persons and one for juridical persons, in a
 * single tab and writes them into a FEIC record. The constructor registers the path node
 * "Beneficiarios" under the parent path. getPanel passes that node to both child panels, so their
 * paths nest under it. Loading (onEdit) splits incoming data by beneficiary type between the two
 * children. Saving (saveFeic) merges both children's JSON back into one array and stores it, with
 * a combined name, on the FeicBean given to the constructor.
 */
package gt.gob.sib2.feic.form.feic.aseguradoras.juridico;

import gt.gob.sib2.feic.factory.formularios.aseguradoras.BeneficiariosAseguradorasFactory;
import gt.gob.sib2.feic.form.feic.aseguradoras.juridico.individual.TemplatePrincipalBeneficiariosIndividualAseguradora;
import gt.gob.sib2.feic.form.feic.aseguradoras.juridico.juridica.TemplatePrincipalBeneficiariosJuridicaAseguradora;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.entity.FeicBean;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;

import javafx.scene.Node;

public class TemplatePrincipalBeneficiariosAseguradora extends FormPanelLayout implements OnEdit<JSONArrayBean> {
    private FeicBean feicBean;
    private FormConfig formConfig;

    /**
     * The FeicBean reference is kept; it is the object that saveFeic later fills in and returns.
     */
    public TemplatePrincipalBeneficiariosAseguradora(FeicBean feicBean, PathBean pathParent) {
        this.feicBean = feicBean;
        this.formConfig = new FormConfig();
        formConfig.setShowLabelField(false);
        PathBean pathBean = new PathBean();
        pathBean.setTemplate(true);
        pathBean.setPath("Beneficiarios");
        pathBean.setNode(this);
        pathBean.setParent(pathParent);
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
        super.init();
    }

    protected void personalizacionButton(Integer id, OnAddAction node) {
        // Only the clear-form button is wired. It asks for confirmation, calls setEmptyForm on
        // accept and does nothing on cancel.
        if (id.equals(Commons.Ids.Feic.Aseguradoras.Template.LIMPIAR_FORMULARIO)) {
            node.addListener(() -> {
                DialogConfirmForm dialog = new DialogConfirmForm();
                dialog.show("¿Desea limpiar la pestaña?\n\nLa información no se podrá recuperar.", () -> this.setEmptyForm(), () -> {});
            });
        }
    }

    @Override
    protected Node getPanel(Integer correlativo) {
        Node formPanelLayout = null;
        // The two listing ids map to the two child templates, both given this panel's path as
        // parent; any other id returns null.
        if (correlativo.equals(Commons.Ids.Feic.Aseguradoras.Template.PANEL_LISTADO_BENEFICIARIOS_INDIVIDUALES)) {
            formPanelLayout = new TemplatePrincipalBeneficiariosIndividualAseguradora(formConfig.getPathForm());
        } else if (correlativo.equals(Commons.Ids.Feic.Aseguradoras.Template.PANEL_LISTADO_BENEFICIARIOS_JURIDICOS)) {
            formPanelLayout = new TemplatePrincipalBeneficiariosJuridicaAseguradora(formConfig.getPathForm());
        }
        return formPanelLayout;
    }


    protected Formulario getFormulario() {
        return BeneficiariosAseguradorasFactory.getTemplate();
    }


    public void clear() {
        TemplatePrincipalBeneficiariosIndividualAseguradora listIndividuales = super.findPanelTemplate(TemplatePrincipalBeneficiariosIndividualAseguradora.class, Commons.Ids.Feic.Aseguradoras.Template.PANEL_LISTADO_BENEFICIARIOS_INDIVIDUALES);
        listIndividuales.clear();
        TemplatePrincipalBeneficiariosJuridicaAseguradora listJuridicos = super.findPanelTemplate(TemplatePrincipalBeneficiariosJuridicaAseguradora.class, Commons.Ids.Feic.Aseguradoras.Template.PANEL_LISTADO_BENEFICIARIOS_JURIDICOS);
        listJuridicos.clear();
    }


    private JSONArrayBean getJSON() {
        JSONArrayBean array = new JSONArrayBean();
        TemplatePrincipalBeneficiariosIndividualAseguradora beneficiariosIndividual = super.findPanelTemplate(TemplatePrincipalBeneficiariosIndividualAseguradora.class, Commons.Ids.Feic.Aseguradoras.Template.PANEL_LISTADO_BENEFICIARIOS_INDIVIDUALES);
        TemplatePrincipalBeneficiariosJuridicaAseguradora beneficiariosJuridica = super.findPanelTemplate(TemplatePrincipalBeneficiariosJuridicaAseguradora.class, Commons.Ids.Feic.Aseguradoras.Template.PANEL_LISTADO_BENEFICIARIOS_JURIDICOS);
        JSONArrayBean personaIndividualBeneficiarios = beneficiariosIndividual.getJSON();
        JSONArrayBean personaJuridicaBeneficiarios = beneficiariosJuridica.getJSON();
        // Each child's getJSON returns null when its list is empty, hence the null checks.
        // Individuals are appended before juridicals: two individuals and one juridical give an
        // array of three with the juridical last. When both lists are empty the result is null,
        // not an empty array.
        JSONArrayBean beneficiarios = new JSONArrayBean();
        if (personaIndividualBeneficiarios != null) {
            for (JSONObjectBean object : personaIndividualBeneficiarios.getListJSONObject()) {
                beneficiarios.addJSONObject(object);
            }
        }
        if (personaJuridicaBeneficiarios != null) {
            for (JSONObjectBean object : personaJuridicaBeneficiarios.getListJSONObject()) {
                beneficiarios.addJSONObject(object);
            }
        }
        array = !beneficiarios.isEmpty() ? beneficiarios : null;
        return array;
    }

    protected void validaciones(PathBean validar) {
        TemplatePrincipalBeneficiariosIndividualAseguradora listIndividuales = super.findPanelTemplate(TemplatePrincipalBeneficiariosIndividualAseguradora.class, Commons.Ids.Feic.Aseguradoras.Template.PANEL_LISTADO_BENEFICIARIOS_INDIVIDUALES);
        TemplatePrincipalBeneficiariosJuridicaAseguradora listJuridicos = super.findPanelTemplate(TemplatePrincipalBeneficiariosJuridicaAseguradora.class, Commons.Ids.Feic.Aseguradoras.Template.PANEL_LISTADO_BENEFICIARIOS_JURIDICOS);
        // A message is added only when both lists are empty, so one beneficiary of either kind
        // satisfies the check. The message is attached to the individual list.
        if (listIndividuales.isEmpty() && listJuridicos.isEmpty()) {
            validar.addMensaje(Commons.Ids.Feic.Aseguradoras.Template.TITULO_BENEFICIARIOS, "Los beneficiarios son requeridos", listIndividuales);
        }
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        // This empty object serves only for its getJSONArray filter helper, which is applied twice
        // to the same data.
        JSONObjectBean beneficiarios = new JSONObjectBean();
        // Split the beneficiaries by type: "PI" individual, "PJ" juridical
        JSONArrayBean beneficiariosIndividuales = beneficiarios.getJSONArray(data, (JSONObjectBean beneficiario) -> {
            String tipoBeneficiario = beneficiario.getString("tipoBeneficiario");
            // A missing tipoBeneficiario fails the filter. Entries whose type is neither PI nor PJ
            // end up in neither list and are dropped on load.
            return (tipoBeneficiario != null && tipoBeneficiario.equals("PI"));
        });
        JSONArrayBean beneficiariosJuridicos = beneficiarios.getJSONArray(data, (JSONObjectBean beneficiario) -> {
            String tipoBeneficiario = beneficiario.getString("tipoBeneficiario");
            return (tipoBeneficiario != null && tipoBeneficiario.equals("PJ"));
        });
        TemplatePrincipalBeneficiariosIndividualAseguradora listIndividuales = super.findPanelTemplate(TemplatePrincipalBeneficiariosIndividualAseguradora.class, Commons.Ids.Feic.Aseguradoras.Template.PANEL_LISTADO_BENEFICIARIOS_INDIVIDUALES);
        TemplatePrincipalBeneficiariosJuridicaAseguradora listJuridicos = super.findPanelTemplate(TemplatePrincipalBeneficiariosJuridicaAseguradora.class, Commons.Ids.Feic.Aseguradoras.Template.PANEL_LISTADO_BENEFICIARIOS_JURIDICOS);
        // Each child receives only its own subset, so its list reflects just that type.
        listIndividuales.onEdit(beneficiariosIndividuales);
        listJuridicos.onEdit(beneficiariosJuridicos);
    }

    public String getNombres() {
        TemplatePrincipalBeneficiariosIndividualAseguradora listIndividuales = super.findPanelTemplate(TemplatePrincipalBeneficiariosIndividualAseguradora.class, Commons.Ids.Feic.Aseguradoras.Template.PANEL_LISTADO_BENEFICIARIOS_INDIVIDUALES);
        TemplatePrincipalBeneficiariosJuridicaAseguradora listJuridicos = super.findPanelTemplate(TemplatePrincipalBeneficiariosJuridicaAseguradora.class, Commons.Ids.Feic.Aseguradoras.Template.PANEL_LISTADO_BENEFICIARIOS_JURIDICOS);
        // Joins both children's names with " / ", individuals first; for example, names A and B
        // give "A / B". The separator is present even when one side is empty.
        return listIndividuales.getNombres() + " / " + listJuridicos.getNombres();
    }


    /**
     * Wraps the merged array under the key "beneficiarios", stores the object's string form as the
     * content and the combined names as the name, then returns the same FeicBean held since
     * construction.
     */
    public FeicBean saveFeic() {
        JSONObjectBean object = new JSONObjectBean();
        object.setJSONArray("beneficiarios", getJSON());
        feicBean.setContent(String.valueOf(object));
        feicBean.setName(getNombres());
        return feicBean;
    }
}
