// Stands in for the IM SDK's multi-file message (not served by any registry): a file message with
// more files to upload, by name.
package core;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class MultiFileMessage extends FileMessage {
    public final Map<String, File> uploadFiles = new LinkedHashMap<>();

    public Map<String, File> getUploadFiles() {
        return uploadFiles;
    }
}
