/*
 * Maps UP and DOWN to moving the selection of the ComboBoxUI control. The constructor builds a
 * child input map with these two bindings and adds it as a default child of the base behaviour's
 * map. Each handler reads the control's selection model and does nothing when it is null.
 */
package gt.gob.sib2.scainetapijavafx.javafx.base.combobox;

import com.sun.javafx.scene.control.behavior.ComboBoxBaseBehavior;
import com.sun.javafx.scene.control.inputmap.InputMap;

import javafx.scene.control.ComboBoxBase;
import javafx.scene.control.SelectionModel;
import javafx.scene.input.KeyCode;

public class ComboBoxListViewBehavior<T> extends ComboBoxBaseBehavior<T> {

    public ComboBoxListViewBehavior(ComboBoxUI<T> comboBox) {
        super(comboBox);
        InputMap<ComboBoxBase<T>> comboBoxListViewInputMap = new InputMap<>(comboBox);
        comboBoxListViewInputMap.getMappings().addAll(
                // UP/DOWN move the selection
                new InputMap.KeyMapping(KeyCode.UP, e -> selectPrevious()),
                new InputMap.KeyMapping(KeyCode.DOWN, e -> selectNext()));
        addDefaultChildMap(getInputMap(), comboBoxListViewInputMap);
    }


    /**
     * Casts the behaviour's node back to the ComboBoxUI passed to the constructor.
     */
    private ComboBoxUI<T> getComboBox() {
        return (ComboBoxUI<T>) getNode();
    }

    private void selectPrevious() {
        final SelectionModel<T> sm = getComboBox().getSelectionModel();
        if (sm == null) return;
        sm.selectPrevious();
    }

    private void selectNext() {
        final SelectionModel<T> sm = getComboBox().getSelectionModel();
        if (sm == null) return;
        sm.selectNext();
    }
}
