/*
 * Builds fresh form descriptions for income from employment: getTemplate returns a form with one
 * non-required one-to-many LISTADO panel column, and getFields returns ten required columns for
 * one employer entry, covering sector, employer, job, address and income. Both methods are static,
 * share no state and return a new Formulario with a new list on every call, so callers may change
 * the result without affecting later calls.
 */
package gt.gob.sib2.feic.factory.formularios.feicindividual.informaciontransaccional;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.factory.values.ValuesFactory;
import gt.gob.sib2.scainetapijavafx.formulario.Columna;
import gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.formulario.TipoColumna;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLinea;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLovDto;
import gt.gob.sib2.scainetapijavafx.formulario.TipoPanel;
import gt.gob.sib2.scainetapijavafx.formulario.TipoRequerido;

import java.util.ArrayList;
import java.util.List;

public class RelacionDependenciaFactory {

    /**
     * Only the id constant distinguishes this panel column from the ones built by the business and
     * other-income factories.
     */
    public static Formulario getTemplate() {
        Formulario formulario = new Formulario();
        List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);
        columnas.add(new Columna(Commons.Ids.Feic.Individual.RelacionDependencia.Template.LISTADO, TipoColumna.PANEL, TipoPanel.ONETOMANY, "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        return formulario;
    }

    public static Formulario getFields() {
        Formulario formulario = new Formulario();
        List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);
        // Sector opens the first group with options from the LIST_SECTOR key, and the employer
        // name continues that group as free text.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.RelacionDependencia.Fields.SECTOR, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_SECTOR", "Sector", CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.RelacionDependencia.Fields.NOMBRE_EMPLEADOR, TipoColumna.ALFANUMERICO, "Nombre empleador", CommonsFormulario.L_100, CommonsFormulario.C_50, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // Economic activity and job title form the second group, both free text with an L_100
        // length argument and the same C_40 argument.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.RelacionDependencia.Fields.PRINCIPAL_ACTIVIDAD_ECONOMICA, TipoColumna.ALFANUMERICO, "Principal actividad económica empleador", CommonsFormulario.L_100, CommonsFormulario.C_40, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.RelacionDependencia.Fields.PUESTO_DESEMPENIA, TipoColumna.ALFANUMERICO, "Puesto que desempeña", CommonsFormulario.L_100, CommonsFormulario.C_40, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // The address is the only TEXTAREA in this form and takes an L_500 length argument.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.RelacionDependencia.Fields.DIRECCION_EMPLEADOR, TipoColumna.TEXTAREA, "Dirección empleador", CommonsFormulario.L_500, CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        // The location repeats the país, departamento and municipio trio of the business factory,
        // again with ValuesFactory.LIST_EMPTY for municipio in place of a named key.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.RelacionDependencia.Fields.PAIS_DIRECCION, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_PAISES", "País", CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.RelacionDependencia.Fields.DEPARTAMENTO_DIRECCION, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS", "Departamento", CommonsFormulario.C_30, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.RelacionDependencia.Fields.MUNICIPIO_DIRECCION, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY, "Municipio", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // Currency and amount close the form as the final group, matching the income pair at the
        // end of the other two factories.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.RelacionDependencia.Fields.MONEDA_INGRESOS, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_MONEDAS", "Moneda ingresos", CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.RelacionDependencia.Fields.MONTO_INGRESOS, TipoColumna.DECIMALFIELD, "Monto aproximado ingresos", CommonsFormulario.L_20, CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

        return formulario;
    }

}
