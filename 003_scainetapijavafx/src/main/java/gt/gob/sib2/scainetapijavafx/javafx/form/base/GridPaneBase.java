/*
 * Lays out form elements on a grid that has fixed percentage-width columns and gains rows as
 * needed. Callers keep a cursor made of four AtomicIntegers. After placing an element, one of the
 * setDesplazamiento methods records the rows it takes and adds its column span. Before the next
 * element, setDesplazamientosVertical either moves to the right of the previous element or, on a
 * new line, adds rows and moves the row index down by the recorded height. The getPanel factories
 * return containers that already carry their grid position and spans, and the caller must still
 * add them to the grid's children.
 */
package gt.gob.sib2.scainetapijavafx.javafx.form.base;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;
import de.jensd.fx.glyphs.materialdesignicons.MaterialDesignIcon;

import gt.gob.sib2.scainetapijavafx.beans.ButtonPaneBean;
import gt.gob.sib2.scainetapijavafx.beans.LabelPaneBean;
import gt.gob.sib2.scainetapijavafx.beans.LabelRequeridPaneBean;
import gt.gob.sib2.scainetapijavafx.formulario.AlignItem;
import gt.gob.sib2.scainetapijavafx.formulario.ColSpanField;
import gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.JFXButtonMenu;
import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;

import java.util.concurrent.atomic.AtomicInteger;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.RowConstraints;
import javafx.scene.paint.Color;

public class GridPaneBase extends GridPane {


    /**
     * Column constraints are set once here. Every column gets the same 1.25 percent width, so the
     * total width covered depends on CommonsFormulario.COLUMNS_MAX, and every colSpan is counted
     * in these columns.
     */
    public GridPaneBase() {

        super.setGridLinesVisible(false);
        // 80 columnas de 1.25% cada una cubren el 100% del ancho
        for (int columna = 0; columna < CommonsFormulario.COLUMNS_MAX; columna++) {
            ColumnConstraints constraint = new ColumnConstraints();
            constraint.setHgrow(Priority.SOMETIMES);
            constraint.setPercentWidth(1.25);
            constraint.setFillWidth(true);
            super.getColumnConstraints().add(constraint);
        }
    }


    /**
     * Appends rows rather than replacing them, so each call grows the grid, and a count of zero or
     * less adds nothing. Each row may grow vertically but keeps the minimum and preferred heights
     * from CommonsFormulario.
     */
    public void addConstraint(int rows) {
        for (int row = 0; row < rows; row++) {
            RowConstraints constraint = new RowConstraints();
            constraint.setVgrow(Priority.SOMETIMES);
            constraint.setMinHeight(CommonsFormulario.ROW_MIN_HEIGHT);
            constraint.setPrefHeight(CommonsFormulario.ROW_HEIGHT);
            super.getRowConstraints().add(constraint);
        }
    }


    /**
     * Moves the shared cursor before an element is placed. On a new line it adds contraintRow
     * rows, moves rowIndex down by the height recorded for the previous line and resets both
     * column values to zero; otherwise the element starts where the previous one ended. Example: a
     * span-20 element leaves columnDesplazamiento at 20, so the next call without a new line sets
     * columnIndex to 20, while a new line with rowDesplazamiento 6 moves rowIndex from 0 to 6.
     */
    public void setDesplazamientosVertical(boolean nuevaLinea, int contraintRow, AtomicInteger rowIndex, AtomicInteger rowDesplazamiento, AtomicInteger columnIndex, AtomicInteger columnDesplazamiento) {
        if (nuevaLinea) { // CUANDO SE DEBE DE IR UN NIVEL MÁS ABAJO
            addConstraint(contraintRow);
            rowIndex.set(rowIndex.get() + rowDesplazamiento.get());
            columnIndex.set(0);
            columnDesplazamiento.set(0);
        } else {
            columnIndex.set(columnDesplazamiento.get());
        }
    }

    /**
     * The set methods below share one rule: rowDesplazamiento is overwritten rather than
     * maximised, so the last element placed on a line decides how far the next new line moves
     * down, while columnDesplazamiento adds up each element's span.
     */
    public void setDesplazamientosFields(ColSpanField colSpan, int rowSpan, AtomicInteger rowDesplazamiento, AtomicInteger columnDesplazamiento) {
        rowDesplazamiento.set(rowSpan + 0);
        columnDesplazamiento.set(columnDesplazamiento.get() + colSpan.getData());
    }

