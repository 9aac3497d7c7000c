/*
 * Single-method callback with no arguments, invoked through action.
 */
package gt.gob.sib2.scainetapijavafx.listener;

public interface OnAddItem{
    void action();
}
