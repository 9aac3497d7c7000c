/*
 * Builds the layout descriptions for a form section about modifications to the client's public
 * deed of constitution, as three independent Formulario objects made by static methods. Each
 * method creates a fresh Formulario, attaches an empty column list and then appends Columna
 * entries in display order. getTemplate gives the section frame: a subtitle, an add button, a
 * titles panel and a one-to-many listing panel. getLabels and getFields describe one row of
 * headings and one row of matching inputs, all marked required. No state is shared between calls,
 * so they can be called in any order.
 */
package gt.gob.sib2.feic.factory.formularios.feicjuridico.informaciongeneral;

import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_10;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_20;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_30;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_40;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_80;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_100;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_25;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.formulario.Columna;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.formulario.TipoButton;
import gt.gob.sib2.scainetapijavafx.formulario.TipoColumna;
import gt.gob.sib2.scainetapijavafx.formulario.TipoDate;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLinea;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLovDto;
import gt.gob.sib2.scainetapijavafx.formulario.TipoPanel;
import gt.gob.sib2.scainetapijavafx.formulario.TipoRequerido;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.paint.Color;

public class ModificacionesEscrituraFactory {

	/**
	 * Each call returns a new object, so a caller can change the result without affecting later
	 * calls.
	 */
	public static Formulario getTemplate() {
		Formulario formulario = new Formulario();
		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);
		columnas.add(new Columna(
				Commons.Ids.Feic.Juridico.Modificacion.Escritura.Template.LABEL_MODIFICACIONES,
				TipoColumna.SUBTITULO, "Modificaciones a la escritura pública de constitución del cliente",C_40,
				TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
		// CONTINUA keeps the add button on the subtitle's row, using width C_20 beside the
		// subtitle's C_40.
		columnas.add(new Columna(
				Commons.Ids.Feic.Juridico.Modificacion.Escritura.Template.BOTONES,
				TipoColumna.BUTTON,
				TipoButton.FONT_AWESOME,
				FontAwesomeIcon.PLUS_CIRCLE,
				Color.BLUE,
				"Añadir modificación",
				C_20,
				TipoLinea.CONTINUA,
				TipoRequerido.NO_REQUERIDO));

		// Both panels use width C_80 and start new rows: TEMPLATE for the titles, then ONETOMANY
		// for the listed entries.
		columnas.add(new Columna(
				Commons.Ids.Feic.Juridico.Modificacion.Escritura.Template.TITULO,
				TipoColumna.PANEL, TipoPanel.TEMPLATE, "Titulos", C_80,
				TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));


		columnas.add(new Columna(
				Commons.Ids.Feic.Juridico.Modificacion.Escritura.Template.LISTADO,
				TipoColumna.PANEL, TipoPanel.ONETOMANY, "Listado", C_80,
				TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
		return formulario;
	}

	/**
	 * Headings follow the same order and the same widths as getFields (C_10, C_10, C_30, C_30), so
	 * each label sits above its input; changing one method without the other misaligns the row.
	 */
	public static Formulario getLabels() {
		Formulario formulario = new Formulario();
		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);
		columnas.add(new Columna(
				Commons.Ids.Feic.Juridico.Modificacion.Escritura.Labels.NUMERO_ESCRITURA,
				TipoColumna.LABEL_FIELD, "Número de escritura", C_10,
				TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(
				Commons.Ids.Feic.Juridico.Modificacion.Escritura.Labels.FECHA,
				TipoColumna.LABEL_FIELD, "Fecha", C_10,
				TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(
				Commons.Ids.Feic.Juridico.Modificacion.Escritura.Labels.NOTARIO_AUTORIZA,
				TipoColumna.LABEL_FIELD, "Notario autorizante", C_30,
				TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(
				Commons.Ids.Feic.Juridico.Modificacion.Escritura.Labels.TIPO_MODIFICACION,
				TipoColumna.LABEL_FIELD, "Tipo de Modificación", C_30,
				TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		return formulario;
	}

	public static Formulario getFields() {
		Formulario formulario = new Formulario();
		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);
		// Here the L_ constant comes before the C_ width; the number field uses L_25 and the
		// notary field L_100.
		columnas.add(new Columna(
				Commons.Ids.Feic.Juridico.Modificacion.Escritura.Fields.NUMERO_ESCRITURA,
				TipoColumna.ALFANUMERICO, "Número de escritura", L_25, C_10,
				TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		// TipoDate.MAX_CURRENT_DATE is set on the deed date, which points to capping it at the
		// current date.
		columnas.add(new Columna(
				Commons.Ids.Feic.Juridico.Modificacion.Escritura.Fields.FECHA,
				TipoColumna.DATEFIELD, TipoDate.MAX_CURRENT_DATE, "Fecha", C_10,
				TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(
				Commons.Ids.Feic.Juridico.Modificacion.Escritura.Fields.NOTARIO_AUTORIZA,
				TipoColumna.ALFABETICO, "Notario autorizante", L_100, C_30,
				TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		// The only multi-select input, filled from the entity list named
		// "LIST_MODIFICACION_ESCRITURA" rather than from free text.
		columnas.add(new Columna(
				Commons.Ids.Feic.Juridico.Modificacion.Escritura.Fields.TIPO_MODIFICACION,
				TipoColumna.COMBOBOX_MULTISELECT, TipoLovDto.ENTITY,
				"LIST_MODIFICACION_ESCRITURA", "Tipo de Modificación", C_30,
				TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		return formulario;
	}

}
