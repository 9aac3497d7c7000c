/*
 * Reports local mode; isLocal returns true in every case, with no check of host or network.
 */
package gt.gob.sib2.scainetapiutil.utils;

public class LocalUtils {

    public static boolean isLocal() {
        return true;
    }
}
