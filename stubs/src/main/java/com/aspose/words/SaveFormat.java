/*
 * Stand-in for the commercial com.aspose.words.SaveFormat: the format codes ConverterPdf names.
 */
package com.aspose.words;

public final class SaveFormat {

    public static final int PDF = 40;

    private SaveFormat() {
    }
}
