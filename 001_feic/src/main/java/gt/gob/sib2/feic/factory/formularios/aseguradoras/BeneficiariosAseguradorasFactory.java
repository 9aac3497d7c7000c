/*
 * Builds the tab's layout as a fresh Formulario whose column list holds four entries in this
 * order: the clear button, the title, then the two list panels. Each column carries an id constant
 * from Commons.Ids.Feic.Aseguradoras.Template and no required rule, so nothing in this outer
 * layout is validated as input.
 */
package gt.gob.sib2.feic.factory.formularios.aseguradoras;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.formulario.AlignItem;
import gt.gob.sib2.scainetapijavafx.formulario.Columna;
import gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.formulario.TipoButton;
import gt.gob.sib2.scainetapijavafx.formulario.TipoColumna;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLinea;
import gt.gob.sib2.scainetapijavafx.formulario.TipoPanel;
import gt.gob.sib2.scainetapijavafx.formulario.TipoRequerido;

import java.util.ArrayList;

import javafx.scene.paint.Color;

/**
 * Outer layout of the insurers' beneficiaries tab: the clear button, the title and one TEMPLATE
 * panel each for the individual and the juridical beneficiary lists. Each call builds a new
 * Formulario.
 */
public class BeneficiariosAseguradorasFactory {

    /**
     * Static and without state, so callers may rebuild the layout at any time without sharing
     * columns between screens.
     */
    public static Formulario getTemplate() {
        var formulario = new Formulario();

        var columnas = new ArrayList<Columna>();
        formulario.setColumnas(columnas);

        // Trash icon button drawn in red, aligned right, with 'Limpiar pestaña' as its text and a
        // top margin of MT_20.
        columnas.add(new Columna(Commons.Ids.Feic.Aseguradoras.Template.LIMPIAR_FORMULARIO,
                TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.TRASH, Color.RED, "Limpiar pestaña", CommonsFormulario.C_80,
                Commons.Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO, AlignItem.RIGHT));
        // Title text 'BENEFICIARIOS', with the same width and top margin as the button above it.
        columnas.add(new Columna(Commons.Ids.Feic.Aseguradoras.Template.TITULO_BENEFICIARIOS,
                TipoColumna.TITULO, "BENEFICIARIOS", CommonsFormulario.C_80,
                Commons.Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO));
        // TipoLinea.NUEVA starts this panel on a new line instead of beside the title.
        columnas.add(new Columna(Commons.Ids.Feic.Aseguradoras.Template.PANEL_LISTADO_BENEFICIARIOS_INDIVIDUALES,
                TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel para Beneficiarios Individuales", CommonsFormulario.C_80,
                TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        // Only this last panel carries a bottom margin (MB_100), leaving space below the end of
        // the tab.
        columnas.add(new Columna(Commons.Ids.Feic.Aseguradoras.Template.PANEL_LISTADO_BENEFICIARIOS_JURIDICOS,
                TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel para Beneficiarios Jurídicos", CommonsFormulario.C_80,
                TipoLinea.NUEVA, Commons.Margins.Bottom.MB_100, TipoRequerido.NO_REQUERIDO));
        return formulario;
    }

}
