package gt.gob.sib2.scainetapiutil.files;

import lombok.Data;

/**
 * A file read from an archive: its name, extension, mime type, size and content.
 */
@Data
public class FileInfo {
    private String filename;
    private String extension;
    private String mimetype;
    private long size;
    private byte[] content;
}
