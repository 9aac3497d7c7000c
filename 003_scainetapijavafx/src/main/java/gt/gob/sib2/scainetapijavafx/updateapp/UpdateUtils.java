/*
 * Checks the running program against release information read from a server. When the server's
 * Informaciones compares greater than the local one, which is built from the version and release
 * numbers, it shows a yes/no dialog. Its yes action opens a web page and then ends the process on
 * a separate thread. The executable's file, jar or exe, is resolved only to print its folder and
 * name outside production. After any non-null server response, newer or not, the IEventWindowClose
 * callback runs. Any Exception raised on the way is written through DebugUtils instead of reaching
 * the caller.
 */
package gt.gob.sib2.scainetapijavafx.updateapp;

import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;
import gt.gob.sib2.scainetapijavafx.utils.NavigateUtils;
import gt.gob.sib2.scainetapiutil.jar.JarUtils;
import gt.gob.sib2.scainetapiutil.updateapp.beans.Extras;
import gt.gob.sib2.scainetapiutil.updateapp.beans.IFilesService;
import gt.gob.sib2.scainetapiutil.updateapp.beans.IInfoService;
import gt.gob.sib2.scainetapiutil.updateapp.beans.IInstruccionesService;
import gt.gob.sib2.scainetapiutil.updateapp.beans.Informaciones;
import gt.gob.sib2.scainetapiutil.updateapp.parsers.ReleaseXMLParser;
import gt.gob.sib2.scainetapiutil.updateapp.utils.ExecutableUtils;
import gt.gob.sib2.scainetapiutil.utils.ClientRestUtils;
import gt.gob.sib2.scainetapiutil.utils.DebugUtils;
import gt.gob.sib2.scainetapiutil.utils.ProduccionUtils;
import gt.gob.sib2.scainetapiutil.version.Version;
import gt.gob.sib2.scainetapiutil.version.VersionUtils;

import java.io.File;

import javafx.concurrent.Task;

public class UpdateUtils {

	public static void update(Class clazz, String urlName, String urlFiles, String instruccionesName, IInfoService iInfoService, IFilesService iFilesService, IInstruccionesService iInstruccionesService, IEventWindowClose iEventWindowClose, boolean inicial) {

		Boolean jar = ExecutableUtils.isJar();
		Boolean exe = ExecutableUtils.isExe();
		Version version = VersionUtils.getVersion();

		// Without a local version there is nothing to compare, so no server call, no dialog and no
		// onClose callback happen.
		if (version == null) {
			return;
		}

		try {

			int answer = -1;
			Informaciones updateInfoRIA = new Informaciones();
			updateInfoRIA.setVersion(version.getVersion());
			updateInfoRIA.setRelease(version.getRelease());

			ReleaseXMLParser parser = new ReleaseXMLParser(iInfoService);

			File jarDirectory = JarUtils.getJarFile(clazz);
			if (jar) {
				jarDirectory = JarUtils.getJarFile(clazz);
			} else if (exe) {
				jarDirectory = JarUtils.getExeFile(clazz);
			}

			String path = jarDirectory.getParent();
			String name = jarDirectory.getName();
			if (!ProduccionUtils.getProduccion()) {
				System.out.println("PATH EXECUTABLE: " + path);
				System.out.println("NAME EXECUTABLE: " + name);
			}
			if (!jarDirectory.isFile()) {
			}

			// A null result from the parser skips both dialogs and the onClose callback.
			Informaciones updateInfoServidor = parser.parse(urlName, ClientRestUtils.getAuth());

			if (updateInfoServidor != null) {

				/*
				 * Verificamos si la VERSION del SERVIDOR es mayor a la LOCAL -> True Significa
				 * que hay una version NUEVA. False Significa que estas EN LA ULTIMA VERSION
				 */
				if (updateInfoServidor.compareTo(updateInfoRIA) > 0) {

					DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
					String msg = "Existe una nueva versión del programa, ¿Desea ir al Portal de Personas Obligadas?";
					// Each extra message sent by the server is appended to the prompt on its own
					// line.
					for (Extras ex : updateInfoServidor.getExtras()) {
						msg = msg + "\n" + ex.getMessage();
					}
					dialogConfirmForm.showYesNoClose(msg, () -> {

						// The browser call and System.exit run inside a Task on a new thread, so
						// the dialog callback returns without waiting for them.
						Task<Void> task = new Task<Void>() {
							@Override public Void call() {
								NavigateUtils.navUrl("https://updates.example/portal");
								System.exit(0);
								return null;
							}
						};

						task.setOnSucceeded(e -> {
						});

						new Thread(task).start();

					}, () -> {

					}, () -> {
					});

				} else {

					// The "no new version" notice appears only when inicial is true; otherwise an
					// up-to-date result stays silent.
					if (inicial) {
						DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
						dialogConfirmForm.showOk("La aplicación no posee una versión nueva", () -> {
						}, () -> {
						});
					}

				}

				iEventWindowClose.onClose();

			}

		} catch (Exception e) {
			DebugUtils.errorFile("Update App", e);
		}

	}

	/**
	 * Callback that update runs once a server response has been handled.
	 */
	public interface IEventWindowClose {

		public void onClose();

	}

}
