/*
 * Wraps one JDBC connection to an Oracle database and runs queries, updates and stored-function
 * calls on it. A connection is opened by one of the conectarBDD methods (thin-driver URL, resource
 * bundle or JNDI data source) or injected with setConn, and every later call uses that shared conn
 * field. Each query or update prepares a new statement, binds its variadic arguments by Java type
 * in order from index 1, and keeps the statement and result set in public fields. desconectarBDD
 * closes what those fields last hold and rolls back uncommitted work, so a caller connects, runs
 * its calls, commits if needed, then disconnects.
 */
package gt.gob.sib2.scainetapiutil.db;

import gt.gob.sib2.scainetapiutil.formularios.modelo.Columna;
import gt.gob.sib2.scainetapiutil.utils.DateUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import oracle.jdbc.OracleResultSet;
import oracle.jdbc.driver.OracleDriver;
import oracle.sql.BLOB;

public class BaseDatos {
    /**
     * Shared by every method; it stays null until a conectarBDD method or setConn assigns it, so
     * any query made before that fails with a NullPointerException.
     */
    public Connection conn = null;
    /**
     * Holds only the most recently prepared statement; each query or update call overwrites it, so
     * desconectarBDD closes just the last one.
     */
    public PreparedStatement sentencia;
    /**
     * Callable statement from the last llamarFuncion or llamarFuncionImagen call, kept so
     * desconectarBDD can close it.
     */
    public CallableStatement sentenciaFuncion;
    /**
     * Result set from the last consulta or consultaFetch call; escribirBLOB also sets it, because
     * it reads its locator through consulta.
     */
    public ResultSet res;
    
    
    /**
     * Reads the connect string from key "String" and the credentials from keys "Usuario" and
     * "Clave" of the named resource bundle, then opens a thin-driver connection.
     */
    public void conectarBDDProperties(String props, boolean autocommit) throws Exception {
        Properties prop = cargarParametros(props);
        // Registering the Oracle driver explicitly lets DriverManager resolve the jdbc:oracle:thin
        // URL without depending on driver auto-loading.
        DriverManager.registerDriver(new OracleDriver());
        // The bundle value is appended after the @, so it must hold the host, port and service
        // part of a thin URL.
        conn = DriverManager.getConnection("jdbc:oracle:thin:@" + (String) prop.get("String"), (String) prop.get("Usuario"),(String) prop.get("Clave"));
        // With autocommit false, changes persist only if the caller commits through getConn before
        // desconectarBDD, which otherwise rolls them back.
        conn.setAutoCommit(autocommit);
    }
    
    /**
     * Same as conectarBDDProperties, but the connect string and credentials are passed in
     * directly.
     */
    public void conectarBDD(String cadena,String usuario,String pass, boolean autocommit) throws Exception {
        DriverManager.registerDriver(new OracleDriver());
        conn = DriverManager.getConnection("jdbc:oracle:thin:@" + cadena, usuario,pass);
        conn.setAutoCommit(autocommit);
    }
    
    /**
     * Looks up the data source by its JNDI name in the default InitialContext, so this only works
     * where a naming context is configured, such as inside an application server.
     */
    public void conectarBDDWeb(String datasource, boolean autocommit) throws Exception {
        InitialContext initCtx = new InitialContext();
        DataSource dataSource = (DataSource) initCtx.lookup(datasource);
        conn = dataSource.getConnection();
        conn.setAutoCommit(autocommit);
    }

