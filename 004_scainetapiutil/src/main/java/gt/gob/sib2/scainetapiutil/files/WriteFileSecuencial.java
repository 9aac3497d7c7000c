package gt.gob.sib2.scainetapiutil.files;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

public class WriteFileSecuencial {
	
	private File fileName;
	private Collection<String> datos;
	
	
	public WriteFileSecuencial(String fileName, Collection<String> datos) {
		this.fileName = new File(fileName);
		this.datos = datos;
	}
	
	public WriteFileSecuencial(File file, Collection<String> datos) {
		this.fileName = file;
		this.datos = datos;
	}
	
	/**
	 * Appends to an existing file by default.
	 */
	public void write() {
		write(true);
	}
	
	public void write(boolean append) {
		try {
			OutputStream os = new FileOutputStream(fileName, append);
			// Always UTF-8, whatever the platform default is.
			final PrintWriter out = new PrintWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
			datos.forEach(dato->{
				// Null, empty and the literal text "null" are dropped; a collection of only those
				// writes nothing.
				if(dato != null && !dato.isEmpty() && !dato.equals("null")) {
					out.println(dato);
				}
			});
			// Closing flushes the buffered lines to the file.
			out.close();
		}catch (IOException e) {
			e.printStackTrace();
		}
	}

}
