/*
 * Fetches a file through DownloaderXMLParser and writes its bytes under a destination directory,
 * creating the directory when it is missing. When the service returns nothing, it writes nothing.
 */
package gt.gob.sib2.scainetapiutil.updateapp.utils;

import gt.gob.sib2.scainetapiutil.updateapp.beans.Files;
import gt.gob.sib2.scainetapiutil.updateapp.beans.IFilesService;
import gt.gob.sib2.scainetapiutil.updateapp.parsers.DownloaderXMLParser;
import gt.gob.sib2.scainetapiutil.utils.ClientRestUtils;
import gt.gob.sib2.scainetapiutil.utils.FileUtils;

import java.io.File;

public class Downloader {
	private IFilesService filesService;
	
	public Downloader (IFilesService filesService) {
		this.filesService = filesService;
	}
	
	public void download (String urlFiles, String destinationdir, String fileName) {
		DownloaderXMLParser parser = new DownloaderXMLParser(filesService);
		// The auth comes from the static ClientRestUtils, so setAuth must run before any download,
		// or the service receives null.
		Files files = parser.parse(urlFiles, ClientRestUtils.getAuth());
		if (files == null) {
			return;
		}
		
		File dir = new File(destinationdir);
		if (!dir.exists()) {
			// Creates any missing parent directories too; its boolean result is not checked.
			dir.mkdirs();
		}
		
		// Only the last path segment of fileName is kept, so "a/b/app.jar" is written as
		// destinationdir/app.jar.
		FileUtils.setDataJar(destinationdir + File.separator + new File(fileName).getName(), files.getFile());
	}
}