    /**
     * Closes in dependency order: result set, then statements, then connection. Each group has its
     * own try, so a failure closing one still lets the later ones run; errors are dropped.
     */
    public void desconectarBDD() {
        try {  
            if (res != null) res.close();
        } catch (Exception e) { }  
        try {  
            if (sentencia != null) sentencia.close(); 
            if (sentenciaFuncion != null) sentenciaFuncion.close();
        } catch (Exception e) {}  
        try {  
	        if (conn != null && !conn.isClosed()) {
                // Uncommitted work is rolled back before closing, so callers using autocommit
                // false must commit first or lose their changes.
                if (!conn.getAutoCommit()) conn.rollback();
	            conn.close();
	        }
        } catch (Exception e) {}  
    }
    
    
    /**
     * Copies every key of the resource bundle with this base name, found on the classpath for the
     * default locale, into a Properties object; getBundle throws MissingResourceException if no
     * bundle is found.
     */
    public static Properties cargarParametros(String archivo) throws IOException {
        Properties prop = new Properties();
   
        ResourceBundle bundle = ResourceBundle.getBundle(archivo);
        Enumeration enume = bundle.getKeys();
        String key = null;
        while (enume.hasMoreElements()) {
            key = (String) enume.nextElement();
            prop.put(key, bundle.getObject(key));
        }
        return prop;
    }
    
    
    /**
     * Runs a query with no bind parameters; the returned result set is also kept in res, where
     * desconectarBDD closes it along with the statement.
     */
    public ResultSet consulta(String sql) throws SQLException{
        sentencia = conn.prepareStatement(sql);
        res = sentencia.executeQuery();
        return res;
    }
    
   /**
    * Binds each argument to the placeholder at its position (first argument to index 1) with the
    * setter matching its runtime type; anything unmatched, including null, goes to setObject.
    * Example: consulta(sql, "A", 5) calls setString(1, "A") and then setInt(2, 5).
    */
   public ResultSet consulta(String sql, Object... parametros) throws SQLException{
       sentencia = conn.prepareStatement(sql);
       int contador = 0;
       for (Object parametro :  parametros) {
           contador++;
           if (parametro instanceof String) {
               sentencia.setString(contador, (String) parametro);
           } else if (parametro instanceof Boolean) {
               sentencia.setBoolean(contador, (Boolean) parametro);
           } else if (parametro instanceof BigDecimal) {
               sentencia.setBigDecimal(contador, (BigDecimal) parametro);
           } else if (parametro instanceof Double) {
               sentencia.setDouble(contador, (Double) parametro);
           } else if (parametro instanceof Long) {
               sentencia.setDouble(contador, (Long) parametro);    
           } else if (parametro instanceof Integer) {
               sentencia.setInt(contador, (Integer) parametro);    
           } else if (parametro instanceof Date) {
               // java.util.Date values, Timestamps included since they subclass it, are bound as
               // java.sql.Date here, whereas dml binds them as Timestamp.
               sentencia.setDate(contador, new java.sql.Date(((Date) parametro).getTime()));
           } else if (parametro instanceof InputStream) {
               // An InputStream is bound as BLOB content that the driver reads when the statement
               // executes, so it must stay open until then.
               sentencia.setBlob(contador, (InputStream) parametro);
           } else {
               sentencia.setObject(contador, parametro);
           }
       }
       res = sentencia.executeQuery();
       return res;
   }
    
    
    /**
     * Same as consulta, with a fetch-size hint telling the driver how many rows to pull per round
     * trip; 0 means the hint is ignored.
     */
    public ResultSet consultaFetch(String sql, int fetchSize) throws SQLException{
        sentencia = conn.prepareStatement(sql);
        sentencia.setFetchSize(fetchSize);
        res = sentencia.executeQuery();
        return res;
    }
    
    /**
     * Combines the fetch-size hint with the same type-based binding as the parameterised consulta.
     */
    public ResultSet consultaFetch(String sql, int fetchSize, Object... parametros) throws SQLException{
       sentencia = conn.prepareStatement(sql);
       sentencia.setFetchSize(fetchSize);
       int contador = 0;
       for (Object parametro :  parametros) {
           contador++;
           if (parametro instanceof String) {
               sentencia.setString(contador, (String) parametro);
           } else if (parametro instanceof Boolean) {
               sentencia.setBoolean(contador, (Boolean) parametro);
           } else if (parametro instanceof BigDecimal) {
               sentencia.setBigDecimal(contador, (BigDecimal) parametro);
           } else if (parametro instanceof Double) {
               sentencia.setDouble(contador, (Double) parametro);
           } else if (parametro instanceof Long) {
               sentencia.setDouble(contador, (Long) parametro);    
           } else if (parametro instanceof Integer) {
               sentencia.setInt(contador, (Integer) parametro);    
           } else if (parametro instanceof Date) {
               sentencia.setDate(contador, new java.sql.Date(((Date) parametro).getTime()));
           } else if (parametro instanceof InputStream) {
               sentencia.setBlob(contador, (InputStream) parametro);
           } else {
               sentencia.setObject(contador, parametro);
           }
       }
       res = sentencia.executeQuery();
       return res;
   }
    
