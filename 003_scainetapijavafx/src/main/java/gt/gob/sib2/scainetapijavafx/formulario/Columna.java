/*
 * Holds the configuration of one form column as a mutable bean: an id, a TipoColumna, a label,
 * sizing (colSpan, rowSpan, longitud, margin), line placement and optional per-kind settings such
 * as button icon and color, date kind, tooltip, radio button kind and list values. Each
 * constructor fills a fixed subset of the fields and leaves the rest null, so code reading a
 * Columna must null-check anything outside the subset it was built with. Every constructor turns
 * its TipoRequerido into the Boolean requerido field.
 */
package gt.gob.sib2.scainetapijavafx.formulario;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.scainetapijavafx.beans.MarginBean;
import gt.gob.sib2.scainetapijavafx.beans.SpanBean;

import javafx.scene.paint.Color;

import lombok.Data;

@Data
public class Columna {
    /**
     * The generated equals and hashCode use id together with every other field, so two columns
     * with the same id but different settings are not equal.
     */
    private Integer id;
    private TipoColumna tipoColumna;
    private String label;
    private ColSpanField colSpan;
    /**
     * Either passed in by the caller or, in each constructor that takes a MarginBean without a
     * TipoLinea, fixed to TipoLinea.NUEVA.
     */
    private TipoLinea nuevaLinea;
    /**
     * Holds the result of TipoRequerido.getValue(); the TipoRequerido argument itself is not kept.
     */
    private Boolean requerido;
    private TipoPanel tipoPanel;
    private TipoLovDto tipoLovDto;
    /**
     * Kept as a single String next to tipoLovDto; this class neither parses nor checks it.
     */
    private String valuesLovDto;
    private LongitudField longitud;
    private MarginBean margin;
    private SpanBean rowSpan;
    private TipoButton tipoButton;
    private FontAwesomeIcon fontAwesomeIcon;
    private Color color;
    private TipoRadioButton tipoRadioButton;
    /**
     * Tooltip is not imported, so it resolves to the type of that name in this package, not to a
     * JavaFX control.
     */
    private Tooltip tooltip;
    private AlignItem alignItem;
    private TipoDate tipoDate;
    private TextoValidacionField textoValidacionField;
    
    /**
     * Smallest form, with label, span, line mode and required flag; every other field stays null.
     * requerido is dereferenced, so a null TipoRequerido throws NullPointerException here and in
     * every other constructor.
     */
    public Columna(Integer id, TipoColumna tipoColumna, String label, ColSpanField colSpan, TipoLinea nuevaLinea, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.label = label;
        this.colSpan = colSpan;
        this.nuevaLinea = nuevaLinea;
        this.requerido = requerido.getValue();
    }
    
    /**
     * Basic form plus a TextoValidacionField; the type in that fourth position is what selects
     * this overload over the Tooltip one below, which otherwise has the same shape.
     */
    public Columna(Integer id, TipoColumna tipoColumna, String label, TextoValidacionField textoValidacionField, ColSpanField colSpan, TipoLinea nuevaLinea, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.label = label;
        this.textoValidacionField = textoValidacionField;
        this.colSpan = colSpan;
        this.nuevaLinea = nuevaLinea;
        this.requerido = requerido.getValue();
    }

    /**
     * Date variant: tipoDate comes before label, unlike the tooltip and validation variants, where
     * the extra argument follows label.
     */
    public Columna(Integer id, TipoColumna tipoColumna, TipoDate tipoDate, String label, ColSpanField colSpan, TipoLinea nuevaLinea, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.tipoDate = tipoDate;
        this.label = label;
        this.colSpan = colSpan;
        this.nuevaLinea = nuevaLinea;
        this.requerido = requerido.getValue();
    }
    
    /**
     * Tooltip variant with an explicit line mode; its margin counterpart further down fixes the
     * line to NUEVA instead.
     */
    public Columna(Integer id, TipoColumna tipoColumna, String label, Tooltip tooltip, ColSpanField colSpan, TipoLinea nuevaLinea, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.label = label;
        this.tooltip = tooltip;
        this.colSpan = colSpan;
        this.nuevaLinea = nuevaLinea;
        this.requerido = requerido.getValue();
    }
    
    // Button
    public Columna(Integer id, TipoColumna tipoColumna, TipoButton tipoButton, FontAwesomeIcon fontAwesomeIcon, Color color,
                   String label, ColSpanField colSpan, TipoLinea nuevaLinea, TipoRequerido requerido) {
        // Button settings are stored as given, with no defaults, so a null icon, color or
        // tipoButton stays null.
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.tipoButton = tipoButton;
        this.fontAwesomeIcon = fontAwesomeIcon;
        this.color = color;
        this.label = label;
        this.colSpan = colSpan;
        this.nuevaLinea = nuevaLinea;
        this.requerido = requerido.getValue();
    }
    
