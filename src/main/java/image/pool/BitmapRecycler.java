/*
 * A lazily created, shared releaser that recycles a Bitmap when the reference holding it is
 * closed.
 */
package image.pool;

import android.graphics.Bitmap;

import com.facebook.common.references.ResourceReleaser;

public class BitmapRecycler implements ResourceReleaser {
    public static BitmapRecycler instance;

    public static BitmapRecycler getInstance() {
        if (instance == null) {
            instance = new BitmapRecycler();
        }
        return instance;
    }

    /**
     * Expects a Bitmap; passing any other object fails at the cast.
     */
    @Override
    public void release(Object obj) {
        ((Bitmap) obj).recycle();
    }
}
