/*
 * Builds a JavaFX grid form from a Formulario, turning each Columna into one or two AnchorPane
 * cells. A cursor walks across a line of grid columns and drops to a new line when the column asks
 * for one. init drives the walk with four counters shared with the setDesplazamiento helpers: the
 * current cell (rowIndex, columnIndex), the height of the last placed element (rowDesplazamiento),
 * and the column where the next element on the line starts (columnDesplazamiento). Text, date,
 * combo and text-area inputs each get a two-row caption panel above an input panel, and each input
 * node is handed to formComponents under its column's id.
 */
package gt.gob.sib2.scainetapijavafx.javafx.form.base;

import gt.gob.sib2.scainetapijavafx.formulario.ColSpanField;
import gt.gob.sib2.scainetapijavafx.formulario.Columna;
import gt.gob.sib2.scainetapijavafx.formulario.CommonsFormulario;
import gt.gob.sib2.scainetapijavafx.formulario.FormComponents;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.formulario.TipoColumna;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLovDto;
import gt.gob.sib2.scainetapijavafx.javafx.base.combobox.AutoCompleteComboboxListener;
import gt.gob.sib2.scainetapijavafx.javafx.form.JFXComboBox;
import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;
import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javafx.beans.value.ChangeListener;
import javafx.collections.FXCollections;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.RowConstraints;

public class FormLayout extends GridPane {
    
    /**
     * Receives every input control init creates, each under its Columna's id, through the
     * OnNodeAppend callbacks.
     */
    private FormComponents formComponents;
    private Formulario formulario;
    
    public FormLayout(Formulario formulario) {
        
        // Must be assigned before init runs, because init reads the column list from it.
        this.formulario = formulario;
        
        super.setGridLinesVisible(true);
        
        formComponents = new FormComponents();
        
        // One constraint per grid column up to COLUMNS_MAX, all with the same minimum and
        // preferred width and free to grow when space is spare; rows are not created here but
        // later, as each line starts.
        for (int columna = 0; columna < CommonsFormulario.COLUMNS_MAX ; columna++) {
            ColumnConstraints constraint = new ColumnConstraints();
            constraint.setHgrow(Priority.SOMETIMES);
            constraint.setMinWidth(CommonsFormulario.COLUMN_MIN_WIDTH);
            constraint.setPrefWidth(CommonsFormulario.COLUMN_WIDTH);
            super.getColumnConstraints().add(constraint);
        }
        
        // Runs last: it needs formulario set and the column constraints in place before it
        // positions panels.
        init();
        
    }
    
    /**
     * Appends the given number of rows, each 10 pixels preferred; element heights are counted in
     * these rows, so a three-row title is 3 × 10 = 30 pixels before any growth.
     */
    private void addConstraint(int rows) {
        for (int row = 0; row < rows ; row++) {
            RowConstraints constraint = new RowConstraints();
            constraint.setVgrow(Priority.SOMETIMES);
            constraint.setMinHeight(10.0);
            constraint.setPrefHeight(10.0);
            super.getRowConstraints().add(constraint);
        }
    }
    
    // En nueva linea baja por el desplazamiento previo y reinicia la columna; si no, sigue a la derecha
    private void setDesplazamientosVertical(boolean nuevaLinea, int contraintRow, AtomicInteger rowIndex, AtomicInteger rowDesplazamiento, AtomicInteger columnIndex, AtomicInteger columnDesplazamiento) {
        if (nuevaLinea) {
            // Rows are added only when a line starts, sized by the element that opens it: 3 for a
            // title, 2 subtitle, 4 label, 6 single-line input, 10 text area.
            addConstraint(contraintRow);
            // The advance is whatever the previously placed element stored, which is the last
            // element on that line, not the tallest; on the very first element it is 0, so the
            // form starts at row 0.
            rowIndex.set(rowIndex.get() + rowDesplazamiento.get());
            columnIndex.set(0);
            columnDesplazamiento.set(0);
        } else {
            // columnDesplazamiento holds the end of the previous element on this line.
            columnIndex.set(columnDesplazamiento.get());
        }
    }
    
    private void setDesplazamientosFields(ColSpanField colSpan, int rowSpan, AtomicInteger rowDesplazamiento, AtomicInteger columnDesplazamiento) {
        // A field's height is its two caption rows plus the input's row span: 2 + 4 = 6 for
        // single-line inputs and 2 + 8 = 10 for a text area; columns advance by colSpan so the
        // next element on the same line starts right after this one.
        rowDesplazamiento.set(2 + rowSpan);
        columnDesplazamiento.set(columnDesplazamiento.get() + colSpan.getData());
    }
    
