package com.facebook.imagepipeline.core;

import bolts.Task;

/**
 * Stands in for the asynchronous disk-cache clear with a callback that a modified Fresco's
 * ImagePipeline offers (clearDiskCachesAsync; Fresco 2.5 only has the fire-and-forget
 * clearDiskCaches): clears both disk caches and reports when the main cache's clear has ended.
 */
public final class DiskCachesClearer {

    private DiskCachesClearer() {
    }

    /** Told how the clear ended. */
    public interface Callback {
        void onSuccess();

        void onCanceled();

        void onFailure(Exception e);
    }

    public static void clearDiskCachesAsync(ImagePipeline pipeline, Callback callback) {
        pipeline.clearDiskCaches();
        Task<Void> mainClear = ImagePipelineFactory.getInstance().getMainBufferedDiskCache().clearAll();
        mainClear.continueWith(task -> {
            if (task.isCancelled()) {
                callback.onCanceled();
            } else if (task.isFaulted()) {
                callback.onFailure(task.getError());
            } else {
                callback.onSuccess();
            }
            return null;
        });
    }
}
