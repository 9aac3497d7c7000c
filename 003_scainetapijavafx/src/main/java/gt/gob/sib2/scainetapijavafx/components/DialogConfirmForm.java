/*
 * Shows blocking JavaFX alerts and runs the caller's callback that matches the button the user
 * pressed. Each method builds a new Alert, and showAndWait blocks until the dialog closes, so it
 * must be called on the JavaFX application thread. It then compares the result by identity with
 * the ButtonType constants passed in. The result is one button, so at most one callback runs.
 * Callbacks for buttons that were not pressed are never touched. The parameter named title is
 * passed to the Alert constructor as the content text.
 */
package gt.gob.sib2.scainetapijavafx.components;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;

public class DialogConfirmForm {

    public DialogConfirmForm(){}

    /**
     * Offers Yes and Close; only the callback for the returned button runs.
     */
    public void show(String title, OnAction actionYes, OnAction actionClose){
        Alert alert = new Alert(Alert.AlertType.CONFIRMATION, title, ButtonType.YES, ButtonType.CLOSE);
        alert.showAndWait();

        // Identity comparison works because the Alert returns the same ButtonType constant it was
        // built with.
        if (alert.getResult() == ButtonType.YES) {
            actionYes.action();
        }
        if (alert.getResult() == ButtonType.CLOSE) {
            actionClose.action();
        }
    }

    /**
     * Muestra un formulario con los eventos Si - No - Cerrar
     * @param title
     * @param actionYes
     * @param actionNo
     * @param actionClose
     */
    public void showYesNoClose(String title, OnAction actionYes, OnAction actionNo, OnAction actionClose){
        // Three buttons give three exclusive outcomes; Close maps to actionClose.
        Alert alert = new Alert(Alert.AlertType.CONFIRMATION, title, ButtonType.YES, ButtonType.NO, ButtonType.CLOSE);
        alert.showAndWait();

        if (alert.getResult() == ButtonType.YES) {
            actionYes.action();
        }
        if (alert.getResult() == ButtonType.NO) {
            actionNo.action();
        }
        if (alert.getResult() == ButtonType.CLOSE) {
            actionClose.action();
        }
    }

    /**
     * Muestra un formulario con los botones Si - no y cancelar
     * @param title
     * @param actionYes
     * @param actionNo
     * @param actionCancel
     */
    public void showYesNoCancel(String title, OnAction actionYes, OnAction actionNo, OnAction actionCancel){
        // Same as the Yes/No/Close variant, but the third button is Cancel.
        Alert alert = new Alert(Alert.AlertType.CONFIRMATION, title, ButtonType.YES, ButtonType.NO, ButtonType.CANCEL);
        alert.showAndWait();

        if (alert.getResult() == ButtonType.YES) {
            actionYes.action();
        }
        if (alert.getResult() == ButtonType.NO) {
            actionNo.action();
        }
        if (alert.getResult() == ButtonType.CANCEL) {
            actionCancel.action();
        }
    }

    /**
     * Uses the CONFIRMATION alert type even though the buttons are OK and Close.
     */
    public void showOk(String title, OnAction actionOk, OnAction actionClose){
        Alert alert = new Alert(Alert.AlertType.CONFIRMATION, title, ButtonType.OK, ButtonType.CLOSE);
        alert.showAndWait();

        if (alert.getResult() == ButtonType.OK) {
            actionOk.action();
        }
        if (alert.getResult() == ButtonType.CLOSE) {
            actionClose.action();
        }
    }

    public void showError(String title, OnAction actionOk, OnAction actionClose){
        // Same flow as showOk, but with the ERROR alert type and its icon.
        Alert alert = new Alert(Alert.AlertType.ERROR, title, ButtonType.OK, ButtonType.CLOSE);
        alert.showAndWait();

        if (alert.getResult() == ButtonType.OK) {
            actionOk.action();
        }
        if (alert.getResult() == ButtonType.CLOSE) {
            actionClose.action();
        }
    }

    /**
     * A no-argument callback run after the dialog has closed.
     */
    public interface OnAction{
        void action();
    }

    /**
     * A callback variant that receives one value of type E.
     */
    public interface OnActionValue<E>{
        void action(E value);
    }
}
