/*
 * Builds a panel with two buttons that move the FEIC records of one persona obligada to and from
 * encrypted .bin files. Export loads the visible records, turns each into a JSON object, encrypts
 * the whole JSON array and writes it as a key line, a marker line and a content part in a dated
 * backup folder. Import reads such files back, checks the marker, decrypts and saves each JSON
 * object for the persona obligada given to init. The buttons only exist once init has run. Both
 * paths use the same EncryptCipher, so export and import need matching ciphers.
 */
package gt.gob.sib2.feic.welcome.controllers;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.init.IniciarCarpetaFeicConfig;
import gt.gob.sib2.feic.services.FeicDao;
import gt.gob.sib2.scainetapicommons.feic.entity.FeicBean;
import gt.gob.sib2.scainetapicommons.feic.factory.beans.FeicBeanFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicImportExportFactory;
import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;
import gt.gob.sib2.scainetapijavafx.components.FileChooserCustom;
import gt.gob.sib2.scainetapijavafx.javafx.form.JFXButtonMenu;
import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;
import gt.gob.sib2.scainetapijavafx.system.IStage;
import gt.gob.sib2.scainetapiutil.files.DirectoryNameUtils;
import gt.gob.sib2.scainetapiutil.files.FileOpenUtils;
import gt.gob.sib2.scainetapiutil.files.ReadFileSecuencial;
import gt.gob.sib2.scainetapiutil.files.WriteFileSecuencial;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.security.EncryptCipher;
import gt.gob.sib2.scainetapiutil.utils.SplitUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import javafx.geometry.Pos;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;

public class ExportacionImportacionForm extends VBox {

    private IStage iStage;

    private FeicDao feicDao;

    private EncryptCipher encryptCipher;

