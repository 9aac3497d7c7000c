/*
 * Abstract JDBC helper on which subclasses supply a `JdbcTemplate` for each `Roles` value. The
 * overloads that take no role pass `DEFAULT`. It offers list and single-row queries, inserts that
 * return a generated key, updates, stored-function calls that return a value (`callPk`) and
 * procedure calls (`call`). Parameters are bound by position, with the SQL type of each taken from
 * `SQLUtils.getType`. The transaction helpers rely on the injected `TransactionTemplate` and
 * `DataSourceTransactionManager`, which stay null until their setters are called.
 */
package gt.gob.sib2.scainetspring.db;

import gt.gob.sib2.scainetapiutil.utils.DebugUtils;
import gt.gob.sib2.scainetapiutil.utils.SQLUtils;
import gt.gob.sib2.scainetspring.listeners.ITransaccion;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.CallableStatementCallback;
import org.springframework.jdbc.core.CallableStatementCreator;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.PreparedStatementCreator;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.springframework.transaction.support.TransactionTemplate;

public abstract class ConexionDb {
	
	/**
	 * Each query method calls this once to pick its connection source, so the subclass decides
	 * which data source a role maps to.
	 */
	public abstract JdbcTemplate getTemplate(Roles db);
	
	/**
	 * A static, non-final field shared by every instance; all the role-less overloads pass it to
	 * `getTemplate`.
	 */
	public static Roles DEFAULT = new Roles(-1);
	
	/**
	 * Used only by `otraTransaccion`; it must be set before that method runs.
	 */
	private DataSourceTransactionManager transactionManager;
	/**
	 * Used only by `transaccion`; it must be set before that method runs.
	 */
	private TransactionTemplate transactionTemplate;
	
	public void setTransactionTemplate(TransactionTemplate transactionTemplate) {
		this.transactionTemplate = transactionTemplate;
	}
	
	public void setTransactionManager(DataSourceTransactionManager transactionManager) {
		this.transactionManager = transactionManager;
	}
	
	public<E> List<E> getList( String sql, RowMapper<E> mapper){
		
		JdbcTemplate jdbc = getTemplate(DEFAULT);
		
		return jdbc.query(sql, mapper);
	}
	
	public <E> List<E> getList(Roles db, String sql,  RowMapper<E> mapper)
	{
		JdbcTemplate jdbc = getTemplate(db);
		return jdbc.query(sql, mapper);
	}
	
	/**
	 * The values are bound in order to the `?` placeholders, so with params {a, b} `a` fills the
	 * first one and `b` the second.
	 */
	public<E> List<E> getList( String sql, RowMapper<E> mapper, Object... params){
		
		JdbcTemplate jdbc = getTemplate(DEFAULT);
		
		return jdbc.query(sql, mapper, params);
	}
	
	public <E> List<E> getList(Roles db, String sql,  RowMapper<E> mapper, Object... params)
	{
		JdbcTemplate jdbc = getTemplate(db);
		return jdbc.query(sql, mapper, params);
	}
	
	
	/**
	 * Returns null for no match. Any other failure, including more than one row, is rethrown to the
	 * caller.
	 */
	public <E> E getItem(String sql,  RowMapper<E> mapper, Object... params ) {
		
		JdbcTemplate jdbc = getTemplate(DEFAULT);
		
		try {
			E value = jdbc.queryForObject(sql, mapper, params );
			return value;
		} catch (EmptyResultDataAccessException e) {
			DebugUtils.debug("No existen elementos que coincidan: "+sql, e);
			e.printStackTrace();
		} catch (Exception e) {
			DebugUtils.debug("Hubo un error: "+sql, e);
			e.printStackTrace();
			// Rethrowing the caught `Exception` compiles without a `throws` clause because the
			// `try` block can throw only unchecked exceptions.
			throw e;
		}
		
		return null;
	}
	
