/*
 * Builds two form descriptions for a legal-entity beneficiary. getTemplate returns the outer
 * shell: a subtitle, an add button and a one-to-many list panel. getFields returns the ordered
 * column definitions for one beneficiary entry. Both methods are static and share no state. Each
 * call creates a new Formulario and a new list of new Columna objects, so changing one result does
 * not affect later calls. Columns are stored in the order they are added.
 */
package gt.gob.sib2.feic.factory.formularios.aseguradoras;

import static gt.gob.sib2.feic.utils.Commons.Margins.Top.MT_20;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_15;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_2;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_20;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_200;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_300;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_400;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_500;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico;
import gt.gob.sib2.scainetapicommons.feic.factory.values.ValuesFactory;
import gt.gob.sib2.scainetapijavafx.formulario.Columna;
import gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.formulario.TipoButton;
import gt.gob.sib2.scainetapijavafx.formulario.TipoColumna;
import gt.gob.sib2.scainetapijavafx.formulario.TipoDate;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLinea;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLovDto;
import gt.gob.sib2.scainetapijavafx.formulario.TipoPanel;
import gt.gob.sib2.scainetapijavafx.formulario.TipoRequerido;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.paint.Color;

/**
 * Holds only static builders and no instance state, so there is nothing to construct before
 * calling them.
 */
public class PersonaJuridicaBeneficiarioAseguradoraFactory {

	/**
	 * Returns a new form with exactly three columns: the subtitle, the add button and the
	 * PANEL_LISTADO panel typed TipoPanel.ONETOMANY.
	 */
	public static Formulario getTemplate() {
		Formulario formulario = new Formulario();

		List<Columna> columnas = new ArrayList<Columna>();

		// The empty list is passed to the form first and filled afterwards, and every add below
		// goes into this same list object.
		formulario.setColumnas(columnas);

		columnas.add(new Columna(BeneficiarioJuridico.Template.LABEL_BENEFICIARIO, TipoColumna.SUBTITULO,
				"Beneficiario Persona Jurídica", CommonsFormulario.C_30, MT_20,
				TipoRequerido.NO_REQUERIDO));

		// The button carries TipoLinea.CONTINUA and the panel after it carries TipoLinea.NUEVA.
		// Apart from the width constants, these markers are the only layout arguments given to
		// those two columns.
		columnas.add(new Columna(BeneficiarioJuridico.Template.BOTON_ADD, TipoColumna.BUTTON,
				TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Beneficiario",
				CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));

		columnas.add(new Columna(BeneficiarioJuridico.Template.PANEL_LISTADO, TipoColumna.PANEL,
				TipoPanel.ONETOMANY, "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA,
				TipoRequerido.NO_REQUERIDO));

		return formulario;
	}

