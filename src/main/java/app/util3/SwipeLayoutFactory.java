/*
 * Moves the decor view's first child into a new SwipeLayout, then adds that layout to the decor,
 * filling it, so the whole window content sits inside it.
 */
package app.util3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.velbeno.gifshow.widget.SwipeLayout;

/** Puts a SwipeLayout around everything the screen's window shows, and gives it. */
public final class SwipeLayoutFactory {

    private SwipeLayoutFactory() {
    }

    public static SwipeLayout create(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        SwipeLayout swipeLayout = new SwipeLayout(activity);
        View content = decor.getChildAt(0);
        // Without a first child, the layout is still added, empty.
        if (content != null) {
            decor.removeView(content);
            swipeLayout.addView(content);
        }
        decor.addView(swipeLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return swipeLayout;
    }
}
