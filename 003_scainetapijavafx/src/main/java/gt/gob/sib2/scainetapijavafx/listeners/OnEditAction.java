/*
 * Callback receiving an item of type E plus a DialogConfirmForm.OnAction.
 */
package gt.gob.sib2.scainetapijavafx.listeners;

import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;

public interface OnEditAction<E> {
    void onEdit(E item, DialogConfirmForm.OnAction onAction);
}
