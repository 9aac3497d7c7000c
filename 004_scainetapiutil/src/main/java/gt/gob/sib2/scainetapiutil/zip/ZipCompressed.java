/*
 * Unpacks a ZIP held in memory into FileInfo records and passes them to a callback. The bytes are
 * written to a temporary file so that ZipFile can read entry names in the Latin charset.
 * Directories are skipped, and when extensions are given, only matching files are kept. The
 * callback is called once: with the collected files on success, or with an empty list after any
 * error. The temporary file is deleted in both cases.
 */
package gt.gob.sib2.scainetapiutil.zip;

import gt.gob.sib2.scainetapiutil.charset.CharsetLanguage;
import gt.gob.sib2.scainetapiutil.files.FileInfo;
import gt.gob.sib2.scainetapiutil.utils.DebugUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.activation.MimetypesFileTypeMap;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class ZipCompressed {

    /**
     * This callback is how leer delivers its result, since the method itself returns nothing.
     */
    public interface IFilesZip {
        void onFiles(List<FileInfo> files);
    }

    public void leer(byte[] fileZip, IFilesZip filesZip, String... fileAccept) {
        List<FileInfo> files = new ArrayList<>();
        File tempFile = null;
        try {

            // ZipFile needs a file on disk. deleteOnExit backs up the explicit delete in finally
            // in case that delete fails.
            tempFile = File.createTempFile("prefix", ".zip");
            tempFile.deleteOnExit();

            FileUtils.copyInputStreamToFile(new ByteArrayInputStream(fileZip), tempFile);

            try (ZipFile zipFile = new ZipFile(tempFile, CharsetLanguage.LATIN)) {

            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                if(!e.isDirectory()) {

                    String extension = FilenameUtils.getExtension(FilenameUtils.getName(e.getName()));
                    // Extensions are compared without the dot and are case-sensitive, so passing
                    // "PDF" does not match "report.pdf". An empty list keeps every file.
                    List<String> fileAcceptCond = Arrays.asList(fileAccept);
                    if(fileAcceptCond.isEmpty() || fileAcceptCond.contains(extension)) {
                        InputStream inputZip = zipFile.getInputStream(e);
                        byte[] file = gt.gob.sib2.scainetapiutil.utils.FileUtils.getBytesArray(inputZip);
                        inputZip.close();

                        FileInfo fileInfo = new FileInfo();
                        fileInfo.setFilename(FilenameUtils.getName(e.getName()));
                        fileInfo.setExtension(extension);

                        MimetypesFileTypeMap typeMap = new MimetypesFileTypeMap();
                        String mimetype = typeMap.getContentType(fileInfo.getFilename());
                        fileInfo.setMimetype(mimetype);
                        // The size can be -1 when the archive does not record the uncompressed
                        // length.
                        fileInfo.setSize(e.getSize());
                        fileInfo.setContent(file);

                        files.add(fileInfo);
                    }
                }
            }
            }

        } catch (Exception e) {
            e.printStackTrace();
            DebugUtils.debug("Error en lectura de ZIP", e);
            // Files gathered before the error are dropped, and the caller receives an empty list
            // instead.
            filesZip.onFiles(Arrays.asList());
            return;
        } finally {
            if (tempFile != null) {
                tempFile.delete();
            }
        }
        filesZip.onFiles(files);
    }

}
