package gt.gob.sib2.scainetapiutil.color;

import java.awt.Color;

public class ColorUtils {

    /**
     * Reads a colour written as #RRGGBB, or as #RRGGBBAA with its alpha last.
     */
    public static Color colorFromHex(String hex) {
        String valor = hex.trim().startsWith("#") ? hex.trim().substring(1) : hex.trim();
        int rojo = Integer.parseInt(valor.substring(0, 2), 16);
        int verde = Integer.parseInt(valor.substring(2, 4), 16);
        int azul = Integer.parseInt(valor.substring(4, 6), 16);
        int alfa = valor.length() >= 8 ? Integer.parseInt(valor.substring(6, 8), 16) : 255;
        return new Color(rojo, verde, azul, alfa);
    }
}
