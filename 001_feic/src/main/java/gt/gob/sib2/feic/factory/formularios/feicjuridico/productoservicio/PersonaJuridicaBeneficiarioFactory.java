/*
 * Describes, as data, the two form layouts for a legal-entity beneficiary: a header with an add
 * button and a one-to-many listing panel, and the input fields filled in for each beneficiary
 * entry. Both static methods follow the same pattern: create a Formulario, attach an empty Columna
 * list, append columns in order and return the form. No state is shared between calls or between
 * the two methods, because each call allocates its own form and list. The field list repeats the
 * funds-provider legal-entity fields and adds a place-and-date group, an information subtitle and
 * a client-relationship field.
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
import gt.gob.sib2.scainetapijavafx.formulario.TipoRequerido;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.paint.Color;

/**
 * Has no fields; both builders are static and read only constants, so callers never need an
 * instance.
 */
public class PersonaJuridicaBeneficiarioFactory {

    /**
     * Builds the listing header in three steps: a subtitle, then the add button, then a ONETOMANY
     * panel labelled "Listado". The list keeps the order of the add calls, so reordering these
     * statements reorders the columns the form receives. The button and panel use the Template id
     * constants, which are a separate group from the Fields ids used by getFields.
     */
    public static Formulario getTemplate() {
        Formulario formulario = new Formulario();
        List<Columna> columnas = new ArrayList<>();
        // The list is handed to the form while still empty and is filled afterwards. The returned
        // form carries these columns only if setColumnas keeps this same list rather than a copy,
        // so keep the add calls working on this local list.
        formulario.setColumnas(columnas);

        //Labels
        columnas.add(
                new Columna(
                        Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Template.LABEL_BENEFICIARIO,
                        TipoColumna.SUBTITULO,
                        "Beneficiario Persona Jurídica",
                        CommonsFormulario.C_30,
                        Commons.Margins.Top.MT_20,
                        TipoRequerido.NO_REQUERIDO));

        //BOTONES

        columnas.add(new Columna(
                Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Template.BOTON_ADD,
                TipoColumna.BUTTON,
                TipoButton.FONT_AWESOME,
                FontAwesomeIcon.PLUS_CIRCLE,
                Color.BLUE, "Añadir Beneficiario",
                CommonsFormulario.C_20,
                TipoLinea.CONTINUA,
                TipoRequerido.NO_REQUERIDO
        ));

        // The last column of the template, and the only one here that passes TipoLinea.NUEVA: the
        // subtitle passes a Commons margin and the button passes CONTINUA.
        columnas.add(new Columna(
                Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Template.PANEL_LISTADO,
                TipoColumna.PANEL, TipoPanel.ONETOMANY,
                "Listado",
                CommonsFormulario.C_80,
                TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO
        ));

        // Each call returns a new form, so a caller that edits the columns of one result does not
        // affect any later result.
        return formulario;
    }

    /**
     * Builds the per-beneficiary input fields in three groups, each opened by a SUBTITULO column:
     * place and date of addition, beneficiary information including the address, and registry or
     * patent data. Text and numeric columns pass an L_ constant before the C_ constant, while
     * combo boxes pass a TipoLovDto and a list key in that position instead.
     */
    public static Formulario getFields() {
        Formulario formulario = new Formulario();
        List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);

        //Labels
        columnas.add(
                new Columna(
                        Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.LABEL_LUGAR_FECHA,
                        TipoColumna.SUBTITULO,
                        "Lugar y fecha de adición del beneficiario",
                        CommonsFormulario.C_80,
                        Commons.Margins.Top.MT_20,
                        TipoRequerido.NO_REQUERIDO));


