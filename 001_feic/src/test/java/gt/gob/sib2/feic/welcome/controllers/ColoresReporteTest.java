/*
 * Ordered tests on one report colour row of profile 1, the "Sección primaria" pair, whose rows are
 * read through `ColoresScaiappDao`. `abrirLosColores` sets up the program and profile, opens the
 * colour form from the second `menuCenter` button, and polls until the form is in the content pane
 * to collect the row's six buttons. Tests press those buttons on the FX thread and read back the
 * stored colour. Undo history and stored colours carry from one test to the next, so the order
 * matters.
 */
package gt.gob.sib2.feic.welcome.controllers;

import static gt.gob.sib2.feic.ProgramaFeic.bean;
import static gt.gob.sib2.feic.ProgramaFeic.buscar;
import static gt.gob.sib2.feic.ProgramaFeic.enFx;
import static org.junit.jupiter.api.Assertions.assertEquals;

import gt.gob.sib2.feic.ProgramaFeic;
import gt.gob.sib2.feic.entity.ColoresScaiappBean;
import gt.gob.sib2.feic.services.ColoresScaiappDao;
import gt.gob.sib2.scainetapijavafx.field.ColorPickerBackgroundCustom;
import gt.gob.sib2.scainetapijavafx.javafx.form.JFXButtonMenu;

import java.util.List;
import java.util.stream.Collectors;

import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ColorPicker;
import javafx.scene.control.DialogPane;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.stage.Window;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Job 22: the report colours of the "Sección primaria" pair (S001 background, S002 font). Needs a
 * display.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ColoresReporteTest {

    // Buttons of the row: background picker, undo, default, then the same three for the font.
    private static List<JFXButtonMenu> fila;
    /**
     * DAO bean read on the FX thread by `color` and test 3.
     */
    private static ColoresScaiappDao colores;

    @BeforeAll
    static void abrirLosColores() throws Exception {
        ProgramaFeic.iniciar();
        ProgramaFeic.perfil("Banco de Prueba");
        colores = bean(ColoresScaiappDao.class);
        Pane panel = (Pane) buscar("paneContent");
        Pane menu = (Pane) buscar("menuCenter");
        enFx(() -> { ((Button) menu.getChildren().get(1)).fire(); return null; });
        // Up to 200 polls 50 ms apart; `fila` stays null until the content pane's first child is
        // the colour form.
        for (int i = 0; i < 200 && fila == null; i++) {
            Thread.sleep(50);
            // Skips the first child of the form's third child and takes the first node of each
            // remaining pane as the row's buttons.
            fila = enFx(() -> panel.getChildren().get(0) instanceof ChosseColorReportForm
                    ? ((Parent) ((ChosseColorReportForm) panel.getChildren().get(0)).getChildren().get(2)).getChildrenUnmodifiable().stream()
                    .skip(1).map(p -> (JFXButtonMenu) ((Pane) p).getChildren().get(0)).collect(Collectors.toList()) : null);
        }
    }

    @Test
    @Order(1)
    void unColorElegidoQuedaParaElPerfilYLaSeccion() throws Exception {
        elegir(0, Color.web("#1E90FF"));
        // A chosen colour is stored with alpha, so #1E90FF becomes "#1E90FFFF".
        assertEquals("#1E90FFFF", color("S001"));
        assertEquals(Color.web("#1E90FF"), Color.valueOf(enFx(() -> ((ColorPickerBackgroundCustom<?>) fila.get(0)).getValue())));
        // The font colour is untouched and keeps its stored six-digit value.
        assertEquals("#FFFFFF", color("S002"));
    }

    @Test
    @Order(2)
    void deshacerVuelveUnaEleccionAtras() throws Exception {
        // Two choices on the font picker build a history: #FFFFFF, then yellow, then lime.
        elegir(3, Color.YELLOW);
        elegir(3, Color.LIME);
        assertEquals("#00FF00FF", color("S002"));
        // Each undo goes back one choice: lime, then yellow, then the original #FFFFFF.
        pulsar(4);
        assertEquals("#FFFF00FF", color("S002"));
        pulsar(4);
        assertEquals("#FFFFFF", color("S002"));
        // Undo on the background reverts test 1's choice to the colour stored before it, so this
        // check depends on test 1 having run.
        pulsar(1);
        assertEquals("#142D52", color("S001"));
    }

    @Test
    @Order(3)
    void predeterminadoDevuelveElColorDeFabrica() throws Exception {
        elegir(0, Color.RED);
        elegir(3, Color.RED);
        // Buttons 2 and 5 reset background and font to the row's colorDefault value.
        pulsar(2);
        pulsar(5);
        ColoresScaiappBean fondo = enFx(() -> colores.findByPersonaObligadaAndSeccion(1, "S001"));
        ColoresScaiappBean letra = enFx(() -> colores.findByPersonaObligadaAndSeccion(1, "S002"));
        assertEquals(fondo.getColorDefault(), fondo.getColor());
        assertEquals(letra.getColorDefault(), letra.getColor());
    }

    // Opens the colour dialog of a picker, chooses the colour in it and accepts.
    private static void elegir(int picker, Color elegido) throws Exception {
        pulsar(picker);
        DialogPane dialogo = null;
        // Polls up to 100 times at 50 ms for a showing dialog whose content is a `ColorPicker`.
        for (int i = 0; i < 100 && dialogo == null; i++) {
            Thread.sleep(50);
            dialogo = enFx(() -> Window.getWindows().stream().filter(Window::isShowing).map(w -> w.getScene().getRoot())
                    .filter(r -> r instanceof DialogPane && ((DialogPane) r).getContent() instanceof ColorPicker)
                    .map(r -> (DialogPane) r).findFirst().orElse(null));
        }
        DialogPane abierto = dialogo;
        // Setting the value and pressing OK happen in one FX task, so the dialog can't close
        // between them.
        enFx(() -> {
            ((ColorPicker) abierto.getContent()).setValue(elegido);
            ((Button) abierto.lookupButton(ButtonType.OK)).fire();
            return null;
        });
    }

    // The button's action runs on the FX thread after the press; the next call waits for it.
    private static void pulsar(int boton) throws Exception {
        enFx(() -> { fila.get(boton).fire(); return null; });
    }

    private static String color(String seccion) throws Exception {
        // Always reads profile 1, the one opened in `abrirLosColores`.
        return enFx(() -> colores.findByPersonaObligadaAndSeccion(1, seccion).getColor());
    }
}
