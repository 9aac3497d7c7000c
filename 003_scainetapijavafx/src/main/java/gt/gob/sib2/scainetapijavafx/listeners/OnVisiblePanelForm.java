/*
 * Two callbacks, showPaneRight and showBotonesFormularios, each given a Boolean visible flag.
 */
package gt.gob.sib2.scainetapijavafx.listeners;

public interface OnVisiblePanelForm {
    void showPaneRight(Boolean visible);
    void showBotonesFormularios(Boolean visible);
}
