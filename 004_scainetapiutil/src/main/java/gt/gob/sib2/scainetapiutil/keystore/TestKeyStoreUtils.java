/*
 * Keeps a process-wide test flag and directory path in static fields behind static accessors, so
 * every caller shares the same values.
 */
package gt.gob.sib2.scainetapiutil.keystore;

public class TestKeyStoreUtils {
    /**
     * Defaults to false until setTest is called.
     */
    private static boolean test;
    private static String directory;


    public TestKeyStoreUtils() {
    }

    public static void setTest(boolean test) {
        TestKeyStoreUtils.test = test;
    }

    public static boolean isTest() {
        return test;
    }

    public static void setDirectory(String directory) {
        TestKeyStoreUtils.directory = directory;
    }

    public static String getDirectory() {
        return directory;
    }
}
