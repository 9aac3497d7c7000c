/*
 * Static layout constants for forms: a grid-line flag, paddings, column and row sizes, row spans
 * for each kind of element, and ready-made SpanBean, ColSpanField and LongitudField instances. The
 * primitive constants are compile-time constants, so the compiler copies their values into each
 * class that reads them. Changing one means recompiling those readers as well.
 */
package gt.gob.sib2.scainetapijavafx.formulario;

import gt.gob.sib2.scainetapijavafx.beans.SpanBean;

public class CommonsFormulario {

    /**
     * Fixed at false. Because it is a constant, code that tests it is compiled with the value
     * false already substituted.
     */
    public final static boolean SHOW_LINES_GRID = false;
    public final static int PADDING_LABEL_FIELD = 0;
    public final static int PADDING_PANEL = 0;
    public final static int PADDING_PANEL_LABEL = 0;
    public final static int PADDING_PANEL_BUTTON = 5;
    public final static int PADDING_PANEL_SUBTITLE = 0;
    public final static int PADDING_PANEL_FIELD = 10;
    /**
     * 80 equals the largest column-span preset, C_80. The presets below step by 5 from C_5 up to
     * it, giving 16 choices.
     */
    public final static int COLUMNS_MAX = 80;
    public final static int COLUMN_MIN_WIDTH = 10;
    public final static int COLUMN_WIDTH = 100;
    public final static int ROW_MIN_HEIGHT = 8;
    public final static int ROW_HEIGHT = 8;
    /**
     * Row spans for each kind of element. A text area gets 8, twice the 4 given to a label or a
     * field, and a title gets 3.
     */
    public final static int ROW_SPAN_TITLE = 3;
    public final static int ROW_SPAN_SUBTITLE = 2;
    public final static int ROW_SPAN_LABEL_FIELD = 2;
    public final static int ROW_SPAN_LABEL = 4;
    public final static int ROW_SPAN_FIELD = 4;
    public final static int ROW_SPAN_FIELD_TEXT_AREA = 8;

    /**
     * Built once when the class loads and shared by every reader. SPAN_LABEL_3 holds 6 and
     * SPAN_LABEL_2 holds 4.
     */
    public final static SpanBean SPAN_LABEL_3 = new SpanBean(6);
    public final static SpanBean SPAN_LABEL_2 = new SpanBean(4);

    /**
     * One preset for each multiple of 5 from 5 to 80, the value of COLUMNS_MAX.
     */
    public final static ColSpanField C_5 = new ColSpanField(5);
    public final static ColSpanField C_10 = new ColSpanField(10);
    public final static ColSpanField C_15 = new ColSpanField(15);
    public final static ColSpanField C_20 = new ColSpanField(20);
    public final static ColSpanField C_25 = new ColSpanField(25);
    public final static ColSpanField C_30 = new ColSpanField(30);
    public final static ColSpanField C_35 = new ColSpanField(35);
    public final static ColSpanField C_40 = new ColSpanField(40);
    public final static ColSpanField C_45 = new ColSpanField(45);
    public final static ColSpanField C_50 = new ColSpanField(50);
    public final static ColSpanField C_55 = new ColSpanField(55);
    public final static ColSpanField C_60 = new ColSpanField(60);
    public final static ColSpanField C_65 = new ColSpanField(65);
    public final static ColSpanField C_70 = new ColSpanField(70);
    public final static ColSpanField C_75 = new ColSpanField(75);
    public final static ColSpanField C_80 = new ColSpanField(80);

    /**
     * Length presets: every multiple of 5 from 5 to 100, plus 2 and 8, plus each hundred from 200
     * to 600, 27 instances in all.
     */
    public final static LongitudField L_2 = new LongitudField(2);
    public final static LongitudField L_5 = new LongitudField(5);
    public final static LongitudField L_8 = new LongitudField(8);
    public final static LongitudField L_10 = new LongitudField(10);
    public final static LongitudField L_15 = new LongitudField(15);
    public final static LongitudField L_20 = new LongitudField(20);
    public final static LongitudField L_25 = new LongitudField(25);
    public final static LongitudField L_30 = new LongitudField(30);
    public final static LongitudField L_35 = new LongitudField(35);
    public final static LongitudField L_40 = new LongitudField(40);
    public final static LongitudField L_45 = new LongitudField(45);
    public final static LongitudField L_50 = new LongitudField(50);
    public final static LongitudField L_55 = new LongitudField(55);
    public final static LongitudField L_60 = new LongitudField(60);
    public final static LongitudField L_65 = new LongitudField(65);
    public final static LongitudField L_70 = new LongitudField(70);
    public final static LongitudField L_75 = new LongitudField(75);
    public final static LongitudField L_80 = new LongitudField(80);
    public final static LongitudField L_85 = new LongitudField(85);
    public final static LongitudField L_90 = new LongitudField(90);
    public final static LongitudField L_95 = new LongitudField(95);
    public final static LongitudField L_100 = new LongitudField(100);
    public final static LongitudField L_200 = new LongitudField(200);
    public final static LongitudField L_300 = new LongitudField(300);
    public final static LongitudField L_400 = new LongitudField(400);
    public final static LongitudField L_500 = new LongitudField(500);
    public final static LongitudField L_600 = new LongitudField(600);

}