    /**
     * These three setters store the row span of the matching panel: title 3, subtitle 2, label 4,
     * and move the column cursor past it, as setDesplazamientosFields does for a field.
     */
    private void setDesplazamientoTitle(ColSpanField colSpan, AtomicInteger rowDesplazamiento, AtomicInteger columnDesplazamiento) {
        rowDesplazamiento.set(3);
        columnDesplazamiento.set(columnDesplazamiento.get() + colSpan.getData());
    }
    
    private void setDesplazamientoSubTitle(ColSpanField colSpan, AtomicInteger rowDesplazamiento, AtomicInteger columnDesplazamiento) {
        rowDesplazamiento.set(2);
        columnDesplazamiento.set(columnDesplazamiento.get() + colSpan.getData());
    }
    
    private void setDesplazamientoLabel(ColSpanField colSpan, AtomicInteger rowDesplazamiento, AtomicInteger columnDesplazamiento) {
        rowDesplazamiento.set(4);
        columnDesplazamiento.set(columnDesplazamiento.get() + colSpan.getData());
    }
    
    /**
     * Creates an empty cell panel at the given grid position and span, padded equally on all four
     * sides.
     */
    private AnchorPane getPanel(int rowSpan, int colSpan, int rowIndex, int columnIndex, double padding) {
        AnchorPane panel = new AnchorPane();
        GridPane.setColumnSpan(panel, colSpan);
        GridPane.setRowSpan(panel, rowSpan);
        GridPane.setRowIndex(panel, rowIndex);
        GridPane.setColumnIndex(panel, columnIndex);
        panel.setPadding(new Insets(padding));
        
        return panel;
    }
    
    /**
     * Caption for an input: two rows tall, unpadded, with wrapping text aligned bottom-left so it
     * sits directly above the input panel that init places two rows lower in the same columns.
     */
    private AnchorPane getPanelLabelField(String text, ColSpanField colSpan, int rowIndex, int columnIndex) {
        AnchorPane panelLabel = getPanel(2, colSpan.getData(), rowIndex, columnIndex, 0.0);
        
        Label label = new Label(text);
        AnchorPaneUtils.setAll(label);
        
        label.setWrapText(true);
        label.setLineSpacing(0.0);
        label.setAlignment(Pos.BOTTOM_LEFT);
        label.setPadding(new Insets(0.0, 0.0, 0.0, 10.0));
        
        panelLabel.getChildren().add(label);
        return panelLabel;
    }
    
    /**
     * Input panel four rows tall with 5-pixel padding; the node comes from listener, is anchored
     * to every edge so it fills the cell, and is passed to nodeAppend only after it has been added
     * to the panel.
     */
    private AnchorPane getPanelField(ColSpanField colSpan, int rowIndex, int columnIndex, OnPanelField listener, OnNodeAppend nodeAppend) {
        AnchorPane panelField = getPanel(4, colSpan.getData(), rowIndex, columnIndex, 5.0);
        
        Node field = listener.getField();
        
        AnchorPaneUtils.setAll(field);
        
        panelField.getChildren().add(field);
        nodeAppend.setField(field);
        return panelField;
    }
    
    /**
     * Same as getPanelField but eight rows tall, matching the 8 given to setDesplazamientosFields
     * and the 10 rows added for a text area.
     */
    private AnchorPane getPanelFieldTextArea(ColSpanField colSpan, int rowIndex, int columnIndex, OnPanelField listener, OnNodeAppend nodeAppend) {
        AnchorPane panelField = getPanel(8, colSpan.getData(), rowIndex, columnIndex, 5.0);
        
        Node field = listener.getField();
        
        AnchorPaneUtils.setAll(field);
        
        panelField.getChildren().add(field);
        nodeAppend.setField(field);
        return panelField;
    }
    
    /**
     * Title text spans three rows in 18px bold; the span must equal the 3 used by
     * setDesplazamientoTitle and setDesplazamientosVertical, or the next line would overlap or
     * leave a gap.
     */
    private AnchorPane getPanelTitle(String text, ColSpanField colSpan, int rowIndex, int columnIndex) {
        AnchorPane panel = getPanel(3, colSpan.getData(), rowIndex, columnIndex, 0.0);
        
        Label label = new Label(text);
        AnchorPaneUtils.setAll(label);
        
        label.setWrapText(true);
        label.setLineSpacing(1.00);
        label.setPadding(new Insets(10.0));
        label.setStyle("-fx-font-size: 18px; -fx-font-weight: bold;");
        
        panel.getChildren().add(label);
        return panel;
    }
    
