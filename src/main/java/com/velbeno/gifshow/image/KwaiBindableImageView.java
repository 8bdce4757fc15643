package com.velbeno.gifshow.image;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

/** An image view bound to an image address; images are not fetched here, the address is kept. */
public class KwaiBindableImageView extends KwaiImageView {
    private Uri mUri;

    public KwaiBindableImageView(Context context) {
        super(context);
    }

    public KwaiBindableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindUri(Uri uri, int width, int height) {
        mUri = uri;
        setContentDescription(uri == null ? null : uri.toString());
    }

    public Uri getUri() {
        return mUri;
    }
}
