/*
 * Loads the BootstrapFX stylesheet while Spring builds the bean, so that JavaFX views created
 * later can import the Bootstrap CSS.
 */
package gt.gob.sib2.feic.init;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.kordamp.bootstrapfx.BootstrapFX;
import org.springframework.stereotype.Component;

@Component
public class IniciarBootstrapFXConfig {
	private static final Logger log = LogManager.getLogger(IniciarBootstrapFXConfig.class);

	public IniciarBootstrapFXConfig() {
		// Permite importar el css de bootstrap
		BootstrapFX.bootstrapFXStylesheet();
	}

}
