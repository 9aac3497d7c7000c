package gt.gob.sib2.scainetapijavafx.colors;

import javafx.scene.paint.Color;

public class ColorFxUtils {

    /**
     * Obtiene el color en hex decimal
     *
     * @param color
     * @return #4A809632
     */
    public static String getColorHex(Color color) {
        // Components run from 0 to 1 and are written in RRGGBBAA order. The cast truncates, so red
        // 0.5 gives 127 (7F) and opacity 1.0 gives FF.
        String hex = String.format("#%02X%02X%02X%02X",
                (int) (color.getRed() * 255),
                (int) (color.getGreen() * 255),
                (int) (color.getBlue() * 255),
                (int) (color.getOpacity() * 255));
        return hex;
    }
}
