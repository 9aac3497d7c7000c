/*
 * Builds the declarative layouts for the signers section of the legal-entity FEIC form.
 * getTemplate describes the outer section: a title, an add button, a listing panel and a buttons
 * panel. getFields describes the entry form for one signer. Each method creates a fresh
 * Formulario, attaches a new list and appends Columna descriptors, so the returned list keeps the
 * order of the add calls. Neither method keeps state or calls the other, and both can be called in
 * any order.
 */
package gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.utils.Commons.Ids;
import gt.gob.sib2.feic.utils.Commons.Margins;
import gt.gob.sib2.feic.utils.Commons.Tooltips;
import gt.gob.sib2.scainetapicommons.feic.factory.values.ValuesFactory;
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

import java.util.ArrayList;
import java.util.List;

import javafx.scene.paint.Color;

/**
 * Holds no state: both builders are static and every call constructs new Formulario, list and
 * Columna objects, so a form returned to one caller is never the same object handed to another.
 */
public class FirmantesFactory {
    /**
     * Builds the outer signers section with four entries: a FIRMANTES title, a blue plus-circle
     * button labelled to add a signer, a ONETOMANY listing panel and a TEMPLATE panel labelled for
     * the save button. It uses only the Template ids, none of the Fields ids that getFields uses.
     */
    public static Formulario getTemplate() {
        Formulario formulario = new Formulario();
        List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);
        // The title passes a top margin where the later entries pass a TipoLinea, and it is the
        // only entry in this method without a TipoLinea.
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Template.LABEL_FIRMANTES, TipoColumna.TITULO, "FIRMANTES", CommonsFormulario.C_60, Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO));
        // Only the button is CONTINUA among these four; both panels are NUEVA. All four entries
        // are NO_REQUERIDO, so this template marks nothing as required.
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Template.BOTON_ADD, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Firmante", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        // The listing panel is the only ONETOMANY panel in this file; every other panel, here and
        // in getFields, is TEMPLATE.
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Template.LISTADO, TipoColumna.PANEL, TipoPanel.ONETOMANY, "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Template.BOTONES, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Boton Guardar", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        return formulario;
    }

    /**
     * Builds the per-signer entry form as one flat list grouped under subtitles: place and date of
     * addition, the representative questions, personal and identity data, residence and contact,
     * and the politically exposed person questions. Whether an entry is required is fixed per
     * entry through TipoRequerido; no condition between entries is expressed in this method.
     */
    public static Formulario getFields() {
        Formulario formulario = new Formulario();
        List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);
        // Like the title in getTemplate, each subtitle takes a top margin instead of a TipoLinea,
        // and all three subtitles are NO_REQUERIDO.
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.LABEL_LUGAR_FECHA, TipoColumna.SUBTITULO, "Lugar y fecha de adición del firmante", Tooltips.LUGAR_PRODUCTO_FIRMANTE_TOOLTIP, CommonsFormulario.C_80, Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO));
        // Country and department combos name their lists by key, LIST_PAISES and
        // LIST_DEPARTAMENTOS, while the municipality combo after them starts from
        // ValuesFactory.LIST_EMPTY; the same country, department, empty-municipality pattern
        // repeats for birthplace and residence.
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.PAIS_LUGAR, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_PAISES", "País", CommonsFormulario.C_25, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.DEPARTAMENTO_LUGAR, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS", "Departamento", CommonsFormulario.C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.MUNICIPIO_LUGAR, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY, "Municipio", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // MAX_CURRENT_DATE is the date type of both date fields in this form, this one and the
        // birth date.
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.FECHA, TipoColumna.DATEFIELD, TipoDate.MAX_CURRENT_DATE, "Fecha", CommonsFormulario.C_10, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // Both representative questions draw from LIST_PREGUNTA_BOOLEAN and are REQUERIDO; this
        // method adds both unconditionally, so which one applies is not decided here.
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.REPRESENTANTE_LEGAL, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN",
            "¿El firmante que está adicionando es el Representante Legal que ha iniciado la relación comercial del cliente en este FEIC?", CommonsFormulario.C_80, TipoLinea.NUEVA,
            TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.REPRESENTANTE_LEGAL_NO_PRINCIPAL, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN",
            "¿El firmante que está adicionando es un Representante Legal?", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.LABEL_INFORMACION_FIRMANTE, TipoColumna.SUBTITULO, "Información de firmante", CommonsFormulario.C_80, Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO));
        // First name and first surname are REQUERIDO; second name, other names, second surname and
        // married surname are NO_REQUERIDO, and the second name and second surname each carry
        // their own tooltip.
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.PRIMER_NOMBRE, TipoColumna.ALFABETICO, "Primer nombre", CommonsFormulario.L_50, CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.SEGUNDO_NOMBRE, TipoColumna.ALFABETICO, "Segundo nombre", Tooltips.SON_TOOLTIP, CommonsFormulario.L_50, CommonsFormulario.C_30, TipoLinea.CONTINUA,
            TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.OTROS_NOMBRES, TipoColumna.ALFABETICO, "Otros nombres", CommonsFormulario.L_50, CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.PRIMER_APELLIDO, TipoColumna.ALFABETICO, "Primer apellido", CommonsFormulario.L_50, CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.SEGUNDO_APELLIDO, TipoColumna.ALFABETICO, "Segundo apellido", Tooltips.SOA_TOOLTIP, CommonsFormulario.L_50, CommonsFormulario.C_30, TipoLinea.CONTINUA,
            TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.APELLIDO_CASADA, TipoColumna.ALFABETICO, "Apellido casada", CommonsFormulario.L_50, CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        // Document type, ID number and passport country are all marked REQUERIDO here, the
        // passport country included; nothing in this method ties it to the chosen document type.
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.DOCTO_ID, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_TIPOS_DOCUMENTOS_IDENTIFICACION", "Docto. ID", Tooltips.DOCTO_ID_TOOLTIP,
            CommonsFormulario.C_15, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.NUMERO_ID, TipoColumna.ALFANUMERICO, "Número ID", CommonsFormulario.L_20, CommonsFormulario.C_15, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.PAIS_PASAPORTE, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_PAISES", "País (Pasaporte)", CommonsFormulario.C_15, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // NIT has its own column type with length L_20 and is optional, unlike the ID number
        // before it.
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.NIT, TipoColumna.NIT, "NIT", CommonsFormulario.L_20, CommonsFormulario.C_40, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.SEXO, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_SEXO", "Sexo", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.FECHA_NACIMIENTO, TipoColumna.DATEFIELD, TipoDate.MAX_CURRENT_DATE, "Fecha nacimiento", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // Only the panel entry for nationalities is added; no nationality fields are built in this
        // method.
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.PANEL_NACIONALIDADES, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Nacionalidades", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.PAIS_NACIMIENTO, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_PAISES", "País nacimiento", Tooltips.PAIS_NACIMIENTO_TOOLTIP, CommonsFormulario.C_30,
            TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.DEPARTAMENTO_NACIMIENTO, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS", "Departamento nacimiento", CommonsFormulario.C_30,
            TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.MUNICIPIO_NACIMIENTO, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY, "Municipio nacimiento", CommonsFormulario.C_20, TipoLinea.CONTINUA,
            TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.CONDICION_MIGRATORIA, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_CONDICIONES_MIGRATORIAS", "Condición migratoria", CommonsFormulario.C_30,
            TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        // The free-text follow-up to migratory condition is the only entry given a
        // TextoValidacionField, here with the text Otra condición migratoria; it is REQUERIDO like
        // the combo before it.
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.OTRA_CONDICION_MIGRATORIA, TipoColumna.ALFABETICO, "Especifique", new TextoValidacionField("Otra condición migratoria"), CommonsFormulario.L_100, CommonsFormulario.C_50,
            TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.ESTADO_CIVIL, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_ESTADO_CIVIL", "Estado civil", CommonsFormulario.C_15,
            TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.PROFESION_OFICIO, TipoColumna.ALFABETICO, "Profesión u oficio", CommonsFormulario.L_100, CommonsFormulario.C_30, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // Email is the only entry in this group marked NO_REQUERIDO; profession, position or
        // relation, and full address are all REQUERIDO.
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.CORREO_ELECTRONICO, TipoColumna.EMAIL, "Correo electrónico", CommonsFormulario.L_100, CommonsFormulario.C_35, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.CARGO_RELACION_CLIENTE, TipoColumna.ALFANUMERICO_SIGNOS, "Cargo que ocupa o relación con el cliente", Tooltips.CARGO_RELACION_CLIENTE_TOOLTIP, CommonsFormulario.L_200,
            CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.DIRECCION_RESIDENCIA, TipoColumna.TEXTAREA, "Dirección de residencia completa del firmante (calle o avenida, número de casa, colonia, sector, lote, manzana, otros)",
            CommonsFormulario.L_500, CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.PAIS_RESIDENCIA, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_PAISES", "País", CommonsFormulario.C_25, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.DEPARTAMENTO_RESIDENCIA, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS", "Departamento", CommonsFormulario.C_25, TipoLinea.CONTINUA,
            TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.MUNICIPIO_RESIDENCIA, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY, "Municipio", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // Zona is a required INTEGERFIELD with length L_2, placed after the residence municipality
        // combo.
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.ZONA_RESIDENCIA, TipoColumna.INTEGERFIELD, "Zona", CommonsFormulario.L_2, CommonsFormulario.C_10, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // Phone numbers are a TEMPLATE panel like nationalities; only the panel entry is added
        // here.
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.PANEL_TELEFONO_CELULAR, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Teléfono/Celular", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.LABEL_PEP, TipoColumna.SUBTITULO, "Persona Expuesta Políticamente", CommonsFormulario.C_80, Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO));
        // Each of the three PEP questions (is a PEP, family of a PEP, close associate of a PEP)
        // repeats one triple: a required LIST_PREGUNTA_BOOLEAN radio with PEP_TOOLTIP and a top
        // margin, then a blue plus-circle CONTINUA button, then a NUEVA TEMPLATE panel. A further
        // case added here should keep that order with matching ids.
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.PEP, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿El firmante es PEP?", Tooltips.PEP_TOOLTIP,
            CommonsFormulario.C_30, Margins.Top.MT_20, TipoRequerido.REQUERIDO));
        // The buttons and panels in these triples are NO_REQUERIDO; only the questions are
        // required.
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.BOTON_ADD_DATOS_PEP, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Dato PEP", CommonsFormulario.C_20, TipoLinea.CONTINUA,
            TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.PANEL_DATOS_PEP, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.FAMILIAR_PEP, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿El firmante tiene parentesco con una PEP?", Tooltips.PEP_TOOLTIP,
            CommonsFormulario.C_30, Margins.Top.MT_20, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.BUTTON_FAMILIAR_PEP, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Pariente PEP", CommonsFormulario.C_20, TipoLinea.CONTINUA,
            TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.PANEL_FAMILIAR_PEP, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel Parentesco PEP", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.ASOCIADO_PEP, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿El firmante es asociado cercano a una PEP?",
            Tooltips.PEP_TOOLTIP, CommonsFormulario.C_30, Margins.Top.MT_20, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.BUTTON_ASOCIADO_PEP, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Asociado PEP", CommonsFormulario.C_20, TipoLinea.CONTINUA,
            TipoRequerido.NO_REQUERIDO));
        // The associate panel closes the list, so it is the last entry of the returned form.
        columnas.add(new Columna(Ids.Feic.Juridico.Firmante.Fields.PANEL_ASOCIADO_PEP, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel Asociado PEP", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        return formulario;
    }
}
