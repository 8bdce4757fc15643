/*
 * Mutable holder for a title, a path, a cover bitmap, a list of frame bitmaps and a selection
 * flag.
 */
package app.util3;

import android.graphics.Bitmap;

import java.util.List;

public class FrameSet {

    public String title;

    public String path;

    public Bitmap cover;

    public List<Bitmap> frames;

    /**
     * New instances start unselected.
     */
    public boolean selected = false;
}
