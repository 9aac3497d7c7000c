/*
 * Describes the forms for recording amendments to the client's founding document. getTemplate lays
 * out a subtitle with an add button beside it, then a TEMPLATE panel and a ONETOMANY listing
 * panel. getLabels builds LABEL_FIELD columns whose texts repeat the input captions. getFields
 * builds the inputs for document number, date, full name of the authorising person and the
 * modification types. The three static methods share no state and each call returns a new
 * Formulario. getLabels and getFields are paired by position: each label has the same member name
 * in its id group, and the same text, C_ constant and NUEVA/CONTINUA flag, as the input at its
 * index.
 */
package gt.gob.sib2.feic.factory.formularios.feicjuridico.informaciongeneral;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.formulario.Columna;
import gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.formulario.TipoButton;
import gt.gob.sib2.scainetapijavafx.formulario.TipoColumna;
import gt.gob.sib2.scainetapijavafx.formulario.TipoDate;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLinea;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLovDto;
import gt.gob.sib2.scainetapijavafx.formulario.TipoPanel;
import gt.gob.sib2.scainetapijavafx.formulario.TipoRequerido;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.paint.Color;

public class ModificacionesDocumentoFactory {

  /**
   * Four columns, none required. The subtitle opens a NUEVA group that the button continues, and
   * each of the two panels opens its own.
   */
  public static Formulario getTemplate() {

    Formulario formulario = new Formulario();

    List<Columna> columnas = new ArrayList<>();
    formulario.setColumnas(columnas);

    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Modificacion.Documento.Template.LABEL_MODIFICACIONES,
        TipoColumna.SUBTITULO,
        "Modificaciones al documento de creación del cliente",
        CommonsFormulario.C_30,
        TipoLinea.NUEVA,
        TipoRequerido.NO_REQUERIDO
      )
    );

    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Modificacion.Documento.Template.BOTONES,
        TipoColumna.BUTTON,
        TipoButton.FONT_AWESOME,
        FontAwesomeIcon.PLUS_CIRCLE,
        Color.BLUE,
        "Añadir modificación",
        CommonsFormulario.C_30,
        TipoLinea.CONTINUA,
        TipoRequerido.NO_REQUERIDO
      )
    );

    // Both panels pass C_80, wider than the C_30 of the subtitle and the button above them.
    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Modificacion.Documento.Template.TITULO,
        TipoColumna.PANEL,
        TipoPanel.TEMPLATE,
        "Titulos",
        CommonsFormulario.C_80,
        TipoLinea.NUEVA,
        TipoRequerido.NO_REQUERIDO
      )
    );

    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Modificacion.Documento.Template.LISTADO,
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
   * Every label is REQUERIDO and passes SPAN_LABEL_2. An input added, removed or reordered in
   * getFields needs the same change here, or the labels stop matching the inputs by position.
   */
  public static Formulario getLabels() {

    Formulario formulario = new Formulario();

    List<Columna> columnas = new ArrayList<>();
    formulario.setColumnas(columnas);

    // This label's id is NUMERO_CREACION in the Labels group, the same member name as the number
    // input in getFields.
    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Modificacion.Documento.Labels.NUMERO_CREACION,
        TipoColumna.LABEL_FIELD,
        "Número de documento de modificación",
        CommonsFormulario.C_15,
        TipoLinea.NUEVA,
        CommonsFormulario.SPAN_LABEL_2,
        TipoRequerido.REQUERIDO
      )
    );

    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Modificacion.Documento.Labels.FECHA_CREACION,
        TipoColumna.LABEL_FIELD,
        "Fecha documento de modificación",
        CommonsFormulario.C_15,
        TipoLinea.CONTINUA,
        CommonsFormulario.SPAN_LABEL_2,
        TipoRequerido.REQUERIDO
      )
    );

    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Modificacion.Documento.Labels.NOMBRE_AUTORIZA,
        TipoColumna.LABEL_FIELD,
        "Nombre completo de quien autoriza el documento de modificaciones",
        CommonsFormulario.C_25,
        TipoLinea.CONTINUA,
        CommonsFormulario.SPAN_LABEL_2,
        TipoRequerido.REQUERIDO
      )
    );

    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Modificacion.Documento.Labels.TIPO_MODIFICACION,
        TipoColumna.LABEL_FIELD,
        "Tipo de Modificación",
        CommonsFormulario.C_25,
        TipoLinea.CONTINUA,
        CommonsFormulario.SPAN_LABEL_2,
        TipoRequerido.REQUERIDO
      )
    );

    return formulario;
  }

  /**
   * Four required inputs forming a single group, opened by the NUEVA number column and continued
   * by the other three.
   */
  public static Formulario getFields() {

    Formulario formulario = new Formulario();

    List<Columna> columnas = new ArrayList<>();
    formulario.setColumnas(columnas);

    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Modificacion.Documento.Fields.NUMERO_CREACION,
        TipoColumna.ALFANUMERICO,
        "Número de documento de modificación",
        CommonsFormulario.L_25,
        CommonsFormulario.C_15,
        TipoLinea.NUEVA,
        TipoRequerido.REQUERIDO
      )
    );

    // The date column passes TipoDate.MAX_CURRENT_DATE where the text columns pass a length
    // constant.
    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Modificacion.Documento.Fields.FECHA_CREACION,
        TipoColumna.DATEFIELD,
        TipoDate.MAX_CURRENT_DATE,
        "Fecha documento de modificación",
        CommonsFormulario.C_15,
        TipoLinea.CONTINUA,
        TipoRequerido.REQUERIDO
      )
    );

    // The name column passes L_100, while the number column above passes L_25.
    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Modificacion.Documento.Fields.NOMBRE_AUTORIZA,
        TipoColumna.ALFABETICO,
        "Nombre completo de quien autoriza el documento de modificaciones",
        CommonsFormulario.L_100,
        CommonsFormulario.C_25,
        TipoLinea.CONTINUA,
        TipoRequerido.REQUERIDO
      )
    );

    // The column type is the multi-select combobox, and its entries come from the
    // LIST_MODIFICACION_DOCUMENTO key with ENTITY as the source type.
    columnas.add(
      new Columna(
        Commons.Ids.Feic.Juridico.Modificacion.Documento.Fields.TIPO_MODIFICACION,
        TipoColumna.COMBOBOX_MULTISELECT,
        TipoLovDto.ENTITY,
        "LIST_MODIFICACION_DOCUMENTO",
        "Tipo de Modificación",
        CommonsFormulario.C_25,
        TipoLinea.CONTINUA,
        TipoRequerido.REQUERIDO
      )
    );

    // The returned form holds the inputs in the same order as the labels from getLabels.
    return formulario;
  }
}
