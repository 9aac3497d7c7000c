/*
 * Builds two form descriptions for persons who provide funds. One is a container with a subtitle,
 * an add button and a one-to-many list panel. The other is the individual field set: names,
 * identity document, NIT, sex, birth date, residence address and three PEP questions. Each static
 * method creates a new Formulario, attaches a fresh column list and appends Columna entries in the
 * order they should appear. Nothing is shared between calls or between the two methods, and no
 * call order is required.
 */
package gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.factory.values.ValuesFactory;
import gt.gob.sib2.scainetapijavafx.formulario.Columna;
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

import static gt.gob.sib2.feic.utils.Commons.Tooltips.DIRECCION_PROVEE_FONDOS_INDIVIDUAL_TOOLTIP;
import static gt.gob.sib2.feic.utils.Commons.Tooltips.DOCTO_ID_TOOLTIP;
import static gt.gob.sib2.feic.utils.Commons.Tooltips.PEP_TOOLTIP;
import static gt.gob.sib2.feic.utils.Commons.Tooltips.SOA_TOOLTIP;
import static gt.gob.sib2.feic.utils.Commons.Tooltips.SON_TOOLTIP;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_10;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_20;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_25;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_30;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_35;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_40;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.C_80;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_2;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_20;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_50;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_500;

/**
 * Holds no fields, and both factories rebuild everything on every call. Each caller therefore gets
 * its own Formulario, and changing one returned form does not affect what a later call returns.
 */
public class PersonaIndividualProveeFondosFactory {

