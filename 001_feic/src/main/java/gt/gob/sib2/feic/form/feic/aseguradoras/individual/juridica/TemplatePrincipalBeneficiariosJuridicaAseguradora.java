/*
 * Builds the form panel for juridical-person beneficiaries and passes its list operations to one
 * child list panel. The constructor registers a template path node named "Beneficiarios jurídicos"
 * under the caller's path, stores it in the form config and then calls init on the base layout.
 * getPanel supplies the child list for the listing id. Every later operation (isEmpty, clear,
 * getJSON, onEdit, getNombres, setVisibleButton) looks that list panel up again by the same id and
 * delegates to it, so they all depend on the panel having been created.
 */
package gt.gob.sib2.feic.form.feic.aseguradoras.individual.juridica;

import gt.gob.sib2.feic.factory.formularios.aseguradoras.PersonaJuridicaBeneficiarioAseguradoraFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;

import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.layout.VBox;

public class TemplatePrincipalBeneficiariosJuridicaAseguradora extends FormPanelLayout implements OnEdit<JSONArrayBean> {

  /**
   * Created per instance. Its path node is also handed to the child list, so the list's path nests
   * beneath this panel's path.
   */
  private FormConfig formConfig = new FormConfig();

  public TemplatePrincipalBeneficiariosJuridicaAseguradora(PathBean pathBeanParent) {
    formConfig.setShowLabelField(false);
    PathBean pathBean = new PathBean();
    pathBean.setTemplate(true);
    pathBean.setPath("Beneficiarios jurídicos");
    pathBean.setNode(this);
    pathBean.setParent(pathBeanParent);
    formConfig.setPathForm(pathBean);
    super.setFormConfig(formConfig);
    super.init();
  }

  protected void personalizacionButton(Integer id, OnAddAction node){
    // Only the listing's add button gets a listener; any other id is left untouched. Each click
    // appends one entry to the list panel.
    if (id.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Template.BOTON_ADD)) {
      node.addListener(() -> {
        TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Template.PANEL_LISTADO);
        list.add();
      });
    }
  }

  @Override
  protected Node getPanel(Integer correlativo) {
    Node formPanelLayout = null;
    // Any other id yields null. The listing panel gets a 20-pixel margin on all four sides inside
    // its VBox.
    if(correlativo.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Template.PANEL_LISTADO)){
      formPanelLayout = new TemplateList(formConfig.getPathForm());
      VBox.setMargin(formPanelLayout, new Insets(20));
    }
    return formPanelLayout;
  }

  protected Formulario getFormulario() {
    return PersonaJuridicaBeneficiarioAseguradoraFactory.getTemplate();
  }

  public boolean isEmpty() {
    TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Template.PANEL_LISTADO);
    return list.isEmpty();
  }

  public void setVisibleButton(boolean visible) {
    TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Template.PANEL_LISTADO);
    list.setVisiblePanel(visible);
  }

  public void clear() {
    TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Template.PANEL_LISTADO);
    list.clear();
  }

  /**
   * Copies every object from the list into a new array. An empty list gives null rather than an
   * empty array, so callers must check for null, as the combined beneficiaries panel does.
   */
  public JSONArrayBean getJSON() {
    JSONArrayBean array = new JSONArrayBean();
    TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Template.PANEL_LISTADO);
    for (JSONObjectBean object : list.getJSON()) {
      array.addJSONObject(object);
    }
    return !array.isEmpty() ? array : null;
  }

  @Override
  public void onEdit(JSONArrayBean data) {
    TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Template.PANEL_LISTADO);
    list.onEdit(data);
  }

  public String getNombres() {
    TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Template.PANEL_LISTADO);
    return list.getNombres();
  }

}