    /**
     * Executes an INSERT, UPDATE, DELETE or DDL statement with positional arguments and returns
     * the update count. Binding differs from consulta: Long uses setLong, Date keeps its time as a
     * Timestamp, LocalDate becomes a date through DateUtils, and byte buffers and files are
     * accepted as BLOB content.
     */
    public int dml(String sql, Object... parametros) throws SQLException{
        sentencia = conn.prepareStatement(sql);
        int contador = 0;
        for (Object parametro :  parametros) {
            contador++;
            if (parametro instanceof String) {
                sentencia.setString(contador, (String) parametro);
            } else if (parametro instanceof Boolean) {
                sentencia.setBoolean(contador, (Boolean) parametro);
            } else if (parametro instanceof BigDecimal) {
                sentencia.setBigDecimal(contador, (BigDecimal) parametro);
            } else if (parametro instanceof Double) {
                sentencia.setDouble(contador, (Double) parametro);
            } else if (parametro instanceof Integer) {
                sentencia.setInt(contador, (Integer) parametro);
            } else if (parametro instanceof Long) {
                sentencia.setLong(contador, (Long) parametro);
            } else if (parametro instanceof Date) {
                sentencia.setTimestamp(contador, new Timestamp(((Date) parametro).getTime()));
            } else if (parametro instanceof LocalDate) {
                sentencia.setDate(contador, new java.sql.Date(DateUtils.convertToDate((LocalDate)parametro).getTime()));
            } else if (parametro instanceof InputStream) {
                sentencia.setBlob(contador, (InputStream) parametro);
            } else if (parametro instanceof ByteArrayOutputStream) {
                ByteArrayInputStream bais = new ByteArrayInputStream(((ByteArrayOutputStream)parametro).toByteArray());
                sentencia.setBlob(contador,bais);
            } else if (parametro instanceof File) {
                // The whole file is read into memory; if reading fails, the parameter is bound as
                // SQL NULL instead of aborting the statement.
                try {
                    sentencia.setBlob(contador, new ByteArrayInputStream(Files.readAllBytes(((File) parametro).toPath())));
                } catch (Exception e) {
                     sentencia.setNull(contador,java.sql.Types.BLOB);
                }
            } else {
                sentencia.setObject(contador, parametro);
            }
        }        
        return sentencia.executeUpdate();
    }
    
