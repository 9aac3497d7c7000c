/*
 * Builds the declarative layouts for the Titulares screens using static methods only. Each method
 * creates a new Formulario, attaches an empty list of Columna entries, appends one entry per
 * title, subtitle, button, panel or input, and returns the form. No field or other state is
 * shared, so every call yields independent objects and the four builders can be called in any
 * order. Each entry carries an id from the Commons.Ids...Titulares groups, a TipoColumna kind, a
 * caption, an optional catalogue key or tooltip, length and width constants, a TipoLinea or margin
 * placement, and a TipoRequerido flag. getFieldsCliente and getFieldsRepresentante mirror each
 * other almost entry for entry.
 */
package gt.gob.sib2.feic.factory.formularios.feicindividual.titulares;

import static gt.gob.sib2.scainetapicommons.feic.factory.values.ValuesFactory.LIST_EMPTY;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_10;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_15;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_20;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_25;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_30;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_35;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_40;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_50;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_80;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_100;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_2;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_20;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_40;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_50;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_500;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.feic.utils.Commons.Margins.Top;
import gt.gob.sib2.feic.utils.Commons.Margins.TopBottom;
import gt.gob.sib2.scainetapijavafx.formulario.AlignItem;
import gt.gob.sib2.scainetapijavafx.formulario.Columna;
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
 * Holds no instance or static fields and reads no input. Every form it returns is fixed, apart
 * from what the referenced ids, catalogue keys and constants resolve to elsewhere.
 */
public class TitularesFactory {

