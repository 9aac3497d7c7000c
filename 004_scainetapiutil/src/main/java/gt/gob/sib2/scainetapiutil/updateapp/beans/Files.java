package gt.gob.sib2.scainetapiutil.updateapp.beans;

import lombok.Data;

/**
 * The file content that the update server sends.
 */
@Data
public class Files {
	private byte[] file;
}
