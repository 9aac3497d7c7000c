/*
 * Holds a full-width VBox anchored to every edge, into which add stacks nodes in order. clear
 * empties it, and setVisiblePanel(false) clears it the same way.
 */
package gt.gob.sib2.scainetapijavafx.javafx.form.base;

import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;

import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.VBox;

public abstract class FormTemplatePanelLayout extends AnchorPane {
    
    private VBox content;
    
    public FormTemplatePanelLayout() {
        this(new FormConfig());
    }
    
    public FormTemplatePanelLayout(FormConfig formConfig) {
        super();
        
        AnchorPaneUtils.setAll(this);
        
        this.content = new VBox();
        this.content.setFillWidth(true);
        
        AnchorPaneUtils.setAll(this.content);
        super.getChildren().add(this.content);
    }
    
    public void add(Node node) {
        this.content.getChildren().add(node);
    }
    
    public void clear() {
        this.content.getChildren().clear();
    }
    
    public ObservableList<Node> getElements() {
        // Returns the VBox's live child list, so adding or removing through it changes what is
        // displayed.
        return this.content.getChildren();
    }
    
    public void setVisiblePanel(boolean visible) {
        if (!visible) {
            this.clear();
        }
    }
    
}