    /**
     * Returns the generated value of the column named by pk, not the update count. Passing that
     * column name to prepareStatement asks the driver to return the column, such as a
     * sequence-filled id, through getGeneratedKeys.
     */
    public int dmlPK(String dml, String pk, Object... parametros) throws SQLException{
        sentencia = conn.prepareStatement(dml,  new String[] { pk });
        int contador = 0;
        for (Object parametro :  parametros) {
            contador++;
            if (parametro instanceof String) {
                sentencia.setString(contador, (String) parametro);
            } else if (parametro instanceof Boolean) {
                sentencia.setBoolean(contador, (Boolean) parametro);
            } else if (parametro instanceof BigDecimal) {
                sentencia.setBigDecimal(contador, (BigDecimal) parametro);
            } else if (parametro instanceof Double) {
                sentencia.setDouble(contador, (Double) parametro);
            } else if (parametro instanceof Long) {
                sentencia.setDouble(contador, (Long) parametro);    
            } else if (parametro instanceof Integer) {
                sentencia.setInt(contador, (Integer) parametro);    
            } else if (parametro instanceof Date) {
                sentencia.setDate(contador, new java.sql.Date(((Date) parametro).getTime()));
            } else if (parametro instanceof InputStream) {
                sentencia.setBlob(contador, (InputStream) parametro);
            } else if (parametro instanceof ByteArrayOutputStream) {
                ByteArrayInputStream bais = new ByteArrayInputStream(((ByteArrayOutputStream)parametro).toByteArray());
                sentencia.setBlob(contador,bais);
            } else if (parametro instanceof File) {
                try {
                    sentencia.setBlob(contador, new ByteArrayInputStream(Files.readAllBytes(((File) parametro).toPath())));
                } catch (Exception e) {
                     sentencia.setNull(contador,java.sql.Types.BLOB);
                }
            } else {
                sentencia.setObject(contador, parametro);
            }
        }        
        sentencia.executeUpdate();
        // This local result set shadows the res field, so it is closed here and not left for
        // desconectarBDD.
        ResultSet res = sentencia.getGeneratedKeys();
        // Reads one generated row and takes the key from its first column as an int.
        res.next();
        int llave = res.getInt(1);
        res.close();
        return llave;
    }
    
    /**
     * Binds arguments according to a column list, with contador serving both as the placeholder
     * index and, minus one, as the index into parametros. Skipped column types advance neither, so
     * parametros holds values only for the bound columns. Example: types [1, 14, 2] with ("x",
     * 2.5) give setString(1, "x"), skip 14, then setDouble(2, 2.5).
     */
    public int dml(String sql, List<Columna> columnas, Object... parametros) throws SQLException{
        sentencia = conn.prepareStatement(sql);
        int contador = 1;
        for (Columna columna :  columnas) {
            // These column types take no bind parameter
            if (columna.getTipoColumna() == 14 || 
                    columna.getTipoColumna() == 16 || 
                        columna.getTipoColumna() == 18) {
                continue;
            }
            
            // Codes 1, 4 and 17, and 10 to 13 further down, are bound as strings; a null value is
            // passed on through setString.
            if (columna.getTipoColumna() == 1 || 
                    columna.getTipoColumna() == 4 || 
                        columna.getTipoColumna() == 17) {
                sentencia.setString(contador, (String) parametros[contador-1]);
                contador++;
                continue;
            }
            
            // Types -1, 2 and 7 unbox their value, so the matching argument must be non-null.
            if (columna.getTipoColumna() == -1) {
                sentencia.setInt(contador, (Integer) parametros[contador-1]);
                contador++;
                continue;
            }
            
            if (columna.getTipoColumna() == 2) {
                sentencia.setDouble(contador, (Double) parametros[contador-1]); 
                contador++;
                continue;
            }
            
            if (columna.getTipoColumna() == 3) {
                // Type 3 expects a LocalDate and type 15 a LocalDateTime; both go through
                // DateUtils.convertToDate into a java.sql.Date.
                sentencia.setDate(contador, new java.sql.Date( DateUtils.convertToDate((LocalDate) parametros[contador-1]).getTime())); 
                contador++;
                continue;
            }
            
            if (columna.getTipoColumna() == 15) {
                sentencia.setDate(contador, new java.sql.Date( DateUtils.convertToDate((LocalDateTime) parametros[contador-1]).getTime()));
                contador++;
                continue;
            }
            
            // A null here is bound as SQL NULL instead of being passed to setBlob as a stream.
            if (columna.getTipoColumna() == 6) {
                if (parametros[contador-1] != null) {
                    sentencia.setBlob(contador, (InputStream) parametros[contador-1]);       
                } else {
                    sentencia.setNull(contador,java.sql.Types.BLOB);
                }
                contador++;
                continue;
            }
            
            if (columna.getTipoColumna() == 7) {
                sentencia.setBoolean(contador, (Boolean) parametros[contador-1]);
                contador++;
                continue;
            }
            
            if (columna.getTipoColumna() == 10 || 
                    columna.getTipoColumna() == 11 || 
                        columna.getTipoColumna() == 12 || 
                            columna.getTipoColumna() == 13) {
                sentencia.setString(contador, (String) parametros[contador-1]);
                contador++;
                continue;
            }
            
            // Any code not handled above stops binding before execution with an SQLException that
            // names the code.
            throw new SQLException("El componente tipo [" + columna.getTipoColumna() + "] no existe");
        }        
        return sentencia.executeUpdate();
    }
    
