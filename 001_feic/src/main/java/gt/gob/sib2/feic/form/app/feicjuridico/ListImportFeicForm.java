package gt.gob.sib2.feic.form.app.feicjuridico;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.beans.FeicSelect;
import gt.gob.sib2.feic.entity.PersonaObligadaSeleccionadaBean;
import gt.gob.sib2.feic.init.IniciarCarpetaFeicConfig;
import gt.gob.sib2.feic.services.FeicDao;
import gt.gob.sib2.feic.services.PersonaObligadaSeleccionadaDao;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.entity.FeicBean;
import gt.gob.sib2.scainetapicommons.feic.factory.beans.FeicBeanFactory;
import gt.gob.sib2.scainetapicommons.feic.transform.initial.JsonFormularioIndividualTransform;
import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;
import gt.gob.sib2.scainetapijavafx.components.FileChooserCustom;
import gt.gob.sib2.scainetapijavafx.components.VBoxCustom;
import gt.gob.sib2.scainetapijavafx.javafx.form.JFXButtonMenu;
import gt.gob.sib2.scainetapijavafx.system.IStage;
import gt.gob.sib2.scainetapiutil.files.ReadFileSecuencial;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.security.EncryptCipher;
import gt.gob.sib2.scainetapiutil.utils.SplitUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;

public class ListImportFeicForm extends VBoxCustom {

    private IStage iStage;
    private EncryptCipher encryptCipher;
    private FeicDao feicDao;
    private PersonaObligadaSeleccionadaDao personaObligadaSeleccionadaDao;
    private JsonFormularioIndividualTransform jsonFormularioIndividualTransform;

    public ListImportFeicForm(IStage iStage,
                              FeicDao feicDao,
                              PersonaObligadaSeleccionadaDao personaObligadaSeleccionadaDao,
                              EncryptCipher encryptCipher) {
        this.iStage = iStage;
        this.feicDao = feicDao;
        this.personaObligadaSeleccionadaDao = personaObligadaSeleccionadaDao;
        this.encryptCipher = encryptCipher;
        this.jsonFormularioIndividualTransform = new JsonFormularioIndividualTransform();
    }

