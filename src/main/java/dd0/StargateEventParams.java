package dd0;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * One popup request: the page that asks for it, its config and its priority in the queue.
 */
public class StargateEventParams {
    public WeakReference<Activity> activityRef;
    public PopupConfig popupConfig;
    public int priority;

    public PopupConfig getPopupConfig() {
        return popupConfig;
    }

    public PopupConfig getConfig() {
        return popupConfig;
    }

    public int getPriority() {
        return priority;
    }
}
