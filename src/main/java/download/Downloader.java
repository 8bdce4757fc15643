package download;

import java.io.IOException;

/**
 * Downloads a plugin's file from its url to dist, checked against its md5 when one is given.
 */
public interface Downloader {
    void download(String pluginId, int pluginVersion, String url, String dist, String md5, ProgressListener callback)
            throws IOException;

    void downloadAsync(String pluginId, int pluginVersion, String url, String dist, String md5,
            ProgressListener callback);

    /** Told how far a download has got. */
    interface ProgressListener {
        void onProgress(long downloadedBytes, long totalBytes);
    }
}
