/*
 * Holds one phone number row. The constructor hangs an ignored path node under the given parent
 * and builds the panel from the phone factory's fields form. getJSON reads the number back as a
 * BigInteger, and onEdit loads a stored number as the field's initial value.
 */
package gt.gob.sib2.feic.form.feic.general.telefonos;

import gt.gob.sib2.feic.factory.formularios.general.TelefonosFactory;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;

import java.math.BigInteger;

public class TemplateFields extends FormPanelLayout implements OnEdit<BigInteger> {

   private FormConfig formConfig = new FormConfig();

   /**
    * Unlike the list's own path, this row's path is flagged ignored and is not added to the
    * parent's children.
    */
   public TemplateFields(PathBean pathParent) {
      formConfig.setShowLabelField(false);
      formConfig.getPathForm().setNode(this);
      formConfig.getPathForm().setParent(pathParent);
      formConfig.getPathForm().setIgnored(true);
      super.setFormConfig(formConfig);
      super.init();
   }

   protected Formulario getFormulario() {
      return TelefonosFactory.getFields();
   }

   public BigInteger getJSON() {
      return super.getBigInteger(Commons.Ids.Feic.Juridico.Telefono.Fields.TELEFONO);
   }

   @Override
   public void onEdit(BigInteger data) {
      super.setBigIntegerInitial(Commons.Ids.Feic.Juridico.Telefono.Fields.TELEFONO, data);
   }
}
