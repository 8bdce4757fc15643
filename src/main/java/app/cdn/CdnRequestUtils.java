package app.cdn;

import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.velbeno.gifshow.model.CDNUrl;

/** Image requests for the CDN addresses of one picture, in the servers' order. */
public final class CdnRequestUtils {
    private CdnRequestUtils() {
    }

    public static ImageRequest[] buildRequests(CDNUrl[] urls) {
        ImageRequest[] requests = new ImageRequest[urls.length];
        for (int i = 0; i < urls.length; i++) {
            requests[i] = ImageRequestBuilder.newBuilderWithSource(Uri.parse(urls[i].getUrl())).build();
        }
        return requests;
    }

    /** As buildRequests, each request running the postprocessor on the picture. */
    public static ImageRequest[] buildRequestsWithPostprocessor(CDNUrl[] urls, Postprocessor postprocessor) {
        ImageRequest[] requests = new ImageRequest[urls.length];
        for (int i = 0; i < urls.length; i++) {
            requests[i] = ImageRequestBuilder.newBuilderWithSource(Uri.parse(urls[i].getUrl()))
                    .setPostprocessor(postprocessor).build();
        }
        return requests;
    }
}
