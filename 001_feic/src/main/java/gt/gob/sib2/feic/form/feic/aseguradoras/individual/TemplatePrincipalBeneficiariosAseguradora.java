/*
 * Builds the beneficiaries tab of an insurer form, which holds two sub-panels: one for individual
 * persons and one for legal persons, both created by getPanel from the template's panel ids.
 * Clearing, validating, loading and saving each look both sub-panels up again through
 * findPanelTemplate and hand the work to them. onEdit splits a saved array by tipoBeneficiario
 * into "PI" and "PJ" entries. saveFeic merges both lists back into one "beneficiarios" array and
 * writes it, with a combined name summary, into the FeicBean given to the constructor.
 */
package gt.gob.sib2.feic.form.feic.aseguradoras.individual;

import gt.gob.sib2.feic.factory.formularios.aseguradoras.BeneficiariosAseguradorasFactory;
import gt.gob.sib2.feic.form.feic.aseguradoras.individual.individual.TemplatePrincipalBeneficiariosIndividualAseguradora;
import gt.gob.sib2.feic.form.feic.aseguradoras.individual.juridica.TemplatePrincipalBeneficiariosJuridicaAseguradora;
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

public class TemplatePrincipalBeneficiariosAseguradora
        extends FormPanelLayout
        implements OnEdit<JSONArrayBean> {

    /**
     * Kept from construction; saveFeic fills and returns this same instance rather than building a
     * new one.
     */
    private FeicBean feicBean;
    /**
     * Kept so that getPanel can pass this form's path bean as the parent of both sub-panels.
     */
    private FormConfig formConfig;

    public TemplatePrincipalBeneficiariosAseguradora(FeicBean feicBean, PathBean pathParent) {
        super();
        this.feicBean = feicBean;

        formConfig = new FormConfig();
        formConfig.setShowLabelField(false);

        // Marks this node as a template named "Beneficiarios" under the caller's path; the
        // sub-panels chain their own paths beneath it.
        PathBean pathBean = new PathBean();
        pathBean.setTemplate(true);
        pathBean.setPath("Beneficiarios");
        pathBean.setNode(this);
        pathBean.setParent(pathParent);
        formConfig.setPathForm(pathBean);

        super.setFormConfig(formConfig);
        super.init();
    }

    /**
     * Only the clear-tab button gets a listener here; any other id is left untouched.
     */
    protected void personalizacionButton(Integer id, OnAddAction node) {
        if (id.equals(Commons.Ids.Feic.Aseguradoras.Template.LIMPIAR_FORMULARIO)) {
            node.addListener(() -> {
                DialogConfirmForm dialog = new DialogConfirmForm();
                // Confirming calls setEmptyForm on the whole form; the cancel callback does
                // nothing, so the data stays.
                dialog.show("¿Desea limpiar la pestaña?\n\nLa información no se podrá recuperar.",
                        () -> super.setEmptyForm(),
                        () -> {
                        });
            });
        }
    }

    @Override
    protected Node getPanel(Integer correlativo) {
        // Any id other than the two list panels yields null.
        Node formPanelLayout = null;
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

    /**
     * The lookups are used without a null check, so both sub-panels must already have been built.
     */
    public void clear() {
        TemplatePrincipalBeneficiariosIndividualAseguradora listIndividuales
                = super.findPanelTemplate(TemplatePrincipalBeneficiariosIndividualAseguradora.class, Commons.Ids.Feic.Aseguradoras.Template.PANEL_LISTADO_BENEFICIARIOS_INDIVIDUALES);
        listIndividuales.clear();
        TemplatePrincipalBeneficiariosJuridicaAseguradora listJuridicos
                = super.findPanelTemplate(TemplatePrincipalBeneficiariosJuridicaAseguradora.class, Commons.Ids.Feic.Aseguradoras.Template.PANEL_LISTADO_BENEFICIARIOS_JURIDICOS);
        listJuridicos.clear();
    }

    /**
     * Individual entries are copied first, then legal ones, into a fresh array, and a null array
     * from either panel is skipped. For example, 2 individuals and 0 legal persons give a
     * 2-element array.
     */
    private JSONArrayBean getJSON() {
        JSONArrayBean array = new JSONArrayBean();
        TemplatePrincipalBeneficiariosIndividualAseguradora beneficiariosIndividual
                = super.findPanelTemplate(TemplatePrincipalBeneficiariosIndividualAseguradora.class,
                Commons.Ids.Feic.Aseguradoras.Template.PANEL_LISTADO_BENEFICIARIOS_INDIVIDUALES);
        TemplatePrincipalBeneficiariosJuridicaAseguradora beneficiariosJuridica
                = super.findPanelTemplate(TemplatePrincipalBeneficiariosJuridicaAseguradora.class,
                Commons.Ids.Feic.Aseguradoras.Template.PANEL_LISTADO_BENEFICIARIOS_JURIDICOS);
        JSONArrayBean personaIndividualBeneficiarios = beneficiariosIndividual.getJSON();
        JSONArrayBean personaJuridicaBeneficiarios = beneficiariosJuridica.getJSON();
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
        // null when there are no beneficiaries at all
        array = (!beneficiarios.isEmpty()) ? beneficiarios : null;
        return array;
    }

    /**
     * Adds one message only when both lists are empty, so a single beneficiary of either kind
     * passes. The message is attached to the individual panel.
     */
    protected void validaciones(PathBean validar) {
        TemplatePrincipalBeneficiariosIndividualAseguradora listIndividuales
                = super.findPanelTemplate(TemplatePrincipalBeneficiariosIndividualAseguradora.class, Commons.Ids.Feic.Aseguradoras.Template.PANEL_LISTADO_BENEFICIARIOS_INDIVIDUALES);
        TemplatePrincipalBeneficiariosJuridicaAseguradora listJuridicos
                = super.findPanelTemplate(TemplatePrincipalBeneficiariosJuridicaAseguradora.class, Commons.Ids.Feic.Aseguradoras.Template.PANEL_LISTADO_BENEFICIARIOS_JURIDICOS);
        if (listIndividuales.isEmpty() && listJuridicos.isEmpty()) {
            validar.addMensaje(Commons.Ids.Feic.Aseguradoras.Template.TITULO_BENEFICIARIOS, "Los beneficiarios son requeridos", listIndividuales);
        }
    }

    @Override
    public void onEdit(JSONArrayBean data) {
        // This object serves only as a helper for the filtered getJSONArray calls. An entry whose
        // tipoBeneficiario is missing, or is neither "PI" nor "PJ", goes to neither list and is
        // dropped.
        JSONObjectBean beneficiarios = new JSONObjectBean();
        JSONArrayBean beneficiariosIndividuales = beneficiarios.getJSONArray(data, beneficiario -> {
            String tipoBeneficiario = beneficiario.getString("tipoBeneficiario");
            return tipoBeneficiario != null && tipoBeneficiario.equals("PI");
        });
        JSONArrayBean beneficiariosJuridicos = beneficiarios.getJSONArray(data, beneficiario -> {
            String tipoBeneficiario = beneficiario.getString("tipoBeneficiario");
            return tipoBeneficiario != null && tipoBeneficiario.equals("PJ");
        });
        TemplatePrincipalBeneficiariosIndividualAseguradora listIndividuales
                = super.findPanelTemplate(TemplatePrincipalBeneficiariosIndividualAseguradora.class, Commons.Ids.Feic.Aseguradoras.Template.PANEL_LISTADO_BENEFICIARIOS_INDIVIDUALES);
        TemplatePrincipalBeneficiariosJuridicaAseguradora listJuridicos
                = super.findPanelTemplate(TemplatePrincipalBeneficiariosJuridicaAseguradora.class, Commons.Ids.Feic.Aseguradoras.Template.PANEL_LISTADO_BENEFICIARIOS_JURIDICOS);
        // Each sub-panel receives only its own entries.
        listIndividuales.onEdit(beneficiariosIndividuales);
        listJuridicos.onEdit(beneficiariosJuridicos);
    }

    public String getNombres() {
        TemplatePrincipalBeneficiariosIndividualAseguradora listIndividuales
                = super.findPanelTemplate(TemplatePrincipalBeneficiariosIndividualAseguradora.class, Commons.Ids.Feic.Aseguradoras.Template.PANEL_LISTADO_BENEFICIARIOS_INDIVIDUALES);
        TemplatePrincipalBeneficiariosJuridicaAseguradora listJuridicos
                = super.findPanelTemplate(TemplatePrincipalBeneficiariosJuridicaAseguradora.class, Commons.Ids.Feic.Aseguradoras.Template.PANEL_LISTADO_BENEFICIARIOS_JURIDICOS);
        // The two summaries are joined with " / ". With individuals Ana and Luis the left side is
        // "Ana,Luis"; with none it is "Sin beneficiarios individuales".
        return listIndividuales.getNombres() + " / " + listJuridicos.getNombres();
    }

    /**
     * getJSON returns null when both lists are empty; validaciones is what reports that case to
     * the user.
     */
    public FeicBean saveFeic() {
        JSONObjectBean object = new JSONObjectBean();
        object.setJSONArray("beneficiarios", getJSON());
        // The content is the JSON text of an object whose only key is "beneficiarios".
        feicBean.setContent(String.valueOf(object));
        feicBean.setName(getNombres());
        return feicBean;
    }

}
