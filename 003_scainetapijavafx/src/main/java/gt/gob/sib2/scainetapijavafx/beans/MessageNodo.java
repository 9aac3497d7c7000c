package gt.gob.sib2.scainetapijavafx.beans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javafx.scene.Node;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * A validation message, the field it is about and the PathBean that holds it. pathBean is left out
 * of equals, hashCode and toString, since that PathBean's own equals and hashCode cover its
 * messages.
 */
@Data
public class MessageNodo {

    private String message;
    private Node node;
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private PathBean pathBean;

    /**
     * The nodes to open to reach the field: those of the PathBean chain from the root down to
     * pathBean (a PathBean without a node adds none), then the field itself.
     */
    public List<Node> getPath() {
        List<Node> path = new ArrayList<>();
        for (PathBean bean = pathBean; bean != null; bean = bean.getParent()) {
            if (bean.getNode() != null) {
                path.add(bean.getNode());
            }
        }
        Collections.reverse(path);
        path.add(node);
        return path;
    }
}
