/*
 * Builds the layout of the income-sources section of an individual form: a title followed by three
 * TEMPLATE panels for own business, dependent employment and other income. The class has only the
 * static getTemplate, keeps no state and returns a new Formulario on each call.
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

public class FuentesIngresoFactory {

    public static Formulario getTemplate() {

        Formulario formulario = new Formulario();

        List<Columna> columnas = new ArrayList<Columna>();
        formulario.setColumnas(columnas);
        // Each column here is NO_REQUERIDO and uses TipoLinea.NUEVA. The title is C_20 and the
        // own-business panel is C_35, while the other two panels are C_80.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.General.Template.TITULO, TipoColumna.TITULO,
                "Fuentes de ingresos", CommonsFormulario.C_20, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.General.Template.PANEL_NEGOCIO_PROPIO,
                TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel para Negocio Propio", CommonsFormulario.C_35, TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.General.Template.PANEL_RELACION_DEPENDENCIA,
                TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel para Relación de Dependencia", CommonsFormulario.C_80,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.FuentesIngresos.General.Template.PANEL_OTRO_INGRESO,
                TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel para Otros Ingresos", CommonsFormulario.C_80, TipoLinea.NUEVA,
                TipoRequerido.NO_REQUERIDO));

        return formulario;

    }

}
