/*
 * Single-method callback that receives a boolean isView flag through onShow.
 */
package gt.gob.sib2.scainetapijavafx.listeners;

public interface OnShowTabs {
    void onShow(boolean isView);
}
