/*
 * Stacks child nodes vertically and keeps a parallel elements list of the same nodes, which save,
 * isModify, setValuesInicialSave and the path numbering read. Nodes added through addRemove are
 * displayed inside a row with a delete button, while elements holds the bare node. After every
 * addRemove or confirmed delete, each IUpdatePath element is renumbered from its position. save
 * returns one PathBean for each FormPanelLayout or TabsScrollFacade element, in list order.
 */
package gt.gob.sib2.scainetapijavafx.javafx.form.base;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;
import gt.gob.sib2.scainetapijavafx.facade.tabs.TabsScrollFacade;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.IUpdatePath;
import gt.gob.sib2.scainetapijavafx.javafx.form.JFXButtonMenu;
import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;

import java.util.ArrayList;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;

public abstract class FormListPanelLayout extends AnchorPane {
    
    private FormConfig formConfig;
    private VBox content;
    /**
     * Same order as content's children, but for addRemove entries content holds the wrapper row,
     * not this node.
     */
    private List<Node> elements;
    /**
     * Prefix of the numbered path given to IUpdatePath elements.
     */
    private String labelTitle;
    
    public FormListPanelLayout(String labelTitle) {
        this(new FormConfig(), labelTitle);
    }
    
    public FormListPanelLayout(FormConfig formConfig, String labelTitle) {
        super();
        
        this.formConfig = formConfig;
        this.labelTitle = labelTitle;
        
        AnchorPaneUtils.setAll(this);
        
        this.content = new VBox();
        this.content.setFillWidth(true);
        
        this.elements = new ArrayList<Node>();
        
        AnchorPaneUtils.setAll(this.content);
        super.getChildren().add(this.content);
    }
    
    /**
     * Other node types are skipped, so the result can be shorter than elements.
     */
    public List<PathBean> save() {
        List<PathBean> paths = new ArrayList<PathBean>();
        
        for (Node node : this.elements) {
            if (node instanceof FormPanelLayout) {
                FormPanelLayout panel = (FormPanelLayout) node;
                
                paths.add(panel.save());
            } else if (node instanceof TabsScrollFacade) {
                TabsScrollFacade panel = (TabsScrollFacade) node;
                
                paths.add(panel.save());
            }
        }
        
        return paths;
    }
    
    /**
     * Adds the node without a delete button and without renumbering paths.
     */
    public void add(Node node) {
        this.content.getChildren().add(node);
        this.elements.add(node);
    }
    
    public void addRemove(Node node, Boolean fullwidth, String lblItem, DialogConfirmForm.OnAction onAction) {
        HBox eliminacion = new HBox();
        eliminacion.setSpacing(5.0);
        
        eliminacion.getChildren().add(node);
        // Lets the node take the row's spare width beside the button; a null fullwidth throws
        // NullPointerException on unboxing.
        if (fullwidth) {
            HBox.setHgrow(node, Priority.ALWAYS);
        }
        
        JFXButtonMenu buttonDelete = new JFXButtonMenu(FontAwesomeIcon.TRASH, Color.RED);
        buttonDelete.setWrapText(true);
        buttonDelete.setLineSpacing(0.0);
        buttonDelete.setPadding(new Insets(0.0, 20.0, 0.0, 20.0));
        buttonDelete.setStyle("-fx-font-size: 14px;");
        buttonDelete.setPrefHeight(35.0);
        
        buttonDelete.addListener(() -> {
            
            DialogConfirmForm dialog = new DialogConfirmForm();
            // Deletion happens only when the user confirms; the cancel callback does nothing.
            dialog.show("¿Desea eliminar " + lblItem + "?\n\nLa información no podrá recuperarse.", () -> {
                // Both the wrapper and the node are removed so the display and elements stay
                // aligned.
                this.content.getChildren().remove(eliminacion);
                this.elements.remove(node);
                
                // Numbers follow position in elements, counting non-IUpdatePath nodes too; with
                // title "Item" and three entries, deleting the second relabels the remaining two
                // "Item 1" and "Item 2"; onAction runs after renumbering.
                Integer conteo = 0;
                for(Node nodo : this.elements) {
                    if (nodo instanceof IUpdatePath) {
                        IUpdatePath path = (IUpdatePath)nodo;
                        path.setPath(this.labelTitle + " " + (conteo + 1));
                    }

                    conteo++;
                }
                
                onAction.action();
            }, () -> {

            });
            
        });
        
        eliminacion.getChildren().add(buttonDelete);
        
        // The node joins elements before the loop below, so it is numbered as well.
        this.elements.add(node);
        this.content.getChildren().add(eliminacion);

        Integer conteo = 0;
        for(Node nodo : this.elements) {
            if (nodo instanceof IUpdatePath) {
                IUpdatePath path = (IUpdatePath)nodo;
                path.setPath(this.labelTitle + " " + (conteo + 1));
            }

            conteo++;
        }

    }
    
    /**
     * Empties the displayed content and elements, which save, isModify and the numbering read.
     */
    public void clear() {
        this.content.getChildren().clear();
        this.elements.clear();
    }
    
    public ObservableList<Node> getElements() {
        // FXCollections.observableList is backed by elements, so changes made through it alter
        // elements but not the displayed content.
        return FXCollections.observableList(this.elements);
    }
    
    /**
     * Counts displayed children, which can differ from elements after changes through getElements.
     */
    public Integer size() {
        return this.content.getChildren().size();
    }
    
    public boolean isEmpty() {
        return size() == 0;
    }
    
    public void setVisiblePanel(boolean visible) {
        // Hiding empties the panel; showing it again leaves it empty.
        if (!visible) {
            this.clear();
        }
    }
    
    /**
     * True when any FormPanelLayout element reports a change; once modify is true, the || skips
     * the remaining isModify calls.
     */
    public boolean isModify() {
        boolean modify = false;
        
        for(Node node : this.elements) {
            if (node instanceof FormPanelLayout) {
                FormPanelLayout form = (FormPanelLayout) node;
                
                modify = modify || form.isModify();
            }
        }
        
        return modify;
    }
    
    /**
     * Delegates to each FormPanelLayout element; other nodes are ignored.
     */
    public void setValuesInicialSave() {
        for(Node node : this.elements) {
            if (node instanceof FormPanelLayout) {
                FormPanelLayout form = (FormPanelLayout) node;
                
                form.setValuesInicialSave();
            }
        }
    }
    
    public void setFormConfig(FormConfig formConfig) {
        this.formConfig = formConfig;
    }
    
}
