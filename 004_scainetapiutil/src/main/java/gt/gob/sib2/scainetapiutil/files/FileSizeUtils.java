/*
 * Reads a file's size in bytes and converts byte counts to whole megabytes.
 */
package gt.gob.sib2.scainetapiutil.files;

import gt.gob.sib2.scainetapiutil.utils.DebugUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class FileSizeUtils {


    public static long getSize(File file) {
        Path pathFileDir = Paths.get(file.getAbsolutePath());
        long sizeFileDir = 0L;
        try {
            // On IOException the size stays 0, so 0 can mean an empty file or a failed read.
            sizeFileDir = Files.size(pathFileDir);
        } catch (IOException e) {
            DebugUtils.debug("Error al obtener tama\u00f1o", e);
        }
        return sizeFileDir;
    }

    public static long getSizeBytesToMb(Long sizeBytes) {
        // Integer division truncates at each step: 3,145,727 bytes → 3071 → 2 MB. A null argument
        // throws on unboxing.
        return sizeBytes / 1024 / 1024;
    }
}