    /**
     * Only stores the collaborators and sets the layout; no buttons are added until init runs.
     */
    public ExportacionImportacionForm(IStage iStage, FeicDao feicDao, EncryptCipher encryptCipher) {
        super.setAlignment(Pos.CENTER);
        AnchorPaneUtils.setAll(this);
        this.iStage = iStage;
        this.feicDao = feicDao;
        this.encryptCipher = encryptCipher;
    }
    
    
    /**
     * Wires both buttons with listeners bound to personaObligada, which decides both which records
     * are exported and who owns the imported ones, then adds them to this VBox, export first.
     */
    private void init(Integer personaObligada){
        JFXButtonMenu btnImportarInformacion = new JFXButtonMenu("Importar FEIC's", FontAwesomeIcon.ARROW_CIRCLE_ALT_UP, Color.GRAY, 25, Pos.CENTER);
        JFXButtonMenu btnExportarInformacion = new JFXButtonMenu("Exportar FEIC's", FontAwesomeIcon.ARROW_CIRCLE_ALT_DOWN, Color.GRAY, 25, Pos.CENTER);

        btnExportarInformacion.addListener(() -> {
            List<FeicBean> feics = feicDao.findAllByPersonaObligadaAndVisible(personaObligada, true);
            // A non-null empty list gets an OK-only message; any other result goes to the confirm
            // dialog, whose text shows the record count.
            if ( feics != null && feics.isEmpty()){
                DialogConfirmForm dialog = new DialogConfirmForm();
                dialog.showOk("No hay datos que exportar", () -> { }, () -> {});
            } else {
                DialogConfirmForm dialogExportar = new DialogConfirmForm();
                dialogExportar.show("¿Desea exportar los "+feics.size()+" FEIC's?",  () -> {
                    JSONArrayBean feicsJson = new JSONArrayBean();
                    for (FeicBean feicBean : feics ){
                        // Each bean's fields go into the export JSON, which import reads back by
                        // the keys tipo, identificador, fecha, name, confirmado, validador,
                        // finalizado, terminado, version, key and content.
                        JSONObjectBean feicJson = FeicImportExportFactory.getJsonExport(feicBean.getIdentificador(), feicBean.getVersion(), feicBean.getTipo(), feicBean.getKey(), feicBean.getValidador(), feicBean.getName(), feicBean.getContent(), feicBean.getFinalizado(), feicBean.getConfirmado(), feicBean.getTerminado(), feicBean.getFecha());
                        feicsJson.addJSONObject(feicJson);
                    }
                    String jsonEnviar = feicsJson.toString();
                    String jsonEncriptado = encryptCipher.encrypt(jsonEnviar);
                    // The encrypted text is taken as parts around a colon: part 0 is written as
                    // the key line and part 1 as the content, and import rebuilds the same
                    // key:content string before decrypting. With limit -1 trailing empty parts are
                    // kept, and any parts after the second are not written.
                    String[] jsonEncriptadoSplit = jsonEncriptado.split(":", -1);
                    String jsonKey = jsonEncriptadoSplit[0];
                    String jsonContenido = jsonEncriptadoSplit[1];
                    // The file is only written if the dated folder exists; otherwise the confirm
                    // ends with nothing written and no message.
                    File contenido = IniciarCarpetaFeicConfig.getCreateFolderDate(IniciarCarpetaFeicConfig.DIRECTORY_FEIC_BACKUPS);
                    if ( contenido.exists() ){
                        // A random UUID in the name keeps repeated exports into the same folder
                        // from overwriting each other.
                        String name = DirectoryNameUtils.getName("feic-exportacion-"+ UUID.randomUUID().toString());
                        File feicJson = new File(contenido, name+".bin");
                        // The content is passed through SplitUtils.split with 50, and import feeds
                        // every line after the marker to SplitUtils.join to get it back as one
                        // string.
                        String contenidoFiltrado = SplitUtils.split(jsonContenido, 50);
                        // File layout: key line, then the fixed marker IVE-SIB that import checks,
                        // then the content.
                        WriteFileSecuencial escritor = new WriteFileSecuencial(feicJson, Arrays.asList(jsonKey, "IVE-SIB", contenidoFiltrado));
                        escritor.write(true);
                        // Opens the backup folder rather than the file, so the user can find the
                        // new export.
                        FileOpenUtils.open(contenido);
                    }
                }, () -> { });
            }
        });

        btnImportarInformacion.addListener(() -> {
            FileChooserCustom fileChooserCustom = new FileChooserCustom("Seleccione el archivo a importar", IniciarCarpetaFeicConfig.DIRECTORY_FEIC_BACKUPS);
            fileChooserCustom.setExtensionFilterBin();
            // Each selected file comes as an entry whose value holds its bytes; files are handled
            // one by one and each may raise its own confirm dialog.
            fileChooserCustom.showSelectMultipleFile(iStage.getStage(), filesSelected -> {
                filesSelected.forEach( file -> {
                    byte[] fileSelected = file.getValue();
                    AtomicReference<String> keyEncriptada = new AtomicReference<>(null);
                    AtomicReference<String> separador = new AtomicReference<>(null);
                    List<String> valuesContenido = new ArrayList<>();
                    ReadFileSecuencial readFile = new ReadFileSecuencial(fileSelected);
                    // Index 1 is the key line and index 2 the marker; every other index is
                    // collected as content, in reading order.
                    readFile.leer((index, linea)->{
                        if ( index == 1 ){
                            keyEncriptada.set(linea);
                        } else if ( index == 2 ){
                            separador.set(linea);
                        } else {
                            valuesContenido.add(linea);
                        }
                    });
                    // A file missing its key, marker or content, or whose marker is not IVE-SIB,
                    // is skipped without any message.
                    if ( keyEncriptada.get() != null && separador.get() != null && !valuesContenido.isEmpty() && separador.get().equals("IVE-SIB") ){
                        String valueContenidoEncriptado = SplitUtils.join(valuesContenido);
                        // Rejoins key and content with the colon that export split on, giving back
                        // the form the cipher produced.
                        String valueEncriptado = keyEncriptada.get()+":"+valueContenidoEncriptado;
                        String valueContenidoDesencriptado = encryptCipher.decrypt(valueEncriptado);
                        JSONArrayBean contenidoJson = new JSONArrayBean(valueContenidoDesencriptado);
                        List<JSONObjectBean> feicsContenido = contenidoJson.getListJSONObject();
                        if ( feicsContenido != null && !feicsContenido.isEmpty() ){
                            DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
                            // Nothing is saved until the user confirms; each JSON object is then
                            // built into a bean for the personaObligada passed to init, whatever
                            // persona exported it, and saved.
                            dialogConfirmForm.show("¿Desea importar los "+feicsContenido.size()+" FEIC's encontrados?", () -> {
                                for (JSONObjectBean feicContenido : feicsContenido){
                                    String tipo = feicContenido.getString("tipo");
                                    String identificador = feicContenido.getString("identificador");
                                    Date fecha = feicContenido.getDate("fecha");
                                    String name = feicContenido.getString("name");
                                    Boolean confirmado = feicContenido.getBoolean("confirmado");
                                    String validador = feicContenido.getString("validador");
                                    Boolean finalizado = feicContenido.getBoolean("finalizado");
                                    Boolean terminado = feicContenido.getBoolean("terminado");
                                    String version = feicContenido.getString("version");
                                    String key = feicContenido.getString("key");
                                    String content = feicContenido.getString("content");
                                    // The two Boolean.TRUE arguments are set for every imported
                                    // record regardless of the file's content.
                                    FeicBean feicBean = FeicBeanFactory.getCreateFeicBean(personaObligada, tipo, identificador, fecha, name, content, validador, confirmado, finalizado, terminado, Boolean.TRUE, Boolean.TRUE, version, key);
                                    feicDao.save(feicBean);
                                }
                            }, () -> {});
                        } else {
                            DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
                            dialogConfirmForm.showOk("No se encontró información que importar", () -> {}, () -> {});
                        }
                    }
                });
            });
        });

        super.getChildren().add(btnExportarInformacion);
        super.getChildren().add(btnImportarInformacion);
    }

}
