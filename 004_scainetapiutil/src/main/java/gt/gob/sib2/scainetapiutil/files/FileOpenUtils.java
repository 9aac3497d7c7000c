package gt.gob.sib2.scainetapiutil.files;

import java.awt.Desktop;
import java.io.File;

public class FileOpenUtils {

    /**
     * Opens the file or folder with the desktop's own program, on a thread of its own. Where there
     * is no desktop, nothing happens; a failure is only printed.
     */
    public static void open(File file) {
        if (java.awt.GraphicsEnvironment.isHeadless() || !Desktop.isDesktopSupported()
                || !Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
            return;
        }
        new Thread(() -> {
            try {
                Desktop.getDesktop().open(file);
            } catch (Exception e) {
                System.out.println("No se pudo abrir " + file + ": " + e.getMessage());
            }
        }).start();
    }
}
