/*
 * Builds two static form descriptions for an individual beneficiary. getTemplate returns the outer
 * frame: a subtitle, an add button and two panels. getFields returns the detailed entries: place
 * and date, names, identification, client and policy data, residence, and three PEP question
 * groups. Each call creates a fresh Formulario with a fresh ArrayList of Columna entries, so the
 * two methods share no state and can be called in any order. The order of add calls is the order
 * of the columns in the list.
 */
package gt.gob.sib2.feic.factory.formularios.aseguradoras;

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

import javafx.scene.paint.Color;

/**
 * Has no fields and only static methods, so it never needs an instance and holds nothing between
 * calls.
 */
public class PersonaIndividualBeneficiarioAseguradoraFactory {

    /**
     * Returns four columns, in order: a subtitle, a button, a ONETOMANY panel and a TEMPLATE
     * panel. The ids come from the BeneficiarioIndividual.Template group, which keeps them apart
     * from the ids used in getFields.
     */
    public static Formulario getTemplate() {
        var formulario = new Formulario();

        // The list is attached to the form before it is filled. Every entry added below goes into
        // this same list object.
        var columnas = new ArrayList<Columna>();
        formulario.setColumnas(columnas);

        // Like the other subtitles in this class, this one uses the constructor overload that
        // takes a Commons.Margins.Top constant where other entries take a TipoLinea value. It is
        // never required.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.LABEL_BENEFICIARIOS,
                TipoColumna.SUBTITULO, "Beneficiario Persona Individual", CommonsFormulario.C_30,
                Commons.Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO));
        // This entry sets only how the button looks: a FONT_AWESOME icon (PLUS_CIRCLE), a blue
        // colour and a label. No action is attached here, so anything that reacts to it must look
        // it up by the BOTON_ADD id.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.BOTON_ADD,
                TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Beneficiario", CommonsFormulario.C_20,
                TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        // Marked ONETOMANY, unlike the other panels in this class, which are all TEMPLATE.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.LISTADO,
                TipoColumna.PANEL, TipoPanel.ONETOMANY, "Listado", CommonsFormulario.C_80,
        		TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        // Its label reads "Boton Guardar", but it is declared as a PANEL column of type TEMPLATE,
        // not as a BUTTON column.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Template.BOTONES,
                TipoColumna.PANEL, TipoPanel.TEMPLATE, "Boton Guardar", CommonsFormulario.C_80,
        		TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        return formulario;
    }

    /**
     * Returns 36 columns in display order, all using ids from the BeneficiarioIndividual.Fields
     * group. Three of them are SUBTITLE entries, and each of those opens a section.
     */
    public static Formulario getFields() {
        var formulario = new Formulario();

        var columnas = new ArrayList<Columna>();
        formulario.setColumnas(columnas);

        // The row after this subtitle holds four entries: PAIS_LUGAR is marked TipoLinea.NUEVA,
        // and departamento, municipio and fecha are marked CONTINUA.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.LABEL_LUGAR_FECHA,
                TipoColumna.SUBTITULO, "Lugar y fecha de adición del beneficiario", CommonsFormulario.C_80,
                Commons.Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO));
        // Country and department take their options from the named lists "LIST_PAISES" and
        // "LIST_DEPARTAMENTOS", which are passed as plain strings. A typo in either string is not
        // caught when the code compiles.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PAIS_LUGAR,
                TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_PAISES", "País", CommonsFormulario.C_25,
                TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.DEPARTAMENTO_LUGAR,
                TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS", "Departamento", CommonsFormulario.C_25,
                TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // Unlike the two combos before it, municipio is given ValuesFactory.LIST_EMPTY, not a
        // named list. So this code gives it no fixed options of its own, yet it is still marked
        // REQUERIDO.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.MUNICIPIO_LUGAR,
                TipoColumna.COMBOBOX, TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY, "Municipio", CommonsFormulario.C_20,
        		TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // TipoDate.MAX_CURRENT_DATE is also used for FECHA_NACIMIENTO below. Both date fields are
        // required.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.FECHA,
                TipoColumna.DATEFIELD, TipoDate.MAX_CURRENT_DATE, "Fecha", CommonsFormulario.C_10,
                TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.LABEL_INFORMACION_BENEFICIARIO,
                TipoColumna.SUBTITULO, "Información de beneficiario", CommonsFormulario.C_80,
        		Commons.Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO));
        // Names run three to a row: primer, segundo, otros. Only the first name is required. All
        // three share the length constant L_50, and the last one uses C_20 where the others use
        // C_30.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PRIMER_NOMBRE,
                TipoColumna.ALFABETICO, "Primer nombre", CommonsFormulario.L_50,
                CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        // This call uses the overload with an extra argument, the tooltip constant, placed between
        // the label and the length constant. SEGUNDO_APELLIDO below uses the same form.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.SEGUNDO_NOMBRE,
                TipoColumna.ALFABETICO, "Segundo nombre", Commons.Tooltips.SON_TOOLTIP, CommonsFormulario.L_50,
                CommonsFormulario.C_30, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.OTROS_NOMBRES,
                TipoColumna.ALFABETICO, "Otros nombres", CommonsFormulario.L_50,
				CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        // Surnames repeat the name layout: the first surname is required, and the second surname
        // and apellido casada are optional.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PRIMER_APELLIDO,
                TipoColumna.ALFABETICO, "Primer apellido", CommonsFormulario.L_50,
                CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.SEGUNDO_APELLIDO,
                TipoColumna.ALFABETICO, "Segundo apellido", Commons.Tooltips.SOA_TOOLTIP, CommonsFormulario.L_50,
        		CommonsFormulario.C_30, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.APELLIDO_CASADA,
                TipoColumna.ALFABETICO, "Apellido casada", CommonsFormulario.L_50,
        		CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        // A horizontal radio group whose options come from "LIST_TIPOS_DOCUMENTOS_IDENTIFICACION".
        // It takes an argument order of its own: TipoLovDto, TipoRadioButton, list key, label,
        // tooltip, then the rest.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.DOCTO_ID,
                TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_TIPOS_DOCUMENTOS_IDENTIFICACION", "Docto. ID",
                Commons.Tooltips.DOCTO_ID_TOOLTIP,
                CommonsFormulario.C_15, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        // The number is limited by L_20 and is required. So is PAIS_PASAPORTE, which follows it,
        // even though its label refers to a passport.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.NUMERO_ID,
                TipoColumna.ALFANUMERICO, "Número ID", CommonsFormulario.L_20,
                CommonsFormulario.C_15, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PAIS_PASAPORTE,
                TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_PAISES", "País (Pasaporte)", CommonsFormulario.C_15,
                TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // The only entry in its row that is not required. It uses the dedicated TipoColumna.NIT
        // type, not a generic text type.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.NIT,
                TipoColumna.NIT, "NIT", CommonsFormulario.L_20,
        		CommonsFormulario.C_40, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        // Sexo takes its options from "LIST_SEXO" and has no tooltip. It therefore uses the radio
        // overload without the tooltip argument.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.SEXO,
                TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_SEXO", "Sexo", CommonsFormulario.C_20,
                TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.FECHA_NACIMIENTO,
                TipoColumna.DATEFIELD, TipoDate.MAX_CURRENT_DATE, "Fecha nacimiento", CommonsFormulario.C_20,
        		TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // Three free-text entries of type ALFANUMERICO_SIGNOS. Relación uses L_200 and has a
        // tooltip, nombre uses L_400, and número de póliza uses L_200. All three are required.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.RELACION_CLIENTE,
                TipoColumna.ALFANUMERICO_SIGNOS, "Relación con el cliente", Commons.Tooltips.CARGO_RELACION_CLIENTE_TOOLTIP,
                CommonsFormulario.L_200,
                CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.NOMBRE_CLIENTE,
                TipoColumna.ALFANUMERICO_SIGNOS, "Nombre del Cliente", CommonsFormulario.L_400,
                CommonsFormulario.C_50, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.NUMERO_POLIZA,
                TipoColumna.ALFANUMERICO_SIGNOS, "Número de Póliza de Seguro", CommonsFormulario.L_200,
                CommonsFormulario.C_30, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // The label is built from two string literals joined with +. Because both are literals,
        // Java joins them at compile time into one constant. The text area is limited by L_500.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.DIRECCION_RESIDENCIA,
                TipoColumna.TEXTAREA, "Dirección de residencia completa del " +
                "beneficiario (calle o avenida, número de casa, colonia, sector, lote, manzana, otros)",
                CommonsFormulario.L_500, CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        // The residence group repeats the place group from the top of the list, with its own ids:
        // named country and department lists, and a municipio that starts with
        // ValuesFactory.LIST_EMPTY. Code that handles one group cannot reuse the other group's
        // ids.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PAIS_RESIDENCIA,
                TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_PAISES", "País", CommonsFormulario.C_25,
                TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.DEPARTAMENTO_RESIDENCIA,
                TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS", "Departamento", CommonsFormulario.C_25,
                TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.MUNICIPIO_RESIDENCIA,
                TipoColumna.COMBOBOX, TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY, "Municipio", CommonsFormulario.C_20,
                TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // Zona is an INTEGERFIELD with the length constant L_2. It is required, and it closes the
        // residence row.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.ZONA_RESIDENCIA,
                TipoColumna.INTEGERFIELD, "Zona", CommonsFormulario.L_2,
                CommonsFormulario.C_10, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // Three PEP groups follow, each added in the same order: a required yes/no radio that uses
        // "LIST_PREGUNTA_BOOLEAN" and PEP_TOOLTIP, an add button marked CONTINUA, and a TEMPLATE
        // panel marked NUEVA.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.LABEL_PEP,
                TipoColumna.SUBTITULO, "Persona Expuesta Políticamente", CommonsFormulario.C_80,
        		Commons.Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO));
        // The radio questions use a Margins.Top constant instead of a TipoLinea value, the same
        // overload the subtitles use. The buttons and panels after them use TipoLinea.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PEP,
                TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿El beneficiario es PEP?",
                Commons.Tooltips.PEP_TOOLTIP, CommonsFormulario.C_30, Commons.Margins.Top.MT_20, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.BOTON_ADD_DATOS_PEP,
                TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Dato PEP", CommonsFormulario.C_20,
                TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        // The label is the bare word "Panel", while the two other PEP panels have descriptive
        // labels. Code that finds this panel by PANEL_DATOS_PEP does not depend on the label.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_DATOS_PEP,
                TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel", CommonsFormulario.C_80,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        // The same PEP_TOOLTIP is reused here and on ASOCIADO_PEP, so changing that constant
        // changes the help text on all three questions.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.FAMILIAR_PEP,
                TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿El beneficiario tiene parentesco con una PEP?",
                Commons.Tooltips.PEP_TOOLTIP, CommonsFormulario.C_30, Commons.Margins.Top.MT_20, TipoRequerido.REQUERIDO));
        // This id and the one below use the BUTTON_ prefix rather than the BOTON_ prefix used
        // above. Code that looks the buttons up must use these exact constant names.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.BUTTON_FAMILIAR_PEP,
                TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Pariente PEP", CommonsFormulario.C_20,
                TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_FAMILIAR_PEP,
                TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel Parentesco PEP", CommonsFormulario.C_80,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.ASOCIADO_PEP,
                TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿El beneficiario es asociado cercano a una PEP?",
                Commons.Tooltips.PEP_TOOLTIP, CommonsFormulario.C_30, Commons.Margins.Top.MT_20, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.BUTTON_ASOCIADO_PEP,
                TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Asociado PEP", CommonsFormulario.C_20,
                TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        // The last entry in the list, so the associate-PEP panel appears at the end of the form.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioIndividual.Fields.PANEL_ASOCIADO_PEP,
                TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel Asociado PEP", CommonsFormulario.C_80,
        		TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        return formulario;
    }

}
