package gt.gob.sib2.scainetapijavafx.javafx.base.combobox;

import javafx.scene.control.ComboBox;

/**
 * Combo box that ComboBoxListViewBehavior drives: its selection model moves with UP and DOWN.
 *
 * @param <T> item
 */
public class ComboBoxUI<T> extends ComboBox<T> {

}