    /**
     * Subtitle spans two rows in 14px bold, matching setDesplazamientoSubTitle's height of 2.
     */
    private AnchorPane getPanelSubTitle(String text, ColSpanField colSpan, int rowIndex, int columnIndex) {
        AnchorPane panel = getPanel(2, colSpan.getData(), rowIndex, columnIndex, 0.0);
        
        Label label = new Label(text);
        AnchorPaneUtils.setAll(label);
        
        label.setWrapText(true);
        label.setLineSpacing(1.00);
        label.setPadding(new Insets(10.0));
        label.setStyle("-fx-font-size: 14px; -fx-font-weight: bold;");
        
        panel.getChildren().add(label);
        return panel;
    }
    
    /**
     * Free label spans four rows in 14px normal weight, matching setDesplazamientoLabel's height
     * of 4.
     */
    private AnchorPane getPanelLabel(String text, ColSpanField colSpan, int rowIndex, int columnIndex) {
        AnchorPane panel = getPanel(4, colSpan.getData(), rowIndex, columnIndex, 0.0);
        
        Label label = new Label(text);
        AnchorPaneUtils.setAll(label);
        
        label.setWrapText(true);
        label.setLineSpacing(1.00);
        label.setPadding(new Insets(10.0));
        label.setStyle("-fx-font-size: 14px;");
        
        panel.getChildren().add(label);
        return panel;
    }
    
    /**
     * Supplies the control for one input panel; getPanelField and getPanelFieldTextArea call it
     * once per panel.
     */
    public interface OnPanelField {
        Node getField();
    }
    
    /**
     * Receives the control once it has been added to its panel.
     */
    public interface OnNodeAppend {
        void setField(Node field);
    }
    
