package gt.gob.sib2.scainetapiutil.token;

import lombok.Data;

/**
 * Whether a token is connected.
 */
@Data
public class MessajeStatusToken {
	private boolean conected;
}
