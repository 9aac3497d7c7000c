/*
 * Shows a search label, a text field and a ListFeicEstadoGeneral grid for a generic list, keeping
 * no state beyond the list given to init. Searches always run over that list, and setData only
 * redraws the grid. The filter callback supplies the searched values and the listener is handed to
 * the grid for its rows.
 */
package gt.gob.sib2.feic.welcome.controllers;

import gt.gob.sib2.feic.form.app.feicjuridico.ListFeicEstadoGeneral;
import gt.gob.sib2.scainetapijavafx.facade.scrolls.ScrollFacade;
import gt.gob.sib2.scainetapijavafx.field.TextFieldCustom;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.GridPaneBase;
import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.VBox;

public class ListViewGeneralController<E> extends VBox {

    private List<E> list;

    private String labelBuscar;

    private ListFeicEstadoGeneral<E> grid;

    public ListViewGeneralController(String labelBuscar){
        AnchorPaneUtils.setAll(this);
        this.labelBuscar = labelBuscar;
        this.grid = new ListFeicEstadoGeneral<>();
        this.list = new ArrayList<>();
    }

    public void init(List<E> list, OnListenerFilter<E> filter, ListFeicEstadoGeneral.OnLineListener<E> listener){
        // The caller's list is kept as is, not copied, so getList returns that same list.
        this.list = list;
        Label lblTextBuscar = new Label(this.labelBuscar+":");
        AnchorPaneUtils.setAll(lblTextBuscar, 2D);
        TextFieldCustom textFieldCustom = new TextFieldCustom();
        AnchorPaneUtils.setAll(textFieldCustom, 2D);
        textFieldCustom.textProperty().addListener((observable, oldValue, newValue) -> {
            // Matches when every space-separated word is found, ignoring case, in the item's
            // non-null filter values joined together; an empty search matches every item.
            // Filtering uses the list given to init, so setData never changes what is searched.
            List<E> filteredList = new LinkedList<>(list.stream().filter(item -> {
                String[] valores = newValue.split(" ");
                boolean[] encontrados = new boolean[valores.length];
                for ( int i = 0; i < valores.length; i++ ){
                    boolean encontro = false;
                    StringBuilder row = new StringBuilder();
                    Object[] valuesFilter = filter.onFilter(item);
                    for (Object valueFilter : valuesFilter){
                        if ( valueFilter != null){
                            row.append(String.valueOf(valueFilter));
                        }
                    }
                    if ( !row.equals("") && row.toString().toUpperCase().contains(valores[i].toUpperCase()) ){
                        encontro = true;
                    }
                    if ( encontro == true ){
                        encontrados[i] = true;
                    }
                }
                boolean todobien = true;
                for ( boolean encontrado : encontrados){
                    todobien = todobien && encontrado;
                }
                return todobien;
            }).collect(Collectors.toList()));
            grid.getChildren().clear();
            // Redraws through setData, so only the grid changes.
            this.setData(filteredList, listener);
        });
        ScrollFacade scrollFacade = new ScrollFacade();
        AnchorPaneUtils.setAll(scrollFacade);
        this.setData(list, listener);
        AnchorPaneUtils.setAll(grid);
        scrollFacade.setScrollPane(grid);
        // Runs after the grid is filled and only removes this VBox's children, so earlier content
        // is dropped while the grid keeps its rows.
        this.clear();
        super.getChildren().add(new AnchorPane(lblTextBuscar));
        super.getChildren().add(new AnchorPane(textFieldCustom));
        super.getChildren().add(new AnchorPane(scrollFacade));
    }

    public void setData(List<E> feics, ListFeicEstadoGeneral.OnLineListener<E> listener){
        // Passes the rows to the grid without touching the list that searches use.
        this.grid.setData(feics, listener);
    }

    public void clear(){
        // Removes the label, search field and scroll pane but leaves the list untouched.
        super.getChildren().clear();
    }

    public List<E> getList() {
        return list;
    }

    public void remove(GridPaneBase line){
        this.grid.remove(line);
    }

    public interface OnListenerFilter<E> {
        Object[] onFilter(E item);
    }

}