    /**
     * Button constructor plus alignItem; alignItem is set only here and in the margin-based button
     * constructor with alignment, and every other constructor leaves it null.
     */
    public Columna(Integer id, TipoColumna tipoColumna, TipoButton tipoButton, FontAwesomeIcon fontAwesomeIcon, Color color,
                   String label, ColSpanField colSpan, TipoLinea nuevaLinea, TipoRequerido requerido, AlignItem alignItem) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.tipoButton = tipoButton;
        this.fontAwesomeIcon = fontAwesomeIcon;
        this.color = color;
        this.label = label;
        this.colSpan = colSpan;
        this.nuevaLinea = nuevaLinea;
        this.requerido = requerido.getValue();
        this.alignItem = alignItem;
    }
    
    public Columna(Integer id, TipoColumna tipoColumna, TipoButton tipoButton, FontAwesomeIcon fontAwesomeIcon, Color color,
                   String label, ColSpanField colSpan, MarginBean margin, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.tipoButton = tipoButton;
        this.fontAwesomeIcon = fontAwesomeIcon;
        this.color = color;
        this.label = label;
        this.colSpan = colSpan;
        // With a margin and no TipoLinea parameter, the column always starts a new line; to keep
        // it on the current line, use a TipoLinea overload or call the generated setNuevaLinea
        // afterwards.
        this.nuevaLinea = TipoLinea.NUEVA;
        this.margin = margin;
        this.requerido = requerido.getValue();
    }
    
    /**
     * Margin-based button constructor with alignment; like the one above, it fixes nuevaLinea to
     * NUEVA.
     */
    public Columna(Integer id, TipoColumna tipoColumna, TipoButton tipoButton, FontAwesomeIcon fontAwesomeIcon, Color color,
                   String label, ColSpanField colSpan, MarginBean margin, TipoRequerido requerido, AlignItem alignItem) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.tipoButton = tipoButton;
        this.fontAwesomeIcon = fontAwesomeIcon;
        this.color = color;
        this.label = label;
        this.colSpan = colSpan;
        this.nuevaLinea = TipoLinea.NUEVA;
        this.margin = margin;
        this.requerido = requerido.getValue();
        this.alignItem = alignItem;
    }
    
    /**
     * Row span variant; rowSpan is set only here and in the longitud and list-value row span
     * constructors, and none of them stores a margin.
     */
    public Columna(Integer id, TipoColumna tipoColumna, String label, ColSpanField colSpan, TipoLinea nuevaLinea,
                   SpanBean rowSpan, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.label = label;
        this.colSpan = colSpan;
        this.nuevaLinea = nuevaLinea;
        this.rowSpan = rowSpan;
        this.requerido = requerido.getValue();
    }
    
    /**
     * Differs from the basic constructor only in taking a MarginBean where that one takes a
     * TipoLinea, so a literal null in that position matches both and does not compile; cast it to
     * the intended type.
     */
    public Columna(Integer id, TipoColumna tipoColumna, String label, ColSpanField colSpan, MarginBean margin, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.label = label;
        this.colSpan = colSpan;
        this.nuevaLinea = TipoLinea.NUEVA;
        this.margin = margin;
        this.requerido = requerido.getValue();
    }
    
    /**
     * Longitud plus margin; like every margin constructor without a TipoLinea parameter, it places
     * the column on a new line.
     */
    public Columna(Integer id, TipoColumna tipoColumna, String label, LongitudField longitud, ColSpanField colSpan, MarginBean margin, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.label = label;
        this.longitud = longitud;
        this.colSpan = colSpan;
        this.nuevaLinea = TipoLinea.NUEVA;
        this.margin = margin;
        this.requerido = requerido.getValue();
    }

    /**
     * Same assignments as the earlier date constructor, except that margin is stored and the line
     * is fixed to NUEVA.
     */
    public Columna(Integer id, TipoColumna tipoColumna, TipoDate tipoDate, String label, ColSpanField colSpan, MarginBean margin, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.tipoDate = tipoDate;
        this.label = label;
        this.colSpan = colSpan;
        this.nuevaLinea = TipoLinea.NUEVA;
        this.margin = margin;
        this.requerido = requerido.getValue();
    }
    
    public Columna(Integer id, TipoColumna tipoColumna, String label, Tooltip tooltip, ColSpanField colSpan, MarginBean margin, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.label = label;
        this.tooltip = tooltip;
        this.colSpan = colSpan;
        this.nuevaLinea = TipoLinea.NUEVA;
        this.margin = margin;
        this.requerido = requerido.getValue();
    }
    
    /**
     * Longitud with an explicit line mode. The order is label, longitud, colSpan; swapping
     * longitud and colSpan matches no constructor and fails to compile.
     */
    public Columna(Integer id, TipoColumna tipoColumna, String label, LongitudField longitud, ColSpanField colSpan,
                   TipoLinea nuevaLinea, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.label = label;
        this.longitud = longitud;
        this.colSpan = colSpan;
        this.nuevaLinea = nuevaLinea;
        this.requerido = requerido.getValue();
    }
    
    /**
     * Combines validation text and longitud; textoValidacionField is set only here and in the
     * validation constructor near the top.
     */
    public Columna(Integer id, TipoColumna tipoColumna, String label, TextoValidacionField textoValidacionField,
                   LongitudField longitud, ColSpanField colSpan, TipoLinea nuevaLinea, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.label = label;
        this.textoValidacionField = textoValidacionField;
        this.longitud = longitud;
        this.colSpan = colSpan;
        this.nuevaLinea = nuevaLinea;
        this.requerido = requerido.getValue();
    }
    
    /**
     * Tooltip and longitud with an explicit line mode. No constructor sets both tooltip and
     * textoValidacionField, so a column needing both gets the second through its setter.
     */
    public Columna(Integer id, TipoColumna tipoColumna, String label, Tooltip tooltip,
                   LongitudField longitud, ColSpanField colSpan, TipoLinea nuevaLinea, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.label = label;
        this.tooltip = tooltip;
        this.longitud = longitud;
        this.colSpan = colSpan;
        this.nuevaLinea = nuevaLinea;
        this.requerido = requerido.getValue();
    }
    
    public Columna(Integer id, TipoColumna tipoColumna, String label, LongitudField longitud, ColSpanField colSpan,
                   TipoLinea nuevaLinea, SpanBean rowSpan, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.label = label;
        this.longitud = longitud;
        this.colSpan = colSpan;
        this.nuevaLinea = nuevaLinea;
        this.rowSpan = rowSpan;
        this.requerido = requerido.getValue();
    }
    
    /**
     * Panel variant; tipoPanel is set only by this constructor and the next one.
     */
    public Columna(Integer id, TipoColumna tipoColumna, TipoPanel tipoPanel, String label, ColSpanField colSpan,
                   TipoLinea nuevaLinea, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.tipoPanel = tipoPanel;
        this.label = label;
        this.colSpan = colSpan;
        this.nuevaLinea = nuevaLinea;
        this.requerido = requerido.getValue();
    }
    
    /**
     * The only constructor that stores a margin and still takes nuevaLinea from the caller instead
     * of forcing NUEVA.
     */
    public Columna(Integer id, TipoColumna tipoColumna, TipoPanel tipoPanel, String label, ColSpanField colSpan,
                   TipoLinea nuevaLinea, MarginBean marginBean, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.tipoPanel = tipoPanel;
        this.label = label;
        this.colSpan = colSpan;
        this.nuevaLinea = nuevaLinea;
        this.margin = marginBean;
        this.requerido = requerido.getValue();
    }
    
    /**
     * List variant; tipoLovDto and valuesLovDto are taken as a pair and assigned together in every
     * constructor that has them.
     */
    public Columna(Integer id, TipoColumna tipoColumna, TipoLovDto tipoLovDto, String valuesLovDto, String label,
                   ColSpanField colSpan, TipoLinea nuevaLinea, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.tipoLovDto = tipoLovDto;
        this.valuesLovDto = valuesLovDto;
        this.label = label;
        this.colSpan = colSpan;
        this.nuevaLinea = nuevaLinea;
        this.requerido = requerido.getValue();
    }
    
    /**
     * Adds a tooltip to the list variant; label precedes tooltip, as in the other tooltip
     * overloads.
     */
    public Columna(Integer id, TipoColumna tipoColumna, TipoLovDto tipoLovDto, String valuesLovDto, String label,
                   Tooltip tooltip, ColSpanField colSpan, TipoLinea nuevaLinea, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.tipoLovDto = tipoLovDto;
        this.valuesLovDto = valuesLovDto;
        this.label = label;
        this.tooltip = tooltip;
        this.colSpan = colSpan;
        this.nuevaLinea = nuevaLinea;
        this.requerido = requerido.getValue();
    }
    
    public Columna(Integer id, TipoColumna tipoColumna, TipoLovDto tipoLovDto, String valuesLovDto, String label,
                   ColSpanField colSpan, TipoLinea nuevaLinea, SpanBean rowSpan, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.tipoLovDto = tipoLovDto;
        this.valuesLovDto = valuesLovDto;
        this.label = label;
        this.colSpan = colSpan;
        this.nuevaLinea = nuevaLinea;
        this.rowSpan = rowSpan;
        this.requerido = requerido.getValue();
    }
    
    /**
     * The list constructor without a radio button that carries the most settings: tooltip, line
     * mode and row span together.
     */
    public Columna(Integer id, TipoColumna tipoColumna, TipoLovDto tipoLovDto, String valuesLovDto, String label,
                   Tooltip tooltip, ColSpanField colSpan, TipoLinea nuevaLinea, SpanBean rowSpan, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.tipoLovDto = tipoLovDto;
        this.valuesLovDto = valuesLovDto;
        this.label = label;
        this.tooltip = tooltip;
        this.colSpan = colSpan;
        this.nuevaLinea = nuevaLinea;
        this.rowSpan = rowSpan;
        this.requerido = requerido.getValue();
    }
    
    /**
     * List with margin, fixed to a new line; the list constructors that take a margin have no
     * TipoLinea parameter.
     */
    public Columna(Integer id, TipoColumna tipoColumna, TipoLovDto tipoLovDto, String valuesLovDto, String label,
                   ColSpanField colSpan, MarginBean margin, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.tipoLovDto = tipoLovDto;
        this.valuesLovDto = valuesLovDto;
        this.label = label;
        this.colSpan = colSpan;
        this.nuevaLinea = TipoLinea.NUEVA;
        this.margin = margin;
        this.requerido = requerido.getValue();
    }
    
    /**
     * Radio button variant; tipoRadioButton sits between tipoLovDto and valuesLovDto, so it is
     * only set by constructors that also take list values.
     */
    public Columna(Integer id, TipoColumna tipoColumna, TipoLovDto tipoLovDto, TipoRadioButton tipoRadioButton, String valuesLovDto, String label,
                   ColSpanField colSpan, MarginBean margin, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.tipoLovDto = tipoLovDto;
        this.tipoRadioButton = tipoRadioButton;
        this.valuesLovDto = valuesLovDto;
        this.label = label;
        this.colSpan = colSpan;
        this.nuevaLinea = TipoLinea.NUEVA;
        this.margin = margin;
        this.requerido = requerido.getValue();
    }
    
    /**
     * Radio button list with tooltip and margin; the line is fixed to NUEVA.
     */
    public Columna(Integer id, TipoColumna tipoColumna, TipoLovDto tipoLovDto, TipoRadioButton tipoRadioButton, String valuesLovDto,
                   String label, Tooltip tooltip, ColSpanField colSpan, MarginBean margin, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.tipoLovDto = tipoLovDto;
        this.tipoRadioButton = tipoRadioButton;
        this.valuesLovDto = valuesLovDto;
        this.label = label;
        this.tooltip = tooltip;
        this.colSpan = colSpan;
        this.nuevaLinea = TipoLinea.NUEVA;
        this.margin = margin;
        this.requerido = requerido.getValue();
    }
    
    /**
     * Radio button list with a caller-chosen line mode and no margin.
     */
    public Columna(Integer id, TipoColumna tipoColumna, TipoLovDto tipoLovDto, TipoRadioButton tipoRadioButton, String valuesLovDto, String label,
                   ColSpanField colSpan, TipoLinea nuevaLinea, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.tipoLovDto = tipoLovDto;
        this.tipoRadioButton = tipoRadioButton;
        this.valuesLovDto = valuesLovDto;
        this.label = label;
        this.colSpan = colSpan;
        this.nuevaLinea = nuevaLinea;
        this.requerido = requerido.getValue();
    }
    
    /**
     * Same as the previous constructor, plus a tooltip placed after label.
     */
    public Columna(Integer id, TipoColumna tipoColumna, TipoLovDto tipoLovDto, TipoRadioButton tipoRadioButton, String valuesLovDto,
                   String label, Tooltip tooltip, ColSpanField colSpan, TipoLinea nuevaLinea, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.tipoLovDto = tipoLovDto;
        this.tipoRadioButton = tipoRadioButton;
        this.valuesLovDto = valuesLovDto;
        this.label = label;
        this.tooltip = tooltip;
        this.colSpan = colSpan;
        this.nuevaLinea = nuevaLinea;
        this.requerido = requerido.getValue();
    }
    
    /**
     * Radio button list with row span; like the other row span constructors, it leaves margin
     * null.
     */
    public Columna(Integer id, TipoColumna tipoColumna, TipoLovDto tipoLovDto, TipoRadioButton tipoRadioButton, String valuesLovDto,
                   String label, ColSpanField colSpan, TipoLinea nuevaLinea, SpanBean rowSpan, TipoRequerido requerido) {
        this.id = id;
        this.tipoColumna = tipoColumna;
        this.tipoLovDto = tipoLovDto;
        this.tipoRadioButton = tipoRadioButton;
        this.valuesLovDto = valuesLovDto;
        this.label = label;
        this.colSpan = colSpan;
        this.nuevaLinea = nuevaLinea;
        this.rowSpan = rowSpan;
        this.requerido = requerido.getValue();
    }
}
