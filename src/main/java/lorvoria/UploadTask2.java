/*
 * Mutable progress record for one file upload, holding path, token, percentage and the file key
 * that is set on success.
 */
package lorvoria;

import com.kwai.robust.PatchProxy;

public final class UploadTask2 {
    @androidx.annotation.NonNull
    public String filePath;
    public int progress;
    public String fileKey;
    public String token;

    /**
     * True only when progress is exactly 100, the value UploadEventListener writes on a successful
     * upload.
     */
    public boolean isComplete() {
        return this.progress == 100;
    }

    public int getProgress() {
        return this.progress;
    }

    public UploadTask2(@androidx.annotation.NonNull String filePath, String token) {
        // When PatchProxy handles the constructor, filePath and token stay unset.
        if (PatchProxy.applyVoidTwoRefs(filePath, token, this, UploadTask2.class, "1")) {
            return;
        }
        this.filePath = filePath;
        this.token = token;
    }

}
