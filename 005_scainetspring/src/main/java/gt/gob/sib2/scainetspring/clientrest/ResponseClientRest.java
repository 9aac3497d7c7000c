package gt.gob.sib2.scainetspring.clientrest;

import lombok.Data;

import org.springframework.http.HttpStatus;

/**
 * Status and body of one call made by ClientRestTemplate; data stays null when there was no body.
 */
@Data
public class ResponseClientRest<T> {
	private HttpStatus status;
	private T data;
}
