/*
 * Describes the form layouts for legal entities that provide funds. getTemplate builds a header
 * with an add button and a ONETOMANY listing panel, and getFields builds the inputs filled in for
 * each entry. Each method creates its own Formulario and Columna list, appends columns in order
 * and returns the form, so no state is shared between calls. The field list is the beneficiary
 * factory's list without its place-and-date group, its information subtitle and its
 * client-relationship field, with ids taken from the ProveeJuridica constant group.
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
import gt.gob.sib2.scainetapijavafx.formulario.TipoLinea;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLovDto;
import gt.gob.sib2.scainetapijavafx.formulario.TipoPanel;
import gt.gob.sib2.scainetapijavafx.formulario.TipoRequerido;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.paint.Color;

/**
 * Has no fields; both builders are static and depend only on constants.
 */
public class PersonaJuridicaProveeFondosFactory {

    /**
     * Has the same three-column shape as the beneficiary template: a subtitle, an add button, then
     * a panel. Only the ids, the subtitle and button texts, and the subtitle's C_40 argument (C_30
     * in the beneficiary template) differ.
     */
    public static Formulario getTemplate() {
        Formulario formulario = new Formulario();
        List<Columna> columnas = new ArrayList<>();
        // setColumnas receives the list before any add, so the returned form shows these columns
        // only if it keeps this same list rather than a copy.
        formulario.setColumnas(columnas);

        //Labels
        columnas.add(
                new Columna(
                        Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Template.LABEL_PROVEE_FONDOS,
                        TipoColumna.SUBTITULO,
                        "Personas Jurídicas",
                        CommonsFormulario.C_40,
                        Commons.Margins.Top.MT_20,
                        TipoRequerido.NO_REQUERIDO));


        //BOTONES

        columnas.add(new Columna(
                Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Template.BOTON_ADD,
                TipoColumna.BUTTON,
                TipoButton.FONT_AWESOME,
                FontAwesomeIcon.PLUS_CIRCLE,
                Color.BLUE, "Añadir Persona Jurídica",
                CommonsFormulario.C_20,
                TipoLinea.CONTINUA,
                TipoRequerido.NO_REQUERIDO
        ));

        // The last template column, and the only one here that passes TipoLinea.NUEVA.
        columnas.add(new Columna(
                Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Template.PANEL_LISTADO,
                TipoColumna.PANEL, TipoPanel.ONETOMANY,
                "Listado",
                CommonsFormulario.C_80,
                TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO
        ));

        // Each call returns a new form, so changes a caller makes to one result do not carry over
        // to the next.
        return formulario;
    }

    /**
     * Has only one SUBTITULO column, for the patent group. The first column is razón social, so
     * this list opens on an input rather than on a header as the beneficiary list does. Column
     * order follows the add calls.
     */
    public static Formulario getFields() {
        Formulario formulario = new Formulario();
        List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);

