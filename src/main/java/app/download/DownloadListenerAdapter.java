/*
 * Gives every DownloadListener callback an empty body, so a subclass overrides only the events it
 * needs and ignores the rest.
 */
package app.download;

public class DownloadListenerAdapter implements DownloadListener {
    @Override
    public void onStarted(@androidx.annotation.NonNull DownloadTask2 task) {

    }

    @Override
    public void onProgress(@androidx.annotation.NonNull DownloadTask2 task, long sofarBytes, long totalBytes) {

    }

    @Override
    public void onCanceled(@androidx.annotation.NonNull DownloadTask2 task) {

    }

    @Override
    public void onCompleted(@androidx.annotation.NonNull DownloadTask2 task) {

    }

    @Override
    public void onRetry(@androidx.annotation.NonNull DownloadTask2 task, long retryCount, long time) {

    }

    @Override
    public void onAdded(@androidx.annotation.NonNull DownloadTask2 task) {

    }

    @Override
    public void onPaused(@androidx.annotation.NonNull DownloadTask2 task) {

    }

    @Override
    public void onSucceeded(@androidx.annotation.NonNull DownloadTask2 task) {

    }

    /**
     * This override leaves error unannotated, but the interface declares it nullable, so code that
     * overrides it should expect null.
     */
    @Override
    public void onFailed(@androidx.annotation.NonNull DownloadTask2 task, Throwable error) {

    }

}
