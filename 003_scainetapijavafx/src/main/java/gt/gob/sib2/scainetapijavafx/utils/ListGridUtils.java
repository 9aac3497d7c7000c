/*
 * Builds single cells for a GridPaneBase grid. Each method asks the grid for an AnchorPane panel
 * at the given row, column and span, then places one control inside it: a label, an icon button, a
 * check box, a color picker or a multi-select combo. It returns the control together with its
 * panel as a ContenidoPaneBean, so callers can both work with the control and position or style
 * its cell. Every builder that takes no row span requests a span of 4. Callbacks passed in are
 * forwarded from the control's own listener. All builders but getLinePane pass 3.0 as the panel's
 * last argument.
 */
package gt.gob.sib2.scainetapijavafx.utils;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.scainetapijavafx.beans.ContenidoPaneBean;
import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;
import gt.gob.sib2.scainetapijavafx.field.CheckBoxCustom;
import gt.gob.sib2.scainetapijavafx.field.ColorPickerBackgroundCustom;
import gt.gob.sib2.scainetapijavafx.field.ColorPickerForecolorCustom;
import gt.gob.sib2.scainetapijavafx.formulario.Columna;
import gt.gob.sib2.scainetapijavafx.javafx.form.JFXButtonMenu;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.GridPaneBase;
import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnValueChange;

import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

import org.controlsfx.control.CheckComboBox;

public class ListGridUtils {

	/**
	 * Returns an empty panel spanning 4 rows, passing 0.0 where every other builder here passes
	 * 3.0; nothing is added to it.
	 */
	public static AnchorPane getLinePane(GridPaneBase gridPane, int colSpan, int rowIndex, int columnIndex) {
		AnchorPane anchorPane = gridPane.getPanel(4, colSpan, rowIndex, columnIndex, 0.0);
		return anchorPane;
	}

	/**
	 * Unlike the other fixed-size builders, the caller picks the row span here, so a long label
	 * can cover several rows.
	 */
	public static ContenidoPaneBean<Label, AnchorPane> getLabel(GridPaneBase gridPane, String label, int colSpan, int rowSpan, int rowIndex, int columnIndex) {
		AnchorPane anchorPane = gridPane.getPanel(rowSpan, colSpan, rowIndex, columnIndex, 3.0);		
		Label searchText = new Label(label);
		// The VBox aligns the label CENTER_LEFT, and with wrapping turned on, long text breaks
		// onto further lines instead of being cut.
		VBox vBox = new VBox();
		vBox.setAlignment(Pos.CENTER_LEFT);
                AnchorPaneUtils.setAll(vBox);
                searchText.setWrapText(true);
		searchText.setLineSpacing(1.0);
		searchText.setPadding(new Insets(2.0));
		searchText.setStyle("-fx-font-size: 14px;");
		vBox.getChildren().add(searchText);
		anchorPane.getChildren().add(vBox);
                
                ContenidoPaneBean<Label, AnchorPane> contenidoPaneBean = new ContenidoPaneBean<>(searchText, anchorPane);
                
		return contenidoPaneBean;
	}

	/**
	 * Text-and-icon button whose listener does nothing, so any behavior has to be attached through
	 * the returned bean. It gets the fixed background style and sits 15.0 from the panel's right.
	 */
	public static ContenidoPaneBean<JFXButtonMenu, AnchorPane> getButton(GridPaneBase gridPane, String label, FontAwesomeIcon icon, int colSpan, int rowIndex, int columnIndex) {		
		AnchorPane anchorPane = gridPane.getPanel(4, colSpan, rowIndex, columnIndex, 3.0);
		JFXButtonMenu jFXButtonMenu = new JFXButtonMenu(label, icon);
		jFXButtonMenu.addListener(() -> {
		});
                jFXButtonMenu.setStyle("-fx-background-color: #07449Bbd;");
		AnchorPaneUtils.setRight(jFXButtonMenu, 15.0);
		anchorPane.getChildren().add(jFXButtonMenu);
                
                ContenidoPaneBean<JFXButtonMenu, AnchorPane> result = new ContenidoPaneBean<>(jFXButtonMenu, anchorPane);
                return result;
	}

