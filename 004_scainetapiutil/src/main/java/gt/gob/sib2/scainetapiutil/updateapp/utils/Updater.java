/*
 * update logs a temp path, builds an UpdateXMLParser that it does not keep, and starts a
 * background thread that logs the same path, so update returns at once. The temp path is destino +
 * "/tmp/" + nameFile, joined with a literal slash. copy streams one file over an existing
 * destination file and logs every failure through DebugUtils. delete removes a file by name.
 */
package gt.gob.sib2.scainetapiutil.updateapp.utils;

import gt.gob.sib2.scainetapiutil.updateapp.beans.IInstruccionesService;
import gt.gob.sib2.scainetapiutil.updateapp.parsers.UpdateXMLParser;
import gt.gob.sib2.scainetapiutil.utils.DebugUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

public class Updater {
	private IInstruccionesService instruccionesService;
	
	public Updater (IInstruccionesService instruccionesService) {
		this.instruccionesService = instruccionesService;
	}
	
	public void update (String urlUpdate, String destino, String nameFile) {
		System.out.println("COPY1: " + destino + "/tmp/" + nameFile);
		
		new UpdateXMLParser(instruccionesService);
		// Exceptions inside the thread are logged through DebugUtils.errorFile instead of reaching
		// the caller, which has already returned.
		Thread thread = new Thread(() -> {
			try {
				System.out.println("COPY2: " + destino + "/tmp/" + nameFile);
			} catch (Exception e) {
				DebugUtils.errorFile("Error en actualización", e);
			}
		});
		
		thread.start();
	}
	
	private void copy (String source, String destination) {
	    File srcfile = new File(source);
	    File dstfile = new File(destination);
		
	    // The destination must already exist as a readable, writable regular file; otherwise the
	    // error is logged and nothing is copied.
	    if (!dstfile.exists() || !dstfile.canRead() 
	    						|| !dstfile.canWrite() 
	    						|| !dstfile.isFile()) {
	    	DebugUtils.errorFile("No se tiene acceso al destino(" + destination +")");
	    	
	    	return;
	    }
	    	
	    InputStream in = null;
	    OutputStream out = null;
		// Exceptions are logged inside copy and do not reach its caller.
		try {
			if (dstfile.isDirectory()) {
				dstfile = new File(destination + File.separator + srcfile.getName());
			}
			
			in = new FileInputStream(srcfile);
		    out = new FileOutputStream(dstfile);

		    // Copy the bits from instream to outstream
		    byte[] buffer = new byte[512];
		    int length;
		    while ((length = in.read(buffer)) > 0) {
		        out.write(buffer, 0, length);
		    }
		    
		    // Closing here and again in finally is harmless, and the finally block makes sure the
		    // streams close when a read or write fails.
		    in.close();
		    out.close();
		    
		} catch (FileNotFoundException e) {
			DebugUtils.errorFile("El archivo no se encontró(" + destination +")", e);
		} catch (IOException e1) {
			DebugUtils.errorFile("Error de entrada/salida(" + destination +")", e1);
		}  catch (Exception e1) {
			DebugUtils.errorFile("Error al copiar el archivo(" + destination +")", e1);
		} finally {
			IOUtils.closeQuietly(in);
			IOUtils.closeQuietly(out);
		}
	}
	
	private void delete (String filename) {
		File file = new File(filename); 
		// The boolean result is ignored, so a failed delete goes unnoticed.
		file.delete();
	}
}
