package mapapi;

import android.graphics.Bitmap;

/**
 * An icon for markers, info windows and the location marker.
 */
public interface MapIcon {
    void recycle();

    Bitmap getBitmap();
}
