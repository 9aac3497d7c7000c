/*
 * Builds the beneficiary screens of the individual FEIC form. Each screen is a Formulario that
 * holds an ordered list of Columna descriptors, and the class has four of them: a header with an
 * add button and a template panel, a one-to-many listing panel, the beneficiary's own fields, and
 * a representative's fields. Every method starts from a new Formulario and a new ArrayList, so
 * calls share no state and one result can be altered without touching another. Each Columna pairs
 * an id constant from Commons.Ids with a TipoColumna kind, a label, constants from
 * CommonsFormulario and Commons.Margins, and a required flag. The order of the add calls is the
 * order of the list. The two field methods repeat most entries against separate id groups, so a
 * field added to one does not appear in the other unless it is added there too.
 */
package gt.gob.sib2.feic.factory.formularios.feicindividual.productos;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.formulario.AlignItem;
import gt.gob.sib2.scainetapijavafx.formulario.Columna;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.formulario.TextoValidacionField;
import gt.gob.sib2.scainetapijavafx.formulario.TipoColumna;
import gt.gob.sib2.scainetapijavafx.formulario.TipoPanel;
import gt.gob.sib2.scainetapijavafx.formulario.Tooltip;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.paint.Color;

import static de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon.PLUS_CIRCLE;
import static gt.gob.sib2.feic.utils.Commons.Margins.Top.MT_20;
import static gt.gob.sib2.feic.utils.Commons.Margins.TopBottom.MTB_20_100;
import static gt.gob.sib2.scainetapicommons.feic.factory.values.ValuesFactory.LIST_EMPTY;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_10;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_15;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_20;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_25;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_30;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_35;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_40;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_50;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_55;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_80;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_100;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_2;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_20;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_200;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_40;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_400;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_50;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_500;
import static gt.gob.sib2.scainetapijavafx.formulario.TipoButton.FONT_AWESOME;
import static gt.gob.sib2.scainetapijavafx.formulario.TipoColumna.ALFABETICO;
import static gt.gob.sib2.scainetapijavafx.formulario.TipoColumna.ALFANUMERICO;
import static gt.gob.sib2.scainetapijavafx.formulario.TipoColumna.ALFANUMERICO_SIGNOS;
import static gt.gob.sib2.scainetapijavafx.formulario.TipoColumna.BUTTON;
import static gt.gob.sib2.scainetapijavafx.formulario.TipoColumna.COMBOBOX;
import static gt.gob.sib2.scainetapijavafx.formulario.TipoColumna.COMBOBOX_MULTISELECT;
import static gt.gob.sib2.scainetapijavafx.formulario.TipoColumna.DATEFIELD;
import static gt.gob.sib2.scainetapijavafx.formulario.TipoColumna.EMAIL;
import static gt.gob.sib2.scainetapijavafx.formulario.TipoColumna.NIT;
import static gt.gob.sib2.scainetapijavafx.formulario.TipoColumna.PANEL;
import static gt.gob.sib2.scainetapijavafx.formulario.TipoColumna.RADIOBUTTON;
import static gt.gob.sib2.scainetapijavafx.formulario.TipoColumna.SUBTITULO;
import static gt.gob.sib2.scainetapijavafx.formulario.TipoColumna.TEXTAREA;
import static gt.gob.sib2.scainetapijavafx.formulario.TipoColumna.TITULO;
import static gt.gob.sib2.scainetapijavafx.formulario.TipoDate.MAX_CURRENT_DATE;
import static gt.gob.sib2.scainetapijavafx.formulario.TipoLinea.CONTINUA;
import static gt.gob.sib2.scainetapijavafx.formulario.TipoLinea.NUEVA;
import static gt.gob.sib2.scainetapijavafx.formulario.TipoLovDto.ENTITY;
import static gt.gob.sib2.scainetapijavafx.formulario.TipoPanel.TEMPLATE;
import static gt.gob.sib2.scainetapijavafx.formulario.TipoRadioButton.HORIZONTAL;
import static gt.gob.sib2.scainetapijavafx.formulario.TipoRequerido.NO_REQUERIDO;
import static gt.gob.sib2.scainetapijavafx.formulario.TipoRequerido.REQUERIDO;

/**
 * Has no fields and only static, argument-free factory methods, so each result depends only on the
 * constants that method reads.
 */
