/*
 * Callback receiving an item of type E plus an OnShowTabs listener.
 */
package gt.gob.sib2.scainetapijavafx.listeners;

public interface OnEditShowTabs<E> {
    void onEdit(E item, OnShowTabs onShowTabs);
}
