/*
 * Puts a VBox inside an AnchorPane that is the content of a ScrollPane filling this pane.
 * setScrollPane swaps the shown node. Wheel events on the VBox move the vertical position by hand,
 * scaled by UIUtils.PASS_SCROLL.
 */
package gt.gob.sib2.scainetapijavafx.facade.scrolls;

import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;
import gt.gob.sib2.scainetapijavafx.system.UIUtils;

import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.control.ScrollPane;
import javafx.scene.input.ScrollEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.VBox;

/**
 * <p>Despligue de los scroll</p>
 *
 */
public class ScrollFacade extends AnchorPane {

    /**
     * <p>Referencia del vbox principal.</p>
     */
    private VBox content;

    public ScrollFacade() {
        // Maximum sizes of Integer.MAX_VALUE let the facade stretch to whatever space its parent
        // gives it.
        super.setMaxHeight(Integer.MAX_VALUE);
        super.setMaxWidth(Integer.MAX_VALUE);
        super.minHeight(Integer.MAX_VALUE);
        super.minWidth(Integer.MAX_VALUE);
        super.setPrefWidth(900);
        AnchorPaneUtils.setAll(this);
        ScrollPane scrollPane = new ScrollPane();
        // Fitting both ways makes the inner AnchorPane follow the viewport size.
        scrollPane.setFitToHeight(true);
        scrollPane.setFitToWidth(true);
        scrollPane.prefWidth(900);
        AnchorPaneUtils.setAll(scrollPane);
        AnchorPane anchorPane1 = new AnchorPane();
        anchorPane1.prefWidth(200);
        scrollPane.setContent(anchorPane1);
        this.content = new VBox();
        this.content.prefWidth(100);
        this.content.setOnScroll(new EventHandler<ScrollEvent>() {
            @Override
            public void handle(ScrollEvent event) {
                // A positive deltaY (wheel up) lowers vvalue and moves the view toward the top.
                // For example, deltaY 40 and a content height of 800 change vvalue by 40 ×
                // PASS_SCROLL / 800, which is 0.05 × PASS_SCROLL.
                double deltaY = event.getDeltaY() * UIUtils.PASS_SCROLL;
                // The height comes from the ScrollPane's content, the inner AnchorPane, not from
                // the VBox.
                double height = scrollPane.getContent().getBoundsInLocal().getHeight();
                double vvalue = scrollPane.getVvalue();
                scrollPane.setVvalue(vvalue + -(deltaY / height));
            }
        });
        AnchorPaneUtils.setAll(this.content);
        anchorPane1.getChildren().add(this.content);
        AnchorPaneUtils.setAll(scrollPane);
        super.getChildren().add(scrollPane);
    }

    protected void init() {

    }

    public void setScrollPane(Node node) {
        // Clearing first means each call replaces the previous node, so at most one node is shown.
        this.content.getChildren().clear();
        this.content.getChildren().add(node);
    }
}
