/*
 * Builds two static form descriptions for income from work as a dependent employee. getTemplate
 * gives the outer block: a subtitle, an add button and a one-to-many "Listado" panel. getFields
 * gives the columns of one entry: a label and a required employer name field. Each call creates a
 * new Formulario and shares no state, so the two methods can be called in any order and as often
 * as needed. The column ids come from the RelacionDependencia Template and Fields constants in
 * Commons.
 */
package gt.gob.sib2.feic.factory.formularios.feicindividual.titulares;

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

public class FuentesIngresoRelacionDependenciaFactory {

	/**
	 * Returns a new form on every call, so callers can change the result without touching forms
	 * returned earlier.
	 */
	public static Formulario getTemplate() {
		// The column list is handed to the form first and filled afterwards, so the order of the
		// add calls below is the order of the list.
		Formulario formulario = new Formulario();
		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);

		columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.RelacionDependencia.Template.TITULO,
				TipoColumna.SUBTITULO, "Trabajos en relación de dependencia", CommonsFormulario.C_20, TipoLinea.NUEVA,
				TipoRequerido.NO_REQUERIDO));

		// The button uses TipoLinea.CONTINUA, while the subtitle before it and the listing panel
		// after it use NUEVA.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.RelacionDependencia.Template.BOTONES,
				TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE,
				"Añadir relación de dependencia", CommonsFormulario.C_35, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

		// ONETOMANY panel is the only column here meant to hold many entries.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.RelacionDependencia.Template.LISTADO,
				TipoColumna.PANEL, TipoPanel.ONETOMANY, "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA,
				TipoRequerido.NO_REQUERIDO));

		return formulario;
	}

	/**
	 * Fields describe a single entry, which is separate from the template that holds the listing.
	 */
	public static Formulario getFields() {
		Formulario formulario = new Formulario();
		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);

		// The label is NO_REQUERIDO because it only prompts the user and takes no input.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.RelacionDependencia.Fields.LABEL,
				TipoColumna.LABEL, "Especifique el nombre del empleador", CommonsFormulario.C_30, TipoLinea.NUEVA,
				TipoRequerido.NO_REQUERIDO));

		// The employer name is the only REQUERIDO column in this file and is limited by
		// CommonsFormulario.L_400.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.RelacionDependencia.Fields.DESCRIPCION,
				TipoColumna.ALFANUMERICO, "Nombre del empleador", CommonsFormulario.L_400, CommonsFormulario.C_50,
				TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

		return formulario;
	}
}
