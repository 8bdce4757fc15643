/*
 * Applies an enabled flag to a gesture-back activity's swipe views when run. The swipe layout is
 * enabled or disabled, and the swipe-back controller is either given the activity's touch
 * interceptor and unlocked, or locked. Either view may be null and is then skipped; disabling
 * locks the controller but leaves its interceptor in place.
 */
package app.krn.ui;

import com.kwai.kds.krn.api.page.KwaiRnGestureBackActivity;
import com.velbeno.gifshow.widget.SwipeLayout;

import swipeback.SwipeController;

/**
 * 手势启用/禁用任务
 */
public final class GestureEnableTask implements Runnable {

    public final KwaiRnGestureBackActivity activity;
    public final boolean enabled;

    public GestureEnableTask(KwaiRnGestureBackActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        KwaiRnGestureBackActivity activity = this.activity;
        boolean enabled = this.enabled;
        int flags = KwaiRnGestureBackActivity.DEFAULT_FLAGS;

        SwipeLayout swipeLayout = activity.swipeLayout;
        if (swipeLayout != null) {
            swipeLayout.setEnabled(enabled);
        }
        SwipeController swipeController = activity.swipeBackLayer;
        if (swipeController != null) {
            if (enabled) {
                swipeController.setTouchInterceptor(activity.touchInterceptor);
                activity.swipeBackLayer.setLocked(false);
            } else {
                swipeController.setLocked(true);
            }
        }
    }
}
