/*
 * Builds, on each call, a new Formulario that describes the general-information tab of the
 * legal-entity form as an ordered list of Columna descriptors. getFields creates the list and
 * attaches it to the form. It then appends one descriptor for each button, heading, subtitle,
 * label, input and panel, in display order, and returns the form. No field or static state is read
 * or written, so separate calls share nothing. Each descriptor pairs an id constant from
 * Commons.Ids.Feic.Juridico.InformacionGeneral with a TipoColumna kind, a label, a C_ width
 * constant and a TipoRequerido flag. The Columna constructor overload is chosen by the shape of
 * the arguments that follow.
 */
package gt.gob.sib2.feic.factory.formularios.feicjuridico.informaciongeneral;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.factory.values.ValuesFactory;
import gt.gob.sib2.scainetapijavafx.formulario.AlignItem;
import gt.gob.sib2.scainetapijavafx.formulario.Columna;
import gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.formulario.TextoValidacionField;
import gt.gob.sib2.scainetapijavafx.formulario.TipoButton;
import gt.gob.sib2.scainetapijavafx.formulario.TipoColumna;
import gt.gob.sib2.scainetapijavafx.formulario.TipoDate;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLinea;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLovDto;
import gt.gob.sib2.scainetapijavafx.formulario.TipoPanel;
import gt.gob.sib2.scainetapijavafx.formulario.TipoRadioButton;
import gt.gob.sib2.scainetapijavafx.formulario.TipoRequerido;
import gt.gob.sib2.scainetapijavafx.formulario.Tooltip;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.paint.Color;

/**
 * Holds only the static getFields factory. The class has no fields, so creating an instance adds
 * nothing; all work happens in the static method.
 */
public class InformacionGeneralFactory {

