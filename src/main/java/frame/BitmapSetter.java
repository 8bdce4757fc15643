package frame;

import android.graphics.Bitmap;

import com.kwai.framework.player.ui.impl.PlayerKitContentFrame;

/** Shows a captured frame in the cover; a recycled bitmap is not shown. */
public final class BitmapSetter implements Runnable {
    public final PlayerKitContentFrame frame;
    public final Bitmap bitmap;

    public BitmapSetter(PlayerKitContentFrame frame, Bitmap bitmap) {
        this.frame = frame;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (bitmap == null || !bitmap.isRecycled()) {
            frame.getCover().setImageBitmap(bitmap);
        }
    }
}
