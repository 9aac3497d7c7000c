/*
 * Builds a vertical list of grid rows that always starts empty: every call clears the box, adds a
 * four-column header (date, type, name, actions) and then one padded grid per element. Each row is
 * handed empty, with its zero-based index, to the caller's OnLineListener, which places the cells,
 * and is appended afterwards in list order; remove takes a kept row out again.
 */
package gt.gob.sib2.feic.form.app.feicjuridico;

import gt.gob.sib2.scainetapijavafx.beans.ContenidoPaneBean;
import gt.gob.sib2.scainetapijavafx.components.VBoxCustom;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.GridPaneBase;
import gt.gob.sib2.scainetapijavafx.utils.ListGridUtils;

import java.util.List;

import javafx.geometry.Insets;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;

public class ListFeicEstadoGeneral <E> extends VBoxCustom{

    public interface OnLineListener<E> {
        void addListener(Integer index, E item, GridPaneBase line);
    }

    public ListFeicEstadoGeneral() {
        super.setFillWidth(true);
    }

    public void setData(List<E> list, ListFeicEstadoGeneral.OnLineListener<E> listener) {
        // There is no clearData or withHeader choice here, so repeated calls replace the content
        // instead of stacking headers.
        super.getChildren().clear();
        GridPaneBase lineHeader = new GridPaneBase();
        lineHeader.setPadding(new Insets(2));
        lineHeader.addConstraint(4);

        ContenidoPaneBean<Label, AnchorPane> panelFecha = ListGridUtils.getLabel(lineHeader, "Fecha", 10, 4, 0, 0);
        ContenidoPaneBean<Label, AnchorPane> panelTipo = ListGridUtils.getLabel(lineHeader, "Tipo FEIC", 10, 4, 0, 10);
        ContenidoPaneBean<Label, AnchorPane> panelNombre = ListGridUtils.getLabel(lineHeader, "Nombre del FEIC", 30, 4, 0, 20);
        ContenidoPaneBean<Label, AnchorPane> paneEstado = ListGridUtils.getLabel(lineHeader, "Acciones", 30, 4, 0, 50);

        lineHeader.getChildren().add(panelFecha.getPane());
        lineHeader.getChildren().add(panelTipo.getPane());
        lineHeader.getChildren().add(panelNombre.getPane());
        lineHeader.getChildren().add(paneEstado.getPane());
        super.getChildren().add(lineHeader);

        for (int i = 0; i < list.size(); i++) {
            E feic = list.get(i);

            GridPaneBase line = new GridPaneBase();
            line.setPadding(new Insets(2));
            line.addConstraint(4);
            // The listener works on a row not yet attached to the box.
            listener.addListener(i, feic, line);

            super.getChildren().add(line);
        }
    }

    public void remove(GridPaneBase line) {
        super.getChildren().remove(line);
    }

}
