package gt.gob.sib2.scainetapiutil.aspose;

import com.aspose.pdf.Document;
import com.aspose.pdf.TextAbsorber;

import java.io.ByteArrayInputStream;

public class AsposePDFUtils {

	public static String getTextPDF(String path) {
		Document docPdf = new Document(path);
		try {
			TextAbsorber text = new TextAbsorber();
			docPdf.getPages().accept(text);
			return text.getText();
		} finally {
			docPdf.close();
		}
	}

	public static String getTextPDF(byte[] content) {
		Document docPdf = new Document(new ByteArrayInputStream(content));
		try {
			TextAbsorber text = new TextAbsorber();
			docPdf.getPages().accept(text);
			return text.getText();
		} finally {
			docPdf.close();
		}
	}
}
