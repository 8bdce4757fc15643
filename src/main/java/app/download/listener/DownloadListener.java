/*
 * Receives a download's start, its error, or its finished URL and file.
 */
package app.download.listener;

import java.io.File;

public interface DownloadListener {
    void onError(Throwable error);
    void onStart();
    void onDownloaded(String url, File file);
}
