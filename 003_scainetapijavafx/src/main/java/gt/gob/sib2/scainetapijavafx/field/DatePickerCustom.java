/*
 * A date picker that accepts Guatemalan Spanish locale settings and exposes its value as
 * LocalDate. The underlying control stores java.util.Date, so every read and write goes through
 * DateUtils. It also tracks a baseline date for modification checks and can block days after a
 * limit.
 */
package gt.gob.sib2.scainetapijavafx.field;

import extfx.scene.control.DateCell;
import extfx.scene.control.DatePicker;

import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnValueChange;
import gt.gob.sib2.scainetapiutil.locale.LocaleLanguage;
import gt.gob.sib2.scainetapiutil.utils.DateUtils;

import java.time.LocalDate;
import java.util.Date;

import javafx.beans.value.ChangeListener;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class DatePickerCustom<E> extends DatePicker implements IFieldCustom<E>, OnAddListener<LocalDate>, IFieldValueInitial<LocalDate>, IFieldModify {

    private E data;
    private LocalDate valueInitial;

    public DatePickerCustom() {
        super(LocaleLanguage.GUATEMALA_ES);
        // Disables the text editor, so dates can only be chosen from the calendar.
        super.getEditor().setDisable(true);
    }

    @Override
    public void addListener(OnValueChange<LocalDate> onValueChange) {
        super.valueProperty().addListener((ChangeListener<? super Date>) (observable, oldValue, newValue) -> {
            // The control reports Date values; listeners receive them converted to LocalDate.
            LocalDate value = DateUtils.convertToLocalDate(newValue);
            onValueChange.onChange(value);
        });
    }

    @Override
    public boolean isModify() {
        // A cleared picker, whose converted value is null, never counts as modified.
        LocalDate value = DateUtils.convertToLocalDate(super.getValue());
        boolean modify = value != null && !value.equals(valueInitial);
        return modify;
    }

    @Override
    public LocalDate getValueInitial() {
        return valueInitial;
    }

    @Override
    public void setValueInitial(LocalDate value) {
        this.valueInitial = value;
        // Stores the baseline and shows it, converting to Date for the control.
        super.setValue(DateUtils.convertToDate(value));
    }

    public void setMaxValue(LocalDate value) {
        // Replaces the whole day cell factory, so a later call overrides any earlier limit.
        super.setDayCellFactory(calendarView -> new DateCell(){
            @Override
            public void updateItem(Date localDate, boolean empty) {
                super.updateItem(localDate, empty);
                // after is strict, so the limit day stays selectable and only the following days
                // are disabled.
                setDisable(localDate.after(DateUtils.convertToDate(value)));
            }
        });
    }

    /**
     * Typed access to the current date without the Date conversion at the call site.
     */
    public LocalDate getValueField() {
        return DateUtils.convertToLocalDate(super.getValue());
    }

    public void setValueField(LocalDate value) {
        super.setValue(DateUtils.convertToDate(value));
    }

}
