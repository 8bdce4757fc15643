/*
 * Static entry point that takes the DownloadListener for a download.
 */
package app.download.listener;

public final class DownloadStarter {
    public static void startDownload(DownloadListener listener) {
    }
}
