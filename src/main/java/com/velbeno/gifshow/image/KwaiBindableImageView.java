package com.velbeno.gifshow.image;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import com.velbeno.gifshow.model.CDNUrl;

/** An image view bound to an image address; images are not fetched here, the address is kept. */
public class KwaiBindableImageView extends KwaiImageView {
    private Uri mUri;

    public KwaiBindableImageView(Context context) {
        super(context);
    }

    public KwaiBindableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KwaiBindableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindUri(Uri uri, int width, int height) {
        mUri = uri;
        setContentDescription(uri == null ? null : uri.toString());
        // An app resource ("res:///<id>") is local and shown at once.
        if (uri != null && "res".equals(uri.getScheme()) && uri.getLastPathSegment() != null) {
            setImageResource(Integer.parseInt(uri.getLastPathSegment()));
        }
    }

    public void bindUrl(String url) {
        bindUri(url == null ? null : Uri.parse(url), 0, 0);
    }

    /** Binds the first of the given addresses. */
    public void bindUrls(CDNUrl[] urls) {
        bindUrl(urls == null || urls.length == 0 ? null : urls[0].getUrl());
    }

    public Uri getUri() {
        return mUri;
    }
}
