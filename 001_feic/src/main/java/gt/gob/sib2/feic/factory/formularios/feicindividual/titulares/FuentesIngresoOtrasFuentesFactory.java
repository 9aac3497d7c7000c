/*
 * Lays out the other-income-sources part of an individual form. getTemplate returns a subtitle and
 * a TEMPLATE panel labelled Listado. getFields returns five label and checkbox pairs, for
 * professional activities, maintenance, rents, retirement and any other source, then a textarea
 * describing that other source. Both methods are static, share no state and return a new
 * Formulario per call.
 */
package gt.gob.sib2.feic.factory.formularios.feicindividual.titulares;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.formulario.Columna;
import gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.formulario.TipoColumna;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLinea;
import gt.gob.sib2.scainetapijavafx.formulario.TipoPanel;
import gt.gob.sib2.scainetapijavafx.formulario.TipoRequerido;

import java.util.ArrayList;
import java.util.List;

public class FuentesIngresoOtrasFuentesFactory {

    /**
     * The Listado panel here is TipoPanel.TEMPLATE, whereas the Listado panels of the expense and
     * own-business factories are ONETOMANY.
     */
    public static Formulario getTemplate() {

        Formulario formulario = new Formulario();

        List<Columna> columnas = new ArrayList<Columna>();
        formulario.setColumnas(columnas);
        columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Template.TITULO,
                TipoColumna.SUBTITULO, "Seleccione las fuentes de ingresos que corresponden.", CommonsFormulario.C_80,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Template.LISTADO, TipoColumna.PANEL,
                TipoPanel.TEMPLATE, "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        return formulario;

    }

    /**
     * Columns come in pairs: a LABEL at C_25 with TipoLinea.NUEVA, then its CHECKBOX at C_5 with
     * TipoLinea.CONTINUA. This repeats five times, in the order professional activities,
     * maintenance, rents, retirement and other source. Each label and checkbox is NO_REQUERIDO.
     */
    public static Formulario getFields() {

        // Each call makes its own Formulario and list, so the eleven columns (five labels, five
        // checkboxes, one textarea) are never shared between forms from separate calls.
        Formulario formulario = new Formulario();

        List<Columna> columnas = new ArrayList<Columna>();
        formulario.setColumnas(columnas);

        columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.LABEL_ACTIVIDADES_PROFESIONALES,
                TipoColumna.LABEL, "Actividades profesionales", CommonsFormulario.C_25, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.ACTIVIDADES_PROFESIONALES,
                TipoColumna.CHECKBOX, "Actividades profesionales", CommonsFormulario.C_5, TipoLinea.CONTINUA,
                TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.LABEL_MANUTENCION,
                TipoColumna.LABEL, "Manutención", CommonsFormulario.C_25, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.MANUTENCION,
                TipoColumna.CHECKBOX, "Manutención", CommonsFormulario.C_5, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.LABEL_RENTAS,
                TipoColumna.LABEL, "Rentas", CommonsFormulario.C_25, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.RENTAS, TipoColumna.CHECKBOX,
                "Rentas", CommonsFormulario.C_5, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.LABEL_JUBILACION,
                TipoColumna.LABEL, "Jubilación", CommonsFormulario.C_25, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.JUBILACION,
                TipoColumna.CHECKBOX, "Jubilación", CommonsFormulario.C_5, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.LABEL_OTRA_FUENTE,
                TipoColumna.LABEL, "Especificar cualquier otra otra fuente de ingresos", CommonsFormulario.C_25, TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.OTRA_FUENTE,
                TipoColumna.CHECKBOX, "Otra fuente de ingresos", CommonsFormulario.C_5, TipoLinea.CONTINUA,
                TipoRequerido.NO_REQUERIDO));

        // The textarea follows the OTRA_FUENTE checkbox with TipoLinea.CONTINUA at C_50 and L_400.
        // It is the only column in this method marked REQUERIDO.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.OtraFuente.Fields.DESCRPCION_OTRA_FUENTE,
                TipoColumna.TEXTAREA, "Especifique aquí", CommonsFormulario.L_400, CommonsFormulario.C_50, TipoLinea.CONTINUA,
                TipoRequerido.REQUERIDO));

        return formulario;

    }

}
