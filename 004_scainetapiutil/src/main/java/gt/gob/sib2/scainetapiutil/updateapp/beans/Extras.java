package gt.gob.sib2.scainetapiutil.updateapp.beans;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * An extra message that the update server sends with a release.
 */
@Data
@AllArgsConstructor
public class Extras {
	private String message;
}
