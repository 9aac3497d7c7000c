/*
 * Holds one static Version that setVersion replaces and getVersion returns; it is null until first
 * set.
 */
package gt.gob.sib2.scainetapiutil.version;

public class VersionUtils {

    static private Version version;

    public static void setVersion(Version version) {
        VersionUtils.version = version;
    }

    public static Version getVersion() {
        return version;
    }
}
