// Stands in for the IM SDK's file message (not served by any registry): a message that carries a
// file to upload, by its local uri, and the uri it was uploaded to.
package core;

import com.kwai.imsdk.msg.KwaiMsg;

public class FileMessage extends KwaiMsg {
    public String uploadUri;
    public String uploadFile;

    public String getUploadUri() {
        return uploadUri;
    }

    /** The local file's uri, e.g. "file:///sdcard/a.jpg"; null when there is none. */
    public String getUploadFile() {
        return uploadFile;
    }

    /** Readies the file before it is sized and uploaded; a plain file needs nothing. */
    public void preProcessBeforeUpload() {
    }
}
