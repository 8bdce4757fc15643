package bundle;

import java.io.File;

/**
 * The events of one KRN bundle download.
 */
public interface BundleDownloadCallback {
    void start();

    void onProgress(long bytesWritten, long totalBytes);

    void onComplete(File file);

    void onCancel();

    void error(Throwable error);
}
