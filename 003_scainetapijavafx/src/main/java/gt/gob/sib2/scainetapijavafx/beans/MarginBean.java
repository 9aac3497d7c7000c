package gt.gob.sib2.scainetapijavafx.beans;

import javafx.geometry.Insets;

import lombok.AllArgsConstructor;

/**
 * Margin of a form line, in the order of Insets: top, right, bottom, left.
 */
@AllArgsConstructor
public class MarginBean {

    private double top;
    private double right;
    private double bottom;
    private double left;

    public Insets getInsets() {
        return new Insets(top, right, bottom, left);
    }
}
