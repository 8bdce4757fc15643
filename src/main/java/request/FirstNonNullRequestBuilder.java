package request;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.imagepipeline.request.ImageRequest;
import com.velbeno.gifshow.model.CDNUrl;

import java.util.Collections;
import java.util.List;

/** Builds the image request of the first of a picture's CDN addresses that is set. */
public final class FirstNonNullRequestBuilder implements RequestBuilder<FirstNonNullRequestBuilder> {
    private List<CDNUrl> mUris = Collections.emptyList();

    public static FirstNonNullRequestBuilder create() {
        return new FirstNonNullRequestBuilder();
    }

    public FirstNonNullRequestBuilder setUris(List<CDNUrl> uris) {
        mUris = uris != null ? uris : Collections.<CDNUrl>emptyList();
        return this;
    }

    /** The request of the first address that is set, or null when none is. */
    public ImageRequest buildFirstNonNullRequest() {
        for (CDNUrl url : mUris) {
            if (url != null && !TextUtils.isEmpty(url.getUrl())) {
                return ImageRequest.fromUri(Uri.parse(url.getUrl()));
            }
        }
        return null;
    }
}
