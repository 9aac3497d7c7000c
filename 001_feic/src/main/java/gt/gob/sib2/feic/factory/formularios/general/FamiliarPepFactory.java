/*
 * Describes the form for relatives of a PEP as two Formulario objects: getTemplate returns the
 * frame, a single ONETOMANY Listado panel at C_80, and getFields returns the thirteen inputs of
 * one relative. Columns are laid out in the order they are added, each NUEVA column starting a row
 * and each CONTINUA column joining it, giving four rows whose width suffixes sum to 80. The inputs
 * match those of the associated-PEP form except the first pair, which asks for kinship instead of
 * association reason; ids are read from Commons.Ids.Feic.Juridico.FamiliarPep.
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
import gt.gob.sib2.scainetapijavafx.formulario.TipoRadioButton;
import gt.gob.sib2.scainetapijavafx.formulario.TipoRequerido;

import java.util.ArrayList;
import java.util.List;

public class FamiliarPepFactory {

	public static Formulario getTemplate() {
		Formulario formulario = new Formulario();

		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);

		columnas.add(new Columna(Commons.Ids.Feic.Juridico.FamiliarPep.Template.LISTADO, TipoColumna.PANEL,
				TipoPanel.ONETOMANY, "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

		return formulario;
	}

	/**
	 * Each call builds new lists, so a caller that edits the returned form changes no other form.
	 */
	public static Formulario getFields() {
		Formulario formulario = new Formulario();

		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);

		// Parentesco takes its options from LIST_PARENTESCO and shares its row with the
		// Especifique text field for Otro parentesco, then the two radio groups: 20 + 30 + 10 + 20
		// = 80.
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.FamiliarPep.Fields.PARENTESCO, TipoColumna.COMBOBOX,
				TipoLovDto.ENTITY, "LIST_PARENTESCO", "Parentesco", CommonsFormulario.C_20, TipoLinea.NUEVA,
				TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.FamiliarPep.Fields.OTRO_PARENTESCO, TipoColumna.ALFABETICO,
				"Especifique", new TextoValidacionField("Otro parentesco"), CommonsFormulario.L_100,
				CommonsFormulario.C_30, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

		// Radio buttons are laid out horizontally; the option lists LIST_SEXO and
		// LIST_CONDICIONES_NACIONALIDADES are the same keys the associated-PEP form uses.
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.FamiliarPep.Fields.SEXO, TipoColumna.RADIOBUTTON,
				TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_SEXO", "Sexo", CommonsFormulario.C_10,
				TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.FamiliarPep.Fields.CONDICION, TipoColumna.RADIOBUTTON,
				TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_CONDICIONES_NACIONALIDADES", "Condición",
				CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

		// Only the first name and, below, the first surname are REQUERIDO; second name and second
		// surname show the shared SON and SOA tooltips, and every name part is limited by L_50.
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.FamiliarPep.Fields.PRIMER_NOMBRE, TipoColumna.ALFABETICO,
				"Primer nombre", CommonsFormulario.L_50, CommonsFormulario.C_30, TipoLinea.NUEVA,
				TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.FamiliarPep.Fields.SEGUNDO_NOMBRE, TipoColumna.ALFABETICO,
				"Segundo nombre", Commons.Tooltips.SON_TOOLTIP, CommonsFormulario.L_50, CommonsFormulario.C_30,
				TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.FamiliarPep.Fields.OTROS_NOMBRES, TipoColumna.ALFABETICO,
				"Otros nombres", CommonsFormulario.L_50, CommonsFormulario.C_20, TipoLinea.CONTINUA,
				TipoRequerido.NO_REQUERIDO));

		columnas.add(new Columna(Commons.Ids.Feic.Juridico.FamiliarPep.Fields.PRIMER_APELLIDO, TipoColumna.ALFABETICO,
				"Primer apellido", CommonsFormulario.L_50, CommonsFormulario.C_30, TipoLinea.NUEVA,
				TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.FamiliarPep.Fields.SEGUNDO_APELLIDO, TipoColumna.ALFABETICO,
				"Segundo apellido", Commons.Tooltips.SOA_TOOLTIP, CommonsFormulario.L_50, CommonsFormulario.C_30,
				TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.FamiliarPep.Fields.APELLIDO_CASADA, TipoColumna.ALFABETICO,
				"Apellido casada", CommonsFormulario.L_50, CommonsFormulario.C_20, TipoLinea.CONTINUA,
				TipoRequerido.NO_REQUERIDO));

		// Last row: entity (L_400, ALFABETICO), post (L_200, ALFANUMERICO) and country from
		// LIST_PAISES, 20 + 30 + 30 = 80; all three are required.
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.FamiliarPep.Fields.ENTIDAD_TRABAJA, TipoColumna.ALFABETICO,
				"Entidad donde trabaja", CommonsFormulario.L_400, CommonsFormulario.C_20, TipoLinea.NUEVA,
				TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.FamiliarPep.Fields.PUESTO_DESEMPENIA,
				TipoColumna.ALFANUMERICO, "Puesto que desempeña", CommonsFormulario.L_200, CommonsFormulario.C_30,
				TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.FamiliarPep.Fields.PAIS_ENTIDAD, TipoColumna.COMBOBOX,
				TipoLovDto.ENTITY, "LIST_PAISES", "País de la entidad o institución", CommonsFormulario.C_30,
				TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

		return formulario;
	}

}
