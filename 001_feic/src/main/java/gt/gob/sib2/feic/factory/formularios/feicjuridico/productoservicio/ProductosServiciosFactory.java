/*
 * Builds the form descriptions for the products and services section of the legal-person form as
 * lists of Columna entries. Each of the three static methods creates a new Formulario on every
 * call and fills it with its own column list, so no state is shared between them or between calls.
 * getTemplate describes the section header: a clear button, a title, an add button and a TEMPLATE
 * panel. getTemplateListado describes a single ONETOMANY panel, and getFields describes the
 * data-entry fields and their nested panels, in the order they are added.
 */
package gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio;

import static gt.gob.sib2.feic.utils.Commons.Margins.Top.MT_20;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_100;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_15;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_2;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_20;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_300;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_400;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_50;
import static gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario.L_500;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.utils.Commons.Ids;
import gt.gob.sib2.feic.utils.Commons.Margins;
import gt.gob.sib2.feic.utils.Commons.Tooltips;
import gt.gob.sib2.scainetapicommons.feic.factory.values.ValuesFactory;
import gt.gob.sib2.scainetapijavafx.formulario.AlignItem;
import gt.gob.sib2.scainetapijavafx.formulario.Columna;
import gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.formulario.TipoButton;
import gt.gob.sib2.scainetapijavafx.formulario.TipoColumna;
import gt.gob.sib2.scainetapijavafx.formulario.TipoDate;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLinea;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLovDto;
import gt.gob.sib2.scainetapijavafx.formulario.TipoPanel;
import gt.gob.sib2.scainetapijavafx.formulario.TipoRadioButton;
import gt.gob.sib2.scainetapijavafx.formulario.TipoRequerido;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.paint.Color;

/**
 * Holds only static builders and no fields, so callers get a fresh, independent form each time and
 * may change the result without affecting later calls.
 */
public class ProductosServiciosFactory {

	/**
	 * Returns four columns in this order: clear button, section title, add button, then the
	 * TEMPLATE panel, with every entry flagged NO_REQUERIDO.
	 */
	public static Formulario getTemplate() {

		Formulario formulario = new Formulario();

		// The list is given to the form before any column is added. The entries therefore reach
		// the form only through this same list reference, so later additions depend on setColumnas
		// keeping the list it receives.
		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);

