package app.cdn;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/** An image request for one CDN address (com.velbeno.image.request.CdnImageRequestBuilder). */
public class CdnImageRequest extends ImageRequest {
    public CdnImageRequest(ImageRequestBuilder builder) {
        super(builder);
    }
}
