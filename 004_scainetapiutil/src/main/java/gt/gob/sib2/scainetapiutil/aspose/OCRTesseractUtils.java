/*
 * Provides an OCR callback for PDF processing that runs the external tesseract command on a page
 * image and returns its hOCR markup, plus a helper that re-saves PDF bytes and records their
 * extracted text. The callback works through fixed file names under a caller-given path prefix: it
 * writes the image, runs tesseract on it, reads the output back and then deletes both files.
 * Because the names are fixed, callbacks sharing one prefix must not run at the same time.
 */
package gt.gob.sib2.scainetapiutil.aspose;

import com.aspose.pdf.Document;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import javax.imageio.ImageIO;

public class OCRTesseractUtils {

	/**
	 * The prefix is joined directly to the file names, so a directory prefix needs its trailing
	 * separator: "/tmp/ocr/" gives /tmp/ocr/test.bmp and /tmp/ocr/out.hocr.
	 */
	public static Document.CallBackGetHocr getHocr(final String path) {
		Document.CallBackGetHocr cbgh = new Document.CallBackGetHocr() {

			@Override
			public String invoke(BufferedImage img) {

				File outFile = new File(path + "test.bmp");
				String name = outFile.getName();
				try {
					ImageIO.write(img, "bmp", outFile);
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				try {
					// On Windows the executable is resolved under TESSERACT_HOME; on other systems
					// it must be found on the PATH.
					String homeTesseract = System.getenv("TESSERACT_HOME");
					String comando = "";
					String so = System.getProperty("os.name");
					if (so.contains("Windows")) {
						File tesseractCommand = new File(homeTesseract, "tesseract");
						comando = tesseractCommand.getAbsolutePath();
					} else {
						comando = "tesseract";
					}
					// Arguments passed separately so paths with spaces stay intact
					Process process = Runtime.getRuntime().exec(new String[] { comando, path + name, path + "out", "hocr" });
					// Waiting for the process ensures the output is complete before it is read;
					// tesseract adds the .hocr extension to the "out" base name.
					process.waitFor();
				} catch (IOException e) {
					e.printStackTrace();
					outFile.delete();
					throw new IllegalStateException("Could not run tesseract", e);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				// The hOCR is read back line by line, and each line ends with the platform
				// separator; if the file is missing, the result is an empty string.
				File file = new File(path + "out.hocr");
				StringBuilder contents = new StringBuilder((int) file.length());
				Scanner scanner = null;
				try {
					scanner = new Scanner(file);
					String lineSeparator = System.getProperty("line.separator");

					while (scanner.hasNextLine()) {
						contents.append(scanner.nextLine() + lineSeparator);
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} finally {
					if (scanner != null) {
						scanner.close();
					}
				}
				// Both temporary files are removed before returning, so the next call starts
				// without leftover output.
				File fileOut = new File(path + "out.hocr");
				if (fileOut.exists()) {
					fileOut.delete();
				}
				File fileTest = new File(path + name);
				if (fileTest.exists()) {
					fileTest.delete();
				}
				return contents.toString();
			}
		};
		return cbgh;
	}
	/**
	 * Loads the PDF bytes, saves them back into a new buffer, and packages those saved bytes with
	 * their extracted text and its length; returns null if loading, saving or extraction throws.
	 */
	public static FileOcrInfo setOCRFile(byte[] filePDF) {
		FileOcrInfo info = null;
		Document docPdf = null;
		try {
			InputStream inputStreamdoc = new ByteArrayInputStream(filePDF);
			docPdf = new Document(inputStreamdoc);
			inputStreamdoc.close();
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			docPdf.save(outputStream);
			String text = AsposePDFUtils.getTextPDF(outputStream.toByteArray());
			byte[] fileContent = outputStream.toByteArray();
			info = new FileOcrInfo();
			info.setContent(fileContent);
			info.setLenght(text.length());
			info.setText(text);
		} catch (Exception t) {
			t.printStackTrace();
		} finally {
			if (docPdf != null) {
				docPdf.close();
				docPdf.dispose();
			}
		}
		return info;
	}
}
