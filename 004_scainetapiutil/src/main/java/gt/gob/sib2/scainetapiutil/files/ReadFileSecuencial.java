/*
 * Reads text line by line from a file path, a byte array or a stream, and hands each non-blank
 * line with its 1-based line number to an OnReadFile callback. Each constructor builds a
 * BufferedReader that uses the platform's default charset. leer then reads it once from start to
 * end. A missing file becomes IllegalArgumentException, and read errors become
 * IllegalStateException.
 */
package gt.gob.sib2.scainetapiutil.files;

import gt.gob.sib2.scainetapiutil.listeners.file.OnReadFile;
import gt.gob.sib2.scainetapiutil.utils.DebugUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ReadFileSecuencial {
	
	private BufferedReader reader;
	/**
	 * Only the path constructor sets this, so leer closes the file only for that source. Streams
	 * passed in remain the caller's to close, and a second leer on a path reader fails.
	 */
	private FileReader fileReader;
	
	/**
	 * File
	 * @param pathFile
	 */
	public ReadFileSecuencial(String pathFile) {
		try {
			this.fileReader = new FileReader (new File(pathFile));
			reader = new BufferedReader(fileReader);
		} catch (FileNotFoundException e) {
			DebugUtils.errorFile("El archivo no se encontr\u00f3("+pathFile+")", e);
			throw new IllegalArgumentException("El archivo no se encontr\u00f3("+pathFile+")", e);
		} catch (Exception e) {
			DebugUtils.errorFile("Error en la lectura del archivo secuencial("+pathFile+")", e);
			throw new IllegalStateException("Error en la lectura del archivo secuencial("+pathFile+")", e);
		}
	}

	/**
	 * Bytes
	 * @param arrayFile
	 */
	public ReadFileSecuencial(byte[] arrayFile) {
	    InputStream is = new ByteArrayInputStream(arrayFile);
	    reader = new BufferedReader(new InputStreamReader(is));
	}
	
	/**
	 * InputStream
	 * @param inputStream
	 */
	public ReadFileSecuencial(InputStream inputStream){
		reader = new BufferedReader(new InputStreamReader(inputStream));
	}
	
	public void leer(OnReadFile onReadFile) {
		String linea;
		// Counts every line, blank ones included: "a", "", "b" gives callbacks (1,"a") and
		// (3,"b"). Whitespace-only lines also count as blank.
		int i = 1;
		try {
			while((linea=reader.readLine())!=null) {
				if(!linea.trim().isEmpty()) {
					onReadFile.leer(i, linea);
				}
				i++;
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw new IllegalStateException("Error en la lectura del archivo secuencial en la l\u00ednea " + i, e);
		}finally {
			try {
				if(this.fileReader != null ) {
					fileReader.close();
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		
	}
	

}
