/*
 * Holds the juridico folder path under the user home. FactoryConfig calls init while it wires the
 * rest of startup.
 */
package gt.gob.sib2.feic.init;

import gt.gob.sib2.scainetapiutil.props.java.JavaUtils;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class IniciarCertConfig {
	private static final Logger log = LogManager.getLogger(IniciarCertConfig.class);

	public static final String DIRECTORY_FEIC = JavaUtils.getUserHome() + "/feic/juridico";

	public void init() {
	}

}
