/*
 * Creates one subfolder inside a given parent folder and reports success as a boolean.
 */
package gt.gob.sib2.scainetapiutil.files;

import gt.gob.sib2.scainetapiutil.utils.DebugUtils;

import java.io.File;

public class DirectoryUtils {

    public static boolean create(String folderPadre, String child) {
        try {
            File folder = new File(folderPadre, child);
            // False covers three cases: the folder already exists, mkdir fails (for example, a
            // missing parent), or an exception is logged.
            if (folder.exists()) {
                return false;
            } else {
                return folder.mkdir();
            }
        } catch (Exception e) {
            DebugUtils.infoFile("Error al crear la carpeta", e, true);
        }
        return false;
    }

}
