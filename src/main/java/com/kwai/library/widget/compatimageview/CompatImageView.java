package com.kwai.library.widget.compatimageview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * An image view of the widget library that loads its image through Fresco (a drawee view) and
 * also takes the platform's ImageView scale types.
 */
public class CompatImageView extends SimpleDraweeView {

    public CompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loads the image at uri (null clears it). */
    public void setCompatImageUri(Uri uri) {
        setImageURI(uri);
    }

    /** Scales the loaded image as the ImageView scale type says; MATRIX keeps the current type. */
    public void setCompatScaleType(ImageView.ScaleType scaleType) {
        ScalingUtils.ScaleType type = toDraweeScaleType(scaleType);
        if (type != null) {
            getHierarchy().setActualImageScaleType(type);
        }
    }

    private static ScalingUtils.ScaleType toDraweeScaleType(ImageView.ScaleType scaleType) {
        if (scaleType == null) {
            return null;
        }
        switch (scaleType) {
            case FIT_XY:
                return ScalingUtils.ScaleType.FIT_XY;
            case FIT_START:
                return ScalingUtils.ScaleType.FIT_START;
            case FIT_CENTER:
                return ScalingUtils.ScaleType.FIT_CENTER;
            case FIT_END:
                return ScalingUtils.ScaleType.FIT_END;
            case CENTER:
                return ScalingUtils.ScaleType.CENTER;
            case CENTER_CROP:
                return ScalingUtils.ScaleType.CENTER_CROP;
            case CENTER_INSIDE:
                return ScalingUtils.ScaleType.CENTER_INSIDE;
            default:
                return null;
        }
    }
}
