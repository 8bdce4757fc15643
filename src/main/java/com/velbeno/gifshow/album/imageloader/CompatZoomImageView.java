package com.velbeno.gifshow.album.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view of the crop screen: where its picture is drawn (display rect), and who is told
 * when its picture has loaded.
 */
public class CompatZoomImageView extends AppCompatImageView {
    private ImageCallback imageCallback;

    public CompatZoomImageView(Context context) {
        super(context);
    }

    public CompatZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The picture's bounds in this view's coordinates, after its image matrix; null without one. */
    public RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    public ImageCallback getImageCallback() {
        return imageCallback;
    }

    public interface ImageCallback {
        void onCancel();

        void onBitmapLoaded(Bitmap bitmap);
    }
}
