/*
 * Builds the form descriptions for the economic and transactional profile tab. getTemplate gives
 * the tab shell: a clear button, a title, an add button and a template panel. getTemplateListado
 * gives a single one-to-many list panel, and getFields gives the fields of one profile. Every
 * method creates a new Formulario and list on each call and shares no state, so they can be called
 * in any order.
 */
package gt.gob.sib2.feic.factory.formularios.feicindividual.informaciontransaccional;

import static gt.gob.sib2.feic.utils.Commons.Margins.Top.MT_20;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.utils.Commons.Ids.Feic.Individual.InformacionTransaccional;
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
 * Holds only static builders and no instance state.
 */
public class InformacionTransaccionalFactory {

	public static Formulario getTemplate() {

		Formulario formulario = new Formulario();
		List<Columna> columnas = new ArrayList<Columna>();

		formulario.setColumnas(columnas);

		// The clear button is the only column here that passes AlignItem.RIGHT. It takes the MT_20
		// margin instead of a line marker and spans C_80, like the panel.
		columnas.add(new Columna(InformacionTransaccional.Template.LIMPIAR_FORMULARIO, TipoColumna.BUTTON,
				TipoButton.FONT_AWESOME, FontAwesomeIcon.TRASH, Color.RED, "Limpiar pestaña", CommonsFormulario.C_80,
				MT_20, TipoRequerido.NO_REQUERIDO, AlignItem.RIGHT));

		columnas.add(new Columna(InformacionTransaccional.Template.TITULO, TipoColumna.TITULO,
				"PERFIL ECONÓMICO Y TRANSACCIONAL", CommonsFormulario.C_40, MT_20, TipoRequerido.NO_REQUERIDO));

		columnas.add(new Columna(InformacionTransaccional.Template.BOTON_ADD, TipoColumna.BUTTON,
				TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Perfil",
				CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

		// This panel is TipoPanel.TEMPLATE, whereas the panel from getTemplateListado is
		// ONETOMANY, so the two methods give different panel kinds for this tab.
		columnas.add(new Columna(InformacionTransaccional.Template.PANEL_LIST, TipoColumna.PANEL,
				TipoPanel.TEMPLATE, "Panel", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

		return formulario;
	}

	/**
	 * Returns a new form holding exactly one column, the LISTADO panel.
	 */
	public static Formulario getTemplateListado() {

		Formulario formulario = new Formulario();
		List<Columna> columnas = new ArrayList<Columna>();

		formulario.setColumnas(columnas);

		columnas.add(new Columna(InformacionTransaccional.TemplateListado.LISTADO, TipoColumna.PANEL,
				TipoPanel.ONETOMANY, "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

		return formulario;
	}

	/**
	 * Returns 12 columns: a required date and a section label, then three income groups, then a
	 * closing label for the transactional profile. Each income group is built as a subtitle, an
	 * add button and a TEMPLATE panel.
	 */
	public static Formulario getFields() {

		Formulario formulario = new Formulario();
		List<Columna> columnas = new ArrayList<Columna>();

		formulario.setColumnas(columnas);

		// FECHA takes the MT_20 margin instead of a line marker and uses MAX_CURRENT_DATE as its
		// date type.
		columnas.add(new Columna(InformacionTransaccional.Fields.FECHA, TipoColumna.DATEFIELD,
				TipoDate.MAX_CURRENT_DATE, "Fecha", CommonsFormulario.C_20, MT_20, TipoRequerido.REQUERIDO));

		columnas.add(new Columna(InformacionTransaccional.Fields.LABEL_FUENTE_INGRESOS, TipoColumna.SUBTITULO,
				"FUENTE DE INGRESOS", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

		// The group headers NEGOCIO_PROPIO, RELACION_DEPENDENCIA and OTRO_INGRESO are SUBTITULO
		// columns marked REQUERIDO, unlike the two section labels. Each header is followed by a
		// CONTINUA add button and then a NUEVA panel spanning C_80.
		columnas.add(new Columna(InformacionTransaccional.Fields.NEGOCIO_PROPIO, TipoColumna.SUBTITULO,
				"Negocios Propios", CommonsFormulario.C_35, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

		columnas.add(new Columna(InformacionTransaccional.Fields.BOTON_ADD_NEGOCIO_PROPIO, TipoColumna.BUTTON,
				TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Negocio Propio",
				CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

		columnas.add(new Columna(InformacionTransaccional.Fields.PANEL_NEGOCIO_PROPIO, TipoColumna.PANEL,
				TipoPanel.TEMPLATE, "Panel Negocio Propio", CommonsFormulario.C_80, TipoLinea.NUEVA,
				TipoRequerido.NO_REQUERIDO));

		columnas.add(new Columna(InformacionTransaccional.Fields.RELACION_DEPENDENCIA, TipoColumna.SUBTITULO,
				"Relaciones de Dependencia", CommonsFormulario.C_35, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

		columnas.add(new Columna(InformacionTransaccional.Fields.BOTON_ADD_RELACION_DEPENDENCIA, TipoColumna.BUTTON,
				TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Relación de Dependencia",
				CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

		columnas.add(new Columna(InformacionTransaccional.Fields.PANEL_RELACION_DEPENDENCIA, TipoColumna.PANEL,
				TipoPanel.TEMPLATE, "Panel Relación de Dependencia", CommonsFormulario.C_80, TipoLinea.NUEVA,
				TipoRequerido.NO_REQUERIDO));

		columnas.add(new Columna(InformacionTransaccional.Fields.OTRO_INGRESO, TipoColumna.SUBTITULO, "Otros ingresos",
				CommonsFormulario.C_35, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

		columnas.add(new Columna(InformacionTransaccional.Fields.BOTON_ADD_OTRO_INGRESO, TipoColumna.BUTTON,
				TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Otro Ingreso",
				CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

		columnas.add(new Columna(InformacionTransaccional.Fields.PANEL_OTROS_INGRESOS, TipoColumna.PANEL,
				TipoPanel.TEMPLATE, "Panel Otros Ingresos", CommonsFormulario.C_80, TipoLinea.NUEVA,
				TipoRequerido.NO_REQUERIDO));

		// The transactional profile label is the last column added, and no field columns follow it
		// in this form.
		columnas.add(new Columna(InformacionTransaccional.Fields.LABEL_PERFIL_TRANSACCIONAL, TipoColumna.SUBTITULO,
				"PERFIL TRANSACCIONAL", CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

		return formulario;

	}

}
