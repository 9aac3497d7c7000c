/*
 * Defines the monthly expense-amount section as two Formulario layouts. getTemplate returns a
 * subtitle, an add button and a ONETOMANY panel labelled Listado. getFields returns the two
 * columns for one amount, a currency combobox and a decimal amount, both required. Both methods
 * are static, share no state and build a fresh Formulario per call.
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

public class EgresosActividadEconomicaClienteFactory {

    public static Formulario getTemplate() {

        Formulario formulario = new Formulario();

        List<Columna> columnas = new ArrayList<Columna>();
        formulario.setColumnas(columnas);

        // The subtitle text covers expenses in all currencies and spans C_50. The add button after
        // it sits at C_20 with TipoLinea.CONTINUA, and the listing panel returns to
        // TipoLinea.NUEVA.
        columnas.add(new Columna(
                Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Template.TITULO_INGRESOS,
                TipoColumna.SUBTITULO,
                "Monto mensual aproximado de los egresos considerando todas las monedas posibles", CommonsFormulario.L_400,
                CommonsFormulario.C_50, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Template.BOTONES,
                TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir monto de egreso",
                CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Template.LISTADO,
                TipoColumna.PANEL, TipoPanel.ONETOMANY, "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO));

        return formulario;

    }

    public static Formulario getFields() {

        Formulario formulario = new Formulario();

        List<Columna> columnas = new ArrayList<Columna>();
        formulario.setColumnas(columnas);

        // The combobox options come from a TipoLovDto.ENTITY source named by the string
        // LIST_MONEDAS. The MONTO column that follows has the same C_40 width, is placed with
        // TipoLinea.CONTINUA and carries L_400.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Fields.MONEDA,
                TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_MONEDAS", "Moneda", CommonsFormulario.C_40, TipoLinea.NUEVA,
                TipoRequerido.REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.IngresosEgresosActividadEconomicaCliente.Fields.MONTO,
                TipoColumna.DECIMALFIELD, "Monto", CommonsFormulario.L_400, CommonsFormulario.C_40, TipoLinea.CONTINUA,
                TipoRequerido.REQUERIDO));

        return formulario;

    }

}
