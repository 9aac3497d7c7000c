/*
 * Posts a task to the JavaFX Application thread that sets the JVM-wide default handler. From then
 * on, any uncaught throwable is written to the General error file, logged and printed.
 */
package gt.gob.sib2.feic.init;

import gt.gob.sib2.scainetapiutil.utils.DebugUtils;

import javafx.application.Platform;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class IniciarHandlerExceptionConfig {
	private static final Logger log = LogManager.getLogger(IniciarHandlerExceptionConfig.class);

	public IniciarHandlerExceptionConfig() {
		Platform.runLater(() -> Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
			DebugUtils.errorFile("General", throwable);
			log.error(throwable);
			throwable.printStackTrace();
		}));
	}

}
