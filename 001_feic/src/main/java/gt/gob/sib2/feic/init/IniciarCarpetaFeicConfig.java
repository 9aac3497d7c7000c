/*
 * Makes sure the feic folder tree exists under the user home when Spring builds the bean. It
 * creates the general, individual, juridico and backups folders and offers a helper for date-named
 * subfolders.
 */
package gt.gob.sib2.feic.init;

import gt.gob.sib2.scainetapiutil.props.java.JavaUtils;
import gt.gob.sib2.scainetapiutil.utils.DateUtils;

import java.io.File;
import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class IniciarCarpetaFeicConfig {
	private static final Logger log = LogManager.getLogger(IniciarCarpetaFeicConfig.class);

	public static final String DIRECTORY_FEIC_GENERAL = JavaUtils.getUserHome() + "/feic";
	public static final String DIRECTORY_FEIC_INDIVIDUAL = JavaUtils.getUserHome() + "/feic/individual";
	public static final String DIRECTORY_FEIC_JURIDICO = JavaUtils.getUserHome() + "/feic/juridico";
	public static final String DIRECTORY_FEIC_BACKUPS = JavaUtils.getUserHome() + "/feic/backups";

	public IniciarCarpetaFeicConfig() {
		File contenidoGeneral = new File(DIRECTORY_FEIC_GENERAL);
		// mkdirs also creates any missing parents. A failure is only printed and does not stop
		// startup.
		if (!contenidoGeneral.exists() && !contenidoGeneral.mkdirs()) {
			System.out.println("No se pudo crear para el FEIC");
		}

		File contenidoIndividual = new File(DIRECTORY_FEIC_INDIVIDUAL);
		if (!contenidoIndividual.exists() && !contenidoIndividual.mkdirs()) {
			System.out.println("No se pudo crear para el FEIC Individual");
		}

		File contenidoJuridico = new File(DIRECTORY_FEIC_JURIDICO);
		if (!contenidoJuridico.exists() && !contenidoJuridico.mkdirs()) {
			System.out.println("No se pudo crear para el FEIC Juridico");
		}

		File contenidoBackups = new File(DIRECTORY_FEIC_BACKUPS);
		if (!contenidoBackups.exists() && !contenidoBackups.mkdirs()) {
			System.out.println("No se pudo crear para el FEIC Backup");
		}
	}

	/**
	 * Returns a subfolder named with today's date in dd-MM-yyyy pattern under the given folder. It
	 * creates the subfolder if missing and returns the File even if creation failed.
	 */
	public static File getCreateFolderDate(String folder) {
		String fecha = DateUtils.getFormatDate(new Date(), "dd-MM-yyyy");

		File contenido = new File(folder, fecha);
		if (!contenido.exists() && !contenido.mkdirs()) {
			System.out.println("No se pudo crear para el FEIC");
		}
		return contenido;
	}

}
