/*
 * Describes two forms for legal-person entries. getTemplate builds an add button labelled for a
 * legal person above a one-to-many listing panel. getFields builds the entry inputs: full or
 * company name, percentage of participation and a foreign yes/no choice. Each static call returns
 * a new Formulario with its own column list and keeps nothing between calls. The layout follows
 * AccionistasIndividualesFactory, except that its six name and surname columns become one
 * alphanumeric name column.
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

public class AccionistasJuridicosFactory {

  /**
   * Same two-column shape as the individual template: button first, then the ONETOMANY panel, both
   * NUEVA and not required.
   */
  public static Formulario getTemplate() {

    Formulario formulario = new Formulario();

    List<Columna> columnas = new ArrayList<>();
    formulario.setColumnas(columnas);

    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Accionista.Juridica.Template.BOTONES,
        TipoColumna.BUTTON,
        TipoButton.FONT_AWESOME,
        FontAwesomeIcon.PLUS_CIRCLE,
        Color.BLUE,
        "Añadir Persona Jurídica",
        CommonsFormulario.C_30,
        TipoLinea.NUEVA,
        TipoRequerido.NO_REQUERIDO
      )
    );

    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Accionista.Juridica.Template.LISTADO,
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
   * Three columns, all REQUERIDO. The name column forms its own NUEVA group, then participation
   * opens a second group with the foreign choice continuing it.
   */
  public static Formulario getFields() {

    Formulario formulario = new Formulario();

    List<Columna> columnas = new ArrayList<>();
    formulario.setColumnas(columnas);

    // ALFANUMERICO_SIGNOS with L_300 and C_80 sets this column apart from the individual name
    // columns, which are ALFABETICO with L_50.
    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Accionista.Juridica.Fields.NOMBRE_RAZON_SOCIAL,
        TipoColumna.ALFANUMERICO_SIGNOS,
        "Nombre, razón social o denominación completa",
        CommonsFormulario.L_300,
        CommonsFormulario.C_80,
        TipoLinea.NUEVA,
        TipoRequerido.REQUERIDO
      )
    );

    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Accionista.Juridica.Fields.PARTICIPACION,
        TipoColumna.DECIMALFIELD,
        "% Participación",
        CommonsFormulario.L_5,
        CommonsFormulario.C_20,
        TipoLinea.NUEVA,
        TipoRequerido.REQUERIDO
      )
    );

    // Uses the same list key, source type and horizontal layout as the foreign choice for
    // individuals.
    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Accionista.Juridica.Fields.EXTRANJERO,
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
