/*
 * Ordered UI tests on one running program from `ProgramaFeic` and its SQLite database, where each
 * test starts from what the earlier ones left. Test 1 creates profiles 1 and 2, test 2 tries
 * refused files and still leaves two, test 3 edits profile 1, test 4 switches to profile 2, and
 * test 5 deletes it. `archivo` builds profile files whose validador is encrypted with
 * `PasswordConfig.encryptCipher()`. `abrir`, `boton`, `elegirArchivo` and `responder` drive the
 * dialogs, while `contar`, `perfiles` and `perfil` check the stored rows on the FX thread. Because
 * of that shared state, running one test alone or out of order breaks the expected counts and ids.
 */
package gt.gob.sib2.feic.welcome;

import static gt.gob.sib2.feic.ProgramaFeic.bean;
import static gt.gob.sib2.feic.ProgramaFeic.buscar;
import static gt.gob.sib2.feic.ProgramaFeic.dialogo;
import static gt.gob.sib2.feic.ProgramaFeic.elegirArchivo;
import static gt.gob.sib2.feic.ProgramaFeic.enFx;
import static gt.gob.sib2.feic.ProgramaFeic.esperar;
import static gt.gob.sib2.feic.ProgramaFeic.lanzar;
import static gt.gob.sib2.feic.ProgramaFeic.responder;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gt.gob.sib2.feic.ProgramaFeic;
import gt.gob.sib2.feic.entity.PersonaObligadaBean;
import gt.gob.sib2.feic.init.PasswordConfig;
import gt.gob.sib2.feic.services.PersonaObligadaDao;
import gt.gob.sib2.feic.services.PersonaObligadaSeleccionadaDao;
import gt.gob.sib2.feic.welcome.controllers.TipoPersonaObligadaUtil;
import gt.gob.sib2.scainetapijavafx.components.ContentImageViewPane;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Base64;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar.ButtonData;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;