    /**
     * Template principal
     */
    public static Formulario getTemplate() {
        // The shell form gets five entries in this order: the red trash "Limpiar pestaña" button,
        // the TITULARES title, the blue add-titular button, the PANEL_LIST panel of kind
        // TipoPanel.TEMPLATE, and the dark-blue button captioned for the products section. The add
        // button carries TipoLinea.CONTINUA right after the title, and the panel carries
        // TipoLinea.NUEVA. The first and last buttons use AlignItem.RIGHT with the Top.MT_20 and
        // TopBottom.MTB_20_100 margin constants instead of a TipoLinea value.
        Formulario formulario = new Formulario();
        // A new ArrayList is created on every call, so two shells never share entries. The list
        // keeps insertion order, so the sequence of add calls below is the order of the entries in
        // the result.
        List<Columna> columnas = new ArrayList<>();
        // The list is attached to the form before any entry exists, and all the add calls that
        // follow go into this same local list object.
        formulario.setColumnas(columnas);

        /**
         * Acción limpiar: Template
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.Template.LIMPIAR_FORMULARIO,
                TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.TRASH, Color.RED, "Limpiar pestaña", C_80,
                Top.MT_20, TipoRequerido.NO_REQUERIDO, AlignItem.RIGHT));

        /**
         * Título: Template
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.Template.TITULO, TipoColumna.TITULO, "TITULARES", C_40,
                Top.MT_20, TipoRequerido.NO_REQUERIDO));
        /**
         * Acción crear Titular: Template
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.Template.BOTON_ADD, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Titular", C_20,
                TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        /**
         * Contenedor listado titulares: Template
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.Template.PANEL_LIST, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel", C_80,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));


        /**
         * Acción ir a siguiente sección: Template
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.Template.BOTON_SIGUIENTE_SECCION, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.ARROW_CIRCLE_RIGHT, Color.DARKBLUE, "Ir a sección de productos", C_80,
                TopBottom.MTB_20_100, TipoRequerido.NO_REQUERIDO, AlignItem.RIGHT));

        // Returns the shell with every entry marked TipoRequerido.NO_REQUERIDO, so the shell
        // declares no mandatory input of its own. All the REQUERIDO inputs in this class are
        // declared in getFieldsCliente and getFieldsRepresentante.
        return formulario;
    }

    /**
     * Template listado
     */
    public static Formulario getTemplateListado() {
        // Builds a separate one-entry form. Its only entry is the TemplateListado.LISTADO panel of
        // kind TipoPanel.ONETOMANY with caption "Listado". By contrast, the PANEL_LIST entry in
        // getTemplate is of kind TipoPanel.TEMPLATE and uses a different id group.
        Formulario formulario = new Formulario();
        // Same construction pattern as getTemplate: a new list per call, attached and then filled.
        List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);
        /**
         * Panel listado: Detalle
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.TemplateListado.LISTADO, TipoColumna.PANEL, TipoPanel.ONETOMANY, "Listado", C_80,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        // Returns a form holding exactly one entry. That entry is NO_REQUERIDO and starts with
        // TipoLinea.NUEVA.
        return formulario;
    }

    /**
     * Campos de datos del cliente
     */
    public static Formulario getFieldsCliente() {
        // Declares the titular's data in this order of sections: tipo de actuación, lugar y fecha,
        // datos personales and identification, birth place, migration and civil status, contact
        // and residence address, the PEP block, CPE, and finally the button captioned for the
        // representative section. The PEP block repeats one pattern three times: a REQUERIDO
        // LIST_PREGUNTA_BOOLEAN radio question with PEP_TOOLTIP, then a NO_REQUERIDO add button on
        // TipoLinea.CONTINUA, then a NO_REQUERIDO TEMPLATE panel on TipoLinea.NUEVA. The first
        // eight entries take their ids from FieldsGeneral, and every later entry takes its id from
        // FieldsCliente.
        Formulario formulario = new Formulario();
        // A new list per call. With the adds below it ends up holding 50 entries: 8 with
        // FieldsGeneral ids and 42 with FieldsCliente ids.
        List<Columna> columnas = new ArrayList<>();
        // Attached before filling, as in the other builders.
        formulario.setColumnas(columnas);

        /**
         * Título: Tipo actuación
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.LABEL_TIPO_ACTUACION, TipoColumna.TITULO, "TIPO DE ACTUACIÓN DEL TITULAR", C_40,
                Top.MT_20, TipoRequerido.NO_REQUERIDO));

        /**
         * Tipo actuación de titulares
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.ACTUA_NOMBRE_PROPIO, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_TIPOS_ACTUACION",
                "El titular actúa en nombre propio", C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

        /**
         * Calidad con que actúa
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.CALIDAD_ACTUA, TipoColumna.ALFANUMERICO, "Calidad con que actúa", L_100, C_50,
                TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

        /**
         * Título: Lugar requerimiento inicio relación
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.TITULO_LUGAR_FECHA, TipoColumna.TITULO, "LUGAR Y FECHA",
                new Tooltip("a) Lugar: ubicación geográfica desde la cual el titular requiere el inicio de la relación de negocios." +
                        "\n\nb) Fecha: fecha en la cual el titular requiere iniciar la relación con la PO; señalando año, mes y día (aaaa/mm/dd)."), C_80,
                Top.MT_20, TipoRequerido.NO_REQUERIDO));

        /**
         * Lugar: Pais, departamento y municipio
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.PAIS_LUGAR, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_PAISES",
                "País", C_25, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        // The lugar department combo uses the LIST_DEPARTAMENTOS key as TipoLovDto.ENTITY with
        // C_25 and TipoLinea.CONTINUA, so it follows the LIST_PAISES country combo. Both are
        // REQUERIDO, like the municipality and the FECHA_LUGAR date after them. That date field is
        // TipoDate.MAX_CURRENT_DATE, the same TipoDate value that FECHA_NACIMIENTO uses.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.DEPARTAMENTO_LUGAR, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS",
                "Departamento", C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // Unlike the country and department combos, the municipality combo gets the shared
        // LIST_EMPTY key instead of a named catalogue. Every municipality combo in this class does
        // the same: lugar, birth and residence here, plus birth and residence in
        // getFieldsRepresentante. Changing how one of them is sourced therefore means revisiting
        // all five.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.MUNICIPIO_LUGAR, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, LIST_EMPTY,
                "Municipio", C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        /**
         * Fecha: Inicio relación
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsGeneral.FECHA_LUGAR, TipoColumna.DATEFIELD, TipoDate.MAX_CURRENT_DATE, "Fecha",
                C_10, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

        /**
         * Título: Datos Personales
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.LABEL_DATOS_PERSONALES, TipoColumna.TITULO, "DATOS PERSONALES", C_80,
                Top.MT_20, TipoRequerido.NO_REQUERIDO));
        /**
         * Subtítulo: Información del cliente/persona
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.LABEL_INFORMACION_CLIENTE, TipoColumna.SUBTITULO, "Información del titular", C_80,
                Top.MT_20, TipoRequerido.NO_REQUERIDO));
        /**
         * Primer Nombre
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PRIMER_NOMBRE, TipoColumna.ALFABETICO, "Primer nombre", L_50,
                C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        /**
         * Segundo Nombre
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.SEGUNDO_NOMBRE, TipoColumna.ALFABETICO, "Segundo nombre", Commons.Tooltips.SON_TOOLTIP, L_50,
                C_30, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        /**
         * Otros Nombres
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.OTROS_NOMBRES, TipoColumna.ALFABETICO, "Otros nombres", L_50,
                C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        /**
         * Primer Apellido
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PRIMER_APELLIDO, TipoColumna.ALFABETICO, "Primer apellido", L_50,
                C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        /**
         * Segundo Apellido
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.SEGUNDO_APELLIDO, TipoColumna.ALFABETICO, "Segundo apellido", Commons.Tooltips.SOA_TOOLTIP, L_50,
                C_30, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        /**
         * Apellido Casada
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.APELLIDO_CASADA, TipoColumna.ALFABETICO, "Apellido casada", L_50,
                C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        /**
         * Docto ID
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.DOCTO_ID, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_TIPOS_DOCUMENTOS_IDENTIFICACION",
                "Docto. ID", new Tooltip("Documento Personal de Identificación (DPI) para guatemaltecos y extranjeros con residencia permanente o temporal; \n" +
                "y pasaporte para extranjeros con otra condición migratoria."), C_20, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        /**
         * Número id
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.NUMERO_ID, TipoColumna.ALFANUMERICO, "Número ID", L_20,
                C_35, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        /**
         * País Pasaporte
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PAIS_PASAPORTE, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_PAISES",
                "País (Pasaporte)", C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        /**
         * NIT
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.NIT, TipoColumna.NIT, "NIT", L_20, C_40,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        /**
         * Sexo
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.SEXO, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_SEXO",
                "Sexo", C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        /**
         * Fecha nacimiento
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.FECHA_NACIMIENTO, TipoColumna.DATEFIELD, TipoDate.MAX_CURRENT_DATE, "Fecha nacimiento",
                C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        /**
         * Panel Nacionalidades
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_NACIONALIDADES, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Nacionalidades", C_80,
                TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        /**
         * Nacimiento: Pais, departamento y municipio
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PAIS_NACIMIENTO, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_PAISES",
                "País nacimiento", Commons.Tooltips.PAIS_NACIMIENTO_TOOLTIP, C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        // The birth place repeats the país, departamento and municipio triple with the same
        // LIST_PAISES and LIST_DEPARTAMENTOS keys. Here the country entry alone carries
        // PAIS_NACIMIENTO_TOOLTIP, and the country and department use C_30 instead of the C_25 of
        // the lugar and residence triples. All three entries are REQUERIDO.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.DEPARTAMENTO_NACIMIENTO, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS",
                "Departamento nacimiento", C_30, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // Closes the birth triple with LIST_EMPTY and C_20. The next entry, CONDICION_MIGRATORIA,
        // switches to TipoLinea.NUEVA, and the OTRA_CONDICION_MIGRATORIA text after it is
        // REQUERIDO and built with a TextoValidacionField captioned "Otra condición migratoria".
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.MUNICIPIO_NACIMIENTO, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, LIST_EMPTY,
                "Municipio nacimiento", C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        /**
         * Condición migratoria
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.CONDICION_MIGRATORIA, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_CONDICIONES_MIGRATORIAS",
                "Condición migratoria", C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        /**
         * Otra condición migratoria
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.OTRA_CONDICION_MIGRATORIA, TipoColumna.ALFABETICO, "Especifique", new TextoValidacionField("Otra condición migratoria"), L_100,
                C_50, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        /**
         * Estado civil
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.ESTADO_CIVIL, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_ESTADO_CIVIL",
                "Estado civil", C_15, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        /**
         * Profesión u oficio
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PROFESION_OFICIO, TipoColumna.ALFABETICO, "Profesión u oficio", L_100,
                C_30, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        /**
         * Correo electrónico
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.CORREO_ELECTRONICO, TipoColumna.EMAIL, "Correo electrónico", L_100,
                C_35, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        /**
         * Dirección de residencia
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.DIRECCION, TipoColumna.TEXTAREA, "Dirección de residencia completa (calle o avenida, número de casa, colonia, sector, lote, manzana, otros)", L_500,
                C_80, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        /**
         * Dirección: Pais, departamento, municipio, zona
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PAIS_DIRECCION, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_PAISES",
                "País", C_25, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        // The residence country and department reuse the LIST_PAISES and LIST_DEPARTAMENTOS keys
        // with C_25 widths, matching the lugar triple at the top of this method. They follow the
        // DIRECCION textarea, which is capped at L_500 and spans C_80.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.DEPARTAMENTO_DIRECCION, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS",
                "Departamento", C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // The residence municipality again uses LIST_EMPTY with C_20 and stays on the
        // TipoLinea.CONTINUA chain started by the country combo.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.MUNICIPIO_DIRECCION, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, LIST_EMPTY,
                "Municipio", C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // Zona is the only INTEGERFIELD entry in this builder. It is capped with L_2, spans C_10
        // and is REQUERIDO like the rest of the address. It is followed by the phone panel, which,
        // unlike PANEL_NACIONALIDADES, is NO_REQUERIDO.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.ZONA_DIRECCION, TipoColumna.INTEGERFIELD, "Zona", L_2,
                C_10, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        /**
         * Telefono/Celular
         */

        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_TELEFONO_CELULAR, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Teléfono/Celular", C_80,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        /**
         * Subtítulo: PEP
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.LABEL_PEP, TipoColumna.SUBTITULO, "Persona Expuesta Políticamente", C_80, Top.MT_20, TipoRequerido.NO_REQUERIDO));
        /**
         * Persona Expuesta Políticamente
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PEP, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN",
                "¿El titular es PEP?", Commons.Tooltips.PEP_TOOLTIP, C_25, Top.MT_20, TipoRequerido.REQUERIDO));

        /**
         * Añadir datos PEP
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.BOTON_ADD_DATOS_PEP, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Dato PEP", C_20,
                TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        /**
         * Panel: Datos PEP
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_DATOS_PEP, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel", C_80,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        /**
         * Familiar PEP
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.FAMILIAR_PEP, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN",
                "¿El titular tiene parentesco con una PEP?", Commons.Tooltips.PEP_TOOLTIP, C_35, Top.MT_20, TipoRequerido.REQUERIDO));

        /**
         * Añadir familiar PEP
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.BOTON_ADD_FAMILIAR_PEP, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Pariente PEP", C_20,
                TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        /**
         * Panel: Datos familiar PEP
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_FAMILIAR_PEP, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel", C_80,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        /**
         * Asociado PEP
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.ASOCIADO_PEP, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN",
                "¿El titular es asociado cercano a una PEP?", Commons.Tooltips.PEP_TOOLTIP, C_35, Top.MT_20, TipoRequerido.REQUERIDO));

        /**
         * Añadir asociado PEP
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.BOTON_ADD_ASOCIADO_PEP, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Asociado PEP", C_20,
                TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        /**
         * Panel: Datos asociado PEP
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.PANEL_ASOCIADO_PEP, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel", C_80,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        /**
         * Título: Otra información
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.LABEL_OTRA_INFORMACION, TipoColumna.TITULO, "OTRA INFORMACIÓN", C_80,
                Top.MT_20, TipoRequerido.NO_REQUERIDO));

        /**
         * CPE
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.CPE, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_NA_BOOLEAN",
                "¿El titular es CPE?", Commons.Tooltips.CPE_TOOLTIP, C_50, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));


        /**
         * Acción ir a siguiente sección: Representante
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsCliente.BOTON_SIGUIENTE_SECCION, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.ARROW_CIRCLE_RIGHT, Color.DARKBLUE, "Ir a sección de representante", C_80,
                TopBottom.MTB_20_100, TipoRequerido.NO_REQUERIDO, AlignItem.RIGHT));

        // Returns the 50-entry form. Compared with getFieldsRepresentante, the differences are:
        // the eight FieldsGeneral entries, the id group, captions that name the titular instead of
        // the representative, the NIT length and width (L_20 and C_40 here), and the caption of
        // the final next-section button. Every other entry matches in kind, catalogue key,
        // tooltip, constants, placement and required flag, so a change to one builder usually
        // needs the same change in the other.
        return formulario;
    }

    /**
     * Campos representante
     */
    public static Formulario getFieldsRepresentante() {
        // Declares the representative's data in the same sequence as getFieldsCliente without its
        // first eight entries. It starts directly at the DATOS PERSONALES title and ends with the
        // button captioned for the información económica section.
        Formulario formulario = new Formulario();
        // A new list per call. Every id below comes from the FieldsRepresentante group, not from
        // FieldsCliente, even where the captions match word for word.
        List<Columna> columnas = new ArrayList<>();
        // Attached before filling, as in the other three builders. The adds below leave 42 entries
        // in it.
        formulario.setColumnas(columnas);

        /**
         * Título: Datos Personales
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.LABEL_DATOS_PERSONALES, TipoColumna.TITULO, "DATOS PERSONALES", C_80,
                Top.MT_20, TipoRequerido.NO_REQUERIDO));
        /**
         * Subtítulo: Información del representante
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.LABEL_INFORMACION_CLIENTE, TipoColumna.SUBTITULO, "Información del representante", C_80,
                Top.MT_20, TipoRequerido.NO_REQUERIDO));

        /**
         * Primer Nombre
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.PRIMER_NOMBRE, TipoColumna.ALFABETICO, "Primer nombre", L_50,
                C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        /**
         * Segundo Nombre
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.SEGUNDO_NOMBRE, TipoColumna.ALFABETICO, "Segundo nombre", Commons.Tooltips.SON_TOOLTIP, L_50,
                C_30, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        /**
         * Otros Nombres
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.OTROS_NOMBRES, TipoColumna.ALFABETICO, "Otros nombres", L_50,
                C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        /**
         * Primer Apellido
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.PRIMER_APELLIDO, TipoColumna.ALFABETICO, "Primer apellido", L_50,
                C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        /**
         * Segundo Apellido
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.SEGUNDO_APELLIDO, TipoColumna.ALFABETICO, "Segundo apellido", Commons.Tooltips.SOA_TOOLTIP, L_50,
                C_30, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        /**
         * Apellido Casada
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.APELLIDO_CASADA, TipoColumna.ALFABETICO, "Apellido casada", L_50,
                C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        /**
         * Docto ID
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.DOCTO_ID, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_TIPOS_DOCUMENTOS_IDENTIFICACION",
                "Docto. ID", new Tooltip("Documento Personal de Identificación (DPI) para guatemaltecos y extranjeros con residencia permanente o temporal; \n" +
                "y pasaporte para extranjeros con otra condición migratoria."), C_20, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        /**
         * Número id
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.NUMERO_ID, TipoColumna.ALFANUMERICO, "Número ID", L_20,
                C_35, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        /**
         * País Pasaporte
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.PAIS_PASAPORTE, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_PAISES",
                "País (Pasaporte)", C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        /**
         * NIT
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.NIT, TipoColumna.NIT, "NIT", L_40,
                C_15, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        /**
         * Sexo
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.SEXO, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_SEXO",
                "Sexo", C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        /**
         * Fecha nacimiento
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.FECHA_NACIMIENTO, TipoColumna.DATEFIELD, TipoDate.MAX_CURRENT_DATE, "Fecha nacimiento",
                C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        /**
         * Panel Nacionalidades
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.PANEL_NACIONALIDADES, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Nacionalidades", C_80,
                TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        /**
         * Nacimiento: Pais, departamento y municipio
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.PAIS_NACIMIENTO, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_PAISES",
                "País nacimiento", Commons.Tooltips.PAIS_NACIMIENTO_TOOLTIP, C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        // Same birth triple as in getFieldsCliente: C_30 for the country and department, the
        // tooltip only on the country, and all three entries REQUERIDO.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.DEPARTAMENTO_NACIMIENTO, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS",
                "Departamento nacimiento", C_30, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // LIST_EMPTY is used here too, as for every municipality combo in this class, and the
        // following condición migratoria combo starts with TipoLinea.NUEVA.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.MUNICIPIO_NACIMIENTO, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, LIST_EMPTY,
                "Municipio nacimiento", C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        /**
         * Condición migratoria
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.CONDICION_MIGRATORIA, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_CONDICIONES_MIGRATORIAS",
                "Condición migratoria", C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        /**
         * Otra condición migratoria
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.OTRA_CONDICION_MIGRATORIA, TipoColumna.ALFABETICO, "Especifique", new TextoValidacionField("Otra condición migratoria"), L_100,
                C_50, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        /**
         * Estado civil
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.ESTADO_CIVIL, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_ESTADO_CIVIL",
                "Estado civil", C_15, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        /**
         * Profesión u oficio
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.PROFESION_OFICIO, TipoColumna.ALFABETICO, "Profesión u oficio", L_100,
                C_30, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        /**
         * Correo electrónico
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.CORREO_ELECTRONICO, TipoColumna.EMAIL, "Correo electrónico", L_100,
                C_35, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        /**
         * Dirección de residencia
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.DIRECCION, TipoColumna.TEXTAREA, "Dirección de residencia completa del representante (calle o avenida, número de casa, colonia, sector, lote, manzana, otros)", L_500,
                C_80, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        /**
         * Dirección: Pais, departamento, municipio, zona
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.PAIS_DIRECCION, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_PAISES",
                "País", C_25, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        // The residence department uses LIST_DEPARTAMENTOS with C_25, matching the client form.
        // The DIRECCION textarea before the triple names the representative in its caption but
        // keeps L_500 and C_80.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.DEPARTAMENTO_DIRECCION, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS",
                "Departamento", C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // The residence municipality again takes the LIST_EMPTY key and C_20 on the same
        // TipoLinea.CONTINUA chain.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.MUNICIPIO_DIRECCION, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, LIST_EMPTY,
                "Municipio", C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // Same zona definition as in the client form: the only INTEGERFIELD entry, capped with
        // L_2, C_10 wide and REQUERIDO.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.ZONA_DIRECCION, TipoColumna.INTEGERFIELD, "Zona", L_2,
                C_10, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        /**
         * Telefono/Celular
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.PANEL_TELEFONO_CELULAR, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Teléfono/Celular", C_80,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        /**
         * Subtítulo: PEP
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.LABEL_PEP, TipoColumna.SUBTITULO, "Persona Expuesta Políticamente", C_80, Top.MT_20, TipoRequerido.NO_REQUERIDO));
        /**
         * Persona Expuesta Políticamente
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.PEP, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN",
                "¿El representante es PEP?", Commons.Tooltips.PEP_TOOLTIP, C_25, Top.MT_20, TipoRequerido.REQUERIDO));

        /**
         * Añadir datos PEP
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.BOTON_ADD_DATOS_PEP, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Dato PEP", C_20,
                TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        /**
         * Panel: Datos PEP
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.PANEL_DATOS_PEP, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel", C_80,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        /**
         * Familiar PEP
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.FAMILIAR_PEP, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN",
                "¿El representante tiene parentesco con una PEP?", Commons.Tooltips.PEP_TOOLTIP, C_35, Top.MT_20, TipoRequerido.REQUERIDO));

        /**
         * Añadir familiar PEP
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.BOTON_ADD_FAMILIAR_PEP, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Pariente PEP", C_20,
                TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        /**
         * Panel: Datos familiar PEP
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.PANEL_FAMILIAR_PEP, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel", C_80,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        /**
         * Asociado PEP
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.ASOCIADO_PEP, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN",
                "¿El representante es asociado cercano a una PEP?", Commons.Tooltips.PEP_TOOLTIP, C_35, Top.MT_20, TipoRequerido.REQUERIDO));

        /**
         * Añadir asociado PEP
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.BOTON_ADD_ASOCIADO_PEP, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Asociado PEP", C_20,
                TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        /**
         * Panel: Datos asociado PEP
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.PANEL_ASOCIADO_PEP, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel", C_80,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        /**
         * Título: Otra información
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.LABEL_OTRA_INFORMACION, TipoColumna.TITULO, "OTRA INFORMACIÓN", C_80,
                Top.MT_20, TipoRequerido.NO_REQUERIDO));

        /**
         * CPE
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.CPE, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_NA_BOOLEAN",
                "¿El representante es CPE?", Commons.Tooltips.CPE_TOOLTIP, C_50, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));


        /**
         * Acción ir a siguiente sección: Información económica
         */
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Titulares.FieldsRepresentante.BOTON_SIGUIENTE_SECCION, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.ARROW_CIRCLE_RIGHT, Color.DARKBLUE, "Ir a sección de información económica", C_80,
                TopBottom.MTB_20_100, TipoRequerido.NO_REQUERIDO, AlignItem.RIGHT));

        // Returns the 42-entry form. Its NIT uses L_40 and C_15, where the client form uses L_20
        // and C_40. The PEP and CPE questions are worded for the representative but keep the same
        // LIST_PREGUNTA_BOOLEAN and LIST_PREGUNTA_NA_BOOLEAN keys, tooltips and required flags.
        return formulario;
    }

}
