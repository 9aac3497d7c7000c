/*
 * Checks the FEIC list screen against two FEICs stored through guardarFeic under the bank profile,
 * one juridical and one individual, with ordered cases that change those rows for the cases after
 * them. Rows are found by walking the node tree, entering ScrollPane content, down to the list
 * grid; each row is a GridPaneBase whose labels give the type, name and state and whose menu
 * buttons are picked by index. The cases use index 0 for edit, 1 for JSON, 2 for PDF and 3 for
 * delete. Waits poll a condition every 50 ms, and database calls go through enFx.
 */
package gt.gob.sib2.feic.form.app.feicjuridico;

import static gt.gob.sib2.feic.ProgramaFeic.bean;
import static gt.gob.sib2.feic.ProgramaFeic.buscar;
import static gt.gob.sib2.feic.ProgramaFeic.enFx;
import static gt.gob.sib2.feic.ProgramaFeic.guardarFeic;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gt.gob.sib2.feic.ProgramaFeic;
import gt.gob.sib2.feic.init.IniciarCarpetaFeicConfig;
import gt.gob.sib2.feic.services.FeicDao;
import gt.gob.sib2.scainetapicommons.feic.entity.FeicBean;
import gt.gob.sib2.scainetapicommons.feic.factory.beans.FeicBeanFactory;
import gt.gob.sib2.scainetapijavafx.javafx.form.JFXButtonMenu;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.GridPaneBase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputControl;
import javafx.scene.layout.Pane;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.util.PDFTextStripper;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Jobs 13-17: the FEIC list over FEICs saved by the forms. Needs a display.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ListadoFeicTest {

    /**
     * The name the list shows for the juridical FEIC: the business name, " / ", then the trade
     * name from its stored JSON.
     */
    private static final String JURIDICO = "Constructora Quetzal S.A. / Quetzal Obras";
    /**
     * The list name for the individual starts with a space and holds the first given name and the
     * first surname, without the second given name.
     */
    private static final String INDIVIDUAL = " Ana Xoy";
    private static FeicDao feics;
    private static Pane panel;

    @BeforeAll
    static void feicsGuardadosEnLosFormularios() throws Exception {
        ProgramaFeic.iniciar();
        ProgramaFeic.perfil("Banco de Prueba");
        feics = bean(FeicDao.class);
        panel = (Pane) buscar("paneContent");
        guardarFeic(1, "{\"entidadSolicitante\":{\"datosIdentificacion\":{\"tipoEntidad\":\"A\",\"detalleTipoEntidad\":\"A1\","
                + "\"nombreRazonSocial\":\"Constructora Quetzal S.A.\",\"nombreComercial\":\"Quetzal Obras\",\"nit\":\"1234567K\"}}}");
        guardarFeic(2, "{\"titulares\":[{\"cliente\":{\"primerNombre\":\"Ana\",\"segundoNombre\":\"Lucia\",\"primerApellido\":\"Xoy\","
                + "\"tipoDocumentoIdentificacion\":\"D\",\"numeroDocumentoIdentificacion\":\"2456789010101\"}}]}");
    }

    @Test
    @Order(1)
    void elListadoMuestraLosFeicYElBuscadorFiltra() throws Exception {
        listado();
        // Labels 1 to 3 of each row are type, name and state; both new FEICs show "En Proceso".
        assertEquals(List.of(List.of("Jurídico", JURIDICO, "En Proceso"), List.of("Individual", INDIVIDUAL, "En Proceso")),
                enFx(() -> filas().stream().map(f -> textos(f).subList(1, 4)).collect(Collectors.toList())));
        // The search ignores case and matches the trade name, and an empty search shows both rows.
        assertEquals(List.of(JURIDICO), buscarTexto("quetzal obras"));
        assertEquals(List.of(INDIVIDUAL), buscarTexto("ana XOY"));
        assertEquals(2, buscarTexto("").size());
    }

    @Test
    @Order(2)
    void elEstadoSigueLasBanderas() throws Exception {
        // Reuses the juridical content so that the extra rows render like a real FEIC.
        String content = feic(JURIDICO).getContent();
        // terminado, confirmado, finalizado -> state shown
        Map<String, boolean[]> banderas = new LinkedHashMap<>();
        // Reading the comment above, {false, false, true} means only finalizado is set, which
        // shows "Validado"; a trailing space in a key allows two flag sets that show the same
        // state, and it is trimmed when compared.
        banderas.put("Validado", new boolean[]{false, false, true});
        banderas.put("Finalizado", new boolean[]{false, true, true});
        banderas.put("Finalizado ", new boolean[]{false, true, false});
        banderas.put("Archivado", new boolean[]{true, false, false});
        banderas.put("Archivado ", new boolean[]{true, true, true});
        List<FeicBean> creados = new ArrayList<>();
        // The flags go to the factory as b[1], b[2], b[0]; the next argument is true for every row
        // meant to be listed, while the hidden row gets false there and must not appear.
        banderas.forEach((estado, b) -> creados.add(FeicBeanFactory.getCreateFeicBean(1, "J", "id" + estado, new Date(), "Banderas " + estado,
                content, null, b[1], b[2], b[0], true, false, null, null)));
        creados.add(FeicBeanFactory.getCreateFeicBean(1, "J", "oculto", new Date(), "Banderas oculto", content, null, false, false, false, false, false, null, null));
        enFx(() -> feics.saveAll(creados));
        listado();
        // Maps each row's name to its state; duplicate names would throw, so every name is
        // distinct.
        Map<String, String> estados = enFx(() -> filas().stream().map(ListadoFeicTest::textos)
                .collect(Collectors.toMap(t -> t.get(2), t -> t.get(3))));
        // The extra rows are deleted before the assertions, so a failure does not leave them for
        // later cases.
        enFx(() -> { feics.deleteAll(creados); return null; });
        banderas.keySet().forEach(estado -> assertEquals(estado.trim(), estados.get("Banderas " + estado)));
        assertFalse(estados.containsKey("Banderas oculto"));
    }

    @Test
    @Order(3)
    void elPdfDeCadaTipoLlevaLosNombres() throws Exception {
        listado();
        // The PDF button writes the file into the dated folder of that FEIC's type.
        String juridico = textoPdf(IniciarCarpetaFeicConfig.DIRECTORY_FEIC_JURIDICO, JURIDICO);
        List.of("Banco de Prueba", "Constructora Quetzal S.A.", "Quetzal Obras", "1234567K").forEach(t -> assertTrue(juridico.contains(t), t));
        String individual = textoPdf(IniciarCarpetaFeicConfig.DIRECTORY_FEIC_INDIVIDUAL, INDIVIDUAL);
        List.of("Banco de Prueba", "Ana Lucia Xoy", "DPI 2456789010101").forEach(t -> assertTrue(individual.contains(t), t));
    }

    @Test
    @Order(4)
    void editarAbreElFormularioConLoGuardado() throws Exception {
        listado();
        accion(JURIDICO, 0);
        FormFiecJuridicoController form = esperar(() -> contenido() instanceof FormFiecJuridicoController ? (FormFiecJuridicoController) contenido() : null);
        esperar(() -> enFx(() -> todos(form, TextInputControl.class).stream().map(TextInputControl::getText)
                .collect(Collectors.toList()).containsAll(List.of("Constructora Quetzal S.A.", "Quetzal Obras", "1234567K"))));
    }

    @Test
    @Order(5)
    void elJsonDeUnFinalizadoEsLoGuardado() throws Exception {
        FeicBean juridico = feic(JURIDICO);
        juridico.setFinalizado(true);
        juridico.setConfirmado(true);
        enFx(() -> feics.save(juridico));
        listado();
        // The individual is not finalised, so its JSON button is disabled, while the juridical one
        // was just set to finalised and confirmed.
        assertTrue(enFx(() -> botones(fila(INDIVIDUAL)).get(1).isDisabled()));
        accion(JURIDICO, 1);
        // The JSON file is named after the business name, " ( - ) ", then the trade name, and
        // holds exactly the stored content.
        File json = new File(IniciarCarpetaFeicConfig.getCreateFolderDate(IniciarCarpetaFeicConfig.DIRECTORY_FEIC_JURIDICO),
                "Constructora Quetzal S.A. ( - ) Quetzal Obras.json");
        esperar(() -> json.length() > 0);
        assertEquals(juridico.getContent(), Files.readString(json.toPath(), StandardCharsets.UTF_8).trim());
    }

    @Test
    @Order(6)
    void editarUnFinalizadoLoArchivaYAbreUnaCopia() throws Exception {
        FeicBean original = feic(JURIDICO);
        listado();
        accion(JURIDICO, 0);
        // Editing a finalised FEIC asks first; YES archives the original as terminated, confirmed
        // and visible, and opens a copy with the same content, a new identifier and no finalised
        // or confirmed flag.
        assertTrue(responder(ButtonType.YES));
        esperar(() -> contenido() instanceof FormFiecJuridicoController);
        List<FeicBean> juridicos = enFx(feics::findAll).stream().filter(f -> JURIDICO.equals(f.getName())).collect(Collectors.toList());
        assertEquals(2, juridicos.size());
        FeicBean archivado = feic(original.getId());
        FeicBean copia = juridicos.stream().filter(f -> !f.getId().equals(original.getId())).findFirst().orElseThrow();
        assertEquals(Arrays.asList(true, true, true), Arrays.asList(archivado.getTerminado(), archivado.getConfirmado(), archivado.getVisible()));
        assertEquals(Arrays.asList(false, false, true), Arrays.asList(copia.getConfirmado(), copia.getFinalizado(), copia.getVisible()));
        assertEquals(original.getContent(), copia.getContent());
        assertNotEquals(original.getIdentificador(), copia.getIdentificador());
        listado();
        // The list shows the archived original before the copy in process.
        assertEquals(List.of("Archivado", "En Proceso"), enFx(() -> filas().stream().map(ListadoFeicTest::textos)
                .filter(t -> t.get(2).equals(JURIDICO)).map(t -> t.get(3)).collect(Collectors.toList())));
    }

    @Test
    @Order(7)
    void borrarQuitaElFeicTambienDeLaBusqueda() throws Exception {
        listado();
        Integer id = feic(INDIVIDUAL).getId();
        // Button 3 deletes after a YES; the wait then polls the database until the row is gone.
        accion(INDIVIDUAL, 3);
        assertTrue(responder(ButtonType.YES));
        esperar(() -> !enFx(() -> feics.existsById(id)));
        assertFalse(enFx(() -> nombres().contains(INDIVIDUAL)));
        assertFalse(buscarTexto("a").contains(INDIVIDUAL));
        // The two remaining rows are the juridical original and its copy.
        assertEquals(2, buscarTexto("").size());
    }

    // Opens the form through the menu, puts the data in it and presses the save button.
    private static void listado() throws Exception {
        // Fires the fourth menu button, which shows the list, and waits until a list screen with
        // rows replaces whatever was on screen before.
        Pane opciones = (Pane) buscar("menuOptions");
        Node antes = contenido();
        enFx(() -> { ((Button) opciones.getChildren().get(3)).fire(); return null; });
        // The identity check against the previous screen makes a list already on screen count only
        // after it has been rebuilt.
        esperar(() -> enFx(() -> actual() != antes && actual() instanceof ListFiecJuridicoController && !filas().isEmpty()));
    }

    private static String textoPdf(String carpeta, String nombre) throws Exception {
        File dia = IniciarCarpetaFeicConfig.getCreateFolderDate(carpeta);
        accion(nombre, 2);
        // Takes the first non-empty PDF in the type's dated folder; the pause lets the writer
        // finish before PDFBox loads the file.
        File pdf = esperar(() -> Arrays.stream(Objects.requireNonNull(dia.listFiles()))
                .filter(f -> f.getName().endsWith(".pdf") && f.length() > 0).findFirst().orElse(null));
        Thread.sleep(500);
        try (PDDocument documento = PDDocument.load(pdf)) {
            return new PDFTextStripper().getText(documento);
        }
    }

    private static void accion(String nombre, int boton) throws Exception {
        // Finds the row by its name label and fires its button at the given index, all on the FX
        // thread.
        enFx(() -> { botones(fila(nombre)).get(boton).fire(); return null; });
    }

    private static List<String> buscarTexto(String texto) throws Exception {
        return enFx(() -> {
            // The first TextField on the screen is the search box, and the names are read in the
            // same FX call right after setting its text.
            todos(actual(), TextField.class).get(0).setText(texto);
            return nombres();
        });
    }

    // The program reaches SQLite on the FX thread only; so do the tests, or SQLite finds it locked.
    private static FeicBean feic(Object nombreOId) throws Exception {
        // Matches either the name or the id, so a String or an Integer can be passed; the first
        // match from findAll wins.
        return enFx(feics::findAll).stream().filter(f -> nombreOId.equals(f.getName()) || nombreOId.equals(f.getId())).findFirst().orElseThrow();
    }

    // Answers the dialog that shows, if one shows within two seconds.
    private static boolean responder(ButtonType boton) throws Exception {
        return ProgramaFeic.responder(boton, 2) != null;
    }

    private static Node contenido() throws Exception {
        return enFx(ListadoFeicTest::actual);
    }

    // On the FX thread: the screen shown.
    private static Node actual() {
        // Gives null while the content pane is empty, so conditions built on it keep polling.
        return panel.getChildren().isEmpty() ? null : panel.getChildren().get(0);
    }

    private static List<GridPaneBase> filas() {
        // The first child of the grid is the header, which is skipped, so only FEIC rows remain.
        Node grid = todos(actual(), ListFeicEstadoGeneral.class).get(0);
        return ((ListFeicEstadoGeneral<?>) grid).getChildren().stream().skip(1).map(n -> (GridPaneBase) n).collect(Collectors.toList());
    }

    private static GridPaneBase fila(String nombre) {
        // Label index 2 of a row is its name, and a name not listed throws.
        return filas().stream().filter(f -> textos(f).get(2).equals(nombre)).findFirst().orElseThrow();
    }

    private static List<String> nombres() {
        return filas().stream().map(f -> textos(f).get(2)).collect(Collectors.toList());
    }

    private static List<String> textos(GridPaneBase fila) {
        return todos(fila, Label.class).stream().map(Label::getText).collect(Collectors.toList());
    }

    private static List<JFXButtonMenu> botones(GridPaneBase fila) {
        return todos(fila, JFXButtonMenu.class);
    }

    private static <T> List<T> todos(Node nodo, Class<T> clase) {
        List<T> encontrados = new ArrayList<>();
        // The node itself counts when it matches; a ScrollPane is entered through getContent
        // instead of its own children.
        if (clase.isInstance(nodo)) {
            encontrados.add(clase.cast(nodo));
        }
        if (nodo instanceof ScrollPane) {
            encontrados.addAll(todos(((ScrollPane) nodo).getContent(), clase));
        } else if (nodo instanceof Parent) {
            ((Parent) nodo).getChildrenUnmodifiable().forEach(hijo -> encontrados.addAll(todos(hijo, clase)));
        }
        return encontrados;
    }

    private static <T> T esperar(Callable<T> condicion) throws Exception {
        // Up to 300 polls of 50 ms, about 15 s; any non-null result other than Boolean.FALSE ends
        // the wait, so a condition may return either a flag or the object it found.
        for (int i = 0; i < 300; i++) {
            T valor = condicion.call();
            if (valor != null && !Boolean.FALSE.equals(valor)) {
                return valor;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no sucedió a tiempo");
    }
}