	/**
	 * Same as the text-and-icon builder above, except the right offset comes from the caller
	 * instead of the fixed 15.0.
	 */
	public static ContenidoPaneBean<JFXButtonMenu, AnchorPane> getButton(GridPaneBase gridPane, String label, FontAwesomeIcon icon, double right, int colSpan, int rowIndex, int columnIndex) {
		AnchorPane anchorPane = gridPane.getPanel(4, colSpan, rowIndex, columnIndex, 3.0);
		JFXButtonMenu jFXButtonMenu = new JFXButtonMenu(label, icon);
		jFXButtonMenu.addListener(() -> {
		});
                jFXButtonMenu.setStyle("-fx-background-color: #07449Bbd;");
		AnchorPaneUtils.setRight(jFXButtonMenu, right);
		anchorPane.getChildren().add(jFXButtonMenu);
                
                ContenidoPaneBean<JFXButtonMenu, AnchorPane> result = new ContenidoPaneBean<>(jFXButtonMenu, anchorPane);
                return result;
	}

	/**
	 * Icon-only button with an empty listener, the fixed background style and a 15.0 right offset.
	 */
	public static ContenidoPaneBean<JFXButtonMenu, AnchorPane> getButton(GridPaneBase gridPane, FontAwesomeIcon icon, int colSpan, int rowIndex, int columnIndex) {
		AnchorPane anchorPane = gridPane.getPanel(4, colSpan, rowIndex, columnIndex, 3.0);
                
		JFXButtonMenu jFXButtonMenu = new JFXButtonMenu(icon);
		jFXButtonMenu.addListener(() -> {
		});
                jFXButtonMenu.setStyle("-fx-background-color: #07449Bbd;");
		AnchorPaneUtils.setRight(jFXButtonMenu, 15.0);
		anchorPane.getChildren().add(jFXButtonMenu);
                
                ContenidoPaneBean<JFXButtonMenu, AnchorPane> result = new ContenidoPaneBean<>(jFXButtonMenu, anchorPane);
                return result;
	}
	
	/**
	 * Icon-only button whose listener calls callBack each time it runs. callBack is dereferenced
	 * only inside that listener, so a null callBack throws NullPointerException at that point
	 * rather than here.
	 */
	public static ContenidoPaneBean<JFXButtonMenu, AnchorPane> getButton(GridPaneBase gridPane, FontAwesomeIcon icon, int colSpan, int rowIndex, int columnIndex, DialogConfirmForm.OnAction callBack) {
		AnchorPane anchorPane = gridPane.getPanel(4, colSpan, rowIndex, columnIndex, 3.0);
		JFXButtonMenu jFXButtonMenu = new JFXButtonMenu(icon);
		jFXButtonMenu.addListener(() -> {
			callBack.action();
		});
                jFXButtonMenu.setStyle("-fx-background-color: #07449Bbd;");
		AnchorPaneUtils.setRight(jFXButtonMenu, 15.0);
		anchorPane.getChildren().add(jFXButtonMenu);
                
                ContenidoPaneBean<JFXButtonMenu, AnchorPane> result = new ContenidoPaneBean<>(jFXButtonMenu, anchorPane);
                return result;
	}

	/**
	 * Fully configurable icon button: the icon color, background and right offset all come from
	 * the caller. backgroundColor is inserted into the style text as is; for example, "red" yields
	 * "-fx-background-color: red;".
	 */
	public static ContenidoPaneBean<JFXButtonMenu, AnchorPane> getButton(GridPaneBase gridPane, FontAwesomeIcon icon, Color iconColor, String backgroundColor, double right, int colSpan, int rowIndex, int columnIndex, DialogConfirmForm.OnAction callBack) {
		AnchorPane anchorPane = gridPane.getPanel(4, colSpan, rowIndex, columnIndex, 3.0);
		JFXButtonMenu jFXButtonMenu = new JFXButtonMenu(icon, iconColor);
		jFXButtonMenu.addListener(() -> {
			callBack.action();
		});
                jFXButtonMenu.setStyle("-fx-background-color: " + backgroundColor + ";");
		AnchorPaneUtils.setRight(jFXButtonMenu, right);
		anchorPane.getChildren().add(jFXButtonMenu);
                
                ContenidoPaneBean<JFXButtonMenu, AnchorPane> result = new ContenidoPaneBean<>(jFXButtonMenu, anchorPane);
                return result;
	}

	/**
	 * The check box starts with the given value, and each value its listener reports is passed on
	 * to onActionValue.
	 */
	public static ContenidoPaneBean<CheckBoxCustom, AnchorPane> getCheckBox(GridPaneBase gridPane, Boolean value, double right, int colSpan, int rowIndex, int columnIndex, DialogConfirmForm.OnActionValue<Boolean> onActionValue) {
		AnchorPane anchorPane = gridPane.getPanel(4, colSpan, rowIndex, columnIndex, 3.0);
                CheckBoxCustom<Columna> element = new CheckBoxCustom<>();
                element.setSelected(value);
                element.addListener((value1) -> {
                    onActionValue.action(value1);
                });
		AnchorPaneUtils.setRight(element, right);
		anchorPane.getChildren().add(element);
                
                ContenidoPaneBean<CheckBoxCustom, AnchorPane> result = new ContenidoPaneBean<>(element, anchorPane);
                
                return result;
	}
        
