package core;

import android.graphics.Bitmap;
import android.net.Uri;

import model.ShareImage;

/** Loads the picture of a share: as a bitmap, or into the cache ahead of time. */
public interface ImageProcessor {
    Bitmap loadBitmap(ShareImage image);

    Uri preload(ShareImage image);
}
