/*
 * Keeps one Token per thread; the interceptor clears and sets it, and request code reads it
 * through getContext.
 */
package gt.gob.sib2.scainetspring.interceptor.token;

public class TokenUtils {

	private static ThreadLocal<Token> CONTEXT = new ThreadLocal<>();	
	
	public static Token getContext() {
		return CONTEXT.get();	
	}
	
	public static void clear() {
		CONTEXT.remove();
	}
	
	public static void setToken(Token token) {
		CONTEXT.set(token);
	}
}
