/*
 * Kinds of form element a column can be, from text, number and date fields to combo boxes, radio
 * buttons, panels, titles, labels and buttons. Each constant carries a distinct integer id,
 * numbered 1 to 26 in declaration order.
 */
package gt.gob.sib2.scainetapijavafx.formulario;

public enum TipoColumna {

    TEXTFIELD(1),
    COMBOBOX_STATIC(2),
    COMBOBOX_QUERY(3),
    RADIO_STATIC(4),
    RADIO_QUERY(5),
    TEXTAREA(6),
    HIDDEN(7),
    PANEL(8),
    TITULO(9),
    NUMBERFIELD(10),
    DATEFIELD(11),
    COMBOBOX(12),
    SUBTITULO(13),
    LABEL(14),
    LABEL_FIELD(15),
    INTEGERFIELD(16),
    DECIMALFIELD(17),
    BUTTON(18),
    RADIOBUTTON(19),
    COMBOBOX_MULTISELECT(20),
    NIT(21),
    EMAIL(22),
    ALFABETICO(23),
    ALFANUMERICO(24),
    ALFANUMERICO_SIGNOS(25),
    CHECKBOX(26),
    ;

    private Integer id;

    TipoColumna(Integer id) {
        this.id = id;
    }
}
