/*
 * Spring configuration class whose only own behavior is logging a line when Spring builds it.
 */
package gt.gob.sib2.feic.init;

import gt.gob.sib2.scainetspring.context.ApplicationContextApp;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.context.annotation.Configuration;

@Configuration
public class AppConfig extends ApplicationContextApp {
	private static final Logger log = LogManager.getLogger(AppConfig.class);

	public AppConfig() {
		log.info("APP CONFIG");
	}
}
