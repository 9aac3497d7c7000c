/*
 * Gives access to the servlet request bound to the current thread and to its path relative to the
 * application context.
 */
package gt.gob.sib2.scainetspring.utils;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class RequestUtils {

	public static HttpServletRequest getServletRequest() {
		// Throws IllegalStateException when no request is bound to the thread.
		HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
		return request;
	}
	
	public static String getRequestRoute() {
		HttpServletRequest request = null;
		try {
			request = getServletRequest();
		} catch (IllegalStateException e) {
			// no request bound to the current thread
		}
		if(request!=null) {
			String contextUrl = request.getRequestURI();
			// Drops the context path and its slash: context "/app" with URI "/app/api/x" gives
			// "api/x", and Math.min turns the URI "/app" into an empty string rather than an
			// exception.
			contextUrl = contextUrl.substring(Math.min(contextUrl.length(), (request.getContextPath()+"/").length()));
			return contextUrl;
		}
		return null;
	}
}
