/*
 * Adds type-to-filter behaviour to editable combo boxes. An autocomplete overload stores the box's
 * current item list as the full data set, makes the box editable, closes the popup on every key
 * press and registers this object as the key-released handler. On each key release, handle
 * rebuilds the box's items from that stored full set, keeping items whose text contains the typed
 * text regardless of case. It then writes the typed text back, places the caret and reopens the
 * popup. The caretPos and moveCaretToPos fields carry the caret placement from the key branch to
 * moveCaret, which resets the flag after each use.
 */
package gt.gob.sib2.scainetapijavafx.javafx.base.combobox;

import com.jfoenix.controls.JFXComboBox;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.scene.control.ComboBox;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.util.StringConverter;

import org.controlsfx.control.SearchableComboBox;

public class AutoCompleteComboboxListener<T> implements EventHandler<KeyEvent> {
    /**
     * Full unfiltered item list captured by the last autocomplete call. handle always filters from
     * it and never from the box's current items, so deleting text widens the list again. One
     * instance holds one list, so a later autocomplete call replaces it.
     */
    private ObservableList<T> data;
    private boolean moveCaretToPos = false;
    /**
     * Caret target for moveCaret; -1 means put the caret at the end of the text.
     */
    private int caretPos;

    public void autocomplete(SearchableComboBox<T> comboBox) {
        data = comboBox.getItems();
        comboBox.setEditable(true);
        // Every key press closes the popup; handle reopens it on key release once the items are
        // filtered.
        comboBox.setOnKeyPressed(event -> {
            comboBox.hide();
        });
        comboBox.setOnKeyReleased(this);
    }

    public void autocomplete(JFXComboBox<T> comboBox) {
        data = comboBox.getItems();
        comboBox.setEditable(true);
        comboBox.setOnKeyPressed(event -> {
            comboBox.hide();
        });
        comboBox.setOnKeyReleased(this);
        /*
        Setting StringConverter to Combobox for getting the Object from text.
         */
        comboBox.setConverter(new StringConverter<T>() {
            @Override
            public String toString(T object) {
                return object != null ? object.toString() : null;
            }

            @Override
            public T fromString(String string) {
                // Maps typed text back to the first item in the full data list whose toString
                // equals it exactly, or null when none matches, so partial text yields no value.
                return data.stream().filter(s -> s.toString().equals(string)).findFirst().orElse(null);
            }
        });
    }

    /**
     * Does the same setup as the SearchableComboBox overload and sets no converter.
     */
    public void autocomplete(gt.gob.sib2.scainetapijavafx.javafx.form.JFXComboBox<T> comboBox) {
        data = comboBox.getItems();
        comboBox.setEditable(true);
        comboBox.setOnKeyPressed(event -> {
            comboBox.hide();
        });
        comboBox.setOnKeyReleased(this);

    }

    @Override
    public void handle(KeyEvent event) {
        // Only the two library combo box types are recognised as the event source.
        ComboBox comboBox = null;
        if (event.getSource() instanceof JFXComboBox) {
            comboBox = (JFXComboBox) event.getSource();
        } else if (event.getSource() instanceof SearchableComboBox) {
            comboBox = (SearchableComboBox) event.getSource();
        }
        /*
        UP/DOWN only move the caret to the end (DOWN also opens the popup).
        BACK_SPACE/DELETE keep the caret where it was; ENTER does nothing.
        Any other editing key filters the items by the typed text.
         */
        if (event.getCode() == KeyCode.UP) {
            // UP and DOWN both force the caret to the end of the text, then return without
            // filtering.
            caretPos = -1;
            moveCaret(comboBox, comboBox.getEditor().getText().length());
            return;
        } else if (event.getCode() == KeyCode.DOWN) {
            if (!comboBox.isShowing()) {
                comboBox.show();
            }
            caretPos = -1;
            moveCaret(comboBox, comboBox.getEditor().getText().length());
            return;
        } else if (event.getCode() == KeyCode.BACK_SPACE) {
            moveCaretToPos = true;
            // The caret position is read on release, after the deletion, so the caret stays at the
            // edit point instead of jumping to the end; the list is still filtered below.
            caretPos = comboBox.getEditor().getCaretPosition();
        } else if (event.getCode() == KeyCode.DELETE) {
            moveCaretToPos = true;
            caretPos = comboBox.getEditor().getCaretPosition();
        } else if (event.getCode() == KeyCode.ENTER) {
            return;
        }
        // Re-sets the current value only when the event's character is a single lowercase letter
        // from a to z.
        if (event.getCharacter().matches("[a-z]")) {
            comboBox.setValue(comboBox.getValue());
        }
        // Caret moves, Ctrl shortcuts, HOME, END and TAB leave the items unfiltered.
        if (event.getCode() == KeyCode.RIGHT || event.getCode() == KeyCode.LEFT
                || event.isControlDown() || event.getCode() == KeyCode.HOME
                || event.getCode() == KeyCode.END || event.getCode() == KeyCode.TAB) {
            return;
        }

        // For items Alpha, Beta and Gamma and typed text TA, lowercase matching keeps only Beta;
        // empty text keeps every item.
        ObservableList<T> list = FXCollections.observableArrayList();
        for (T aData : data) {
            if (String.valueOf(aData).toLowerCase().contains(comboBox.getEditor().getText().toLowerCase())) {
                list.add(aData);
            }
        }
        // The typed text is saved before setItems and written back after it, so the editor holds
        // it once the item list is swapped.
        String t = comboBox.getEditor().getText();

        // Clearing the text also clears the selected value.
        if (t.isEmpty()) {
            comboBox.setValue(null);
        }
        comboBox.setItems(list);
        comboBox.getEditor().setText(t);
        // Any key other than BACK_SPACE or DELETE drops a saved caret position, so the caret goes
        // to the end.
        if (!moveCaretToPos) {
            caretPos = -1;
        }
        moveCaret(comboBox, t.length());
        // The popup opens only when something matches and the user has typed text.
        if (!list.isEmpty() && !t.isEmpty()) {
            comboBox.show();
        }

        // After the popup opens, the prompt is removed and the text and caret are set again.
        if (!t.isEmpty()) {
            comboBox.setPromptText(null);
            comboBox.getEditor().setText(t);
            moveCaret(comboBox, t.length());
        }
    }

    /**
     * Places the caret at caretPos, or at textLength when caretPos is -1, then clears
     * moveCaretToPos so the next key that is not a deletion sends the caret to the end.
     */
    private void moveCaret(ComboBox comboBox, int textLength) {
        if (caretPos == -1) {
            comboBox.getEditor().positionCaret(textLength);
        } else {
            comboBox.getEditor().positionCaret(caretPos);
        }
        moveCaretToPos = false;
    }

}
