package pagestack;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * One page (activity) in the app's page stack; a page may be marked as the target that
 * tool.navigateBack returns to.
 */
public class PageRecord {
    private final String name;
    private final WeakReference<Activity> activity;
    private boolean target;

    public PageRecord(Activity activity) {
        this.name = activity.getClass().getSimpleName();
        this.activity = new WeakReference<>(activity);
    }

    public String getName() {
        return name;
    }

    public Activity getActivity() {
        return activity.get();
    }

    public boolean isTarget() {
        return target;
    }

    public void setTarget(boolean target) {
        this.target = target;
    }
}
