/*
 * Resolves the bundled bootstrapfx.css stylesheet through FileUtils and returns its location as a
 * string.
 */
package gt.gob.sib2.scainetapijavafx.bootstrap;

import gt.gob.sib2.scainetapiutil.utils.FileUtils;

public class BootstrapFXApi {

    public static String getBootstrapFXStylesheet() {
        String path = FileUtils.getPathFile("/css/bootstrapfx.css");
        return path;
    }
}
