package com.velbeno.gifshow.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The app's image view. */
public class KwaiImageView extends ImageView {
    public KwaiImageView(Context context) {
        super(context);
    }

    public KwaiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KwaiImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the image at an address; images are not fetched here, the address is kept. */
    /** Shows the image at uri: a "res" uri names a drawable of the app by its id. */
    public void bindUri(android.net.Uri uri, int width, int height) {
        if ("res".equals(uri.getScheme())) {
            setImageResource(Integer.parseInt(uri.getLastPathSegment()));
        } else {
            setImageURI(uri.toString());
        }
    }

    public void setImageURI(String uri) {
        setContentDescription(uri);
    }

    /** Shows the drawee hierarchy's drawable (its placeholder until an image is set on it). */
    public void setHierarchy(com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy) {
        setImageDrawable(hierarchy.getTopLevelDrawable());
    }

    /** Shows a drawable resource until an image is set. */
    public void setPlaceHolderImage(int resId) {
        setImageResource(resId);
    }
}