		// Red trash-icon button, right-aligned with a top margin. It carries its own id so the
		// screen can attach a handler to it.
		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Template.LIMPIAR_FORMULARIO, TipoColumna.BUTTON,
				TipoButton.FONT_AWESOME, FontAwesomeIcon.TRASH, Color.RED, "Limpiar pestaña",
				CommonsFormulario.C_80, Margins.Top.MT_20,
				TipoRequerido.NO_REQUERIDO, AlignItem.RIGHT));

		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Template.LABEL_PRODUCTO_SERVICIO, TipoColumna.TITULO,
				"PRODUCTOS Y / O SERVICIOS",
				CommonsFormulario.C_40, Margins.Top.MT_20,
				TipoRequerido.NO_REQUERIDO));

		// Blue plus-icon button marked TipoLinea.CONTINUA, placed after the title added just
		// before it. Moving it above the title changes which entry it follows.
		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Template.BOTON_ADD, TipoColumna.BUTTON,
				TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Producto/Servicio",
				CommonsFormulario.C_20, TipoLinea.CONTINUA,
				TipoRequerido.NO_REQUERIDO));

		// TEMPLATE panel with a bottom margin. It is the last entry, so nothing in this template
		// is laid out after it.
		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Template.PANEL_LISTADO, TipoColumna.PANEL,
				TipoPanel.TEMPLATE, "Panel",
				CommonsFormulario.C_80, TipoLinea.NUEVA, Margins.Bottom.MB_100,
				TipoRequerido.NO_REQUERIDO));

		return formulario;

	}

	/**
	 * Returns a form with exactly one column: a ONETOMANY panel under its own id from the
	 * TemplateListado group. That id is distinct from the PANEL_LISTADO id in the Template group.
	 */
	public static Formulario getTemplateListado() {

		Formulario formulario = new Formulario();

		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);

		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.TemplateListado.PANEL_LISTADO, TipoColumna.PANEL,
				TipoPanel.ONETOMANY, "Listado",
				CommonsFormulario.C_80, TipoLinea.NUEVA,
				TipoRequerido.NO_REQUERIDO));

		return formulario;

	}

	/**
	 * Columns are added in display order and grouped by TITULO and SUBTITULO entries. Every input
	 * field is REQUERIDO except IDENTIFICADOR, and every title, subtitle and panel is
	 * NO_REQUERIDO.
	 */
	public static Formulario getFields() {

		Formulario formulario = new Formulario();

		List<Columna> columnas = new ArrayList<>();
		formulario.setColumnas(columnas);

		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.TITULO_LUGAR_FECHA, TipoColumna.TITULO,
				"Lugar y fecha en donde se adquiere el producto o servicio",
				Tooltips.LUGAR_PRODUCTO_SERVICIO_TOOLTIP,
				CommonsFormulario.C_80, MT_20,
				TipoRequerido.NO_REQUERIDO));

		// The first three combo boxes form a country, department and municipality group. The
		// country and department boxes name their list keys directly as strings, so a typo in a
		// key string is not caught at compile time.
		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.PAIS_LUGAR, TipoColumna.COMBOBOX,
				TipoLovDto.ENTITY, "LIST_PAISES", "País",
				CommonsFormulario.C_25, TipoLinea.NUEVA,
				TipoRequerido.REQUERIDO));

		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.DEPARTAMENTO_LUGAR, TipoColumna.COMBOBOX,
				TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS", "Departamento",
				CommonsFormulario.C_25, TipoLinea.CONTINUA,
				TipoRequerido.REQUERIDO));

		// Unlike the country and department boxes, the municipality box starts with
		// ValuesFactory.LIST_EMPTY instead of a named list.
		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.MUNICIPIO_LUGAR, TipoColumna.COMBOBOX,
				TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY, "Municipio",
				CommonsFormulario.C_20, TipoLinea.CONTINUA,
				TipoRequerido.REQUERIDO));

		// Date field restricted by TipoDate.MAX_CURRENT_DATE and kept on the same line as the
		// place fields by TipoLinea.CONTINUA.
		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.FECHA_CONTRATACION, TipoColumna.DATEFIELD,
				TipoDate.MAX_CURRENT_DATE, "Fecha",
				CommonsFormulario.C_10, TipoLinea.CONTINUA,
				TipoRequerido.REQUERIDO));

		// Free-text fields pass an L_ constant before the width constant, which combo boxes and
		// radio buttons do not. The order of these constructor arguments must be kept.
		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.TIPO_PRODUCTO_SERVICIO,
				TipoColumna.ALFANUMERICO_SIGNOS, "Tipo producto / servicio",
				L_100, CommonsFormulario.C_25, TipoLinea.NUEVA,
				TipoRequerido.REQUERIDO));

		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.NOMBRE_PRODUCTO_SERVICIO,
				TipoColumna.ALFANUMERICO_SIGNOS, "Nombre y/o descripción del producto / servicio",
				L_300, CommonsFormulario.C_25, TipoLinea.CONTINUA,
				TipoRequerido.REQUERIDO));

		// The only input field here flagged NO_REQUERIDO. It also carries a tooltip from Tooltips.
		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.IDENTIFICADOR,
				TipoColumna.ALFANUMERICO_SIGNOS, "Identificador producto / servicio",
				Tooltips.IDENTIFICADOR_PRODUCTO_SERVICIO_TOOLTIP,
				L_50, CommonsFormulario.C_30, TipoLinea.CONTINUA,
				TipoRequerido.NO_REQUERIDO));

		// Decimal field that starts a new line, followed on the same line by the currency combo
		// box, so the amount and its currency are captured as separate columns.
		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.VALOR, TipoColumna.DECIMALFIELD,
				"Valor del producto / servicio",
				Tooltips.VALOR_PRODUCTO_SERVICIO_TOOLTIP,
				L_20, CommonsFormulario.C_50, TipoLinea.NUEVA,
				TipoRequerido.REQUERIDO));

		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.MONEDA, TipoColumna.COMBOBOX,
				TipoLovDto.ENTITY, "LIST_MONEDAS", "Moneda",
				CommonsFormulario.C_30, TipoLinea.CONTINUA,
				TipoRequerido.REQUERIDO));

		// Horizontal radio group whose options come from the LIST_PRODUCTO_SERVICIO_PROPIEDAD key.
		// It is REQUERIDO, as is every field of the company block that follows.
		columnas.add(
				new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.NOMBRE_CONTRATACION, TipoColumna.RADIOBUTTON,
						TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PRODUCTO_SERVICIO_PROPIEDAD",
						"¿El producto o servicio se está adquiriendo a nombre de una empresa propiedad del cliente o a nombre propio?",
						CommonsFormulario.C_80, TipoLinea.NUEVA,
						TipoRequerido.REQUERIDO));

		// Subtitle with a top margin that opens the company block: trade name, country of
		// incorporation and NIT.
		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.LABEL_EMPRESA_PROPIEDAD, TipoColumna.SUBTITULO,
				"Empresa propiedad del cliente",
				CommonsFormulario.C_80, MT_20,
				TipoRequerido.NO_REQUERIDO));

		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.NOMBRE_COMERCIAL_EMPRESA,
				TipoColumna.ALFANUMERICO_SIGNOS,
				"Nombre comercial de la empresa a nombre de la cual se adquiere el producto / servicio",
				L_400, CommonsFormulario.C_50, TipoLinea.NUEVA,
				TipoRequerido.REQUERIDO));

		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.PAIS_JURISDICCION, TipoColumna.COMBOBOX,
				TipoLovDto.ENTITY, "LIST_PAISES", "País o Jurisdicción de Constitución",
				CommonsFormulario.C_20, TipoLinea.CONTINUA,
				TipoRequerido.REQUERIDO));

		// Uses the dedicated TipoColumna.NIT type instead of a plain alphanumeric type, with an
		// L_20 length constant.
		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.NIT, TipoColumna.NIT,
				"NIT",
				L_20, CommonsFormulario.C_10, TipoLinea.CONTINUA,
				TipoRequerido.REQUERIDO));

		// Subtitle for the patent block. Its number, folio and libro fields all use
		// TipoColumna.ALFANUMERICO with L_15, unlike the ALFANUMERICO_SIGNOS fields above.
		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.LABEL_PATENTE, TipoColumna.SUBTITULO,
				"Patente de empresa",
				CommonsFormulario.C_80, MT_20,
				TipoRequerido.NO_REQUERIDO));

		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.NUMERO_PATENTE, TipoColumna.ALFANUMERICO,
				"Número",
				L_15, CommonsFormulario.C_25, TipoLinea.NUEVA,
				TipoRequerido.REQUERIDO));

		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.FOLIO_PATENTE, TipoColumna.ALFANUMERICO,
				"Folio",
				L_15, CommonsFormulario.C_30, TipoLinea.CONTINUA,
				TipoRequerido.REQUERIDO));

		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.LIBRO_PATENTE, TipoColumna.ALFANUMERICO,
				"Libro",
				L_15, CommonsFormulario.C_25, TipoLinea.CONTINUA,
				TipoRequerido.REQUERIDO));

		// Multi-line text area spanning C_80 with the largest length constant in this form, L_500.
		columnas.add(
				new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.DIRECCION, TipoColumna.TEXTAREA,
						"Dirección de sede comercial completa (calle o avenida, número de casa, colonia, sector, lote, manzana, otros)",
						Tooltips.DIRECCION_EMPRESA_CLIENTE_TOOLTIP,
						L_500, CommonsFormulario.C_80, TipoLinea.NUEVA,
						TipoRequerido.REQUERIDO));

		// Second country, department and municipality group, for the business address. It reuses
		// the same list keys as the place group, and the municipality box again starts from
		// LIST_EMPTY.
		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.PAIS_DIRECCION, TipoColumna.COMBOBOX,
				TipoLovDto.ENTITY, "LIST_PAISES", "País",
				CommonsFormulario.C_25, TipoLinea.NUEVA,
				TipoRequerido.REQUERIDO));

		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.DEPARTAMENTO_DIRECCION, TipoColumna.COMBOBOX,
				TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS", "Departamento",
				CommonsFormulario.C_25, TipoLinea.CONTINUA,
				TipoRequerido.REQUERIDO));

		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.MUNICIPIO_DIRECCION, TipoColumna.COMBOBOX,
				TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY, "Municipio",
				CommonsFormulario.C_20, TipoLinea.CONTINUA,
				TipoRequerido.REQUERIDO));

		// Integer field with the L_2 length constant, closing the address line.
		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.ZONA_DIRECCION, TipoColumna.INTEGERFIELD,
				"Zona",
				L_2, CommonsFormulario.C_10, TipoLinea.CONTINUA,
				TipoRequerido.REQUERIDO));

		// TEMPLATE panel placed between the address block and the funds section. The panel itself
		// carries no input fields in this description.
		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_INFORMACION_ECONOMICA, TipoColumna.PANEL,
				TipoPanel.TEMPLATE, "Panel para Actualización de Información Economica",
				CommonsFormulario.C_80, TipoLinea.NUEVA,
				TipoRequerido.NO_REQUERIDO));

		columnas.add(
				new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.LABEL_UTILIZACION_FONDOS, TipoColumna.TITULO,
						"UTILIZACIÓN DE FONDOS PROPIOS O DE UN TERCERO",
						CommonsFormulario.C_80, MT_20,
						TipoRequerido.NO_REQUERIDO));

		// Both funds radio groups are REQUERIDO and each starts a new line, so they stack
		// vertically at C_40 width.
		columnas.add(
				new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.UTILIZA_FONDOS_PROPIOS, TipoColumna.RADIOBUTTON,
						TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PRODUCTO_SERVICIO_UTILIZACION_FONDOS",
						"¿Utiliza fondos propios o de un tercero para adquirir el producto o servicio?",
						CommonsFormulario.C_40, TipoLinea.NUEVA,
						TipoRequerido.REQUERIDO));

		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.TERCEROS_PROVEEN_FONDOS, TipoColumna.RADIOBUTTON,
				TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_TIPOS_PERSONAS_UTILIZACION_FONDOS",
				"Terceros que proveen los fondos",
				CommonsFormulario.C_40, TipoLinea.NUEVA,
				TipoRequerido.REQUERIDO));

		// Three consecutive TEMPLATE panels, for individuals, legal persons and signers, each on
		// its own line at C_80.
		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_PERSONAS_INDIVIDUALES, TipoColumna.PANEL,
				TipoPanel.TEMPLATE, "Panel para Personas Individuales",
				CommonsFormulario.C_80, TipoLinea.NUEVA,
				TipoRequerido.NO_REQUERIDO));

		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_PERSONAS_JURIDICAS, TipoColumna.PANEL,
				TipoPanel.TEMPLATE, "Panel para Personas Juridícas",
				CommonsFormulario.C_80, TipoLinea.NUEVA,
				TipoRequerido.NO_REQUERIDO));

		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_FIRMANTES, TipoColumna.PANEL,
				TipoPanel.TEMPLATE, "Panel para Firmantes",
				CommonsFormulario.C_80, TipoLinea.NUEVA,
				TipoRequerido.NO_REQUERIDO));

		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.LABEL_BENEFICIARIOS, TipoColumna.TITULO,
				"BENEFICIARIOS",
				CommonsFormulario.C_80, MT_20,
				TipoRequerido.NO_REQUERIDO));

		// REQUERIDO yes/no question backed by the LIST_PREGUNTA_BOOLEAN key, placed before the two
		// beneficiary panels.
		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.PREGUNTA_RECLAMO_ASEGURADORAS,
				TipoColumna.RADIOBUTTON,
				TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN",
				"¿El producto / servicio posee un reclamo superior a los USD50,000 o equivalente en moneda nacional?",
				CommonsFormulario.C_80, TipoLinea.NUEVA,
				TipoRequerido.REQUERIDO));

		columnas.add(
				new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_BENEFICIARIOS_INDIVIDUALES, TipoColumna.PANEL,
						TipoPanel.TEMPLATE, "Panel para Beneficiarios Individuales",
						CommonsFormulario.C_80, TipoLinea.NUEVA,
						TipoRequerido.NO_REQUERIDO));

		columnas.add(new Columna(Ids.Feic.Juridico.ProductoServicio.Fields.PANEL_BENEFICIARIOS_JURIDICAS,
				TipoColumna.PANEL,
				TipoPanel.TEMPLATE, "Panel para Beneficiarios Juríddicos",
				CommonsFormulario.C_80, TipoLinea.NUEVA,
				TipoRequerido.NO_REQUERIDO));

		// Returns the form after the last beneficiary panel has been appended, so that panel is
		// the final column.
		return formulario;
	}
}
