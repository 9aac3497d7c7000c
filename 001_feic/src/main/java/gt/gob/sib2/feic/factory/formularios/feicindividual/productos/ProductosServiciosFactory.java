/*
 * Builds the column layouts for a products and services section of a JavaFX form, as three static
 * factory methods. getTemplate gives the outer layout, getTemplateListado a single one-to-many
 * listing panel, and getFields the inputs for one product or service entry. Each method makes a
 * new Formulario, gives it a new list through setColumnas, appends Columna definitions and returns
 * it. The methods share no state, so they can be called in any order and any number of times. The
 * position of each add in a method is the column's position in that form's list.
 */
package gt.gob.sib2.feic.factory.formularios.feicindividual.productos;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.utils.Commons;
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

public class ProductosServiciosFactory {

    /**
     * Returns a four-column form: a right-aligned red trash button labelled "Limpiar pestaña", a
     * title, a blue add button and a TEMPLATE panel, none of them marked required.
     */
    public static Formulario getTemplate(){
        Formulario formulario = new Formulario();
        List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);
        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Template.LIMPIAR_FORMULARIO, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.TRASH, Color.RED, "Limpiar pestaña", CommonsFormulario.C_80, Commons.Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO, AlignItem.RIGHT));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Template.LABEL_PRODUCTO_SERVICIO, TipoColumna.TITULO, "PRODUCTOS Y / O SERVICIOS", CommonsFormulario.C_40, Commons.Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO));
        // The add button passes TipoLinea.CONTINUA and the panel after it passes TipoLinea.NUEVA,
        // so these two columns carry different line settings.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Template.BOTON_ADD, TipoColumna.BUTTON, TipoButton.FONT_AWESOME, FontAwesomeIcon.PLUS_CIRCLE, Color.BLUE, "Añadir Producto/Servicio", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        // This is the only column in the template given a bottom margin (MB_100), while the button
        // and title use a top margin (MT_20).
        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Template.PANEL_LISTADO, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel", CommonsFormulario.C_80, TipoLinea.NUEVA, Commons.Margins.Bottom.MB_100, TipoRequerido.NO_REQUERIDO));
        return formulario;
    }

    /**
     * Returns a new form each time whose only column is a panel typed TipoPanel.ONETOMANY, unlike
     * the TEMPLATE panels in the other two methods.
     */
    public static Formulario getTemplateListado(){
        Formulario formulario = new Formulario();
        List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);
        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.TemplateListado.PANEL_LISTADO, TipoColumna.PANEL, TipoPanel.ONETOMANY, "Listado", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));
        return formulario;
    }

    /**
     * Columns are added in groups, each group opened by a TITULO column: place and date, then
     * product data with currency and value, then use of funds with its panels, then beneficiaries.
     */
    public static Formulario getFields(){
        Formulario formulario = new Formulario();
        List<Columna> columnas = new ArrayList<>();
        formulario.setColumnas(columnas);
        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Fields.TITULO_LUGAR_FECHA, TipoColumna.TITULO, "Lugar y fecha en donde se adquiere el producto o servicio", Commons.Tooltips.LUGAR_PRODUCTO_SERVICIO_TOOLTIP, CommonsFormulario.C_80, Commons.Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO));
        // País and Departamento name their option lists with string keys ("LIST_PAISES",
        // "LIST_DEPARTAMENTOS").
        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Fields.PAIS_LUGAR, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_PAISES", "País", CommonsFormulario.C_25, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Fields.DEPARTAMENTO_LUGAR, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_DEPARTAMENTOS", "Departamento", CommonsFormulario.C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // Municipio passes ValuesFactory.LIST_EMPTY where the other two combo boxes pass a named
        // list key. It is still marked REQUERIDO.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Fields.MUNICIPIO_LUGAR, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, ValuesFactory.LIST_EMPTY, "Municipio", CommonsFormulario.C_15, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // The date column is typed TipoDate.MAX_CURRENT_DATE and continues the line that País
        // started, after Departamento and Municipio.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Fields.FECHA_CONTRATACION, TipoColumna.DATEFIELD, TipoDate.MAX_CURRENT_DATE, "Fecha", CommonsFormulario.C_15, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        
        // Each text column here passes an L_ constant and then a C_ constant; for example, this
        // one passes L_100 with C_25 and the next passes L_600 with C_25.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Fields.TIPO_PRODUCTO_SERVICIO, TipoColumna.ALFANUMERICO_SIGNOS, "Tipo producto / servicio", CommonsFormulario.L_100, CommonsFormulario.C_25, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Fields.NOMBRE_PRODUCTO_SERVICIO, TipoColumna.ALFANUMERICO_SIGNOS, "Nombre y/o descripción del producto / servicio", CommonsFormulario.L_600, CommonsFormulario.C_25, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // Of the four text columns in this group, this is the only one that carries a tooltip and
        // the only one marked NO_REQUERIDO.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Fields.IDENTIFICADOR, TipoColumna.ALFANUMERICO_SIGNOS, "Identificador producto / servicio", Commons.Tooltips.IDENTIFICADOR_PRODUCTO_SERVICIO_TOOLTIP, CommonsFormulario.L_50, CommonsFormulario.C_30, TipoLinea.CONTINUA, TipoRequerido.NO_REQUERIDO));
        // This column is typed ALFABETICO, whereas the three text columns before it use
        // ALFANUMERICO_SIGNOS. It starts a new line that Moneda and Valor then continue.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Fields.NOMBRE_CONTRATO, TipoColumna.ALFABETICO, "A nombre de quién se contrata el producto y/o servicio", CommonsFormulario.L_400, CommonsFormulario.C_40, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        
        // Moneda and Valor both pass C_20 and TipoLinea.CONTINUA, so they sit on the line that
        // NOMBRE_CONTRATO begins.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Fields.MONEDA, TipoColumna.COMBOBOX, TipoLovDto.ENTITY, "LIST_MONEDAS", "Moneda", CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));
        // Valor is the only DECIMALFIELD in the form. Its constructor call takes a tooltip before
        // the L_20 and C_20 constants.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Fields.VALOR, TipoColumna.DECIMALFIELD, "Valor del producto / servicio", Commons.Tooltips.VALOR_PRODUCTO_SERVICIO_TOOLTIP, CommonsFormulario.L_20, CommonsFormulario.C_20, TipoLinea.CONTINUA, TipoRequerido.REQUERIDO));

        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Fields.LABEL_UTILIZACION_FONDOS, TipoColumna.TITULO, "UTILIZACIÓN DE FONDOS PROPIOS O DE UN TERCERO", CommonsFormulario.C_80, Commons.Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO));
        // Both funds questions are horizontal RADIOBUTTON columns backed by entity lists and
        // marked REQUERIDO, each on its own line.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Fields.UTILIZA_FONDOS_PROPIOS, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PRODUCTO_SERVICIO_UTILIZACION_FONDOS", "¿Utiliza fondos propios o de un tercero para adquirir el producto o servicio?", CommonsFormulario.C_40, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Fields.TERCEROS_PROVEEN_FONDOS, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_TIPOS_PERSONAS_UTILIZACION_FONDOS", "Terceros que proveen los fondos", CommonsFormulario.C_40, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        // The three panels that follow are TEMPLATE panels marked NO_REQUERIDO, placed after the
        // funds questions on new lines in the order individual persons, legal persons, signers.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Fields.PANEL_PERSONAS_INDIVIDUALES, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel para Personas Individuales", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));// tiene template
        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Fields.PANEL_PERSONAS_JURIDICAS, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel para Personas Juridícas", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));// tiene template
        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Fields.PANEL_FIRMANTES, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel para Firmantes", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));// tiene template

        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Fields.LABEL_BENEFICIARIOS, TipoColumna.TITULO, "BENEFICIARIOS", CommonsFormulario.C_80, Commons.Margins.Top.MT_20, TipoRequerido.NO_REQUERIDO));
        // This yes/no question takes its options from "LIST_PREGUNTA_BOOLEAN" and uses C_80, the
        // same constant as the titles and panels, where the other radio buttons pass C_40.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Fields.PREGUNTA_RECLAMO_ASEGURADORAS, TipoColumna.RADIOBUTTON, TipoLovDto.ENTITY, TipoRadioButton.HORIZONTAL, "LIST_PREGUNTA_BOOLEAN", "¿El producto / servicio posee un reclamo superior a los USD50,000 o equivalente en moneda nacional?", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.REQUERIDO));
        // The two beneficiary panels come right after the question in the same section, each on a
        // new line and each marked NO_REQUERIDO.
        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Fields.PANEL_BENEFICIARIOS_INDIVIDUALES, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel para Beneficiarios Individuales", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));// tiene template
        columnas.add(new Columna(Commons.Ids.Feic.Individual.ProductoServicio.Fields.PANEL_BENEFICIARIOS_JURIDICAS, TipoColumna.PANEL, TipoPanel.TEMPLATE, "Panel para Beneficiarios Jurídicos", CommonsFormulario.C_80, TipoLinea.NUEVA, TipoRequerido.NO_REQUERIDO));// tiene template


        // The form returned here holds the columns in the order they were added above, starting
        // with the place-and-date title and ending with the legal-person beneficiary panel.
        return formulario;

    }
}
