package com.velbeno.gifshow.album.widget.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The album preview's video area: where a previewed video plays.
 */
public class KsAlbumVideoPlayerView extends FrameLayout {

    public KsAlbumVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
