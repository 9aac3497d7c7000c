/*
 * Stand-in for extfx.scene.control.DatePicker (ExtFX), which no registry here serves. It keeps only
 * the members 003's DatePickerCustom calls: a picker whose value is a java.util.Date, handing the
 * calendar, the popup and the text field on to JavaFX's own DatePicker. The text shows dd/MM/yyyy.
 */
package extfx.scene.control;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.control.TextField;
import javafx.scene.layout.StackPane;
import javafx.util.Callback;
import javafx.util.converter.LocalDateStringConverter;

public class DatePicker extends StackPane {

    private final javafx.scene.control.DatePicker picker = new javafx.scene.control.DatePicker();
    private final ObjectProperty<Date> value = new SimpleObjectProperty<>(this, "value");
    private boolean updating;

    public DatePicker(Locale locale) {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("dd/MM/yyyy", locale);
        picker.setConverter(new LocalDateStringConverter(format, format));
        picker.setMaxWidth(Double.MAX_VALUE);
        getChildren().add(picker);
        // The Date value and the picker's LocalDate follow each other; a Date keeps its time of
        // day until a day is picked. The text follows the value also while the picker has no skin
        // yet (not shown).
        picker.valueProperty().addListener((observable, oldValue, newValue) -> {
            picker.getEditor().setText(picker.getConverter().toString(newValue));
            if (!updating) {
                updating = true;
                value.set(toDate(newValue));
                updating = false;
            }
        });
        value.addListener((observable, oldValue, newValue) -> {
            if (!updating) {
                updating = true;
                picker.setValue(toLocalDate(newValue));
                updating = false;
            }
        });
    }

    public ObjectProperty<Date> valueProperty() {
        return value;
    }

    public Date getValue() {
        return value.get();
    }

    public void setValue(Date date) {
        value.set(date);
    }

    public TextField getEditor() {
        return picker.getEditor();
    }

    /**
     * Each day of the calendar popup is a cell made by this factory.
     */
    public void setDayCellFactory(Callback<DatePicker, DateCell> factory) {
        picker.setDayCellFactory(javafxPicker -> factory.call(this));
    }

    @Override
    public void requestFocus() {
        picker.requestFocus();
    }

    static Date toDate(LocalDate date) {
        return date != null ? Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant()) : null;
    }

    private static LocalDate toLocalDate(Date date) {
        return date != null ? date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate() : null;
    }
}
