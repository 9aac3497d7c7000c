package gt.gob.sib2.scainetapiutil.aspose;

import lombok.Data;

/**
 * A PDF after text recognition: its content, its text and the text's length.
 */
@Data
public class FileOcrInfo {
	private byte[] content;
	private String text;
	private int lenght;
}
