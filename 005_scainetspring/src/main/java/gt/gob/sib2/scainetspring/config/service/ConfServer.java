/*
 * Builds a `Config` snapshot describing the running build and host. It takes the version, build
 * host and build user from `app/app.properties` and the deploy time from `ProduccionUtils`, then
 * adds network addresses from `NetworkUtils` and `NetworkApiUtils`. `getConfig` also records the
 * request route and the server and client IP lists, while `getConfigUrl` fills only the build
 * fields and the local IP block. Each call reads the properties file again and returns a new
 * object, so instances share no state.
 */
package gt.gob.sib2.scainetspring.config.service;

import gt.gob.sib2.scainetapiutil.utils.DateUtils;
import gt.gob.sib2.scainetapiutil.utils.NetworkUtils;
import gt.gob.sib2.scainetapiutil.utils.ProduccionUtils;
import gt.gob.sib2.scainetspring.config.beans.Config;
import gt.gob.sib2.scainetspring.config.beans.IpsGenerales;
import gt.gob.sib2.scainetspring.config.beans.IpsLocales;
import gt.gob.sib2.scainetspring.utils.NetworkApiUtils;
import gt.gob.sib2.scainetspring.utils.PropertiesResourceUtils;
import gt.gob.sib2.scainetspring.utils.RequestUtils;

import java.util.ArrayList;

public class ConfServer {
	
	public Config getConfig() {
		
		Config config = new Config();
		
		PropertiesResourceUtils prop = new PropertiesResourceUtils("app/app.properties");
		// The `date.build` property is parsed as a UTC date and then reformatted with the same
		// pattern used for the deploy timestamp, so both fields read alike.
		config.setVersion(DateUtils.getFormatDate(DateUtils.getDateUTCFormat(prop.getProperty("date.build")), "yyyy.MM.dd.HHmmssSSSSSSS"));
		config.setDeploy(DateUtils.getFormatDate(ProduccionUtils.getFecha(), "yyyy.MM.dd.HHmmssSSSSSSS"));
		
		config.setHostname(prop.getProperty("hostname.build"));
		config.setUsername(prop.getProperty("username.build"));
		
		config.setUrl(RequestUtils.getRequestRoute());

		IpsLocales ipsLocales = new IpsLocales();
		
		// The flag is stored as the literal text `LOCAL` or `REMOTO`, not as a boolean.
		ipsLocales.setLocal(NetworkUtils.isLocal() ? "LOCAL" : "REMOTO");
		
		// Only the keys of the returned map are kept, copied into a new list in the map's key-set
		// order.
		ipsLocales.setIps(new ArrayList<String>(NetworkUtils.getIpsLocal().keySet()));
		config.setServicioIps(ipsLocales);
		
		IpsGenerales ipsGenerales = new IpsGenerales();
		ipsGenerales.setServer(new ArrayList<>(NetworkApiUtils.getIpsServerRequest().keySet()));
		ipsGenerales.setClient(new ArrayList<>(NetworkApiUtils.getIpsLocalRequest().keySet()));
		
		config.setIps(ipsGenerales);
		
		return config;
	}
	
	
	/**
	 * Fills the same fields as `getConfig` but leaves `url` and the general `ips` block unset.
	 */
	public Config getConfigUrl() {
		
		Config config = new Config();
		
		PropertiesResourceUtils prop = new PropertiesResourceUtils("app/app.properties");
		config.setVersion(DateUtils.getFormatDate(DateUtils.getDateUTCFormat(prop.getProperty("date.build")), "yyyy.MM.dd.HHmmssSSSSSSS"));
		config.setDeploy(DateUtils.getFormatDate(ProduccionUtils.getFecha(), "yyyy.MM.dd.HHmmssSSSSSSS"));
		
		config.setHostname(prop.getProperty("hostname.build"));
		config.setUsername(prop.getProperty("username.build"));

		IpsLocales ipsLocales = new IpsLocales();
		
		ipsLocales.setLocal(NetworkUtils.isLocal() ? "LOCAL" : "REMOTO");
		
		ipsLocales.setIps(new ArrayList<String>(NetworkUtils.getIpsLocal().keySet()));
		config.setServicioIps(ipsLocales);
		
		return config;
	}
	
}