    /**
     * Template Persona individual
     *
     * @return Formulario
     */
    public static Formulario getTemplate() {
        // A new form is built on each call, so the three columns below are never appended twice to
        // the same list, even if the template is requested repeatedly.
        Formulario formulario = new Formulario();
        List<Columna> columnas = new ArrayList<>();
        // The list is handed to setColumnas before any column is added. The columns below reach
        // the form only through this same list, so reassigning columnas after this line, or adding
        // to another list, would not change what the returned form carries.
        formulario.setColumnas(columnas);

        // LABEL PERSONA INDIVIDUAL
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Template.LABEL_PROVEE_FONDOS, TipoColumna.SUBTITULO, "Personas Individuales", C_40, Commons.Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO));

        // BOTON AGREGAR PERSONA INDIVIDUAL
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Template.BOTON_ADD, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Persona Individual", C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        // PANEL LISTADO PERSONAS INDIVIDUALES
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Template.PANEL_LISTADO, TipoColumna.PANEL, TipoPanel.ONETOMANY, "Listado", C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));


        // Returns exactly three columns in this order: the subtitle, the add button marked
        // CONTINUA, and the ONETOMANY panel marked NUEVA. All three are NO_REQUERIDO, so this
        // container asks for no input of its own. Reordering them changes which column each
        // TipoLinea value applies after.
        return formulario;
    }

    /**
     * Campos Persona individual
     *
     * @return Formulario
     */
    public static Formulario getFields() {
        // Builds the per-person field set as 27 columns in a fixed order. Rows of names and
        // surnames each start with a NUEVA column followed by two CONTINUA ones. The identity data
        // (document type, number and passport country) forms a row, then NIT, sex and birth date.
        // The address text area, its country, department, municipality and zona follow. The block
        // ends with three PEP questions, each a horizontal radio group backed by the
        // LIST_PREGUNTA_BOOLEAN list.
        Formulario formulario = new Formulario();
        List<Columna> columnas = new ArrayList<>();
        // As in getTemplate, the list is attached first and filled afterwards. The order of the
        // adds below is the order the columns are stored, so inserting a column shifts every later
        // one.
        formulario.setColumnas(columnas);

        // PRIMER NOMBRE
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PRIMER_NOMBRE, TipoColumna.ALFABETICO, "Primer nombre", L_50, C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

        // SEGUNDO NOMBRE
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.SEGUNDO_NOMBRE, TipoColumna.ALFABETICO, "Segundo nombre", SON_TOOLTIP, L_50, C_30, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        // OTROS NOMBRES
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.OTROS_NOMBRES, TipoColumna.ALFABETICO, "Otros nombres", L_50, C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        // PRIMER APELLIDO
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PRIMER_APELLIDO, TipoColumna.ALFABETICO, "Primer apellido", L_50, C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

        // SEGUNDO APELLIDO
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.SEGUNDO_APELLIDO, TipoColumna.ALFABETICO, "Segundo apellido", SOA_TOOLTIP, L_50, C_30, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        // APELLIDO CASADA
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.APELLIDO_CASADA, TipoColumna.ALFABETICO, "Apellido casada", L_50, C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        // DOCTO. ID
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.DOCTO_ID, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_TIPOS_DOCUMENTOS_IDENTIFICACION", "Docto. ID", DOCTO_ID_TOOLTIP, C_20, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

        // NUMERO ID
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.NUMERO_ID, TipoColumna.ALFANUMERICO, "Número ID", L_20, C_35, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

        // PAIS
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.EMISION_PASAPORTE, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_PAISES", "País (Pasaporte)", C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

        // NIT
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.NIT, TipoColumna.NIT, "NIT", L_20, C_40, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        // SEXO
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.SEXO, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_SEXO", "Sexo", C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

        // FECHA NACIMIENTO
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.FECHA_NACIMIENTO, TipoColumna.DATEFIELD, TipoDate.MAX_CURRENT_DATE, "Fecha nacimiento", C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

        // DIRECCION DE RESIDENCIA
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.DIRECCION, TipoColumna.TEXTAREA, "Dirección de residencia completa (calle o avenida, número de casa, colonia, sector, lote, manzana, otros)", DIRECCION_PROVEE_FONDOS_INDIVIDUAL_TOOLTIP, L_500, C_80, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

        // PAIS DIRECCION DE RESIDENCIA
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PAIS_DIRECCION, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_PAISES", "País", C_25, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

        // DEPARTAMENTO DIRECCION DE RESIDENCIA
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.DEPARTAMENTO_DIRECCION, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS", "Departamento", C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

        // MUNICIPIO DIRECCION DE RESIDENCIA
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.MUNICIPIO_DIRECCION, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY, "Municipio", C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

        // ZONA DIRECCION DE RESIDENCIA
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.ZONA_DIRECCION, TipoColumna.INTEGERFIELD, "Zona", L_2, C_10, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

        // PEP LABEL
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.LABEL_PEP, TipoColumna.SUBTITULO, "Persona Expuesta Políticamente", C_80, Commons.Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO));

        // PEP
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PEP, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿La Persona Individual que provee fondos es PEP?", PEP_TOOLTIP, C_30, Commons.Margins.Top.MT_20, TipoRequerido.REQUERIDO));

        // BOTON AÑADIR DATO PEP
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.BOTON_ADD_DATOS_PEP, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Dato PEP", C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        // PANEL DATO PEP
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PANEL_DATOS_PEP, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel", C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        // FAMILIAR PEP
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.FAMILIAR_PEP, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿La Persona Individual que provee fondos tiene parentesco con una PEP?", PEP_TOOLTIP, C_40, Commons.Margins.Top.MT_20, TipoRequerido.REQUERIDO));

        // BOTON AÑADIR FAMILIAR PEP
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.BOTON_ADD_FAMILIAR_PEP, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Pariente PEP", C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        // PANEL FAMILIAR PEP
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PANEL_FAMILIAR_PEP, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel Parentesco PEP", C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        // ASOCIADO PEP
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.ASOCIADO_PEP, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿La Persona Individual que provee fondos es asociado cercano a una PEP?", PEP_TOOLTIP, C_40, Commons.Margins.Top.MT_20, TipoRequerido.REQUERIDO));

        // BOTON AÑADIR ASOCIADO PEP
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.BOTON_ADD_ASOCIADO_PEP, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Asociado PEP", C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        // PANEL ASOCIADO PEP
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PANEL_ASOCIADO_PEP, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel Asociado PEP", C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        // Of the 27 columns, 15 are REQUERIDO: first name, first surname, Docto. ID, Número ID,
        // País (Pasaporte), sex, birth date, the address with its country, department,
        // municipality and zona, and the three PEP radio questions. All other columns are
        // NO_REQUERIDO: second and other names, second and married surnames, NIT, the PEP
        // subtitle, the three buttons and the three panels. Municipio is the only combo box built
        // with ValuesFactory.LIST_EMPTY instead of a named list, and nothing in this class fills
        // it. Each PEP question is followed by its own add button (CONTINUA) and a TEMPLATE panel
        // (NUEVA).
        return formulario;
    }

}
