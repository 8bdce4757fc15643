/*
 * Stand-in for the media engine's cache callback (the native engine is not here): a task reports
 * each state change and the end of each download through it.
 */
package com.kwai.video.cache;

public interface AwesomeCacheCallback {
    void onSessionProgress(AcCallBackInfo info);

    void onDownloadFinish(AcCallBackInfo info);
}