import org.json.JSONObject;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Jobs 2-5: profiles added, refused, edited, switched and deleted from the welcome window, on
 * profile files the tests make with the program's own cipher. Needs a display.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PerfilesTest {

    /**
     * Text fragments used to pick out each dialog by its message.
     */
    private static final String AGREGAR = "con el propósito de tener múltiples perfiles";
    private static final String EDITAR = "con el propósito de poder modificar el Perfil ScaiAPP";
    private static final String INVALIDO = "El Perfil ScaiAPP es inválido";
    private static final String CAMBIO = "¿Se está realizando un cambio de Perfil ScaiAPP";

    @Test
    @Order(1)
    void seAgreganElPrimerPerfilYOtroConAliasYNombreCorto() throws Exception {
        ProgramaFeic.iniciar();
        byte[] logo = logo(0x2a7ab0);
        Pane contenido = (Pane) buscar("paneContent");
        // The first-profile button is found by its text and wrapped in a `Callable` so `esperar`
        // can retry until the welcome form has built it.
        Callable<Button> buscarPrimero = () -> enFx(() -> (Button) contenido.lookupAll(".button").stream()
                .filter(b -> "Añadir perfil ScaiAPP".equals(((Button) b).getText())).findFirst().orElse(null));
        assertTrue(esperar(() -> buscarPrimero.call() != null));
        Button primero = buscarPrimero.call();
        Node agregar = buscar("btnAddPerfil");
        // While only the empty default profile exists, the row holding the add button is hidden.
        assertFalse(enFx(() -> agregar.getParent().isVisible()), "no adding beside the empty default profile");
        // The first profile goes straight in from the chosen file, with no alias dialog; the title
        // then shows "name (activity)".
        elegirArchivo(primero, "banco.json", archivo("Banco Uno, S. A.", 11, "Bancos", 1, logo));
        Label titulo = (Label) buscar("lblPersonaOblicada");
        assertTrue(esperar(() -> enFx(titulo::getText).equals("Banco Uno, S. A. (Bancos)")));
        assertEquals("Bancos", perfil(1).getActividad());

        // A second profile needs the add dialog, which previews the file before accepting.
        DialogPane dialogo = abrir("btnAddPerfil", AGREGAR);
        elegirArchivo(boton(dialogo), "aseguradora.json", archivo("Aseguradora Dos, S. A.", 25, "Aseguradoras", 5, logo));
        // Labels are joined with "|" so the check can require the name label to be followed
        // directly by the activity label.
        String mostrado = enFx(() -> dialogo.lookupAll(".label").stream()
                .map(l -> ((Label) l).getText()).collect(Collectors.joining("|")));
        assertTrue(mostrado.contains("Aseguradora Dos, S. A.|Actividad: Aseguradoras"), mostrado);
        // The logo preview sits in the dialog's second child, two panes deep, and only appears
        // because the file carried an image.
        assertTrue(enFx(() -> ((Pane) ((Pane) ((VBox) dialogo.getContent()).getChildren().get(1)).getChildren().get(0))
                .getChildren().get(0) instanceof ContentImageViewPane));
        // Alias and short name must be filled before OK; test 2 shows the refusal when they are
        // missing.
        escribir(dialogo, "Aseguradora Dos", "ADOS");
        responder(AGREGAR, ButtonData.OK_DONE);

        assertTrue(esperar(() -> perfiles() == 2));
        PersonaObligadaBean agregado = perfil(2);
        assertEquals("Aseguradora Dos, S. A.", agregado.getNombre());
        assertEquals("Aseguradoras", agregado.getActividad());
        assertEquals("ADOS", agregado.getNombreCorto());
        // The stored image equals the PNG bytes that `archivo` put into the file as Base64.
        assertArrayEquals(logo, agregado.getImagen());
        // Adding profile 2 also creates its 16 report colour rows.
        assertEquals(16, contar("select count(*) from colores_scaiapp where persona_obligada = 2"));
        ComboBox<?> combo = (ComboBox<?>) buscar("cmbPerfilScaiapp");
        Node eliminar = buscar("btnDeletePerfil");
        // The profile combo and the delete button only show once there are two profiles.
        assertTrue(esperar(() -> enFx(() -> combo.getItems().size() == 2 && combo.isVisible() && eliminar.isVisible())));
        // Profile 1 has no alias yet, so it is listed by its name; profile 2 is listed by the
        // alias typed above.
        assertEquals("Banco Uno, S. A.|Aseguradora Dos", enFx(() -> combo.getItems().get(0) + "|" + combo.getItems().get(1)));
    }

    @Test
    @Order(2)
    void unArchivoInvalidoRepetidoOSinAliasSeRechaza() throws Exception {
        ProgramaFeic.iniciar();
        DialogPane dialogo = abrir("btnAddPerfil", AGREGAR);
        // Replacing the validador with text that isn't the cipher's output makes the file invalid.
        JSONObject noDescifra = new JSONObject(new String(archivo("Banco Tres, S. A.", 31, "Bancos", 1, null)))
                .put("validador", "AAAA:BBBB");
        // A top-level name that differs from the name inside the validador is also invalid.
        JSONObject otroNombre = new JSONObject(new String(archivo("Banco Tres, S. A.", 31, "Bancos", 1, null)))
                .put("personaObligada", "Otro Nombre, S. A.");
        rechazar(dialogo, noDescifra.toString().getBytes(), INVALIDO);
        rechazar(dialogo, otroNombre.toString().getBytes(), INVALIDO);
        // A file for a name already stored is refused as a duplicate.
        rechazar(dialogo, archivo("Banco Uno, S. A.", 11, "Bancos", 1, null), "El Perfil ScaiAPP que desea ingresar ya existe");

        // A valid file without alias and short name brings the missing-information message. After
        // it is acknowledged, the add dialog stays open until it is cancelled.
        elegirArchivo(boton(dialogo), "banco-tres.json", archivo("Banco Tres, S. A.", 31, "Bancos", 1, null));
        responder(AGREGAR, ButtonData.OK_DONE);
        responder("Se necesita la información de Alias y Nombre corto", ButtonData.OK_DONE);
        assertTrue(esperar(() -> dialogo("Se necesita la información") == null));
        assertNotNull(dialogo(AGREGAR));
        responder(AGREGAR, ButtonData.CANCEL_CLOSE);
        assertTrue(esperar(() -> dialogo(AGREGAR) == null));

        // `null` means the first child of `panelBotonesPerfil`, the edit button.
        DialogPane edicion = abrir(null, EDITAR);
        // Editing refuses a file for the current name when its key and activity differ, here 12
        // and Financieras instead of 11 and Bancos.
        rechazar(edicion, archivo("Banco Uno, S. A.", 12, "Financieras", 2, null), "El Perfil ScaiAPP no coincide con el Perfil Actual");
        responder(EDITAR, ButtonData.CANCEL_CLOSE);
        assertTrue(esperar(() -> dialogo(EDITAR) == null));
        // None of the refused or cancelled files added or changed a profile.
        assertEquals(2, perfiles());
        assertEquals("Banco Uno, S. A.", perfil(1).getNombre());
    }

    @Test
    @Order(3)
    void seEditaElPerfilConOtroArchivoDeLaMismaActividad() throws Exception {
        ProgramaFeic.iniciar();
        DialogPane dialogo = abrir(null, EDITAR);
        byte[] nuevoLogo = logo(0x2a9a40);
        // Same key 11 and activity Bancos as profile 1 but a new name and logo, so the edit is
        // accepted.
        elegirArchivo(boton(dialogo), "banco-nuevo.json", archivo("Banco Uno Nuevo, S. A.", 11, "Bancos", 1, nuevoLogo));
        escribir(dialogo, "Banco Uno", "BUNO");
        responder(EDITAR, ButtonData.OK_DONE);

        // The short name is written with the edit, so waiting for "BUNO" waits for the save to
        // finish.
        assertTrue(esperar(() -> "BUNO".equals(perfil(1).getNombreCorto())));
        PersonaObligadaBean editado = perfil(1);
        assertEquals("Banco Uno Nuevo, S. A.", editado.getNombre());
        assertEquals("Banco Uno", editado.getAlias());
        assertArrayEquals(nuevoLogo, editado.getImagen());
        ComboBox<?> combo = (ComboBox<?>) buscar("cmbPerfilScaiapp");
        // Once an alias exists, the combo lists profile 1 by it instead of by the name.
        assertTrue(esperar(() -> enFx(() -> "Banco Uno".equals(String.valueOf(combo.getItems().get(0))))));
        Pane contenido = (Pane) buscar("paneContent");
        assertTrue(enFx(() -> contenido.lookupAll(".text-field").stream()
                .anyMatch(t -> ((TextField) t).getText().startsWith("Banco Uno Nuevo, S. A."))));
    }

    @Test
    @Order(4)
    void elCambioDePerfilPreguntaUnaVezYRecargaElFormulario() throws Exception {
        ProgramaFeic.iniciar();
        VBox menu = (VBox) buscar("menuOptions");
        // Going back to the welcome screen twice before switching lets the checks below confirm
        // that the switch still asks only once after repeated header rebuilds.
        for (int i = 0; i < 2; i++) {
            // Each return to the welcome screen rebuilds the profile header.
            enFx(() -> { ((Button) menu.getChildren().get(0)).fire(); return null; });
            Thread.sleep(500);
        }
        // The second menu button opens the form with the tab pane that the switch reloads.
        enFx(() -> { ((Button) menu.getChildren().get(1)).fire(); return null; });
        Pane contenido = (Pane) buscar("paneContent");
        assertTrue(esperar(() -> enFx(() -> contenido.lookup(".tab-pane") != null)));
        @SuppressWarnings("unchecked")
        ComboBox<PersonaObligadaBean> combo = (ComboBox<PersonaObligadaBean>) buscar("cmbPerfilScaiapp");

        // The switch is tried twice, answered first with Cancel and then with No.
        for (ButtonData respuesta : new ButtonData[]{ButtonData.CANCEL_CLOSE, ButtonData.NO}) {
            // Before each switch, the form's first combo box is set to its first entry.
            enFx(() -> { ((ComboBox<?>) contenido.lookup(".combo-box")).getSelectionModel().select(0); return null; });
            // The selection goes through `lanzar` because it opens the prompt that `responder`
            // answers next.
            lanzar(() -> combo.getSelectionModel().select(1));
            responder(CAMBIO, respuesta);
            assertTrue(esperar(() -> dialogo(CAMBIO) == null));
            // The one-second pause gives a repeated prompt time to show before checking that none
            // did.
            Thread.sleep(1000);
            assertNull(dialogo(CAMBIO), "the switch asks once");
        }
        // After both answers, the stored selection is profile 2, so neither Cancel nor No undid
        // the switch.
        assertEquals(2, contar("select persona_obligada from persona_obligada_seleccionada"));
        assertEquals(2, enFx(() -> combo.getValue().getId()));
        // A fresh `TipoPersonaObligadaUtil` reading the same DAOs reports an insurer, matching
        // profile 2's activity Aseguradoras.
        assertTrue(new TipoPersonaObligadaUtil(PasswordConfig.encryptCipher(), bean(PersonaObligadaDao.class),
                bean(PersonaObligadaSeleccionadaDao.class)).isAseguradora());
        // The reloaded form has a "Beneficiarios" tab, which the test expects for the insurer
        // profile.
        assertTrue(esperar(() -> enFx(() -> ((TabPane) contenido.lookup(".tab-pane")).getTabs().stream()
                .anyMatch(t -> t.getText().equals("Beneficiarios")))));
    }

    @Test
    @Order(5)
    void seEliminaElPerfilSeleccionado() throws Exception {
        ProgramaFeic.iniciar();
        Button eliminar = (Button) buscar("btnDeletePerfil");
        // The delete acts on the selected profile, which is profile 2 after test 4.
        lanzar(eliminar::fire);
        responder("Desea eliminar este Perfil del ScaiAPP", ButtonData.OK_DONE);
        responder("El Perfil del ScaiAPP fue eliminado con éxito", ButtonData.OK_DONE);

        assertTrue(esperar(() -> perfiles() == 1));
        // After the deletion, the stored selection falls back to profile 1.
        assertEquals(1, contar("select persona_obligada from persona_obligada_seleccionada"));
        Label titulo = (Label) buscar("lblPersonaOblicada");
        assertTrue(esperar(() -> enFx(titulo::getText).equals("Banco Uno Nuevo, S. A. (Bancos)")));
        // With one profile left, the combo is gone from the scene, so `buscar` returns null.
        assertNull(buscar("cmbPerfilScaiapp"));
        assertFalse(enFx(eliminar::isVisible));
    }

    /** A profile file as the code reads it; the validador is the program's own cipher text. */
    private static byte[] archivo(String nombre, int key, String actividad, int tipo, byte[] imagen) {
        // The validador holds the name plus the activity as a nested JSON string with key,
        // descripcionKey and tipoKey, and is then encrypted. For example, `archivo("Banco Uno, S.
        // A.", 11, "Bancos", 1, null)` gives personaObligada, actividad "Bancos" and that cipher
        // text.
        JSONObject validador = new JSONObject().put("personaObligada", nombre).put("actividad",
                new JSONObject().put("key", key).put("descripcionKey", actividad).put("tipoKey", tipo).toString());
        JSONObject archivo = new JSONObject().put("personaObligada", nombre).put("actividad", actividad)
                .put("validador", PasswordConfig.encryptCipher().encrypt(validador.toString()));
        // Files without an image carry no imagen key at all.
        if (imagen != null) {
            archivo.put("imagen", Base64.getEncoder().encodeToString(imagen));
        }
        return archivo.toString().getBytes();
    }

    private static byte[] logo(int color) throws Exception {
        // A 4×4 RGB image with only pixel (0,0) coloured, so different colours give different PNG
        // bytes for `assertArrayEquals`.
        BufferedImage imagen = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        imagen.setRGB(0, 0, color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(imagen, "png", png);
        return png.toByteArray();
    }

    /** Presses the header button (or the edit button when null) and gives the dialog it opens. */
    private static DialogPane abrir(String boton, String texto) throws Exception {
        // Opening a dialog blocks the caller until it closes, so the press goes through `lanzar`,
        // and the dialog is then awaited by its text.
        Pane perfil = (Pane) buscar("panelBotonesPerfil");
        Node nodo = boton != null ? buscar(boton) : enFx(() -> perfil.getChildren().get(0));
        lanzar(((Button) nodo)::fire);
        assertTrue(esperar(() -> dialogo(texto) != null));
        return dialogo(texto);
    }

    /** The dialog's "Añadir/Cambiar perfil ScaiAPP" button, the one that opens the chooser. */
    private static Button boton(DialogPane dialogo) throws Exception {
        // The chooser button is the first child of the dialog's content box.
        return enFx(() -> (Button) ((VBox) dialogo.getContent()).getChildren().get(0));
    }

    private static void rechazar(DialogPane dialogo, byte[] archivo, String mensaje) throws Exception {
        // Each refusal shows a message that must be acknowledged before the same dialog takes
        // another file.
        elegirArchivo(boton(dialogo), "perfil.json", archivo);
        responder(mensaje, ButtonData.OK_DONE);
        assertTrue(esperar(() -> dialogo(mensaje) == null));
    }

    private static void escribir(DialogPane dialogo, String alias, String nombreCorto) throws Exception {
        enFx(() -> {
            // The first text field found is taken as the alias and the second as the short name.
            Object[] campos = dialogo.lookupAll(".text-field").toArray();
            ((TextField) campos[0]).setText(alias);
            ((TextField) campos[1]).setText(nombreCorto);
            return null;
        });
    }

    // The program writes on the FX thread: reading there too keeps SQLite from reporting it busy.
    private static int contar(String sql) throws Exception {
        return enFx(() -> {
            try (Connection db = ProgramaFeic.db(); ResultSet fila = db.createStatement().executeQuery(sql)) {
                // -1 when the query returns no row.
                return fila.next() ? fila.getInt(1) : -1;
            }
        });
    }

    private static long perfiles() throws Exception {
        return enFx(bean(PersonaObligadaDao.class)::count);
    }

    private static PersonaObligadaBean perfil(int id) throws Exception {
        // `orElseThrow` fails the test when no profile has that id.
        return enFx(() -> bean(PersonaObligadaDao.class).findById(id).orElseThrow());
    }
}
