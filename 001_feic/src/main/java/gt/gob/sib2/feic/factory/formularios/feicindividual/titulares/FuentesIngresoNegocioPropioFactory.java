/*
 * Defines the own-business list of the income-sources section. getTemplate returns a subtitle, an
 * add button and a ONETOMANY listing panel. getFields returns the columns for one business entry:
 * a label and a required trade-name input. Both methods are static, hold no fields and build a new
 * Formulario per call.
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

public class FuentesIngresoNegocioPropioFactory {

    public static Formulario getTemplate() {

        Formulario formulario = new Formulario();

        List<Columna> columnas = new ArrayList<Columna>();
        formulario.setColumnas(columnas);
        // All three template columns are NO_REQUERIDO. The add button at C_35 is placed with
        // TipoLinea.CONTINUA, while the subtitle and the panel use TipoLinea.NUEVA.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.NegocioPropio.Template.TITULO,
                TipoColumna.SUBTITULO, "Negocios Propios", CommonsFormulario.C_20, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.NegocioPropio.Template.BOTONES,
                TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE,
                "Añadir negocio propio", CommonsFormulario.C_35, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.NegocioPropio.Template.LISTADO,
                TipoColumna.PANEL, TipoPanel.ONETOMANY, "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO));
        return formulario;

    }

    public static Formulario getFields() {

        Formulario formulario = new Formulario();

        List<Columna> columnas = new ArrayList<Columna>();
        formulario.setColumnas(columnas);

        // The label (C_30, NUEVA) carries the instruction text and is not required. The
        // DESCRIPCION input after it is ALFANUMERICO with L_400 at C_50 and TipoLinea.CONTINUA,
        // and is the only REQUERIDO column here.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.NegocioPropio.Fields.LABEL, TipoColumna.LABEL,
                "Consigne el nombre comercial del negocio", CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.NegocioPropio.Fields.DESCRIPCION,
                TipoColumna.ALFANUMERICO, "Nombre comercial", CommonsFormulario.L_400, CommonsFormulario.C_50,
                TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

        return formulario;

    }

}
