package gt.gob.sib2.scainetapijavafx.picker;

import gt.gob.sib2.scainetapijavafx.colors.ColorFxUtils;

import javafx.scene.control.ButtonType;
import javafx.scene.control.ColorPicker;
import javafx.scene.control.Dialog;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

/**
 * Dialog, owned by the given stage, to choose a colour. On OK the listener gets the colour and its
 * hex code (#RRGGBBAA); Cancel or closing the window gives nothing.
 */
public class JFXColorPickerDialogCustom extends Dialog<Color> {

    private final ColorPicker colorPicker;
    private OnColorSelect colorSelectListener;

    public JFXColorPickerDialogCustom(Stage stage) {
        super.initOwner(stage);
        super.setTitle("Color");
        colorPicker = new ColorPicker();
        super.getDialogPane().setContent(colorPicker);
        super.getDialogPane().getButtonTypes().addAll(ButtonType.OK, ButtonType.CANCEL);
        super.setResultConverter(button -> button == ButtonType.OK ? colorPicker.getValue() : null);
        super.resultProperty().addListener((observable, oldValue, color) -> {
            if (color != null && colorSelectListener != null) {
                colorSelectListener.onSelect(color, ColorFxUtils.getColorHex(color));
            }
        });
    }

    /**
     * Colour shown when the dialog opens.
     */
    public void setColor(Color color) {
        colorPicker.setValue(color);
    }

    public void setColorSelectListener(OnColorSelect colorSelectListener) {
        this.colorSelectListener = colorSelectListener;
    }

    public interface OnColorSelect {
        void onSelect(Color color, String colorHex);
    }
}
