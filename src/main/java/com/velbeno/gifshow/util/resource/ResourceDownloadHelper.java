package com.velbeno.gifshow.util.resource;

import android.os.Handler;
import android.os.Looper;

import com.velbeno.gifshow.util.cdnresource.CdnResourceLoader;

import resource.DownloadableResource;
import route.RouteDefinition;

/**
 * Downloads a DownloadableResource in the background into the files folder named after it, and
 * tells the listener on the main thread: progress 1 and completed, or failed.
 */
public final class ResourceDownloadHelper {

    /** What a listener is told about one resource's download. */
    public interface DownloadListener {
        void onCompleted(DownloadableResource resource);

        void onCanceled(DownloadableResource resource);

        void onFailed(DownloadableResource resource, Throwable throwable, String errorType);

        void onProgress(DownloadableResource resource, float progress);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ResourceDownloadHelper() {
    }

    public static void startDownload(DownloadableResource resource, DownloadListener listener) {
        RouteDefinition.background.scheduleDirect(() -> {
            try {
                CdnResourceLoader.getInstance().fetch(resource.getResourceName(), resource.getDownloadUrl());
                MAIN.post(() -> {
                    listener.onProgress(resource, 1f);
                    listener.onCompleted(resource);
                });
            } catch (Exception e) {
                MAIN.post(() -> listener.onFailed(resource, e, "download"));
            }
        });
    }
}
