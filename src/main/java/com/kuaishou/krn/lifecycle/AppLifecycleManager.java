/*
 * Counts the app's started activities and tells every listener when the count rises from zero
 * (foreground) or falls back to zero (background). addObserver stores the listener and, under the
 * instance lock, registers these callbacks on AppEnvironment.appContext if that is an Application
 * not yet watched. It then resets the count.
 */
package com.kuaishou.krn.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import env.AppEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its observers when the app goes to the background (no activity started) and comes back to
 * the foreground. It starts watching the app's activities when the first observer is added.
 */
public final class AppLifecycleManager implements Application.ActivityLifecycleCallbacks {
    public static final AppLifecycleManager INSTANCE = new AppLifecycleManager();

    /** Hears the app going to the background and back. */
    public interface LifecycleListener {
        void onBackground();

        void onForeground();
    }

    /**
     * Copy-on-write lets the callbacks iterate while observers are being added; an observer added
     * twice is notified twice.
     */
    private final List<LifecycleListener> observers = new CopyOnWriteArrayList<>();
    private Application watched;
    private int startedActivities;

    private AppLifecycleManager() {
    }

    public void addObserver(LifecycleListener observer) {
        observers.add(observer);
        synchronized (this) {
            Context context = AppEnvironment.appContext;
            // When appContext is null or not an Application, nothing is registered, and observers
            // hear nothing until a later call finds one.
            if (watched != context && context instanceof Application) {
                watched = (Application) context;
                watched.registerActivityLifecycleCallbacks(this);
                startedActivities = 0;
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the step from 0 to 1 notifies; a second activity starting raises the count to 2
        // silently.
        if (startedActivities++ == 0) {
            for (LifecycleListener observer : observers) {
                observer.onForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard ignores stops of activities that started before the count was reset to 0, so
        // the count never goes negative.
        if (startedActivities > 0 && --startedActivities == 0) {
            for (LifecycleListener observer : observers) {
                observer.onBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
