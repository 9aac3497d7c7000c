/*
 * Extracts the plain text of a PDF, given either as a file path or as raw bytes; both entry points
 * hand the loaded document to one shared extractor.
 */
package gt.gob.sib2.scainetapiutil.aspose;

import com.aspose.pdf.Document;
import com.aspose.pdf.TextAbsorber;

import java.io.ByteArrayInputStream;

public class AsposePDFUtils {

	public static String getTextPDF(String path) {
		return getTextPDF(new Document(path));
	}

	public static String getTextPDF(byte[] content) {
		return getTextPDF(new Document(new ByteArrayInputStream(content)));
	}

	private static String getTextPDF(Document docPdf) {
		try {
			TextAbsorber text = new TextAbsorber();
			// Visiting every page with the absorber collects their text in page order; the finally
			// block closes the document even when extraction throws.
			docPdf.getPages().accept(text);
			return text.getText();
		} finally {
			docPdf.close();
		}
	}
}
