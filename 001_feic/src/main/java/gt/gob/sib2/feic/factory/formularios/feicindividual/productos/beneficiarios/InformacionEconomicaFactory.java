/*
 * Builds the layouts for a beneficiary's economic information as Formulario objects made of
 * ordered Columna entries. getTemplate gives the tab's top: a clear button, a title, an add button
 * and a TEMPLATE panel. getTemplateListado gives a single ONETOMANY listing panel. getFields gives
 * the entry columns, including three TEMPLATE panels for income amounts, income sources and
 * expense amounts. The class has no fields and every method builds a new Formulario on each call,
 * so they can be called in any order.
 */
package gt.gob.sib2.feic.factory.formularios.feicindividual.productos.beneficiarios;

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

public class InformacionEconomicaFactory {

    /**
     * Returns four columns in this order: clear button, title, add button, panel. The clear button
     * and the title take a top margin (MT_20) where the others take a TipoLinea, and only the
     * clear button gets AlignItem.RIGHT. All four are NO_REQUERIDO.
     */
    public static Formulario getTemplate() {

        Formulario formulario = new Formulario();

        // The list is attached while still empty, and the columns below are added through this
        // same local reference. The list keeps their insertion order.
        List<Columna> columnas = new ArrayList<Columna>();
        formulario.setColumnas(columnas);

        columnas.add(new Columna(Commons.Ids.Feic.Individual.InformacionEconomica.Template.LIMPIAR_FORMULARIO,
                        TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.TRASH, Color.RED,
                        "Limpiar pestaña", CommonsFormulario.C_80, Commons.Margins.Top.MT_20,
                        TipoRequerido.NO_REQUERIDO, AlignItem.RIGHT));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.InformacionEconomica.Template.TITULO, TipoColumna.TITULO,
                "INFORMACIÓN ECONÓMICA DEL BENEFICIARIO", CommonsFormulario.C_40, Commons.Margins.Top.MT_20,
                TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.InformacionEconomica.Template.BOTON_ADD,
                TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Información Económica",
                CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.InformacionEconomica.Template.PANEL_LIST, TipoColumna.PANEL,
                TipoPanel.TEMPLATE, "Panel", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        return formulario;

    }

    /**
     * Holds one column: a ONETOMANY panel labelled Listado, at C_80 and not required. Its id comes
     * from TemplateListado, apart from the PANEL_LIST id used by getTemplate.
     */
    public static Formulario getTemplateListado() {

        Formulario formulario = new Formulario();

        List<Columna> columnas = new ArrayList<Columna>();
        formulario.setColumnas(columnas);

        columnas.add(new Columna(Commons.Ids.Feic.Individual.InformacionEconomica.TemplateListado.LISTADO, TipoColumna.PANEL,
                TipoPanel.ONETOMANY, "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        return formulario;

    }

    /**
     * Returns seven columns in insertion order. Five are REQUERIDO: FECHA, ACTIVIDAD_RTU,
     * PROPOSITO and the income and expense amount panels. The income source panel and the subtitle
     * are NO_REQUERIDO.
     */
    public static Formulario getFields() {

        Formulario formulario = new Formulario();

        List<Columna> columnas = new ArrayList<Columna>();
        formulario.setColumnas(columnas);

        // The date column is built with TipoDate.MAX_CURRENT_DATE and, being first, takes the
        // MT_20 top margin instead of a TipoLinea.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.FECHA, TipoColumna.DATEFIELD,
                TipoDate.MAX_CURRENT_DATE, "Fecha", CommonsFormulario.C_15, Commons.Margins.Top.MT_20,
                TipoRequerido.REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.ACTIVIDAD_RTU,
                TipoColumna.TEXTAREA, "Actividad económica del beneficiario según en el Registro Tributario Unificado (RTU)",
                CommonsFormulario.L_400, CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PANEL_MONTO_INGRESOS, TipoColumna.PANEL,
                TipoPanel.TEMPLATE, "Panel para Montos de los ingresos", CommonsFormulario.C_80, TipoLinea.NUEVA,
                TipoRequerido.REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PANEL_FUENTE_INGRESOS,
                TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel para Fuente de Ingresos", CommonsFormulario.C_80, TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PANEL_MONTO_EGRESOS, TipoColumna.PANEL,
                TipoPanel.TEMPLATE, "Panel para Montos de los egresos", CommonsFormulario.C_80, TipoLinea.NUEVA,
                TipoRequerido.REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.LABEL_PROPOSITO,
                TipoColumna.SUBTITULO, "Propósito de la relación comercial", CommonsFormulario.L_400, CommonsFormulario.C_80,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        // This input repeats the subtitle's caption but is narrower (C_60 against C_80). It uses
        // ALFANUMERICO_SIGNOS rather than the plain ALFANUMERICO type.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.InformacionEconomica.Fields.PROPOSITO,
                TipoColumna.ALFANUMERICO_SIGNOS, "Propósito de la relación comercial", CommonsFormulario.L_400,
                CommonsFormulario.C_60, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

        return formulario;

    }

}
