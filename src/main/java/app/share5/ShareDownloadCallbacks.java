/*
 * Static notify helpers, one for each ShareDownloadListener callback. Each takes the listener,
 * which is marked nullable for prepare, response and error, plus that callback's argument. Every
 * method body is empty, so a call does not invoke the listener.
 */
package app.share5;

import com.velbeno.gifshow.photo.download.api.response.DownloadPhotoInfoResponse;

import org.jetbrains.annotations.Nullable;

import app.download.model.PrepareInfo;

public final class ShareDownloadCallbacks {
    public static void notifyPrepare(@Nullable ShareDownloadListener shareDownloadListener, PrepareInfo prepareInfo) {
    }

    public static void notifyPending(ShareDownloadListener shareDownloadListener) {
    }

    public static void notifyResponse(@Nullable ShareDownloadListener shareDownloadListener, DownloadPhotoInfoResponse downloadPhotoInfoResponse) {
    }

    public static void notifyError(@Nullable ShareDownloadListener shareDownloadListener, Throwable error) {
    }

    public static void notifyProgress(ShareDownloadListener shareDownloadListener, float progress) {
    }

    public static void notifyStart(ShareDownloadListener shareDownloadListener) {
    }

    public static void notifySuccess(ShareDownloadListener shareDownloadListener) {
    }

    public static void notifyCancel(ShareDownloadListener shareDownloadListener) {
    }
}
