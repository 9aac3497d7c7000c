/*
 * Checks the update prompt against a local HTTP server that reports a given server version.
 * `iniciar` starts the JavaFX toolkit once, registers the release service, and sets the auth,
 * executable type and local version (1.4, release 2) that the check compares against. Each test
 * starts a server on a free port and then registers a `ClientRestActualizaciones` pointing at that
 * port, so registration has to follow the server start. `comprobar` runs `UpdateUtils.update` on
 * the FX thread and polls that thread for the first showing `DialogPane`. It then answers that
 * dialog and waits for the close callback before stopping the server.
 */
package gt.gob.sib2.feic.updateapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import gt.gob.sib2.feic.config.clientrest.ClientRestActualizaciones;
import gt.gob.sib2.feic.updateapp.services.FilesService;
import gt.gob.sib2.feic.updateapp.services.InstruccionesService;
import gt.gob.sib2.feic.updateapp.services.ReleaseService;
import gt.gob.sib2.feic.welcome.controllers.WelcomeController;
import gt.gob.sib2.scainetapijavafx.updateapp.UpdateUtils;
import gt.gob.sib2.scainetapiutil.listeners.factory.ServiceFactory;
import gt.gob.sib2.scainetapiutil.updateapp.utils.ExecutableUtils;
import gt.gob.sib2.scainetapiutil.utils.Base64Utils;
import gt.gob.sib2.scainetapiutil.utils.ClientRestUtils;
import gt.gob.sib2.scainetapiutil.version.Version;
import gt.gob.sib2.scainetapiutil.version.VersionUtils;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.stage.Window;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.actualizaciones.ServidorActualizaciones;

/**
 * Job 23 against the stand-in update server. Needs a display: run under xvfb-run.
 */
class ActualizacionTest {

    @BeforeAll
    static void iniciar() {
        try {
            // `Platform.startup` throws `IllegalStateException` when the toolkit is already
            // running in this JVM, for example when another test class started it first.
            Platform.startup(() -> { });
        } catch (IllegalStateException yaIniciado) {
            // the toolkit is already running
        }
        // The dialogs are the only windows here: keep the toolkit up after each one closes.
        Platform.setImplicitExit(false);
        // As FactoryConfig.init sets them up.
        ServiceFactory.getInstance().add(ReleaseService.class, new ReleaseService());
        // The authorization is registered globally; the second test reads it back with
        // `ClientRestUtils.getAuth()`.
        ClientRestUtils.setAuth(Base64Utils.encode("usuario:clave"));
        ExecutableUtils.setType(ExecutableUtils.JAR);
        // Local version 1.4: the first test expects a server reporting 1.10 to count as newer,
        // which a plain string comparison would get wrong.
        Version version = new Version();
        version.setVersion("1.4");
        version.setRelease("2");
        VersionUtils.setVersion(version);
    }

    @Test
    void unaVersionNuevaOfreceElPortalYLaMismaVersionLoAvisa() throws Exception {
        // The `extras` strings come back after the question, one per line, in list order.
        DialogPane nueva = comprobar("1.10", List.of("Nuevo reporte PDF", "Corrige colores"), false);
        assertEquals("Existe una nueva versión del programa, ¿Desea ir al Portal de Personas Obligadas?"
                + "\nNuevo reporte PDF\nCorrige colores", nueva.getContentText());
        // A new version offers Yes, No and Close in this order; `comprobar` answers No.
        assertEquals(List.of(ButtonType.YES, ButtonType.NO, ButtonType.CLOSE), nueva.getButtonTypes());

        // With `inicial` true and an equal version, an information dialog is still shown, and
        // `comprobar` closes it with Close.
        DialogPane misma = comprobar("1.4", List.of(), true);
        assertEquals("La aplicación no posee una versión nueva", misma.getContentText());
    }

    @Test
    void unaRespuestaDeErrorDelServidorNoDaInformacion() throws Exception {
        // Port 0 lets the system pick a free port, read back through `getAddress().getPort()`.
        HttpServer servidor = ServidorActualizaciones.iniciar(0, "1.10", "2", List.of());
        try {
            ServiceFactory.getInstance().add(ClientRestActualizaciones.class,
                    new ClientRestActualizaciones("http://localhost:" + servidor.getAddress().getPort()));
            // A path the server doesn't serve answers 404.
            assertNull(new ReleaseService().getInfo("/no-existe", ClientRestUtils.getAuth()));
        } finally {
            // The server is stopped in `finally` so a failed assertion doesn't leave it bound.
            servidor.stop(0);
        }
    }

    /** Runs the check as WelcomeController does, answers No (or Close) and gives the dialog shown. */
    private DialogPane comprobar(String versionServidor, List<String> extras, boolean inicial) throws Exception {
        // The release "2" equals the local release, so only the version string decides newer or
        // same.
        HttpServer servidor = ServidorActualizaciones.iniciar(0, versionServidor, "2", extras);
        try {
            ServiceFactory.getInstance().add(ClientRestActualizaciones.class,
                    new ClientRestActualizaciones("http://localhost:" + servidor.getAddress().getPort()));
            // The latch is counted down by the close callback handed to `update`, which marks the
            // end of the whole check.
            CountDownLatch cerrado = new CountDownLatch(1);
            // `update` shows dialogs, so it is started on the FX thread rather than on the test
            // thread.
            Platform.runLater(() -> UpdateUtils.update(WelcomeController.class, "/actualizaciones-ive-app/api/latest",
                    "/public/ScaiApp-linux-x64.bin", "/actualizaciones-ive-app/api/update",
                    ServiceFactory.getInstance().get(ReleaseService.class), new FilesService(), new InstruccionesService(),
                    cerrado::countDown, inicial));
            DialogPane dialogo = null;
            // Up to 200 polls 100 ms apart, each waiting at most 10 s for the FX thread to run the
            // lookup.
            for (int i = 0; i < 200 && dialogo == null; i++) {
                // The window list is read inside a `FutureTask` run on the FX thread, because the
                // scene graph belongs to that thread.
                FutureTask<DialogPane> buscar = new FutureTask<>(() -> Window.getWindows().stream()
                        .filter(w -> w.isShowing() && w.getScene().getRoot() instanceof DialogPane)
                        .map(w -> (DialogPane) w.getScene().getRoot()).findFirst().orElse(null));
                Platform.runLater(buscar);
                dialogo = buscar.get(10, TimeUnit.SECONDS);
                Thread.sleep(dialogo == null ? 100 : 0);
            }
            assertNotNull(dialogo, "a dialog is shown");
            DialogPane mostrado = dialogo;
            // A dialog with No is the new-version prompt; otherwise it is the information dialog,
            // whose Close button ends it.
            ButtonType respuesta = mostrado.getButtonTypes().contains(ButtonType.NO) ? ButtonType.NO : ButtonType.CLOSE;
            Platform.runLater(() -> ((Button) mostrado.lookupButton(respuesta)).fire());
            assertTrue(cerrado.await(10, TimeUnit.SECONDS), "the check ends with the close callback");
            return mostrado;
        } finally {
            servidor.stop(0);
        }
    }
}
