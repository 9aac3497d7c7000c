/*
 * Keeps one Url per thread; getContext returns null until setUrl runs on that thread, and clear
 * drops it.
 */
package gt.gob.sib2.scainetapiutil.utils;

import gt.gob.sib2.scainetapiutil.web.Url;

public class UrlUtils {
	private static ThreadLocal<Url> CONTEXT = new ThreadLocal<>();

	public static Url getContext() {
		return CONTEXT.get();
	}

	public static void clear() {
		CONTEXT.remove();
	}

	public static void setUrl(Url token) {
		CONTEXT.set(token);
	}

}
