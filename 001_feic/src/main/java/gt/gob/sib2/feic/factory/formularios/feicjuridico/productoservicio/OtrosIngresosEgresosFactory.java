/*
 * Builds the form layouts for a company's other income and expense entries as fresh Formulario
 * objects, with no state shared between calls. getTemplate gives the outer section: a subtitle, a
 * blue add button, a TEMPLATE panel for titles and a ONETOMANY listing panel. getLabels and
 * getFields describe the same four entries in the same order: activity, currency, monthly income
 * and monthly expense. The labels are LABEL_FIELD columns and the fields are typed input columns.
 * Entry by entry they pass the same C constants (C_30, C_20, C_15, C_15), so keep both methods in
 * step when adding, removing or reordering an entry.
 */
package gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.formulario.Columna;
import gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.formulario.TipoButton;
import gt.gob.sib2.scainetapijavafx.formulario.TipoColumna;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLinea;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLovDto;
import gt.gob.sib2.scainetapijavafx.formulario.TipoPanel;
import gt.gob.sib2.scainetapijavafx.formulario.TipoRequerido;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.paint.Color;

public class OtrosIngresosEgresosFactory {

	/**
	 * Four columns in order: the subtitle, the add button (the only CONTINUA column here), the
	 * TITULO TEMPLATE panel, and the LISTADO ONETOMANY panel, each panel added with NUEVA.
	 */
	public static Formulario getTemplate() {
		Formulario formulario = new Formulario();
		List<Columna> columnas = new ArrayList<>();	
		formulario.setColumnas(columnas);
		
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.IngresosEgresos.Template.LABEL_INGRESOS_EGRESOS,
				TipoColumna.SUBTITULO, "Ingresos y Egresos", CommonsFormulario.C_20, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.IngresosEgresos.Template.BOTONES, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir ingreso y egreso", CommonsFormulario.C_35, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.IngresosEgresos.Template.TITULO, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Titulos", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.IngresosEgresos.Template.LISTADO, TipoColumna.PANEL, TipoPanel.ONETOMANY, "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
		return formulario;
	}
	
	/**
	 * The labels are marked REQUIRED, just like their fields. Only ACTIVIDAD starts with NUEVA and
	 * the other three follow with CONTINUA, the same pattern getFields uses.
	 */
	public static Formulario getLabels() {
		Formulario formulario = new Formulario();
		List<Columna> columnas = new ArrayList<>();	
		formulario.setColumnas(columnas);
		
		// Unlike its field in getFields, this label passes no L constant, only C_30.
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.IngresosEgresos.Labels.ACTIVIDAD, TipoColumna.LABEL_FIELD, "Actividad a la que se dedica", CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.IngresosEgresos.Labels.MONEDA, TipoColumna.LABEL_FIELD, "Moneda", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.IngresosEgresos.Labels.MONTO_INGRESOS, TipoColumna.LABEL_FIELD, "Monto Mensual Ingresos", CommonsFormulario.L_20, CommonsFormulario.C_15, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.IngresosEgresos.Labels.MONTO_EGRESOS, TipoColumna.LABEL_FIELD, "Monto Mensual Egresos", CommonsFormulario.L_20, CommonsFormulario.C_15, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		return formulario;
	}
	
	public static Formulario getFields() {
		Formulario formulario = new Formulario();
		List<Columna> columnas = new ArrayList<>();	
		formulario.setColumnas(columnas);
		
		// This is the only ALFANUMERICO_SIGNOS column here, and it takes the L_200 constant,
		// whereas the amount columns pass L_20.
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.IngresosEgresos.Fields.ACTIVIDAD, TipoColumna.ALFANUMERICO_SIGNOS, "Actividad a la que se dedica", CommonsFormulario.L_200, CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		// This is the only column that names a list source: a COMBOBOX with TipoLovDto.ENTITY and
		// the string key "LIST_MONEDAS" passed as given.
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.IngresosEgresos.Fields.MONEDA, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_MONEDAS", "Moneda", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		// Both amounts are DECIMALFIELD columns with identical L_20 and C_15 constants, so they
		// differ only in id and caption.
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.IngresosEgresos.Fields.MONTO_INGRESOS, TipoColumna.DECIMALFIELD, "Monto Mensual Ingresos", CommonsFormulario.L_20, CommonsFormulario.C_15, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.IngresosEgresos.Fields.MONTO_EGRESOS, TipoColumna.DECIMALFIELD, "Monto Mensual Egresos", CommonsFormulario.L_20, CommonsFormulario.C_15, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		return formulario;
	}
}
