/*
 * Cancelable that stops an upload by cancelling the KSFileUploader held in a shared
 * AtomicReference, logging the file path first.
 */
package lorvoria;

import com.ks.ksuploader.KSFileUploader;
import com.velbeno.utility.Log;

import task.Cancelable;

import java.util.concurrent.atomic.AtomicReference;

public final class CancelUploadTask implements Cancelable {
    public final String filePath;
    public final AtomicReference uploaderRef;

    public CancelUploadTask(String filePath, AtomicReference uploaderRef) {
        this.filePath = filePath;
        this.uploaderRef = uploaderRef;
    }

    @Override
    public final void cancel() {
        String filePathx = filePath;
        AtomicReference uploaderRefx = uploaderRef;
        // The reference is read at cancel time, so whichever uploader was stored last gets
        // cancelled.
        Log.d("RxRickon", "uploadFileNoResume cancel: " + filePathx);
        ((KSFileUploader) uploaderRefx.get()).cancel();
    }
}