    /**
     * Each call builds its own list, so a caller that edits the returned columns changes only the
     * list made by that call. The order of the add calls below is the order of the list, from the
     * clear-tab button at the top to the next-section button at the end.
     */
    public static Formulario getFields() {

        // A new Formulario per call, so descriptors are never shared between two calls of this
        // factory.
        Formulario fields = new Formulario();

        // Receives every descriptor. An entry's position follows the order of the add calls, so
        // moving an add call moves that entry in the list.
        List<Columna> allColumnas = new ArrayList<>();

        // The list is attached while it is still empty. Every later add goes into this same local
        // list object, and setColumnas is not called again after the adds.
        fields.setColumnas(allColumnas);


        //
        // Botón Limpiar pestaña
        //

        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.LIMPIAR_FORMULARIO,
                TipoColumna.BUTTON,
                TipoButton.FONT_AWESOME,
                FontAwesomeIcon.TRASH,
                Color.RED,
                "Limpiar pestaña",
                CommonsFormulario.C_80,
                Commons.Margins.Top.MT_20,
                TipoRequerido.NO_REQUERIDO,
                AlignItem.RIGHT
        ));

        //
        // TIPO_ENTIDAD
        //

        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.TITULO_TIPO_ENTIDAD,
                TipoColumna.TITULO,
                "TIPO DE ENTIDAD",
                CommonsFormulario.C_80,
                Commons.Margins.Top.MT_20,
                TipoRequerido.NO_REQUERIDO
        ));

        // First input of the entity-type section, placed with TipoLinea.NUEVA; the two inputs
        // after it use CONTINUA. Its options are named by the key "LIST_TIPO_ENTIDAD_PRINCIPAL"
        // with TipoLovDto.ENTITY, the same pairing the other combo boxes use with their own keys.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.TIPO_ENTIDAD,
                TipoColumna.COMBOBOX,
                TipoLovDto.ENTITY, "LIST_TIPO_ENTIDAD_PRINCIPAL",
                "Tipo de entidad",
                CommonsFormulario.C_30,
                TipoLinea.NUEVA,
                TipoRequerido.REQUERIDO
        ));

        // Unlike the combo before it, this one is built with ValuesFactory.LIST_EMPTY instead of a
        // named list key, so no options are fixed for it here. It is still marked REQUERIDO.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.DETALLE_TIPO_ENTIDAD,
                TipoColumna.COMBOBOX,
                TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY,
                "Detalle de Tipo de entidad",
                CommonsFormulario.C_25,
                TipoLinea.CONTINUA,
                TipoRequerido.REQUERIDO
        ));

        // Text overload that takes a TextoValidacionField between the label and the L_ constant.
        // Dropping that argument would select a different Columna constructor. It is marked
        // REQUERIDO, like both combos before it in this section.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.OTRO_TIPO_ENTIDAD,
                TipoColumna.ALFABETICO,
                "Especifique Otra",
                new TextoValidacionField("Otro tipo de entidad"),
                CommonsFormulario.L_300,
                CommonsFormulario.C_25,
                TipoLinea.CONTINUA,
                TipoRequerido.REQUERIDO
        ));

        //
        // LUGAR Y FECHA
        //

        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.TITULO_LUGAR_FECHA,
                TipoColumna.TITULO,
                "LUGAR Y FECHA",
                new Tooltip(
                        "a) Lugar: ubicación geográfica desde la cual el cliente requiere el inicio de la relación de negocios.\n" +
                                "\n" +
                                "b) Fecha: fecha en la cual el cliente requiere iniciar la relación con la PO; señalando año, mes y día (aaaa/mm/dd)."
                ),
                CommonsFormulario.C_80,
                Commons.Margins.Top.MT_20,
                TipoRequerido.NO_REQUERIDO
        ));

        // Country, department, municipality and date form the place-and-date group: country opens
        // it with NUEVA and the other three continue it with CONTINUA. The key "LIST_PAISES" is
        // reused by PAIS_CONSTITUCION and PAIS_DIRECCION.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.PAIS_LUGAR,
                TipoColumna.COMBOBOX,
                TipoLovDto.ENTITY,
                "LIST_PAISES",
                "País",
                CommonsFormulario.C_25,
                TipoLinea.NUEVA,
                TipoRequerido.REQUERIDO
        ));

        // Uses the "LIST_DEPARTAMENTOS" key, which DEPARTAMENTO_DIRECCION also uses, so both
        // department combos name the same list.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.DEPARTAMENTO_LUGAR,
                TipoColumna.COMBOBOX,
                TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS",
                "Departamento",
                CommonsFormulario.C_25,
                TipoLinea.CONTINUA,
                TipoRequerido.REQUERIDO
        ));

        // Another combo that starts from LIST_EMPTY rather than a named key, matching
        // MUNICIPIO_DIRECCION further down, which also uses C_20.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.MUNICIPIO_LUGAR,
                TipoColumna.COMBOBOX,
                TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY,
                "Municipio",
                CommonsFormulario.C_20,
                TipoLinea.CONTINUA,
                TipoRequerido.REQUERIDO
        ));

        // Date overload: TipoDate comes before the label, and no L_ constant is passed. All four
        // date columns in this form (this one, FECHA_INSCRIPCION, FECHA_ESCRITURA and
        // FECHA_CREACION) use the same MAX_CURRENT_DATE value.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.FECHA_LUGAR,
                TipoColumna.DATEFIELD,
                TipoDate.MAX_CURRENT_DATE,
                "Fecha",
                CommonsFormulario.C_10,
                TipoLinea.CONTINUA,
                TipoRequerido.REQUERIDO
        ));

        //
        // IDENTIFICACIÓN DEL CLIENTE
        //

        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.TITULO_IDENTIFICACION_CLIENTE,
                TipoColumna.TITULO,
                "DATOS DE IDENTIFICACIÓN DEL CLIENTE",
                CommonsFormulario.C_80,
                Commons.Margins.Top.MT_20,
                TipoRequerido.NO_REQUERIDO
        ));

        // The radio-button overload takes TipoLovDto, then TipoRadioButton, then the list key, in
        // that order. "LIST_PREGUNTA_BOOLEAN" is shared with NIVEL_ALTO_RIESGO and
        // EXISTE_ESTRUCTURA_ACCIONARIA; ENTIDAD_CPE uses a different key.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.ENTIDAD_FORMACION,
                TipoColumna.RADIOBUTTON,
                TipoLovDto.ENTITY,
                TipoRadioButton.HORIZONTAL,
                "LIST_PREGUNTA_BOOLEAN",
                "¿La entidad es una Sociedad en Formación?",
                CommonsFormulario.C_80,
                TipoLinea.NUEVA,
                TipoRequerido.REQUERIDO
        ));

        // Built with TipoColumna.NIT, a kind of its own rather than ALFANUMERICO, together with
        // L_20. It opens a NUEVA group that FECHA_INSCRIPCION and PAIS_CONSTITUCION continue.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.NIT,
                TipoColumna.NIT,
                "NIT",
                CommonsFormulario.L_20,
                CommonsFormulario.C_35,
                TipoLinea.NUEVA,
                TipoRequerido.REQUERIDO
        ));

        // Same date overload and argument order as FECHA_LUGAR; only the line breaks differ.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.FECHA_INSCRIPCION,
                TipoColumna.DATEFIELD,
                TipoDate.MAX_CURRENT_DATE, "Fecha de inscripción", CommonsFormulario.C_20,
                TipoLinea.CONTINUA, TipoRequerido.REQUERIDO
        ));

        // Third combo keyed "LIST_PAISES". The three country ids differ, so any code that reads a
        // country must pick the matching constant.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.PAIS_CONSTITUCION,
                TipoColumna.COMBOBOX,
                TipoLovDto.ENTITY,
                "LIST_PAISES",
                "País o Jurisdicción de constitución",
                CommonsFormulario.C_25,
                TipoLinea.CONTINUA,
                TipoRequerido.REQUERIDO
        ));

        // Text overload with a Tooltip in the slot between the label and the L_ constant, the same
        // slot that OTRO_TIPO_ENTIDAD fills with a TextoValidacionField. The ALFANUMERICO_SIGNOS
        // kind is shared with NOMBRE_COMERCIAL.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.NOMBRE_RAZON_SOCIAL,
                TipoColumna.ALFANUMERICO_SIGNOS,
                "Nombre, razón social o denominación completa",
                new Tooltip("Indicar el nombre con que la entidad está registrada legalmente."),
                CommonsFormulario.L_300,
                CommonsFormulario.C_40,
                TipoLinea.NUEVA,
                TipoRequerido.REQUERIDO
        ));

        // Same text overload as the legal name, but without a Tooltip and with L_400 where the
        // legal name uses L_300. It is the first input in this section marked NO_REQUERIDO.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.NOMBRE_COMERCIAL,
                TipoColumna.ALFANUMERICO_SIGNOS,
                "Nombre comercial [cuando aplique]",
                CommonsFormulario.L_400,
                CommonsFormulario.C_40,
                TipoLinea.CONTINUA,
                TipoRequerido.NO_REQUERIDO
        ));

        // TEXTAREA paired with L_500. The label is written as two concatenated literals that are
        // joined into one string, so the split changes nothing in the label shown.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.DIRECCION_SOCIAL,
                TipoColumna.TEXTAREA,
                "Dirección de sede social completa (calle o avenida, número de casa, " +
                        "colonia, sector, lote, manzana, otros)",
                CommonsFormulario.L_500,
                CommonsFormulario.C_80,
                TipoLinea.NUEVA,
                TipoRequerido.REQUERIDO
        ));

        // The address location repeats the country, department and municipality trio of the
        // place-and-date group, with different ids but the same list keys. This country combo
        // opens the group with NUEVA, and ZONA ends it.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.PAIS_DIRECCION,
                TipoColumna.COMBOBOX,
                TipoLovDto.ENTITY, "LIST_PAISES", "País", CommonsFormulario.C_25,
                TipoLinea.NUEVA, TipoRequerido.REQUERIDO
        ));

        // The id is separate from DEPARTAMENTO_LUGAR, so the two department entries are
        // independent descriptors even though they name the same list.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.DEPARTAMENTO_DIRECCION,
                TipoColumna.COMBOBOX,
                TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS", "Departamento", CommonsFormulario.C_25,
                TipoLinea.CONTINUA, TipoRequerido.REQUERIDO
        ));

        // Starts from LIST_EMPTY like MUNICIPIO_LUGAR, so no named list is given here, and it uses
        // the same C_20 width constant as that column.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.MUNICIPIO_DIRECCION,
                TipoColumna.COMBOBOX,
                TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY, "Municipio", CommonsFormulario.C_20,
                TipoLinea.CONTINUA, TipoRequerido.REQUERIDO
        ));

        // The only INTEGERFIELD in this form, paired with L_2 and marked REQUERIDO. It continues
        // the address-location group.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.ZONA,
                TipoColumna.INTEGERFIELD,
                "Zona",
                CommonsFormulario.L_2,
                CommonsFormulario.C_10,
                TipoLinea.CONTINUA,
                TipoRequerido.REQUERIDO
        ));

        // EMAIL kind with L_100 and C_40. It is marked NO_REQUERIDO, as are PAGINA_WEB and the
        // phone panel that follow.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.EMAIL,
                TipoColumna.EMAIL,
                "Correo electrónico",
                CommonsFormulario.L_100,
                CommonsFormulario.C_40,
                TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO
        ));

        // A plain TEXTFIELD rather than a dedicated kind, using the same L_100 and C_40 constants
        // as EMAIL.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.PAGINA_WEB,
                TipoColumna.TEXTFIELD,
                "Página de internet / sitio web",
                CommonsFormulario.L_100,
                CommonsFormulario.C_40,
                TipoLinea.CONTINUA,
                TipoRequerido.NO_REQUERIDO
        ));

        // Panel overload: TipoPanel.TEMPLATE takes the place of a list key or length, so the
        // panel's content is not defined in this factory. It is one of six TEMPLATE panels in this
        // form.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_TELEFONO_CELULAR,
                TipoColumna.PANEL,
                TipoPanel.TEMPLATE,
                "Teléfono/Celular",
                CommonsFormulario.C_80,
                TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO
        ));

        //
        // NIVEL DE ALTO RIESGO
        //

        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.TITULO_NIVEL_ALTO_RIESGO,
                TipoColumna.TITULO,
                "IDENTIFICACIÓN DE PERSONA DE ALTO RIESGO",
                CommonsFormulario.C_80,
                Commons.Margins.Top.MT_20,
                TipoRequerido.NO_REQUERIDO
        ));

        // Same radio overload and key as ENTIDAD_FORMACION, written on fewer lines. It is the only
        // input under the high-risk heading.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.NIVEL_ALTO_RIESGO, TipoColumna.RADIOBUTTON,
                TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN",
                "¿El cliente está identificado como una persona de nivel alto de riesgo?",
                CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.REQUERIDO
        ));

        //
        // Sociedades Mercantiles
        //

        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.TITULO_SOCIEDAD_MERCANTIL,
                TipoColumna.TITULO,
                "Sociedades Mercantiles",
                CommonsFormulario.C_80,
                Commons.Margins.Top.MT_20,
                TipoRequerido.NO_REQUERIDO
        ));

        // The SUBTITULO overload takes a TipoLinea where TITULO takes a Commons.Margins.Top value.
        // Turning a title into a subtitle therefore needs that argument swapped too, not just the
        // kind.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.SUBTITULO_ESCRITURA_PUBLICA,
                TipoColumna.SUBTITULO,
                "Datos de la escritura pública de constitución del cliente",
                CommonsFormulario.C_80,
                TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO
        ));

        // First of three deed inputs (number, date, notary). It is ALFANUMERICO with L_25 and
        // C_30.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.NUMERO_ESCRITURA,
                TipoColumna.ALFANUMERICO,
                "Número de escritura",
                CommonsFormulario.L_25,
                CommonsFormulario.C_30,
                TipoLinea.NUEVA,
                TipoRequerido.REQUERIDO
        ));

        // Same date overload as the other date columns, continuing the deed group.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.FECHA_ESCRITURA,
                TipoColumna.DATEFIELD,
                TipoDate.MAX_CURRENT_DATE, "Fecha de la escritura", CommonsFormulario.C_20,
                TipoLinea.CONTINUA, TipoRequerido.REQUERIDO
        ));

        // Same ALFABETICO kind as OTRO_TIPO_ENTIDAD, but with no TextoValidacionField, so it goes
        // through the shorter text overload.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.NOTARIO_ESCRITURA,
                TipoColumna.ALFABETICO,
                "Notario autorizante",
                CommonsFormulario.L_100,
                CommonsFormulario.C_30,
                TipoLinea.CONTINUA,
                TipoRequerido.REQUERIDO
        ));

        // Labelled "Modificaciones", the same text as PANEL_MODIFICACIONES_DOCUMENTO; only the ids
        // tell the two panels apart.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_MODIFICACIONES_ESCRITURA,
                TipoColumna.PANEL,
                TipoPanel.TEMPLATE,
                "Modificaciones",
                CommonsFormulario.C_80,
                TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO
        ));

        // Second subtitle of the mercantile section. It introduces the three registration inputs
        // that follow.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.SUBTITULO_DATOS_REGISTRO,
                TipoColumna.SUBTITULO,
                "Datos del registro (Patente de sociedad)",
                CommonsFormulario.C_80,
                TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO
        ));

        // Number, folio and book all use ALFANUMERICO with L_15 and are REQUERIDO. The number
        // opens the group with NUEVA, and the other two continue it.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.NUMERO_REGISTRO_ESCRITURA,
                TipoColumna.ALFANUMERICO,
                "Número de Registro",
                CommonsFormulario.L_15,
                CommonsFormulario.C_30,
                TipoLinea.NUEVA,
                TipoRequerido.REQUERIDO
        ));

        // Uses C_25 where the number uses C_30; the actual widths are whatever these
        // CommonsFormulario constants hold.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.FOLIO_REGISTRO_ESCRITURA,
                TipoColumna.ALFANUMERICO,
                "Folio",
                CommonsFormulario.L_15,
                CommonsFormulario.C_25,
                TipoLinea.CONTINUA,
                TipoRequerido.REQUERIDO
        ));

        // Last input of the mercantile section, just before the creation-document heading.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.LIBRO_REGISTRO_ESCRITURA,
                TipoColumna.ALFANUMERICO,
                "Libro",
                CommonsFormulario.L_15,
                CommonsFormulario.C_25,
                TipoLinea.CONTINUA,
                TipoRequerido.REQUERIDO
        ));

        //
        // Documento de creación
        //

        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.TITULO_OTRO_TIPO_ENTIDAD,
                TipoColumna.TITULO,
                "Documento de creación",
                CommonsFormulario.C_80,
                Commons.Margins.Top.MT_20,
                TipoRequerido.NO_REQUERIDO
        ));

        // The heading just above reuses the id constant TITULO_OTRO_TIPO_ENTIDAD rather than a
        // creation-specific one, so code looking up that heading must use that constant. This is
        // the only LABEL in the form, and its overload takes CommonsFormulario.SPAN_LABEL_3
        // between the TipoLinea and the required flag.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.LABEL_OTRO_TIPO_ENTIDAD,
                TipoColumna.LABEL,
                "Indique la información del Acuerdo Gubernativo o documento similar de creación.",
                CommonsFormulario.C_80,
                TipoLinea.NUEVA,
                CommonsFormulario.SPAN_LABEL_3,
                TipoRequerido.NO_REQUERIDO
        ));

        // Opens the creation-document inputs, matching the role of SUBTITULO_ESCRITURA_PUBLICA in
        // the mercantile section.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.SUBTITULO_DOCUMENTO_CREACION,
                TipoColumna.SUBTITULO,
                "Datos del documento de creación",
                CommonsFormulario.C_80,
                TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO
        ));

        // Uses L_45 and C_20, where NUMERO_ESCRITURA uses L_25 and C_30, although both are
        // ALFANUMERICO and REQUERIDO.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.NUMERO_CREACION,
                TipoColumna.ALFANUMERICO,
                "Número documento de creación",
                CommonsFormulario.L_45,
                CommonsFormulario.C_20,
                TipoLinea.NUEVA,
                TipoRequerido.REQUERIDO
        ));

        // Fourth and last date column, again with MAX_CURRENT_DATE and no L_ constant.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.FECHA_CREACION,
                TipoColumna.DATEFIELD,
                TipoDate.MAX_CURRENT_DATE, "Fecha documento de creación", CommonsFormulario.C_20,
                TipoLinea.CONTINUA, TipoRequerido.REQUERIDO
        ));

        // ALFABETICO with L_100 and C_40. It continues the group opened by NUMERO_CREACION.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.NOMBRE_CREACION,
                TipoColumna.ALFABETICO,
                "Nombre completo de quien autoriza el documento de creación (cuando aplique)",
                CommonsFormulario.L_100,
                CommonsFormulario.C_40,
                TipoLinea.CONTINUA,
                TipoRequerido.REQUERIDO
        ));

        // Second "Modificaciones" template panel; it has the same arguments as
        // PANEL_MODIFICACIONES_ESCRITURA apart from the id.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_MODIFICACIONES_DOCUMENTO,
                TipoColumna.PANEL,
                TipoPanel.TEMPLATE,
                "Modificaciones",
                CommonsFormulario.C_80,
                TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO
        ));

        // Subtitle for the registration data of the creation document, introducing the three
        // inputs after it.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.SUBTITULO_DATOS_DOCUMENTO,
                TipoColumna.SUBTITULO,
                "Datos del registro",
                CommonsFormulario.C_80,
                TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO
        ));

        // These three inputs mirror the mercantile registration trio with L_15, but each uses C_10
        // instead of C_30 or C_25.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.NUMERO_REGISTRO_DOCUMENTO,
                TipoColumna.ALFANUMERICO,
                "Número",
                CommonsFormulario.L_15,
                CommonsFormulario.C_10,
                TipoLinea.NUEVA,
                TipoRequerido.REQUERIDO
        ));

        // Continues the group opened by NUMERO_REGISTRO_DOCUMENTO.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.FOLIO_REGISTRO_DOCUMENTO,
                TipoColumna.ALFANUMERICO,
                "Folio",
                CommonsFormulario.L_15,
                CommonsFormulario.C_10,
                TipoLinea.CONTINUA,
                TipoRequerido.REQUERIDO
        ));

        // Last input of the creation-document section.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.LIBRO_REGISTRO_DOCUMENTO,
                TipoColumna.ALFANUMERICO,
                "Libro",
                CommonsFormulario.L_15,
                CommonsFormulario.C_10,
                TipoLinea.CONTINUA,
                TipoRequerido.REQUERIDO
        ));

        //
        // ESTRUCTURA ACCIONARIA O DE PARTICIPACIÓN DEL CLIENTE
        //

        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.TITULO_ACCIONARIA,
                TipoColumna.TITULO,
                "ESTRUCTURA ACCIONARIA O DE PARTICIPACIÓN DEL CLIENTE",
                CommonsFormulario.C_80,
                Commons.Margins.Top.MT_20,
                TipoRequerido.NO_REQUERIDO
        ));

        // The subtitle is two concatenated literals, and its wording repeats that of the radio
        // question that follows.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.SUBTITULO_ACCIONARIA,
                TipoColumna.SUBTITULO,
                "Accionistas, socios, asociados con el 10% o más de acciones o participación bajo su " +
                        "control",
                CommonsFormulario.C_80,
                TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO
        ));

        // Third radio using "LIST_PREGUNTA_BOOLEAN". It is given C_50, where the other two boolean
        // radios use C_80.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.EXISTE_ESTRUCTURA_ACCIONARIA,
                TipoColumna.RADIOBUTTON,
                TipoLovDto.ENTITY,
                TipoRadioButton.HORIZONTAL,
                "LIST_PREGUNTA_BOOLEAN",
                "¿El cliente posee accionistas, socios, asociados con el 10% o más de acciones o " +
                        "participación bajo su control?",
                CommonsFormulario.C_50, TipoLinea.NUEVA, TipoRequerido.REQUERIDO
        ));

        // Two template panels follow the question, both labelled "Panel"; only their ids tell the
        // individual and juridical panels apart.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_ACCIONES_INDIVIDUALES, TipoColumna.PANEL,
                TipoPanel.TEMPLATE, "Panel", CommonsFormulario.C_80, TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO
        ));

        // Same arguments as PANEL_ACCIONES_INDIVIDUALES except the id.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_ACCIONES_JURIDICOS, TipoColumna.PANEL,
                TipoPanel.TEMPLATE, "Panel", CommonsFormulario.C_80, TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO
        ));

        //
        // INTEGRACIÓN DEL ÓRGANO SUPERIOR DEL CLIENTE
        //

        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.TITULO_ADMINISTRACION,
                TipoColumna.TITULO,
                "INTEGRACIÓN DEL ÓRGANO SUPERIOR DEL CLIENTE",
                CommonsFormulario.C_80,
                Commons.Margins.Top.MT_20,
                TipoRequerido.NO_REQUERIDO
        ));

        // Built from two concatenated literals, like SUBTITULO_ACCIONARIA.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.SUBTITULO_ADMINISTRACION,
                TipoColumna.SUBTITULO,
                "Miembros del Consejo de Administración, Junta Directiva, Órgano Superior, " +
                        "Administrador Único o similar",
                CommonsFormulario.C_80,
                TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO
        ));

        // The only template panel of the governing-body section, again labelled "Panel".
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.PANEL_PERSONAS_ADMINISTRACION, TipoColumna.PANEL,
                TipoPanel.TEMPLATE, "Panel", CommonsFormulario.C_80, TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO
        ));

        //
        // OTRA INFORMACIÓN
        //

        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.TITULO_OTRA_INFORMACION,
                TipoColumna.TITULO,
                "OTRA INFORMACIÓN",
                CommonsFormulario.C_80,
                Commons.Margins.Top.MT_20,
                TipoRequerido.NO_REQUERIDO
        ));

        // The only radio that uses the "LIST_PREGUNTA_NA_BOOLEAN" key, and the only radio given a
        // tooltip. The tooltip, Commons.Tooltips.CPE_TOOLTIP, sits between the label and the width
        // constant.
        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.ENTIDAD_CPE,
                TipoColumna.RADIOBUTTON,
                TipoLovDto.ENTITY,
                TipoRadioButton.HORIZONTAL,
                "LIST_PREGUNTA_NA_BOOLEAN",
                "¿La entidad solicitante es CPE?",
                Commons.Tooltips.CPE_TOOLTIP,
                CommonsFormulario.C_50,
                TipoLinea.NUEVA,
                TipoRequerido.REQUERIDO
        ));

        //
        // Botón Siguiente sección
        //

        allColumnas.add(new Columna(
                Commons.Ids.Feic.Juridico.InformacionGeneral.BOTON_SIGUIENTE_SECCION,
                TipoColumna.BUTTON,
                TipoButton.FONT_AWESOME,
                FontAwesomeIcon.ARROW_CIRCLE_RIGHT,
                Color.DARKBLUE,
                "Siguiente sección",
                CommonsFormulario.C_80,
                Commons.Margins.Bottom.MB_100,
                TipoRequerido.NO_REQUERIDO,
                AlignItem.RIGHT
        ));

        // Returns the form holding the 59 descriptors appended above. The clear-tab button first
        // and the next-section button last use the same button overload: a FontAwesome icon, a
        // color, a margin constant and AlignItem.RIGHT. No action is attached to either button
        // here.
        return fields;
    }


}