    private void init() {
        // AtomicInteger is used only as a mutable int holder so the helper methods can move the
        // cursor in place.
        AtomicInteger rowIndex = new AtomicInteger(0);
        AtomicInteger columnIndex = new AtomicInteger(0);
        AtomicInteger rowDesplazamiento = new AtomicInteger(0);
        AtomicInteger columnDesplazamiento = new AtomicInteger(0);
        boolean newRow = true;
        
        // Each branch moves the cursor vertically, places its panels at the cursor, then records
        // its height and advances the column; any other TipoColumna is skipped without moving the
        // cursor. Example: a first TEXTFIELD on a new line with colSpan 2 adds 6 rows, puts its
        // caption at row 0, column 0 and its input at rows 2–5, leaving rowDesplazamiento 6 and
        // columnDesplazamiento 2. A DATEFIELD on the same line with colSpan 1 then starts at
        // column 2, row 0, leaving columnDesplazamiento 3. A TITULO on a new line then adds 3 rows
        // and starts at row 6, column 0.
        for(Columna columna : formulario.getColumnas()) {
           
            if (columna.getTipoColumna().equals(TipoColumna.TITULO)) { // TITLE
                this.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), 3, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                
                AnchorPane panel = this.getPanelTitle(columna.getLabel(), columna.getColSpan(), rowIndex.get(), columnIndex.get());
                super.getChildren().add(panel);
                this.setDesplazamientoTitle(columna.getColSpan(), rowDesplazamiento, columnDesplazamiento);
            
            } else if (columna.getTipoColumna().equals(TipoColumna.SUBTITULO)) {
                this.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), 2, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                
                AnchorPane panel = this.getPanelSubTitle(columna.getLabel(), columna.getColSpan(), rowIndex.get(), columnIndex.get());
                super.getChildren().add(panel);
                this.setDesplazamientoSubTitle(columna.getColSpan(), rowDesplazamiento, columnDesplazamiento);
            
            } else if (columna.getTipoColumna().equals(TipoColumna.LABEL)) { // LABEL FORM
                this.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), 4, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                
                AnchorPane panel = this.getPanelLabel(columna.getLabel(), columna.getColSpan(), rowIndex.get(), columnIndex.get());
                super.getChildren().add(panel);
                this.setDesplazamientoLabel(columna.getColSpan(), rowDesplazamiento, columnDesplazamiento);
                
            } else if (columna.getTipoColumna().equals(TipoColumna.TEXTFIELD)) { // TEXT FIELD
                this.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), 6, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                
                AnchorPane panelLabel = this.getPanelLabelField(columna.getLabel(), columna.getColSpan(), rowIndex.get(), columnIndex.get());
                super.getChildren().add(panelLabel);
                
                // The input sits two rows below its caption, under the same columns.
                AnchorPane panelField = this.getPanelField(columna.getColSpan(), rowIndex.get() + 2, columnIndex.get(), () -> {
                    TextField field = new TextField();
                    
                    return field;
                }, node -> {
                    // The lambda captures this iteration's columna, so each node is registered
                    // under its own column's id.
                    formComponents.addComponent(columna.getId(), node);
                });
                super.getChildren().add(panelField);
                this.setDesplazamientosFields(columna.getColSpan(), 4, rowDesplazamiento, columnDesplazamiento);
                
            } else if (columna.getTipoColumna().equals(TipoColumna.DATEFIELD)) { // DATE FIELD
                this.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), 6, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                
                AnchorPane panelLabel = this.getPanelLabelField(columna.getLabel(), columna.getColSpan(), rowIndex.get(), columnIndex.get());
                super.getChildren().add(panelLabel);
                
                AnchorPane panelField = this.getPanelField(columna.getColSpan(), rowIndex.get() + 2, columnIndex.get(), () -> {
                    DatePicker field = new DatePicker();
                    
                    return field;
                }, node -> {
                    formComponents.addComponent(columna.getId(), node);
                });
                super.getChildren().add(panelField);
                this.setDesplazamientosFields(columna.getColSpan(), 4, rowDesplazamiento, columnDesplazamiento);
                
            } else if (columna.getTipoColumna().equals(TipoColumna.COMBOBOX)) { // COMBOBOX
                this.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), 6, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                
                
                AnchorPane panelLabel = this.getPanelLabelField(columna.getLabel(), columna.getColSpan(), rowIndex.get(), columnIndex.get());
                super.getChildren().add(panelLabel);
                
                AnchorPane panelField = this.getPanelField(columna.getColSpan(), rowIndex.get() + 2, columnIndex.get(), () -> {
                    JFXComboBox<LovDTO> field = new JFXComboBox<LovDTO>();
                    
                    // Items are loaded only for ENTITY lists, from the values ValuesDTOFactory
                    // resolves for this column; other list types leave the combo without items
                    // here.
                    if (columna.getTipoLovDto().equals(TipoLovDto.ENTITY)) {
                        List<LovDTO> values = ValuesDTOFactory.getValue(columna.getValuesLovDto());
                        field.setItems(FXCollections.observableList(values));
                    }
                    
                    // Autocomplete is attached before the field is placed in its panel.
                    AutoCompleteComboboxListener<LovDTO> autocomplete = new AutoCompleteComboboxListener<LovDTO>();
                    autocomplete.autocomplete(field);
                    
                    field.valueProperty().addListener((ChangeListener) (observable, oldValue, newValue) -> {
                    });
                    
                    field.getStyleClass().add("border-black");
                    field.setStyle("-fx-border-radius: 5px;");
                    
                    return field;
                }, node -> {
                    formComponents.addComponent(columna.getId(), node);
                });
                super.getChildren().add(panelField);
                this.setDesplazamientosFields(columna.getColSpan(), 4, rowDesplazamiento, columnDesplazamiento);
                
            } else if (columna.getTipoColumna().equals(TipoColumna.TEXTAREA)) { // TEXTAREA
                // Ten rows: two for the caption and eight for the text area.
                this.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), 10, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                
                AnchorPane panelLabel = this.getPanelLabelField(columna.getLabel(), columna.getColSpan(), rowIndex.get(), columnIndex.get());
                super.getChildren().add(panelLabel);
                
                // Uses the eight-row panel so the text area's height matches the 8 passed to
                // setDesplazamientosFields below.
                AnchorPane panelField = this.getPanelFieldTextArea(columna.getColSpan(), rowIndex.get() + 2, columnIndex.get(), () -> {
                    TextArea field = new TextArea();
                    
                    return field;
                }, node -> {
                    formComponents.addComponent(columna.getId(), node);
                });
                super.getChildren().add(panelField);
                this.setDesplazamientosFields(columna.getColSpan(), 8, rowDesplazamiento, columnDesplazamiento);
                
            }
        }
    }
}
