/*
 * Receives download lifecycle events: start, success with the resulting file, cancellation, and
 * failure with a non-null cause.
 */
package kop.download;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface DownloadListener {

    void onStart();

    void onSuccess(@NotNull File next);

    void onCanceled();

    void onError(@NotNull Throwable error);
}
