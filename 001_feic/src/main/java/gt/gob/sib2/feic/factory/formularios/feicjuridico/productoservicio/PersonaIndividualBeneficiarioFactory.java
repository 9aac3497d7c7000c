/*
 * Builds two declarative form descriptions for a beneficiary who is an individual person, which a
 * JavaFX form layer consumes elsewhere. getTemplate gives the outer shell: a heading, an add
 * button, a one-to-many listing panel and a panel for the save button. getFields gives the
 * data-entry fields for one beneficiary: place and date, name, identity document, residence, and
 * three PEP questions. Each method builds a new Formulario on every call, so no state is shared
 * between calls or between the two methods. List order is the display order, and every column's
 * identifier comes from the nested Commons.Ids constants.
 */
package gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.factory.values.ValuesFactory;
import gt.gob.sib2.scainetapijavafx.formulario.Columna;
import gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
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
 * Holds only static factory methods and no fields, so callers never need an instance.
 */
public class PersonaIndividualBeneficiarioFactory {

    /**
     * Returns the container layout: four columns in a fixed order. Only the LISTADO panel is
     * one-to-many; the BOTONES panel is a plain template panel.
     */
    public static Formulario getTemplate() {
        Formulario formulario = new Formulario();
        List<Columna> columnas = new ArrayList<>();
        // The list is handed to the Formulario while still empty and filled afterwards, so every
        // later add goes to that same list reference.
        formulario.setColumnas(columnas);

        // Subtitle columns take a top margin constant in the slot where other columns take a
        // TipoLinea value, so headings never choose a line mode.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.LABEL_BENEFICIARIOS, TipoColumna.SUBTITULO, "Beneficiario Persona Individual", CommonsFormulario.C_30, Commons.Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO));
        // The add button uses the FontAwesome glyph constructor (icon type, icon, colour,
        // caption). It is marked CONTINUA, so it follows the subtitle instead of starting a new
        // line.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.BOTON_ADD, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Beneficiario", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        // ONETOMANY is the only panel type in this file that differs from TEMPLATE, and it is used
        // only here, for the listing of added beneficiaries.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.LISTADO, TipoColumna.PANEL, TipoPanel.ONETOMANY, "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.BOTONES, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Boton Guardar", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        return formulario;
    }

