/*
 * Describes the form for people associated with a PEP as two Formulario objects built from Columna
 * descriptors, whose add order is the layout order. getTemplate returns the frame, one ONETOMANY
 * Listado panel at C_80, and getFields returns the inputs of one entry. Each row starts with a
 * NUEVA column and continues with CONTINUA ones, and the width suffixes in every row add up to 80,
 * the frame width.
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

public class AsociadoPepFactory {

	public static Formulario getTemplate() {
		Formulario formulario = new Formulario();

		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);

		columnas.add(new Columna(Commons.Ids.Feic.Juridico.AsociadoPep.Template.LISTADO, TipoColumna.PANEL,
				TipoPanel.ONETOMANY, "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

		return formulario;
	}

	/**
	 * Builds thirteen columns in four rows; moving an add call moves its field, and swapping NUEVA
	 * and CONTINUA moves the row breaks. Each call builds new lists, so edits to one result leave
	 * others alone.
	 */
	public static Formulario getFields() {
		Formulario formulario = new Formulario();

		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);

		// Options come from the LIST_MOTIVOS_ASOCIACION entity list; this row is 20 + 30 + 10 + 20
		// = 80.
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.MOTIVO_ASOCIACION, TipoColumna.COMBOBOX,
				TipoLovDto.ENTITY, "LIST_MOTIVOS_ASOCIACION", "Motivo asociación", CommonsFormulario.C_20,
				TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		// The visible caption is the short Especifique, while the TextoValidacionField carries the
		// full name Otro motivo asociación; input is alphabetic, limited by L_100, and required.
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.OTRO_MOTIVO_ASOCIACION,
				TipoColumna.ALFABETICO, "Especifique", new TextoValidacionField("Otro motivo asociación"),
				CommonsFormulario.L_100, CommonsFormulario.C_30, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

		// Sexo and Condición are horizontal radio groups filled from LIST_SEXO and
		// LIST_CONDICIONES_NACIONALIDADES.
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.SEXO, TipoColumna.RADIOBUTTON,
				TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_SEXO", "Sexo", CommonsFormulario.C_10,
				TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.CONDICION, TipoColumna.RADIOBUTTON,
				TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_CONDICIONES_NACIONALIDADES", "Condición",
				CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

		// Name and surname rows share one shape, 30 + 30 + 20 with L_50 limits; only the first
		// name and first surname are REQUERIDO, and the second ones show the shared SON and SOA
		// tooltips.
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.PRIMER_NOMBRE, TipoColumna.ALFABETICO,
				"Primer nombre", CommonsFormulario.L_50, CommonsFormulario.C_30, TipoLinea.NUEVA,
				TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.SEGUNDO_NOMBRE, TipoColumna.ALFABETICO,
				"Segundo nombre", Commons.Tooltips.SON_TOOLTIP, CommonsFormulario.L_50, CommonsFormulario.C_30,
				TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.OTROS_NOMBRES, TipoColumna.ALFABETICO,
				"Otros nombres", CommonsFormulario.L_50, CommonsFormulario.C_20, TipoLinea.CONTINUA,
				TipoRequerido.NO_REQUERIDO));

		columnas.add(new Columna(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.PRIMER_APELLIDO, TipoColumna.ALFABETICO,
				"Primer apellido", CommonsFormulario.L_50, CommonsFormulario.C_30, TipoLinea.NUEVA,
				TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.SEGUNDO_APELLIDO, TipoColumna.ALFABETICO,
				"Segundo apellido", Commons.Tooltips.SOA_TOOLTIP, CommonsFormulario.L_50, CommonsFormulario.C_30,
				TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.APELLIDO_CASADA, TipoColumna.ALFABETICO,
				"Apellido casada", CommonsFormulario.L_50, CommonsFormulario.C_20, TipoLinea.CONTINUA,
				TipoRequerido.NO_REQUERIDO));

		// Workplace row, 20 + 30 + 30: the entity allows L_400, and the post allows L_200 with the
		// ALFANUMERICO type instead of ALFABETICO; the country comes from LIST_PAISES.
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.ENTIDAD_TRABAJA, TipoColumna.ALFABETICO,
				"Entidad donde trabaja", CommonsFormulario.L_400, CommonsFormulario.C_20, TipoLinea.NUEVA,
				TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.PUESTO_DESEMPENIA,
				TipoColumna.ALFANUMERICO, "Puesto que desempeña", CommonsFormulario.L_200, CommonsFormulario.C_30,
				TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Juridico.AsociadoPep.Fields.PAIS_ENTIDAD, TipoColumna.COMBOBOX,
				TipoLovDto.ENTITY, "LIST_PAISES", "País de la entidad o institución", CommonsFormulario.C_30,
				TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

		return formulario;
	}

}
