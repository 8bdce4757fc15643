package app.download;

/**
 * Every callback is a no-op. Subclasses override only the events they need. onFailed's error may
 * be null.
 */
public class DownloadListenerAdapter implements DownloadListener {
    @Override
    public void onStarted(@f0.a_2 DownloadTask2 task) {

    }

    @Override
    public void onProgress(@f0.a_2 DownloadTask2 task, long sofarBytes, long totalBytes) {

    }

    @Override
    public void onCanceled(@f0.a_2 DownloadTask2 task) {

    }

    @Override
    public void onCompleted(@f0.a_2 DownloadTask2 task) {

    }

    @Override
    public void onRetry(@f0.a_2 DownloadTask2 task, long retryCount, long time) {

    }

    @Override
    public void onAdded(@f0.a_2 DownloadTask2 task) {

    }

    @Override
    public void onPaused(@f0.a_2 DownloadTask2 task) {

    }

    @Override
    public void onSucceeded(@f0.a_2 DownloadTask2 task) {

    }

    @Override
    public void onFailed(@f0.a_2 DownloadTask2 task, Throwable error) {

    }

}
