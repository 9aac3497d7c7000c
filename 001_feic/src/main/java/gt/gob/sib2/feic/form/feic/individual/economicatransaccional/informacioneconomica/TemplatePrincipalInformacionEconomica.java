/*
 * Hosts an individual client's economic-information entries as a template panel titled with that
 * section name. The layout comes from the listing template form, and getPanel places an accordion
 * list in the listing slot. add, clear, getJSON, validaciones and onEdit each find that list by
 * the same listing id and delegate to it. validaciones reports the section as required when the
 * list holds no entries.
 */
package gt.gob.sib2.feic.form.feic.individual.economicatransaccional.informacioneconomica;

import gt.gob.sib2.feic.factory.formularios.feicindividual.informaciontransaccional.InformacionTransaccionalFactory;
import gt.gob.sib2.feic.form.feic.individual.economicatransaccional.informacioneconomica.list.TemplateFields;
import gt.gob.sib2.feic.form.feic.individual.economicatransaccional.informacioneconomica.list.TemplateList;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import javafx.scene.Node;

public class TemplatePrincipalInformacionEconomica extends FormPanelLayout implements OnEdit<JSONArrayBean> {

   private FormConfig formConfig = new FormConfig();

   public TemplatePrincipalInformacionEconomica(PathBean pathParent) {
      formConfig.setShowLabelField(false);
      PathBean pathBean = new PathBean();
      pathBean.setTemplate(true);
      pathBean.setParent(pathParent);
      pathBean.setNode(this);
      pathBean.setPath("Información Económica");
      formConfig.setPathForm(pathBean);
      super.setFormConfig(formConfig);
      super.init();
   }

   /**
    * Only the listing id gets a panel; any other id gets null. The list's path hangs under this
    * template's path.
    */
   @Override
   protected Node getPanel(Integer correlativo) {
      Node formPanelLayout = null;
      if (correlativo.equals(Commons.Ids.Feic.Individual.InformacionEconomica.TemplateListado.LISTADO)) {
         formPanelLayout = new TemplateList(formConfig.getPathForm());
      }
      return formPanelLayout;
   }

   /**
    * Adds one entry and returns it so the caller can fill it. Whether it is the initial entry or
    * an update is decided by the list from its current count.
    */
   public TemplateFields add() {
      TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.InformacionEconomica.TemplateListado.LISTADO);
      TemplateFields fields = list.add();
      return fields;
   }

   public void clear() {
      TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.InformacionEconomica.TemplateListado.LISTADO);
      list.clear();
   }

   protected Formulario getFormulario() {
      return InformacionTransaccionalFactory.getTemplateListado();
   }

   /**
    * Builds a new array from the entries' objects in list order. The list has already dropped
    * entries that returned null.
    */
   public JSONArrayBean getJSON() {
      JSONArrayBean array = new JSONArrayBean();
      TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.InformacionEconomica.TemplateListado.LISTADO);
      for (JSONObjectBean object : list.getJSON()) {
         array.addJSONObject(object);
      }
      return array;
   }

   /**
    * With no entries, adds a "required" message keyed by the listing id and pointing at the list.
    * A list with at least one entry adds no message here, whatever the entries contain.
    */
   protected void validaciones(PathBean validar) {
      TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.InformacionEconomica.TemplateListado.LISTADO);
      if (list.isEmpty()) {
         validar.addMensaje(Commons.Ids.Feic.Individual.InformacionEconomica.TemplateListado.LISTADO, "La información económica es requerida", list);
      }
   }

   @Override
   public void onEdit(JSONArrayBean data) {
      TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Individual.InformacionEconomica.TemplateListado.LISTADO);
      list.onEdit(data);
   }
}
