package gt.gob.sib2.scainetspring.config.beans;

import java.util.List;

import lombok.Data;

/**
 * Server-side and client-side addresses seen on the current request.
 */
@Data
public class IpsGenerales {
	private List<String> server;
	private List<String> client;
}