    /**
     * Counts two rows for the label above the field, so a field spanning 4 rows gives a row offset
     * of 6.
     */
    public void setDesplazamientosFieldsWithLabels(ColSpanField colSpan, int rowSpanField, AtomicInteger rowDesplazamiento, AtomicInteger columnDesplazamiento) {
        rowDesplazamiento.set(2 + rowSpanField);
        columnDesplazamiento.set(columnDesplazamiento.get() + colSpan.getData());
    }

    /**
     * Same as the fixed variant, but the label's row count is passed in, so a 3-row label over a
     * 4-row field gives 7.
     */
    public void setDesplazamientosFieldsWithLabels(ColSpanField colSpan, int rowSpanField, int rowSpanLabel, AtomicInteger rowDesplazamiento, AtomicInteger columnDesplazamiento) {
        rowDesplazamiento.set(rowSpanLabel + rowSpanField);
        columnDesplazamiento.set(columnDesplazamiento.get() + colSpan.getData());
    }

    /**
     * The 3 extra rows match the row span that getPanelTitle gives its panel.
     */
    public void setDesplazamientoTitle(ColSpanField colSpan, int rowSpan, AtomicInteger rowDesplazamiento, AtomicInteger columnDesplazamiento) {
        rowDesplazamiento.set(3 + rowSpan);
        columnDesplazamiento.set(columnDesplazamiento.get() + colSpan.getData());
    }

    /**
     * The 2 extra rows match the row span of getPanelSubTitle.
     */
    public void setDesplazamientoSubTitle(ColSpanField colSpan, int rowSpan, AtomicInteger rowDesplazamiento, AtomicInteger columnDesplazamiento) {
        rowDesplazamiento.set(2 + rowSpan);
        columnDesplazamiento.set(columnDesplazamiento.get() + colSpan.getData());
    }

    /**
     * Uses rowSpan alone, with no extra rows added.
     */
    public void setDesplazamientoLabel(ColSpanField colSpan, int rowSpan, AtomicInteger rowDesplazamiento, AtomicInteger columnDesplazamiento) {
        rowDesplazamiento.set(rowSpan);
        columnDesplazamiento.set(columnDesplazamiento.get() + colSpan.getData());
    }

    /**
     * Only sets grid constraints on the new pane and does not add it to this grid, so it never
     * shows until the caller adds it to the children. The padding is the same on all four sides.
     */
    public AnchorPane getPanel(int rowSpan, int colSpan, int rowIndex, int columnIndex, double padding) {
        AnchorPane panel = new AnchorPane();
        GridPane.setColumnSpan(panel, colSpan);
        GridPane.setRowSpan(panel, rowSpan);
        GridPane.setRowIndex(panel, rowIndex);
        GridPane.setColumnIndex(panel, columnIndex);
        panel.setPadding(new Insets(padding));
        return panel;
    }
    public HBox getPanelHBox(int rowSpan, int colSpan, int rowIndex, int columnIndex, double padding) {
        HBox panel = new HBox();
        GridPane.setColumnSpan(panel, colSpan);
        GridPane.setRowSpan(panel, rowSpan);
        GridPane.setRowIndex(panel, rowIndex);
        GridPane.setColumnIndex(panel, columnIndex);
        panel.setPadding(new Insets(padding));
        return panel;
    }


    /**
     * Builds a label cell. The label sits in its own AnchorPane inside the HBox, aligned
     * bottom-left with a 10-pixel left inset, and is followed by a help button that starts hidden
     * so callers can show it later through the returned bean. Spans here are plain ints, unlike in
     * the ColSpanField overloads.
     */
    public LabelPaneBean<HBox> getPanelLabelField(String text, int rowSpan, int colSpan, int rowIndex, int columnIndex) {
        HBox panelLabel = getPanelHBox(rowSpan, colSpan, rowIndex, columnIndex, 0);
        Label labelField = new Label(text);
        AnchorPaneUtils.setAll(labelField);
        labelField.setWrapText(true);
        labelField.setLineSpacing(0);
        labelField.setAlignment(Pos.BOTTOM_LEFT);
        labelField.setPadding(new Insets(0, 0, 0, 10));

        panelLabel.getChildren().add(new AnchorPane(labelField));

        JFXButtonMenu buttonHelp = new JFXButtonMenu(MaterialDesignIcon.HELP_CIRCLE, Color.DARKBLUE);
        buttonHelp.setVisible(false);
        panelLabel.getChildren().add(buttonHelp);
        return new LabelPaneBean<>(labelField, buttonHelp, panelLabel);
    }

