/*
 * Single-method callback taking a container Node and an OnHandlePanel listener.
 */
package gt.gob.sib2.scainetapijavafx.listeners;

import gt.gob.sib2.scainetapijavafx.listener.OnHandlePanel;

import javafx.scene.Node;

public interface Navigate {
    void navigate(Node container, OnHandlePanel onHandlePanel);
}
