/*
 * Single-method callback that receives one item of type E through onEdit.
 */
package gt.gob.sib2.scainetapijavafx.listeners;

public interface OnEdit<E> {
    void onEdit(E item);
}