    /**
     * Returns the fields for one beneficiary entry. The sections are marked by SUBTITULO columns:
     * place and date, beneficiary information, and PEP. Within each section, a NUEVA column is
     * followed by CONTINUA columns on the same row.
     */
    public static Formulario getFields() {
        Formulario formulario = new Formulario();
        List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);

        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.LABEL_LUGAR_FECHA, TipoColumna.SUBTITULO, "Lugar y fecha de adición del beneficiario", CommonsFormulario.C_80, Commons.Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO));

        // Country, department and municipality form one row of combo boxes. Each is backed by an
        // entity list of values named by a string key.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PAIS_LUGAR, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_PAISES", "País", CommonsFormulario.C_25, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.DEPARTAMENTO_LUGAR, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS", "Departamento", CommonsFormulario.C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // Unlike country and department, municipality starts from ValuesFactory.LIST_EMPTY rather
        // than a named list key. The same pattern is repeated for the residence municipality
        // below.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.MUNICIPIO_LUGAR, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY, "Municipio", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

        // TipoDate.MAX_CURRENT_DATE is the date-limit setting for this field; the same setting is
        // used for the birth date.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.FECHA, TipoColumna.DATEFIELD, TipoDate.MAX_CURRENT_DATE, "Fecha", CommonsFormulario.C_10, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.LABEL_INFORMACION_BENEFICIARIO, TipoColumna.SUBTITULO, "Información de beneficiario", CommonsFormulario.C_80, Commons.Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO));

        // Text fields take a length constant (L_...) before the width constant (C_...). Among the
        // name fields, only the first given name and the first surname are REQUERIDO.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PRIMER_NOMBRE, TipoColumna.ALFABETICO, "Primer nombre", CommonsFormulario.L_50, CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        // This constructor overload adds a tooltip argument between the label and the length
        // constant.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.SEGUNDO_NOMBRE, TipoColumna.ALFABETICO, "Segundo nombre", Commons.Tooltips.SON_TOOLTIP, CommonsFormulario.L_50, CommonsFormulario.C_30, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.OTROS_NOMBRES, TipoColumna.ALFABETICO, "Otros nombres", CommonsFormulario.L_50, CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PRIMER_APELLIDO, TipoColumna.ALFABETICO, "Primer apellido", CommonsFormulario.L_50, CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.SEGUNDO_APELLIDO, TipoColumna.ALFABETICO, "Segundo apellido", Commons.Tooltips.SOA_TOOLTIP, CommonsFormulario.L_50, CommonsFormulario.C_30, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.APELLIDO_CASADA, TipoColumna.ALFABETICO, "Apellido casada", CommonsFormulario.L_50, CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        // The document-type radio group is laid out horizontally and fed from an entity list. It
        // is followed on the same row by the ID number and the passport country.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.DOCTO_ID, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_TIPOS_DOCUMENTOS_IDENTIFICACION", "Docto. ID", Commons.Tooltips.DOCTO_ID_TOOLTIP, CommonsFormulario.C_15, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.NUMERO_ID, TipoColumna.ALFANUMERICO, "Número ID", CommonsFormulario.L_20, CommonsFormulario.C_15, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // The passport country is marked REQUERIDO in this description, the same as the document
        // type and number on its row.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PAIS_PASAPORTE, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_PAISES", "País (Pasaporte)", CommonsFormulario.C_15, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // NIT has its own column type and is the only identity field marked NO_REQUERIDO. It
        // starts a new row that continues with sex and birth date.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.NIT, TipoColumna.NIT, "NIT", CommonsFormulario.L_20, CommonsFormulario.C_40, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.SEXO, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_SEXO", "Sexo", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.FECHA_NACIMIENTO, TipoColumna.DATEFIELD, TipoDate.MAX_CURRENT_DATE, "Fecha nacimiento", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // ALFANUMERICO_SIGNOS with L_200 gives the longest single-line field in the form. It spans
        // C_80, the width used by every full-row column here.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.RELACION_CLIENTE, TipoColumna.ALFANUMERICO_SIGNOS, "Relación con el cliente", Commons.Tooltips.CARGO_RELACION_CLIENTE_TOOLTIP, CommonsFormulario.L_200, CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

        // The full residence address is the only TEXTAREA and has the largest length constant,
        // L_500.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.DIRECCION_RESIDENCIA, TipoColumna.TEXTAREA, "Dirección de residencia completa del beneficiario (calle o avenida, número de casa, colonia, sector, lote, manzana, otros)", CommonsFormulario.L_500, CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PAIS_RESIDENCIA, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_PAISES", "País", CommonsFormulario.C_25, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.DEPARTAMENTO_RESIDENCIA, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS", "Departamento", CommonsFormulario.C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.MUNICIPIO_RESIDENCIA, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY, "Municipio", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // The zone is an INTEGERFIELD limited by L_2. It closes the residence row after the three
        // location combos.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.ZONA_RESIDENCIA, TipoColumna.INTEGERFIELD, "Zona", CommonsFormulario.L_2, CommonsFormulario.C_10, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.LABEL_PEP, TipoColumna.SUBTITULO, "Persona Expuesta Políticamente", CommonsFormulario.C_80, Commons.Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO));
        // Each of the three PEP questions uses LIST_PREGUNTA_BOOLEAN, shares PEP_TOOLTIP and
        // passes a top margin instead of a TipoLinea. Each is followed by an add button and a
        // TEMPLATE panel, in that order.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PEP, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿El beneficiario es PEP?", Commons.Tooltips.PEP_TOOLTIP, CommonsFormulario.C_30, Commons.Margins.Top.MT_20, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.BOTON_ADD_DATOS_PEP, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Dato PEP", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        // This panel comes right after its add button and starts a new line, so the PEP details
        // appear under the question they belong to.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_DATOS_PEP, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        // The kinship question repeats the question, button and panel pattern, with its own button
        // and panel identifiers.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.FAMILIAR_PEP, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿El beneficiario tiene parentesco con una PEP?", Commons.Tooltips.PEP_TOOLTIP, CommonsFormulario.C_30, Commons.Margins.Top.MT_20, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.BUTTON_FAMILIAR_PEP, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Pariente PEP", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_FAMILIAR_PEP, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel Parentesco PEP", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        // The close-associate question is the last group of the same pattern and ends the field
        // list.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.ASOCIADO_PEP, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿El beneficiario es asociado cercano a una PEP?", Commons.Tooltips.PEP_TOOLTIP, CommonsFormulario.C_30, Commons.Margins.Top.MT_20, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.BUTTON_ASOCIADO_PEP, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Asociado PEP", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_ASOCIADO_PEP, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel Asociado PEP", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        // The returned form holds the columns in insertion order, from the place-and-date subtitle
        // to the associate PEP panel.
        return formulario;
    }
}
