/*
 * Describes the PEP data form in two Formulario objects built from Columna descriptors whose add
 * order is the layout order: getTemplate returns the frame with one ONETOMANY Listado panel, and
 * getFields returns the inputs for one entry. An entry has two rows. The first holds entity, post
 * and country (30 + 25 + 25 = 80). The second holds wealth origin and its Especifique field (55 +
 * 25 = 80). Each row therefore fills the C_80 frame. Ids come from
 * Commons.Ids.Feic.General.DatosPep.
 */
package gt.gob.sib2.feic.factory.formularios.general;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.formulario.Columna;
import gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.formulario.TextoValidacionField;
import gt.gob.sib2.scainetapijavafx.formulario.TipoColumna;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLinea;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLovDto;
import gt.gob.sib2.scainetapijavafx.formulario.TipoPanel;
import gt.gob.sib2.scainetapijavafx.formulario.TipoRequerido;

import java.util.ArrayList;
import java.util.List;

public class DatosPepFactory {

	public static Formulario getTemplate() {
		Formulario formulario = new Formulario();

		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);

		columnas.add(new Columna(Commons.Ids.Feic.General.DatosPep.Template.LISTADO, TipoColumna.PANEL,
				TipoPanel.ONETOMANY, "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

		return formulario;
	}

	public static Formulario getFields() {
		Formulario formulario = new Formulario();

		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);

		columnas.add(new Columna(Commons.Ids.Feic.General.DatosPep.Fields.ENTIDAD_PEP, TipoColumna.ALFABETICO,
				"Entidad", CommonsFormulario.L_400, CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.General.DatosPep.Fields.PUESTO_PEP, TipoColumna.ALFANUMERICO,
				"Puesto que desempeña", CommonsFormulario.L_200, CommonsFormulario.C_25, TipoLinea.CONTINUA,
				TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.General.DatosPep.Fields.PAIS_PEP, TipoColumna.COMBOBOX,
				TipoLovDto.ENTITY, "LIST_PAISES", "País entidad", CommonsFormulario.C_25, TipoLinea.CONTINUA,
				TipoRequerido.REQUERIDO));

		// COMBOBOX_MULTISELECT lets several LIST_ORIGEN_RIQUEZA values be picked; it is the only
		// column of this form with its own tooltip.
		columnas.add(new Columna(Commons.Ids.Feic.General.DatosPep.Fields.ORIGEN_PEP, TipoColumna.COMBOBOX_MULTISELECT,
				TipoLovDto.ENTITY, "LIST_ORIGEN_RIQUEZA", "Origen o procedencia riqueza",
				Commons.Tooltips.ORIGEN_PROCEDENCIA_RIQUEZA_TOOLTIP, CommonsFormulario.C_55, TipoLinea.NUEVA,
				TipoRequerido.REQUERIDO));
		// ALFANUMERICO_SIGNOS is used only here, while the other text inputs of this form are
		// ALFABETICO or ALFANUMERICO; the TextoValidacionField carries the longer name, and
		// Especifique is the visible caption.
		columnas.add(new Columna(Commons.Ids.Feic.General.DatosPep.Fields.OTRO_ORIGEN_PEP,
				TipoColumna.ALFANUMERICO_SIGNOS, "Especifique",
				new TextoValidacionField("Otro origen o procedencia riqueza"), CommonsFormulario.L_400,
				CommonsFormulario.C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

		return formulario;
	}

}
