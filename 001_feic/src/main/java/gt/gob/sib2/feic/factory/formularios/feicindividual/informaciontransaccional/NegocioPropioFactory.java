/*
 * Builds, on each call, fresh form descriptions for a person's own business within the
 * transactional section of the individual form. getTemplate yields a form whose only column is a
 * one-to-many PANEL entry, while getFields yields the thirteen columns that describe one business:
 * identity, trade-patent registration, address and income. The two static methods share no state,
 * so they may be called in any order, and each returns a new Formulario with a new list.
 */
package gt.gob.sib2.feic.factory.formularios.feicindividual.informaciontransaccional;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.factory.values.ValuesFactory;
import gt.gob.sib2.scainetapijavafx.formulario.Columna;
import gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.formulario.TipoColumna;
import gt.gob.sib2.scainetapijavafx.formulario.TipoDate;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLinea;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLovDto;
import gt.gob.sib2.scainetapijavafx.formulario.TipoPanel;
import gt.gob.sib2.scainetapijavafx.formulario.TipoRequerido;

import java.util.ArrayList;
import java.util.List;

public class NegocioPropioFactory {

    /**
     * Returns a form with a single column, the LISTADO panel of type ONETOMANY, marked
     * NO_REQUERIDO, unlike every column in getFields.
     */
    public static Formulario getTemplate() {
        Formulario formulario = new Formulario();
        List<Columna> columnas = new ArrayList<>();
        // The list is handed to setColumnas while still empty and the columns are added to it
        // afterwards; it is never passed to the form a second time.
        formulario.setColumnas(columnas);
        columnas.add(new Columna(Commons.Ids.Feic.Individual.NegocioPropio.Template.LISTADO, TipoColumna.PANEL, TipoPanel.ONETOMANY, "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        return formulario;
    }

    public static Formulario getFields() {
        Formulario formulario = new Formulario();
        List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);
        // List order sets the grouping: each NUEVA entry opens a group that the following CONTINUA
        // entries join, so name, economic activity and registration date form the first group.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.NegocioPropio.Fields.NOMBRE_COMERCIAL, TipoColumna.ALFABETICO, "Nombre comercial", CommonsFormulario.L_400, CommonsFormulario.C_40, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.NegocioPropio.Fields.PRINCIPAL_ACTIVIDAD_ECONOMICA, TipoColumna.ALFABETICO, "Principal actividad económica", CommonsFormulario.L_100, CommonsFormulario.C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // The date column uses the constructor variant that takes a TipoDate, here
        // MAX_CURRENT_DATE, where the text columns pass a length argument.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.NegocioPropio.Fields.FECHA_INSCRIPCION, TipoColumna.DATEFIELD, TipoDate.MAX_CURRENT_DATE, "Fecha de inscripción del negocio", CommonsFormulario.C_15, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // A SUBTITULO column takes no length argument and heads the registration number, folio and
        // book columns that follow it.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.NegocioPropio.Fields.LABEL_PATENTE_COMERCIO, TipoColumna.SUBTITULO, "Patente de comercio de empresa", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.NegocioPropio.Fields.NUMERO_REGISTRO, TipoColumna.ALFANUMERICO, "Número de registro", CommonsFormulario.L_15, CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.NegocioPropio.Fields.FOLIO, TipoColumna.ALFANUMERICO, "Folio", CommonsFormulario.L_15, CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.NegocioPropio.Fields.LIBRO, TipoColumna.ALFANUMERICO, "Libro", CommonsFormulario.L_15, CommonsFormulario.C_30, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.NegocioPropio.Fields.DIRECCION_NEGOCIO, TipoColumna.TEXTAREA, "Dirección negocio", CommonsFormulario.L_500, CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        // País and Departamento draw their combo box options from named list keys, passed with
        // TipoLovDto.ENTITY.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.NegocioPropio.Fields.PAIS_DIRECCION, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_PAISES", "País", CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.NegocioPropio.Fields.DEPARTAMENTO_DIRECCION, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS", "Departamento", CommonsFormulario.C_30, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // Of the three address combo boxes, only Municipio gets ValuesFactory.LIST_EMPTY instead
        // of a named list key.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.NegocioPropio.Fields.MUNICIPIO_DIRECCION, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY, "Municipio", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // Currency and amount close the form as one group, the same pair the other income
        // factories here end with.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.NegocioPropio.Fields.MONEDA_INGRESOS, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_MONEDAS", "Moneda ingresos", CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.NegocioPropio.Fields.MONTO_INGRESOS, TipoColumna.DECIMALFIELD, "Monto aproximado ingresos", CommonsFormulario.L_20, CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        return formulario;
    }

}
