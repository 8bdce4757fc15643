/*
 * Applies one enabled flag to both the activity's swipe layout and its swipe-back controller,
 * skipping whichever is null. Enabling also installs the activity's back-gesture config as the
 * controller's touch interceptor before unlocking it. Disabling only locks the controller and
 * leaves any interceptor in place.
 */
package immersive;

import com.kwai.kds.krn.api.page.tabs.KrnMultiGestureBackActivity;

import swipeback.SwipeController;

/** Turns the tab screen's swipe-back on or off: the layout, and the swipe layer's lock. */
public final class GestureBackImmersiveTask implements Runnable {
    public final KrnMultiGestureBackActivity activity;
    public final boolean enabled;

    public GestureBackImmersiveTask(KrnMultiGestureBackActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        if (activity.swipeLayout != null) {
            activity.swipeLayout.setEnabled(enabled);
        }
        SwipeController controller = activity.swipeBackHelper;
        if (controller != null) {
            if (enabled) {
                controller.setTouchInterceptor(activity.backGestureConfig);
                controller.setLocked(false);
            } else {
                controller.setLocked(true);
            }
        }
    }
}
