/*
 * Builds the static form descriptions for the holder's economic information. getTemplate gives the
 * outer tab: a clear button, a title, an add button and a TEMPLATE panel. getTemplateListado gives
 * a single one-to-many listing panel. getFields gives the columns of one entry: a date, the
 * tax-registry activity, three TEMPLATE panels for income amounts, income sources and expense
 * amounts, and the purpose of the relationship. Each method builds a fresh Formulario and keeps no
 * shared state, so they can be called in any order.
 */
package gt.gob.sib2.feic.factory.formularios.feicindividual.titulares;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.formulario.AlignItem;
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

/**
 * Esta clase de informacion economica contiene la parte estática del formulario de cargar la información económica.
 *
 */
public class InformacionEconomicaFactory {

	/**
	 * Template estático para la carga del formulario.
	 * 
	 * @return Formulario. Objeto formulario
	 */
	public static Formulario getTemplate() {
		// The list is attached to the form before it is filled, so the add order below fixes the
		// column order.
		Formulario formulario = new Formulario();
		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);

		// The clear button and the title take Commons.Margins.Top.MT_20 in the position where the
		// later columns take a TipoLinea value. Only the clear button is given AlignItem.RIGHT.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.InformacionEconomica.Template.LIMPIAR_FORMULARIO,
				TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.TRASH, Color.RED, "Limpiar pestaña",
				CommonsFormulario.C_80, Commons.Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO, AlignItem.RIGHT));

		columnas.add(
				new Columna(Commons.Ids.Feic.Individual.InformacionEconomica.Template.TITULO, TipoColumna.TITULO,
						"INFORMACIÓN ECONÓMICA DEL TITULAR", CommonsFormulario.C_40, Commons.Margins.Top.MT_20,
						TipoRequerido.NO_REQUERIDO));

		// The add button follows the title with TipoLinea.CONTINUA.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.InformacionEconomica.Template.BOTON_ADD, TipoColumna.BUTTON,
				TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Información Económica",
				CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

		// This panel is TipoPanel.TEMPLATE, not ONETOMANY. The one-to-many listing is built
		// separately by getTemplateListado.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.InformacionEconomica.Template.PANEL_LIST, TipoColumna.PANEL,
				TipoPanel.TEMPLATE, "Panel", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

		return formulario;
	}

	/**
	 * Template estático para el panel que muestra el listado de la información
	 * económica.
	 * 
	 * @return Formulario. Objeto formulario
	 */
	public static Formulario getTemplateListado() {
		Formulario formulario = new Formulario();
		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);

		// The only column here is this panel, and its id comes from the TemplateListado constants
		// rather than the Template ones.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.InformacionEconomica.TemplateListado.LISTADO,
				TipoColumna.PANEL, TipoPanel.ONETOMANY, "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA,
				TipoRequerido.NO_REQUERIDO));
		return formulario;
	}

	/**
	 * Campos para la información económica.
	 * 
	 * @return Formulario. Objeto formulario
	 */
	public static Formulario getFields() {
		Formulario formulario = new Formulario();
		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);

		// TipoDate.MAX_CURRENT_DATE is passed for the required date, and this column also uses the
		// MT_20 top margin.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.FECHA, TipoColumna.DATEFIELD,
				TipoDate.MAX_CURRENT_DATE, "Fecha", CommonsFormulario.C_15, Commons.Margins.Top.MT_20,
				TipoRequerido.REQUERIDO));

		// The RTU activity is an optional free-text area limited by L_400.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.ACTIVIDAD_RTU,
				TipoColumna.TEXTAREA,
				"Actividad económica del titular según en el Registro Tributario Unificado (RTU)",
				CommonsFormulario.L_400, CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

		// Both amount panels are REQUERIDO, for income here and for expenses further down, while
		// the income-source panel between them is NO_REQUERIDO.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PANEL_MONTO_INGRESOS,
				TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel para Montos de los ingresos", CommonsFormulario.C_80,
				TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

		columnas.add(new Columna(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PANEL_FUENTE_INGRESOS,
				TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel para las Fuentes de Ingresos", CommonsFormulario.C_80,
				TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

		columnas.add(new Columna(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PANEL_MONTO_EGRESOS,
				TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel para Montos de los egresos", CommonsFormulario.C_80,
				TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

		// This subtitle carries the same text as the required field below it and serves as its
		// heading. It is itself NO_REQUERIDO.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.LABEL_PROPOSITO,
				TipoColumna.SUBTITULO, "Propósito de la relación comercial", CommonsFormulario.L_400,
				CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

		// ALFANUMERICO_SIGNOS is used here, where the other factories use ALFANUMERICO for their
		// text fields.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PROPOSITO,
				TipoColumna.ALFANUMERICO_SIGNOS, "Propósito de la relación comercial", CommonsFormulario.L_400,
				CommonsFormulario.C_60, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

		return formulario;
	}
}
