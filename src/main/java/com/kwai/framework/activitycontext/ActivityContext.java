/*
 * Mirrors the activity lifecycle callbacks into a list of weakly held entries, one per open
 * activity. An entry is appended on create, moved to the end on resume and removed on destroy, so
 * the last live entry is the current activity. A count of started activities drives the foreground
 * and background notifications. Listeners sit in copy-on-write lists, so one can be added while a
 * callback is iterating without breaking that loop.
 */
package com.kwai.framework.activitycontext;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's open activities, oldest first, with the state each is in, and whether any of them is
 * in the foreground. The Application registers it for the activity callbacks at start; listeners
 * registered here hear each activity's create, resume, pause and destroy.
 */
public class ActivityContext implements Application.ActivityLifecycleCallbacks {

    /** Hears the activity callbacks that ActivityContext receives. */
    public interface LifecycleListener {
        void onActivityCreate(Activity activity, Bundle savedInstanceState);

        void onActivityResume(Activity activity);

        void onActivityPause(Activity activity);

        void onActivityDestroy(Activity activity);
    }

    /**
     * Hears the app going to the foreground (its first started activity) and to the background (its
     * last stopped one), and the activity callbacks.
     */
    public interface AppStateListener {
        void onForeground();

        void onBackground();

        void onActivityCreated(Activity activity, Bundle savedInstanceState);

        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);

        void onActivityDestroyed(Activity activity);
    }

    /** An open activity (held weakly) and its last lifecycle state. */
    public static class ActivityWithState {
        /**
         * The lifecycle callbacks set these states; there is no destroyed state because a
         * destroyed activity's entry is removed from the list.
         */
        public static final int CREATED = 1;
        public static final int STARTED = 2;
        public static final int RESUMED = 3;
        public static final int PAUSED = 4;
        public static final int STOPPED = 5;

        /**
         * Held weakly, so an entry left in the list does not keep its activity from being
         * collected; getActivity then returns null.
         */
        private final WeakReference<Activity> activity;
        private int state;

        ActivityWithState(Activity activity) {
            this.activity = new WeakReference<>(activity);
            this.state = CREATED;
        }

        @Nullable
        public Activity getActivity() {
            return activity.get();
        }

        public int getState() {
            return state;
        }
    }

    private static final ActivityContext INSTANCE = new ActivityContext();

    /**
     * Ordered by recency: appended on create, moved to the end on resume, removed on destroy;
     * getCurrentActivity depends on this order.
     */
    private final List<ActivityWithState> stack = new CopyOnWriteArrayList<>();
    private final List<LifecycleListener> listeners = new CopyOnWriteArrayList<>();
    private final List<AppStateListener> appStateListeners = new CopyOnWriteArrayList<>();
    /**
     * Activities between start and stop; 0 means no activity is visible.
     */
    private int startedCount;

    public static ActivityContext getInstance() {
        return INSTANCE;
    }

    public static void registerLifecycleListener(LifecycleListener listener) {
        INSTANCE.listeners.add(listener);
    }

    public static void registerAppStateListener(AppStateListener listener) {
        INSTANCE.appStateListeners.add(listener);
    }

    /** The most recently resumed (or, before any resume, created) open activity, or null. */
    @Nullable
    public Activity getCurrentActivity() {
        // Walks from the end and skips entries whose activity has been collected. For example,
        // with A created, then B created, then A resumed, the order is B, A and the result is A.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).getActivity();
            if (activity != null) {
                return activity;
            }
        }
        return null;
    }

    public Iterable<ActivityWithState> getActivityStackWithState() {
        // Returns a copy, so later lifecycle changes do not alter what the caller iterates.
        return new ArrayList<>(stack);
    }

    public boolean hasForegroundActivity() {
        return startedCount > 0;
    }

    public boolean isAppOnForeground() {
        return hasForegroundActivity();
    }

    @Nullable
    private ActivityWithState find(Activity activity) {
        for (ActivityWithState entry : stack) {
            // Compares by identity, so the entry must hold the same Activity object that the
            // callback passes.
            if (entry.getActivity() == activity) {
                return entry;
            }
        }
        return null;
    }

    private void setState(Activity activity, int state) {
        ActivityWithState entry = find(activity);
        // An activity created before this class was registered has no entry, so its state is not
        // recorded; only the listeners hear about it.
        if (entry != null) {
            entry.state = state;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        stack.add(new ActivityWithState(activity));
        for (LifecycleListener listener : listeners) {
            listener.onActivityCreate(activity, savedInstanceState);
        }
        for (AppStateListener listener : appStateListeners) {
            listener.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        setState(activity, ActivityWithState.STARTED);
        // Only the step from 0 to 1 reports foreground. Starting a second activity while one is
        // visible, a count of 2, fires nothing.
        if (startedCount == 1) {
            for (AppStateListener listener : appStateListeners) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityWithState entry = find(activity);
        if (entry != null) {
            // The resumed activity becomes the current one.
            stack.remove(entry);
            stack.add(entry);
            entry.state = ActivityWithState.RESUMED;
        }
        for (LifecycleListener listener : listeners) {
            listener.onActivityResume(activity);
        }
        for (AppStateListener listener : appStateListeners) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        setState(activity, ActivityWithState.PAUSED);
        for (LifecycleListener listener : listeners) {
            listener.onActivityPause(activity);
        }
        for (AppStateListener listener : appStateListeners) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamps at 0, so a stop with no matching start cannot make the count negative. That can
        // happen for an activity started before registration. In that case, background fires only
        // when the count falls from a positive value to 0.
        boolean wasStarted = startedCount > 0;
        startedCount = Math.max(0, startedCount - 1);
        setState(activity, ActivityWithState.STOPPED);
        if (wasStarted && startedCount == 0) {
            for (AppStateListener listener : appStateListeners) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Listeners are told about the destroy even when the activity has no entry.
        ActivityWithState entry = find(activity);
        if (entry != null) {
            stack.remove(entry);
        }
        for (LifecycleListener listener : listeners) {
            listener.onActivityDestroy(activity);
        }
        for (AppStateListener listener : appStateListeners) {
            listener.onActivityDestroyed(activity);
        }
    }
}
