/*
 * Moves bytes between streams, files, classpath resources and Base64 text, and each method works
 * alone with no shared state. Failures are caught inside and reported through DebugUtils.errorFile
 * or printStackTrace, so callers never see an exception. Instead they get an empty array, null, an
 * empty string, or simply a file that was not written. Classpath readers load a whole resource
 * into memory before returning it, and the temp and delete helpers only schedule removal for when
 * the JVM exits.
 */
package gt.gob.sib2.scainetapiutil.utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;

public class FileUtils {

    /**
     * Reads the stream to its end; on IOException the caller gets a zero-length array rather than
     * null, unlike getBytesArray.
     */
    public static byte[] getBytes(final InputStream inputStream) {
        byte[] lectura = new byte[0];
        try {
            lectura = IOUtils.toByteArray(inputStream);
        } catch (IOException e) {
            DebugUtils.errorFile("Error IO en lectura de InputStream", e);
        }
        return lectura;
    }

    /**
     * Joins tmpDir and filename by plain concatenation, so tmpDir needs its trailing separator:
     * "/tmp/docs/" with "a.pdf" gives "/tmp/docs/a.pdf", while "/tmp/docs" would give
     * "/tmp/docsa.pdf". Returns null when the directory is missing and cannot be created, or when
     * writing fails.
     */
    public static File getByteToFileTemp(final String tmpDir, final byte[] data, final String filename) {
        try {
            // exists() is tested first so an existing directory is used as is; mkdirs() also
            // creates any missing parent directories.
            if (new File(tmpDir).exists() || new File(tmpDir).mkdirs()) {
                try (final OutputStream out = new FileOutputStream(tmpDir + filename)) {
                    out.write(data);
                }
                final File file = new File(tmpDir + filename);
                // The file stays on disk until the JVM exits normally, so the returned File can be
                // used for the rest of the run.
                file.deleteOnExit();
                return file;
            }
        } catch (IOException ex) {
            DebugUtils.errorFile("Error IO en lectura de archivo temporal", ex);
        }
        return null;
    }

    /**
     * Files.write with no options creates the file or truncates an existing one; a missing parent
     * directory ends in the logged IOException.
     */
    public static void setData(final String path, final byte[] data) {
        try {
            final Path pathFile = Paths.get(path);
            Files.write(pathFile, data);
        } catch (IOException e) {
            DebugUtils.errorFile("Error IO en escritura de archivo", e);
        }
    }

    /**
     * With append true the bytes go after the current content, with false the file is replaced;
     * commons-io also creates missing parent directories.
     */
    public static void setData(final String path, final byte[] data, final boolean append) {
        try {
            org.apache.commons.io.FileUtils.writeByteArrayToFile(new File(path), data, append);
        } catch (IOException e) {
            DebugUtils.errorFile("Error IO en escritura de archivo", e);
        }
    }

    /**
     * Any existing content of path is replaced. Both streams are closed, also when the copy
     * fails.
     */
    public static final void load(String path, final InputStream in) {
        try {
            final File dstfile = new File(path);
            if (!dstfile.exists()) {
                dstfile.createNewFile();
            }
            // The loop copies in 512-byte blocks and stops at the first read that returns 0 or -1.
            try (in; final OutputStream out = new FileOutputStream(dstfile)) {

                final byte[] buffer = new byte[512];

                int length;

                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            }
        } catch (FileNotFoundException e) {
            DebugUtils.errorFile("No se encontró el archivo(" + path + ")", e);
        } catch (IOException e) {
            DebugUtils.errorFile("Error IO en escritura de archivo(" + path + ")", e);
        } catch (Exception e) {
            DebugUtils.errorFile("Error en escritura de archivo(" + path + ")", e);
        }
    }

