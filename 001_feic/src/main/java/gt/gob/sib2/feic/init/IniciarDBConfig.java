package gt.gob.sib2.feic.init;

import gt.gob.sib2.scainetapiutil.db.sqlite.DBInit;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class IniciarDBConfig {
	private static final Logger log = LogManager.getLogger(IniciarDBConfig.class);

	/**
	 * Building DBInit is the whole effect; the instance is not kept.
	 */
	public IniciarDBConfig() {
		new DBInit();
	}

}
