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

    /** A user card's parts (UserCardBitmaps.drawUserCard): the avatar, the blurred background or its colour, and the texts. */
    public Bitmap avatarBitmap;

    public Bitmap backgroundBitmap;

    public int backgroundColorRes;

    public String nameText;

    public String fansCountText;

    public String followCountText;
}
