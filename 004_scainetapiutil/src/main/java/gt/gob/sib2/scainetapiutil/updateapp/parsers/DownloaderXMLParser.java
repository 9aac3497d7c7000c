/*
 * Wraps the bytes returned by the files service in a Files bean, or returns null when the service
 * returns null.
 */
package gt.gob.sib2.scainetapiutil.updateapp.parsers;

import gt.gob.sib2.scainetapiutil.updateapp.beans.Files;
import gt.gob.sib2.scainetapiutil.updateapp.beans.IFilesService;

public class DownloaderXMLParser {
	private IFilesService filesService;
	
	public DownloaderXMLParser (IFilesService filesService) {
		this.filesService = filesService;
	}
	
	public Files parse (String urlFiles, String auth) {
			byte[] fileObject = filesService.getFiles(urlFiles, auth);
			// Only null is rejected; an empty array still produces a Files holding zero bytes.
			if (fileObject != null) {
				Files file = new Files ();
				file.setFile(fileObject);
				
				return file;
			}
			
		return null;
	}
}
