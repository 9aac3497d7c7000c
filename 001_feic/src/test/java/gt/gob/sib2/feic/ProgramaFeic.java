package gt.gob.sib2.feic;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Comparator;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.springframework.context.ApplicationContextInitializer;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Starts the program as a user does (FeicApplication.main), on a new database and a new home, and
 * reaches its window. Surefire gives each test class a JVM of its own, working folder
 * target/prueba and home target/prueba/home. Listed in the tests' META-INF/spring.factories, it
 * also keeps the program's Spring context, so tests can reach its beans.
 */
public final class ProgramaFeic implements ApplicationContextInitializer<ConfigurableApplicationContext> {

    private static Stage stage;
    private static Thread programa;
    private static ConfigurableApplicationContext contexto;

    @Override
    public void initialize(ConfigurableApplicationContext applicationContext) {
        contexto = applicationContext;
    }

    public static <T> T bean(Class<T> clase) {
        return contexto.getBean(clase);
    }

    public static synchronized Stage iniciar() throws Exception {
        if (stage == null) {
            borrar(new File("db"));
            borrar(new File(System.getProperty("user.home"), "feic"));
            // No update server answers here, so the check at start shows nothing.
            programa = new Thread(() -> FeicApplication.main(new String[]{"--ivesib.url=http://localhost:1"}), "programa");
            programa.setDaemon(true);
            programa.start();
            for (int i = 0; i < 600 && stage == null; i++) {
                Thread.sleep(100);
                try {
                    stage = enFx(() -> (Stage) Window.getWindows().stream()
                            // the window counts once its first screen is in place
                            .filter(w -> w instanceof Stage && w.isShowing() && w.getScene().lookup("#paneContent") instanceof Pane
                                    && !((Pane) w.getScene().lookup("#paneContent")).getChildrenUnmodifiable().isEmpty())
                            .findFirst().orElse(null));
                } catch (IllegalStateException toolkitAunNo) {
                    // the FX toolkit is not up yet
                }
            }
        }
        return stage;
    }

    /** Whether the program ends (FeicApplication.main returns) within the given seconds. */
    public static boolean termina(int segundos) throws InterruptedException {
        programa.join(segundos * 1000L);
        return !programa.isAlive();
    }

    /** Runs on the FX thread and gives the result. */
    public static <T> T enFx(Callable<T> accion) throws Exception {
        FutureTask<T> tarea = new FutureTask<>(accion);
        Platform.runLater(tarea);
        return tarea.get(60, TimeUnit.SECONDS);
    }

    public static Node buscar(String id) throws Exception {
        return enFx(() -> stage.getScene().lookup("#" + id));
    }

    public static Connection db() throws Exception {
        return DriverManager.getConnection("jdbc:sqlite:db/feic.db");
    }

    private static void borrar(File carpeta) throws Exception {
        if (carpeta.exists()) {
            try (Stream<Path> rutas = Files.walk(carpeta.toPath())) {
                rutas.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }
}
