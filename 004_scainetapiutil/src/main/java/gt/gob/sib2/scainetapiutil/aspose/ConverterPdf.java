/*
 * Converts a word-processing document, supplied as bytes or as a stream, into PDF bytes built
 * entirely in memory.
 */
package gt.gob.sib2.scainetapiutil.aspose;

import com.aspose.words.Document;
import com.aspose.words.SaveFormat;

import gt.gob.sib2.scainetapiutil.utils.DebugUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ConverterPdf {

	public static byte[] fromDoctoPdf(byte[] inputDoc) {
		return fromDoctoPdf(new ByteArrayInputStream(inputDoc));
	}

	/**
	 * Loads the document, saves it as PDF into a memory buffer and returns that buffer's bytes; an
	 * I/O error returns null, and any other exception raised before the copy also leaves the
	 * result null.
	 */
	public static byte[] fromDoctoPdf(InputStream inputDoc) {
		byte[] bytesPdf = null;
		try {
			Document docPdf = new Document(inputDoc);
			ByteArrayOutputStream outPdf = new ByteArrayOutputStream();
			docPdf.save(outPdf, SaveFormat.PDF);
			bytesPdf = outPdf.toByteArray();
			outPdf.close();
		} catch (IOException e) {
			DebugUtils.debug("Error al convertir PDF", e);
			return null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bytesPdf;
	}

}
