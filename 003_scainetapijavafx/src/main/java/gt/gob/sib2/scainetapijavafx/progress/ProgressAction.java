package gt.gob.sib2.scainetapijavafx.progress;

import gt.gob.sib2.scainetapiutil.listeners.general.ICommand;

import javafx.animation.PauseTransition;
import javafx.application.Platform;
import javafx.util.Duration;

/**
 * Runs a screen action behind the progress indicator.
 */
public class ProgressAction {

    /**
     * Called on the FX thread. Turns the progress on, runs the action on the FX thread once the
     * indicator has had a frame to show, then turns the progress off (also when the action throws).
     * The action runs outside the animation pulse, so it may open dialogs with showAndWait.
     */
    public static void show(IShowProgress progress, ICommand action) {
        progress.showProgress(true);
        PauseTransition pause = new PauseTransition(Duration.millis(50));
        pause.setOnFinished(event -> Platform.runLater(() -> {
            try {
                action.execute();
            } finally {
                progress.showProgress(false);
            }
        }));
        pause.play();
    }
}
