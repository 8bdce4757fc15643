package com.velbeno.image.request;

import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.velbeno.gifshow.model.CDNUrl;

import app.cdn.CdnImageRequest;

/** Builds the image request of one CDN address. */
public class CdnImageRequestBuilder {
    /** No extra request options. */
    public static final int DEFAULT_FLAGS = 0;

    private CDNUrl mUrl;

    public CdnImageRequestBuilder setUrl(CDNUrl url) {
        mUrl = url;
        return this;
    }

    public CdnImageRequest buildRequest() {
        return new CdnImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(mUrl.getUrl())));
    }
}
