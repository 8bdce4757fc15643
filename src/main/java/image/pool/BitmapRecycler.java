package image.pool;

import android.graphics.Bitmap;

import image.release.ObjectReleaser;

public class BitmapRecycler implements ObjectReleaser {
    public static BitmapRecycler instance;

    public static BitmapRecycler getInstance() {
        if (instance == null) {
            instance = new BitmapRecycler();
        }
        return instance;
    }

    /**
     * Every released object is cast to Bitmap; anything else throws ClassCastException.
     */
    @Override
    public void recycle(Object obj) {
        ((Bitmap) obj).recycle();
    }
}
