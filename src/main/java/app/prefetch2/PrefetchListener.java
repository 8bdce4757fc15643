/*
 * Receives preload progress and download-finish events with the related task model, byte count and
 * current retry count.
 */
package app.prefetch2;

import com.kwai.video.cache.AcCallBackInfo;

import prefetchmodel.PrefetchTaskModel;

public interface PrefetchListener {
    void onDownloadFinish(AcCallBackInfo acCallBackInfo, PrefetchTaskModel model, long bytes, int retryCnt);

    void onSessionProgress(AcCallBackInfo acCallBackInfo, PrefetchTaskModel model, long bytes, int retryCnt);
}
