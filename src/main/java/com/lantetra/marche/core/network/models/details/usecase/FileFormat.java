/*
 * Lists the supported file formats, each pairing a MIME type, returned by getValue, with a file
 * extension without a leading dot, returned by getFileExtension.
 */
package com.lantetra.marche.core.network.models.details.usecase;

public enum FileFormat {

    PDF("application/pdf", "pdf"),
    TEXT("text/plain", "txt"),
    PNG("image/png", "png")
    ;

    private final String value;
    private final String fileExtension;

    FileFormat(String value, String fileExtension) {
        this.value = value;
        this.fileExtension = fileExtension;
    }

    @SuppressWarnings("SameParameterValue")
    public final String getFileExtension() {
        return fileExtension;
    }

    public final String getValue() {
        return value;
    }
}
