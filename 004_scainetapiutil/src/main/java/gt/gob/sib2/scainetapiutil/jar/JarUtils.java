package gt.gob.sib2.scainetapiutil.jar;

import java.io.File;
import java.net.URISyntaxException;

public class JarUtils {

    /**
     * The jar, or the classes folder, that the class was loaded from; the working folder when the
     * class has no code source.
     */
    public static File getJarFile(Class<?> clazz) {
        try {
            return new File(clazz.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (URISyntaxException | NullPointerException | SecurityException e) {
            return new File(System.getProperty("user.dir"));
        }
    }

    /**
     * The executable the class was loaded from: a wrapped executable carries the classes itself, so
     * it is the code source too.
     */
    public static File getExeFile(Class<?> clazz) {
        return getJarFile(clazz);
    }
}
