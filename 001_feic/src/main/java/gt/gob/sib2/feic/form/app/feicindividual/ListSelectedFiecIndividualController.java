/*
 * Shows a list of FeicSelect items as bordered rows, each with a checkbox bound to the item's
 * selected flag, the FEIC name and a status label. init and setData hand the same row-building
 * lambda to the ListViewController base, differing only in the clear flags they pass. restart
 * clears every selection and redraws through init. getListSelected and getCountSelected read the
 * selected flags back from the base's list, which the checkboxes keep current.
 */
package gt.gob.sib2.feic.form.app.feicindividual;

import gt.gob.sib2.feic.beans.FeicSelect;
import gt.gob.sib2.feic.welcome.controllers.ListViewController;
import gt.gob.sib2.scainetapijavafx.beans.ContenidoPaneBean;
import gt.gob.sib2.scainetapijavafx.field.CheckBoxCustom;
import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;
import gt.gob.sib2.scainetapijavafx.utils.ListGridUtils;

import java.util.List;
import java.util.stream.Collectors;

import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;

public class ListSelectedFiecIndividualController extends ListViewController<FeicSelect> {

	public ListSelectedFiecIndividualController() {
		super("Buscar FEIC");
        AnchorPaneUtils.setAll(this);
	}

	public void init(List<FeicSelect> data, boolean nuevo, boolean clearDataInit, boolean clearDataFilter, boolean withHeader) {
		// The first lambda maps each item to a one-element array holding only its FEIC name,
		// passed to the base alongside the row renderer.
		super.init(data, (item) -> {
			return new Object[] { item.getFeic().getName() };
		}, (index, item, line) -> {
			String estado = "";
    		String infoEstado = "";
    		String colorButton = "";
    		// nuevo applies to the whole list, so every row shows the same status: true gives
    		// "Nuevo" styled alert-success, false gives "Se ha cargado" styled alert-warning.
    		estado = nuevo ? "Nuevo" : "Se ha cargado";
			infoEstado = nuevo ? "alert-success" : "alert-warning";
			colorButton = nuevo ? "linear-gradient(to bottom, #dff0d8 0px, #c8e5bc 100%)" : "linear-gradient(to bottom, #fcf8e3 0px, #f8efc0 100%)";
			
    		// The callback writes each toggle straight into the item, so getListSelected sees
    		// clicks without any separate selection state.
    		ContenidoPaneBean<CheckBoxCustom, AnchorPane> panelCheck = ListGridUtils.getCheckBox(line, item.getSelected(), 0d, 10, 0, 0, (checked -> { item.setSelected(checked); }));
			// A null name is shown as a placeholder text instead of an empty label.
			ContenidoPaneBean<Label, AnchorPane> paneNombreFeic = ListGridUtils.getLabel(line, item.getFeic().getName() != null ? item.getFeic().getName() : "Sin nombre de referencia", 50, 4, 0, 10);
			ContenidoPaneBean<Label, AnchorPane> paneEstado = ListGridUtils.getLabel(line, estado, 20, 4, 0, 60);
			
			line.getChildren().add(panelCheck.getPane());
			line.getChildren().add(paneNombreFeic.getPane());
			line.getChildren().add(paneEstado.getPane());
			
			paneEstado.getContent().getStyleClass().add(infoEstado);
			paneEstado.getContent().setAlignment(Pos.CENTER);
			
			// Every row but the last drops its bottom border so neighbouring rows share one line;
			// with three items, indexes 0 and 1 get no bottom edge and index 2 gets all four.
			if (index < data.size() - 1) {
		    	line.setStyle("-fx-border-style: solid solid none solid;");
		    } else {
		    	line.setStyle("-fx-border-style: solid solid solid solid;");
		    }
		}, clearDataInit, clearDataFilter, withHeader);
	}

	public void setData(List<FeicSelect> data, boolean nuevo, boolean clearData, boolean withHeader) {
		// Builds rows exactly as init does, but through the base setData, which takes a single
		// clear flag.
		super.setData(data, (index, item, line) -> {
			String estado = "";
    		String infoEstado = "";
    		String colorButton = "";
    		estado = nuevo ? "Nuevo" : "Se ha cargado";
			infoEstado = nuevo ? "alert-success" : "alert-warning";
			colorButton = nuevo ? "linear-gradient(to bottom, #dff0d8 0px, #c8e5bc 100%)" : "linear-gradient(to bottom, #fcf8e3 0px, #f8efc0 100%)";
			
    		ContenidoPaneBean<CheckBoxCustom, AnchorPane> panelCheck = ListGridUtils.getCheckBox(line, item.getSelected(), 0d, 10, 0, 0, (checked -> { item.setSelected(checked); }));
			ContenidoPaneBean<Label, AnchorPane> paneNombreFeic = ListGridUtils.getLabel(line, item.getFeic().getName() != null ? item.getFeic().getName() : "Sin nombre de referencia", 50, 4, 0, 10);
			ContenidoPaneBean<Label, AnchorPane> paneEstado = ListGridUtils.getLabel(line, estado, 20, 4, 0, 60);
			
			line.getChildren().add(panelCheck.getPane());
			line.getChildren().add(paneNombreFeic.getPane());
			line.getChildren().add(paneEstado.getPane());
			
			paneEstado.getContent().getStyleClass().add(infoEstado);
			paneEstado.getContent().setAlignment(Pos.CENTER);
			
			if (index < data.size() - 1) {
		    	line.setStyle("-fx-border-style: solid solid none solid;");
		    } else {
		    	line.setStyle("-fx-border-style: solid solid solid solid;");
		    }
		}, clearData, withHeader);
	}
	
	public void restart(boolean clearDataInit, boolean clearDataFilter, boolean withHeader) {
		// Selections are cleared before init runs so the redrawn checkboxes start unchecked; nuevo
		// is forced false, so every row then reads "Se ha cargado".
		for (FeicSelect feic : super.getList()) {
			feic.setSelected(false);
		}
		this.init(super.getList(), false, clearDataInit, clearDataFilter, withHeader);
	}
	
	public List<FeicSelect> getListSelected() {
		// Returns a new list, empty when nothing is checked.
		return super.getList().stream().filter(item -> item.getSelected()).collect(Collectors.toList());
	}
	
	public int getCountSelected() {
		return getListSelected().size();
	}
}
