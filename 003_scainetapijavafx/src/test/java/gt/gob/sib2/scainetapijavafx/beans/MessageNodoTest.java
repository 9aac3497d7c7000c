/*
 * Checks that a message's path skips a PathBean without a node and runs from the root down to the
 * field.
 */
package gt.gob.sib2.scainetapijavafx.beans;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import javafx.scene.Node;
import javafx.scene.layout.Pane;

import org.junit.jupiter.api.Test;

class MessageNodoTest {

    @Test
    void getPathGoesFromTheRootDownToTheField() {
        Node tabs = new Pane();
        Node form = new Pane();
        Node field = new Pane();
        PathBean root = new PathBean();
        root.setNode(tabs);
        // This middle bean has no node, so it must add nothing to the path.
        PathBean sinNodo = new PathBean();
        sinNodo.setParent(root);
        PathBean formPath = new PathBean();
        formPath.setNode(form);
        formPath.setParent(sinNodo);

        // The message is filed under key 1, where the next line reads it back.
        formPath.addMensaje(1, "Nombre", field);

        MessageNodo mensaje = formPath.getMensajes().get(1).get(0);
        assertEquals(List.of(tabs, form, field), mensaje.getPath());
        // The message points back to its PathBean, whose hashCode covers the messages.
        assertDoesNotThrow(formPath::hashCode);
    }
}