    /**
     * Puts a red asterisk between the label and the help button, shown according to requerido,
     * which is unboxed and so must not be null. A hidden asterisk still takes its layout space, so
     * showing it later through the returned bean does not shift the help button.
     */
    public LabelRequeridPaneBean<HBox> getPanelHBoxLabelField(String text, Boolean requerido, int rowSpan, ColSpanField colSpan, int rowIndex, int columnIndex) {
        HBox panelLabel = getPanelHBox(rowSpan, colSpan.getData(), rowIndex, columnIndex, 0);
        Label labelField = new Label(text);
        AnchorPaneUtils.setAll(labelField);
        labelField.setWrapText(true);
        labelField.setLineSpacing(0);
        labelField.setAlignment(Pos.BOTTOM_LEFT);
        labelField.setPadding(new Insets(0, 0, 0, 10));

        panelLabel.getChildren().add(new AnchorPane(labelField));

        Label labelRequerido = new Label("*");
        AnchorPaneUtils.setAll(labelRequerido);
        labelRequerido.setWrapText(true);
        labelRequerido.setLineSpacing(0);
        labelRequerido.setAlignment(Pos.BOTTOM_LEFT);
        labelRequerido.setPadding(new Insets(0, 0, 0, 10));
        labelRequerido.setTextFill(Color.RED);
        labelRequerido.setVisible(requerido);
        panelLabel.getChildren().add(new AnchorPane(labelRequerido));

        JFXButtonMenu buttonHelp = new JFXButtonMenu(MaterialDesignIcon.HELP_CIRCLE, Color.DARKBLUE);
        buttonHelp.setVisible(false);
        panelLabel.getChildren().add(buttonHelp);
        return new LabelRequeridPaneBean<>(labelField, labelRequerido, buttonHelp, panelLabel);
    }

    /**
     * Same as the overload above, except that both the label and the asterisk use the given
     * alignment instead of bottom-left.
     */
    public LabelRequeridPaneBean<HBox> getPanelHBoxLabelField(String text, Boolean requerido, int rowSpan, ColSpanField colSpan, int rowIndex, int columnIndex, Pos pos) {
        HBox panelLabel = getPanelHBox(rowSpan, colSpan.getData(), rowIndex, columnIndex, 0);
        Label labelField = new Label(text);
        AnchorPaneUtils.setAll(labelField);
        labelField.setWrapText(true);
        labelField.setLineSpacing(0);
        labelField.setAlignment(pos);
        labelField.setPadding(new Insets(0, 0, 0, 10));

        panelLabel.getChildren().add(new AnchorPane(labelField));

        Label labelRequerido = new Label("*");
        AnchorPaneUtils.setAll(labelRequerido);
        labelRequerido.setWrapText(true);
        labelRequerido.setLineSpacing(0);
        labelRequerido.setAlignment(pos);
        labelRequerido.setPadding(new Insets(0, 0, 0, 10));
        labelRequerido.setTextFill(Color.RED);
        labelRequerido.setVisible(requerido);
        panelLabel.getChildren().add(new AnchorPane(labelRequerido));

        JFXButtonMenu buttonHelp = new JFXButtonMenu(MaterialDesignIcon.HELP_CIRCLE, Color.DARKBLUE);
        buttonHelp.setVisible(false);
        panelLabel.getChildren().add(buttonHelp);
        return new LabelRequeridPaneBean<>(labelField, labelRequerido, buttonHelp, panelLabel);
    }


    /**
     * Asks listener for the node, sets it through AnchorPaneUtils and places it in a pane spanning
     * 4 rows with 10-pixel padding. It then hands the same node to nodeAppend, and the returned
     * pane still has to be added to the grid.
     */
    public AnchorPane getPanelField(ColSpanField colSpan, int rowIndex, int columnIndex, FormPanelLayout.OnPanelField listener, FormPanelLayout.OnNodeAppend nodeAppend) {
        AnchorPane panelField = getPanel(4, colSpan.getData(), rowIndex, columnIndex, 10);
        Node field = listener.getField();
        AnchorPaneUtils.setAll(field);
        panelField.getChildren().add(field);
        nodeAppend.setField(field);
        return panelField;
    }

    /**
     * Same as getPanelField, but the pane spans 8 rows, twice its height.
     */
    public AnchorPane getPanelFieldTextArea(ColSpanField colSpan, int rowIndex, int columnIndex, FormPanelLayout.OnPanelField listener, FormPanelLayout.OnNodeAppend nodeAppend) {
        AnchorPane panelField = getPanel(8, colSpan.getData(), rowIndex, columnIndex, 10);
        Node field = listener.getField();
        AnchorPaneUtils.setAll(field);
        panelField.getChildren().add(field);
        nodeAppend.setField(field);
        return panelField;
    }