        // Shares its tooltip constant with the beneficiary form's razón social, so a change to
        // that constant shows in both forms.
        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Fields.RAZON_SOCIAL,
                        TipoColumna.ALFANUMERICO_SIGNOS,
                        "Nombre, razón social o denominación completa",
                        Commons.Tooltips.NOMBRE_RAZON_PROVEE_FONDOS_JURIDICA_TOOLTIP,
                        CommonsFormulario.L_300,
                        CommonsFormulario.C_40,
                        TipoLinea.NUEVA,
                        TipoRequerido.REQUERIDO
                ));

        // The only input in this method passed TipoRequerido.NO_REQUERIDO, as in the beneficiary
        // form.
        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Fields.NOMBRE_COMERCIAL ,
                        TipoColumna.ALFANUMERICO_SIGNOS ,
                        "Nombre comercial [cuando aplique]",
                        CommonsFormulario.L_400 ,
                        CommonsFormulario.C_40 ,
                        TipoLinea.CONTINUA,
                        TipoRequerido.NO_REQUERIDO
                ));

        // País de constitución uses the same "LIST_PAISES" key as the address país combo below,
        // but under its own PAIS_JURISDICCION id.
        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Fields.PAIS_JURISDICCION,
                        TipoColumna.COMBOBOX ,
                        TipoLovDto.ENTITY , "LIST_PAISES" ,
                        "País o Jurisdicción de Constitución",
                        CommonsFormulario.C_40 ,
                        TipoLinea.NUEVA,
                        TipoRequerido.REQUERIDO
                ));

        // Uses the dedicated TipoColumna.NIT type with L_20; it is required.
        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Fields.NIT,
                        TipoColumna.NIT,
                        "NIT",
                        CommonsFormulario.L_20,
                        CommonsFormulario.C_40,
                        TipoLinea.CONTINUA,
                        TipoRequerido.REQUERIDO
                ));

        //Direccion
        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Fields.DIRECCION_SOCIAL ,
                        TipoColumna.TEXTAREA,
                        "Dirección de sede social completa (calle o avenida, número de casa, colonia, sector, lote, manzana, otros)",
                        CommonsFormulario.L_500,
                        CommonsFormulario.C_80,
                        TipoLinea.NUEVA,
                        TipoRequerido.REQUERIDO
                ));

        // Starts the address combo row with NUEVA; departamento and municipio continue it with
        // CONTINUA.
        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Fields.PAIS_DIRECCION,
                        TipoColumna.COMBOBOX,
                        TipoLovDto.ENTITY, "LIST_PAISES",
                        "País",
                        CommonsFormulario.C_25 ,
                        TipoLinea.NUEVA,
                        TipoRequerido.REQUERIDO
                ));

        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Fields.DEPARTAMENTO_DIRECCION,
                TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS",
                "Departamento",
                CommonsFormulario.C_25 ,
                TipoLinea.CONTINUA,
                TipoRequerido.REQUERIDO
        ));

        // Unlike its país and departamento siblings, which name fixed lists, municipio is built
        // with ValuesFactory.LIST_EMPTY as its key.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Fields.MUNICIPIO_DIRECCION,
                TipoColumna.COMBOBOX, TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY,
                "Municipio",
                CommonsFormulario.C_20,
                TipoLinea.CONTINUA,
                TipoRequerido.REQUERIDO
        ));

        // The only INTEGERFIELD here, with L_2, the smallest L_ constant used in this method.
        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Fields.ZONA_DIRECCION,
                        TipoColumna.INTEGERFIELD,
                        "Zona",
                        CommonsFormulario.L_2,
                        CommonsFormulario.C_10 ,
                        TipoLinea.CONTINUA,
                        TipoRequerido.REQUERIDO
                ));

        //Patente
        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Fields.LABEL_PATENTE_SOCIEDAD,
                        TipoColumna.SUBTITULO,
                        "Datos de registro o Patente de sociedad [cuando aplique]" ,
                        CommonsFormulario.C_80,
                        TipoLinea.NUEVA,
                        TipoRequerido.REQUERIDO));

        // Número, folio and libro repeat the beneficiary form's patent columns: ALFANUMERICO with
        // L_15. Número opens a new line and the other two follow with CONTINUA.
        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Fields.NUMERO_PATENTE,
                        TipoColumna.ALFANUMERICO,
                        "Número",
                        CommonsFormulario.L_15,
                        CommonsFormulario.C_30,
                        TipoLinea.NUEVA,
                        TipoRequerido.REQUERIDO
                ));

        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Fields.FOLIO_PATENTE,
                        TipoColumna.ALFANUMERICO,
                        "Folio",
                        CommonsFormulario.L_15,
                        CommonsFormulario.C_25,
                        TipoLinea.CONTINUA,
                        TipoRequerido.REQUERIDO
                ));

        columnas.add(
                new Columna(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica.Fields.LIBRO_PATENTE,
                        TipoColumna.ALFANUMERICO,
                        "Libro",
                        CommonsFormulario.L_15,
                        CommonsFormulario.C_25,
                        TipoLinea.CONTINUA,
                        TipoRequerido.REQUERIDO
                ));


        // Returns a new form each call, with columns in insertion order ending with libro.
        return formulario;
    }
}
