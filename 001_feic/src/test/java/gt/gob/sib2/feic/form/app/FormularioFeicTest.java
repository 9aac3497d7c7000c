/*
 * Drives the two FEIC forms inside the running JavaFX program through ordered cases that share one
 * database and one screen, so each case starts from what the one before it left. That includes the
 * rows counted by contar, the form still on screen and the selected profile. iniciar stores three
 * profiles and points the selected-profile row at the bank; later cases repoint it, which changes
 * which tabs the forms show. Buttons are clicked through ProgramaFeic, esperar polls until the
 * progress overlay hides or a dialog appears, and responder answers that dialog and gives its
 * text. Validation messages from MainPath.validate are flattened from a tree of PathBeans to find
 * empty required fields and fill them. Stored rows are read back by column name to check flags and
 * the MD5 of their content.
 */
package gt.gob.sib2.feic.form.app;

import static gt.gob.sib2.feic.ProgramaFeic.bean;
import static gt.gob.sib2.feic.ProgramaFeic.buscar;
import static gt.gob.sib2.feic.ProgramaFeic.enFx;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gt.gob.sib2.feic.ProgramaFeic;
import gt.gob.sib2.feic.entity.PersonaObligadaBean;
import gt.gob.sib2.feic.entity.PersonaObligadaSeleccionadaBean;
import gt.gob.sib2.feic.form.app.feicindividual.FormFiecIndividualController;
import gt.gob.sib2.feic.form.app.feicjuridico.FormFiecJuridicoController;
import gt.gob.sib2.feic.form.feic.juridica.EconomicaForm;
import gt.gob.sib2.feic.init.PasswordConfig;
import gt.gob.sib2.feic.services.PersonaObligadaDao;
import gt.gob.sib2.feic.services.PersonaObligadaSeleccionadaDao;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.MainPath;
import gt.gob.sib2.scainetapijavafx.beans.MessageNodo;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.field.DatePickerCustom;
import gt.gob.sib2.scainetapijavafx.field.RadioButtonCustom;
import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.security.MD5Utils;
import gt.gob.sib2.scainetapiutil.utils.ProduccionUtils;

import java.sql.Connection;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Labeled;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextInputControl;
import javafx.scene.control.TitledPane;
import javafx.scene.layout.Pane;
import javafx.scene.text.Text;

