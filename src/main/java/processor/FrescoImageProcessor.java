/*
 * Fetches a share picture's first URL through the Fresco pipeline. loadBitmap blocks until the
 * decoded image is final, then returns a copy of its bitmap; it returns null when there is no URL,
 * no bitmap, or any failure. preload only starts a prefetch into the disk cache and returns null.
 */
package processor;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSources;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

import core.ImageProcessor;

import model.ShareImage;

import kotlin.collections.ArraysKt;

/**
 * Loads share pictures through the Fresco image pipeline. Both methods use the first of
 * image.imageUrls; without one, no request is made.
 */
public final class FrescoImageProcessor implements ImageProcessor {

    @Override
    public Bitmap loadBitmap(ShareImage image) {
        String url = ArraysKt.firstOrNull(image.imageUrls);
        if (url == null) {
            return null;
        }
        DataSource<CloseableReference<CloseableImage>> source =
                Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(url), null);
        CloseableReference<CloseableImage> ref = null;
        try {
            // Blocks the calling thread until the fetch succeeds or fails; a failure comes out as
            // a throwable and is caught below.
            ref = DataSources.waitForFinalResult(source);
            // No result, or an image kind other than CloseableBitmap, gives null.
            if (ref != null && ref.get() instanceof CloseableBitmap) {
                // The pipeline owns its bitmap: hand out a copy that outlives the reference.
                Bitmap bitmap = ((CloseableBitmap) ref.get()).getUnderlyingBitmap();
                return bitmap.copy(bitmap.getConfig(), false);
            }
            return null;
        } catch (Throwable e) {
            return null;
        } finally {
            // Closing both releases the pipeline's hold on any return or error path; the copy made
            // above does not depend on them.
            CloseableReference.closeSafely(ref);
            source.close();
        }
    }

    @Override
    public Uri preload(ShareImage image) {
        String url = ArraysKt.firstOrNull(image.imageUrls);
        if (url != null) {
            // The returned data source is not kept, and the method returns null whether or not a
            // URL exists.
            Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(url), null);
        }
        return null;
    }
}
