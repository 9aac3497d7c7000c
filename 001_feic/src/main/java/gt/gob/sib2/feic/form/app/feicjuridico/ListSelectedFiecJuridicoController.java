/*
 * Shows FeicSelect items as checkable rows in a ListViewController list, each with a checkbox, the
 * FEIC name and a colored state label. init and setData build rows with the same code and differ
 * only in which base-class method and flags they pass through. Each checkbox writes straight to
 * its FeicSelect, so getListSelected, getCountSelected and restart all work from the items'
 * selected flags rather than from the controls.
 */
package gt.gob.sib2.feic.form.app.feicjuridico;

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

public class ListSelectedFiecJuridicoController extends ListViewController<FeicSelect> {

    public ListSelectedFiecJuridicoController() {
        super("Buscar FEIC");
        AnchorPaneUtils.setAll(this);
    }

    public void init(List<FeicSelect> data, boolean mostrarExiste, boolean clearDataInit, boolean clearDataFilter, boolean withHeader) {
        // Each item's name is the only value handed to the base class alongside the row builder.
        super.init(data, item -> new Object[]{item.getFeic().getName()}, (index, item, line) -> {
            String estado = "";
            String infoEstado = "";
            String colorButton = "";
            // Existe only shows when mostrarExiste is true and the item already exists; with
            // mostrarExiste false an existing item shows its normal state.
            boolean existe = mostrarExiste ? (item.getExiste() ? true : false) : false;

            // Checked in the order terminado, confirmado, finalizado, with null counted as false;
            // an item with terminado and confirmado both true shows Archivado, and one with none
            // set shows En Proceso.
            if (item.getFeic().getTerminado() != null && item.getFeic().getTerminado()) {
                estado = existe ? "Existe" : "Archivado";
                infoEstado = existe ? "alert-danger" : "alert-gray";
                colorButton = "linear-gradient(to bottom, #fdcae1 0px, #fdcae1 100%)";
            } else if (item.getFeic().getConfirmado() != null && item.getFeic().getConfirmado()) {
                estado = existe ? "Existe" : "Finalizado";
                infoEstado = existe ? "alert-danger" : "alert-info";
                colorButton = "linear-gradient(to bottom, #d9edf7 0px, #b9def0 100%)";
            } else if (item.getFeic().getFinalizado() != null && item.getFeic().getFinalizado()) {
                estado = existe ? "Existe" : "Validado";
                infoEstado = existe ? "alert-danger" : "alert-success";
                colorButton = "linear-gradient(to bottom, #dff0d8 0px, #c8e5bc 100%)";
            } else {
                estado = existe ? "Existe" : "En Proceso";
                infoEstado = existe ? "alert-danger" : "alert-warning";
                colorButton = "linear-gradient(to bottom, #fcf8e3 0px, #f8efc0 100%)";
            }

            // The checkbox starts from the item's flag and writes every change back to it.
            ContenidoPaneBean<CheckBoxCustom, AnchorPane> panelCheck = ListGridUtils.getCheckBox(line, item.getSelected(), 0.0, 10, 0, 0, value -> {
                item.setSelected(value);
            });

            // A null name falls back to a fixed placeholder text.
            ContenidoPaneBean<Label, AnchorPane> paneNombreFeic = ListGridUtils.getLabel(line, item.getFeic().getName() != null ? item.getFeic().getName() : "Sin nombre de referencia", 50, 4, 0, 10);
            ContenidoPaneBean<Label, AnchorPane> paneEstado = ListGridUtils.getLabel(line, estado, 20, 4, 0, 60);

            line.getChildren().add(panelCheck.getPane());
            line.getChildren().add(paneNombreFeic.getPane());
            line.getChildren().add(paneEstado.getPane());
            // The style class on the label gives the state its color, alert-danger whenever Existe
            // is shown.
            paneEstado.getContent().getStyleClass().add(infoEstado);
            paneEstado.getContent().setAlignment(Pos.CENTER);

            // Every row but the last omits the bottom border so neighbours share one line; with 3
            // items, indices 0 and 1 get none and index 2 closes the box.
            if (index < data.size() - 1) {
                line.setStyle("-fx-border-style: solid solid none solid;");
            } else {
                line.setStyle("-fx-border-style: solid solid solid solid;");
            }

        }, clearDataInit, clearDataFilter, withHeader);
    }

    /**
     * Same row builder as init, passed to the base setData with only clearData and withHeader.
     */
    public void setData(List<FeicSelect> data, boolean mostrarExiste, boolean clearData, boolean withHeader) {
        super.setData(data, (index, item, line) -> {
            String estado = "";
            String infoEstado = "";
            String colorButton = "";
            boolean existe = mostrarExiste ? (item.getExiste() ? true : false) : false;

            if (item.getFeic().getTerminado() != null && item.getFeic().getTerminado()) {
                estado = existe ? "Existe" : "Archivado";
                infoEstado = existe ? "alert-danger" : "alert-gray";
                colorButton = "linear-gradient(to bottom, #fdcae1 0px, #fdcae1 100%)";
            } else if (item.getFeic().getConfirmado() != null && item.getFeic().getConfirmado()) {
                estado = existe ? "Existe" : "Finalizado";
                infoEstado = existe ? "alert-danger" : "alert-info";
                colorButton = "linear-gradient(to bottom, #d9edf7 0px, #b9def0 100%)";
            } else if (item.getFeic().getFinalizado() != null && item.getFeic().getFinalizado()) {
                estado = existe ? "Existe" : "Validado";
                infoEstado = existe ? "alert-danger" : "alert-success";
                colorButton = "linear-gradient(to bottom, #dff0d8 0px, #c8e5bc 100%)";
            } else {
                estado = existe ? "Existe" : "En Proceso";
                infoEstado = existe ? "alert-danger" : "alert-warning";
                colorButton = "linear-gradient(to bottom, #fcf8e3 0px, #f8efc0 100%)";
            }

            ContenidoPaneBean<CheckBoxCustom, AnchorPane> panelCheck = ListGridUtils.getCheckBox(line, item.getSelected(), 0.0, 10, 0, 0, value -> {
                item.setSelected(value);
            });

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

    public void restart(boolean mostrarExiste, boolean clearDataInit, boolean clearDataFilter, boolean withHeader) {
        // Every item is unchecked before rebuilding, so the new rows show empty checkboxes.
        for (FeicSelect feic : super.getList()) {
            feic.setSelected(false);
        }
        // init is given the current list, so the same items are shown again with the new flags.
        init(super.getList(), mostrarExiste, clearDataInit, clearDataFilter, withHeader);
    }

    public List<FeicSelect> getListSelected() {
        // Builds a new list on each call with the checked items in list order.
        return super.getList().stream().filter(item -> item.getSelected()).collect(Collectors.toList());
    }

    public int getCountSelected() {
        // Recomputes the filter each time, so the result follows the latest checkbox changes.
        return getListSelected().size();
    }

}
