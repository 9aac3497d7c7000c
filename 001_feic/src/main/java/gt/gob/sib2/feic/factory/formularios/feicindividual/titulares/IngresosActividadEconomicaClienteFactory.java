/*
 * Builds the static form descriptions for monthly income amounts. getTemplate gives a subtitle, an
 * add button and a one-to-many listing panel. getFields gives one entry: a required currency combo
 * box and a required decimal amount. Each method returns a new Formulario and shares no state, so
 * they can be called independently. The column ids are taken from the
 * IngresosEgresosActividadEconomicaCliente constants, and only the TITULO_INGRESOS title is used
 * from them.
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
import gt.gob.sib2.scainetapijavafx.formulario.TipoLovDto;
import gt.gob.sib2.scainetapijavafx.formulario.TipoPanel;
import gt.gob.sib2.scainetapijavafx.formulario.TipoRequerido;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.paint.Color;

public class IngresosActividadEconomicaClienteFactory {

	public static Formulario getTemplate() {
		Formulario formulario = new Formulario();
		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);

		// The subtitle asks for the approximate monthly income across all currencies. Each listed
		// entry therefore pairs a single currency with its own amount.
		columnas.add(new Columna(
				Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Template.TITULO_INGRESOS,
				TipoColumna.SUBTITULO,
				"Monto mensual aproximado de los ingresos considerando todas las monedas posibles",
				CommonsFormulario.L_400, CommonsFormulario.C_50, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

		columnas.add(
				new Columna(Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Template.BOTONES,
						TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE,
						"Añadir monto de ingreso", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

		// The ONETOMANY panel holds one row for each amount added through the button above.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Template.LISTADO,
				TipoColumna.PANEL, TipoPanel.ONETOMANY, "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA,
				TipoRequerido.NO_REQUERIDO));

		return formulario;
	}

	public static Formulario getFields() {
		Formulario formulario = new Formulario();
		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);

		// The combo box is filled from TipoLovDto.ENTITY using the "LIST_MONEDAS" key exactly as
		// written. It is required, so an entry cannot be left without a currency.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Fields.MONEDA,
				TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_MONEDAS", "Moneda", CommonsFormulario.C_40,
				TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

		// DECIMALFIELD is used for the amount, which continues on the same line as the currency
		// and is also required.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Fields.MONTO,
				TipoColumna.DECIMALFIELD, "Monto", CommonsFormulario.L_400, CommonsFormulario.C_40, TipoLinea.CONTINUA,
				TipoRequerido.REQUERIDO));

		return formulario;
	}
}
