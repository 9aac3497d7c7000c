package gt.gob.sib2.scainetspring.config.beans;

import lombok.Data;

/**
 * Diagnostic snapshot of the build and the running host, filled by ConfServer.
 */
@Data
public class Config {
	private String version;
	private String deploy;
	private String hostname;
	private String username;
	private String url;
	private IpsLocales servicioIps;
	private IpsGenerales ips;
}
