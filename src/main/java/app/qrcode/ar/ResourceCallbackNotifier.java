/*
 * One static method per download outcome: progress, success, cancel, error and unready. Each takes
 * a ResourceDownloadListener and the resource, plus a float progress or a Throwable where that
 * event carries one.
 */
package app.qrcode.ar;

import resource.DownloadableResource;

public final class ResourceCallbackNotifier {
    public ResourceCallbackNotifier() {
    }

    public static void notifyProgress(ResourceDownloadCallbacks.ResourceDownloadListener callback, DownloadableResource resource, float progress) {
    }

    public static void notifySuccess(ResourceDownloadCallbacks.ResourceDownloadListener callback, DownloadableResource resource) {
    }

    public static void notifyCanceled(ResourceDownloadCallbacks.ResourceDownloadListener callback, DownloadableResource resource) {
    }

    public static void notifyError(ResourceDownloadCallbacks.ResourceDownloadListener callback, DownloadableResource resource, Throwable error) {
    }

    public static void notifyUnready(ResourceDownloadCallbacks.ResourceDownloadListener callback, DownloadableResource resource) {
    }
}
