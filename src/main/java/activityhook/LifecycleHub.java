/*
 * Registers one shared hub with the Application's activity lifecycle callbacks and passes the
 * created, post-created and save-state events to every registered LifecycleListener, for
 * FragmentActivity instances only. Listeners sit in a copy-on-write list, so register may run
 * while an event is being delivered; a listener added mid-delivery is not reached by that loop.
 */
package activityhook;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import env.AppEnvironment;

/**
 * Hands the app's activity events to the listeners registered here. The events Android reports
 * to the Application (created, post-created, saving state) are passed on for every
 * FragmentActivity.
 */
public final class LifecycleHub implements Application.ActivityLifecycleCallbacks {

    /**
     * Volatile so the double-checked read in getInstance sees a fully built hub.
     */
    private static volatile LifecycleHub sInstance;

    private final List<LifecycleListener> mListeners = new CopyOnWriteArrayList<>();

    public static LifecycleHub getInstance() {
        // The outer check skips the lock once the hub exists; the inner one stops two threads each
        // creating and registering a hub.
        if (sInstance == null) {
            synchronized (LifecycleHub.class) {
                if (sInstance == null) {
                    LifecycleHub hub = new LifecycleHub();
                    Context context = AppEnvironment.getAppContext();
                    // Events arrive only when the app context is an Application; otherwise the hub
                    // is still returned but its listeners hear nothing.
                    if (context instanceof Application) {
                        ((Application) context).registerActivityLifecycleCallbacks(hub);
                    }
                    // Published only after registration, so no thread gets the hub before it is
                    // hooked up.
                    sInstance = hub;
                }
            }
        }
        return sInstance;
    }

    public void register(LifecycleListener listener) {
        // The list keeps duplicates, so a listener registered twice is called twice per event.
        mListeners.add(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Other activities are skipped because the listener methods take a FragmentActivity.
        if (activity instanceof FragmentActivity) {
            for (LifecycleListener listener : mListeners) {
                listener.onActivityCreated((FragmentActivity) activity, savedInstanceState);
            }
        }
    }

    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        // Android calls this callback from API level 29 on; earlier devices deliver no
        // post-created event.
        if (activity instanceof FragmentActivity) {
            for (LifecycleListener listener : mListeners) {
                listener.onActivityPostCreated((FragmentActivity) activity, savedInstanceState);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Listeners get only the Bundle being saved, not which activity is saving it.
        if (activity instanceof FragmentActivity) {
            for (LifecycleListener listener : mListeners) {
                listener.onSaveInstanceState(outState);
            }
        }
    }

    /**
     * Started through destroyed are required by the interface but forward nothing.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /** The activity events a listener is told of. */
    public interface LifecycleListener {
        /**
         * Of these twelve methods the hub calls only three: this one, onActivityPostCreated and
         * onActivityCreated.
         */
        void onSaveInstanceState(Bundle outState);

        void onActivityPostCreated(FragmentActivity activity, Bundle savedInstanceState);

        /**
         * May return null, as its default in LifecycleListenerDefaults does.
         */
        String describeIntent(Intent intent);

        void onStartActivityFromView(Intent intent, View view);

        void onDispatchKeyEvent(FragmentActivity activity, KeyEvent event);

        void onStartActivity(Intent intent);

        void onActivityCreated(FragmentActivity activity, Bundle bundle);

        void onAddContentView(Activity activity, View view, ViewGroup.LayoutParams params);

        void onSetContentView(Activity activity, View view);

        void onDispatchTouchEvent(FragmentActivity activity, MotionEvent event);

        void onNewIntent(FragmentActivity activity, Intent intent);

        void onSetContentLayout(Activity activity, int layoutResId);
    }
}
