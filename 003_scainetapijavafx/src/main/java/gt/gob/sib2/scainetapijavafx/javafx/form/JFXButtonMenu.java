/*
 * Builds flat menu-style buttons with an optional icon glyph from either of two icon fonts. Each
 * constructor sets square corners and full available width. Most constructors also set icon size
 * 15, a fill colour that defaults to white and a height of 35, and the icon-only variants show
 * just the graphic. addListener, from OnAddAction, registers a click callback through addEvent,
 * which runs it later on the JavaFX application thread.
 */
package gt.gob.sib2.scainetapijavafx.javafx.form;

import com.jfoenix.controls.JFXButton;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;
import de.jensd.fx.glyphs.fontawesome.FontAwesomeIconView;
import de.jensd.fx.glyphs.materialdesignicons.MaterialDesignIcon;
import de.jensd.fx.glyphs.materialdesignicons.MaterialDesignIconView;

import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnEventListener;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.geometry.Pos;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.Label;
import javafx.scene.paint.Color;

public class JFXButtonMenu extends JFXButton implements OnAddAction {
    public JFXButtonMenu(String text, MaterialDesignIcon graphic) {
        super(text);
        MaterialDesignIconView icon = new MaterialDesignIconView(graphic);
        // The icon size is passed as a string; 15 is used by every icon constructor except the one
        // taking an explicit size.
        icon.setSize("15");
        icon.setFill(Color.WHITE);
        super.setGraphic(icon);
        // BASELINE_LEFT keeps the text and icon at the left edge of the stretched button.
        super.setAlignment(Pos.BASELINE_LEFT);
        // Double.MAX_VALUE lets a parent layout such as a VBox stretch the button to its full
        // width.
        super.setMaxWidth(Double.MAX_VALUE);
        super.setPrefHeight(35);
        // A zero background radius gives square corners.
        super.setStyle("-fx-background-radius: 0em;");
        super.setTextFill(Color.WHITE);

    }

    public JFXButtonMenu(String text, FontAwesomeIcon graphic) {
        super(text);
        FontAwesomeIconView icon = new FontAwesomeIconView(graphic);
        icon.setSize("15");
        icon.setFill(Color.WHITE);
        super.setGraphic(icon);
        super.setAlignment(Pos.BASELINE_LEFT);
        super.setMaxWidth(Double.MAX_VALUE);
        super.setPrefHeight(35);
        super.setStyle("-fx-background-radius: 0em;");
        super.setTextFill(Color.WHITE);
    }

    /**
     * Uses one colour for both the icon and the text.
     */
    public JFXButtonMenu(String text, FontAwesomeIcon graphic, Color color) {
        super(text);
        FontAwesomeIconView icon = new FontAwesomeIconView(graphic);
        icon.setSize("15");
        icon.setFill(color);
        super.setGraphic(icon);
        super.setAlignment(Pos.BASELINE_LEFT);
        super.setMaxWidth(Double.MAX_VALUE);
        super.setPrefHeight(35);
        super.setStyle("-fx-background-radius: 0em;");
        super.setTextFill(color);
    }

    /**
     * Has no text and no GRAPHIC_ONLY setting, and is 23 high rather than the 35 used elsewhere.
     */
    public JFXButtonMenu(FontAwesomeIcon graphic, Color color) {
        FontAwesomeIconView icon = new FontAwesomeIconView(graphic);
        icon.setSize("15");
        icon.setFill(color);
        super.setGraphic(icon);
        super.setMaxWidth(Double.MAX_VALUE);
        super.setPrefHeight(23);
        super.setStyle("-fx-background-radius: 0em;");
        super.setTextFill(color);
    }

    /**
     * Like the coloured constructor, but with a caller-chosen alignment.
     */
    public JFXButtonMenu(String text, FontAwesomeIcon graphic, Color color, Pos pos) {
        super(text);
        FontAwesomeIconView icon = new FontAwesomeIconView(graphic);
        icon.setSize("15");
        icon.setFill(color);
        super.setGraphic(icon);
        super.setAlignment(pos);
        super.setMaxWidth(Double.MAX_VALUE);
        super.setPrefHeight(35);
        super.setStyle("-fx-background-radius: 0em;");
        super.setTextFill(color);
    }

