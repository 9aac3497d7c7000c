/*
 * Holds the credentials accepted for the current request; Lombok @Data generates getters, setters,
 * equals, hashCode and toString.
 */
package gt.gob.sib2.scainetspring.interceptor.token;

import lombok.Data;

@Data
public class Token {
	private String usr;	
	private String pass;
}
