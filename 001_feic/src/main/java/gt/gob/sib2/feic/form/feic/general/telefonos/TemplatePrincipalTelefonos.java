/*
 * Wraps the phone list in a template panel whose path is "Telefonos". Its layout comes from the
 * phone template form: getPanel puts the list in the listing slot, and the button slot gets a
 * listener that adds a row. The title line follows the list: adding a row or loading non-empty
 * data shows it, and the callback given to every row sets it visible only while the list has rows.
 * clear, isEmpty, getJSON and onEdit each look up the list by the listing id that getPanel builds
 * it for, and delegate to it.
 */
package gt.gob.sib2.feic.form.feic.general.telefonos;

import gt.gob.sib2.feic.factory.formularios.general.TelefonosFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;

import java.math.BigInteger;

import javafx.scene.Node;

public class TemplatePrincipalTelefonos extends FormPanelLayout implements OnEdit<JSONArrayBean> {

   private FormConfig formConfig = new FormConfig();

   public TemplatePrincipalTelefonos(PathBean pathParent) {
      formConfig.setShowLabelField(false);
      PathBean pathBean = new PathBean();
      pathBean.setTemplate(true);
      pathBean.setPath("Telefonos");
      pathBean.setNode(this);
      pathBean.setParent(pathParent);
      formConfig.setPathForm(pathBean);
      super.setFormConfig(formConfig);
      super.init();
   }

   /**
    * Only the listing id gets a panel; any other id gets null.
    */
   @Override
   protected Node getPanel(Integer correlativo) {
      Node formPanelLayout = null;
      if (correlativo.equals(Commons.Ids.Feic.Juridico.Telefono.Template.LISTADO)) {
         formPanelLayout = new TemplateList(formConfig.getPathForm());
      }
      return formPanelLayout;
   }

   /**
    * Only the buttons id gets a listener. On click a row is added and the title is shown. Whenever
    * the callback passed to add runs, it recomputes the title from the list's emptiness, so the
    * title hides once no rows remain.
    */
   protected void personalizacionButton(Integer id, OnAddAction node) {
      if (id.equals(Commons.Ids.Feic.Juridico.Telefono.Template.BOTONES)) {
         node.addListener(() -> {
            TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.Telefono.Template.LISTADO);
            list.add(() -> {
               super.setShowLine(Commons.Ids.Feic.Juridico.Telefono.Template.TITULO, !list.isEmpty());
            });
            super.setShowLine(Commons.Ids.Feic.Juridico.Telefono.Template.TITULO, true);
         });
      }
   }

   protected Formulario getFormulario() {
      return TelefonosFactory.getTemplate();
   }

   public void clear() {
      TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.Telefono.Template.LISTADO);
      list.clear();
   }

   public boolean isEmpty() {
      TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.Telefono.Template.LISTADO);
      return list.isEmpty();
   }

   /**
    * Copies the list's numbers into a new array in row order. With no rows the array is empty.
    */
   public JSONArrayBean getJSON() {
      JSONArrayBean array = new JSONArrayBean();
      TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.Telefono.Template.LISTADO);
      for (BigInteger object : list.getJSON()) {
         array.addBigInteger(object);
      }
      return array;
   }

   @Override
   public void onEdit(JSONArrayBean data) {
      TemplateList list = findPanelOneToMany(TemplateList.class, Commons.Ids.Feic.Juridico.Telefono.Template.LISTADO);
      // An empty array leaves the title in whatever state it already has.
      if (!data.isEmpty()) {
         super.setShowLine(Commons.Ids.Feic.Juridico.Telefono.Template.TITULO, true);
      }
      // Loaded rows get the same callback as rows added by the button, so afterwards the title
      // tracks the list's emptiness the same way.
      list.onEdit(data, () -> {
         super.setShowLine(Commons.Ids.Feic.Juridico.Telefono.Template.TITULO, !list.isEmpty());
      });
   }
}