public class BeneficiariosFactory {

    /**
     * Builds the outer frame of the beneficiary section as three entries in this order: a
     * subtitle, an add button and a TEMPLATE panel. The button and the panel are only descriptors
     * here. This method attaches no action to the button and no content to the panel, so that
     * wiring has to come from code that uses the ids in
     * Commons.Ids.Feic.Individual.Beneficiario.Template.
     */
    public static Formulario getTemplate(){
        final Formulario formulario = new Formulario();
        final List<Columna> columnas = new ArrayList<>();
        // The list is handed to the form while still empty and is then filled by the add calls
        // below. Every method of the class follows this same sequence.
        formulario.setColumnas(columnas);


        // The MT_20 top margin from Commons.Margins.Top sits in the slot where later entries pass
        // a TipoLinea such as NUEVA or CONTINUA. The compiler therefore resolves this call to a
        // Columna constructor that takes a margin in that position.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.Template.TITULO, SUBTITULO,
                "Beneficiario Persona Individual", C_30, MT_20, NO_REQUERIDO));
        // Add buttons pass the FONT_AWESOME button kind, the PLUS_CIRCLE glyph, Color.BLUE and a
        // label, then a C_ constant, a TipoLinea and the required flag. The same shape recurs for
        // every add button in the class.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.Template.BOTON_ADD, BUTTON,
                FONT_AWESOME, PLUS_CIRCLE, Color.BLUE, "Añadir Beneficiario", C_20, CONTINUA, NO_REQUERIDO));
        // TipoPanel.TEMPLATE is the same enum value that the field methods import statically as
        // TEMPLATE. This panel carries only the generic label Panel.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.Template.PANEL_LIST, PANEL, TipoPanel.TEMPLATE,
                "Panel", C_80, NUEVA, NO_REQUERIDO));

        return formulario;
    }

    /**
     * Returns a form with a single entry, a panel labelled Listado. It is the only place in this
     * class that uses TipoPanel.ONETOMANY rather than TEMPLATE.
     */
    public static Formulario getTemplateListado(){
        final Formulario formulario = new Formulario();
        final List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);

        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.TemplateListado.LISTADO,
                PANEL, TipoPanel.ONETOMANY, "Listado", C_80, NUEVA, NO_REQUERIDO));

        return formulario;
    }

    /**
     * Builds the complete field set for the beneficiary. It covers place and date, names, identity
     * document, NIT, sex and birth date, nationalities, birth place, migratory status, marital
     * status, occupation and email, relation to the client, address, a phone panel, three PEP
     * questions each with an add button and a panel, and a CPE question. Required flags are set
     * per entry. For example, first name and first surname are REQUERIDO, while the second names,
     * married surname, NIT and email are NO_REQUERIDO.
     */
    public static Formulario getFieldsCliente(){
        final Formulario formulario = new Formulario();
        final List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);

        // The heading's Tooltip text uses a double newline to split the place and date
        // explanations into two paragraphs. The entries from this one through the Fecha field use
        // the FieldsGeneral id group, and every later entry of this method uses FieldsCliente.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsGeneral.TITULO_LUGAR_FECHA, TITULO,
                "LUGAR Y FECHA", new Tooltip("a) Lugar: ubicación geográfica desde la cual el beneficiario requiere el inicio de la relación de negocios.\n\n" +
                "b) Fecha: fecha en la cual el titular requiere iniciar la relación con la PO; señalando año, mes y día (aaaa/mm/dd).")
                , C_80, MT_20, NO_REQUERIDO));

        // Combo boxes name their option list with a plain string key such as LIST_PAISES or
        // LIST_DEPARTAMENTOS. The compiler does not check these keys, so a misspelt key still
        // compiles.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsGeneral.PAIS_LUGAR, COMBOBOX, ENTITY, "LIST_PAISES",
                "País", C_25, NUEVA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsGeneral.DEPARTAMENTO_LUGAR, COMBOBOX, ENTITY, "LIST_DEPARTAMENTOS",
                "Departamento", C_25, CONTINUA, REQUERIDO));
        // Municipio gets LIST_EMPTY instead of a named key, so this factory supplies no
        // municipality options. Every municipio combo in the class is built this way, so any
        // options must come from outside these methods.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsGeneral.MUNICIPIO_LUGAR, COMBOBOX, ENTITY,
                LIST_EMPTY, "Municipio", C_20, CONTINUA, REQUERIDO));
        // MAX_CURRENT_DATE is the date kind passed to every DATEFIELD in this class: this start
        // date and both birth dates.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsGeneral.FECHA_LUGAR, DATEFIELD, MAX_CURRENT_DATE,
                "Fecha", C_10, CONTINUA, REQUERIDO));

        // The title takes MT_20 in the placement slot, as the first heading did. The subtitle
        // after it does the same, which puts both headings through the margin-taking constructor.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.LABEL_DATOS_PERSONALES, TITULO,
                "DATOS PERSONALES", C_80, MT_20, NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.LABEL_INFORMACION_CLIENTE, SUBTITULO,
                "Información del beneficiario", C_80, MT_20, NO_REQUERIDO));
        // Text entries pass a length constant such as L_50 before the C_ constant and the
        // TipoLinea. The first name starts a NUEVA row, and the two CONTINUA entries after it
        // follow it.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.PRIMER_NOMBRE, ALFABETICO,
                "Primer nombre", L_50, C_30, NUEVA, REQUERIDO));
        // Optional name parts take a shared tooltip from Commons.Tooltips as an extra argument
        // between the label and the length. The second surname uses SOA_TOOLTIP in the same
        // position.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.SEGUNDO_NOMBRE, ALFABETICO,
                "Segundo nombre", Commons.Tooltips.SON_TOOLTIP, L_50, C_30, CONTINUA, NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.OTROS_NOMBRES, ALFABETICO,
                "Otros nombres", L_50, C_20, CONTINUA, NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.PRIMER_APELLIDO, ALFABETICO,
                "Primer apellido", L_50, C_30, NUEVA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.SEGUNDO_APELLIDO, ALFABETICO,
                "Segundo apellido", Commons.Tooltips.SOA_TOOLTIP, L_50, C_30, CONTINUA, NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.APELLIDO_CASADA, ALFABETICO,
                "Apellido casada", L_50, C_20, CONTINUA, NO_REQUERIDO));

        // Radio groups pass ENTITY, the HORIZONTAL orientation, a list key and a label. This
        // document-type tooltip is written inline and repeated word for word in
        // getFieldsRepresentante, so editing the text means changing both copies.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.DOCTO_ID, RADIOBUTTON, ENTITY,
                HORIZONTAL, "LIST_TIPOS_DOCUMENTOS_IDENTIFICACION", "Docto. ID", new Tooltip("Documento Personal de Identificación (DPI) para guatemaltecos y extranjeros " +
                "con residencia permanente o temporal; \ny pasaporte para extranjeros con otra condición migratoria."), C_20, NUEVA, REQUERIDO));
        // Número ID is ALFANUMERICO, not a numeric kind, and is limited by L_20. País (Pasaporte)
        // after it is marked REQUERIDO unconditionally in this list.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.NUMERO_ID, ALFANUMERICO,
                "Número ID", L_20, C_35, CONTINUA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.PAIS_PASAPORTE, COMBOBOX, ENTITY,
                "LIST_PAISES", "País (Pasaporte)", C_25, CONTINUA, REQUERIDO));

        // TipoColumna.NIT is written in qualified form because the id constant in the first
        // argument is also called NIT. It is the same enum value as the statically imported NIT
        // used in getFieldsRepresentante.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.NIT, TipoColumna.NIT,
                "NIT", L_20, C_40, NUEVA, NO_REQUERIDO));

        // Sex draws its options from LIST_SEXO and, like the birth date after it, continues the
        // row that NIT opened with NUEVA.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.SEXO, RADIOBUTTON, ENTITY, HORIZONTAL,
                "LIST_SEXO", "Sexo", C_20, CONTINUA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.FECHA_NACIMIENTO, DATEFIELD, MAX_CURRENT_DATE,
                "Fecha nacimiento", C_20, CONTINUA, REQUERIDO));

        // Nationalities are entered through a TEMPLATE panel rather than a single combo box. It is
        // the only panel in this method marked REQUERIDO; the phone and PEP panels are
        // NO_REQUERIDO.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.PANEL_NACIONALIDADES, PANEL,
                TEMPLATE, "Nacionalidades", C_80, NUEVA, REQUERIDO));

        // Birth place repeats the country, department and municipality trio of the place-and-date
        // block under its own ids. The country also carries PAIS_NACIMIENTO_TOOLTIP.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.PAIS_NACIMIENTO, COMBOBOX, ENTITY,
                "LIST_PAISES", "País nacimiento", Commons.Tooltips.PAIS_NACIMIENTO_TOOLTIP, C_30, NUEVA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.DEPARTAMENTO_NACIMIENTO, COMBOBOX,
                ENTITY, "LIST_DEPARTAMENTOS", "Departamento nacimiento", C_30, CONTINUA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.MUNICIPIO_NACIMIENTO, COMBOBOX,
                ENTITY, LIST_EMPTY, "Municipio nacimiento", C_20, CONTINUA, REQUERIDO));
        // Condición migratoria reads from LIST_CONDICIONES_MIGRATORIAS, and the Especifique entry
        // that follows it continues the same row.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.CONDICION_MIGRATORIA, COMBOBOX,
                ENTITY, "LIST_CONDICIONES_MIGRATORIAS", "Condición migratoria", C_30, NUEVA, REQUERIDO));
        // The Especifique field carries a TextoValidacionField holding the text Otra condición
        // migratoria. It is flagged REQUERIDO here in the same static way as every other required
        // entry.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.OTRA_CONDICION_MIGRATORIA, ALFABETICO,
                "Especifique", new TextoValidacionField("Otra condición migratoria"), L_100, C_50, CONTINUA, REQUERIDO));


        // Marital status is a horizontal radio group fed by LIST_ESTADO_CIVIL. It opens a new row
        // that occupation and email continue.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.ESTADO_CIVIL, RADIOBUTTON, ENTITY,
                HORIZONTAL, "LIST_ESTADO_CIVIL", "Estado civil", C_15, NUEVA, REQUERIDO));


        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.PROFESION_OFICIO, ALFABETICO,
                "Profesión u oficio", L_100, C_30, CONTINUA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.CORREO_ELECTRONICO, EMAIL,
                "Correo electrónico", L_100, C_35, CONTINUA, NO_REQUERIDO));
        // Relación con el cliente exists only in the beneficiary field set and has no counterpart
        // in getFieldsRepresentante. It uses ALFANUMERICO_SIGNOS with L_200.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.RELACION_CLIENTE, ALFANUMERICO_SIGNOS,
                "Relación con el cliente", L_200, C_80, NUEVA, REQUERIDO));

        // The address is a TEXTAREA limited by L_500, and its label lists the expected parts. The
        // country, department, municipality and zone entries after it form the address row.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.DIRECCION, TEXTAREA,
                "Dirección de residencia completa (calle o avenida, número de casa, colonia, sector, lote, manzana, otros)",
                L_500, C_80, NUEVA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.PAIS_DIRECCION, COMBOBOX,
                ENTITY, "LIST_PAISES", "País", C_25, NUEVA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.DEPARTAMENTO_DIRECCION,
                COMBOBOX, ENTITY, "LIST_DEPARTAMENTOS", "Departamento", C_25, CONTINUA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.MUNICIPIO_DIRECCION,
                COMBOBOX, ENTITY, LIST_EMPTY, "Municipio", C_20, CONTINUA, REQUERIDO));
        // Zona is an INTEGERFIELD limited by L_2 and is REQUERIDO like the rest of the address.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.ZONA_DIRECCION,
                TipoColumna.INTEGERFIELD, "Zona", L_2, C_10, CONTINUA, REQUERIDO));

        //TELEFONO CELULAR
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.PANEL_TELEFONO_CELULAR, PANEL,
                TEMPLATE, "Teléfono/Celular", C_80, NUEVA, NO_REQUERIDO));

        //PEP
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.LABEL_PEP, SUBTITULO,
                "Persona Expuesta Políticamente", C_80, MT_20, NO_REQUERIDO));

        // Each PEP question is a LIST_PREGUNTA_BOOLEAN radio group with PEP_TOOLTIP, followed by
        // an add button on CONTINUA and a TEMPLATE panel on NUEVA. This pattern runs three times,
        // for PEP status, kinship and close association, and each run has its own ids.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.PEP, RADIOBUTTON, ENTITY, HORIZONTAL,
                "LIST_PREGUNTA_BOOLEAN", "¿El beneficiario es PEP?", Commons.Tooltips.PEP_TOOLTIP, C_25, MT_20, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.BOTON_ADD_DATOS_PEP, BUTTON,
                FONT_AWESOME, PLUS_CIRCLE, Color.BLUE, "Añadir Dato PEP", C_20, CONTINUA, NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.PANEL_DATOS_PEP, PANEL, TEMPLATE,
                "Panel", C_80, NUEVA, NO_REQUERIDO));

        // The kinship and association questions use C_35 where the PEP status question uses C_25.
        // All three pass MT_20 in the placement slot.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.FAMILIAR_PEP, RADIOBUTTON, ENTITY,
                HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿El beneficiario tiene parentesco con una PEP?", Commons.Tooltips.PEP_TOOLTIP,
                C_35, MT_20, REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.BOTON_ADD_FAMILIAR_PEP, BUTTON,
                FONT_AWESOME, PLUS_CIRCLE, Color.BLUE, "Añadir Pariente PEP", C_20, CONTINUA, NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.PANEL_FAMILIAR_PEP, PANEL,
                TEMPLATE, "Panel", C_80, NUEVA, NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.ASOCIADO_PEP, RADIOBUTTON, ENTITY,
                HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿El beneficiario es asociado cercano a una PEP?", Commons.Tooltips.PEP_TOOLTIP,
                C_35, MT_20, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.BOTON_ADD_ASOCIADO_PEP, BUTTON,
                FONT_AWESOME, PLUS_CIRCLE, Color.BLUE, "Añadir Asociado PEP", C_20, CONTINUA, NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.PANEL_ASOCIADO_PEP, PANEL,
                TEMPLATE, "Panel", C_80, NUEVA, NO_REQUERIDO));

        // This OTRA INFORMACIÓN title introduces the CPE question, which is the last entry in the
        // list.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.LABEL_OTRA_INFORMACION, TITULO,
                "OTRA INFORMACIÓN", C_80, MT_20, NO_REQUERIDO));

        // CPE draws on LIST_PREGUNTA_NA_BOOLEAN. It is the only radio group in either field method
        // that uses this key rather than LIST_PREGUNTA_BOOLEAN.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente.CPE, RADIOBUTTON, ENTITY,
                HORIZONTAL, "LIST_PREGUNTA_NA_BOOLEAN", "¿El beneficiario es CPE?", Commons.Tooltips.CPE_TOOLTIP,
                C_50, NUEVA, REQUERIDO));

        return formulario;
    }

    /**
     * Builds the representative's field set with the structure of getFieldsCliente, but against
     * the FieldsRepresentante id group. It leaves out the place-and-date block and Relación con el
     * cliente. It replaces the PEP-data add button and panel with inline PEP detail fields. It
     * ends with a button labelled to go to the economic-information section.
     */
    public static Formulario getFieldsRepresentante(){
        final Formulario formulario = new Formulario();
        final List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);

        // From here through the email field, the entries match getFieldsCliente one for one except
        // for the subtitle text and the NIT constants. A change to one set is not reflected in the
        // other.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.LABEL_DATOS_PERSONALES, TITULO,
                "DATOS PERSONALES", C_80, MT_20, NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.LABEL_INFORMACION_CLIENTE, SUBTITULO,
                "Información del representante", C_80, MT_20, NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.PRIMER_NOMBRE, ALFABETICO,
                "Primer nombre", L_50, C_30, NUEVA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.SEGUNDO_NOMBRE, ALFABETICO,
                "Segundo nombre", Commons.Tooltips.SON_TOOLTIP, L_50, C_30, CONTINUA, NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.OTROS_NOMBRES, ALFABETICO,
                "Otros nombres", L_50, C_20, CONTINUA, NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.PRIMER_APELLIDO, ALFABETICO,
                "Primer apellido", L_50, C_30, NUEVA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.SEGUNDO_APELLIDO, ALFABETICO,
                "Segundo apellido", Commons.Tooltips.SOA_TOOLTIP, L_50, C_30, CONTINUA, NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.APELLIDO_CASADA, ALFABETICO,
                "Apellido casada", L_50, C_20, CONTINUA, NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.DOCTO_ID, RADIOBUTTON, ENTITY,
                HORIZONTAL, "LIST_TIPOS_DOCUMENTOS_IDENTIFICACION", "Docto. ID", new Tooltip("Documento Personal de Identificación (DPI) para guatemaltecos y extranjeros " +
                "con residencia permanente o temporal; \ny pasaporte para extranjeros con otra condición migratoria."), C_20, NUEVA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.NUMERO_ID, ALFANUMERICO,
                "Número ID", L_20, C_35, CONTINUA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.PAIS_PASAPORTE, COMBOBOX, ENTITY,
                "LIST_PAISES", "País (Pasaporte)", C_25, CONTINUA, REQUERIDO));

        // NIT here passes L_40 and C_15, where the beneficiary's NIT passes L_20 and C_40.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.NIT, NIT,
                "NIT", L_40, C_15, NUEVA, NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.SEXO, RADIOBUTTON, ENTITY, HORIZONTAL,
                "LIST_SEXO", "Sexo", C_20, CONTINUA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.FECHA_NACIMIENTO, DATEFIELD, MAX_CURRENT_DATE,
                "Fecha nacimiento", C_20, CONTINUA, REQUERIDO));

        // The nationalities panel is REQUERIDO here too, unlike the phone and PEP panels of this
        // method.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.PANEL_NACIONALIDADES, PANEL,
                TEMPLATE, "Nacionalidades", C_80, NUEVA, REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.PAIS_NACIMIENTO, COMBOBOX, ENTITY,
                "LIST_PAISES", "País nacimiento", Commons.Tooltips.PAIS_NACIMIENTO_TOOLTIP, C_30, NUEVA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.DEPARTAMENTO_NACIMIENTO, COMBOBOX,
                ENTITY, "LIST_DEPARTAMENTOS", "Departamento nacimiento", C_30, CONTINUA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.MUNICIPIO_NACIMIENTO, COMBOBOX,
                ENTITY, LIST_EMPTY, "Municipio nacimiento", C_20, CONTINUA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.CONDICION_MIGRATORIA, COMBOBOX,
                ENTITY, "LIST_CONDICIONES_MIGRATORIAS", "Condición migratoria", C_30, NUEVA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.OTRA_CONDICION_MIGRATORIA, ALFABETICO,
                "Especifique", new TextoValidacionField("Otra condición migratoria"), L_100, C_50, CONTINUA, REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.ESTADO_CIVIL, RADIOBUTTON, ENTITY,
                HORIZONTAL, "LIST_ESTADO_CIVIL", "Estado civil", C_15, NUEVA, REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.PROFESION_OFICIO, ALFABETICO,
                "Profesión u oficio", L_100, C_30, CONTINUA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.CORREO_ELECTRONICO, EMAIL,
                "Correo electrónico", L_100, C_35, CONTINUA, NO_REQUERIDO));


        // Only the label differs from the beneficiary's address: it names the representative. The
        // country, department, municipality and zone entries that follow match the beneficiary's.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.DIRECCION, TEXTAREA,
                "Dirección de residencia completa del representante (calle o avenida, número de casa, colonia, sector, lote, manzana, otros)",
                L_500, C_80, NUEVA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.PAIS_DIRECCION, COMBOBOX,
                ENTITY, "LIST_PAISES", "País", C_25, NUEVA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.DEPARTAMENTO_DIRECCION,
                COMBOBOX, ENTITY, "LIST_DEPARTAMENTOS", "Departamento", C_25, CONTINUA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.MUNICIPIO_DIRECCION,
                COMBOBOX, ENTITY, LIST_EMPTY, "Municipio", C_20, CONTINUA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.ZONA_DIRECCION,
                TipoColumna.INTEGERFIELD, "Zona", L_2, C_10, CONTINUA, REQUERIDO));

        //TELEFONO CELULAR
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.PANEL_TELEFONO_CELULAR, PANEL,
                TEMPLATE, "Teléfono/Celular", C_80, NUEVA, NO_REQUERIDO));

        //PEP
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.LABEL_PEP, SUBTITULO,
                "Persona Expuesta Políticamente", C_80, MT_20, NO_REQUERIDO));

        // In getFieldsCliente this question is followed by an add button and a panel. Here the PEP
        // details are the five inline entries that follow, and all of them are REQUERIDO.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.PEP, RADIOBUTTON, ENTITY,
                HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿El representante es PEP?", Commons.Tooltips.PEP_TOOLTIP, C_25, MT_20,
                REQUERIDO));

        // Entidad is ALFABETICO with L_400. Puesto que desempeña is ALFANUMERICO with L_200. País
        // entidad reuses the LIST_PAISES key.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.ENTIDAD_PEP, ALFABETICO,
                "Entidad", L_400, C_30, NUEVA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.PUESTO_PEP, ALFANUMERICO, "Puesto que desempeña",
                L_200, C_25, CONTINUA, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.PAIS_PEP, COMBOBOX,
                ENTITY, "LIST_PAISES", "País entidad", C_25, CONTINUA, REQUERIDO));
        // Origen o procedencia riqueza is the only COMBOBOX_MULTISELECT in the class. It is fed
        // from LIST_ORIGEN_RIQUEZA and carries ORIGEN_PROCEDENCIA_RIQUEZA_TOOLTIP.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.ORIGEN_PEP, COMBOBOX_MULTISELECT,
                ENTITY, "LIST_ORIGEN_RIQUEZA", "Origen o procedencia riqueza", Commons.Tooltips.ORIGEN_PROCEDENCIA_RIQUEZA_TOOLTIP,
                C_55, NUEVA, REQUERIDO));

        // This Especifique entry uses ALFANUMERICO_SIGNOS with L_400 and a TextoValidacionField
        // naming the other-origin text. It pairs with the multiselect the way the migratory-status
        // Especifique pairs with its combo.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.OTRO_ORIGEN_PEP, ALFANUMERICO_SIGNOS,
                "Especifique", new TextoValidacionField("Otro origen o procedencia riqueza"), L_400, C_25, CONTINUA, REQUERIDO));

        // Kinship and close association keep the radio, add-button and panel pattern of
        // getFieldsCliente, with the questions reworded for the representative.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.FAMILIAR_PEP, RADIOBUTTON, ENTITY,
                HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿El representante tiene parentesco con una PEP?", Commons.Tooltips.PEP_TOOLTIP,
                C_35, MT_20, REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.BOTON_ADD_FAMILIAR_PEP, BUTTON,
                FONT_AWESOME, PLUS_CIRCLE, Color.BLUE, "Añadir Pariente PEP", C_20, CONTINUA, NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.PANEL_FAMILIAR_PEP, PANEL,
                TEMPLATE, "Panel", C_80, NUEVA, NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.ASOCIADO_PEP, RADIOBUTTON, ENTITY,
                HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿El representante es asociado cercano a una PEP?", Commons.Tooltips.PEP_TOOLTIP,
                C_35, MT_20, REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.BOTON_ADD_ASOCIADO_PEP, BUTTON,
                FONT_AWESOME, PLUS_CIRCLE, Color.BLUE, "Añadir Asociado PEP", C_20, CONTINUA, NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.PANEL_ASOCIADO_PEP, PANEL,
                TEMPLATE, "Panel", C_80, NUEVA, NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.LABEL_OTRA_INFORMACION, TITULO,
                "OTRA INFORMACIÓN", C_80, MT_20, NO_REQUERIDO));

        // The representative's CPE question uses the same LIST_PREGUNTA_NA_BOOLEAN key and
        // CPE_TOOLTIP as the beneficiary's.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.CPE, RADIOBUTTON, ENTITY,
                HORIZONTAL, "LIST_PREGUNTA_NA_BOOLEAN", "¿El representante es CPE?", Commons.Tooltips.CPE_TOOLTIP,
                C_50, NUEVA, REQUERIDO));

        // This closing button is the only entry in the class that uses Color.DARKBLUE, the
        // ARROW_CIRCLE_RIGHT glyph, the MTB_20_100 margin from Commons.Margins.TopBottom and a
        // trailing AlignItem.RIGHT argument. It therefore goes through a longer Columna
        // constructor than the add buttons. getFieldsCliente has no such button.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.Beneficiario.FieldsRepresentante.BOTON_SIGUIENTE_SECCION, BUTTON,
                FONT_AWESOME, FontAwesomeIcon.ARROW_CIRCLE_RIGHT, Color.DARKBLUE, "Ir a sección de información económica", C_80,
                MTB_20_100, NO_REQUERIDO, AlignItem.RIGHT));

        return formulario;
    }

}
