/*
 * Stand-in for the commercial com.aspose.pdf.TextAbsorber: extracts the text of the pages it is
 * handed with PDFBox's PDFTextStripper.
 */
package com.aspose.pdf;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.util.PDFTextStripper;

import java.io.IOException;

public class TextAbsorber {

    private String text = "";

    void absorb(PDDocument document) {
        try {
            text = new PDFTextStripper().getText(document);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getText() {
        return text;
    }
}
