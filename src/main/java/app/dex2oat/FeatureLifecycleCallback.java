/*
 * A lifecycle listener whose only work of its own happens at activity creation, when it applies
 * the loaded plugin resources to the new activity's Resources. Saving state and post-create do
 * nothing. Each other callback hands itself and its arguments to LifecycleListenerDefaults, so
 * behaviour there is whatever those defaults do.
 */
package app.dex2oat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.kwai.framework.plugin.PluginModule;

import activityhook.LifecycleHub;
import activityhook.LifecycleListenerDefaults;

/**
 * Gives each new activity the resources of the loaded feature splits, so a feature's pages find
 * them. Every other hook goes to LifecycleListenerDefaults.
 */
public final class FeatureLifecycleCallback implements LifecycleHub.LifecycleListener {

    @Override
    public void onActivityCreated(FragmentActivity activity, Bundle bundle) {
        // Runs once for each activity created, so resources loaded after this call are not applied
        // by this listener to activities that already exist.
        PluginModule.instance.applyResources(activity.getResources(), false);
    }

    /**
     * Nothing is saved or restored here, so no bundle keys belong to this listener.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Left empty because the resources were already applied in onActivityCreated.
     */
    @Override
    public void onActivityPostCreated(FragmentActivity activity, Bundle savedInstanceState) {
    }

    @Override
    public String describeIntent(Intent intent) {
        // Passing this lets the shared default act on behalf of this particular listener.
        return LifecycleListenerDefaults.describeIntent(this, intent);
    }

    @Override
    public void onStartActivityFromView(Intent intent, View view) {
        LifecycleListenerDefaults.onStartActivityFromView(this, intent, view);
    }

    @Override
    public void onDispatchKeyEvent(FragmentActivity activity, KeyEvent event) {
        LifecycleListenerDefaults.onDispatchKeyEvent(this, activity, event);
    }

    @Override
    public void onStartActivity(Intent intent) {
        LifecycleListenerDefaults.onStartActivity(this, intent);
    }

    /**
     * The content-view hooks, like the key, touch and intent hooks, add nothing beyond the shared
     * defaults.
     */
    @Override
    public void onAddContentView(Activity activity, View view, ViewGroup.LayoutParams params) {
        LifecycleListenerDefaults.onAddContentView(this, activity, view, params);
    }

    @Override
    public void onSetContentView(Activity activity, View view) {
        LifecycleListenerDefaults.onSetContentView(this, activity, view);
    }

    @Override
    public void onDispatchTouchEvent(FragmentActivity activity, MotionEvent event) {
        LifecycleListenerDefaults.onDispatchTouchEvent(this, activity, event);
    }

    @Override
    public void onNewIntent(FragmentActivity activity, Intent intent) {
        LifecycleListenerDefaults.onNewIntent(this, activity, intent);
    }

    @Override
    public void onSetContentLayout(Activity activity, int layoutResId) {
        LifecycleListenerDefaults.onSetContentLayout(this, activity, layoutResId);
    }
}
