/*
 * Defines three constants: COMBOBOX, SPLITBUTTON and BUTTON.
 */
package gt.gob.sib2.scainetapijavafx.javafx.base.combobox;

public enum ComboBoxMode {
    COMBOBOX, SPLITBUTTON, BUTTON
}
