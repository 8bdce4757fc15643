/*
 * Starts a Fresco decode of one request and completes the given DrawableFuture from the pipeline's
 * callbacks, with either the finished drawable or the failure cause. fetch returns at once, and
 * the caller waits on the future's get.
 */
package com.velbeno.image.fresco.wrapper;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

/** Fetches one decoded image through Fresco into a DrawableFuture. */
public final class ImageFetcher {
    private ImageFetcher() {
    }

    public static void fetch(ImageRequest request, DrawableFuture future, Object callerContext) {
        Fresco.getImagePipeline().fetchDecodedImage(request, callerContext).subscribe(
                new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                    @Override
                    protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        // Only the finished result completes the future, so intermediate results
                        // such as progressive scans are skipped and the latch counts down once.
                        if (!dataSource.isFinished()) {
                            return;
                        }
                        CloseableReference<CloseableImage> result = dataSource.getResult();
                        try {
                            // toDrawable copies the bitmap, so the drawable outlives the
                            // reference; an empty or non-still result completes with null.
                            future.onCompleted(FrescoWrapper.toDrawable(result));
                        } finally {
                            // Releases the pipeline's reference even when toDrawable throws.
                            CloseableReference.closeSafely(result);
                        }
                    }

                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        future.onFailure(dataSource.getFailureCause());
                    }
                }, CallerThreadExecutor.getInstance());
    }
}
