/*
 * Builds the forms for the economic-information tab of the legal-entity form. getTemplate gives
 * the tab frame: a clear-tab button, the title, an add button, a TEMPLATE panel PANEL_LIST and a
 * next-section button. getTemplateListado gives a single ONETOMANY panel. getFields describes one
 * entry: a date, two activity text areas, three TEMPLATE panels whose ids name income, income
 * sources and expenses, and the purpose of the business relationship. Each call returns a new
 * Formulario with its own column list.
 */
package gt.gob.sib2.feic.factory.formularios.feicjuridico.informacioneconomica;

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
    public static Formulario getTemplate() {
        Formulario formulario = new Formulario();

        List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);

        // This column uses the constructor that takes a top margin from Commons.Margins in place
        // of a TipoLinea, and adds AlignItem.RIGHT. The title below uses the same margin form
        // without an alignment.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.InformacionEconomica.Template.LIMPIAR_FORMULARIO, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.TRASH, Color.RED, "Limpiar pestaña",
                CommonsFormulario.C_80, Commons.Margins.Top.MT_20,TipoRequerido.NO_REQUERIDO, AlignItem.RIGHT));

        columnas.add(new Columna(Commons.Ids.Feic.Juridico.InformacionEconomica.Template.TITULO, TipoColumna.TITULO, "INFORMACIÓN ECONÓMICA DEL CLIENTE",
                CommonsFormulario.C_40, Commons.Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO));

        // The add button is marked CONTINUA at C_20, following the C_40 title column.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.InformacionEconomica.Template.BOTON_ADD, TipoColumna.BUTTON, TipoButton.FONT_AWESOME , FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Información Económica",
                CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Juridico.InformacionEconomica.Template.PANEL_LIST, TipoColumna.PANEL,
                TipoPanel.TEMPLATE, "Panel", CommonsFormulario.C_80, TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO));

        // The next-section button uses the top-and-bottom margin MTB_20_100 with right alignment.
        // It is added last, after PANEL_LIST.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.InformacionEconomica.Template.BOTON_SIGUIENTE_SECCION, TipoColumna.BUTTON, TipoButton.FONT_AWESOME ,  FontAwesomeIcon.ARROW_CIRCLE_RIGHT, Color.DARKBLUE, "Siguiente sección",
                CommonsFormulario.C_80, Commons.Margins.TopBottom.MTB_20_100,TipoRequerido.NO_REQUERIDO,AlignItem.RIGHT));

        return formulario;
    }

    public static Formulario getTemplateListado() {
        Formulario formulario = new Formulario();

        List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);

        // The panel id comes from TemplateListado and is separate from the PANEL_LIST id that
        // getTemplate uses.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.InformacionEconomica.TemplateListado.LISTADO, TipoColumna.PANEL, TipoPanel.ONETOMANY,
                "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        return formulario;
    }

    public static Formulario getFields() {
        Formulario formulario = new Formulario();

        List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);

        // The date column is required and is restricted by TipoDate.MAX_CURRENT_DATE. It uses the
        // top-margin constructor form rather than a TipoLinea.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.FECHA, TipoColumna.DATEFIELD, TipoDate.MAX_CURRENT_DATE, "Fecha",
                CommonsFormulario.C_10, Commons.Margins.Top.MT_20, TipoRequerido.REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.LABEL_ACTIVIDAD_ECONOMICA, TipoColumna.SUBTITULO, "Actividad económica del cliente", CommonsFormulario.C_80,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.ACTIVIDAD_RTU, TipoColumna.TEXTAREA,
                "Actividad económica según RTU", CommonsFormulario.L_500, CommonsFormulario.C_40, TipoLinea.NUEVA,
                TipoRequerido.REQUERIDO));
        // Unlike the RTU text area, this one passes a tooltip from Commons.Tooltips between the
        // caption and the length L_500. Both text areas are REQUERIDO at C_40, with this one
        // marked CONTINUA.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.ACTIVIDAD_ESPECIFICA, TipoColumna.TEXTAREA,
                "Por favor detalle a qué se dedica específicamente el cliente", Commons.Tooltips.ACTIVIDAD_ESPECIFICA_TOOLTIP, CommonsFormulario.L_500, CommonsFormulario.C_40, TipoLinea.CONTINUA,
                TipoRequerido.REQUERIDO));

        // Three TEMPLATE panels follow in a fixed order, each on a NUEVA line. This class only
        // creates the panels and adds nothing to them.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.PANEL_INGRESOS, TipoColumna.PANEL,
                TipoPanel.TEMPLATE, "Panel", CommonsFormulario.C_80, TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.PANEL_FUENTE_INGRESOS, TipoColumna.PANEL,
                TipoPanel.TEMPLATE, "Panel", CommonsFormulario.C_80, TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.PANEL_EGRESOS, TipoColumna.PANEL,
                TipoPanel.TEMPLATE, "Panel", CommonsFormulario.C_80, TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO));

        // The subtitle is built with the constructor that takes a length, L_400, before the C_80
        // width.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.LABEL_PROPOSITO, TipoColumna.SUBTITULO, "Propósito de la relación de negocios", CommonsFormulario.L_400,
                CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        // The purpose column is an ALFANUMERICO_SIGNOS field of length L_400 at C_60 and is
        // required. Its caption repeats the subtitle above it.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.InformacionEconomica.Fields.PROPOSITO, TipoColumna.ALFANUMERICO_SIGNOS,
                "Propósito de la relación de negocios", CommonsFormulario.L_400, CommonsFormulario.C_60, TipoLinea.NUEVA,
                TipoRequerido.REQUERIDO));

        return formulario;
    }
}
