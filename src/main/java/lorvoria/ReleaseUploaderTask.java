/*
 * Releases the KSFileUploader held in a shared AtomicReference, bracketed by start and end log
 * lines that carry the file path.
 */
package lorvoria;

import com.ks.ksuploader.KSFileUploader;
import com.velbeno.utility.Log;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A single run() method satisfies both Runnable and the RxJava Action interface, so the same
 * object can be handed to either API.
 */
public final class ReleaseUploaderTask implements Runnable, io.reactivex.functions.Action {
    public final String filePath;
    public final AtomicReference uploaderRef;

    public ReleaseUploaderTask(String filePath, AtomicReference uploaderRef) {
        this.filePath = filePath;
        this.uploaderRef = uploaderRef;
    }

    @Override
    public final void run() {
        String filePathx = filePath;
        AtomicReference uploaderRefx = uploaderRef;
        Log.i("RxRickon", "uploadFileNoResume: release KSFileUploader start filePath=" + filePathx);
        // An empty reference skips the release, but both log lines are still written.
        if (uploaderRefx.get() != null) {
            ((KSFileUploader) uploaderRefx.get()).release();
        }

        Log.i("RxRickon", "uploadFileNoResume: release KSFileUploader end filePath=" + filePathx);
    }
}
