/*
 * Stand-in for the commercial com.aspose.pdf.Document, which no registry here serves. It keeps only
 * the members that 004 aspose/* calls and hands the work on to PDFBox.
 */
package com.aspose.pdf;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class Document {

    public interface CallBackGetHocr {
        String invoke(BufferedImage img);
    }

    private final PDDocument document;

    public Document(String path) {
        try {
            document = PDDocument.load(new File(path));
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Document(InputStream input) {
        try {
            document = PDDocument.load(input);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public PageCollection getPages() {
        return new PageCollection(document);
    }

    public void save(OutputStream output) throws Exception {
        document.save(output);
    }

    public void close() {
        try {
            document.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void dispose() {
    }
}
