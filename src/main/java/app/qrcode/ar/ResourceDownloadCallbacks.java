/*
 * Listener interface for a resource download, covering float progress, success, cancel,
 * unavailability and an error with its Throwable.
 */
package app.qrcode.ar;

import resource.DownloadableResource;

public class ResourceDownloadCallbacks {
    public interface ResourceDownloadListener {
        void onProgress(DownloadableResource resource, float progress);

        void onSuccess(DownloadableResource resource);

        void onCancel(DownloadableResource resource);

        /**
         * ResourceLoadCallback sends this when its Boolean is false, and no download is started in
         * that case.
         */
        void onUnavailable(DownloadableResource resource);

        void onError(DownloadableResource resource, Throwable throwable);
    }
}
