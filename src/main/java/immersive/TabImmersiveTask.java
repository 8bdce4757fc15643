/*
 * Holds an activity and a flag; when run, it sets the activity's swipe layout enabled state to
 * that flag.
 */
package immersive;

import com.kwai.kds.krn.api.page.tabs.KrnMultiTabActivity;

/** Turns the tab screen's swipe layout on or off. */
public final class TabImmersiveTask implements Runnable {
    public final KrnMultiTabActivity activity;
    public final boolean enabled;

    public TabImmersiveTask(KrnMultiTabActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        // Without a swipe layout, the task does nothing.
        if (activity.swipeLayout != null) {
            activity.swipeLayout.setEnabled(enabled);
        }
    }
}
