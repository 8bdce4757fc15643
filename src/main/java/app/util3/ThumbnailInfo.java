package app.util3;

import android.graphics.Bitmap;

/**
 * Mutable holder. References start null and duration starts at zero.
 */
public class ThumbnailInfo {
    public String title;

    public String path;

    public String mimeType;

    public int duration;

    public Bitmap preview;

    public Bitmap thumbnail;
}