	/**
	 * Null for zero rows or several rows; any other error is rethrown. Only the empty case prints no
	 * stack trace.
	 */
	public <E> E getItem(Roles db, String sql,  RowMapper<E> mapper, Object... params){
		
		JdbcTemplate jdbc = getTemplate(db);
		try {
			return jdbc.queryForObject(sql, mapper, params);
		}catch (EmptyResultDataAccessException e) {
			return null;
		}catch (IncorrectResultSizeDataAccessException e) {
			e.printStackTrace();
			return null;
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		
	}
	
	/**
	 * `retorno` names the generated column the driver should return. `keyHolder.getKey()` expects
	 * a single key column, and the parameters fill positions 1 to n from `params[0..n-1]`.
	 */
	public Number insert(String sql, String retorno, Object[] params) {
		
		JdbcTemplate jdbc = getTemplate(DEFAULT);
		
		KeyHolder keyHolder = new GeneratedKeyHolder();

		jdbc.update(connection -> {

			PreparedStatement ps = connection.prepareStatement(sql, new String[] { retorno });

			for (int i = 1; i <= params.length; i++) {

				Object parametro = params[i - 1];
				ps.setObject(i, parametro, SQLUtils.getType(parametro));

			}

			return ps;

		}, keyHolder);

		return keyHolder.getKey();
	}
	
	public void update(Roles db, String sql, Object[] params) {
		
		JdbcTemplate jdbc = getTemplate(db);
		
		jdbc.update(connection -> {
			
			PreparedStatement ps = connection.prepareStatement(sql);
			
			
			// The array is zero-based but JDBC positions are one-based, so `params[0]` binds to
			// position 1.
			for (int i = 0; i < params.length; i++) {
				
				Object parametro = params[i];
				ps.setObject(i+1, parametro, SQLUtils.getType(parametro));
				
			}
			
			return ps;
			
		});
		
	}
	
	public void update(String sql, Object[] params) {
		
		JdbcTemplate jdbc = getTemplate(DEFAULT);
		
		jdbc.update(connection -> {
			
			PreparedStatement ps = connection.prepareStatement(sql);
			
			
			
			for (int i = 0; i < params.length; i++) {
				
				Object parametro = params[i];
				
				// `InputStream` values are streamed with `setBlob`; only this role-less overload
				// checks for them, and the `Roles` overload sends every value through `setObject`.
				if ( parametro instanceof InputStream ) {
					ps.setBlob(i + 1, (InputStream)parametro );
				} else {
					
					ps.setObject(i+1, parametro, SQLUtils.getType(parametro));
					
				}
				
			}
			
			
			return ps;
			
		});
		
	}
	
	/**
	 * Runs the work at repeatable-read isolation with a 3-second timeout and commits on success.
	 * On any exception it rolls back and returns normally, so the caller is not told that the work
	 * was undone.
	 */
	private void otraTransaccion(ITransaccion transaccion)
	{
		DefaultTransactionDefinition definition = new DefaultTransactionDefinition();
		definition.setIsolationLevel(TransactionDefinition.ISOLATION_REPEATABLE_READ);
		definition.setTimeout(3);
		
		TransactionStatus status = transactionManager.getTransaction(definition);
		
		try {
			
			transaccion.execute();
			
			transactionManager.commit(status);
		} 
		
		catch (Exception ex)
		{
			transactionManager.rollback(status);
		}
	}
	
	/**
	 * The savepoint is taken at the start of the callback, so a failure undoes all of this
	 * callback's work. The exception is rethrown wrapped, so the template rolls back and the caller
	 * sees the failure.
	 */
	public void transaccion(ITransaccion transaccion) {
		// `createSavepoint` needs a transaction object that supports savepoints; without that it
		// throws before the work runs.
		transactionTemplate.execute(new TransactionCallbackWithoutResult() {
	        protected void doInTransactionWithoutResult(TransactionStatus status) {
	        	
	        	// On failure only the work done after this savepoint is undone
	        	Object savepoint = status.createSavepoint();
	        	
	             try {
	            	 
	            	 transaccion.execute();
	            	 
	            	
	             } catch (Exception e) {
	            	 e.printStackTrace();
	            	 status.rollbackToSavepoint(savepoint);
	            	 // `doInTransactionWithoutResult` cannot throw checked exceptions, so wrapping
	            	 // them in this unchecked type is what lets them leave the callback.
	            	 throw new IllegalStateException(e);
	             }
	             
	        }
		});
	}
	
	/**
	 * Calls a stored function through the JDBC escape `{? = call dml}`, so `dml` must hold the
	 * name and placeholders, for example `fn(?, ?)`. Position 1 is the return value and the
	 * arguments start at position 2, so with {x, y} `x` binds at 2 and `y` at 3. An empty varargs
	 * call binds nothing, while a null array binds one null at position 2.
	 */
	public <E> E callPk(Roles db, String dml, Class<E> type, final Object... parametros) {
		
		JdbcTemplate jdbc = getTemplate(db);
		
		List<SqlParameter> paramList = new ArrayList<SqlParameter>();
		
		paramList.add(new SqlParameter(SQLUtils.getType(type)));
		
		if ( parametros!=null ) {
			
			for (Object param: parametros) {
				
				paramList.add(new SqlParameter(SQLUtils.getType(param)));
			}
			
		}else {
			paramList.add(new SqlParameter(SQLUtils.getType(null)));
		}
		
		E retorno = jdbc.execute(new CallableStatementCreator() {
			@Override
			public CallableStatement createCallableStatement(Connection connection) throws SQLException {
				CallableStatement callableStatement = connection.prepareCall("{? = call "+ dml +"}");
				callableStatement.registerOutParameter(1, SQLUtils.getType(type));
				
				if ( parametros!= null ) {
					
					for (int i = 0 ; i < parametros.length; i++) {
						Object parametro = parametros[i];
						
						Integer typep = SQLUtils.getType(parametro);
						
						
						// The `InputStream` check comes first so that streams go straight to
						// `setBlob`. Values that `SQLUtils` types as BLOB are cast to `byte[]` and
						// wrapped in a stream, and everything else is converted by
						// `SQLUtils.getValue` before binding.
						if ( parametro instanceof InputStream ) {
							
							callableStatement.setBlob(i+2, (InputStream)parametro);
							
						} else if (typep.equals(Types.BLOB)){
							callableStatement.setBlob(i+2 , new ByteArrayInputStream( (byte[])parametro ));
						}
						
						else {
							
							
							Object valuep = SQLUtils.getValue(parametro, typep);

							System.out.println("TYPE: "+typep);
							
							callableStatement.setObject(i+2, valuep, typep);
							
						}
						
					}
					
				}else {
					Integer typep = SQLUtils.getType(null);
					callableStatement.setObject(2,null, typep);
				}
				
				return callableStatement;
			}
			
		},new CallableStatementCallback<E>() {
		        @Override
							public E doInCallableStatement(CallableStatement callableStatement)
									throws SQLException, DataAccessException {
		            callableStatement.execute();
		            // `getObject(int, Class)` asks the driver to convert the out value at position
		            // 1 to `type`.
		            E valor = callableStatement.getObject(1, type);
		            return valor;
		        }
		});
		
		return retorno;
		
	}
	
	/**
	 * Unlike the `Roles` overload, this converts each value with `SQLUtils.getValue` first and
	 * then tests the converted value for `InputStream`; it has no separate `byte[]` branch.
	 */
	public <E> E callPk(String dml, Class<E> type, final Object... parametros) {
		
		JdbcTemplate jdbc = getTemplate(DEFAULT);
		
		List<SqlParameter> paramList = new ArrayList<SqlParameter>();
		paramList.add(new SqlParameter(SQLUtils.getType(type)));
		
		if ( parametros!=null ) {
			for (Object param: parametros) {
				paramList.add(new SqlParameter(SQLUtils.getType(param)));
			}
		}else {
			paramList.add(new SqlParameter(SQLUtils.getType(null)));
		}
		
		E retorno = jdbc.execute(new CallableStatementCreator() {
			@Override
			public CallableStatement createCallableStatement(Connection connection) throws SQLException {
				CallableStatement callableStatement = connection.prepareCall("{? = call "+ dml +"}");
				callableStatement.registerOutParameter(1, SQLUtils.getType(type));
				
				if ( parametros!= null ) {
					for (int i = 0 ; i < parametros.length; i++) {
						Object parametro = parametros[i];
						
						Integer typep = SQLUtils.getType(parametro);
						Object valuep = SQLUtils.getValue(parametro, typep);
						
						if ( valuep instanceof InputStream ) {
							callableStatement.setBlob(i+2, (InputStream)valuep);
							
						} 
						
						else {
							
							callableStatement.setObject(i+2, valuep, typep);
							
						}
						
					}
					
				}else {
					Integer typep = SQLUtils.getType(null);
					callableStatement.setObject(2, null, typep);
				}
				
				return callableStatement;
			}
			
		},new CallableStatementCallback<E>() {
		        @Override
		        public E doInCallableStatement(CallableStatement callableStatement) throws SQLException, DataAccessException {
					
		            callableStatement.execute();
		            E valor = callableStatement.getObject(1, type);
		            return valor;
		        }
		});
		
		return retorno;
		
	}
	
	/**
	 * Runs a procedure with no return value through `{call dml}` using a plain
	 * `PreparedStatement`, so arguments start at position 1. A null array binds a single null at
	 * position 1, while an empty varargs call binds nothing.
	 */
	public void call(Roles db, String dml, final Object... parametros) {
		JdbcTemplate jdbc = getTemplate(db);
		
		List<SqlParameter> paramList = new ArrayList<SqlParameter>();
		
		if ( parametros!=null ) {
			for (Object param: parametros) {
				paramList.add(new SqlParameter(SQLUtils.getType(param)));
			}
		}else {
			paramList.add(new SqlParameter(SQLUtils.getType(null)));
		}
		
		jdbc.update(new PreparedStatementCreator() {
			
	        @Override
	        public PreparedStatement createPreparedStatement(Connection connection) throws SQLException {
	        	PreparedStatement preparedStatement = connection.prepareStatement("{call "+ dml +"}");
					
				if ( parametros!= null ) {
					for (int i = 0 ; i < parametros.length; i++) {
						Object parametro = parametros[i];
						
						Integer typep = SQLUtils.getType(parametro);
						
						preparedStatement.setObject(i+1, SQLUtils.getValue(parametro, typep.intValue()), typep);
						
					}
				}else {
					Integer typep = SQLUtils.getType(null);
					preparedStatement.setObject(1, null, typep);
				}
				
				return preparedStatement;
				
	        }
	        
	        
	    });
	}
	
	/**
	 * Same as the `Roles` overload above, but always on the `DEFAULT` template.
	 */
	public void call(String dml, final Object... parametros) {
		JdbcTemplate jdbc = getTemplate(DEFAULT);
		
		List<SqlParameter> paramList = new ArrayList<SqlParameter>();
		
		if ( parametros!=null ) {
			for (Object param: parametros) {
				paramList.add(new SqlParameter(SQLUtils.getType(param)));
			}
		}else {
			paramList.add(new SqlParameter(SQLUtils.getType(null)));
		}
		
		jdbc.update(new PreparedStatementCreator() {
			
	        @Override
	        public PreparedStatement createPreparedStatement(Connection connection) throws SQLException {
	        	PreparedStatement preparedStatement = connection.prepareStatement("{call "+ dml +"}");
					
				if ( parametros!= null ) {
					for (int i = 0 ; i < parametros.length; i++) {
						Object parametro = parametros[i];
						
						Integer typep = SQLUtils.getType(parametro);
						
						preparedStatement.setObject(i+1, SQLUtils.getValue(parametro, typep.intValue()), typep);
						
					}
				}else {
					Integer typep = SQLUtils.getType(null);
					preparedStatement.setObject(1, null, typep);
				}
				
				return preparedStatement;
				
	        }
	        
	        
	    });
	}
	
	
}