import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Jobs 6 to 12: the two FEIC forms opened from the menu, filled across their tabs, saved,
 * validated, finalised, cleared and left, with a bank, an insurer and a non-financial profile.
 * Needs a display.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FormularioFeicTest {

    /**
     * Ids of the three stored profiles; they are also the persona_obligada value that
     * assertGuardado expects in a saved row.
     */
    static final int BANCO = 1, ASEGURADORA = 2, PONF = 3;
    /**
     * Dialog text that responder returns after a successful store, whether from Save, Validate,
     * Confirm or the save branch of the exit prompt.
     */
    static final String GUARDADO = "La información se guardó exitosamente";
    static final String RIESGO = "¿El cliente está identificado como una persona de nivel alto de riesgo?";

    /**
     * Runs once before the ordered cases; seleccionar needs the fixed selected-profile row to
     * exist already, and throws otherwise.
     */
    @BeforeAll
    static void iniciar() throws Exception {
        ProgramaFeic.iniciar();
        perfil(BANCO, "Banco de Prueba", "Bancos", 1);
        perfil(ASEGURADORA, "Aseguradora de Prueba", "Aseguradoras", 5);
        // Case 3 checks that the bank is not asked the risk question, and case 8 checks that this
        // profile is.
        perfil(PONF, "Vehiculos de Prueba", "Compraventa de vehiculos", 13);
        seleccionar(BANCO);
    }

    @Test
    @Order(1)
    @SuppressWarnings("unchecked")
    void elJuridicoTomaCadaCampoLoGuardaEntrePestanasYSeGuarda() throws Exception {
        // The juridical form starts with only the general tab; the others appear only after a type
        // and a detail are chosen.
        FormFiecJuridicoController form = abrir("FEIC Jurídico");
        assertEquals(List.of("Información general"), pestanas(form));
        // The returned map gives each general-tab field by its id, so the casts below depend on
        // which control sits at each id.
        Map<Integer, Node> campos = elegirTipo(form);
        ComboBox<LovDTO> pais = (ComboBox<LovDTO>) campos.get(Commons.Ids.Feic.Juridico.InformacionGeneral.PAIS_DIRECCION);
        TextInputControl nit = (TextInputControl) campos.get(Commons.Ids.Feic.Juridico.InformacionGeneral.NIT);
        TextInputControl zona = (TextInputControl) campos.get(Commons.Ids.Feic.Juridico.InformacionGeneral.ZONA);
        Node fecha = campos.get(Commons.Ids.Feic.Juridico.InformacionGeneral.FECHA_LUGAR);
        RadioButtonCustom<LovDTO, ?> formacion = (RadioButtonCustom<LovDTO, ?>) campos.get(Commons.Ids.Feic.Juridico.InformacionGeneral.ENTIDAD_FORMACION);
        enFx(() -> {
            pais.getSelectionModel().select(pais.getItems().stream().filter(p -> p.getId().equals("GT")).findFirst().orElseThrow());
            // "12345679x" reads back as "12345679" below, so the NIT field drops the trailing
            // letter when it is typed key by key.
            escribir(nit, "12345679x");
            // "105" reads back as "10": the zone field keeps no more than two characters.
            escribir(zona, "105");
            ((DatePicker) fecha.lookup(".date-picker")).setValue(LocalDate.now());
            ((ButtonBase) formacion.lookupAll(".radio-button").stream().filter(r -> ((Labeled) r).getText().equals("NO")).findFirst().orElseThrow()).fire();
            // enFx takes a callable, so a lambda run only for its effects returns null.
            return null;
        });
        // With the bank profile, choosing a type and a detail adds three tabs after the general
        // one.
        assertEquals(List.of("Información general", "Representante legal", "Información económica", "Productos y servicios"), pestanas(form));
        // The telephone field exists only once its add button is fired; campo then finds it
        // through the label Validate gives for it while it is empty.
        anadir(form, "Añadir Número Telefónico");
        TextInputControl telefono = (TextInputControl) campo(form, "Número telefónico");
        enFx(() -> { escribir(telefono, "55551234"); return null; });
        elegirPestana(form, "Información económica");
        anadir(form, "Añadir Información Económica");
        // Takes the first check box in the economic content found by its tab id, after an entry
        // has been added there.
        CheckBox fuente = (CheckBox) enFx(() -> form.findContent(EconomicaForm.class, Commons.Ids.Feic.Juridico.Tabs.INFORMACION_ECONOMICA).lookup(".check-box"));
        enFx(() -> { fuente.fire(); return null; });
        // Returning to the first tab makes the reads below check that every value survived the tab
        // switches.
        elegirPestana(form, "Información general");

        assertEquals("12345679", enFx(nit::getText));
        assertEquals("10", enFx(zona::getText));
        assertEquals("55551234", enFx(telefono::getText));
        // Firing the radio labelled NO gives a value whose id is "N".
        assertEquals("N", enFx(() -> formacion.getValue().getId()));
        assertEquals(LocalDate.now(), enFx(((DatePickerCustom<?>) fecha)::getValueField));
        assertTrue(enFx(fuente::isSelected));

        // pulsar returns once the save dialog waits, and responder then clicks OK on it.
        pulsar("btnSave");
        assertEquals(GUARDADO, responder(ButtonType.OK));
        // Only one juridical row exists at this point, so the first row is the one just saved.
        Map<String, Object> feic = fila("select * from feic where tipo = 'J'");
        assertTrue(feic.get("content").toString().contains("12345679") && feic.get("content").toString().contains("55551234"));
        // A plain Save stores finalizado and confirmado as 0.
        assertGuardado(feic, BANCO, false, false);
    }

    @Test
    @Order(2)
    void elIndividualTomaTitularesYProductosYSeGuarda() throws Exception {
        FormFiecIndividualController form = abrir("FEIC Individual");
        // The individual form shows only Titulares until a holder is added; adding one brings the
        // products tab for the bank profile.
        assertEquals(List.of("Titulares"), pestanas(form));
        anadir(form, "Añadir Titular");
        assertEquals(List.of("Titulares", "Productos y servicios"), pestanas(form));
        TextInputControl nombre = (TextInputControl) campo(form, "Primer nombre");
        enFx(() -> { escribir(nombre, "Ana"); return null; });
        anadir(form, "Añadir Nacionalidad");
        ComboBox<?> nacionalidad = (ComboBox<?>) campo(form, "Nacionalidad");
        // Picks the first nationality, whatever it is; only a non-null value is checked.
        enFx(() -> { nacionalidad.getSelectionModel().select(0); return null; });
        elegirPestana(form, "Productos y servicios");
        anadir(form, "Añadir Producto/Servicio");
        TextInputControl producto = (TextInputControl) campo(form, "Tipo producto / servicio");
        enFx(() -> { escribir(producto, "Cuenta"); return null; });
        elegirPestana(form, "Titulares");
        assertEquals("Ana", enFx(nombre::getText));
        assertEquals("Cuenta", enFx(producto::getText));
        assertTrue(enFx(() -> nacionalidad.getValue() != null));

        pulsar("btnSave");
        assertEquals(GUARDADO, responder(ButtonType.OK));
        Map<String, Object> feic = fila("select * from feic where tipo = 'I'");
        // The name column holds the holder's name, and the product appears only in the JSON
        // content.
        assertTrue(feic.get("name").toString().contains("Ana") && feic.get("content").toString().contains("Cuenta"));
        assertGuardado(feic, BANCO, false, false);
    }

    @Test
    @Order(3)
    void validarNombraLoQueFaltaYSinFaltantesGuardaFinalizado() throws Exception {
        FormFiecJuridicoController form = abrir("FEIC Jurídico");
        // Pressing Validate twice still leaves one child in the right pane, so a second validation
        // replaces the message list rather than adding to it.
        pulsar("btnValidate");
        pulsar("btnValidate");
        Pane derecho = (Pane) buscar("paneRight");
        assertEquals(1, enFx(() -> derecho.getChildren().size()));
        assertTrue(enFx(() -> derecho.isVisible() && textos(derecho).contains("Tipo de entidad")));
        // Still only the rows from cases 1 and 2: a validation that reports missing fields stores
        // nothing.
        assertEquals(2, contar());

        // completar fills everything Validate names; for the bank this includes the sources
        // message but never the risk question.
        Set<String> pedidos = completar(form);
        assertTrue(pedidos.contains("Las fuentes son requeridos"));
        assertFalse(pedidos.contains(RIESGO));
        // With nothing missing, Validate stores the form as finalised (not confirmed) and hides
        // the right pane.
        pulsar("btnValidate");
        assertEquals(GUARDADO, responder(ButtonType.OK));
        assertFalse(enFx(derecho::isVisible));
        assertGuardado(fila("select * from feic where tipo = 'J' order by id desc"), BANCO, true, false);
    }

    @Test
    @Order(4)
    void finalizarGuardaConfirmado() throws Exception {
        // Relies on the finalised juridical form that case 3 left on screen.
        Object identificador = fila("select * from feic where tipo = 'J' order by id desc").get("identificador");
        pulsar("btnConfirmar");
        assertEquals(GUARDADO, responder(ButtonType.OK));
        // After Confirm there are three rows, and the newest juridical one keeps the identifier
        // read before the click.
        assertEquals(3, contar());
        Map<String, Object> feic = fila("select * from feic where tipo = 'J' order by id desc");
        assertEquals(identificador, feic.get("identificador"));
        assertGuardado(feic, BANCO, true, true);
    }

    @Test
    @Order(5)
    void limpiarVaciaElFormularioSoloTrasConfirmar() throws Exception {
        // The confirmed form is still on screen from case 4.
        FormFiecJuridicoController form = contenido();
        Node tipo = enFx(() -> form.getApp().getItemsForm().get(Commons.Ids.Feic.Juridico.InformacionGeneral.TIPO_ENTIDAD));
        pulsar("btnClear");
        // CLOSE dismisses the clear prompt and leaves the type chosen; YES empties it and the form
        // falls back to the single general tab.
        responder(ButtonType.CLOSE);
        assertTrue(enFx(() -> ((ComboBox<?>) tipo).getValue() != null));
        pulsar("btnClear");
        responder(ButtonType.YES);
        assertNull(enFx(((ComboBox<?>) tipo)::getValue));
        assertEquals(List.of("Información general"), pestanas(form));
    }

    @Test
    @Order(6)
    void salirDeUnFormularioModificadoPreguntaSiGuardar() throws Exception {
        FormFiecJuridicoController juridico = contenido();
        // Choosing a type modifies the form, so leaving it brings up the save question.
        elegirTipo(juridico);
        abrir("FEIC Individual");
        // CANCEL keeps the juridical form on screen; NO below leaves it without storing, so the
        // count stays at 3.
        assertEquals("¿Antes de salir, desea guardar la información?", responder(ButtonType.CANCEL));
        assertEquals(juridico, contenido());
        abrir("FEIC Individual");
        responder(ButtonType.NO);
        FormFiecIndividualController individual = contenido();
        assertEquals(3, contar());

        anadir(individual, "Añadir Titular");
        TextInputControl nombre = (TextInputControl) campo(individual, "Primer nombre");
        enFx(() -> { escribir(nombre, "Luis"); return null; });
        abrir("FEIC Jurídico");
        // YES on the exit prompt stores the individual form (count 4) and then opens the juridical
        // one.
        responder(ButtonType.YES);
        assertEquals(GUARDADO, responder(ButtonType.OK));
        assertEquals(4, contar());
        assertTrue(contenido() instanceof FormFiecJuridicoController);
    }

    @Test
    @Order(7)
    void unaFechaPosteriorAHoyNoSeAcepta() throws Exception {
        FormFiecJuridicoController form = contenido();
        Map<Integer, Node> campos = elegirTipo(form);
        // setValueField with tomorrow makes Validate report the future-date message, and setting
        // today removes that message.
        enFx(() -> { ((DatePickerCustom<?>) campos.get(Commons.Ids.Feic.Juridico.InformacionGeneral.FECHA_LUGAR)).setValueField(LocalDate.now().plusDays(1)); return null; });
        assertTrue(faltan(form).contains("El campo(Fecha) no puede superar la fecha actual"));
        enFx(() -> { ((DatePickerCustom<?>) campos.get(Commons.Ids.Feic.Juridico.InformacionGeneral.FECHA_LUGAR)).setValueField(LocalDate.now()); return null; });
        assertFalse(faltan(form).contains("El campo(Fecha) no puede superar la fecha actual"));
    }

    @Test
    @Order(8)
    void laAseguradoraLlenaBeneficiariosYAlPonfSeLePideElRiesgo() throws Exception {
        // With the insurer profile, both forms show Beneficiarios as their second tab instead of
        // the bank's tabs.
        seleccionar(ASEGURADORA);
        abrir("FEIC Individual");
        // NO answers the exit prompt raised because the juridical form from case 7 was modified.
        responder(ButtonType.NO);
        assertEquals(List.of("Titulares", "Beneficiarios"), pestanas(contenido()));
        FormFiecJuridicoController form = abrir("FEIC Jurídico");
        assertEquals(List.of("Información general", "Beneficiarios"), pestanas(form));
        completar(form);
        pulsar("btnValidate");
        assertEquals(GUARDADO, responder(ButtonType.OK));
        Map<String, Object> feic = fila("select * from feic where tipo = 'J' order by id desc");
        // The insurer's JSON content starts with a non-empty beneficiarios array.
        assertTrue(feic.get("content").toString().startsWith("{\"beneficiarios\":[{"));
        assertGuardado(feic, ASEGURADORA, true, false);

        seleccionar(PONF);
        FormFiecJuridicoController ponf = abrir("FEIC Jurídico");
        elegirTipo(ponf);
        // For this profile, Validate asks the risk question once a type and a detail are chosen.
        assertTrue(faltan(ponf).contains(RIESGO));
    }

    /** Picks the first entity type and its first detail, which shows the other tabs; gives the general tab's fields. */
    static Map<Integer, Node> elegirTipo(FormFiecJuridicoController form) throws Exception {
        // Runs on the FX thread because it selects in live combo boxes; the same map is returned
        // for later lookups by field id.
        return enFx(() -> {
            Map<Integer, Node> campos = form.getApp().getItemsForm();
            ((ComboBox<?>) campos.get(Commons.Ids.Feic.Juridico.InformacionGeneral.TIPO_ENTIDAD)).getSelectionModel().select(0);
            ((ComboBox<?>) campos.get(Commons.Ids.Feic.Juridico.InformacionGeneral.DETALLE_TIPO_ENTIDAD)).getSelectionModel().select(0);
            return campos;
        });
    }

    /** The stored FEIC: type stamp, identifier, MD5 of the content, version, key, profile and the flags of the button. */
    static void assertGuardado(Map<String, Object> feic, int perfil, boolean finalizado, boolean confirmado) {
        // The identifier must be exactly 32 lowercase hex characters.
        assertTrue(feic.get("identificador").toString().matches("[0-9a-f]{32}"));
        // validador must equal the MD5 of the stored content, character for character.
        assertEquals(MD5Utils.generate(feic.get("content").toString()), feic.get("validador"));
        assertEquals(ProduccionUtils.getVersion(), feic.get("version"));
        assertEquals(ProduccionUtils.getKey(), feic.get("key"));
        // Comparing one list shows all four values in a single failure; the flags are stored as
        // integers 0 or 1, and visible is always 1.
        assertEquals(List.of(perfil, 1, finalizado ? 1 : 0, confirmado ? 1 : 0),
                List.of(feic.get("persona_obligada"), feic.get("visible"), feic.get("finalizado"), feic.get("confirmado")));
    }

    /** Stores a profile as the profile screens do: info is the EncryptCipher text of {personaObligada, actividad}. */
    static void perfil(int id, String nombre, String actividad, int tipoKey) {
        // key is an int while tipoKey is written as a string, e.g. tipoKey 13 becomes "13".
        JSONObject detalle = new JSONObject().put("key", id).put("descripcionKey", actividad).put("tipoKey", String.valueOf(tipoKey));
        JSONObject info = new JSONObject().put("personaObligada", nombre).put("actividad", detalle.toString());
        PersonaObligadaBean perfil = new PersonaObligadaBean();
        perfil.setId(id);
        perfil.setNombre(nombre);
        perfil.setInfo(PasswordConfig.encryptCipher().encrypt(info.toString()));
        perfil.setActividad(actividad);
        perfil.setAlias(nombre);
        perfil.setNombreCorto("P" + id);
        perfil.setActivo(true);
        bean(PersonaObligadaDao.class).save(perfil);
    }

    /**
     * Points the single selected-profile row, found by its fixed id, at the given profile; later
     * cases open forms after calling this and check the tabs that profile gets.
     */
    static void seleccionar(int id) {
        PersonaObligadaSeleccionadaDao dao = bean(PersonaObligadaSeleccionadaDao.class);
        PersonaObligadaSeleccionadaBean seleccionada = dao.findById(Commons.PersonaObligadaSeleccionada.ID).orElseThrow();
        seleccionada.setPersonaObligada(id);
        dao.save(seleccionada);
    }

    /** The first row the query gives, by column name. */
    static Map<String, Object> fila(String sql) throws Exception {
        // Opens its own connection, closed together with the result set; an empty result fails the
        // assertion instead of returning an empty map.
        try (Connection db = ProgramaFeic.db(); ResultSet resultado = db.createStatement().executeQuery(sql)) {
            assertTrue(resultado.next());
            Map<String, Object> fila = new HashMap<>();
            for (int i = 1; i <= resultado.getMetaData().getColumnCount(); i++) {
                fila.put(resultado.getMetaData().getColumnName(i), resultado.getObject(i));
            }
            return fila;
        }
    }

    static int contar() throws Exception {
        // The count is read through its alias; the cast expects the driver to give count(*) as an
        // Integer.
        return (Integer) fila("select count(*) cuenta from feic").get("cuenta");
    }

    /** Clicks a left menu entry; gives what is then on screen. */
    static <T> T abrir(String menu) throws Exception {
        // Menu buttons are matched by exact text, and a missing entry throws.
        Pane opciones = (Pane) buscar("menuOptions");
        enFx(() -> {
            opciones.getChildren().stream().map(n -> (Button) n).filter(b -> menu.equals(b.getText())).findFirst().orElseThrow().fire();
            return null;
        });
        // Waits before reading the content so that the new screen, or a dialog blocking it, is in
        // place.
        esperar();
        return contenido();
    }

    @SuppressWarnings("unchecked")
    static <T> T contenido() throws Exception {
        Pane contenido = (Pane) buscar("paneContent");
        // The first child of the content pane is the current screen; the cast to T is unchecked,
        // so a wrong type fails only where the caller uses it.
        return (T) enFx(() -> contenido.getChildren().get(0));
    }

    /** Clicks a button of the main window; it may open a dialog that waits for an answer. */
    static void pulsar(String boton) throws Exception {
        Button b = (Button) buscar(boton);
        // Queued with runLater rather than run through enFx, because a click that opens a dialog
        // does not return until the dialog is answered, and waiting for it here would block before
        // responder could answer.
        Platform.runLater(b::fire);
        esperar();
    }

    /** Waits until the progress overlay is gone or a dialog waits for an answer. */
    static void esperar() throws Exception {
        Node progreso = buscar("panelProgress");
        // The first 150 ms let the click show the overlay; then up to 100 polls of 50 ms (about 5
        // s) run while the overlay is visible and no dialog waits.
        Thread.sleep(150);
        for (int i = 0; i < 100 && enFx(progreso::isVisible) && dialogo() == null; i++) {
            Thread.sleep(50);
        }
        // An empty round trip returns only after everything already queued on the FX thread has
        // run.
        enFx(() -> null);
    }

    static DialogPane dialogo() throws Exception {
        return ProgramaFeic.dialogo("");
    }

    /** Answers the dialog on screen with the given button; gives the dialog's text. */
    static String responder(ButtonType boton) throws Exception {
        // A null text means no dialog showed within the wait, which becomes a failure; esperar
        // then lets the work started by the answer finish.
        String texto = ProgramaFeic.responder(boton, 5);
        if (texto == null) {
            throw new AssertionError("no dialog");
        }
        esperar();
        return texto;
    }

    static List<String> pestanas(Node form) throws Exception {
        // Reads the tab titles of the first tab pane under the form, in display order.
        return enFx(() -> ((TabPane) form.lookup(".tab-pane")).getTabs().stream().map(Tab::getText).collect(Collectors.toList()));
    }

    static void elegirPestana(Node form, String pestana) throws Exception {
        enFx(() -> {
            TabPane tabs = (TabPane) form.lookup(".tab-pane");
            tabs.getSelectionModel().select(tabs.getTabs().stream().filter(t -> t.getText().equals(pestana)).findFirst().orElseThrow());
            return null;
        });
    }

    /** Fires the button with the given text, as a click on it does. */
    static void anadir(Node raiz, String texto) throws Exception {
        enFx(() -> {
            // Fires the first button whose text matches exactly and throws if there is none; the
            // second round trip lets the fields it creates settle before they are looked up.
            raiz.lookupAll(".button").stream().filter(b -> texto.equals(((Labeled) b).getText())).findFirst()
                    .map(b -> (ButtonBase) b).orElseThrow().fire();
            return null;
        });
        enFx(() -> null);
    }

    /** Types key by key, so the field's limits apply as they do to a user. */
    static void escribir(TextInputControl campo, String texto) {
        campo.clear();
        // Each character goes through appendText separately, e.g. "105" is tried as "1", "0", "5"
        // and the zone field keeps "10".
        texto.chars().forEach(c -> campo.appendText(String.valueOf((char) c)));
    }

    /** The texts shown under the node, also inside folded panes. */
    static Set<String> textos(Node raiz) {
        Set<String> textos = new HashSet<>();
        for (Node n : raiz.lookupAll("*")) {
            if (n instanceof Text) textos.add(((Text) n).getText());
            if (n instanceof TitledPane && ((TitledPane) n).getContent() != null) textos.addAll(textos(((TitledPane) n).getContent()));
        }
        return textos;
    }

    static List<MessageNodo> mensajes(MainPath form) {
        List<MessageNodo> lista = new ArrayList<>();
        // validate gives the root paths, and juntar flattens each root's messages depth-first into
        // one list.
        form.validate().forEach(p -> juntar(p, lista));
        return lista;
    }

    static void juntar(PathBean path, List<MessageNodo> lista) {
        // A path keeps its messages grouped in a map, so every group is added before its child
        // paths are visited.
        path.getMensajes().values().forEach(lista::addAll);
        path.getPaths().forEach(hijo -> juntar(hijo, lista));
    }

    static List<String> faltan(MainPath form) throws Exception {
        return enFx(() -> mensajes(form).stream().map(MessageNodo::getMessage).collect(Collectors.toList()));
    }

    /** The empty required field Validate names with the given label. */
    static Node campo(MainPath form, String etiqueta) throws Exception {
        // Throws if no message carries this exact label, so the field must still be empty when it
        // is looked up.
        return enFx(() -> mensajes(form).stream().filter(m -> m.getMessage().equals(etiqueta)).findFirst().orElseThrow().getNode());
    }

    /** Fills, as a user would, each field Validate names, until it names none; gives all it named. */
    static Set<String> completar(MainPath form) throws Exception {
        Set<String> pedidos = new LinkedHashSet<>();
        // Up to 20 rounds, since filling one field can add new required ones, such as a new list
        // entry or a section opened by an answer; after that it fails with what is still missing.
        for (int vuelta = 0; vuelta < 20; vuelta++) {
            List<MessageNodo> mensajes = enFx(() -> mensajes(form));
            if (mensajes.isEmpty()) {
                return pedidos;
            }
            mensajes.forEach(m -> pedidos.add(m.getMessage()));
            // A message without its own node falls back to its path's node, which llenar treats as
            // a list needing an entry when it is no known control.
            enFx(() -> { mensajes.forEach(m -> llenar(m.getNode() != null ? m.getNode() : m.getPathBean().getNode(), m.getMessage())); return null; });
            enFx(() -> null);
        }
        throw new AssertionError("still missing: " + faltan(form));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void llenar(Node campo, String mensaje) {
        // The checks run in order, so a node is filled by the first kind that matches it.
        if (campo instanceof ComboBox) {
            ((ComboBox<?>) campo).getSelectionModel().selectFirst();
        } else if (campo instanceof RadioButtonCustom) {
            // "No" where offered, so the answer opens no more sections
            RadioButtonCustom radio = (RadioButtonCustom) campo;
            // Falls back to the first item when none has the id "N".
            radio.setValue(radio.getItems().stream().filter(i -> "N".equals(((LovDTO) i).getId())).findFirst().orElse(radio.getItems().get(0)));
        } else if (campo instanceof DatePickerCustom) {
            ((DatePickerCustom<?>) campo).setValue(new Date());
        } else if (campo instanceof TextInputControl) {
            // a valid DPI where a DPI is asked for, else a number that is also a valid NIT
            TextInputControl texto = (TextInputControl) campo;
            // A 13-digit number where the message mentions a DPI, otherwise "12345679"; if the
            // field keeps no digits and stays empty, "Prueba" is typed instead.
            escribir(texto, mensaje.contains("DPI") ? "1234567890101" : "12345679");
            if (texto.getText().isEmpty()) escribir(texto, "Prueba");
        } else if (!campo.lookupAll(".check-box").isEmpty()) {
            ((CheckBox) campo.lookupAll(".check-box").iterator().next()).setSelected(true);
        } else {
            // a list that needs an entry: its nearest "Añadir" button
            for (Node n = campo; n != null; n = n.getParent()) {
                ButtonBase anadir = (ButtonBase) n.lookupAll(".button").stream()
                        .filter(b -> ((Labeled) b).getText() != null && ((Labeled) b).getText().startsWith("Añadir"))
                        .findFirst().orElse(null);
                if (anadir != null) {
                    anadir.fire();
                    return;
                }
            }
        }
    }
}
