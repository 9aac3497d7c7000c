/*
 * Describes two forms for members of a governing body. getTemplate builds an add button above a
 * one-to-many listing panel. getFields builds eleven inputs per member: names, surnames, identity
 * document type and number, passport country, position held and a foreign yes/no choice. Each
 * static call builds a new Formulario and column list from scratch, so no state passes between
 * calls or between the two methods. The order of the list is the display order, and every id comes
 * from the OrganoSuperior Template or Fields groups in Commons.Ids.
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
import gt.gob.sib2.scainetapijavafx.formulario.Tooltip;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.paint.Color;

public class IntegracionOrganoSuperiorFactory {

  /**
   * Two columns, the button and then the panel, each flagged NUEVA and not required; the button
   * text speaks of adding an individual person.
   */
  public static Formulario getTemplate() {

    Formulario formulario = new Formulario();

    List<Columna> columnas = new ArrayList<>();
    formulario.setColumnas(columnas);

    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.OrganoSuperior.Template.BOTONES,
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

    // The listing panel passes C_80 where the button passes C_30.
    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.OrganoSuperior.Template.LISTADO,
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
   * The eleven columns fall into three groups, each opened by a NUEVA entry. These are three name
   * columns, three surname columns, and five document and role columns that start with the
   * document type. Seven are REQUERIDO: first name, first surname, document type, document number,
   * passport country, position and the foreign choice.
   */
  public static Formulario getFields() {

    Formulario formulario = new Formulario();

    List<Columna> columnas = new ArrayList<>();
    // The document-type column is the only one here with an inline Tooltip, and its text holds a
    // line break between the identity-card clause and the passport clause. The passport country is
    // a COMBOBOX fed by the LIST_PAISES key. The position column passes L_200, the largest length
    // constant in this list.
    formulario.setColumnas(columnas);

    // primer nombre
    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.PRIMER_NOMBRE,
        TipoColumna.ALFABETICO,
        "Primer nombre",
        CommonsFormulario.L_50,
        CommonsFormulario.C_30,
        TipoLinea.NUEVA,
        TipoRequerido.REQUERIDO
      )
    );

    // segundo nombre
    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.SEGUNDO_NOMBRE,
        TipoColumna.ALFABETICO,
        "Segundo nombre",
        Commons.Tooltips.SON_TOOLTIP,
        CommonsFormulario.L_50,
        CommonsFormulario.C_30,
        TipoLinea.CONTINUA,
        TipoRequerido.NO_REQUERIDO
      )
    );

    // otros nombres
    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.OTROS_NOMBRES,
        TipoColumna.ALFABETICO,
        "Otros nombres",
        CommonsFormulario.L_50,
        CommonsFormulario.C_20,
        TipoLinea.CONTINUA,
        TipoRequerido.NO_REQUERIDO
      )
    );

    // primer apellido
    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.PRIMER_APELLIDO,
        TipoColumna.ALFABETICO,
        "Primer apellido",
        CommonsFormulario.L_50,
        CommonsFormulario.C_30,
        TipoLinea.NUEVA,
        TipoRequerido.REQUERIDO
      )
    );

    // segundo apellido
    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.SEGUNDO_APELLIDO,
        TipoColumna.ALFABETICO,
        "Segundo apellido",
        Commons.Tooltips.SOA_TOOLTIP,
        CommonsFormulario.L_50,
        CommonsFormulario.C_30,
        TipoLinea.CONTINUA,
        TipoRequerido.NO_REQUERIDO
      )
    );

    // apellido casada
    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.APELLIDO_CASADA,
        TipoColumna.ALFABETICO,
        "Apellido casada",
        CommonsFormulario.L_50,
        CommonsFormulario.C_20,
        TipoLinea.CONTINUA,
        TipoRequerido.NO_REQUERIDO
      )
    );

    // docto id
    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.DOCTO_ID,
        TipoColumna.RADIOBUTTON,
        TipoLovDto.ENTITY,
        TipoRadioButton.HORIZONTAL,
        "LIST_TIPOS_DOCUMENTOS_IDENTIFICACION",
        "Docto. ID",
        new Tooltip(
          "Documento Personal de Identificación (DPI) para guatemaltecos y extranjeros con residencia permanente o temporal; \n" +
          "y pasaporte para extranjeros con otra condición migratoria."
        ),
        CommonsFormulario.C_15,
        TipoLinea.NUEVA,
        TipoRequerido.REQUERIDO
      )
    );

    // numero id
    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.NUMERO_ID,
        TipoColumna.ALFANUMERICO,
        "Número ID",
        CommonsFormulario.L_20,
        CommonsFormulario.C_15,
        TipoLinea.CONTINUA,
        TipoRequerido.REQUERIDO
      )
    );

    // pais pasaporte
    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.PAIS_PASAPORTE,
        TipoColumna.COMBOBOX,
        TipoLovDto.ENTITY,
        "LIST_PAISES",
        "País (Pasaporte)",
        CommonsFormulario.C_15,
        TipoLinea.CONTINUA,
        TipoRequerido.REQUERIDO
      )
    );

    // cargo
    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.CARGO,
        TipoColumna.ALFABETICO,
        "Cargo que ocupa",
        CommonsFormulario.L_200,
        CommonsFormulario.C_15,
        TipoLinea.CONTINUA,
        TipoRequerido.REQUERIDO
      )
    );

    // extranjero
    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.OrganoSuperior.Fields.EXTRANJERO,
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

    // The list ends with the foreign choice, which uses the same LIST_PREGUNTA_BOOLEAN key and
    // layout as the shareholder forms.
    return formulario;
  }
}
