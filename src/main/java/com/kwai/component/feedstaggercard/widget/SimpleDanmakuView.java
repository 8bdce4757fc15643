package com.kwai.component.feedstaggercard.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds the bullet-comment item views of a feed card. Each item starts at initialOffset (or, for
 * vertical runs with useAlternateOffset set, at alternateInitialOffset) before it is shown.
 */
public class SimpleDanmakuView extends FrameLayout {
    public float initialOffset;
    public float alternateInitialOffset;
    public boolean useAlternateOffset;

    public SimpleDanmakuView(Context context) {
        super(context);
    }
}
