/*
 * Stand-in for extfx.scene.control.DateCell (ExtFX), which no registry here serves. A day cell of
 * the stand-in DatePicker: JavaFX's own DateCell, which also hands each day on as a java.util.Date
 * (the start of that day) to updateItem(Date, boolean), the member 003's DatePickerCustom overrides.
 */
package extfx.scene.control;

import java.time.LocalDate;
import java.util.Date;

public class DateCell extends javafx.scene.control.DateCell {

    @Override
    public void updateItem(LocalDate item, boolean empty) {
        super.updateItem(item, empty);
        updateItem(DatePicker.toDate(item), empty);
    }

    /**
     * Called for each day shown; the text and style are already set by JavaFX's DateCell.
     */
    public void updateItem(Date item, boolean empty) {
    }
}
