/*
 * Base for creating bitmaps wrapped in CloseableReference. Every entry point funnels into the
 * abstract createBitmap, which subclasses implement.
 */
package image.pool;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;

public abstract class BitmapPoolFactory {
    /**
     * Shortcut for 32-bit ARGB_8888 bitmaps, which carry an alpha channel.
     */
    public CloseableReference<Bitmap> createArgb(int width, int height) {
        return createWithConfig(width, height, Bitmap.Config.ARGB_8888);
    }

    public abstract CloseableReference<Bitmap> createBitmap(int width, int height, Bitmap.Config config);

    public CloseableReference<Bitmap> createWithConfig(int width, int height, Bitmap.Config config) {
        return createBitmap(width, height, config);
    }
}