	/**
	 * Returns 22 columns in three sections, each opened by a SUBTITULO column: place and date of
	 * addition, beneficiary information, and registration or patent data.
	 */
	public static Formulario getFields() {

		Formulario f = new Formulario();

		List<Columna> columnas = new ArrayList<Columna>();

		f.setColumnas(columnas);

		columnas.add(new Columna(BeneficiarioJuridico.Fields.LABEL_LUGAR_FECHA, TipoColumna.SUBTITULO,
				"Lugar y fecha de adición del beneficiario", CommonsFormulario.C_80, MT_20,
				TipoRequerido.NO_REQUERIDO));

		// The country and department combos name their source lists with string keys. The
		// municipality combo instead gets ValuesFactory.LIST_EMPTY, so it has no named list of its
		// own.
		columnas.add(new Columna(BeneficiarioJuridico.Fields.PAIS_LUGAR, TipoColumna.COMBOBOX, TipoLovDto.ENTITY,
				"LIST_PAISES", "País", CommonsFormulario.C_25, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

		columnas.add(new Columna(BeneficiarioJuridico.Fields.DEPARTAMENTO_LUGAR, TipoColumna.COMBOBOX,
				TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS", "Departamento", CommonsFormulario.C_25, TipoLinea.CONTINUA,
				TipoRequerido.REQUERIDO));

		columnas.add(new Columna(BeneficiarioJuridico.Fields.MUNICIPIO_LUGAR, TipoColumna.COMBOBOX,
				TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY, "Municipio", CommonsFormulario.C_20, TipoLinea.CONTINUA,
				TipoRequerido.REQUERIDO));

		// The addition date is typed TipoDate.MAX_CURRENT_DATE and is required, like the three
		// combos before it on the same NUEVA/CONTINUA run.
		columnas.add(new Columna(BeneficiarioJuridico.Fields.FECHA, TipoColumna.DATEFIELD,
				TipoDate.MAX_CURRENT_DATE, "Fecha", CommonsFormulario.C_10, TipoLinea.CONTINUA,
				TipoRequerido.REQUERIDO));

		columnas.add(new Columna(BeneficiarioJuridico.Fields.LABEL_INFORMACION_BENEFICIARIO,
				TipoColumna.SUBTITULO, "Información de beneficiario", CommonsFormulario.C_80, MT_20,
				TipoRequerido.NO_REQUERIDO));

		// This is the only column in the form that passes a tooltip, taken from Commons.Tooltips
		// and placed between the label and the length constant. The other text fields use the form
		// of the constructor without it.
		columnas.add(new Columna(BeneficiarioJuridico.Fields.RAZON_SOCIAL, TipoColumna.ALFANUMERICO_SIGNOS,
				"Nombre, razón social o denominación completa", Commons.Tooltips.NOMBRE_RAZON_PROVEE_FONDOS_JURIDICA_TOOLTIP,
				L_300, CommonsFormulario.C_40, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

		columnas.add(new Columna(BeneficiarioJuridico.Fields.NOMBRE_COMERCIAL, TipoColumna.ALFANUMERICO_SIGNOS,
				"Nombre comercial [cuando aplique]", L_400, CommonsFormulario.C_40, TipoLinea.CONTINUA,
				TipoRequerido.NO_REQUERIDO));

		columnas.add(new Columna(BeneficiarioJuridico.Fields.PAIS_JURISDICCION, TipoColumna.COMBOBOX,
				TipoLovDto.ENTITY, "LIST_PAISES", "País o Jurisdicción de Constitución",
				CommonsFormulario.C_40, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

		// The tax number has its own column type, TipoColumna.NIT, with length constant L_20,
		// instead of a generic alphanumeric type.
		columnas.add(new Columna(BeneficiarioJuridico.Fields.NIT, TipoColumna.NIT, "NIT", L_20,
				CommonsFormulario.C_40, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

		columnas.add(new Columna(BeneficiarioJuridico.Fields.RELACION_CLIENTE,
				TipoColumna.ALFANUMERICO_SIGNOS, "Relación con el cliente", L_200, CommonsFormulario.C_80,
				TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

		columnas.add(new Columna(BeneficiarioJuridico.Fields.NOMBRE_CLIENTE, TipoColumna.ALFANUMERICO_SIGNOS,
				"Nombre del Cliente", L_400, CommonsFormulario.C_50, TipoLinea.NUEVA,
				TipoRequerido.REQUERIDO));

		columnas.add(new Columna(BeneficiarioJuridico.Fields.NUMERO_POLIZA, TipoColumna.ALFANUMERICO_SIGNOS,
				"Número de Póliza de Seguro", L_200, CommonsFormulario.C_30, TipoLinea.CONTINUA,
				TipoRequerido.REQUERIDO));

		columnas.add(new Columna(BeneficiarioJuridico.Fields.DIRECCION_SOCIAL, TipoColumna.TEXTAREA,
				"Dirección de sede social completa (calle o avenida, número de casa, colonia, sector, lote, manzana, otros)",
				L_500, CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

		// The country, department, municipality and zone group repeats the pattern used at the top
		// of the form, but with separate DIRECCION ids. This keeps the address values apart from
		// the place-of-addition values.
		columnas.add(new Columna(BeneficiarioJuridico.Fields.PAIS_DIRECCION, TipoColumna.COMBOBOX,
				TipoLovDto.ENTITY, "LIST_PAISES", "País", CommonsFormulario.C_25, TipoLinea.NUEVA,
				TipoRequerido.REQUERIDO));

		columnas.add(new Columna(BeneficiarioJuridico.Fields.DEPARTAMENTO_DIRECCION, TipoColumna.COMBOBOX,
				TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS", "Departamento", CommonsFormulario.C_25,
				TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

		columnas.add(new Columna(BeneficiarioJuridico.Fields.MUNICIPIO_DIRECCION, TipoColumna.COMBOBOX,
				TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY, "Municipio", CommonsFormulario.C_20,
				TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

		// Zona is the only INTEGERFIELD in the form, with length constant L_2.
		columnas.add(new Columna(BeneficiarioJuridico.Fields.ZONA_DIRECCION, TipoColumna.INTEGERFIELD,
				"Zona", L_2, CommonsFormulario.C_10, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

		// Unlike the other two subtitles, this one passes TipoLinea.NUEVA instead of the MT_20
		// margin, and it is marked REQUERIDO.
		columnas.add(
				new Columna(BeneficiarioJuridico.Fields.LABEL_PATENTE_SOCIEDAD, TipoColumna.SUBTITULO,
						"Datos de registro o Patente de sociedad [cuando aplique]",
						CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		
		// The three registration fields share TipoColumna.ALFANUMERICO (not the SIGNOS variant)
		// and length L_15. Número starts a run with NUEVA, and Folio and Libro follow with
		// CONTINUA.
		columnas.add(new Columna(BeneficiarioJuridico.Fields.NUMERO_PATENTE, TipoColumna.ALFANUMERICO, "Número",
				L_15, CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));

		columnas.add(new Columna(BeneficiarioJuridico.Fields.FOLIO_PATENTE, TipoColumna.ALFANUMERICO, "Folio",
				L_15, CommonsFormulario.C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

		columnas.add(new Columna(BeneficiarioJuridico.Fields.LIBRO_PATENTE, TipoColumna.ALFANUMERICO, "Libro",
				L_15, CommonsFormulario.C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

		return f;
	}
}
