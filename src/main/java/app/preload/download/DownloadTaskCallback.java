/*
 * Adapts a DownloadManager listener to a kop DownloadListener: PreloadDownloader creates one for
 * each task it starts, and each engine event goes to the wrapped listener. Start, error,
 * completion and cancel events map one to one, and completion reports the destination file from
 * the stored request. Every override first offers the call to PatchProxy, and when that hook
 * returns true the event is not forwarded.
 */
package app.preload.download;

import com.kwai.robust.PatchProxy;
import com.velbeno.download.DownloadTask;

import kotlin.jvm.internal.Intrinsics;

import kop.download.DownloadListener;
import kop.download.DownloadRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DownloadTaskCallback extends com.velbeno.download.DownloadListener {

    @NotNull
    public final DownloadListener listener;

    @NotNull
    public final DownloadRequest request;

    public DownloadTaskCallback(@NotNull DownloadListener downloadListener, @NotNull DownloadRequest downloadRequest) {
        this.listener = downloadListener;
        this.request = downloadRequest;
    }

    @Override // com.velbeno.download.DownloadListener
    public void onStarted(@Nullable DownloadTask downloadTask) {
        // A true result from the hook means the event was handled there, so the listener is not
        // notified.
        if (PatchProxy.applyVoidOneRefs(downloadTask, this, DownloadTaskCallback.class, "1")) {
            return;
        }
        this.listener.onStart();
    }

    @Override // com.velbeno.download.DownloadListener
    public void onError(@Nullable DownloadTask downloadTask, @NotNull Throwable error) {
        if (PatchProxy.applyVoidTwoRefs(downloadTask, error, this, DownloadTaskCallback.class, "5")) {
            return;
        }
        // A null error throws here, before the listener is called.
        Intrinsics.checkNotNullParameter(error, "e");
        this.listener.onError(error);
    }

    @Override // com.velbeno.download.DownloadListener
    public void onCompleted(@Nullable DownloadTask downloadTask) {
        if (PatchProxy.applyVoidOneRefs(downloadTask, this, DownloadTaskCallback.class, "3")) {
            return;
        }
        // The downloadTask argument may be null and is not read; the listener receives the
        // request's destination file.
        this.listener.onSuccess(this.request.getDestFile());
    }

    @Override // com.velbeno.download.DownloadListener
    public void onCanceled(@Nullable DownloadTask downloadTask) {
        if (PatchProxy.applyVoidOneRefs(downloadTask, this, DownloadTaskCallback.class, "4")) {
            return;
        }
        this.listener.onCanceled();
    }

    @Override // com.velbeno.download.DownloadListener
    public void onProgress(@Nullable DownloadTask downloadTask, long downloadedBytes, long totalBytes) {
        // Progress goes only to the PatchProxy hook; the wrapped listener receives no progress
        // calls.
        PatchProxy.applyVoidObjectLongLong(DownloadTaskCallback.class, "2", this, downloadTask, downloadedBytes, totalBytes);
    }
}