    /**
     * Clears the box and rebuilds buttons and list, so calling it again discards any loaded rows
     * and selections; personaObligada is captured by both handlers for the existence checks and
     * for building imported beans.
     */
    public void init(Integer personaObligada) {
        super.getChildren().clear();

        JFXButtonMenu btnImportarInformacion = new JFXButtonMenu("Seleccionar archivo backup de información ScaiAPP", FontAwesomeIcon.FILE_ZIP_ALT, Color.DARKBLUE, 25, Pos.CENTER);
        JFXButtonMenu btnSeleccionarUbicacion = new JFXButtonMenu("Importar y guardar información seleccionada", FontAwesomeIcon.SAVE, Color.DARKBLUE, 25, Pos.CENTER);

        ListSelectedFiecJuridicoController listSelected = new ListSelectedFiecJuridicoController();
        // Starts empty; the flags are passed as mostrarExiste true, clearDataInit true,
        // clearDataFilter false, withHeader true.
        listSelected.init(new ArrayList<>(), true, true, false, true);

        //import backup archivo
        btnImportarInformacion.addListener(() -> {

            FileChooserCustom fileChooserCustom = new FileChooserCustom("Seleccione el archivo de backup a importar", IniciarCarpetaFeicConfig.DIRECTORY_FEIC_BACKUPS);
            fileChooserCustom.setExtensionFilterBin();

            // Every chosen file is processed on its own; a file that fails the checks below is
            // skipped without any message.
            fileChooserCustom.showSelectMultipleFile(iStage.getStage(), filesSelected -> {
                filesSelected.forEach((file) -> {
                    byte[] fileSelected = file.getValue();

                    AtomicReference<String> keyEncriptada = new AtomicReference<>(null);
                    AtomicReference<String> separador = new AtomicReference<>(null);
                    List<String> valuesContenido = new ArrayList<>();

                    // linea 1: llave, linea 2: separador, resto: contenido cifrado
                    ReadFileSecuencial readFile = new ReadFileSecuencial(fileSelected);
                    // Line index 1 is stored as the key, index 2 as the separator, and every other
                    // index is appended to the content in reading order.
                    readFile.leer((index, linea) -> {
                        if (index == 1) {
                            keyEncriptada.set(linea);
                        } else if (index == 2) {
                            separador.set(linea);
                        } else {
                            valuesContenido.add(linea);
                        }
                    });

                    // All three parts must be present and the separator must be exactly IVE-SIB;
                    // otherwise nothing is loaded from this file.
                    if (keyEncriptada.get() != null && separador.get() != null && !valuesContenido.isEmpty() && separador.get().equals("IVE-SIB")) {
                        String valueContenidoEncriptado = SplitUtils.join(valuesContenido);
                        // The cipher gets a single string shaped as the key, a colon, then the
                        // joined content lines.
                        String valueEncriptado = keyEncriptada.get() + ":" + valueContenidoEncriptado;
                        String valueContenidoDesencriptado = encryptCipher.decrypt(valueEncriptado);

                        JSONArrayBean contenidoJson = new JSONArrayBean(valueContenidoDesencriptado);
                        List<JSONObjectBean> feicsContenido = contenidoJson.getListJSONObject();

                        // An empty array reaches the dialog branch, telling the user there is
                        // nothing to import.
                        if (feicsContenido != null && !feicsContenido.isEmpty()) {

                            List<FeicBean> feics = new ArrayList<>();
                            for (JSONObjectBean feicContenido : feicsContenido) {

                                String tipo = feicContenido.getString("tipo");
                                Date fecha = feicContenido.getDate("fecha");
                                String name = feicContenido.getString("name");
                                Boolean confirmado = feicContenido.getBoolean("confirmado");
                                String validador = feicContenido.getString("validador");
                                Boolean finalizado = feicContenido.getBoolean("finalizado");
                                String version = feicContenido.getString("version");
                                String key = feicContenido.getString("key");
                                String content = feicContenido.getString("content");
                                String identificador = feicContenido.getString("identificador");

                                Boolean terminado = feicContenido.getBoolean("terminado");

                                // The factory receives the fields in fixed positions;
                                // identificador is set again, and terminado, which the factory
                                // call does not receive, is copied onto the bean afterwards.
                                FeicBean feicBean = FeicBeanFactory.getCreateFeicBean(personaObligada,
                                        tipo, identificador, fecha, name, content, validador,
                                        confirmado, finalizado, false, true, true, version, key);
                                feicBean.setIdentificador(identificador);
                                feicBean.setTerminado(terminado);

                                feics.add(feicBean);
                            }

                            // The existence flag is computed once here against visible records of
                            // this persona obligada; every item starts unselected.
                            List<FeicSelect> listado = feics.stream().map(item -> {
                                boolean existe = feicDao.existsByPersonaObligadaAndIdentificadorAndVisible(personaObligada, item.getIdentificador(), true);
                                return new FeicSelect(item, false, existe);
                            }).collect(Collectors.toList());
                            // Arguments are mostrarExiste true, clearData false and withHeader
                            // false, so items that already exist show the Existe state.
                            listSelected.setData(listado, true, false, false);
                        } else {
                            DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
                            dialogConfirmForm.showOk("No se encontró información que importar", () -> {
                            }, () -> {
                            });
                        }
                    }
                });
            });

        });

        //guardar FEIC seleccionados
        btnSeleccionarUbicacion.addListener(() -> {
            // With nothing checked only the warning dialog appears and nothing is saved.
            if (!listSelected.getListSelected().isEmpty()) {
                // The count is read before the loop because the loop unchecks each item; read
                // afterwards it would be 0. With 3 of 5 rows checked the dialog reports 3.
                int conteo = listSelected.getCountSelected();

                // Looked up once; its persona obligada, not the init argument, is written to every
                // saved record.
                PersonaObligadaSeleccionadaBean seleccionadaBean = personaObligadaSeleccionadaDao.getById(Commons.PersonaObligadaSeleccionada.ID);

                for (FeicSelect feic : listSelected.getListSelected()) {

                    // The stored flag dates from loading, so the lookup is repeated when it is
                    // false. If a backup holds two items with the same identificador, the first is
                    // saved as new and the second, still flagged false, is found here and updates
                    // that record instead of adding a duplicate.
                    if (feic.getExiste() || feicDao.existsByPersonaObligadaAndIdentificadorAndVisible(personaObligada, feic.getFeic().getIdentificador(), true)) {
                        feicDao.findAll();
                        FeicBean feicBean = feicDao.findByPersonaObligadaAndIdentificadorAndVisible(personaObligada, feic.getFeic().getIdentificador(), true);

                        feicBean.setEntity(feic.getFeic());
                        // Set after setEntity, so the selected persona obligada is the one saved
                        // even if setEntity assigned another.
                        feicBean.setPersonaObligada(seleccionadaBean.getPersonaObligada());

                        if (feicBean.getTipo() != null && feicBean.getTipo().equals("I")) {
                            JSONObjectBean jsonContent = jsonFormularioIndividualTransform.getJson(feic.getFeic().getContent());
                            feicBean.setContent(jsonContent.toString());
                        }

                        feicDao.save(feicBean);
                    } else {
                        FeicBean feicNuevo = new FeicBean();

                        feicNuevo.setEntity(feic.getFeic());
                        feicNuevo.setPersonaObligada(seleccionadaBean.getPersonaObligada());

                        if (feicNuevo.getTipo() != null && feicNuevo.getTipo().equals("I")) {
                            JSONObjectBean jsonContent = jsonFormularioIndividualTransform.getJson(feic.getFeic().getContent());
                            feicNuevo.setContent(jsonContent.toString());
                        }

                        feicDao.save(feicNuevo);
                    }

                    // Unchecking each saved item keeps a second press of the save button from
                    // importing it again.
                    feic.setSelected(false);
                }

                DialogConfirmForm dialog = new DialogConfirmForm();
                // Both dialog callbacks restart the list, so it is reset however the dialog is
                // closed.
                dialog.showOk("Se importaron " + conteo + " FEIC's", () -> {
                    listSelected.restart(true, true, false, true);
                }, () -> {
                    listSelected.restart(true, true, false, true);
                });

            } else {
                DialogConfirmForm dialog = new DialogConfirmForm();
                dialog.showOk("No se han seleccionado FEIC's a importar", () -> {
                }, () -> {
                });
            }
        });

        // Buttons sit in one row with a top margin of 20, and the list is added below them.
        HBox hBotones = new HBox();
        hBotones.getChildren().addAll(btnImportarInformacion, btnSeleccionarUbicacion);
        VBox.setMargin(hBotones, new Insets(20, 0, 0, 0));
        super.getChildren().add(hBotones);

        super.getChildren().add(listSelected);
    }

}
