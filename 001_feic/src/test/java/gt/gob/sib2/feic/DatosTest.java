/*
 * Drives the program's data screen from its menu, feeding real files to its export and import tabs
 * and checking the dialogs, the listed rows and the stored FEICs. The four tests run in @Order and
 * share static state: the profile id read at start, the jurídico FEIC saved in the first test and
 * the backup file it writes, which the second imports back after deleting that FEIC. Every UI read
 * or click runs on the FX thread through ProgramaFeic.enFx, while the waits poll from the test
 * thread with sleeps between tries.
 */
package gt.gob.sib2.feic;

import static gt.gob.sib2.feic.ProgramaFeic.bean;
import static gt.gob.sib2.feic.ProgramaFeic.buscar;
import static gt.gob.sib2.feic.ProgramaFeic.elegir;
import static gt.gob.sib2.feic.ProgramaFeic.enFx;
import static gt.gob.sib2.feic.ProgramaFeic.guardarFeic;
import static gt.gob.sib2.feic.ProgramaFeic.responder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gt.gob.sib2.feic.form.app.feicindividual.FormFiecIndividualController;
import gt.gob.sib2.feic.form.app.feicindividual.ImportFeicJSONForm;
import gt.gob.sib2.feic.form.app.feicindividual.ImportFeicPDFEditableForm;
import gt.gob.sib2.feic.form.app.feicjuridico.FormExportarDataController;
import gt.gob.sib2.feic.form.app.feicjuridico.ListExportFeicForm;
import gt.gob.sib2.feic.form.app.feicjuridico.ListImportFeicForm;
import gt.gob.sib2.feic.init.PasswordConfig;
import gt.gob.sib2.feic.services.FeicDao;
import gt.gob.sib2.feic.welcome.controllers.WelcomeController;
import gt.gob.sib2.scainetapicommons.feic.entity.FeicBean;
import gt.gob.sib2.scainetapicommons.feic.factory.beans.FeicBeanFactory;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.GridPaneBase;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextInputControl;
import javafx.scene.control.TitledPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;

