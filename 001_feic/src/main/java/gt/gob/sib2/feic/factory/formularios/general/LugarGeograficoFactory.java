/*
 * Describes the geographic-place form in three Formulario objects: getTemplate returns a TEMPLATE
 * panel titled Titulos above a ONETOMANY Listado panel, getLabels returns three LABEL_FIELD
 * headers, and getFields returns the three comboboxes of one place. Labels and fields are built in
 * the same order, with the same widths (30 + 30 + 20 = 80) and the same NUEVA/CONTINUA breaks, so
 * each caption sits over its input; change both methods together.
 */
package gt.gob.sib2.feic.factory.formularios.general;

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

public class LugarGeograficoFactory {

	public static Formulario getTemplate() {
		Formulario formulario = new Formulario();

		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);

		// The titles panel is added before the list so it is placed above it; both are C_80 wide.
		columnas.add(new Columna(Commons.Ids.Feic.General.LugarGeografico.Template.TITULO, TipoColumna.PANEL,
				TipoPanel.TEMPLATE, "Titulos", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.General.LugarGeografico.Template.LISTADO, TipoColumna.PANEL,
				TipoPanel.ONETOMANY, "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));

		return formulario;
	}

	public static Formulario getLabels() {
		Formulario formulario = new Formulario();

		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);

		// Header captions are marked REQUERIDO like the fields they head.
		columnas.add(new Columna(Commons.Ids.Feic.General.LugarGeografico.Labels.PAIS, TipoColumna.LABEL_FIELD,
				"País", CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.General.LugarGeografico.Labels.DEPARTAMENTO, TipoColumna.LABEL_FIELD,
				"Departamento", CommonsFormulario.C_30, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.General.LugarGeografico.Labels.MUNICIPIO, TipoColumna.LABEL_FIELD,
				"Municipio", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

		return formulario;
	}

	/**
	 * Each field uses the same id suffix as its label under
	 * Commons.Ids.Feic.General.LugarGeografico, taken from Fields instead of Labels.
	 */
	public static Formulario getFields() {
		Formulario formulario = new Formulario();

		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);

		columnas.add(new Columna(Commons.Ids.Feic.General.LugarGeografico.Fields.PAIS, TipoColumna.COMBOBOX,
				TipoLovDto.ENTITY, "LIST_PAISES", "País", CommonsFormulario.C_30, TipoLinea.NUEVA,
				TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.General.LugarGeografico.Fields.DEPARTAMENTO, TipoColumna.COMBOBOX,
				TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS", "Departamento", CommonsFormulario.C_30, TipoLinea.CONTINUA,
				TipoRequerido.REQUERIDO));
		// Unlike País and Departamento, which name fixed entity lists, Municipio is given
		// ValuesFactory.LIST_EMPTY as its list key.
		columnas.add(new Columna(Commons.Ids.Feic.General.LugarGeografico.Fields.MUNICIPIO, TipoColumna.COMBOBOX,
				TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY, "Municipio", CommonsFormulario.C_20, TipoLinea.CONTINUA,
				TipoRequerido.REQUERIDO));

		return formulario;
	}

}
