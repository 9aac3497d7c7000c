package gt.gob.sib2.feic;

import gt.gob.sib2.feic.entity.PersonaObligadaBean;
import gt.gob.sib2.feic.init.PasswordConfig;
import gt.gob.sib2.feic.services.FeicDao;
import gt.gob.sib2.feic.services.PersonaObligadaDao;
import gt.gob.sib2.scainetapicommons.feic.entity.FeicBean;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;

import javafx.application.Platform;
import javafx.collections.FXCollections;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.stage.FileChooser;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.json.JSONObject;
import org.junit.jupiter.api.Assertions;
import org.mockito.MockedConstruction;
import org.mockito.Mockito;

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
    private static final AtomicReference<List<File>> elegidos = new AtomicReference<>(List.of());
    private static MockedConstruction<FileChooser> selectores;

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

    /** Runs on the FX thread without waiting: for actions that open a modal dialog. */
    public static void lanzar(Runnable accion) {
        Platform.runLater(accion);
    }

    /** Waits until the condition holds (at most 30 s) and tells whether it does. */
    public static boolean esperar(Callable<Boolean> condicion) throws Exception {
        for (int i = 0; i < 300 && !condicion.call(); i++) {
            Thread.sleep(100);
        }
        return condicion.call();
    }

    /** The showing dialog (Alert or other Dialog) whose header or content holds the text (any, for ""), or null. */
    public static DialogPane dialogo(String texto) throws Exception {
        return enFx(() -> Window.getWindows().stream().filter(Window::isShowing)
                .map(w -> w.getScene().getRoot().lookup(".dialog-pane"))
                .filter(n -> n instanceof DialogPane).map(n -> (DialogPane) n)
                .filter(p -> (p.getHeaderText() + " " + p.getContentText()).contains(texto))
                .findFirst().orElse(null));
    }

    /** Waits for the dialog holding the text and presses its button of the given kind. */
    public static void responder(String texto, ButtonBar.ButtonData boton) throws Exception {
        if (!esperar(() -> dialogo(texto) != null)) {
            throw new AssertionError("No dialog shows: " + texto);
        }
        DialogPane dialogo = dialogo(texto);
        Button elegido = enFx(() -> (Button) dialogo.getButtonTypes().stream()
                .filter(tipo -> tipo.getButtonData() == boton)
                .map(dialogo::lookupButton).findFirst().orElseThrow());
        lanzar(elegido::fire);
    }

    /**
     * Presses a button whose action opens the program's file chooser, and the chooser answers with
     * a file of that name and content (through elegir, in place of the native dialog).
     */
    public static void elegirArchivo(Button boton, String nombre, byte[] contenido) throws Exception {
        File archivo = new File(Files.createDirectories(Path.of("elegidos")).toFile(), nombre);
        Files.write(archivo.toPath(), contenido);
        elegir(archivo);
        // The button's listener runs in a later FX turn (JFXButtonMenu): wait for that turn too.
        enFx(() -> { boton.fire(); return null; });
        enFx(() -> null);
    }

    public static Node buscar(String id) throws Exception {
        return enFx(() -> stage.getScene().lookup("#" + id));
    }

    /**
     * Leaves the seeded profile as a valid profile file of a bank leaves it (WelcomeImageForm): name,
     * encrypted validator, active. The menu shows after the next visit to "Inicio". Runs on the FX
     * thread, where the program reaches SQLite (from another thread SQLite may find the file locked).
     */
    public static void perfil(String nombre) throws Exception {
        String actividad = new JSONObject().put("key", 1).put("descripcionKey", "Bancos").put("tipoKey", "1").toString();
        PersonaObligadaDao personas = bean(PersonaObligadaDao.class);
        enFx(() -> {
            PersonaObligadaBean persona = personas.findById(1).orElseThrow();
            persona.setNombre(nombre);
            persona.setActividad("Bancos");
            persona.setInfo(PasswordConfig.encryptCipher().encrypt(new JSONObject().put("personaObligada", nombre).put("actividad", actividad).toString()));
            persona.setActivo(true);
            return personas.save(persona);
        });
    }

    /**
     * Saves a new FEIC as a user does in this run: opens its form from the menu (1 Jurídico,
     * 2 Individual), loads the data into it, presses Guardar, answers the message and gives the
     * stored record.
     */
    @SuppressWarnings("unchecked")
    public static FeicBean guardarFeic(int menu, String datos) throws Exception {
        FeicDao feics = bean(FeicDao.class);
        long guardados = enFx(feics::count);
        Pane contenido = (Pane) buscar("paneContent");
        Callable<Node> actual = () -> enFx(() -> contenido.getChildren().isEmpty() ? null : contenido.getChildren().get(0));
        Node antes = actual.call();
        Pane opciones = (Pane) buscar("menuOptions");
        enFx(() -> { ((Button) opciones.getChildren().get(menu)).fire(); return null; });
        Assertions.assertTrue(esperar(() -> actual.call() != antes && actual.call() instanceof OnEdit));
        OnEdit<JSONObjectBean> form = (OnEdit<JSONObjectBean>) actual.call();
        enFx(() -> { form.onEdit(new JSONObjectBean(datos)); return null; });
        Button guardar = (Button) buscar("btnSave");
        enFx(() -> { guardar.fire(); return null; });
        Assertions.assertTrue(esperar(() -> enFx(feics::count) > guardados));
        Assertions.assertEquals("La información se guardó exitosamente", responder(ButtonType.OK, 10));
        List<FeicBean> todos = enFx(feics::findAll);
        return todos.get(todos.size() - 1);
    }

    public static Connection db() throws Exception {
        return DriverManager.getConnection("jdbc:sqlite:db/feic.db");
    }

    /**
     * From now on every JavaFX FileChooser the program makes answers with these files in place of
     * the native dialog (a construction mock, which holds on the FX thread that makes it).
     */
    public static void elegir(File... archivos) throws Exception {
        elegidos.set(List.of(archivos));
        if (selectores == null) {
            selectores = enFx(() -> Mockito.mockConstruction(FileChooser.class, (selector, contexto) -> {
                Mockito.when(selector.getExtensionFilters()).thenReturn(FXCollections.observableArrayList());
                Mockito.when(selector.showOpenMultipleDialog(Mockito.any())).thenAnswer(i -> elegidos.get());
                Mockito.when(selector.showOpenDialog(Mockito.any())).thenAnswer(i -> elegidos.get().get(0));
            }));
        }
    }

    /** Waits up to the given seconds for a dialog, answers it with the button and gives its text; null if none shows. */
    public static String responder(ButtonType boton, int segundos) throws Exception {
        for (int i = 0; i < segundos * 10; i++) {
            DialogPane dialogo = dialogo("");
            if (dialogo != null) {
                String texto = enFx(dialogo::getContentText);
                Platform.runLater(() -> ((Button) dialogo.lookupButton(boton)).fire());
                return texto;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void borrar(File carpeta) throws Exception {
        if (carpeta.exists()) {
            try (Stream<Path> rutas = Files.walk(carpeta.toPath())) {
                rutas.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }
}
