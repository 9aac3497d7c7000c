/*
 * Builds the two form layouts for a telephone-number section. getTemplate describes the section's
 * outer frame: a subtitle with an add button on the same line, followed by a template panel and a
 * one-to-many listing panel. getFields describes the single entry each row of that listing holds.
 * Both methods build a new Formulario on every call, so callers never share column lists.
 */
package gt.gob.sib2.feic.factory.formularios.general;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.formulario.Columna;
import gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.formulario.TipoButton;
import gt.gob.sib2.scainetapijavafx.formulario.TipoColumna;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLinea;
import gt.gob.sib2.scainetapijavafx.formulario.TipoPanel;
import gt.gob.sib2.scainetapijavafx.formulario.TipoRequerido;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.paint.Color;

public class TelefonosFactory {
	
	/**
	 * Returns four columns in display order. The subtitle and button use C_20 and the two panels
	 * use C_80. Only the button is marked TipoLinea.CONTINUA, so it is the one column that does
	 * not start on a new line.
	 */
	public static Formulario getTemplate() {

		Formulario formulario = new Formulario();

		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);

		columnas.add(new Columna(Commons.Ids.Feic.Juridico.Telefono.Template.LABEL_TELEFONOS, TipoColumna.SUBTITULO, "Teléfonos", CommonsFormulario.C_20, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.Telefono.Template.BOTONES, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Número Telefónico", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Juridico.Telefono.Template.TITULO, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Titulos", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.Telefono.Template.LISTADO, TipoColumna.PANEL, TipoPanel.ONETOMANY, "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

		return formulario;
	
	}

	/**
	 * Returns one column, the phone number. It is an INTEGERFIELD marked REQUIRED, so every added
	 * row must supply a numeric value.
	 */
	public static Formulario getFields() {

		Formulario formulario = new Formulario();

		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);

		columnas.add(new Columna(Commons.Ids.Feic.Juridico.Telefono.Fields.TELEFONO, TipoColumna.INTEGERFIELD, "Número telefónico", CommonsFormulario.L_30, CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

		return formulario;
	
	}
	
}
