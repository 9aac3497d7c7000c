/*
 * Builds the declarative form layouts for a signer section as `Formulario` objects, each holding
 * an ordered list of `Columna` entries. There are four public static builders: an outer template
 * with a title, an add button and a panel; a listing holder with a single one-to-many panel; the
 * full field set for a signer; and a parallel field set for a representative. The class keeps no
 * fields and each call builds a fresh form and list, so callers share no state through it. Each
 * entry carries an id from the nested `Commons.Ids` constants, a `TipoColumna` kind, a label,
 * width and length constants, a `TipoLinea` or top margin, and a `TipoRequerido` flag. The order
 * of the `add` calls is the order of the entries, so reordering lines changes which fields share a
 * row.
 */
package gt.gob.sib2.feic.factory.formularios.feicindividual.productos;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.factory.values.ValuesFactory;
import gt.gob.sib2.scainetapijavafx.formulario.Columna;
import gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.formulario.TextoValidacionField;
import gt.gob.sib2.scainetapijavafx.formulario.TipoButton;
import gt.gob.sib2.scainetapijavafx.formulario.TipoColumna;
import gt.gob.sib2.scainetapijavafx.formulario.TipoDate;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLinea;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLovDto;
import gt.gob.sib2.scainetapijavafx.formulario.TipoPanel;
import gt.gob.sib2.scainetapijavafx.formulario.TipoRadioButton;
import gt.gob.sib2.scainetapijavafx.formulario.TipoRequerido;
import gt.gob.sib2.scainetapijavafx.formulario.Tooltip;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.paint.Color;

/**
 * Stateless holder of form builders: it has no fields and no instance methods, so it is only used
 * through its static methods.
 */
public class FirmantesFactory {
	
	/**
	 * Outer shell of the signers section: a heading and an add button on one line, followed by a
	 * template panel on a new line.
	 */
	public static Formulario getTemplate() {
		Formulario formulario = new Formulario();
		List<Columna> columnas = new ArrayList<Columna>();
		// The empty list is attached before it is filled, so the entries added below reach the
		// form only if `setColumnas` keeps this same list reference. Filling it first and
		// attaching it afterwards would avoid depending on that.
		formulario.setColumnas(columnas);
		// Titles pass a top margin in the slot where most fields pass a `TipoLinea`. This heading
		// is C_60 wide and the CONTINUA button after it is C_20, so by the constant suffixes the
		// pair spans 60 + 20 = 80, the width the NUEVA panel below uses alone.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.Template.TITULO, TipoColumna.TITULO,			"FIRMANTES",CommonsFormulario.C_60,Commons.Margins.Top.MT_20,TipoRequerido.NO_REQUERIDO));
		// Button entries pass a `TipoButton`, a `FontAwesomeIcon` and a JavaFX `Color` before the
		// label. The id in `Template.BOTON_ADD` is what any handler has to match to find this
		// button.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.Template.BOTON_ADD, 	TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Firmante", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		// A TEMPLATE-type panel placed on a new line at the full C_80 width. Its id,
		// `Template.PANEL_LIST`, is how other code would locate the container.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.Template.PANEL_LIST,	TipoColumna.PANEL, 	TipoPanel.TEMPLATE , "Panel",CommonsFormulario.C_80,TipoLinea.NUEVA,TipoRequerido.NO_REQUERIDO));
		return formulario;
	}
	
	/**
	 * Single-entry form whose only column is a one-to-many panel. Unlike `getTemplate`, it has no
	 * heading or button.
	 */
	public static Formulario getTemplateListado() {
		Formulario formulario = new Formulario();
		List<Columna> columnas = new ArrayList<Columna>();
		formulario.setColumnas(columnas);
		// `TipoPanel.ONETOMANY` is used only here. Every other panel in the class is
		// `TipoPanel.TEMPLATE`.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.TemplateListado.LISTADO,	TipoColumna.PANEL, 	TipoPanel.ONETOMANY , "Listado", CommonsFormulario.C_80,TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
		return formulario;
	}
	
