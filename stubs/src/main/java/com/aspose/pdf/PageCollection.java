/*
 * Stand-in for the commercial com.aspose.pdf.PageCollection: the pages of a Document, whose text a
 * TextAbsorber takes through PDFBox.
 */
package com.aspose.pdf;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PageCollection {

    private final PDDocument document;

    PageCollection(PDDocument document) {
        this.document = document;
    }

    public void accept(TextAbsorber absorber) {
        absorber.absorb(document);
    }
}
