package imageload;

import android.graphics.Bitmap;

/** The outcome of loading one image as a bitmap: the bitmap (null if none), or a cancel. */
public interface ImageLoadCallback {
    void onCancel();

    void onBitmapLoaded(Bitmap bitmap);
}
