/*
 * Describes two forms for individual persons as Formulario objects built from Columna entries.
 * getTemplate gives an add button with a plus-circle icon above a one-to-many listing panel.
 * getFields gives the per-person inputs: names, surnames, percentage of participation and a
 * foreign yes/no choice. Both methods are static, keep no state, and build a fresh Formulario and
 * column list on every call, so one caller's changes never reach a later call. Columns are added
 * in display order, and their ids come from separate Template and Fields groups under Commons.Ids.
 */
package gt.gob.sib2.feic.factory.formularios.feicjuridico.informaciongeneral;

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
import gt.gob.sib2.scainetapijavafx.formulario.TipoRadioButton;
import gt.gob.sib2.scainetapijavafx.formulario.TipoRequerido;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.paint.Color;

public class AccionistasIndividualesFactory {

  /**
   * Returns two columns in order, the button and then the panel. Both are flagged NUEVA and
   * NO_REQUERIDO.
   */
  public static Formulario getTemplate() {

    Formulario formulario = new Formulario();

    List<Columna> columnas = new ArrayList<>();
    formulario.setColumnas(columnas);

    // The button is described by icon family, glyph and JavaFX colour (FONT_AWESOME, PLUS_CIRCLE,
    // Color.BLUE) before its label, not by text alone.
    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Accionista.Individual.Template.BOTONES,
        TipoColumna.BUTTON,
        TipoButton.FONT_AWESOME,
        FontAwesomeIcon.PLUS_CIRCLE,
        Color.BLUE,
        "Añadir Persona Individual",
        CommonsFormulario.C_30,
        TipoLinea.NUEVA,
        TipoRequerido.NO_REQUERIDO
      )
    );

    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Accionista.Individual.Template.LISTADO,
        TipoColumna.PANEL,
        TipoPanel.ONETOMANY,
        "Listado",
        CommonsFormulario.C_80,
        TipoLinea.NUEVA,
        TipoRequerido.NO_REQUERIDO
      )
    );

    return formulario;
  }

  /**
   * Returns eight columns in which each NUEVA entry is followed by its CONTINUA ones. This gives
   * groups of three (names), three (surnames) and two (participation, foreign). Only first name,
   * first surname, participation and the foreign choice are REQUERIDO; the other four are not.
   */
  public static Formulario getFields() {

    Formulario formulario = new Formulario();

    List<Columna> columnas = new ArrayList<>();
    formulario.setColumnas(columnas);

    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Accionista.Individual.Fields.PRIMER_NOMBRE,
        TipoColumna.ALFABETICO,
        "Primer nombre",
        CommonsFormulario.L_50,
        CommonsFormulario.C_30,
        TipoLinea.NUEVA,
        TipoRequerido.REQUERIDO
      )
    );

    // Unlike the first-name column, this overload takes a Commons.Tooltips value between the label
    // and the length constant; the second-surname column does the same.
    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Accionista.Individual.Fields.SEGUNDO_NOMBRE,
        TipoColumna.ALFABETICO,
        "Segundo nombre",
        Commons.Tooltips.SON_TOOLTIP,
        CommonsFormulario.L_50,
        CommonsFormulario.C_30,
        TipoLinea.CONTINUA,
        TipoRequerido.NO_REQUERIDO
      )
    );

    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Accionista.Individual.Fields.OTROS_NOMBRES,
        TipoColumna.ALFABETICO,
        "Otros nombres",
        CommonsFormulario.L_50,
        CommonsFormulario.C_20,
        TipoLinea.CONTINUA,
        TipoRequerido.NO_REQUERIDO
      )
    );

    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Accionista.Individual.Fields.PRIMER_APELLIDO,
        TipoColumna.ALFABETICO,
        "Primer apellido",
        CommonsFormulario.L_50,
        CommonsFormulario.C_30,
        TipoLinea.NUEVA,
        TipoRequerido.REQUERIDO
      )
    );

    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Accionista.Individual.Fields.SEGUNDO_APELLIDO,
        TipoColumna.ALFABETICO,
        "Segundo apellido",
        Commons.Tooltips.SOA_TOOLTIP,
        CommonsFormulario.L_50,
        CommonsFormulario.C_30,
        TipoLinea.CONTINUA,
        TipoRequerido.NO_REQUERIDO
      )
    );

    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Accionista.Individual.Fields.APELLIDO_CASADA,
        TipoColumna.ALFABETICO,
        "Apellido casada",
        CommonsFormulario.L_50,
        CommonsFormulario.C_20,
        TipoLinea.CONTINUA,
        TipoRequerido.NO_REQUERIDO
      )
    );

    // Participation is a DECIMALFIELD rather than alphabetic, and it passes L_5 as its length
    // constant where the name columns pass L_50.
    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Accionista.Individual.Fields.PARTICIPACION,
        TipoColumna.DECIMALFIELD,
        "% Participación",
        CommonsFormulario.L_5,
        CommonsFormulario.C_20,
        TipoLinea.NUEVA,
        TipoRequerido.REQUERIDO
      )
    );

    // The radio options are not written here. The column names the list key LIST_PREGUNTA_BOOLEAN
    // with TipoLovDto.ENTITY as its source type and HORIZONTAL as its layout.
    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Accionista.Individual.Fields.EXTRANJERO,
        TipoColumna.RADIOBUTTON,
        TipoLovDto.ENTITY,
        TipoRadioButton.HORIZONTAL,
        "LIST_PREGUNTA_BOOLEAN",
        "Extranjero",
        CommonsFormulario.C_20,
        TipoLinea.CONTINUA,
        TipoRequerido.REQUERIDO
      )
    );

    return formulario;
  }
}
