/*
 * Builds fresh form descriptions for an individual's other income sources: getTemplate returns a
 * form whose only column is a non-required one-to-many LISTADO panel, and getFields returns four
 * required columns for one income entry. Both methods are static, keep no state and may be called
 * in any order.
 */
package gt.gob.sib2.feic.factory.formularios.feicindividual.informaciontransaccional;

import gt.gob.sib2.feic.utils.Commons;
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

public class OtrosIngresosFactory {

    public static Formulario getTemplate() {
        Formulario formulario = new Formulario();
        List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);

        // Same arguments as the template column in the business and employment factories; only the
        // id constant differs.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.OtrosIngresos.Template.LISTADO, TipoColumna.PANEL, TipoPanel.ONETOMANY, "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        return formulario;
    }

    public static Formulario getFields() {
        Formulario formulario = new Formulario();
        List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);
        // Income type opens the first group as a combo box on the LIST_TIPO_INGRESO_INDIVIDUAL
        // key, and the free-text detail, with an L_100 length argument, continues it.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.OtrosIngresos.Fields.TIPO_INGRESO, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_TIPO_INGRESO_INDIVIDUAL", "Tipo de ingreso", CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.OtrosIngresos.Fields.DETALLE_TIPO_INGRESO, TipoColumna.ALFANUMERICO, "Detalle de Tipo de Ingreso", CommonsFormulario.L_100, CommonsFormulario.C_50, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // Currency and amount form the second group; the amount is a DECIMALFIELD and takes an
        // L_20 length argument like the text columns.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.OtrosIngresos.Fields.MONEDA_INGRESOS, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_MONEDAS", "Moneda ingresos", CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.OtrosIngresos.Fields.MONTO_INGRESOS, TipoColumna.DECIMALFIELD, "Monto aproximado ingresos", CommonsFormulario.L_20, CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        return formulario;
    }

}
