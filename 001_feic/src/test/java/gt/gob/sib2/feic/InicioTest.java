/*
 * Starts the program on an empty database and home, then checks the first window, the seeded rows
 * and folders, the menu toggle and the exit button. The second test calls iniciar again, which
 * reuses the running program of the first in the same JVM, and ends by shutting it down, so it
 * must run last.
 */
package gt.gob.sib2.feic;

import static gt.gob.sib2.feic.ProgramaFeic.buscar;
import static gt.gob.sib2.feic.ProgramaFeic.enFx;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gt.gob.sib2.feic.welcome.controllers.WelcomeImageForm;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Button;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Jobs 1 and 24: the start on a new database, the menu toggle and the exit. Needs a display.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class InicioTest {

    @Test
    @Order(1)
    void elInicioCreaLaBaseElPerfilYMuestraLaBienvenida() throws Exception {
        // Blocks until a showing window has a non-empty paneContent, for at most about 60 s.
        Stage stage = ProgramaFeic.iniciar();
        assertEquals("ScaiAPP", enFx(stage::getTitle));
        Pane contenido = (Pane) buscar("paneContent");
        assertTrue(enFx(() -> contenido.getChildren().get(0)) instanceof WelcomeImageForm);
        Pane menu = (Pane) buscar("menuOptions");
        assertEquals(4, enFx(() -> menu.getChildren().size()));

        try (Connection db = ProgramaFeic.db()) {
            // Cross join of both tables: a single row whose two ids match means one profile and
            // one selection pointing to it.
            ResultSet perfil = db.createStatement().executeQuery(
                    "select p.id, s.persona_obligada from persona_obligada p, persona_obligada_seleccionada s");
            assertTrue(perfil.next());
            assertEquals(perfil.getInt(1), perfil.getInt(2));
            assertFalse(perfil.next());
            // Uses the fixed id 1, while the query above reads the profile id from the table.
            ResultSet colores = db.createStatement().executeQuery(
                    "select seccion from colores_scaiapp where persona_obligada = 1 order by seccion");
            List<String> secciones = new ArrayList<>();
            while (colores.next()) {
                secciones.add(colores.getString(1));
            }
            assertEquals(16, secciones.size());
            assertEquals("S001", secciones.get(0));
            assertEquals("S016", secciones.get(15));
        }
        // Start creates all three working folders under the home.
        for (String carpeta : List.of("juridico", "individual", "backups")) {
            assertTrue(new File(System.getProperty("user.home"), "feic/" + carpeta).isDirectory(), carpeta);
        }
    }

    @Test
    @Order(2)
    void elMenuSeOcultaYMuestraYElProgramaTermina() throws Exception {
        ProgramaFeic.iniciar();
        BorderPane sistema = (BorderPane) buscar("paneSystem");
        Button ocultar = (Button) buscar("btnHideMenu");
        // Starts from whatever visibility the menu has; each press flips it.
        boolean visible = enFx(() -> sistema.getLeft().isVisible());
        enFx(() -> { ocultar.fire(); return null; });
        // After one press both visible and managed must be true when showing, and not both when
        // hidden.
        assertEquals(!visible, enFx(() -> sistema.getLeft().isVisible() && sistema.getLeft().isManaged()));
        enFx(() -> { ocultar.fire(); return null; });
        assertEquals(visible, enFx(() -> sistema.getLeft().isVisible()));

        Pane menuInferior = (Pane) buscar("menuBottomLeft");
        // The first button of menuBottomLeft shuts the program.
        Button apagar = (Button) enFx(() -> menuInferior.getChildren().get(0));
        enFx(() -> { apagar.fire(); return null; });
        // Waits up to 30 s for the thread running FeicApplication.main to end.
        assertTrue(ProgramaFeic.termina(30));
    }
}
