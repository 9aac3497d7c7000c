/*
 * Sets a Region's padding from any Number by turning it into text and parsing it back as a Double,
 * so Integer, Long or Double arguments all work. Each helper replaces the whole padding, and sides
 * it does not name become 0. For example, left(pane, 8) gives Insets(0, 0, 0, 8) and drops any
 * earlier top padding.
 */
package gt.gob.sib2.scainetapijavafx.utils;

import javafx.geometry.Insets;
import javafx.scene.layout.Region;

public class PaddingUtils {

	/**
	 * Same value on all four sides. A null Number becomes the text "null", and parsing it throws
	 * NumberFormatException.
	 */
	public static void set(Region padre, Number color) {
		padre.setPadding(new Insets(Double.valueOf(String.valueOf(color))));
	}
        
        public static void set(Region padre, Number top, Number right, Number bottom, Number left) {
		padre.setPadding(new Insets(Double.valueOf(String.valueOf(top)), Double.valueOf(String.valueOf(right)), Double.valueOf(String.valueOf(bottom)), Double.valueOf(String.valueOf(left))));
	}

	/**
	 * Left and right both get the value, while top and bottom are reset to 0.
	 */
	public static void horizontal(Region padre, Number color) {
		padre.setPadding(new Insets(0, Double.valueOf(String.valueOf(color)), 0, Double.valueOf(String.valueOf(color))));
	}

	public static void vertical(Region padre, Number color) {
		padre.setPadding(new Insets(Double.valueOf(String.valueOf(color)), 0, Double.valueOf(String.valueOf(color)), 0));
	}

	public static void right(Region padre, Number color) {
		padre.setPadding(new Insets(0, Double.valueOf(String.valueOf(color)), 0, 0));
	}

	public static void left(Region padre, Number color) {
		padre.setPadding(new Insets(0, 0, 0, Double.valueOf(String.valueOf(color))));
	}

	public static void top(Region padre, Number color) {
		padre.setPadding(new Insets(Double.valueOf(String.valueOf(color)), 0, 0, 0));
	}

	public static void bottom(Region padre, Number color) {
		padre.setPadding(new Insets(0, 0, Double.valueOf(String.valueOf(color)), 0));
	}

}