    /**
     * Calls a stored function whose result takes placeholder 1, so the SQL must have the form {? =
     * call f(?, ...)}. Arguments bind from index 2 on because contador starts at 1 and increments
     * before each use; two arguments go to indices 2 and 3. The VARCHAR result is read after
     * execution.
     */
    public String llamarFuncion(String dml, Object... parametros) throws Exception{
        sentenciaFuncion = conn.prepareCall(dml);
        sentenciaFuncion.registerOutParameter(1, java.sql.Types.VARCHAR);
        int contador = 1;
        for (Object parametro :  parametros) {
            contador++;
            if (parametro instanceof String) {
                sentenciaFuncion.setString(contador, (String) parametro);
            } else if (parametro instanceof Boolean) {
                sentenciaFuncion.setBoolean(contador, (Boolean) parametro);
            } else if (parametro instanceof BigDecimal) {
                sentenciaFuncion.setBigDecimal(contador, (BigDecimal) parametro);
            } else if (parametro instanceof Double) {
                sentenciaFuncion.setDouble(contador, (Double) parametro);
            } else if (parametro instanceof Long) {
                sentenciaFuncion.setDouble(contador, (Long) parametro);    
            } else if (parametro instanceof Integer) {
                sentenciaFuncion.setInt(contador, (Integer) parametro);    
            } else if (parametro instanceof Date) {
                sentenciaFuncion.setDate(contador, new java.sql.Date(((Date) parametro).getTime()));
            } else if (parametro instanceof LocalDate) {
                Date valor = DateUtils.convertToDate((LocalDate) parametro);
                sentenciaFuncion.setDate(contador, new java.sql.Date( valor.getTime()));
            } else if (parametro instanceof InputStream) {
                sentenciaFuncion.setBlob(contador, (InputStream) parametro);
            } else if (parametro instanceof ByteArrayOutputStream) {
                ByteArrayInputStream bais = new ByteArrayInputStream(((ByteArrayOutputStream)parametro).toByteArray());
                sentenciaFuncion.setBlob(contador,bais);
            } else if (parametro instanceof File) {
                try{
                    sentenciaFuncion.setBlob(contador, new ByteArrayInputStream(Files.readAllBytes(((File) parametro).toPath())));  
                } catch (Exception e) {
                    sentenciaFuncion.setNull(contador,java.sql.Types.BLOB);
                }
            } else {
                sentenciaFuncion.setObject(contador, parametro);
            }
        } 

        // Runs the call; the out parameter can only be read once execution has completed.
        sentenciaFuncion.executeUpdate();
        String respuesta = sentenciaFuncion.getString(1);
        return respuesta;
    }
    
