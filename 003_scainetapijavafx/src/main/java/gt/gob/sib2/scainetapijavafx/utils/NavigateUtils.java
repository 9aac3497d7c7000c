/*
 * Opens a URL in the system's default browser through java.awt.Desktop. An unparsable URI, an I/O
 * failure or any other Exception is logged through DebugUtils rather than thrown to the caller.
 */
package gt.gob.sib2.scainetapijavafx.utils;

import gt.gob.sib2.scainetapiutil.utils.DebugUtils;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class NavigateUtils {
    
    public static void navUrl(String url) {
        try {
	        Desktop.getDesktop().browse(new URI(url));
        } catch (IOException ex) {
            DebugUtils.errorFile("Error al navegar en URL", ex);
        } catch (URISyntaxException ex) {
            DebugUtils.errorFile("Error al navegar en URL", ex);
		} catch (Exception ex) {
            DebugUtils.errorFile("Error al navegar en URL", ex);
		}
	}
    
}