	/**
	 * Full signer field set. It covers place and date, personal data, identification, nationality
	 * and birth place, civil and contact data, address, three PEP questions each paired with an
	 * add button and panel, and the CPE question. Its ids come from `FieldsGeneral` for the place
	 * and date block and from `FieldsCliente` for everything else.
	 */
	public static Formulario getFieldsCliente() {
		Formulario formulario = new Formulario();
		List<Columna> columnas = new ArrayList<Columna>();
		formulario.setColumnas(columnas);
		// This heading takes a `Tooltip` argument before the width, where the other titles have
		// none. The text explains the place and the aaaa/mm/dd date that the next row collects.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsGeneral.TITULO_LUGAR_FECHA, 	TipoColumna.TITULO,			"LUGAR Y FECHA",new Tooltip("a) Lugar: ubicación geográfica desde la cual el firmante requiere el inicio de la relación de negocios.\n\nb) Fecha: fecha en la cual el firmante requiere iniciar la relación con la PO; señalando año, mes y día (aaaa/mm/dd)."),CommonsFormulario.C_80,Commons.Margins.Top.MT_20,TipoRequerido.NO_REQUERIDO));
		// The country, department, municipality and date row is C_25 + C_25 + C_20 + C_10 = 80. It
		// starts with NUEVA and continues with CONTINUA, so each entry's `TipoLinea` is relative
		// to the entry before it.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsGeneral.PAIS_LUGAR, TipoColumna.COMBOBOX , TipoLovDto.ENTITY, "LIST_PAISES"			, "País", CommonsFormulario.C_25, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsGeneral.DEPARTAMENTO_LUGAR, TipoColumna.COMBOBOX , TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS"	, "Departamento", CommonsFormulario.C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		// The municipality box gets `ValuesFactory.LIST_EMPTY` rather than a named list key like
		// "LIST_PAISES" or "LIST_DEPARTAMENTOS". This form gives it no options of its own, even
		// though it is marked REQUERIDO. The same pattern repeats for the birth and address
		// municipalities.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsGeneral.MUNICIPIO_LUGAR, TipoColumna.COMBOBOX , TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY		, "Municipio", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		// `TipoDate.MAX_CURRENT_DATE` is also used for the birth date. Both date fields in this
		// form share the same date kind.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsGeneral.FECHA_LUGAR, 	TipoColumna.DATEFIELD , TipoDate.MAX_CURRENT_DATE, "Fecha", CommonsFormulario.C_10, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		// Personal data opens with a C_80 title and a C_80 subtitle, each with the top margin.
		// They sit between the place row and the name rows.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.LABEL_DATOS_PERSONALES, 	TipoColumna.TITULO,			"DATOS PERSONALES",CommonsFormulario.C_80,Commons.Margins.Top.MT_20,TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.LABEL_INFORMACION_CLIENTE, 	TipoColumna.SUBTITULO,	"Información del firmante",CommonsFormulario.C_80,Commons.Margins.Top.MT_20,TipoRequerido.NO_REQUERIDO));
		// Name rows use text kind, label, max-length constant, width, line and required flag.
		// First name and first surname are required, while the second and other names are not.
		// Each of the two name rows is C_30 + C_30 + C_20 = 80.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PRIMER_NOMBRE, 			TipoColumna.ALFABETICO, 		 		"Primer nombre", CommonsFormulario.L_50, CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		// The optional second name and second surname use the overload that takes a shared
		// `Commons.Tooltips` constant between label and length.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.SEGUNDO_NOMBRE, 		TipoColumna.ALFABETICO, 		 		"Segundo nombre", Commons.Tooltips.SON_TOOLTIP, CommonsFormulario.L_50, CommonsFormulario.C_30, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.OTROS_NOMBRES, 			TipoColumna.ALFABETICO, 		 	"Otros nombres", CommonsFormulario.L_50, CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PRIMER_APELLIDO, 		TipoColumna.ALFABETICO, 		 "Primer apellido", CommonsFormulario.L_50, CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.SEGUNDO_APELLIDO, 		TipoColumna.ALFABETICO, 		 		"Segundo apellido",  Commons.Tooltips.SOA_TOOLTIP, CommonsFormulario.L_50, CommonsFormulario.C_30, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.APELLIDO_CASADA, 		TipoColumna.ALFABETICO, 		 		"Apellido casada", CommonsFormulario.L_50, CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		// Identification type is a horizontal radio group fed from
		// "LIST_TIPOS_DOCUMENTOS_IDENTIFICACION", with an inline tooltip. Together with the number
		// and passport country that follow, the row is C_20 + C_35 + C_25 = 80.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.DOCTO_ID, 		TipoColumna.RADIOBUTTON, 		TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_TIPOS_DOCUMENTOS_IDENTIFICACION", 		"Docto. ID", 
				new Tooltip("Documento Personal de Identificación (DPI) para guatemaltecos y extranjeros con residencia permanente o temporal; \ny pasaporte para extranjeros con otra condición migratoria."), 
				CommonsFormulario.C_20, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		// The ID number is `ALFANUMERICO` with the L_20 length constant and is always REQUERIDO,
		// whichever document type is picked.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.NUMERO_ID, 			TipoColumna.ALFANUMERICO, 		 			"Número ID", CommonsFormulario.L_20, CommonsFormulario.C_35, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		// The passport country is marked REQUERIDO in this definition even though its label refers
		// to a passport. Nothing here ties it to the radio choice above.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PAIS_PASAPORTE, TipoColumna.COMBOBOX , TipoLovDto.ENTITY, "LIST_PAISES"			, "País (Pasaporte)", CommonsFormulario.C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		// NIT has its own `TipoColumna.NIT` kind and is the only optional field on its row. The
		// row is NIT C_40 + sex C_20 + birth date C_20 = 80.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.NIT, 			TipoColumna.NIT, 		 			"NIT", CommonsFormulario.L_20, CommonsFormulario.C_40, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.SEXO, 				TipoColumna.RADIOBUTTON, 		TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_SEXO", "Sexo", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.FECHA_NACIMIENTO, 	TipoColumna.DATEFIELD , TipoDate.MAX_CURRENT_DATE, "Fecha nacimiento", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		// Nationalities are a TEMPLATE panel, not a single field, so the form itself holds no
		// nationality input, only the container id `PANEL_NACIONALIDADES`.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_NACIONALIDADES, 	TipoColumna.PANEL, 	TipoPanel.TEMPLATE , "Nacionalidades",CommonsFormulario.C_80,TipoLinea.NUEVA,TipoRequerido.NO_REQUERIDO));
		// The birth place row is C_30 + C_30 + C_20 = 80. Only the country entry carries the
		// shared `PAIS_NACIMIENTO_TOOLTIP`.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PAIS_NACIMIENTO, 				TipoColumna.COMBOBOX , 			TipoLovDto.ENTITY, "LIST_PAISES", 					"País nacimiento",  Commons.Tooltips.PAIS_NACIMIENTO_TOOLTIP, CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.DEPARTAMENTO_NACIMIENTO, 		TipoColumna.COMBOBOX , 			TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS", 			"Departamento nacimiento",  CommonsFormulario.C_30, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.MUNICIPIO_NACIMIENTO, 			TipoColumna.COMBOBOX , 			TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY, 		"Municipio nacimiento", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		// The migratory condition combo (C_30, NUEVA) and its "Especifique" text field (C_50,
		// CONTINUA) fill one 80-wide row.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.CONDICION_MIGRATORIA, 			TipoColumna.COMBOBOX , 			TipoLovDto.ENTITY, "LIST_CONDICIONES_MIGRATORIAS", 	"Condición migratoria", CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		// The free-text companion passes a `TextoValidacionField` naming the field, and is marked
		// REQUERIDO like the combo beside it. This definition puts no condition on that flag.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.OTRA_CONDICION_MIGRATORIA, 		TipoColumna.ALFABETICO, 		"Especifique", new TextoValidacionField("Otra condición migratoria"), CommonsFormulario.L_100, CommonsFormulario.C_50, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		// The row is civil status C_15 + profession C_30 + email C_35 = 80. Email uses
		// `TipoColumna.EMAIL` and is the only optional entry of the three.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.ESTADO_CIVIL, 				TipoColumna.RADIOBUTTON, 		TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_ESTADO_CIVIL", "Estado civil", CommonsFormulario.C_15, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PROFESION_OFICIO, 			TipoColumna.ALFABETICO, 		"Profesión u oficio", CommonsFormulario.L_100, CommonsFormulario.C_30, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.CORREO_ELECTRONICO, 		TipoColumna.EMAIL, 		 		"Correo electrónico", CommonsFormulario.L_100, CommonsFormulario.C_35, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		// `ALFANUMERICO_SIGNOS` with L_200 is a different text kind from the plain `ALFANUMERICO`
		// used for the ID number. This field appears only in the signer form and has no
		// counterpart in `getFieldsRepresentante`.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.RELACION_CLIENTE, 			TipoColumna.ALFANUMERICO_SIGNOS, 		"Relación con el cliente", CommonsFormulario.L_200, CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		// The residence address is a `TEXTAREA` with the L_500 length constant across the full
		// C_80 width. It is the longest length constant in this method.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.DIRECCION, 			TipoColumna.TEXTAREA, 		 		"Dirección de residencia completa (calle o avenida, número de casa, colonia, sector, lote, manzana, otros)", CommonsFormulario.L_500, CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		// The address location row mirrors the place row at the top: C_25 + C_25 + C_20, plus the
		// zone at C_10, for 80 in total.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PAIS_DIRECCION, 		TipoColumna.COMBOBOX , TipoLovDto.ENTITY, "LIST_PAISES"					, "País", CommonsFormulario.C_25, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.DEPARTAMENTO_DIRECCION, TipoColumna.COMBOBOX , TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS"	, "Departamento", CommonsFormulario.C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.MUNICIPIO_DIRECCION, 	TipoColumna.COMBOBOX , TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY			, "Municipio", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		// The zone is an `INTEGERFIELD` limited by L_2 and is required. Its C_10 closes the
		// 80-wide address row.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.ZONA_DIRECCION, 		TipoColumna.INTEGERFIELD, 		"Zona", CommonsFormulario.L_2	, CommonsFormulario.C_10, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		// Phone numbers, like nationalities, are a TEMPLATE panel container rather than inline
		// fields.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_TELEFONO_CELULAR, 		TipoColumna.PANEL, 	TipoPanel.TEMPLATE , 						"Teléfono/Celular", CommonsFormulario.C_80,TipoLinea.NUEVA,TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.LABEL_PEP, 						TipoColumna.SUBTITULO,		"Persona Expuesta Políticamente", CommonsFormulario.C_80,Commons.Margins.Top.MT_20,TipoRequerido.NO_REQUERIDO));
		// Each PEP question passes a top margin instead of a `TipoLinea`, followed by a CONTINUA
		// add button. Here that gives C_25 + C_20 = 45 on that line. The NUEVA panel after it then
		// takes the full width below.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PEP, 							TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿El firmante es PEP?", 			Commons.Tooltips.PEP_TOOLTIP , CommonsFormulario.C_25, Commons.Margins.Top.MT_20, TipoRequerido.REQUERIDO));
		// This add button and the panel after it form the question, button, panel triple. The same
		// triple repeats for the kinship and close-associate questions.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.BOTON_ADD_DATOS_PEP, 			TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Dato PEP", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		// The PEP details panel is the `PANEL_DATOS_PEP` container. The representative form
		// replaces it with inline entity, position, country and origin fields.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_DATOS_PEP, 				TipoColumna.PANEL, 	TipoPanel.TEMPLATE , 						"Panel", CommonsFormulario.C_80,TipoLinea.NUEVA,TipoRequerido.NO_REQUERIDO));
		// The kinship question widens to C_35 with a C_20 button, so the line is 55. It uses
		// "LIST_PREGUNTA_BOOLEAN", the same list as the PEP question.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.FAMILIAR_PEP, 							TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿El firmante tiene parentesco con una PEP?", 			Commons.Tooltips.PEP_TOOLTIP , CommonsFormulario.C_35, Commons.Margins.Top.MT_20, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.BOTON_ADD_FAMILIAR_PEP, 				TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Pariente PEP", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_FAMILIAR_PEP, 					TipoColumna.PANEL, 	TipoPanel.TEMPLATE , 						"Panel", CommonsFormulario.C_80,TipoLinea.NUEVA,TipoRequerido.NO_REQUERIDO));
		// The close-associate triple mirrors the kinship one: C_35 question, C_20 button, C_80
		// panel. All three PEP questions reuse `Commons.Tooltips.PEP_TOOLTIP`.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.ASOCIADO_PEP, 					TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿El firmante es asociado cercano a una PEP?", 			Commons.Tooltips.PEP_TOOLTIP , CommonsFormulario.C_35, Commons.Margins.Top.MT_20, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.BOTON_ADD_ASOCIADO_PEP, 		TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Asociado PEP", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_ASOCIADO_PEP, 			TipoColumna.PANEL, 	TipoPanel.TEMPLATE , 						"Panel", CommonsFormulario.C_80,TipoLinea.NUEVA,TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.LABEL_OTRA_INFORMACION, 			TipoColumna.TITULO,		"OTRA INFORMACIÓN", CommonsFormulario.C_80,Commons.Margins.Top.MT_20,TipoRequerido.NO_REQUERIDO));
		// CPE is the only yes/no question fed from "LIST_PREGUNTA_NA_BOOLEAN" instead of
		// "LIST_PREGUNTA_BOOLEAN". It is the last entry, so the form ends with it.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.CPE, 							TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_NA_BOOLEAN", "¿El firmante es CPE?", 			Commons.Tooltips.CPE_TOOLTIP , CommonsFormulario.C_50, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		return formulario;
	}
	
