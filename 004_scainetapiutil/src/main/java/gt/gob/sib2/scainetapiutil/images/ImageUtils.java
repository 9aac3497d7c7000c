package gt.gob.sib2.scainetapiutil.images;

import gt.gob.sib2.scainetapiutil.utils.DebugUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Clase que permite casteo de archivos de imagenes BufferedImage y byte[]
 */
public class ImageUtils {

    /**
     * Método que permite convertir BufferedImage a byte[]
     * @param bi imagen BufferedImage
     * @param format Formato de la imagen
     * @return Retorna byte[] de imagen
     */
    public static byte[] toByteArray(BufferedImage bi, String format) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // ImageIO.write returns false when no writer exists for the format, and nothing is
            // written; in that case the result is an empty array, not null.
            ImageIO.write(bi, format, baos);
            byte[] bytes = baos.toByteArray();
            return bytes;
        } catch (Exception e) {
            // Any failure during encoding is logged and reported as null, so callers must check
            // for null before using the bytes.
            DebugUtils.infoFile("Error al obtener imagen", e, true);
            return null;
        }
    }

    /**
     * Método que permite convertir byte[] a BufferedImage
     * @param bytes imagen byte[]
     * @return retorna BufferedImage
     */
    public static BufferedImage toBufferedImage(byte[] bytes) {
        try {
            if (bytes == null) {
                return null;
            }
            InputStream is = new ByteArrayInputStream(bytes);
            // ImageIO.read returns null when no registered reader recognizes the bytes, so null
            // here also covers unknown formats, not only exceptions.
            BufferedImage bi = ImageIO.read(is);
            return bi;
        } catch (Exception e) {
            DebugUtils.infoFile("Error al obtener imagen", e, true);
            return null;
        }
    }

}
