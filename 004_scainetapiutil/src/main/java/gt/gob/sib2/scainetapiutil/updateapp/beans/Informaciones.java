package gt.gob.sib2.scainetapiutil.updateapp.beans;

import lombok.Data;

import java.time.LocalDate;
import java.util.List;

/**
 * A release as the update server describes it. Releases are ordered by version, compared part by
 * part as numbers (so 1.10 comes after 1.9), and then by release.
 */
@Data
public class Informaciones implements Comparable<Informaciones> {
	private LocalDate fecha;
	private String version;
	private String release;
	private String severity;
	private List<Extras> extras;

	@Override
	public int compareTo(Informaciones otra) {
		int resultado = comparar(version, otra.getVersion());
		return resultado != 0 ? resultado : comparar(release, otra.getRelease());
	}

	private static int comparar(String valor, String otro) {
		String[] partes = valor == null ? new String[0] : valor.trim().split("\\.");
		String[] otras = otro == null ? new String[0] : otro.trim().split("\\.");
		for (int i = 0; i < Math.max(partes.length, otras.length); i++) {
			String parte = i < partes.length ? partes[i] : "0";
			String otraParte = i < otras.length ? otras[i] : "0";
			int resultado = parte.matches("\\d+") && otraParte.matches("\\d+")
					? new java.math.BigInteger(parte).compareTo(new java.math.BigInteger(otraParte))
					: parte.compareTo(otraParte);
			if (resultado != 0) {
				return resultado;
			}
		}
		return 0;
	}
}
