/*
 * Builds JDBC DataSources backed by a HikariCP pool, either from a driver data source class with a
 * URL and credentials or by wrapping a JNDI resource from the container. It also wraps a given
 * DataSource in a JdbcTemplate or a transaction manager. Pass the same DataSource instance to both
 * helpers, so that template calls join transactions started by the manager.
 */
package gt.gob.sib2.scainetspring.utils;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.jdbc.datasource.lookup.DataSourceLookupFailureException;
import org.springframework.jdbc.datasource.lookup.JndiDataSourceLookup;

public class DataSourceUtils {
	
	/**
	 * poolSize is unboxed when set, so a null value throws NullPointerException.
	 */
	public static DataSource getCreateDataSource(Integer poolSize, String datasource, String url, String user, String password) {
		HikariDataSource ds = new HikariDataSource();
		ds.setMaximumPoolSize(poolSize);
		// Idle timeout is in milliseconds, so 30000 means 30 seconds.
		ds.setIdleTimeout(30000);
		ds.setConnectionTestQuery("SELECT 1 FROM DUAL");
		ds.setDataSourceClassName(datasource);
		ds.addDataSourceProperty("url", url);
		ds.addDataSourceProperty("user", user);
		ds.addDataSourceProperty("password", password);
		return ds;
	}
	
	public static DataSource getCreateDataSource(String datasource) {	
		JndiDataSourceLookup dataSourceLookup = new JndiDataSourceLookup();
		// With resourceRef true, a name lacking the "java:comp/env/" prefix has it added before
		// lookup.
		dataSourceLookup.setResourceRef(true);		
		try {
			DataSource jndiDataSource = dataSourceLookup.getDataSource(datasource);
			HikariConfig hikariConfig = new HikariConfig();
			hikariConfig.setDataSource(jndiDataSource);			
			HikariDataSource ds = new HikariDataSource(hikariConfig);
			return ds;
		}catch (DataSourceLookupFailureException e) {            
			System.out.println("No encontrado: "+e.getLocalizedMessage());
		}
		// Reached only when the lookup fails, so callers get null and must check for it.
		return null;
	}
	
	public static JdbcTemplate getCreateJdbcTemplate(DataSource datasource) {
		return new JdbcTemplate(datasource);
	}
	
	public static DataSourceTransactionManager getCreateTransactionManagement(DataSource datasource) {
		return new DataSourceTransactionManager(datasource);
	}
	
}
