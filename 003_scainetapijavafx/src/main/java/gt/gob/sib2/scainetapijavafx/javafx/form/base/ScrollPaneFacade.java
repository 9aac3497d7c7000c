/*
 * Gives nodes a scrollable area: they go into an inner AnchorPane that is the content of a
 * ScrollPane fitted to the viewport's width and height, with the vertical bar shown only when
 * needed.
 */
package gt.gob.sib2.scainetapijavafx.javafx.form.base;

import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;

import javafx.scene.Node;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.AnchorPane;

public class ScrollPaneFacade extends AnchorPane {

    private AnchorPane content;
    public ScrollPaneFacade() {

        ScrollPane scroll = new ScrollPane();
        scroll.setFitToHeight(true);
        scroll.setFitToWidth(true);
        AnchorPaneUtils.setAll(this);
        scroll.setPrefWidth(900);
        scroll.setVbarPolicy(ScrollPane.ScrollBarPolicy.AS_NEEDED);

        content = new AnchorPane();
        content.setPrefWidth(200);

        scroll.setContent(content);
        super.getChildren().add(scroll);

    }

    /**
     * Adds rather than replaces, so each call stacks another node in the same content pane.
     */
    public void setContent(Node node){
        AnchorPaneUtils.setAll(node);
        content.getChildren().add(node);
    }
}
