/*
 * Once INSTANCE gets the app's lifecycle callbacks, it keeps weak references ordered by creation
 * and resume. A resumed activity moves to the end, a destroyed one leaves, and getCurrentActivity
 * reads from the end.
 */
package com.kwai.library.widget.popup.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The activities alive in the app, oldest first, for popups and toasts to show on. */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * Weak references keep the list from holding activities alive. The copy-on-write list lets
     * remove iterate over a snapshot while deleting from it.
     */
    public static final List<WeakReference<Activity>> activityRefs = new CopyOnWriteArrayList<>();

    private ActivityTracker() {
    }

    /** The most recently created or resumed activity that is not finishing, or null. */
    @Nullable
    public static Activity getCurrentActivity() {
        // Walks from newest to oldest, skipping cleared references and finishing activities.
        for (int i = activityRefs.size() - 1; i >= 0; i--) {
            Activity activity = activityRefs.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    private static void remove(Activity activity) {
        for (WeakReference<Activity> ref : activityRefs) {
            // Also prunes references whose activity has been collected.
            if (ref.get() == null || ref.get() == activity) {
                activityRefs.remove(ref);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityRefs.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Removing first keeps a single entry per activity, now at the end.
        remove(activity);
        activityRefs.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
