package downloadcallback;

import java.io.File;

/** Told how a photo download ended. */
public interface DownloadCallback {
    void onDownloadCompleted(File file);

    void onDownloadFailed(Throwable error);
}
