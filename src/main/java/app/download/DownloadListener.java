/*
 * Callbacks a download manager makes over a task's life, from being added through start, progress
 * and retries to success, completion, failure, pause or cancel; each one receives the
 * DownloadTask2 involved.
 */
package app.download;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract interface DownloadListener {
    void onAdded(@NotNull DownloadTask2 task);
    void onCanceled(@NotNull DownloadTask2 task);
    void onCompleted(@NotNull DownloadTask2 task);
    void onFailed(@NotNull DownloadTask2 task, @Nullable Throwable error);

    void onPaused(@NotNull DownloadTask2 task);

    void onProgress(@NotNull DownloadTask2 task, long sofarBytes, long totalBytes);

    void onRetry(@NotNull DownloadTask2 task, long retryCount, long time);

    void onStarted(@NotNull DownloadTask2 task);

    void onSucceeded(@NotNull DownloadTask2 task);
}
