/*
 * Keeps a removable list of phone rows titled "Teléfono". Its path node is registered as a child
 * of the parent path, and each row made by add hangs its own path under it. getJSON collects the
 * rows' numbers, and onEdit rebuilds rows from a stored array using the caller's callback.
 */
package gt.gob.sib2.feic.form.feic.general.telefonos;

import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormListPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEditAction;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;

public class TemplateList extends FormListPanelLayout implements OnEditAction<JSONArrayBean> {

   private FormConfig formConfig = new FormConfig();

   public TemplateList(PathBean pathParent) {
      super("Teléfono");

      PathBean pathBean = new PathBean();
      pathBean.setNode(this);
      pathBean.setParent(pathParent);
      pathParent.addChildren(pathBean);

      formConfig.setPathForm(pathBean);
      super.setFormConfig(formConfig);
   }

   /**
    * Builds a row under this list's path and hands it to addRemove with the removal label and
    * onAction. The row is returned so the caller can fill it.
    */
   public TemplateFields add(DialogConfirmForm.OnAction onAction) {
      TemplateFields fields = new TemplateFields(formConfig.getPathForm());
      super.addRemove(fields, false, "el teléfono", onAction);
      return fields;
   }

   /**
    * Nodes that are not rows are ignored, and rows whose value is null are skipped. For example,
    * three rows with one null give a two-element list, in row order.
    */
   public List<BigInteger> getJSON() {
      List<BigInteger> elements = new ArrayList<>();
      for (Node node : super.getElements()) {
         if (node instanceof TemplateFields) {
            TemplateFields field = (TemplateFields) node;
            BigInteger object = field.getJSON();
            if (object != null) {
               elements.add(object);
            }
         }
      }
      return elements;
   }

   /**
    * Appends one row per stored value without clearing existing rows, so an empty array adds
    * nothing. Every row gets the same onAction.
    */
   @Override
   public void onEdit(JSONArrayBean data, DialogConfirmForm.OnAction onAction) {
      List<BigInteger> lista = data.getListBigInteger();
      for (BigInteger valor : lista) {
         TemplateFields fields = add(onAction);
         fields.onEdit(valor);
      }
   }
}
