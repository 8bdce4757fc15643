package xb;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.react.bridge.ReadableMap;

/**
 * Stand-in for React Native's ReactNetworkImageRequest (react-android is not served; this
 * obfuscated name is the one the code imports): a Fresco image request that also carries the
 * source's HTTP headers.
 */
public class c_2 extends ImageRequest {
    public final ReadableMap headers;

    protected c_2(ImageRequestBuilder builder, ReadableMap headers) {
        super(builder);
        this.headers = headers;
    }

    public static c_2 F(ImageRequestBuilder builder, ReadableMap headers) {
        return new c_2(builder, headers);
    }
}