    /**
     * Same calling convention as llamarFuncion, but the function result at placeholder 1 is
     * registered and read as a BLOB. This variant has no LocalDate branch, so such values go to
     * setObject.
     */
    public Blob llamarFuncionImagen(String dml, Object... parametros) throws Exception {
        Blob respuesta = null;
        
        sentenciaFuncion = conn.prepareCall(dml);
        sentenciaFuncion.registerOutParameter(1, java.sql.Types.BLOB);
        int contador = 1;
        for (Object parametro :  parametros) {
            contador++;
            if (parametro instanceof String) {
                sentenciaFuncion.setString(contador, (String) parametro);
            } else if (parametro instanceof Boolean) {
                sentenciaFuncion.setBoolean(contador, (Boolean) parametro);
            } else if (parametro instanceof BigDecimal) {
                sentenciaFuncion.setBigDecimal(contador, (BigDecimal) parametro);
            } else if (parametro instanceof Double) {
                sentenciaFuncion.setDouble(contador, (Double) parametro);
            } else if (parametro instanceof Long) {
                sentenciaFuncion.setDouble(contador, (Long) parametro);    
            } else if (parametro instanceof Integer) {
                sentenciaFuncion.setInt(contador, (Integer) parametro);    
            } else if (parametro instanceof Date) {
                sentenciaFuncion.setDate(contador, new java.sql.Date(((Date) parametro).getTime()));
            } else if (parametro instanceof InputStream) {
                sentenciaFuncion.setBlob(contador, (InputStream) parametro);
            } else if (parametro instanceof ByteArrayOutputStream) {
                ByteArrayInputStream bais = new ByteArrayInputStream(((ByteArrayOutputStream)parametro).toByteArray());
                sentenciaFuncion.setBlob(contador,bais);
            } else if (parametro instanceof File) {
                try{
                    sentenciaFuncion.setBlob(contador, new ByteArrayInputStream(Files.readAllBytes(((File) parametro).toPath())));  
                } catch (Exception e) {
                    sentenciaFuncion.setNull(contador,java.sql.Types.BLOB);
                }
            } else {
                sentenciaFuncion.setObject(contador, parametro);
            }
        } 

        sentenciaFuncion.executeUpdate();
        // The returned Blob comes from sentenciaFuncion, so its content should be read before
        // desconectarBDD closes that statement and the connection.
        respuesta = sentenciaFuncion.getBlob(1);

        return respuesta;
    }
        
    /**
     * Runs a statement without bind parameters and returns its update count.
     */
    public int dml(String sql) throws SQLException{
        sentencia = conn.prepareStatement(sql);
        return sentencia.executeUpdate();
    }    
    
    /**
     * Replaces the connection used by all later calls; the previous connection is not closed here.
     */
    public void setConn(Connection conn) {
        this.conn = conn;
    }

    public Connection getConn() {
        return conn;
    }
    
    /**
     * Streams a file into the BLOB locator in column 1 of the first row returned by query and
     * returns the number of bytes written. The locator must be writable, which with Oracle
     * normally means the row was selected FOR UPDATE on a connection with autocommit off.
     */
    public int escribirBLOB(File file, String query) throws Exception {
        int totBytesWritten = 0;
        FileInputStream inputFileInputStream = null;
        OutputStream blobOutputStream = null;
        ResultSet rset = null;
        BLOB contenido = null;
        File inputBinaryFile = null;
        int bytesRead =0;

        inputBinaryFile = file;
        // Opened before the try, so a missing file throws before any query runs and the finally
        // block can close the stream unconditionally.
        inputFileInputStream = new FileInputStream(inputBinaryFile);
        try {
         

        rset = consulta(query);
        rset.next();
        // The cast to OracleResultSet requires the Oracle driver's result set and gives access to
        // the oracle.sql.BLOB locator.
        contenido = ((OracleResultSet) rset).getBLOB(1);
        // Copying in chunks of the LOB's preferred buffer size keeps the number of writes to the
        // database low.
        int bufferSize = contenido.getBufferSize();
            
        byte[] byteBuffer = new byte[bufferSize];
        blobOutputStream = contenido.getBinaryOutputStream();
        // Loops until read returns -1 at end of file, writing only the bytesRead bytes actually
        // filled in each chunk.
        while ((bytesRead = inputFileInputStream.read(byteBuffer)) != -1) {
            blobOutputStream.write(byteBuffer, 0, bytesRead);
                totBytesWritten += bytesRead;
            }
                        
        } finally {
            inputFileInputStream.close();
            // Closing the BLOB output stream flushes its buffered bytes to the locator.
            if (blobOutputStream != null) blobOutputStream.close();
            if (rset != null) rset.close();
        }
            
        return totBytesWritten;
  }
}
