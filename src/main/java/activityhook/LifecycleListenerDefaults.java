/*
 * Static do-nothing bodies for ten of the LifecycleListener methods, each taking the listener as
 * its first argument so an implementation can hand off any method it does not handle. Every void
 * method here ignores its arguments, and describeIntent returns null, so whoever reads a
 * description must accept null. No defaults exist for onSaveInstanceState or
 * onActivityPostCreated.
 */
package activityhook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

/** What a LifecycleHub listener does with an event it does not handle: nothing. */
public final class LifecycleListenerDefaults {
    /**
     * Private so the class is only a holder of static defaults.
     */
    private LifecycleListenerDefaults() {
    }

    /**
     * Null stands for no description; the intent is not read.
     */
    public static String describeIntent(LifecycleHub.LifecycleListener listener, Intent intent) {
        return null;
    }

    /**
     * The listener, intent and view arguments are unused; they only mirror the interface's
     * parameters.
     */
    public static void onStartActivityFromView(LifecycleHub.LifecycleListener listener, Intent intent, View view) {
    }

    public static void onDispatchKeyEvent(LifecycleHub.LifecycleListener listener, FragmentActivity activity, KeyEvent event) {
    }

    public static void onStartActivity(LifecycleHub.LifecycleListener listener, Intent intent) {
    }

    /**
     * The hub does deliver this event, so a listener that hands it here ignores activity creation.
     */
    public static void onActivityCreated(LifecycleHub.LifecycleListener listener, FragmentActivity activity, Bundle bundle) {
    }

    public static void onAddContentView(LifecycleHub.LifecycleListener listener, Activity activity, View view, ViewGroup.LayoutParams params) {
    }

    public static void onSetContentView(LifecycleHub.LifecycleListener listener, Activity activity, View view) {
    }

    public static void onDispatchTouchEvent(LifecycleHub.LifecycleListener listener, FragmentActivity activity, MotionEvent event) {
    }

    public static void onNewIntent(LifecycleHub.LifecycleListener listener, FragmentActivity activity, Intent intent) {
    }

    public static void onSetContentLayout(LifecycleHub.LifecycleListener listener, Activity activity, int layoutResId) {
    }
}
