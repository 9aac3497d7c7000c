/*
 * Checks each request's Authorization header against one fixed user and password and, on a match,
 * stores them as a Token in the per-thread TokenUtils context for later code to read. The text
 * after "Bearer " is Base64-decoded and split into user and password. When no exception is raised
 * the request always proceeds, so handlers must test TokenUtils.getContext() for null to learn
 * whether the credentials matched.
 */
package gt.gob.sib2.scainetspring.interceptor.token;

import gt.gob.sib2.scainetapiutil.utils.Base64Utils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.AsyncHandlerInterceptor;

public class TokenInterceptorUserPassword implements AsyncHandlerInterceptor {

	/**
	 * Expected credentials, fixed at construction and compared exactly and case-sensitively with
	 * each request.
	 */
	private String usr;
	private String password;
	
	public TokenInterceptorUserPassword(String usr, String password) {
		this.usr = usr;
		this.password = password;
	}
	
	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {		
		// Cleared first so a pooled thread never keeps an earlier request's token when this
		// request has no credentials or wrong ones.
		TokenUtils.clear();
		String authorization = request.getHeader("Authorization");
		if(authorization!=null && !authorization.isEmpty() && authorization.contains("Bearer ")) {
			// contains and replace match anywhere in the header, and replace removes every
			// occurrence: "Bearer abc" becomes "abc".
			String jwtToken = authorization.replace("Bearer ", "");
			try {				
				String desencriptado =  Base64Utils.decode(jwtToken);
				if(desencriptado!=null) {
					// A decoded value without ":" yields one element, so the context stays empty.
					String[] auth = desencriptado.split(":", 2);
					// Only the first ":" separates user from password, so a password may itself
					// contain ":".
					if(auth.length==2) {
						String usr = auth[0];
						String pass = auth[1];
						if(usr.equals(this.usr) && 
								pass.equals(this.password)) {
							Token token = new Token();
							token.setUsr(auth[0]);
							token.setPass(auth[1]);
							TokenUtils.setToken(token);
						}						
					}
				}
			}catch (Exception e) {
				// Any failure while decoding or comparing is replaced by a new generic Exception,
				// and the original cause is dropped.
				throw new Exception("Token inv\u00e1lido");
			}		  
		}
		return true;
	}

}