	/**
	 * Representative field set. It repeats the signer's personal, identification, nationality,
	 * civil, address and phone entries under `FieldsRepresentante` ids, with these differences: it
	 * has no place and date block and no relationship field. The PEP question is followed by
	 * inline detail fields instead of a button and panel. Kinship and association keep the button
	 * and panel pattern.
	 */
	public static Formulario getFieldsRepresentante() {
		Formulario formulario = new Formulario();
		List<Columna> columnas = new ArrayList<Columna>();
		formulario.setColumnas(columnas);
		// It starts directly with the personal data title. The first four signer entries, which
		// use `FieldsGeneral` ids, have no counterpart here.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.LABEL_DATOS_PERSONALES, 	TipoColumna.TITULO,			"DATOS PERSONALES",CommonsFormulario.C_80,Commons.Margins.Top.MT_20,TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.LABEL_INFORMACION_CLIENTE, 	TipoColumna.SUBTITULO,	"Información del representante",CommonsFormulario.C_80,Commons.Margins.Top.MT_20,TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.PRIMER_NOMBRE, 			TipoColumna.ALFABETICO, 		 		"Primer nombre", CommonsFormulario.L_50, CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.SEGUNDO_NOMBRE, 			TipoColumna.ALFABETICO, 		 		"Segundo nombre", Commons.Tooltips.SON_TOOLTIP, CommonsFormulario.L_50, CommonsFormulario.C_30, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.OTROS_NOMBRES, 			TipoColumna.ALFABETICO, 		 	"Otros nombres", CommonsFormulario.L_50, CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.PRIMER_APELLIDO, 			TipoColumna.ALFABETICO, 		 "Primer apellido", CommonsFormulario.L_50, CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.SEGUNDO_APELLIDO, 		TipoColumna.ALFABETICO, 		 		"Segundo apellido",  Commons.Tooltips.SOA_TOOLTIP, CommonsFormulario.L_50, CommonsFormulario.C_30, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.APELLIDO_CASADA, 			TipoColumna.ALFABETICO, 		 		"Apellido casada", CommonsFormulario.L_50, CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		// The identification row is the same as the signer's, C_20 + C_35 + C_25 = 80. It has the
		// same inline tooltip text, built as a new `Tooltip` on each call.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.DOCTO_ID, 		TipoColumna.RADIOBUTTON, 		TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_TIPOS_DOCUMENTOS_IDENTIFICACION", 		"Docto. ID", 
				new Tooltip("Documento Personal de Identificación (DPI) para guatemaltecos y extranjeros con residencia permanente o temporal; \ny pasaporte para extranjeros con otra condición migratoria."), 
				CommonsFormulario.C_20, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.NUMERO_ID, 			TipoColumna.ALFANUMERICO, 		 			"Número ID", CommonsFormulario.L_20, CommonsFormulario.C_35, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		// The passport country is REQUERIDO here too, with no link to the chosen document type in
		// this definition.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.PAIS_PASAPORTE, TipoColumna.COMBOBOX , TipoLovDto.ENTITY, "LIST_PAISES"			, "País (Pasaporte)", CommonsFormulario.C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.NIT, 			TipoColumna.NIT, 		 			"NIT", CommonsFormulario.L_20, CommonsFormulario.C_40, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.SEXO, 				TipoColumna.RADIOBUTTON, 		TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_SEXO", "Sexo", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.FECHA_NACIMIENTO, 	TipoColumna.DATEFIELD , TipoDate.MAX_CURRENT_DATE, "Fecha nacimiento", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		// The nationalities panel uses the representative's own id. That keeps it separate from
		// the signer's panel when both forms are in use.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.PANEL_NACIONALIDADES, 	TipoColumna.PANEL, 	TipoPanel.TEMPLATE , "Nacionalidades",CommonsFormulario.C_80,TipoLinea.NUEVA,TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.PAIS_NACIMIENTO, 				TipoColumna.COMBOBOX , 			TipoLovDto.ENTITY, "LIST_PAISES", 					"País nacimiento",  Commons.Tooltips.PAIS_NACIMIENTO_TOOLTIP, CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.DEPARTAMENTO_NACIMIENTO, 		TipoColumna.COMBOBOX , 			TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS", 			"Departamento nacimiento",  CommonsFormulario.C_30, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.MUNICIPIO_NACIMIENTO, 			TipoColumna.COMBOBOX , 			TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY, 		"Municipio nacimiento", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.CONDICION_MIGRATORIA, 			TipoColumna.COMBOBOX , 			TipoLovDto.ENTITY, "LIST_CONDICIONES_MIGRATORIAS", 	"Condición migratoria", CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		// The "Especifique" text for another migratory condition matches the signer version: the
		// same `TextoValidacionField` label, L_100, C_50 and REQUERIDO flag.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.OTRA_CONDICION_MIGRATORIA, 		TipoColumna.ALFABETICO, 		"Especifique", new TextoValidacionField("Otra condición migratoria"), CommonsFormulario.L_100, CommonsFormulario.C_50, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.ESTADO_CIVIL, 				TipoColumna.RADIOBUTTON, 		TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_ESTADO_CIVIL", "Estado civil", CommonsFormulario.C_15, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.PROFESION_OFICIO, 			TipoColumna.ALFABETICO, 		"Profesión u oficio", CommonsFormulario.L_100, CommonsFormulario.C_30, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.CORREO_ELECTRONICO, 		TipoColumna.EMAIL, 		 		"Correo electrónico", CommonsFormulario.L_100, CommonsFormulario.C_35, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		// The address label adds "del representante". Apart from that, the entry matches the
		// signer's TEXTAREA with L_500 and C_80.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.DIRECCION, 			TipoColumna.TEXTAREA, 		 		"Dirección de residencia completa del representante (calle o avenida, número de casa, colonia, sector, lote, manzana, otros)", CommonsFormulario.L_500, CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.PAIS_DIRECCION, 		TipoColumna.COMBOBOX , TipoLovDto.ENTITY, "LIST_PAISES"					, "País", CommonsFormulario.C_25, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.DEPARTAMENTO_DIRECCION, TipoColumna.COMBOBOX , TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS"	, "Departamento", CommonsFormulario.C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.MUNICIPIO_DIRECCION, 		TipoColumna.COMBOBOX , TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY			, "Municipio", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		// The zone closes the address row at C_10 after C_25 + C_25 + C_20. It is an integer field
		// limited by L_2, as in the signer form.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.ZONA_DIRECCION, 			TipoColumna.INTEGERFIELD, 		"Zona", CommonsFormulario.L_2	, CommonsFormulario.C_10, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.PANEL_TELEFONO_CELULAR, 		TipoColumna.PANEL, 	TipoPanel.TEMPLATE , 						"Teléfono/Celular", CommonsFormulario.C_80,TipoLinea.NUEVA,TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.LABEL_PEP, 					TipoColumna.SUBTITULO,		"Persona Expuesta Políticamente", CommonsFormulario.C_80,Commons.Margins.Top.MT_20,TipoRequerido.NO_REQUERIDO));
		// The PEP question has no add button after it. The inline detail fields start on the next
		// NUEVA line instead.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.PEP, 							TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿El representante es PEP?", 			Commons.Tooltips.PEP_TOOLTIP , CommonsFormulario.C_25, Commons.Margins.Top.MT_20, TipoRequerido.REQUERIDO));
		// The entity and position of the PEP role are required text fields with L_400 and L_200
		// length constants. With the country they fill C_30 + C_25 + C_25 = 80.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.ENTIDAD_PEP, 					TipoColumna.ALFABETICO, 		"Entidad", CommonsFormulario.L_400, CommonsFormulario.C_30, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.PUESTO_PEP, 					TipoColumna.ALFANUMERICO, 		"Puesto que desempeña", CommonsFormulario.L_200, CommonsFormulario.C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.PAIS_PEP, TipoColumna.COMBOBOX , TipoLovDto.ENTITY, "LIST_PAISES"			, "País entidad", CommonsFormulario.C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		// The origin of wealth is the only `COMBOBOX_MULTISELECT` in the class and is fed from
		// "LIST_ORIGEN_RIQUEZA". With the C_25 "Especifique" field after it, the row is C_55 +
		// C_25 = 80.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.ORIGEN_PEP, 					TipoColumna.COMBOBOX_MULTISELECT , TipoLovDto.ENTITY, "LIST_ORIGEN_RIQUEZA", "Origen o procedencia riqueza",  Commons.Tooltips.ORIGEN_PROCEDENCIA_RIQUEZA_TOOLTIP, CommonsFormulario.C_55, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		// The other-origin text uses `ALFANUMERICO_SIGNOS` with L_400 and a
		// `TextoValidacionField`, and it is marked REQUERIDO.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.OTRO_ORIGEN_PEP, 					TipoColumna.ALFANUMERICO_SIGNOS, 		"Especifique", new TextoValidacionField("Otro origen o procedencia riqueza"), CommonsFormulario.L_400, CommonsFormulario.C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		// The kinship question, button and panel repeat the signer's layout: C_35 + C_20 on one
		// line, then a C_80 panel.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.FAMILIAR_PEP, 					TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿El representante tiene parentesco con una PEP?", 			Commons.Tooltips.PEP_TOOLTIP , CommonsFormulario.C_35, Commons.Margins.Top.MT_20, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.BOTON_ADD_FAMILIAR_PEP, 		TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Pariente PEP", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.PANEL_FAMILIAR_PEP, 			TipoColumna.PANEL, 	TipoPanel.TEMPLATE , 						"Panel", CommonsFormulario.C_80,TipoLinea.NUEVA,TipoRequerido.NO_REQUERIDO));
		// The close-associate triple is likewise unchanged from the signer form apart from the
		// label wording and the `FieldsRepresentante` ids.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.ASOCIADO_PEP, 					TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿El representante es asociado cercano a una PEP?", 			Commons.Tooltips.PEP_TOOLTIP , CommonsFormulario.C_35, Commons.Margins.Top.MT_20, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.BOTON_ADD_ASOCIADO_PEP, 		TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Asociado PEP", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.PANEL_ASOCIADO_PEP, 			TipoColumna.PANEL, 	TipoPanel.TEMPLATE , 						"Panel", CommonsFormulario.C_80,TipoLinea.NUEVA,TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.LABEL_OTRA_INFORMACION, 		TipoColumna.TITULO,		"OTRA INFORMACIÓN", CommonsFormulario.C_80,Commons.Margins.Top.MT_20,TipoRequerido.NO_REQUERIDO));
		// The closing CPE question uses the N/A-capable list "LIST_PREGUNTA_NA_BOOLEAN", as the
		// signer form does.
		columnas.add(new Columna(Commons.Ids.Feic.Individual.Firmante.FieldsRepresentante.CPE, 					TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_NA_BOOLEAN", "¿El representante es CPE?", 			Commons.Tooltips.CPE_TOOLTIP , CommonsFormulario.C_50, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		return formulario;
	}
}
