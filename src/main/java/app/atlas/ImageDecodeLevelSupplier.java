/*
 * Deferred Fresco fetch. Each get() call asks the image pipeline for the decoded image of the
 * stored request and caller context. It returns the data source without waiting.
 * BITMAP_MEMORY_CACHE limits the lookup to the bitmap memory cache, so it goes to neither disk nor
 * network.
 */
package app.atlas;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.velbeno.image.callercontext.ImageCallerContext;

import com.facebook.common.internal.Supplier;

public final class ImageDecodeLevelSupplier implements Supplier {
    public final ImageRequest request;
    public final ImageCallerContext callerContext;

    @Override
    public final Object get() {
        // Each call starts a separate fetch.
        return Fresco.getImagePipeline().fetchDecodedImage(this.request, this.callerContext, ImageRequest.RequestLevel.BITMAP_MEMORY_CACHE);
    }

    public ImageDecodeLevelSupplier(ImageRequest request, ImageCallerContext callerContext) {
        this.request = request;
        this.callerContext = callerContext;
    }
}
