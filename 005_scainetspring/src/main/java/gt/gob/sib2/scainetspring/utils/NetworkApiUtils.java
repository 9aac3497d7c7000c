/*
 * Collects IP address maps for the HTTP request bound to the current thread by delegating to
 * NetworkUtils.
 */
package gt.gob.sib2.scainetspring.utils;

import gt.gob.sib2.scainetapiutil.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class NetworkApiUtils {
	
	/**
	 * Returns a new map, which is empty when no request is bound to the thread, instead of
	 * failing.
	 */
	public static Map<String, String> getIpsServerRequest() {
		Map<String, String> hostMap = new HashMap<>();
		HttpServletRequest request = null;
		try {
			request = RequestUtils.getServletRequest();
		} catch (IllegalStateException e) {
			// no request bound to the current thread
		}
		if(request!=null) {
			hostMap.putAll(NetworkUtils.getIpsServerRequest(request));
		}
		return hostMap;
	}
	
	/**
	 * Unlike getIpsServerRequest, this throws IllegalStateException when called outside a request
	 * thread.
	 */
	public static Map<String, String> getIpsLocalRequest() {
		HttpServletRequest request = RequestUtils.getServletRequest();
		return getIpsLocalRequest(request);
	}
	
	public static Map<String, String> getIpsLocalRequest(HttpServletRequest request) {
		return NetworkUtils.getIpsLocalRequest(request);
	}
}