	/**
	 * setValueInitial seeds the picker from value, and later changes reach onActionValue. The cast
	 * fixes the lambda's target type as OnValueChange<String>.
	 */
	public static ContenidoPaneBean<ColorPickerBackgroundCustom, AnchorPane> getColorPickerBackground(GridPaneBase gridPane, Stage stage, String title, String value, double right, int colSpan, int rowSpan, int rowIndex, int columnIndex, DialogConfirmForm.OnActionValue<String> onActionValue) {
		AnchorPane anchorPane = gridPane.getPanel(rowSpan, colSpan, rowIndex, columnIndex, 3.0);
                ColorPickerBackgroundCustom<Columna> element = new ColorPickerBackgroundCustom<>(stage, title);
                element.setValueInitial(value);
                element.addListener((OnValueChange<String>) (value1) -> {
                    onActionValue.action(value1);
                });
		AnchorPaneUtils.setRight(element, right);
		anchorPane.getChildren().add(element);
                
                ContenidoPaneBean<ColorPickerBackgroundCustom, AnchorPane> result = new ContenidoPaneBean<>(element, anchorPane);
                
                return result;
	}
        
	/**
	 * Same steps as the background picker, but built on ColorPickerForecolorCustom.
	 */
	public static ContenidoPaneBean<ColorPickerForecolorCustom, AnchorPane> getColorPickerForecolor(GridPaneBase gridPane, Stage stage, String title, String value, double right, int colSpan, int rowSpan, int rowIndex, int columnIndex, DialogConfirmForm.OnActionValue<String> onActionValue) {
		AnchorPane anchorPane = gridPane.getPanel(rowSpan, colSpan, rowIndex, columnIndex, 3.0);
                ColorPickerForecolorCustom<Columna> element = new ColorPickerForecolorCustom<>(stage, title);
                element.setValueInitial(value);
                element.addListener((OnValueChange<String>) (value1) -> {
                    onActionValue.action(value1);
                });
		AnchorPaneUtils.setRight(element, right);
		anchorPane.getChildren().add(element);
                
                ContenidoPaneBean<ColorPickerForecolorCustom, AnchorPane> result = new ContenidoPaneBean<>(element, anchorPane);
                
                return result;
	}

	public static ContenidoPaneBean<CheckComboBox, AnchorPane> getComboSelected(GridPaneBase gridPane, String label, FontAwesomeIcon icon, int colSpan, int rowIndex, int columnIndex) {
		AnchorPane anchorPane = gridPane.getPanel(4, colSpan, rowIndex, columnIndex, 3.0);
		
                // The choices are this fixed list. Index 0 holds "All", which the listener below
                // treats as excluding the other entries.
                ObservableList<String> items = FXCollections.observableArrayList();
                items.addAll("All", "Item 1", "Item 2", "Item 3", "Item 4");
                CheckComboBox<String> controll = new CheckComboBox<>(items);
                // Each added change is tested by its string form. If that text contains "All",
                // every check from index 1 up is cleared, leaving only index 0. Any other addition
                // clears the check on index 0 if it was set. Changes that only remove checks are
                // ignored, so the clears made here do not enter either branch again.
                controll.getCheckModel().getCheckedItems().addListener(new ListChangeListener<String>() {
                    @Override
                    public void onChanged(ListChangeListener.Change<? extends String> c) {
                        while(c.next()) {
                            if(c.wasAdded()) {
                                if(c.toString().contains("All")) {
                                    for(int i = 1; i < items.size(); i++ ) {
                                        controll.getCheckModel().clearCheck(i);
                                    }
                                } else {
                                    if(controll.getCheckModel().isChecked(0)) controll.getCheckModel().clearCheck(0);
                                }
                            }
                        }
                    }
                });
		
		// Anchored 15.0 from the panel's right edge, like the default buttons.
		AnchorPaneUtils.setRight(controll, 15.0);
		anchorPane.getChildren().add(controll);
                
                ContenidoPaneBean<CheckComboBox, AnchorPane> contenidoPaneBean = new ContenidoPaneBean<>(controll, anchorPane);
                
		return contenidoPaneBean;
	}
	
}
