/*
 * Lets callers obtain a JDBC Connection without knowing how it is created.
 */
package gt.gob.sib2.scainetapiutil.db;

import java.sql.Connection;

public interface IConexion {
    public Connection getConnection();
}
