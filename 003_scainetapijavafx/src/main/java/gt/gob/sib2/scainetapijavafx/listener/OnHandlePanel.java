/*
 * Single-method callback with no arguments, invoked through update.
 */
package gt.gob.sib2.scainetapijavafx.listener;

public interface OnHandlePanel {
    void update();
}
