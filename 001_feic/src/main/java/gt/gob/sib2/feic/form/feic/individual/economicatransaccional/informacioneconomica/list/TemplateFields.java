/*
 * One economic-information entry: a date plus three sub-lists, for own business, dependent
 * employment and other income, each built as its own template panel under this entry's path. The
 * entry number, handed in by the list, decides both the path title and the establishment flag: the
 * initial constant gives the initial title and "I", and any other number gives an update title and
 * "A". Each add button adds a row to its matching sub-panel. getJSON reads the date and the three
 * sub-arrays and assembles them through the shared factory into one client economic-information
 * object.
 */
package gt.gob.sib2.feic.form.feic.individual.economicatransaccional.informacioneconomica.list;

import gt.gob.sib2.feic.factory.formularios.feicindividual.informaciontransaccional.InformacionTransaccionalFactory;
import gt.gob.sib2.feic.form.feic.individual.economicatransaccional.negociopropio.TemplatePrincipalNegocioPropio;
import gt.gob.sib2.feic.form.feic.individual.economicatransaccional.otroingreso.TemplatePrincipalOtroIngreso;
import gt.gob.sib2.feic.form.feic.individual.economicatransaccional.relaciondependencia.TemplatePrincipalRelacionDependencia;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;

import java.util.Date;

public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {

   /**
    * Entry number, offset so that the first entry equals the initial quantity constant. The
    * constructor and getJSON compare it against that constant to tell initial from update.
    */
   private Integer cantidad;
   private FormConfig formConfig;

   public TemplateFields(Integer cantidad, PathBean pathParent) {
      this.cantidad = cantidad;
      formConfig = new FormConfig();
      PathBean pathBean = new PathBean();
      pathBean.setParent(pathParent);
      pathBean.setNode(this);
      if (cantidad.equals(Commons.InformacionInicial.CANTIDAD)) {
         pathBean.setPath("Actividad Económica - Inicial");
      } else {
         // The list passes count plus the constant C. For example, the third entry (count 2)
         // arrives as C + 2 and is titled "Actualización 2".
         pathBean.setPath("Actividad Económica - Actualización " + (cantidad - Commons.InformacionInicial.CANTIDAD));
      }
      formConfig.setPathForm(pathBean);
      super.setFormConfig(formConfig);
      super.init();
   }

   /**
    * Maps each of the three panel ids to its sub-panel, all parented to this entry's path; any
    * other id gets null.
    */
   @Override
   protected FormPanelLayout getPanel(Integer correlativo) {
      FormPanelLayout panel = null;
      if (correlativo.equals(Commons.Ids.Feic.Individual.InformacionTransaccional.Fields.PANEL_NEGOCIO_PROPIO)) {
         panel = new TemplatePrincipalNegocioPropio(formConfig.getPathForm());
      } else if (correlativo.equals(Commons.Ids.Feic.Individual.InformacionTransaccional.Fields.PANEL_RELACION_DEPENDENCIA)) {
         panel = new TemplatePrincipalRelacionDependencia(formConfig.getPathForm());
      } else if (correlativo.equals(Commons.Ids.Feic.Individual.InformacionTransaccional.Fields.PANEL_OTROS_INGRESOS)) {
         panel = new TemplatePrincipalOtroIngreso(formConfig.getPathForm());
      }
      return panel;
   }

   /**
    * Each of the three add buttons gets a listener that, when clicked, looks up its sub-panel by
    * panel id and adds a row there. Other ids get no listener.
    */
   protected void personalizacionButton(Integer id, OnAddAction node) {
      if (id.equals(Commons.Ids.Feic.Individual.InformacionTransaccional.Fields.BOTON_ADD_NEGOCIO_PROPIO)) {
         node.addListener(() -> {
            TemplatePrincipalNegocioPropio negocioPropioApp = findPanelTemplate(TemplatePrincipalNegocioPropio.class, Commons.Ids.Feic.Individual.InformacionTransaccional.Fields.PANEL_NEGOCIO_PROPIO);
            negocioPropioApp.add();
         });
      } else if (id.equals(Commons.Ids.Feic.Individual.InformacionTransaccional.Fields.BOTON_ADD_RELACION_DEPENDENCIA)) {
         node.addListener(() -> {
            TemplatePrincipalRelacionDependencia relacionDependenciaApp = findPanelTemplate(TemplatePrincipalRelacionDependencia.class, Commons.Ids.Feic.Individual.InformacionTransaccional.Fields.PANEL_RELACION_DEPENDENCIA);
            relacionDependenciaApp.add();
         });
      } else if (id.equals(Commons.Ids.Feic.Individual.InformacionTransaccional.Fields.BOTON_ADD_OTRO_INGRESO)) {
         node.addListener(() -> {
            TemplatePrincipalOtroIngreso otroIngresoApp = findPanelTemplate(TemplatePrincipalOtroIngreso.class, Commons.Ids.Feic.Individual.InformacionTransaccional.Fields.PANEL_OTROS_INGRESOS);
            otroIngresoApp.add();
         });
      }
   }

   protected Formulario getFormulario() {
      return InformacionTransaccionalFactory.getFields();
   }

   public JSONObjectBean getJSON() {
      String establecimientoInformacion;
      // Uses the same test as the constructor's title, so an entry titled "Inicial" is always
      // flagged "I".
      if (cantidad.equals(Commons.InformacionInicial.CANTIDAD)) {
         establecimientoInformacion = "I";
      } else {
         establecimientoInformacion = "A";
      }

      Date fecha = super.getDate(Commons.Ids.Feic.Individual.InformacionTransaccional.Fields.FECHA);

      // Each sub-panel is found by the same panel id getPanel builds it for, then serialised to an
      // array.
      TemplatePrincipalNegocioPropio negocioPropioApp = findPanelTemplate(TemplatePrincipalNegocioPropio.class, Commons.Ids.Feic.Individual.InformacionTransaccional.Fields.PANEL_NEGOCIO_PROPIO);
      JSONArrayBean negocioPropio = negocioPropioApp.getJSON();

      TemplatePrincipalRelacionDependencia relacionDependenciaApp = findPanelTemplate(TemplatePrincipalRelacionDependencia.class, Commons.Ids.Feic.Individual.InformacionTransaccional.Fields.PANEL_RELACION_DEPENDENCIA);
      JSONArrayBean relacionDependencia = relacionDependenciaApp.getJSON();

      TemplatePrincipalOtroIngreso otroIngresoApp = findPanelTemplate(TemplatePrincipalOtroIngreso.class, Commons.Ids.Feic.Individual.InformacionTransaccional.Fields.PANEL_OTROS_INGRESOS);
      JSONArrayBean otrosIngresos = otroIngresoApp.getJSON();

      // An entry holds no amounts, activity or purpose of its own; those keys stay empty.
      JSONObjectBean informacionEconomica = FeicFactory.getInformacionEconomicaCliente(establecimientoInformacion, fecha,
            null, null, null, negocioPropio, relacionDependencia, otrosIngresos, null);
      return informacionEconomica;
   }

   @Override
   public void onEdit(JSONObjectBean data) {

   }
}
