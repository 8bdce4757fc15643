/*
 * Download operations: queue one DownloadRequest or a batch of URLs into a directory, then pause,
 * resume, cancel, query or delete by task id, tag or URL. The listener given to either enqueue
 * call may be null.
 */
package app.download;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DownloadManager2 {
    void cancel(int id);

    void cancelByTag(@NotNull String tag);

    void deleteFile(@NotNull String url);

    void addHeader(@NotNull String key, @NotNull String value);

    /**
     * Declared nullable, so a URL may have no local path.
     */
    @Nullable
    String getLocalPath(@NotNull String url);

    @NotNull
    String getTaskUrl(int id);

    int getProgress(int id);

    @Nullable
    DownloadTask2 getTask(int id);

    boolean hasTask(@NotNull String url);

    void pause(int id);

    void resume(int id);

    int queryStatus(@NotNull String url);

    void enqueue(@NotNull DownloadRequest request, @Nullable DownloadListener listener);

    void enqueueAll(@NotNull String[] urls, @Nullable String dir, @Nullable DownloadListener listener);
}
