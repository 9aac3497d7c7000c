/*
 * Checks that ProgressAction turns the progress on, runs the action on the FX thread, then turns
 * it off, in that order.
 */
package gt.gob.sib2.scainetapijavafx.progress;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Needs a display: run under xvfb-run.
 */
class ProgressActionTest {

    @BeforeAll
    static void startFx() {
        try {
            // A second startup throws IllegalStateException, so a toolkit that is already running
            // is accepted.
            Platform.startup(() -> { });
        } catch (IllegalStateException yaIniciado) {
            // the toolkit is already running
        }
    }

    @Test
    void actionRunsOnTheFxThreadBetweenProgressOnAndOff() throws InterruptedException {
        // Thread-safe, since the FX thread writes events while the test thread reads them.
        List<String> eventos = new CopyOnWriteArrayList<>();
        CountDownLatch terminado = new CountDownLatch(1);
        IShowProgress progress = conectado -> {
            eventos.add(conectado ? "on" : "off");
            if (!conectado) {
                terminado.countDown();
            }
        };

        // show expects the FX thread, so the call is posted there.
        Platform.runLater(() -> ProgressAction.show(progress,
                () -> eventos.add("action fx=" + Platform.isFxApplicationThread())));

        // The latch falls on the off event, the last one.
        assertTrue(terminado.await(10, TimeUnit.SECONDS));
        assertEquals(List.of("on", "action fx=true", "off"), eventos);
    }
}
