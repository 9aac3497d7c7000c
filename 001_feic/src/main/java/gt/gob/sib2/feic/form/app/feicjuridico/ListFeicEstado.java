/*
 * Builds a vertical list of grid rows: an optional header with three column labels, then one
 * padded grid per element whose cells the caller fills through OnLineListener. The class only
 * creates each row, passes it with its zero-based index to the listener, and appends it, so rows
 * keep list order; a row the caller kept can later be taken out with remove.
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

public class ListFeicEstado<E> extends VBoxCustom {

    public interface OnLineListener<E> {
        void addListener(Integer index, E item, GridPaneBase line);
    }

    public ListFeicEstado() {
        super.setFillWidth(true);
    }

    public void setData(List<E> list, ListFeicEstado.OnLineListener<E> listener, boolean clearData, boolean withHeader) {
        // With clearData false the new header and rows go after any existing children, so two
        // calls with withHeader true give two header rows.
        if (clearData) super.getChildren().clear();

        if (withHeader) {
            GridPaneBase lineHeader = new GridPaneBase();
            lineHeader.setPadding(new Insets(2));
            lineHeader.addConstraint(4);

            ContenidoPaneBean<Label, AnchorPane> panelCheck = ListGridUtils.getLabel(lineHeader, "Seleccionado", 10, 4, 0, 0);
            ContenidoPaneBean<Label, AnchorPane> paneNombreFeic = ListGridUtils.getLabel(lineHeader, "Nombre del FEIC", 50, 4, 0, 10);
            ContenidoPaneBean<Label, AnchorPane> paneEstado = ListGridUtils.getLabel(lineHeader, "Estado", 20, 4, 0, 60);

            lineHeader.getChildren().add(panelCheck.getPane());
            lineHeader.getChildren().add(paneNombreFeic.getPane());
            lineHeader.getChildren().add(paneEstado.getPane());
            super.getChildren().add(lineHeader);
        }

        // A null list throws NullPointerException; an empty one adds at most the header.
        for (int i = 0; i < list.size(); i++) {
            E feic = list.get(i);

            GridPaneBase line = new GridPaneBase();
            line.setPadding(new Insets(2));
            line.addConstraint(4);
            listener.addListener(i, feic, line);

            super.getChildren().add(line);
        }
    }

    public void remove(GridPaneBase line) {
        super.getChildren().remove(line);
    }

}
