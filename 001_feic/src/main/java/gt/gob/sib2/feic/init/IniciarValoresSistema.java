/*
 * Sets the JVM headless property to false when Spring instantiates this component, so later AWT
 * code runs non-headless.
 */
package gt.gob.sib2.feic.init;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class IniciarValoresSistema {

	private static final Logger log = LogManager.getLogger(IniciarValoresSistema.class);

	public IniciarValoresSistema() {

		System.setProperty("java.awt.headless", "false");

	}
}