    /**
     * Copies the file into the directory under its own name; an IOException is printed and
     * otherwise ignored.
     */
    public static final void copyPaste(String fileOrigen, String directory) {

        File origen = new File(fileOrigen);
        File destino = new File(directory);

        try {
            org.apache.commons.io.FileUtils.copyFileToDirectory(origen, destino);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null on any failure, where getBytes returns an empty array.
     */
    public static final byte[] getBytesArray(final InputStream inputStream) {
        try {

            return IOUtils.toByteArray(inputStream);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes data over any existing content of path by copying it through an in-memory stream in
     * 512-byte blocks.
     */
    public static void setDataOther(String path, byte[] data) {
        try {

            InputStream in = new ByteArrayInputStream(data);
            final File dstfile = new File(path);
            try (final OutputStream out = new FileOutputStream(dstfile)) {

                final byte[] buffer = new byte[512];

                int length;

                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
                in.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setDataJar(String path, byte[] data) {
        try {

            InputStream initialStream = new ByteArrayInputStream(data);

            // available() on a ByteArrayInputStream is the count of unread bytes, so the buffer
            // receives a full copy of data.
            byte[] buffer = new byte[initialStream.available()];
            initialStream.read(buffer);

            File targetFile = new File(path);
            com.google.common.io.Files.write(buffer, targetFile);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A name without a leading "/" is looked up relative to this class's package, one with it from
     * the classpath root. The resource is read fully and closed before returning, so the result
     * holds no open handle; null means the resource was not found.
     */
    public static ByteArrayInputStream getFilePath(final String pathRelative) {
        final InputStream inputStream = FileUtils.class
                .getResourceAsStream(pathRelative);

        if (inputStream != null) {
            final byte[] file = getBytes(inputStream);

            try {
                inputStream.close();
            } catch (IOException e) {
                DebugUtils.errorFile("Error al cerrar archivo", e);
            }

            return new ByteArrayInputStream(file);
        } else {
            return null;
        }
    }

    /**
     * Reads a classpath resource the same way as getFilePath and decodes its bytes as UTF-8 text.
     */
    public static String getStringPath(final String pathRelative) {
        final InputStream inputStream = FileUtils.class
                .getResourceAsStream(pathRelative);
        final byte[] file = getBytes(inputStream);

        try {
            inputStream.close();
        } catch (IOException e) {
            DebugUtils.errorFile("Error al cerrar archivo", e);
        }

        return new String(file, StandardCharsets.UTF_8);
    }

    /**
     * Returns the resource URL as text, for example a "file:" URL for a resource on disk or a
     * "jar:" URL for one inside an archive.
     */
    public static String getPathFile(final String pathRelative) {
        final String file = FileUtils.class.getResource(pathRelative)
                .toExternalForm();

        return file;
    }

    public static String getBase64(final byte[] file) {

        final StringBuilder sb = new StringBuilder();
        InputStream fin = null;
        try {
            fin = new ByteArrayInputStream(file);

            // 1536 is a multiple of 3, so each full block encodes to 2048 characters with no
            // padding, and the joined pieces equal one encoding of the whole array. For example,
            // 4000 bytes give blocks of 1536, 1536 and 928, which encode to 2048 + 2048 + 1240 =
            // 5336 characters.
            int bSize = 1536;
            final byte[] buf = new byte[bSize];
            int len = 0;

            while ((len = fin.read(buf)) != -1) {
                // Arrays.copyOf trims the last, shorter block to len, so no leftover bytes from
                // the previous block are encoded.
                sb.append(new String(Base64.encodeBase64(Arrays.copyOf(buf, len)), StandardCharsets.US_ASCII));
            }

        } catch (IOException e) {
            DebugUtils.errorFile("Error a convertir Base64", e);
            if (null != fin) {
                try {
                    fin.close();
                } catch (IOException ex) {
                    DebugUtils.errorFile("Error al cerrar el archivo", ex);
                }
            }
        }

        return sb.toString();
    }

    /**
     * Does not delete now; the file is only removed when the JVM exits normally.
     */
    public static void setDeleteFile(final String path) {
        final File archivoAux = new File(path);
        archivoAux.deleteOnExit();
    }

}
