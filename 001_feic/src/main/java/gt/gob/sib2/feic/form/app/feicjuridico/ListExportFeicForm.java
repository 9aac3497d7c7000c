/*
 * Lists the visible FEIC records of one obligated party for selection and writes the chosen ones
 * to an encrypted .bin backup file. init loads the records through feicDao, wraps them for the
 * selection list and adds a button row above the list. The button's listener turns the selection
 * into a JSON array through FeicImportExportFactory and encrypts it with encryptCipher. It then
 * writes the key, a fixed marker line and the content to a new file in the dated backups folder,
 * opens that folder and resets the list's selection state.
 */
package gt.gob.sib2.feic.form.app.feicjuridico;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.beans.FeicSelect;
import gt.gob.sib2.feic.init.IniciarCarpetaFeicConfig;
import gt.gob.sib2.feic.services.FeicDao;
import gt.gob.sib2.scainetapicommons.feic.entity.FeicBean;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicImportExportFactory;
import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;
import gt.gob.sib2.scainetapijavafx.components.VBoxCustom;
import gt.gob.sib2.scainetapijavafx.javafx.form.JFXButtonMenu;
import gt.gob.sib2.scainetapiutil.files.DirectoryNameUtils;
import gt.gob.sib2.scainetapiutil.files.FileOpenUtils;
import gt.gob.sib2.scainetapiutil.files.WriteFileSecuencial;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.security.EncryptCipher;
import gt.gob.sib2.scainetapiutil.utils.DateUtils;
import gt.gob.sib2.scainetapiutil.utils.SplitUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;

public class ListExportFeicForm extends VBoxCustom {

    private FeicDao feicDao;
    private EncryptCipher encryptCipher;

    public ListExportFeicForm(FeicDao feicDao,
                              EncryptCipher encryptCipher) {
        this.feicDao = feicDao;
        this.encryptCipher = encryptCipher;
    }

    /**
     * Builds the whole view for the given obligated party; every call appends another button row
     * and list to this VBox.
     */
    public void init(Integer personaObligada) {
        JFXButtonMenu btnExportarInformacion = new JFXButtonMenu(
                "Realizar backup de la información seleccionada",
                FontAwesomeIcon.DATABASE, Color.DARKBLUE, 25, Pos.CENTER);

        // Only records flagged visible are offered for backup.
        List<FeicBean> list = feicDao.findAllByPersonaObligadaAndVisible(personaObligada, true);
        List<FeicSelect> listado = list.stream().map(item -> new FeicSelect(item, false, true))
                .collect(Collectors.toList());
        ListSelectedFiecJuridicoController listExportar = new ListSelectedFiecJuridicoController();
        listExportar.init(listado, false, true, false, true);

        // BOTON EXPORTAR INFORMACION - LISTENER
        btnExportarInformacion.addListener(() -> {
            List<FeicBean> feics = listExportar.getListSelected().stream()
                    .map(feicSelect -> feicSelect.getFeic())
                    .collect(Collectors.toList());

            // An empty selection shows a message and writes nothing.
            if (feics != null && feics.isEmpty()) {
                DialogConfirmForm dialog = new DialogConfirmForm();
                dialog.showOk("No hay información seleccionada para la realización del backup", () -> {
                }, () -> {
                });
            } else {
                DialogConfirmForm dialogExportar = new DialogConfirmForm();
                // Asks for confirmation with the count, e.g. 3 selected records give "¿Desea
                // realizar el backup de los 3 FEIC's?"; the export runs only in the confirm
                // callback.
                dialogExportar.show("¿Desea realizar el backup de los " + feics.size() + " FEIC's?", () -> {

                    JSONArrayBean feicsJson = new JSONArrayBean();
                    for (FeicBean feicBean : feics) {
                        // Arguments follow the factory's parameter order. Each record is exported
                        // with its stored identificador, key and validador. A null terminado (saved
                        // in this run) exports as not archived, as the start treats it.
                        JSONObjectBean feicJson = FeicImportExportFactory.getJsonExport(
                                feicBean.getIdentificador(),
                                feicBean.getVersion(),
                                feicBean.getTipo(),
                                feicBean.getKey(),
                                feicBean.getValidador(),
                                feicBean.getName(),
                                feicBean.getContent(),
                                feicBean.getFinalizado(),
                                feicBean.getConfirmado(),
                                feicBean.getTerminado() != null && feicBean.getTerminado(),
                                feicBean.getFecha());
                        feicsJson.addJSONObject(feicJson);
                    }

                    String jsonEnviar = feicsJson.toString();
                    // The whole array is encrypted as one string. The result must contain a ':';
                    // the text before the first ':' is taken as the key, and the text between the
                    // first and the second ':' as the content.
                    String jsonEncriptado = encryptCipher.encrypt(jsonEnviar);
                    String[] jsonEncriptadoSplit = jsonEncriptado.split(":", -1);
                    String jsonKey = jsonEncriptadoSplit[0];
                    String jsonContenido = jsonEncriptadoSplit[1];

                    DateUtils.getFormatDate(new Date(), "dd-MM-yyyy");

                    // Resolves the backups folder for the current date through
                    // IniciarCarpetaFeicConfig.
                    File contenido = IniciarCarpetaFeicConfig.getCreateFolderDate(
                            IniciarCarpetaFeicConfig.DIRECTORY_FEIC_BACKUPS);

                    // If the folder does not exist, no file is written and the folder is not
                    // opened, but the list is still reset below.
                    if (contenido.exists()) {
                        // The random UUID in the name keeps two backups in the same folder from
                        // colliding.
                        String name = DirectoryNameUtils.getName("feic-backup-" + UUID.randomUUID().toString());
                        File feicJson = new File(contenido, name + ".bin");

                        String contenidoFiltrado = SplitUtils.split(jsonContenido, 50);
                        // The file holds three entries in this order: the key, the literal
                        // "IVE-SIB", then the content after SplitUtils.split with 50.
                        WriteFileSecuencial escritor = new WriteFileSecuencial(
                                feicJson, Arrays.asList(jsonKey, "IVE-SIB", contenidoFiltrado));
                        escritor.write(true);

                        // ABRIR DIRECTORIO
                        FileOpenUtils.open(contenido);
                    }

                    // Resets the list with the same four flags used in init, whether or not a file
                    // was written.
                    listExportar.restart(false, true, false, true);
                }, () -> {
                });
            }
        });

        HBox hBotones = new HBox();
        hBotones.getChildren().addAll(btnExportarInformacion);
        VBox.setMargin(hBotones, new Insets(20D, 0D, 0D, 0D));

        super.getChildren().add(hBotones);
        super.getChildren().add(listExportar);
    }
}
