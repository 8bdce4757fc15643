/*
 * When run, widens the cancel view's hit rectangle by fixed amounts on each side and installs it
 * as a touch delegate on the given view.
 */
package app.fragment.listener;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.velbeno.gifshow.fragment.ProgressFragment;

public final class ExpandTouchAreaRunnable implements Runnable
{

    public final ProgressFragment fragment;

    public final View view;

    public ExpandTouchAreaRunnable(ProgressFragment fragment, View view)
    {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void run()
    {
        ProgressFragment fragment = this.fragment;
        // Enlarge the touchable area of the cancel view beyond its bounds
        Rect rect = new Rect();
        // getHitRect reports bounds in the parent's coordinates, so the passed view should be the
        // cancel view's parent for the delegate area to line up.
        fragment.cancelView.getHitRect(rect);
        // The right and top edges grow by one constant, and the left and bottom edges by the
        // other.
        rect.right += ProgressFragment.TOUCH_EXPAND_RIGHT_TOP;
        rect.left -= ProgressFragment.TOUCH_EXPAND_LEFT_BOTTOM;
        rect.top -= ProgressFragment.TOUCH_EXPAND_RIGHT_TOP;
        rect.bottom += ProgressFragment.TOUCH_EXPAND_LEFT_BOTTOM;
        this.view.setTouchDelegate(new TouchDelegate(rect, fragment.cancelView));
    }
}
