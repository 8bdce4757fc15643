package scroller;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

/**
 * A scroller whose scrolls all take one given time, so a sheet settles at the pace its page asks
 * for. A solitary sheet eases out at the end.
 */
public class DurationScroller extends OverScroller {
    private final int duration;

    public DurationScroller(Context context, int duration, boolean solitary) {
        super(context, solitary ? new DecelerateInterpolator() : null);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
