/*
 * Shows a generic list under a search label and text field, with rows drawn by a ListFeicEstado
 * grid. Each keystroke filters the held list and redraws the grid with the matches, while setData
 * and clear change the held list itself. The caller supplies, per item, the values to search in,
 * and the listener the grid uses for its rows.
 */
package gt.gob.sib2.feic.welcome.controllers;

import gt.gob.sib2.feic.form.app.feicjuridico.ListFeicEstado;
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

public class ListViewController<E> extends VBox {

    /**
     * Items that searches run over; setData may replace it with the caller's list or append to it.
     */
    private List<E> list;

    private String labelBuscar;

    private ListFeicEstado<E> grid;

    public ListViewController(String labelBuscar){
        AnchorPaneUtils.setAll(this);
        this.labelBuscar = labelBuscar;
        this.grid = new ListFeicEstado<>();
        this.list = new ArrayList<>();
    }

    /**
     * clearDataInit only applies to the first fill and clearDataFilter to every redraw after a
     * search.
     */
    public void init(List<E> list, OnListenerFilter<E> filter, ListFeicEstado.OnLineListener<E> listener, boolean clearDataInit, boolean clearDataFilter, boolean withHeader){
        this.list = new ArrayList<>(list);
        Label lblTextBuscar = new Label(this.labelBuscar+":");
        AnchorPaneUtils.setAll(lblTextBuscar, 2D);
        TextFieldCustom textFieldCustom = new TextFieldCustom();
        AnchorPaneUtils.setAll(textFieldCustom, 2D);
        textFieldCustom.textProperty().addListener((observable, oldValue, newValue) -> {
            // An item matches when every space-separated word appears, ignoring case, in its
            // filter values joined with no separator and with nulls skipped. Example: values AB
            // and CD give ABCD, so the words bc and a both match. An empty search gives one empty
            // word, which every item contains, so all items show.
            List<E> filteredList = new LinkedList<>(this.list.stream().filter(item -> {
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
            // Only the grid is redrawn; this.list is left as is, so each search runs over the
            // full list.
            this.grid.setData(filteredList, listener, clearDataFilter, withHeader);
        });

        ScrollFacade scrollFacade = new ScrollFacade();
        AnchorPaneUtils.setAll(scrollFacade);
        // Clears the copy made above and any children from an earlier init, so the panel is not
        // built twice; setData then takes a fresh copy of the argument as the held list.
        this.clear();
        this.setData(new ArrayList<>(list), listener, clearDataInit, withHeader);
        AnchorPaneUtils.setAll(grid);
        scrollFacade.setScrollPane(grid);
        super.getChildren().add(new AnchorPane(lblTextBuscar));
        super.getChildren().add(new AnchorPane(textFieldCustom));
        super.getChildren().add(new AnchorPane(scrollFacade));
    }

    public void setData(List<E> feics, ListFeicEstado.OnLineListener<E> listener, boolean clearData, boolean withHeader){
        // With clearData the held list becomes feics itself; otherwise feics is appended, or
        // adopted if nothing is held yet.
        if ( clearData ){
            this.list = feics;
        } else {
            if ( list.isEmpty() ){
                this.list = feics;
            } else {
                this.list.addAll(feics);
            }
        }
        this.grid.setData(feics, listener, clearData, withHeader);
    }

    public void clear(){
        // Empties the held list in place, which after setData may be the caller's own list, and
        // removes the search field and grid too, so only init rebuilds the panel.
        this.list.clear();
        super.getChildren().clear();
    }

    public List<E> getList() {
        return list;
    }

    public void remove(GridPaneBase line){
        this.grid.remove(line);
    }

    /**
     * Returns, for an item, the values whose text the search checks.
     */
    public interface OnListenerFilter<E> {
        Object[] onFilter(E item);
    }

}
