/*
 * Makes sure a "db" folder exists under the working directory, creating only that one level if
 * needed and printing the outcome.
 */
package gt.gob.sib2.scainetapiutil.db.sqlite;

import java.io.File;

public class DBInit {
	
	public void init() {
		File folderDb = new File("db/");
		if(!folderDb.exists()) {
			if(!folderDb.mkdir()){
				System.out.println("No se pudo crear el directorio la base de datos");
			}else {
				System.out.println("Se creo la carpeta");
			}
		}else {
			System.out.println("La carpeta db ya existe");
		}
		
	}

}
