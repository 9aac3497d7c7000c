/*
 * Single-method callback that receives a boolean isView flag through onShow.
 */
package gt.gob.sib2.scainetapijavafx.listeners;

public interface OnShow {
    void onShow(boolean isView);
}
