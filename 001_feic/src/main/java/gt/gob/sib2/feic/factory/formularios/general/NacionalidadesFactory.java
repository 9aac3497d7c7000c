/*
 * Describes the nationalities form: getTemplate returns a header row with the Nacionalidades
 * subtitle and an add button, then a ONETOMANY Listado panel on its own row, and getFields returns
 * one nationality combobox per entry. Ids come from Commons.Ids.Feic.Juridico.Nacionalidad.
 */
package gt.gob.sib2.feic.factory.formularios.general;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.utils.Commons;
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

public class NacionalidadesFactory {

	public static Formulario getTemplate() {
		Formulario formulario = new Formulario();

		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);

		columnas.add(new Columna(Commons.Ids.Feic.Juridico.Nacionalidad.Template.LABEL_NACIONALIDADES,
				TipoColumna.SUBTITULO, "Nacionalidades", CommonsFormulario.C_20, TipoLinea.NUEVA,
				TipoRequerido.NO_REQUERIDO));
		// Blue FontAwesome PLUS_CIRCLE button captioned Añadir Nacionalidad; CONTINUA places it on
		// the subtitle's line, which together take 20 + 20 = 40 of the width.
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.Nacionalidad.Template.BOTONES, TipoColumna.BUTTON,
				TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Nacionalidad",
				CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.Nacionalidad.Template.LISTADO, TipoColumna.PANEL,
				TipoPanel.ONETOMANY, "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

		return formulario;
	}

	public static Formulario getFields() {
		Formulario formulario = new Formulario();

		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);

		// A single column spans the full C_80 width, so each entry is one required nationality
		// picked from LIST_PAISES, the same country list the other forms use.
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.Nacionalidad.Fields.NACIONALIDAD, TipoColumna.COMBOBOX,
				TipoLovDto.ENTITY, "LIST_PAISES", "Nacionalidad", CommonsFormulario.C_80, TipoLinea.NUEVA,
				TipoRequerido.REQUERIDO));

		return formulario;
	}

}
