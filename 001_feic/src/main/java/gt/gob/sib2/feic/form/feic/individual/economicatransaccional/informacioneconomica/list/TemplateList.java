/*
 * Accordion of economic-information entries under the parent path. add appends a line with its
 * entry panel and numbers the entry from the current count. getJSON gathers each entry's object in
 * order.
 */
package gt.gob.sib2.feic.form.feic.individual.economicatransaccional.informacioneconomica.list;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.AccordionPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;

public class TemplateList extends AccordionPanelLayout implements OnEdit<JSONArrayBean> {

   private FormConfig formConfig = new FormConfig();

   public TemplateList(PathBean pathParent) {
      super("Información económica - Actualización");
      PathBean pathBean = new PathBean();
      pathBean.setParent(pathParent);
      pathBean.setNode(this);
      formConfig.setPathForm(pathBean);
      super.setFormConfig(formConfig);
   }

   /**
    * The first line (count 0) is created with addLine and titled as the initial one. Every later
    * line uses addLineRemove with the removal label.
    */
   public TemplateFields add() {
      Integer count = super.getCount();
      String id = "";
      if (count.equals(0)) {
         id = super.addLine("Información económica - Inicial");
      } else {
         id = super.addLineRemove("la información economica");
      }
      // The entry number is count plus the constant C. So the first entry gets C and is treated as
      // initial, and the second gets C + 1 and becomes update 1.
      TemplateFields fields = new TemplateFields(count + Commons.InformacionInicial.CANTIDAD, formConfig.getPathForm());
      super.addElement(id, fields);
      return fields;
   }

   /**
    * Nodes that are not entries, and entries returning null, are skipped.
    */
   public List<JSONObjectBean> getJSON() {
      List<JSONObjectBean> elements = new ArrayList<>();
      for (Node node : super.getElements()) {
         if (node instanceof TemplateFields) {
            TemplateFields field = (TemplateFields) node;
            JSONObjectBean object = field.getJSON();
            if (object != null) {
               elements.add(object);
            }
         }
      }
      return elements;
   }

   @Override
   public void onEdit(JSONArrayBean data) {
   }

}
