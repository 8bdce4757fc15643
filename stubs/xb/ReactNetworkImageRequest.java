package xb;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.react.bridge.ReadableMap;

/**
 * Stand-in for React Native's ReactNetworkImageRequest (react-android is not served): a Fresco image request that also carries the
 * source's HTTP headers.
 */
public class ReactNetworkImageRequest extends ImageRequest {
    public final ReadableMap headers;

    protected ReactNetworkImageRequest(ImageRequestBuilder builder, ReadableMap headers) {
        super(builder);
        this.headers = headers;
    }

    public static ReactNetworkImageRequest fromBuilderWithHeaders(ImageRequestBuilder builder, ReadableMap headers) {
        return new ReactNetworkImageRequest(builder, headers);
    }
}
