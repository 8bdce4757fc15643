/*
 * Turns a cover's CDN addresses into Fresco image requests, one per address, in the same order.
 * Each request is resized to a square of size.size and reports to the one shared listener.
 * Thumbnail addresses win; a null or empty thumbnail list falls back to the full cover addresses.
 */
package app.cover;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kuaishou.android.model.mix.CoverMeta;
import com.velbeno.gifshow.model.CDNUrl;

import android.net.Uri;

import app.image.ImageSizes;

/** Requests for a feed's cover thumbnail, resized to the given size. */
public final class ThumbRequestBuilder {
    private ThumbRequestBuilder() {
    }

    /** One request per thumbnail address (the cover's own addresses when it has none). */
    public static ImageRequest[] buildCoverThumbRequests(CoverMeta coverMeta, ImageSizes size, RequestListener listener) {
        CDNUrl[] urls = coverMeta.mCoverThumbnailUrls != null && coverMeta.mCoverThumbnailUrls.length > 0
                ? coverMeta.mCoverThumbnailUrls : coverMeta.mCoverUrls;
        // An empty array rather than null, so callers can loop over the result without a check.
        if (urls == null) {
            return new ImageRequest[0];
        }
        ImageRequest[] requests = new ImageRequest[urls.length];
        for (int i = 0; i < urls.length; i++) {
            // The same value sets width and height: a size of 200 asks for a 200 by 200 resize.
            requests[i] = ImageRequestBuilder.newBuilderWithSource(Uri.parse(urls[i].getUrl()))
                    .setResizeOptions(new ResizeOptions(size.size, size.size))
                    .setRequestListener(listener)
                    .build();
        }
        return requests;
    }
}
