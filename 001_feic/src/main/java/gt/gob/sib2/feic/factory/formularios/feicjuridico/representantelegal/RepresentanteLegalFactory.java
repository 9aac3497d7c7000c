/*
 * Builds the layout description of the legal-representative tab of the juridical-client form. A
 * single static method creates a Formulario and fills its column list with Columna entries in
 * display order. Each entry pairs a field id from Ids.Feic.Juridico.RepresentanteLegal.Fields with
 * a column kind, a label, size constants and a required flag. TipoLinea.NUEVA starts a new row and
 * TipoLinea.CONTINUA places an entry beside the previous one, so list order decides the layout.
 * List-backed fields name their option list by a string key, and each call builds fresh objects.
 */
package gt.gob.sib2.feic.factory.formularios.feicjuridico.representantelegal;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.utils.Commons.Ids;
import gt.gob.sib2.feic.utils.Commons.Margins;
import gt.gob.sib2.feic.utils.Commons.Tooltips;
import gt.gob.sib2.scainetapicommons.feic.factory.values.ValuesFactory;
import gt.gob.sib2.scainetapijavafx.formulario.AlignItem;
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
 * Holds no state; its only member is the static builder below.
 */
public class RepresentanteLegalFactory {

	/**
	 * Returns a new Formulario on every call, built from new Columna objects, so a caller may
	 * alter the result without affecting later calls. The method takes no input and has no
	 * branches, so the add calls alone fix the result. Reordering them moves fields, because each
	 * CONTINUA entry attaches to whatever entry precedes it.
	 */
	public static Formulario getJuridico() {
		
		Formulario formulario = new Formulario();
		List<Columna> columnas = new ArrayList<>();
		// The list is given to the form before it is filled and is never reassigned; every
		// following add goes into this same local list instance.
		formulario.setColumnas(columnas);
		
		// FORMULARIO CLIENTE -> REPRESENTANTE LEGAL
		
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.LIMPIAR_FORMULARIO, 	TipoColumna.BUTTON, 	TipoButton.FONT_AWESOME, FontAwesomeIcon.TRASH, Color.RED, "Limpiar pestaña", 	CommonsFormulario.C_80, 	Margins.Top.MT_20, 		TipoRequerido.NO_REQUERIDO, AlignItem.RIGHT));
		
		// The title carries a Tooltip object rather than a tooltip constant. This constructor
		// takes a top margin (Margins.Top.MT_20) in the slot where field rows take a TipoLinea,
		// and so do both subtitles and the three PEP questions below.
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.LABEL_DATOS_REP_LEGAL, 		TipoColumna.TITULO, "DATOS DEL REPRESENTANTE LEGAL DEL CLIENTE", new Tooltip("Persona que tiene la faculta legal para representar al cliente e iniciar la relación con la PO."), 	CommonsFormulario.C_80, 	Margins.Top.MT_20, 		TipoRequerido.NO_REQUERIDO));
		
		// Name row: three ALFABETICO fields whose width suffixes add up as 30 + 30 + 20 = 80, the
		// suffix used by the full-width title and panels. The surnames row repeats this split.
		// Only the first entry of each row uses NUEVA. In these text fields a length constant
		// (L_50) comes before the width constant.
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.PRIMER_NOMBRE, 	 			TipoColumna.ALFABETICO, 	"Primer nombre",  		CommonsFormulario.L_50, 	CommonsFormulario.C_30, 	TipoLinea.NUEVA, 		TipoRequerido.REQUERIDO));
		// The second name is marked REQUERIDO while other names is not; the Tooltips constant sits
		// between the label and the length.
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.SEGUNDO_NOMBRE, 	 		TipoColumna.ALFABETICO, 	"Segundo nombre", 		Tooltips.SON_TOOLTIP, 	CommonsFormulario.L_50, 	CommonsFormulario.C_30, 	TipoLinea.CONTINUA, 	TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.OTROS_NOMBRES, 	 			TipoColumna.ALFABETICO, 	"Otros nombres", 		CommonsFormulario.L_50, 	CommonsFormulario.C_20, 	TipoLinea.CONTINUA,		TipoRequerido.NO_REQUERIDO));
		
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.PRIMER_APELLIDO, 	 		TipoColumna.ALFABETICO, 	"Primer apellido", 		CommonsFormulario.L_50, 	CommonsFormulario.C_30, 	TipoLinea.NUEVA, 		TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.SEGUNDO_APELLIDO, 	 		TipoColumna.ALFABETICO, 	"Segundo apellido", 	Tooltips.SOA_TOOLTIP, 	CommonsFormulario.L_50, 	CommonsFormulario.C_30, 	TipoLinea.CONTINUA, 	TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.APELLIDO_CASADA, 	 	 	TipoColumna.ALFABETICO, 	"Apellido casada", 		CommonsFormulario.L_50, 	CommonsFormulario.C_20, 	TipoLinea.CONTINUA,		TipoRequerido.NO_REQUERIDO));
		
		// Identity row, 20 + 35 + 25 = 80. The document type is a horizontal radio group filled
		// from the entity list keyed LIST_TIPOS_DOCUMENTOS_IDENTIFICACION, and its tooltip text
		// separates DPI holders from passport holders. The passport-country combo beside it is
		// also REQUERIDO in this definition.
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.DOCTO_ID, 	  TipoColumna.RADIOBUTTON, 	TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_TIPOS_DOCUMENTOS_IDENTIFICACION", "Docto. ID", new Tooltip("Documento Personal de Identificación (DPI) para guatemaltecos y extranjeros con residencia permanente o temporal; \ny pasaporte para extranjeros con otra condición migratoria."), CommonsFormulario.C_20, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.NUMERO_ID, 	 			TipoColumna.ALFANUMERICO, "Número ID", 		CommonsFormulario.L_20, 	CommonsFormulario.C_35, 	TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.PAIS_PASAPORTE, TipoColumna.COMBOBOX, 	TipoLovDto.ENTITY, "LIST_PAISES",  	   "País (Pasaporte)", 		CommonsFormulario.C_25, 	TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		
		// NIT uses its own column kind, TipoColumna.NIT, rather than ALFANUMERICO, with length
		// constant L_20; the row totals 40 + 20 + 20 = 80.
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.NIT,	 TipoColumna.NIT, 		"NIT", 		  CommonsFormulario.L_20, 	CommonsFormulario.C_40, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.SEXO,	 		  TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_SEXO", "Sexo", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		// TipoDate.MAX_CURRENT_DATE is passed for the birth date and for the appointment start
		// date; the appointment end date below gets no TipoDate argument.
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.FECHA_NACIMIENTO,		  TipoColumna.DATEFIELD,	TipoDate.MAX_CURRENT_DATE,	"Fecha nacimiento", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		
		// TipoPanel.TEMPLATE panels each take a full-width C_80 row and are NO_REQUERIDO. The same
		// kind is used for the nationalities panel here, the phone panel and the three PEP detail
		// panels.
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.PANEL_NACIONALIDADES, 	 TipoColumna.PANEL,	 			TipoPanel.TEMPLATE,	"Nacionalidades", CommonsFormulario.C_80, TipoLinea.NUEVA,		TipoRequerido.NO_REQUERIDO));
		
		// Birthplace cascade: the country and department combos name their lists (LIST_PAISES,
		// LIST_DEPARTAMENTOS), while the municipality combo starts with ValuesFactory.LIST_EMPTY
		// instead of a list key. The residence address block further down repeats this pattern.
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.PAIS_NACIMIENTO,  		 TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_PAISES",  	   "País nacimiento", Tooltips.PAIS_NACIMIENTO_TOOLTIP, CommonsFormulario.C_30, 	TipoLinea.NUEVA, 	TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.DEPARTAMENTO_NACIMIENTO,TipoColumna.COMBOBOX,		 	TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS", "Departamento nacimiento",  	CommonsFormulario.C_30, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.MUNICIPIO_NACIMIENTO, 	 TipoColumna.COMBOBOX,		 	TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY, 	"Municipio nacimiento", 	CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.CONDICION_MIGRATORIA,	 TipoColumna.COMBOBOX, 		TipoLovDto.ENTITY, "LIST_CONDICIONES_MIGRATORIAS", "Condición migratoria", 	CommonsFormulario.C_30, TipoLinea.NUEVA, 	TipoRequerido.REQUERIDO));
		// The free-text "Especifique" field for another migratory status carries a
		// TextoValidacionField built with its own label text. It is REQUERIDO like the status
		// combo beside it, and the row totals 30 + 50 = 80.
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.OTRA_CONDICION_MIGRATORIA, TipoColumna.ALFABETICO, 		"Especifique", new TextoValidacionField("Otra condición migratoria"), 	CommonsFormulario.L_100, CommonsFormulario.C_50, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		
		// This row adds up as 15 + 30 + 35 = 80. The email at its end, of kind TipoColumna.EMAIL,
		// is the only field on the row marked NO_REQUERIDO.
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.ESTADO_CIVIL, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_ESTADO_CIVIL", "Estado civil",  CommonsFormulario.C_15, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.PROFESION_OFICIO, TipoColumna.ALFABETICO, "Profesión u oficio", CommonsFormulario.L_100, CommonsFormulario.C_30, 	TipoLinea.CONTINUA,	TipoRequerido.REQUERIDO));
		
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.CORREO_ELECTRONICO, TipoColumna.EMAIL, 	"Correo electrónico", 	CommonsFormulario.L_100, CommonsFormulario.C_35, 	TipoLinea.CONTINUA,	TipoRequerido.NO_REQUERIDO));
		// The address text area has the largest length constant here, L_500, and takes a whole row
		// on its own.
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.DIRECCION, 	  TipoColumna.TEXTAREA, "Dirección de residencia completa del representante legal (calle o avenida, número de casa, colonia, sector, lote, manzana, otros)",  CommonsFormulario.L_500, CommonsFormulario.C_80, 	TipoLinea.NUEVA,	TipoRequerido.REQUERIDO));
		// Address location row, 25 + 25 + 20 + 10 = 80; the zone is an INTEGERFIELD with length
		// constant L_2.
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.PAIS_DIRECCION,		TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_PAISES", 	   "País", 	CommonsFormulario.C_25, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.DEPARTAMENTO_DIRECCION, TipoColumna.COMBOBOX,	TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS",		 "Departamento", CommonsFormulario.C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.MUNICIPIO_DIRECCION,  	TipoColumna.COMBOBOX,	TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY, 	   "Municipio", 	CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.ZONA_DIRECCION, 		TipoColumna.INTEGERFIELD, 	"Zona", 	 CommonsFormulario.L_2, 	CommonsFormulario.C_10, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.PANEL_TELEFONO_CELULAR, 	 TipoColumna.PANEL, 	TipoPanel.TEMPLATE,	 "Teléfono/Celular",CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
		
		// This subtitle opens the registration block and, like the title, uses a top margin
		// instead of a line type.
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.LABEL_INSCRIPCION,  		   TipoColumna.SUBTITULO, "Información de la Inscripción de la Representación Legal", CommonsFormulario.C_80, Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO));
		// This row's widths add up to 25 + 15 + 15 = 55. The authoriser and post fields then start
		// a new row of 40 + 40 = 80.
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.PLAZO_NOMBRAMIENTO,  	   TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PLAZO_NOMBRAMIENTO", "Plazo de nombramiento", CommonsFormulario.C_25, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.FECHA_INICIAL_NOMBRAMIENTO,TipoColumna.DATEFIELD, TipoDate.MAX_CURRENT_DATE,	"Fecha inicial", CommonsFormulario.C_15, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.FECHA_FINAL_NOMBRAMIENTO, TipoColumna.DATEFIELD,		"Fecha final",   CommonsFormulario.C_15, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.NOMBRE_AUTORIZA_REP_LEGAL,TipoColumna.ALFABETICO,  "Nombre de quien autoriza el documento", Tooltips.QUIEN_AUTORIZA_DOCUMENTO_TOOLTIP, 	CommonsFormulario.L_100,  CommonsFormulario.C_40, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.CARGO_REP_LEGAL,		   TipoColumna.ALFABETICO,  "Cargo para el que se le nombró", CommonsFormulario.L_200, CommonsFormulario.C_40, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		// Registration row, 15 + 15 + 15 + 35 = 80. Number, folio and book are ALFANUMERICO with
		// L_15, and the registry name is ALFABETICO with L_200.
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.NUMERO_REGISTRO, 		   TipoColumna.ALFANUMERICO,  	"Número de registro", CommonsFormulario.L_15, CommonsFormulario.C_15, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.FOLIO_REGISTRO, 		   TipoColumna.ALFANUMERICO,  	"Folio", CommonsFormulario.L_15, CommonsFormulario.C_15, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.LIBRO_REGISTRO, 		   TipoColumna.ALFANUMERICO,  	"Libro", CommonsFormulario.L_15, CommonsFormulario.C_15, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.NOMBRE_REGISTRO, 		   TipoColumna.ALFABETICO,  	"Nombre del registro", CommonsFormulario.L_200,  CommonsFormulario.C_35, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
		
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.LABEL_PEP, 	TipoColumna.SUBTITULO, "Persona Expuesta Políticamente", 	 		CommonsFormulario.C_80, Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO));
		// Each of the three PEP groups follows the same pattern: a yes/no radio group from
		// LIST_PREGUNTA_BOOLEAN with Tooltips.PEP_TOOLTIP, then an add button on the same row,
		// then a full-width template panel on a new row. The question takes a top margin in place
		// of a line type, so the button's CONTINUA is what keeps it beside the question.
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.PEP, 			TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿El representante legal del cliente es PEP?",   Tooltips.PEP_TOOLTIP,  CommonsFormulario.C_25, Margins.Top.MT_20, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.BOTON_ADD_DATOS_PEP, 		TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Dato PEP", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		// All three PEP detail panels share the label "Panel", so only their field ids tell them
		// apart.
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.PANEL_DATOS_PEP, 		 TipoColumna.PANEL,  TipoPanel.TEMPLATE,	"Panel", CommonsFormulario.C_80, TipoLinea.NUEVA,		TipoRequerido.NO_REQUERIDO));
		
		// The family and associate questions use C_35, while the first question uses C_25. With
		// the C_20 button their rows reach 55, against 45 for the first.
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.FAMILIAR_PEP, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿El representante legal del cliente tiene parentesco con una PEP?", Tooltips.PEP_TOOLTIP, CommonsFormulario.C_35, Margins.Top.MT_20, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.BOTON_ADD_FAMILIAR_PEP,	TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Pariente PEP",  CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.PANEL_FAMILIAR_PEP, 		 TipoColumna.PANEL,   TipoPanel.TEMPLATE,	"Panel",  CommonsFormulario.C_80, TipoLinea.NUEVA,		TipoRequerido.NO_REQUERIDO));
		
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.ASOCIADO_PEP, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿El representante legal del cliente es asociado cercano a una PEP?", Tooltips.PEP_TOOLTIP, CommonsFormulario.C_35, Margins.Top.MT_20, TipoRequerido.REQUERIDO));
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.BOTON_ADD_ASOCIADO_PEP,  TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Asociado PEP", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.PANEL_ASOCIADO_PEP, 	   TipoColumna.PANEL,	TipoPanel.TEMPLATE,		"Panel",  CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
		
		// Closing navigation button, right-aligned like the clear button at the top, with bottom
		// margin MB_100 in the line-type slot. It is the last column added, so any entry appended
		// after it would be laid out below it.
		columnas.add(new Columna(Ids.Feic.Juridico.RepresentanteLegal.Fields.BOTON_SIGUIENTE_SECCION, 	TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.ARROW_CIRCLE_RIGHT, Color.DARKBLUE, "Siguiente sección", CommonsFormulario.C_80, Margins.Bottom.MB_100, TipoRequerido.NO_REQUERIDO, AlignItem.RIGHT));
		
		return formulario;
	}

}
