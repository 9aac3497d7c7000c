/*
 * Describes the income-sources section as two forms. getTemplate gives a subtitle asking the user
 * to select the sources that apply, plus one TEMPLATE panel with id LISTADO. getFields gives the
 * contents: nine checkboxes, each preceded by a label, and a text area for describing another
 * source. The column order in getFields is the order in which the entries are listed. Both methods
 * build a new Formulario on each call and keep no shared state.
 */
package gt.gob.sib2.feic.factory.formularios.feicjuridico.informacioneconomica;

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

public class FuentesIngresosFactory {

    public static Formulario getTemplate() {
        Formulario formulario = new Formulario();

        List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);

        //FUENTES DE INGRESOS
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.FuentesIngresos.Template.TITULO, TipoColumna.SUBTITULO,
                "Seleccione las fuentes de ingresos que corresponden.", CommonsFormulario.C_80,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        // Unlike the expenses section, whose list panel is ONETOMANY, the LISTADO panel here is of
        // type TEMPLATE.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.FuentesIngresos.Template.LISTADO, TipoColumna.PANEL, TipoPanel.TEMPLATE,
                "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        return formulario;
    }

    public static Formulario getFields() {
        Formulario formulario = new Formulario();

        List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);

        // Each source takes two columns. First comes a LABEL whose id carries the LABEL_ prefix,
        // at C_25, starting a NUEVA line. Then comes a CHECKBOX with the bare id, at C_5, marked
        // CONTINUA, which repeats the label text as its own caption.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.LABEL_VENTA_PRESTACION_PRODUCTOS_SERVICIOS, TipoColumna.LABEL,
                "Venta / Prestación de productos / servicios", CommonsFormulario.C_25,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.VENTA_PRESTACION_PRODUCTOS_SERVICIOS, TipoColumna.CHECKBOX,
                "Venta / Prestación de productos / servicios", CommonsFormulario.C_5,
                TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        // Same label-then-checkbox pair as above; the id prefix LABEL_ is the only thing that
        // separates the label's id from the checkbox's.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.LABEL_DONACIONES, TipoColumna.LABEL,
                "Donaciones", CommonsFormulario.C_25,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.DONACIONES, TipoColumna.CHECKBOX,
                "Donaciones", CommonsFormulario.C_5,
                TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.LABEL_ASIGNACION_PRESUPUESTARIA, TipoColumna.LABEL,
                "Asignación presupuestaria", CommonsFormulario.C_25,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        // None of the checkboxes in this method is marked REQUERIDO.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.ASIGNACION_PRESUPUESTARIA, TipoColumna.CHECKBOX,
                "Asignación presupuestaria", CommonsFormulario.C_5,
                TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.LABEL_APORTACIONES, TipoColumna.LABEL,
                "Aportaciones", CommonsFormulario.C_25,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.APORTACIONES, TipoColumna.CHECKBOX,
                "Aportaciones", CommonsFormulario.C_5,
                TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.LABEL_FINANCIAMIENTO, TipoColumna.LABEL,
                "Financiamiento", CommonsFormulario.C_25,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        // The pairs must stay in label-then-checkbox order, because each checkbox is the CONTINUA
        // column following its NUEVA label.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.FINANCIAMIENTO, TipoColumna.CHECKBOX,
                "Financiamiento", CommonsFormulario.C_5,
                TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.LABEL_UTILIDADES, TipoColumna.LABEL,
                "Utilidades", CommonsFormulario.C_25,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.UTILIDADES, TipoColumna.CHECKBOX,
                "Utilidades", CommonsFormulario.C_5,
                TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.LABEL_SUBVENCIONES, TipoColumna.LABEL,
                "Subvenciones", CommonsFormulario.C_25,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.SUBVENCIONES, TipoColumna.CHECKBOX,
                "Subvenciones", CommonsFormulario.C_5,
                TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        // Rentas is the last of the eight sources that follow the plain pattern; the "other
        // source" row after it differs.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.LABEL_RENTAS, TipoColumna.LABEL,
                "Rentas", CommonsFormulario.C_25,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.RENTAS, TipoColumna.CHECKBOX,
                "Rentas", CommonsFormulario.C_5,
                TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

        // The last row breaks the pattern. Its label id is LABEL_DESCRIPCION_OTRA_FUENTE rather
        // than a LABEL_ form of OTRA_FUENTE, and its text asks for any other source to be
        // specified. The checkbox beside it has its own caption, "Otra fuente de ingresos".
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.LABEL_DESCRIPCION_OTRA_FUENTE, TipoColumna.LABEL,
                "Especificar cualquier otra fuente de ingresos", CommonsFormulario.C_25,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        // The OTRA_FUENTE checkbox keeps the C_5 width and CONTINUA line of the other checkboxes
        // and is also NO_REQUERIDO.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.OTRA_FUENTE, TipoColumna.CHECKBOX,
                "Otra fuente de ingresos", CommonsFormulario.C_5,
                TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        // The description text area, L_400 at C_50, continues the same line after the OTRA_FUENTE
        // checkbox. It is the only REQUERIDO column in this method, and the flag is set here
        // without reference to the checkbox.
        columnas.add(new Columna(Commons.Ids.Feic.Juridico.FuentesIngresos.Fields.DESCRIPCION_OTRA_FUENTE, TipoColumna.TEXTAREA,
                "Especifique aquí", CommonsFormulario.L_400, CommonsFormulario.C_50,
                TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

        return formulario;
    }
}