    /**
     * Title cell spanning 3 rows, with a bold 18px label padded 10 pixels on all sides; as with
     * the other labels, the help button starts hidden.
     */
    public LabelPaneBean<HBox> getPanelTitle(String text, ColSpanField colSpan, int rowIndex, int columnIndex) {
        HBox panelLabel = getPanelHBox(3, colSpan.getData(), rowIndex, columnIndex, 0);
        Label labelField = new Label(text);
        AnchorPaneUtils.setAll(labelField);
        labelField.setWrapText(true);
        labelField.setLineSpacing(1);
        labelField.setPadding(new Insets(10));
        labelField.setStyle("-fx-font-size: 18px; -fx-font-weight: bold; -fx-text-fill: #182A54;");
        panelLabel.getChildren().add(new AnchorPane(labelField));

        JFXButtonMenu buttonHelp = new JFXButtonMenu(MaterialDesignIcon.HELP_CIRCLE, Color.DARKBLUE);
        buttonHelp.setVisible(false);
        panelLabel.getChildren().add(buttonHelp);
        return new LabelPaneBean<>(labelField, buttonHelp, panelLabel);
    }

    /**
     * Subtitle cell of 2 rows with a bold 14px label, otherwise built like getPanelTitle.
     */
    public LabelPaneBean<HBox> getPanelSubTitle(String text, ColSpanField colSpan, int rowIndex, int columnIndex) {
        HBox panelLabel = getPanelHBox(2, colSpan.getData(), rowIndex, columnIndex, 0);
        Label labelField = new Label(text);
        AnchorPaneUtils.setAll(labelField);
        labelField.setWrapText(true);
        labelField.setLineSpacing(1);
        labelField.setPadding(new Insets(10));
        labelField.setStyle("-fx-font-size: 14px; -fx-font-weight: bold;");
        panelLabel.getChildren().add(new AnchorPane(labelField));

        JFXButtonMenu buttonHelp = new JFXButtonMenu(MaterialDesignIcon.HELP_CIRCLE, Color.DARKBLUE);
        buttonHelp.setVisible(false);
        panelLabel.getChildren().add(buttonHelp);
        return new LabelPaneBean<>(labelField, buttonHelp, panelLabel);
    }


    /**
     * Plain label cell of 4 rows at 14px, not bold. Placing it with setDesplazamientoLabel and
     * rowSpan 4 makes the next new line start just below it.
     */
    public LabelPaneBean<HBox> getPanelLabel(String text, ColSpanField colSpan, int rowIndex, int columnIndex) {
        HBox panelLabel = getPanelHBox(4, colSpan.getData(), rowIndex, columnIndex, 0);
        Label labelField = new Label(text);
        AnchorPaneUtils.setAll(labelField);
        labelField.setWrapText(true);
        labelField.setLineSpacing(1);
        labelField.setPadding(new Insets(10));
        labelField.setStyle("-fx-font-size: 14px;");
        panelLabel.getChildren().add(new AnchorPane(labelField));

        JFXButtonMenu buttonHelp = new JFXButtonMenu(MaterialDesignIcon.HELP_CIRCLE, Color.DARKBLUE);
        buttonHelp.setVisible(false);
        panelLabel.getChildren().add(buttonHelp);
        return new LabelPaneBean<>(labelField, buttonHelp, panelLabel);
    }

    /**
     * Wraps a single button in an HBox inside a 4-row pane with 5-pixel padding. For alignment,
     * null gives CENTER_LEFT, AlignItem.RIGHT gives CENTER_RIGHT, and any other value leaves the
     * HBox at the JavaFX default, top left.
     */
    public ButtonPaneBean<AnchorPane> getPanelButton(String text, FontAwesomeIcon fontAwesomeIcon, Color color, ColSpanField colSpan, int rowIndex, int columnIndex, AlignItem alignItem) {
        AnchorPane panel = getPanel(4, colSpan.getData(), rowIndex, columnIndex, 5);
        HBox hbBotones = new HBox();
        if (alignItem != null) {
            if (alignItem.equals(AlignItem.RIGHT)) {
                hbBotones.setAlignment(Pos.CENTER_RIGHT);
            }
        } else {
            hbBotones.setAlignment(Pos.CENTER_LEFT);
        }
        AnchorPaneUtils.setAll(hbBotones);

        JFXButtonMenu button = new JFXButtonMenu(text, fontAwesomeIcon, color);
        button.setWrapText(true);
        button.setLineSpacing(1);
        button.setPadding(new Insets(10));
        button.setStyle("-fx-font-size: 14px;");
        hbBotones.getChildren().add(button);
        panel.getChildren().add(hbBotones);
        return new ButtonPaneBean<>(button, panel);
    }


}
