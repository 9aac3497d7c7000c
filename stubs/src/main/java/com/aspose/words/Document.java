/*
 * Stand-in for the commercial com.aspose.words.Document, which no registry here serves. A Word to
 * PDF converter can't be had, so save refuses with an exception, which ConverterPdf reports.
 */
package com.aspose.words;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Document {

    private final byte[] content;

    public Document(InputStream input) throws IOException {
        content = input.readAllBytes();
    }

    public void save(OutputStream output, int saveFormat) throws Exception {
        throw new UnsupportedOperationException("Conversion of " + content.length + " bytes to format " + saveFormat + " is not available");
    }
}