import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDXFA;
import org.json.JSONArray;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Jobs 18-21, the data screen of the GEARS button: backup export and import, editable PDF import
 * and JSON import, each import also with a wrong file; the backup holds FEICs saved through the
 * forms in the same run. Files are handed in through the program's own FileChooserCustom
 * (ProgramaFeic.elegir). Needs a display.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class DatosTest {

    /**
     * Relative folder for the files written here and handed to the chooser; it is created at start
     * and never emptied, and a later write of the same name replaces the file.
     */
    private static final File CARPETA = new File("datos");
    /**
     * Id of the selected profile, used in the second test to list that profile's visible FEICs.
     */
    private static Integer perfil;
    /**
     * Set by the first test and read by the second, so the second depends on the first having run
     * before it.
     */
    private static FeicBean juridico;
    /**
     * The single file the first test finds in today's backup folder; the second test imports it.
     */
    private static File backup;

    @BeforeAll
    static void iniciar() throws Exception {
        // Starts the program only if no stage exists yet in this JVM; otherwise the running one is
        // reused.
        ProgramaFeic.iniciar();
        CARPETA.mkdirs();
        try (Connection db = ProgramaFeic.db()) {
            // Read straight through JDBC, outside the program's DAOs.
            ResultSet seleccionado = db.createStatement().executeQuery("select persona_obligada from persona_obligada_seleccionada");
            seleccionado.next();
            perfil = seleccionado.getInt(1);
        }
    }

    @Test
    @Order(1)
    void elBackupEscribeCifradosLosFeicSeleccionados() throws Exception {
        // Saved through the forms in this run, with no restart before the export.
        FeicBean individual = guardarFeic(2, "{\"titulares\":[{\"cliente\":{\"primerApellido\":\"Lopez\",\"primerNombre\":\"Ana\"}}]}");
        // With these two as the only FEICs, the export confirmation counts exactly 2.
        juridico = guardarFeic(1, "{\"entidadSolicitante\":{\"datosIdentificacion\":{\"nombreRazonSocial\":\"Comercial S.A.\"}}}");

        ListExportFeicForm exportar = hallar(abrirDatos(), ListExportFeicForm.class);
        // Index 0 is the export button; with nothing ticked it gives the no-selection message,
        // which OK dismisses.
        pulsar(exportar, 0);
        assertEquals("No hay información seleccionada para la realización del backup", responder(ButtonType.OK, 10));
        // Ticks every CheckBox in the tab before exporting again; the confirmation then counts
        // both FEICs and is answered YES.
        seleccionar(exportar);
        pulsar(exportar, 0);
        assertEquals("¿Desea realizar el backup de los 2 FEIC's?", responder(ButtonType.YES, 10));

        // Backups go to feic/backups/<today as dd-MM-yyyy> under the home; that folder starts
        // empty because start deleted feic, so one file is expected.
        File carpeta = new File(System.getProperty("user.home"), "feic/backups/" + new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
        // Polls up to 100 times, 100 ms apart (about 10 s), since the file may appear after the
        // dialog was answered.
        esperar(() -> carpeta.list() != null && carpeta.list().length == 1);
        backup = carpeta.listFiles()[0];
        // The name is feic-backup-, 36 hex digits and dashes (a UUID in its text form), then .bin.
        assertTrue(backup.getName().matches("feic-backup-[0-9a-f-]{36}\\.bin"), backup.getName());
        List<String> lineas = Files.readAllLines(backup.toPath());
        assertEquals("IVE-SIB", lineas.get(1));
        assertTrue(lineas.stream().skip(2).allMatch(linea -> linea.length() <= 50));
        JSONArray feics = new JSONArray(PasswordConfig.encryptCipher().decrypt(lineas.get(0) + ":" + String.join("", lineas.subList(2, lineas.size()))));
        assertEquals(2, feics.length());
        // The array keeps the order of saving: the individual at index 0, the jurídico at 1.
        assertEquals(individual.getIdentificador(), feics.getJSONObject(0).getString("identificador"));
        assertEquals(juridico.getContent(), feics.getJSONObject(1).getString("content"));
    }

    @Test
    @Order(2)
    void elBackupSeImportaMarcandoLosQueYaExisten() throws Exception {
        // This database lacks the jurídico FEIC of the backup.
        FeicDao feicDao = bean(FeicDao.class);
        // Works only after the first test, which set juridico.
        feicDao.delete(juridico);
        ListImportFeicForm importar = hallar(abrirDatos(), ListImportFeicForm.class);

        // A file that is not a backup is skipped without a message; an empty backup tells so.
        elegir(archivo("no-backup.bin", "hola\nmundo\n"));
        // Two plain lines with no marker: only a 2 s wait for a dialog, and none may show.
        pulsar(importar, 0);
        assertNull(responder(ButtonType.OK, 2));
        // An encrypted empty array, split at ':' and written in the backup layout, so the file is
        // read but holds no FEIC.
        String[] vacio = PasswordConfig.encryptCipher().encrypt("[]").split(":");
        elegir(archivo("vacio.bin", vacio[0] + "\nIVE-SIB\n" + vacio[1] + "\n"));
        pulsar(importar, 0);
        assertEquals("No se encontró información que importar", responder(ButtonType.OK, 10));

        elegir(backup);
        pulsar(importar, 0);
        // Each row gives a name and a state: the individual still stored shows 'Existe', the
        // deleted jurídico 'En Proceso'.
        assertFilas(importar, List.of(List.of("Ana Lopez", "Existe"), List.of(juridico.getName(), "En Proceso")));
        // A search and its clearing leave the list as it was.
        TextInputControl busqueda = hallar(importar, TextInputControl.class);
        // Both texts are set in one FX turn; the rows are read only after the filter has been
        // cleared again.
        enFx(() -> { busqueda.setText("Ana"); busqueda.setText(""); return null; });
        assertFilas(importar, List.of(List.of("Ana Lopez", "Existe"), List.of(juridico.getName(), "En Proceso")));
        seleccionar(importar);
        pulsar(importar, 1);
        assertEquals("Se importaron 2 FEIC's", responder(ButtonType.OK, 10));
        // Saving the same rows again overwrites what the first save stored.
        seleccionar(importar);
        // The count is 2 on both saves, the stored FEIC included, so rows already present are not
        // skipped.
        pulsar(importar, 1);
        assertEquals("Se importaron 2 FEIC's", responder(ButtonType.OK, 10));

        // The stored one is overwritten, the missing one inserted with its identificador and validador.
        List<FeicBean> feics = feicDao.findAllByPersonaObligadaAndVisible(perfil, true);
        assertEquals(2, feics.size());
        // Type 'J' marks the jurídico FEIC here; orElseThrow fails the test if it was not
        // imported.
        FeicBean importado = feics.stream().filter(feic -> "J".equals(feic.getTipo())).findFirst().orElseThrow();
        assertEquals(juridico.getIdentificador(), importado.getIdentificador());
        assertEquals(juridico.getValidador(), importado.getValidador());
    }

    @Test
    @Order(3)
    void losJsonDeLasVersiones2_3y5SeImportanYAbrenEnElFormulario() throws Exception {
        ImportFeicJSONForm importar = hallar(abrirDatos(), ImportFeicJSONForm.class);
        // Two files chosen together, one of version 5 with relacionDependencia and one of version
        // 3 with otroIngresos; json() wraps each in one titular with the same fecha and lugar.
        elegir(archivo("feic-v5.json", json("C", "{\"primerNombre\":\"Juan\",\"primerApellido\":\"Perez\",\"sexo\":\"M\"}",
                        "{\"montoIngresos\":5000,\"relacionDependencia\":[{\"nombreEmpleador\":\"Empresa S.A.\"}]}", "")),
                archivo("feic-v3.json", json("C", "{\"primerNombre\":\"Rosa\",\"primerApellido\":\"Mendez\",\"sexo\":\"F\"}",
                        "{\"montoIngresos\":4000,\"otroIngresos\":[{\"otrasFuentesIngreso\":\"Remesas\"}]}", "")));
        // This first press lists these two; the second choice below adds to the same list.
        pulsar(importar, 0);
        // Version 2 keeps its choices as codes; the malformed file comes in the same choice.
        elegir(archivo("feic-v2.json", json("1", "{\"primerNombre\":\"Luis\",\"primerApellido\":\"Gomez\",\"sexo\":\"2\",\"estadoCivil\":\"1\","
                                + "\"tipoDocumentoIdentificacion\":\"1\",\"pep\":\"2\",\"cpe\":\"2\"}",
                        "{\"montoIngresos\":3000,\"fuentesIngresos\":[{\"fuente\":\"1\",\"negocioPropio\":{\"nombreComercial\":\"Tienda Luis\"}}]}",
                        ",\"perfilEconomico\":{\"actualizacion\":\"1\",\"relacionDependencia\":[]}")),
                archivo("feic-v2-sin-perfil.json", json("1", "{\"primerNombre\":\"Pedro\",\"primerApellido\":\"Ruiz\",\"sexo\":\"1\"}",
                        "{\"montoIngresos\":2000}", "")),
                archivo("malo.json", "{\"titulares\": [ {"));
        // malo.json stops mid-object, so it alone raises the structure-error dialog while the
        // other two files are listed.
        pulsar(importar, 0);
        assertEquals("El archivo malo.json posee errores en su estructura \n REVISAR LA ESTRUCTURA DESCRITA EN LA TABLA DE ERRORES", responder(ButtonType.OK, 10));
        // Rows are named by the file name without .json, all 'Nuevo', in the order chosen; the
        // malformed file gives no row.
        assertFilas(importar, List.of(List.of("feic-v5", "Nuevo"), List.of("feic-v3", "Nuevo"), List.of("feic-v2", "Nuevo"), List.of("feic-v2-sin-perfil", "Nuevo")));
        // No CheckBox is ticked here, yet all four listed rows are imported.
        pulsar(importar, 1);
        assertEquals("Se importaron 4 FEIC's", responder(ButtonType.OK, 10));

        // The income detail of each version reaches the stored content.
        assertTrue(guardado("feic-v3").getContent().contains("Remesas"));
        assertTrue(guardado("feic-v5").getContent().contains("Empresa S.A."));
        FeicBean v2 = guardado("feic-v2");
        // The version 2 code for sexo is stored converted to 'M'; the content is printed if the
        // check fails.
        assertTrue(v2.getContent().contains("\"sexo\":\"M\""), v2.getContent());
        // Opening the form proves the converted data also loads into its fields: names, income
        // amount and business name.
        List<String> textos = abrirFormulario(v2);
        assertTrue(textos.containsAll(List.of("Luis", "Gomez", "3000", "Tienda Luis")), textos.toString());
        // The version 2 file without perfilEconomico still opens, with its names filled in.
        textos = abrirFormulario(guardado("feic-v2-sin-perfil"));
        assertTrue(textos.containsAll(List.of("Pedro", "Ruiz")), textos.toString());
    }

    @Test
    @Order(4)
    void elPdfEditableSeImportaYAbreEnElFormulario() throws Exception {
        ImportFeicPDFEditableForm importar = hallar(abrirDatos(), ImportFeicPDFEditableForm.class);
        // The first PDF alone, then a second choice in the same visit; rows from both choices stay
        // listed.
        elegir(pdf("maria-lopez.pdf", xfa("Maria")));
        pulsar(importar, 0);
        // A second choice in the same visit, with a PDF that has no xfa:data.
        elegir(pdf("marta-lopez.pdf", xfa("Marta")), pdf("sin-xfa.pdf", null));
        pulsar(importar, 0);
        // Only the PDF without XFA raises this dialog, and it gives no row.
        assertEquals("El pdf ingresado no es un versión aceptada o no es un PDF editable", responder(ButtonType.OK, 10));
        assertFilas(importar, List.of(List.of("maria-lopez", "Nuevo"), List.of("marta-lopez", "Nuevo")));
        pulsar(importar, 1);
        assertEquals("Se importaron 2 FEIC's", responder(ButtonType.OK, 10));

        FeicBean maria = guardado("maria-lopez");
        guardado("marta-lopez");
        // The form's date 01/05/2023 (dd/MM/yyyy) is stored as 20230501 (yyyyMMdd).
        assertTrue(maria.getContent().contains("\"fecha\":\"20230501\""), maria.getContent());
        // The stored validador equals FeicBeanFactory.getValidador of the stored, converted
        // content.
        assertEquals(FeicBeanFactory.getValidador(maria.getContent()), maria.getValidador());
        List<String> textos = abrirFormulario(maria);
        // The second surname and document number come only from the XFA; '5000' is montoIngreso
        // 5000.00 as the form shows it.
        assertTrue(textos.containsAll(List.of("Maria", "Lopez", "Garcia", "1234567890101", "5000")), textos.toString());
    }

    /** The one stored FEIC of that name. */
    private static FeicBean guardado(String nombre) {
        // Matches on getName, which for imports is the file name without extension as the rows
        // show it; zero or several matches fail with the name as message.
        List<FeicBean> feics = bean(FeicDao.class).findAll().stream().filter(feic -> nombre.equals(feic.getName())).collect(Collectors.toList());
        assertEquals(1, feics.size(), nombre);
        return feics.get(0);
    }

    private static FormExportarDataController abrirDatos() throws Exception {
        // Fires the first button of menuCenter and waits until paneContent shows a
        // FormExportarDataController other than the node there before, so a repeat visit waits for
        // a fresh screen.
        Pane contenido = (Pane) buscar("paneContent");
        // Null when the pane is empty, so the first visit also has something to compare against.
        Node antes = enFx(() -> contenido.getChildren().isEmpty() ? null : contenido.getChildren().get(0));
        Pane menu = (Pane) buscar("menuCenter");
        enFx(() -> { ((ButtonBase) menu.getChildren().get(0)).fire(); return null; });
        esperar(() -> enFx(() -> contenido.getChildren().get(0) != antes && contenido.getChildren().get(0) instanceof FormExportarDataController));
        return (FormExportarDataController) enFx(() -> contenido.getChildren().get(0));
    }

    /** Opens the FEIC in its form as the list's edit button does, and gives the texts the form shows. */
    private static List<String> abrirFormulario(FeicBean feic) throws Exception {
        Pane contenido = (Pane) buscar("paneContent");
        // No empty check here, unlike abrirDatos: paneContent must already show a screen.
        Node antes = enFx(() -> contenido.getChildren().get(0));
        // Called on the FX thread, with the stored content parsed into a JSONObjectBean.
        enFx(() -> { bean(WelcomeController.class).showFeicIndividualForm(feic, new JSONObjectBean(feic.getContent())); return null; });
        esperar(() -> enFx(() -> contenido.getChildren().get(0) != antes && contenido.getChildren().get(0) instanceof FormFiecIndividualController));
        // Only TextInputControl texts are collected; Label texts are not in the list.
        return enFx(() -> nodos(contenido.getChildren().get(0)).stream().filter(nodo -> nodo instanceof TextInputControl)
                .map(nodo -> ((TextInputControl) nodo).getText()).collect(Collectors.toList()));
    }

    /** Fires the i-th button of the tab's button row, and waits until its action (queued on the FX thread) has begun. */
    private static void pulsar(Pane pestana, int boton) throws Exception {
        // The buttons sit in the tab's first child, an HBox; index 0 chooses or exports, index 1
        // saves the import.
        enFx(() -> { ((ButtonBase) ((HBox) pestana.getChildren().get(0)).getChildren().get(boton)).fire(); return null; });
        // A no-op through enFx finishes only after every task queued before it with
        // Platform.runLater, the button's action included.
        enFx(() -> null);
    }

    private static void seleccionar(Pane pestana) throws Exception {
        // Ticks every CheckBox anywhere under the tab, each row's included.
        enFx(() -> { nodos(pestana).stream().filter(nodo -> nodo instanceof CheckBox).forEach(nodo -> ((CheckBox) nodo).setSelected(true)); return null; });
    }

    /** Name and state of each row of the tab's list. */
    private static void assertFilas(Pane pestana, List<List<String>> filas) throws Exception {
        // A row is a GridPaneBase with a CheckBox below it; its Labels, in breadth order, give the
        // name and then the state.
        Callable<List<List<String>>> leer = () -> enFx(() -> nodos(pestana).stream()
                .filter(nodo -> nodo instanceof GridPaneBase && nodos(nodo).stream().anyMatch(hijo -> hijo instanceof CheckBox))
                .map(fila -> nodos(fila).stream().filter(nodo -> nodo instanceof Label).map(nodo -> ((Label) nodo).getText()).collect(Collectors.toList()))
                .collect(Collectors.toList()));
        // Retries up to 50 times, 100 ms apart (about 5 s), then asserts once more so a mismatch
        // reports both lists.
        for (int i = 0; i < 50 && !leer.call().equals(filas); i++) {
            Thread.sleep(100);
        }
        assertEquals(filas, leer.call());
    }

    /** The node and all below it, tab, scroll and titled pane contents included, in breadth order. */
    private static List<Node> nodos(Node raiz) {
        // Identity set, so a node reached twice, through a Parent's children and through a content
        // getter, is listed once.
        Set<Node> vistos = Collections.newSetFromMap(new IdentityHashMap<>());
        List<Node> orden = new ArrayList<>();
        Deque<Node> pendientes = new ArrayDeque<>(List.of(raiz));
        while (!pendientes.isEmpty()) {
            Node nodo = pendientes.poll();
            if (!vistos.add(nodo)) {
                continue;
            }
            orden.add(nodo);
            List<Node> hijos = new ArrayList<>();
            // Tab, scroll and titled pane contents are added directly, so content of an unselected
            // tab, absent from the scene's children, is still reached.
            if (nodo instanceof Parent) hijos.addAll(((Parent) nodo).getChildrenUnmodifiable());
            if (nodo instanceof TabPane) ((TabPane) nodo).getTabs().forEach(tab -> hijos.add(tab.getContent()));
            if (nodo instanceof ScrollPane) hijos.add(((ScrollPane) nodo).getContent());
            if (nodo instanceof TitledPane) hijos.add(((TitledPane) nodo).getContent());
            // Tabs or panes with no content give null, which is dropped.
            hijos.stream().filter(hijo -> hijo != null).forEach(pendientes::add);
        }
        return orden;
    }

    private static <T> T hallar(Node raiz, Class<T> clase) throws Exception {
        // First match in breadth order; orElseThrow fails when no node of the type exists.
        return enFx(() -> clase.cast(nodos(raiz).stream().filter(clase::isInstance).findFirst().orElseThrow()));
    }

    private static void esperar(Callable<Boolean> condicion) throws Exception {
        // Up to 100 polls, 100 ms apart (about 10 s), then one last check through assertTrue.
        for (int i = 0; i < 100 && !condicion.call(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condicion.call());
    }

    private static File archivo(String nombre, String contenido) throws Exception {
        File archivo = new File(CARPETA, nombre);
        // Written as UTF-8, replacing any earlier file of that name.
        Files.writeString(archivo.toPath(), contenido);
        return archivo;
    }

    private static String json(String tipoActuacion, String cliente, String infoEconomica, String perfilEconomico) {
        // One titular with the given client and income objects; perfilEconomico is raw text placed
        // after productos, either empty or a leading comma plus a field, so "" ends the object
        // right after \"productos\":[].
        return "{\"titulares\":[{\"tipoActuacion\":\"" + tipoActuacion + "\",\"calidadActua\":\"Propietario\",\"fecha\":\"20230501\","
                + "\"lugar\":{\"pais\":\"GT\",\"departamento\":\"01\",\"municipio\":\"0101\"},\"cliente\":" + cliente
                + ",\"infoEconomica\":" + infoEconomica + "}],\"productos\":[]" + perfilEconomico + "}";
    }

    /** XFA datasets with the tags LombardFeicController reads; dates as the PDF form writes them. */
    private static String xfa(String nombre) {
        // Only primerNombre varies between calls; every other value, the dd/MM/yyyy dates
        // included, is fixed.
        return "<xdp:xdp xmlns:xdp=\"http://ns.adobe.com/xdp/\"><xfa:datasets xmlns:xfa=\"http://www.xfa.org/schema/xfa-data/1.0/\"><xfa:data><form1>"
                + "<Titular><clienteActua>C</clienteActua><calidadActua>Propietaria</calidadActua>"
                + "<Lugar_fecha_1><pais>GT</pais><departamento>01</departamento><municipio>0101</municipio><fecha>01/05/2023</fecha></Lugar_fecha_1>"
                + "<NaturalPerson><primerApellido>Lopez</primerApellido><segundoApellido>Garcia</segundoApellido><primerNombre>" + nombre + "</primerNombre>"
                + "<fechaNacimiento>15/01/1990</fechaNacimiento><pais>GT</pais><sexo>F</sexo><tipoDocumento>D</tipoDocumento>"
                + "<idDocumento>1234567890101</idDocumento><Telefono><telefono>55551234</telefono></Telefono></NaturalPerson>"
                + "<InfoEconomica><montoIngreso>5000.00</montoIngreso><Telefono><fuenteIngreso>R</fuenteIngreso>"
                + "<detalleFuenteIngreso>Empresa S.A.</detalleFuenteIngreso></Telefono></InfoEconomica></Titular>"
                + "<Producto><nombreProducto>Cuenta</nombreProducto><monedaProducto>GTQ</monedaProducto><valorProducto>1000.00</valorProducto></Producto>"
                + "</form1></xfa:data></xfa:datasets></xdp:xdp>";
    }

    /** A one-page PDF; with XFA datasets in its AcroForm when given. */
    private static File pdf(String nombre, String xdp) throws Exception {
        File archivo = new File(CARPETA, nombre);
        PDDocument pdf = new PDDocument();
        // A PDF with one blank page; with xdp null no AcroForm is set, which gives the PDF without
        // XFA.
        pdf.addPage(new PDPage());
        if (xdp != null) {
            COSStream datos = pdf.getDocument().createCOSStream();
            // The XDP goes in unencoded as UTF-8 bytes, and the stream is closed before it is
            // attached.
            try (OutputStream salida = datos.createUnfilteredStream()) {
                salida.write(xdp.getBytes(StandardCharsets.UTF_8));
            }
            PDAcroForm formulario = new PDAcroForm(pdf);
            formulario.setXFA(new PDXFA(datos));
            pdf.getDocumentCatalog().setAcroForm(formulario);
        }
        pdf.save(archivo.getPath());
        pdf.close();
        return archivo;
    }
}
