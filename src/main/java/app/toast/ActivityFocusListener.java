/*
 * Window-focus listener bound to one activity: when its window loses focus it calls
 * KsToast.showPendingToast for that activity with true, and gaining focus does nothing.
 */
package app.toast;

import android.app.Activity;
import android.view.ViewTreeObserver;

public final class ActivityFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final Activity activity;

    public ActivityFocusListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            KsToast.showPendingToast(activity, true);
        }
    }
}
