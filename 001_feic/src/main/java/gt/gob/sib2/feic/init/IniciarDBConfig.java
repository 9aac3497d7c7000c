package gt.gob.sib2.feic.init;

import gt.gob.sib2.scainetapiutil.db.sqlite.DBInit;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.boot.autoconfigure.orm.jpa.EntityManagerFactoryDependsOnPostProcessor;
import org.springframework.stereotype.Component;

@Component
public class IniciarDBConfig {
	private static final Logger log = LogManager.getLogger(IniciarDBConfig.class);

	/**
	 * Makes the db/ folder of the SQLite file; the instance is not kept.
	 */
	public IniciarDBConfig() {
		new DBInit().init();
	}

	/**
	 * The entity manager opens the SQLite file in db/, so it is built after this bean.
	 */
	@Component
	static class EntityManagerFactoryDependsOnDB extends EntityManagerFactoryDependsOnPostProcessor {
		EntityManagerFactoryDependsOnDB() {
			super("iniciarDBConfig");
		}
	}

}
