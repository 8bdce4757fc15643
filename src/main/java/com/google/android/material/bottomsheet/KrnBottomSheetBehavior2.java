package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import me1.LockSlideStatusInfo;

/**
 * The behavior of a KRN sheet that slides from its half height up to full screen: it keeps the
 * last slide offset, whether the sheet may go full screen, the page's slide lock, and the top
 * offset that caps the sheet's height.
 */
public class KrnBottomSheetBehavior2<V extends View> extends KrnBottomSheetBehavior<V> {
    private float slideOffset;
    private boolean fullScreen;

    public KrnBottomSheetBehavior2() {
    }

    public KrnBottomSheetBehavior2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the offset of the last slide. */
    public void setSlideOffset(float offset) {
        slideOffset = offset;
    }

    /** The offset of the last slide: 0 at the half height, 1 at full screen, below 0 on the way out. */
    public float getSlideOffset() {
        return slideOffset;
    }

    /** Whether the sheet may be dragged up to full screen. */
    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /** A page's slide lock: a locked sheet can't be dragged. */
    public void setLockSlideStatus(LockSlideStatusInfo info) {
        setDraggable(!info.mLockSlide);
    }

    /** Keeps the expanded sheet this many pixels below the parent's top. */
    public void setTopOffset(int topOffset) {
        setFitToContents(false);
        setExpandedOffset(topOffset);
    }
}
