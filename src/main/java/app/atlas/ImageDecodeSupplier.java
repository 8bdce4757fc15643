/*
 * Deferred Fresco fetch with no level argument. On each get(), the pipeline may go through its
 * default full-fetch path: memory, disk, then network. The stored request and caller context are
 * reused on every call.
 */
package app.atlas;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.velbeno.image.callercontext.ImageCallerContext;

import com.facebook.common.internal.Supplier;

public final class ImageDecodeSupplier implements Supplier {
    public final ImageRequest request;
    public final ImageCallerContext callerContext;

    @Override
    public final Object get() {
        return Fresco.getImagePipeline().fetchDecodedImage(this.request, this.callerContext);
    }

    public ImageDecodeSupplier(ImageRequest request, ImageCallerContext callerContext) {
        this.request = request;
        this.callerContext = callerContext;
    }
}
