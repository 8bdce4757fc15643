package com.velbeno.download;

/**
 * Stand-in for the download engine's listener: the events of one task.
 */
public abstract class DownloadListener {
    public void onStarted(DownloadTask task) {
    }

    public void onProgress(DownloadTask task, long bytesWritten, long totalBytes) {
    }

    public void onCompleted(DownloadTask task) {
    }

    public void onCanceled(DownloadTask task) {
    }

    public void onError(DownloadTask task, Throwable error) {
    }
}
