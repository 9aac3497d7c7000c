/*
 * Assembles an export record as a flat JSONObjectBean with eleven literal keys. When
 * identificador, version, key or validador is null, it is replaced first by a value from
 * FeicBeanFactory, and only then are all fields written.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.json;

import gt.gob.sib2.scainetapicommons.feic.factory.beans.FeicBeanFactory;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.util.Date;

public class FeicImportExportFactory {
	/**
	 * Generar JSON Export
	 * @param identificador
	 * @param version
	 * @param tipo
	 * @param key
	 * @param validador
	 * @param name
	 * @param content
	 * @return
	 */
	public static JSONObjectBean getJsonExport(
			String identificador,
			String version,
			String tipo,
			String key,
			String validador,
			String name,
			String content,
			boolean finalizado,
			boolean confirmado,
			boolean terminado,
			Date fecha) {
		
		if (identificador == null) {
			identificador = FeicBeanFactory.getIdentificador();
		}
		
		if (version == null) {
			version = FeicBeanFactory.getVersion();
		}
		
		if (key == null) {
			key = FeicBeanFactory.getKey();
		}
		
		// The default validador is worked out from the content passed in this same call; a
		// validador the caller supplies is written unchanged, with no check against content.
		if (validador == null) {
			validador = FeicBeanFactory.getValidador(content);
		}
		
		// tipo, name, content and fecha get no default and are written exactly as passed.
		JSONObjectBean json = new JSONObjectBean();
		json.setString("identificador", identificador);
		json.setString("version", version);
		json.setString("tipo", tipo);
		json.setString("key", key);
		json.setString("validador", validador);
		json.setString("name", name);
		json.setString("content", content);
		json.setBoolean("finalizado", finalizado);
		json.setBoolean("confirmado", confirmado);
		json.setBoolean("terminado", terminado);
		json.setDate("fecha", fecha);
		
		return json;

	}

}
