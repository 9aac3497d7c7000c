/*
 * Static helpers that set AnchorPane edge constraints on a node. The set variants write all four
 * anchors, filling unnamed sides with 0, while the add variants change one side only and leave the
 * others as they were. Anchors only take effect once the node's parent is an AnchorPane.
 */
package gt.gob.sib2.scainetapijavafx.javafx.utils;

import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;

public class AnchorPaneUtils {
    /**
     * Zero on every side stretches the node to fill its AnchorPane parent exactly.
     */
    public static void setAll(Node paneRoot){
        AnchorPane.setTopAnchor(paneRoot,(double)0);
        AnchorPane.setLeftAnchor(paneRoot,(double)0);
        AnchorPane.setRightAnchor(paneRoot,(double)0);
        AnchorPane.setBottomAnchor(paneRoot,(double)0);
    }
    /**
     * A null argument clears that side's anchor instead of setting it, so the node is no longer
     * pinned to that edge.
     */
    public static void setAll(Node paneRoot,Double top,Double left,Double right, Double bottom){
        AnchorPane.setTopAnchor(paneRoot,top);
        AnchorPane.setLeftAnchor(paneRoot,left);
        AnchorPane.setRightAnchor(paneRoot,right);
        AnchorPane.setBottomAnchor(paneRoot,bottom);
    }

    public static void setAll(Node paneRoot,Double anchor){
        AnchorPane.setTopAnchor(paneRoot,anchor);
        AnchorPane.setLeftAnchor(paneRoot,anchor);
        AnchorPane.setRightAnchor(paneRoot,anchor);
        AnchorPane.setBottomAnchor(paneRoot,anchor);
    }

    /**
     * Resets the other three sides to 0, so setRight(node, 200.0) gives top 0, left 0, right 200,
     * bottom 0: the node fills the pane except a 200-pixel strip on the right.
     */
    public static void setRight(Node paneRoot,Double anchor){
        setAll(paneRoot,(double)0,(double)0,anchor,(double)0);
    }

    public static void setLeft(Node paneRoot,Double anchor){
        setAll(paneRoot,(double)0,anchor,(double)0,(double)0);
    }

    public static void setTop(Node paneRoot,Double anchor){
        setAll(paneRoot,anchor,(double)0,(double)0,(double)0);
    }

    public static void setBottom(Node paneRoot,Double anchor){
        setAll(paneRoot,(double)0,(double)0,(double)0,anchor);
    }

    /**
     * Changes only the right anchor, keeping any top, left or bottom anchor set earlier.
     */
    public static void addRight(Node paneRoot,Double anchor){
        AnchorPane.setRightAnchor(paneRoot,anchor);
    }

    public static void addLeft(Node paneRoot,Double anchor){
        AnchorPane.setLeftAnchor(paneRoot,anchor);
    }

    public static void addTop(Node paneRoot,Double anchor){
        AnchorPane.setTopAnchor(paneRoot,anchor);
    }

    public static void addBottom(Node paneRoot,Double anchor){
        AnchorPane.setBottomAnchor(paneRoot,anchor);
    }
}
