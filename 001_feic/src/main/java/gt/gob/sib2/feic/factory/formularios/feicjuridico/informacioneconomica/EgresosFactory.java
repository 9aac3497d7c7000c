/*
 * Builds the form descriptions for the expenses section of the legal-entity economic information.
 * getTemplate lays out the section frame: a subtitle, an add button, and two panels, one of type
 * TEMPLATE and one of type ONETOMANY. getLabels and getFields each describe one expense entry as
 * two columns, currency then amount. Each method creates a new Formulario and column list on every
 * call, so the three methods share no state.
 */
package gt.gob.sib2.feic.factory.formularios.feicjuridico.informacioneconomica;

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

public class EgresosFactory {

    public static Formulario getTemplate() {
        Formulario formulario = new Formulario();

        // The list is handed to the form while still empty and is filled by the add calls that
        // follow.
        List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);

        columnas.add(new Columna(Commons.Ids.Feic.Juridico.Egresos.Template.LABEL_EGRESOS, TipoColumna.SUBTITULO, "Egresos",
                CommonsFormulario.C_20, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        // Only the icon, colour, caption and layout are set for this button; nothing in this class
        // attaches an action to it, so its id is the handle for that.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.Egresos.Template.BOTONES, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir egreso",
                CommonsFormulario.C_35, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Juridico.Egresos.Template.TITULO, TipoColumna.PANEL, TipoPanel.TEMPLATE,
                "Titulos", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        // The ONETOMANY panel sits on a new line under the TEMPLATE panel titled "Titulos", and
        // both span C_80.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.Egresos.Template.LISTADO, TipoColumna.PANEL, TipoPanel.ONETOMANY,
                "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        return formulario;
    }

    public static Formulario getLabels(){
        Formulario formulario = new Formulario();

        List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);

        // The labels mirror the columns of getFields: same order (MONEDA, then MONTO), same C_40
        // width, same NUEVA then CONTINUA line types, and both REQUERIDO. A column added to one
        // method needs its match in the other.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.Egresos.Labels.MONEDA, TipoColumna.LABEL_FIELD, "Moneda",
                CommonsFormulario.C_40, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Juridico.Egresos.Labels.MONTO, TipoColumna.LABEL_FIELD, "Monto egreso",
                CommonsFormulario.C_40, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

        return formulario;
    }

    public static Formulario getFields(){

        Formulario formulario = new Formulario();

        List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);

        // The currency combobox takes its options from an ENTITY list named by the string key
        // "LIST_MONEDAS". Changing that string changes which list is looked up.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.Egresos.Fields.MONEDA, TipoColumna.COMBOBOX,
                TipoLovDto.ENTITY, "LIST_MONEDAS",
                "Moneda", CommonsFormulario.C_40, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

        // The amount is a decimal field. L_20 is passed before the width C_40, an argument that
        // the matching label column in getLabels does not take.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.Egresos.Fields.MONTO, TipoColumna.DECIMALFIELD
                , "Monto egreso", CommonsFormulario.L_20, CommonsFormulario.C_40, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

        return formulario;
    }



}