        // País, departamento and municipio for the place of addition. The same three-combo pattern
        // appears again for the address, using the separate *_DIRECCION ids.
        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.PAIS_LUGAR,
                        TipoColumna.COMBOBOX,
                        TipoLovDto.ENTITY, "LIST_PAISES",
                        "País",
                        CommonsFormulario.C_25,
                        TipoLinea.NUEVA,
                        TipoRequerido.REQUERIDO
                ));

        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.DEPARTAMENTO_LUGAR,
                TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS",
                "Departamento",
                CommonsFormulario.C_25,
                TipoLinea.CONTINUA,
                TipoRequerido.REQUERIDO
        ));

        // Unlike país and departamento, which name fixed lists ("LIST_PAISES",
        // "LIST_DEPARTAMENTOS"), municipio is built with ValuesFactory.LIST_EMPTY as its list key.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.MUNICIPIO_LUGAR,
                TipoColumna.COMBOBOX, TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY,
                "Municipio",
                CommonsFormulario.C_20,
                TipoLinea.CONTINUA,
                TipoRequerido.REQUERIDO
        ));

        // The only DATEFIELD in either factory. Like every input in this place-and-date group, it
        // is required.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.FECHA,
                TipoColumna.DATEFIELD,
                TipoDate.MAX_CURRENT_DATE,
                "Fecha",
                CommonsFormulario.C_10,
                TipoLinea.CONTINUA,
                TipoRequerido.REQUERIDO
        ));


        // Second subtitle. It passes the same Commons.Margins.Top.MT_20 argument as the first, so
        // both group headers are built the same way.
        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.LABEL_INFORMACION_BENEFICIARIO,
                        TipoColumna.SUBTITULO,
                        "Información de beneficiario",
                        CommonsFormulario.C_80,
                        Commons.Margins.Top.MT_20,
                        TipoRequerido.NO_REQUERIDO));


        // The tooltip argument is Commons.Tooltips.NOMBRE_RAZON_PROVEE_FONDOS_JURIDICA_TOOLTIP,
        // the same constant the funds-provider form uses for its razón social field, so editing
        // that constant changes the tooltip in both forms. These two are the only columns in
        // either file that pass a tooltip.
        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.RAZON_SOCIAL,
                        TipoColumna.ALFANUMERICO_SIGNOS,
                        "Nombre, razón social o denominación completa",
                        Commons.Tooltips.NOMBRE_RAZON_PROVEE_FONDOS_JURIDICA_TOOLTIP,
                        CommonsFormulario.L_300,
                        CommonsFormulario.C_40,
                        TipoLinea.NUEVA,
                        TipoRequerido.REQUERIDO
                ));

        // The only input column in getFields passed TipoRequerido.NO_REQUERIDO, which matches the
        // "[cuando aplique]" in its label.
        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.NOMBRE_COMERCIAL,
                        TipoColumna.ALFANUMERICO_SIGNOS,
                        "Nombre comercial [cuando aplique]",
                        CommonsFormulario.L_400,
                        CommonsFormulario.C_40,
                        TipoLinea.CONTINUA,
                        TipoRequerido.NO_REQUERIDO
                ));

        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.PAIS_JURISDICCION,
                        TipoColumna.COMBOBOX,
                        TipoLovDto.ENTITY, "LIST_PAISES",
                        "País o Jurisdicción de Constitución",
                        CommonsFormulario.C_40,
                        TipoLinea.NUEVA,
                        TipoRequerido.REQUERIDO
                ));

        // NIT gets its own TipoColumna.NIT rather than an alphanumeric type, with the L_20
        // constant.
        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.NIT,
                        TipoColumna.NIT,
                        "NIT",
                        CommonsFormulario.L_20,
                        CommonsFormulario.C_40,
                        TipoLinea.CONTINUA,
                        TipoRequerido.REQUERIDO
                ));


        // Present only in the beneficiary form; the funds-provider field list has no
        // client-relationship column.
        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.RELACION_CLIENTE,
                        TipoColumna.ALFANUMERICO_SIGNOS,
                        "Relación con el cliente",
                        CommonsFormulario.L_200,
                        CommonsFormulario.C_80,
                        TipoLinea.NUEVA,
                        TipoRequerido.REQUERIDO
                ));

        //Direccion
        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.DIRECCION_SOCIAL,
                        TipoColumna.TEXTAREA,
                        "Dirección de sede social completa (calle o avenida, número de casa, colonia, sector, lote, manzana, otros)",
                        CommonsFormulario.L_500,
                        CommonsFormulario.C_80,
                        TipoLinea.NUEVA,
                        TipoRequerido.REQUERIDO
                ));

        // Address combos mirror the place-of-addition combos above, including the same
        // "LIST_PAISES" and "LIST_DEPARTAMENTOS" keys, but are registered under the *_DIRECCION
        // ids.
        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.PAIS_DIRECCION,
                        TipoColumna.COMBOBOX,
                        TipoLovDto.ENTITY, "LIST_PAISES",
                        "País",
                        CommonsFormulario.C_25,
                        TipoLinea.NUEVA,
                        TipoRequerido.REQUERIDO
                ));

        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.DEPARTAMENTO_DIRECCION,
                TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS",
                "Departamento",
                CommonsFormulario.C_25,
                TipoLinea.CONTINUA,
                TipoRequerido.REQUERIDO
        ));

        // Like the municipio for the place of addition, this combo uses ValuesFactory.LIST_EMPTY
        // rather than a named list key.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.MUNICIPIO_DIRECCION,
                TipoColumna.COMBOBOX, TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY,
                "Municipio",
                CommonsFormulario.C_20,
                TipoLinea.CONTINUA,
                TipoRequerido.REQUERIDO
        ));

        // Zona is the only INTEGERFIELD here and takes the smallest L_ constant used in this
        // method, L_2.
        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.ZONA_DIRECCION,
                        TipoColumna.INTEGERFIELD,
                        "Zona",
                        CommonsFormulario.L_2,
                        CommonsFormulario.C_10,
                        TipoLinea.CONTINUA,
                        TipoRequerido.REQUERIDO
                ));

        // Passes TipoLinea.NUEVA in the position where the other two subtitles pass
        // Commons.Margins.Top.MT_20.
        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.LABEL_PATENTE_SOCIEDAD,
                        TipoColumna.SUBTITULO,
                        "Datos de registro o Patente de sociedad [cuando aplique]",
                        CommonsFormulario.C_80,
                        TipoLinea.NUEVA,
                        TipoRequerido.REQUERIDO));

        // Número, folio and libro all use TipoColumna.ALFANUMERICO with L_15, while the name
        // fields use ALFANUMERICO_SIGNOS. Número starts with NUEVA, and folio and libro follow it
        // with CONTINUA.
        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.NUMERO_PATENTE,
                        TipoColumna.ALFANUMERICO,
                        "Número",
                        CommonsFormulario.L_15,
                        CommonsFormulario.C_30,
                        TipoLinea.NUEVA,
                        TipoRequerido.REQUERIDO
                ));

        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.FOLIO_PATENTE,
                        TipoColumna.ALFANUMERICO,
                        "Folio",
                        CommonsFormulario.L_15,
                        CommonsFormulario.C_25,
                        TipoLinea.CONTINUA,
                        TipoRequerido.REQUERIDO
                ));

        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.LIBRO_PATENTE,
                        TipoColumna.ALFANUMERICO,
                        "Libro",
                        CommonsFormulario.L_15,
                        CommonsFormulario.C_25,
                        TipoLinea.CONTINUA,
                        TipoRequerido.REQUERIDO
                ));


        // Returns a new form whose columns are in insertion order, ending with libro.
        return formulario;
    }
}