    /**
     * Adds an explicit icon size, given as an Integer and converted with String.valueOf.
     */
    public JFXButtonMenu(String text, FontAwesomeIcon graphic, Color color, Integer size, Pos pos) {
        super(text);
        FontAwesomeIconView icon = new FontAwesomeIconView(graphic);
        icon.setSize(String.valueOf(size));
        icon.setFill(color);
        super.setGraphic(icon);
        super.setAlignment(pos);
        super.setMaxWidth(Double.MAX_VALUE);
        super.setPrefHeight(35);
        super.setStyle("-fx-background-radius: 0em;");
        super.setTextFill(color);
    }

    /**
     * Icon-only white button; GRAPHIC_ONLY hides any text set later.
     */
    public JFXButtonMenu(MaterialDesignIcon graphic) {
        MaterialDesignIconView icon = new MaterialDesignIconView(graphic);
        icon.setSize("15");
        icon.setFill(Color.WHITE);
        super.setGraphic(icon);
        super.setContentDisplay(ContentDisplay.GRAPHIC_ONLY);
        super.setMaxWidth(Double.MAX_VALUE);
        super.setPrefHeight(35);
        super.setStyle("-fx-background-radius: 0em;");
    }

    /**
     * Icon-only button with a custom icon colour; no text fill is set because no text is shown.
     */
    public JFXButtonMenu(MaterialDesignIcon graphic, Color color) {
        MaterialDesignIconView icon = new MaterialDesignIconView(graphic);
        icon.setSize("15");
        icon.setFill(color);
        super.setGraphic(icon);
        super.setContentDisplay(ContentDisplay.GRAPHIC_ONLY);
        super.setMaxWidth(Double.MAX_VALUE);
        super.setPrefHeight(35);
        super.setStyle("-fx-background-radius: 0em;");
    }

    /**
     * FontAwesome counterpart of the white icon-only MaterialDesign constructor.
     */
    public JFXButtonMenu(FontAwesomeIcon graphic) {
        FontAwesomeIconView icon = new FontAwesomeIconView(graphic);
        icon.setSize("15");
        icon.setFill(Color.WHITE);
        super.setGraphic(icon);
        super.setContentDisplay(ContentDisplay.GRAPHIC_ONLY);
        super.setMaxWidth(Double.MAX_VALUE);
        super.setPrefHeight(35);
        super.setStyle("-fx-background-radius: 0em;");
    }

    /**
     * Uses an event filter, so the callback is attached in the capturing phase, before handlers on
     * the button. Platform.runLater then defers it until the current event has finished, and a
     * null listener is ignored when the click happens. Each call adds a further filter, so
     * repeated calls stack callbacks.
     */
    private void addEvent(OnEventListener onEvent) {
        super.addEventFilter(ActionEvent.ACTION, event -> Platform.runLater(() -> {
            if (onEvent != null) {
                onEvent.onEvent();
            }
        }));
    }

    /**
     * Uses a caller-supplied Label as the graphic and sets neither height nor text colour, leaving
     * both to the default style.
     */
    public JFXButtonMenu(String text, Label graphic) {
        super(text);
        super.setGraphic(graphic);
        super.setAlignment(Pos.BASELINE_LEFT);
        super.setMaxWidth(Double.MAX_VALUE);
        super.setStyle("-fx-background-radius: 0em;");
    }

    /**
     * Text-only variant with the same alignment, width and corners.
     */
    public JFXButtonMenu(String text) {
        super(text);
        super.setAlignment(Pos.BASELINE_LEFT);
        super.setMaxWidth(Double.MAX_VALUE);
        super.setStyle("-fx-background-radius: 0em;");
    }

    @Override
    public void addListener(OnEventListener onEvent) {
        addEvent(onEvent);
    }
}
