/*
 * Builds the form layouts for a company's economic information as Formulario objects. Each static
 * method allocates a new Formulario, attaches an empty column list, and then adds columns to it,
 * so no state is shared between calls. getTemplate and getTemplateListado give the outer section:
 * a subtitle with an add button and a TEMPLATE panel, and a separate ONETOMANY listing panel.
 * getFieldsInicial and getFieldsActualizacion describe the entry content and share the
 * PANEL_INGRESOS_PROPIOS panel id.
 */
package gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.formulario.Columna;
import gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.formulario.TipoButton;
import gt.gob.sib2.scainetapijavafx.formulario.TipoColumna;
import gt.gob.sib2.scainetapijavafx.formulario.TipoDate;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLinea;
import gt.gob.sib2.scainetapijavafx.formulario.TipoPanel;
import gt.gob.sib2.scainetapijavafx.formulario.TipoRequerido;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.paint.Color;

public class InformacionEconomicaFactory {
  

  /**
   * Section header with three columns: a subtitle, a blue plus-circle Font Awesome button, and a
   * TEMPLATE panel under the PANEL_LIST id. The subtitle passes the top margin constant MT_20
   * where the other two pass a TipoLinea value. The button is the only column here with CONTINUA;
   * the panel uses NUEVA.
   */
  public static Formulario getTemplate() {
    Formulario formulario = new Formulario();
    List<Columna> columnas = new ArrayList<>();	
    formulario.setColumnas(columnas);
	
    columnas.add(new Columna(Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.Template.LABEL_INFORMACION_ECONOMICA,
    		TipoColumna.SUBTITULO, "Información económica de la empresa", CommonsFormulario.C_40, Commons.Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO));
	columnas.add(new Columna(Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.Template.BOTON_ADD, TipoColumna.BUTTON,
			TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Información Económica de Empresa", CommonsFormulario.C_30, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

	columnas.add(new Columna(Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.Template.PANEL_LIST, TipoColumna.PANEL,
			TipoPanel.TEMPLATE, "Panel", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

    return formulario;
  }
  
  /**
   * Holds just one ONETOMANY panel under the TemplateListado LISTADO id, which is distinct from
   * the TEMPLATE panel id that getTemplate uses.
   */
  public static Formulario getTemplateListado() {
	    Formulario formulario = new Formulario();
	    List<Columna> columnas = new ArrayList<>();
	    formulario.setColumnas(columnas);
		
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.TemplateListado.LISTADO, TipoColumna.PANEL,
				TipoPanel.ONETOMANY, "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
	    return formulario;
	  }

  /**
   * Matches getFieldsActualizacion except that it has no Fecha column, so the initial form asks
   * for no date. Both reuse the PANEL_INGRESOS_PROPIOS id, so a lookup by that id finds the panel
   * in either form.
   */
  public static Formulario getFieldsInicial() {
	  Formulario formulario = new Formulario();
	  List<Columna> columnas = new ArrayList<>();	
	  formulario.setColumnas(columnas);
	  columnas.add(new Columna(Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.Fields.PANEL_INGRESOS_PROPIOS,
				TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel de Ingresos", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
	  return formulario;
	  }
  
  public static Formulario getFieldsActualizacion() {
	  Formulario formulario = new Formulario();
	  List<Columna> columnas = new ArrayList<>();	
	  formulario.setColumnas(columnas);
	  // The Fecha column is the only REQUIRED column in this class, and it is added ahead of the
	  // panel. It is given the MAX_CURRENT_DATE date type.
	  columnas.add(new Columna(Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.Fields.FECHA,
				TipoColumna.DATEFIELD, TipoDate.MAX_CURRENT_DATE, "Fecha", CommonsFormulario.C_20, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
	  columnas.add(new Columna(Commons.Ids.Feic.Juridico.InformacionEconomicaEmpresa.Fields.PANEL_INGRESOS_PROPIOS,
				TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel de Ingresos", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
	  return formulario;
	  }
}
