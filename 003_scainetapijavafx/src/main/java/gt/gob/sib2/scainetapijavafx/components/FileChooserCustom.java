/*
 * Wraps a JavaFX FileChooser with a fixed title and initial folder, and hands chosen files to
 * callbacks as names with their full byte content. Both show methods block on the native dialog
 * and return silently when the user cancels. They skip entries that are not regular files and read
 * each file fully through FileUtils.getBytes. Read errors are logged through DebugUtils instead of
 * being thrown, so a failing file is dropped and the rest are still delivered. The
 * extension-filter setters append to the same chooser and are cumulative, so they should be called
 * once before showing.
 */
package gt.gob.sib2.scainetapijavafx.components;

import gt.gob.sib2.scainetapiutil.data.Pair;
import gt.gob.sib2.scainetapiutil.utils.DebugUtils;
import gt.gob.sib2.scainetapiutil.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javafx.stage.FileChooser;
import javafx.stage.Window;

public class FileChooserCustom {

    private FileChooser fileChooser;

    public FileChooserCustom(String title, String directory){
        fileChooser = new FileChooser();
        fileChooser.setTitle(title);
        // The directory string becomes the folder the dialog opens in and is kept for every later
        // show call.
        fileChooser.setInitialDirectory(new File(directory));
    }

    /**
     * Muestra un selector de archivo simpre
     *
     * @param window
     * @param onFileChooser
     */
    public void showSelectSingleFile(Window window, OnFileChooserSingle onFileChooser) {
        // Returns null when the user cancels, and then nothing is called.
        File selectedDirectory = fileChooser.showOpenDialog(window);
        if (selectedDirectory != null) {
            // Directories and other non-regular entries are ignored without notice.
            if (selectedDirectory.isFile()){
                // The callback runs inside this try, so any exception it throws is caught and
                // logged as a selection error. The stream is closed either way.
                try (FileInputStream fileInputStream = new FileInputStream(selectedDirectory)) {
                    String nameFile = selectedDirectory.getName();
                    onFileChooser.chooser(nameFile, FileUtils.getBytes(fileInputStream));
                } catch (FileNotFoundException e) {
                    // A file that disappeared between selection and opening only produces a log
                    // entry; the callback is not called.
                    DebugUtils.errorFile("El archivo no se encontro(" + selectedDirectory.getAbsolutePath() + ")", e);
                } catch (Exception e) {
                    DebugUtils.errorFile("Error al seleccionar el archivo", e);
                }
            }
        }
    }

    /**
     * Muestra un selector de archivo multiple
     *
     * @param window
     * @param onFileChooser
     */
    public void showSelectMultipleFile(Window window, OnFileChooserMultiple onFileChooser) {
        // The list is null on cancel and is then ignored.
        List<File> files = fileChooser.showOpenMultipleDialog(window);
        if (files != null) {
            List<Pair<String, byte[]>> filesSelected = new ArrayList<>();
            for (File selectedDirectory : files) {
                if (selectedDirectory != null) {
                    if (selectedDirectory.isFile()){
                        // Each file gets its own stream, which closes before the next file is
                        // read.
                        try (FileInputStream fileInputStream = new FileInputStream(selectedDirectory)) {
                            String nameFile = selectedDirectory.getName();
                            byte[] dataFile = FileUtils.getBytes(fileInputStream);
                            // Only files read without error are added, so three picks with one
                            // failing deliver two pairs.
                            filesSelected.add(new Pair<>(nameFile, dataFile));
                        } catch (FileNotFoundException e) {
                            DebugUtils.errorFile("El archivo no se encontro(" + selectedDirectory.getAbsolutePath() + ")", e);
                        } catch (Exception e) {
                            DebugUtils.errorFile("Error al seleccionar el archivo", e);
                        }
                    }
                }
            }

            // The callback is never given an empty list; if every file failed or none were regular
            // files, it is not called.
            if (!filesSelected.isEmpty()) {
                onFileChooser.chooser(filesSelected);
            }
        }
    }

    public void setExtensionFilterImages(){
        // The first entry groups all the image extensions, and the ones after it narrow the dialog
        // to a single format.
        fileChooser.getExtensionFilters().addAll(
                new FileChooser.ExtensionFilter("Todas las imagenes", "*.png", "*.bmp", "*.jpg", "*.jpeg", "*.gif", "*.tif", "*.tiff"),
                new FileChooser.ExtensionFilter("PNG", "*.png"),
                new FileChooser.ExtensionFilter("Mapa de bits de 256 colores", "*.bmp"),
                new FileChooser.ExtensionFilter("JPEG", "*.jpg", "*.jpeg"),
                new FileChooser.ExtensionFilter("GIF", "*.gif"),
                new FileChooser.ExtensionFilter("TIFF", "*.tif", "*.tiff")
        );
    }

    public void setExtensionFilterJson(){
        fileChooser.getExtensionFilters().addAll(
                new FileChooser.ExtensionFilter("Todos los JSON", "*.zip", "*.json"),
                new FileChooser.ExtensionFilter("ZIP", "*.zip"),
                new FileChooser.ExtensionFilter("JSON", "*.json")
        );
    }

    public void setExtensionFilterBin(){
        // The combined BIN entry likewise accepts zip archives or plain bin files.
        fileChooser.getExtensionFilters().addAll(
                new FileChooser.ExtensionFilter("Todos los BIN", "*.zip", "*.bin"),
                new FileChooser.ExtensionFilter("ZIP", "*.zip"),
                new FileChooser.ExtensionFilter("BIN", "*.bin")
        );
    }

    public void setExtensionFilterPDF(){
        // The combined PDF entry accepts zip archives or plain pdf files.
        fileChooser.getExtensionFilters().addAll(
                new FileChooser.ExtensionFilter("Todos los PDF", "*.zip", "*.pdf"),
                new FileChooser.ExtensionFilter("ZIP", "*.zip"),
                new FileChooser.ExtensionFilter("PDF", "*.pdf")
        );
    }



    /**
     * Gets the file name without its folder, plus the complete file content.
     */
    public interface OnFileChooserSingle {
        void chooser(String nameFile, byte[] dataFile);
    }

    public interface OnFileChooserMultiple {
        /**
         * Gets one name and byte-array pair for each file read, in the order the dialog returned
         * them.
         */
        void chooser(List<Pair<String, byte[]>> files);
    }

}
