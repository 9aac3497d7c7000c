/*
 * Shows a color swatch label inside a menu button and keeps a background color string that the
 * user edits through a picker dialog. Clicking the button opens the dialog seeded with the current
 * color. A chosen hex is written to valueBackground, whose listener updates the swatch text and
 * the CSS entries held in styleList. valueForecolor only changes the swatch's text color.
 * setValueInitial records a baseline that isModify compares against, and addListener lets callers
 * observe later changes.
 */
package gt.gob.sib2.scainetapijavafx.field;

import gt.gob.sib2.scainetapijavafx.javafx.form.JFXButtonMenu;
import gt.gob.sib2.scainetapijavafx.picker.JFXColorPickerDialogCustom;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnValueChange;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.Label;
import javafx.scene.paint.Color;
import javafx.scene.text.TextAlignment;
import javafx.stage.Stage;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 *
 * @param <E> data nuevo
 */
@Getter
@Setter
@ToString
public class ColorPickerBackgroundCustom<E> extends JFXButtonMenu implements IFieldCustom<E>, OnAddListener<String>, IFieldValueInitial<String>, IFieldModify {

    /**
     * Fallback used for display and for getValue whenever a color property is null or empty.
     */
    private static final String COLOR_DEFAULT = "#0B6092FF";

    private StringProperty valueBackground;
    private StringProperty valueForecolor;
    private E data;
    private String valueInitial; //Valor inicial
    /**
     * Insertion order fixes the CSS order, with background first and then text fill.
     */
    private Map<String, String> styleList;

    public ColorPickerBackgroundCustom(Stage stage, String tittle) {
        super(tittle);
        super.setWrapText(true);

        valueBackground = new SimpleStringProperty();
        valueForecolor = new SimpleStringProperty();
        styleList = new LinkedHashMap<>();
        styleList.put("-fx-background-color", "#FFF");
        styleList.put("-fx-text-fill", "#FFF");

        Label showColor = new Label();
        showColor.setWrapText(true);
        showColor.setPrefWidth(80);
        showColor.setPrefHeight(40);
        showColor.setMinHeight(40);
        showColor.setTextAlignment(TextAlignment.CENTER);

        super.setGraphic(showColor);
        super.setContentDisplay(ContentDisplay.LEFT);
        super.setStyle("-fx-border-color: black; -fx-border-width: 2; -fx-border-style:  segments(3, 15, 15, 15)  line-cap round;");

        // Each click builds a fresh dialog; getValue never returns null or empty, so Color.valueOf
        // always receives a non-empty string.
        super.addListener(() -> {
            JFXColorPickerDialogCustom dialogCustom = new JFXColorPickerDialogCustom(stage);
            dialogCustom.setColor(Color.valueOf(getValue()));
            dialogCustom.setColorSelectListener((colorPalette, colorHex) -> {
                valueBackground.set(colorHex);
            });
            dialogCustom.show();
        });

        valueBackground.addListener((observable, oldValue, newValue) -> {
            String value = newValue;
            // The swatch text holds the shown hex and the next line copies that text into the map,
            // so the fill always matches the label; null or empty shows the default.
            showColor.setText(value != null && !value.isEmpty() ? value : COLOR_DEFAULT);
            styleList.replace("-fx-background-color", showColor.getText());
            showColor.setStyle(getStyleList());
        });

        valueForecolor.addListener((observable, oldValue, newValue) -> {
            String value = newValue;
            styleList.replace("-fx-text-fill", value != null && !value.isEmpty() ? value : COLOR_DEFAULT);
            showColor.setStyle(getStyleList());
        });

        // The property starts as null, so setting null alone would fire no change; "" forces the
        // listener first, then null fires it again, leaving "-fx-background-color:
        // #0B6092FF;-fx-text-fill: #FFF;".
        valueBackground.set("");
        setValue(null); //Agregar las propiedades
    }

    public void setValue(String value) {
        valueBackground.set(value);
    }

    public String getValue() {
        String value = valueBackground.get() != null && !valueBackground.get().isEmpty() ? valueBackground.get() : COLOR_DEFAULT;
        return value;
    }

    @Override
    public boolean isModify() {
        String value = getValue();
        // Compares the defaulted value, so an unset field whose baseline is null counts as
        // modified, because the default differs from null.
        boolean modify = value != null && !value.equals(valueInitial);
        return modify;
    }

    @Override
    public String getValueInitial() {
        return valueInitial;
    }

    @Override
    public void setValueInitial(String value) {
        // The baseline is stored before the property changes, so listeners fired by this set
        // already see it.
        this.valueInitial = value;
        valueBackground.set(value);
    }

    @Override
    public void addListener(OnValueChange<String> onValueChange) {
        // Callers get the raw new value, which can be null or empty, and only changes made after
        // they register.
        valueBackground.addListener((observable, oldValue, newValue) -> {
            String value = newValue;
            onValueChange.onChange(value);
        });
    }

    public void setValueForecolor(String value) {
        valueForecolor.set(value);
    }

    private String getStyleList() {
        // The holder lets the lambda append, since captured locals must be effectively final; the
        // result looks like "-fx-background-color: #FFF;-fx-text-fill: #FFF;".
        AtomicReference<String> style = new AtomicReference<>("");
        styleList.forEach((key, value) -> {
            style.set(style.get() + key + ": " + value + ";");
        });
        return style.get();
    }

}
