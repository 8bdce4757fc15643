/*
 * Returned for skipped downloads; cancel does nothing because no task was started.
 */
package app.preload.download;

import kop.download.DownloadTask2;

public final class PreloadSkippedCancelable implements DownloadTask2 {
    @Override // kop.download.DownloadTask2
    public void cancel() {
    }
}
