/*
 * Registers a lifecycle listener with LifecycleHub that carries feature state across activity
 * recreation. While installFeaturesEnabled is true, it writes state into each saved-instance
 * Bundle through StateRecorder. After an activity is created from a non-null saved Bundle, it
 * hands that Bundle back to StateRecorder. Every other listener callback forwards to
 * LifecycleListenerDefaults. The flag starts true and is later overwritten by
 * InstallFeaturesRestoreTask from a remote switch.
 */
package app.dex2oat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.robust.PatchProxy;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;

import activityhook.LifecycleHub;
import activityhook.LifecycleListenerDefaults;
import featurestate.StateGuard;
import kotlin.jvm.internal.Intrinsics;
import staterestore.StateRecorder;

public final class MemoryRestartInstaller {

    @NotNull
    public static final MemoryRestartInstaller INSTANCE = new MemoryRestartInstaller();

    /**
     * Read on every callback, so a change takes effect at the next save or restore without
     * registering again.
     */
    public static boolean installFeaturesEnabled = true;

    /**
     * Each call registers a new InstanceStateCallback. Calling it twice makes every save and
     * restore run twice.
     */
    public final void register() {
        if (PatchProxy.applyVoid(this, MemoryRestartInstaller.class, "3")) {
            return;
        }
        LifecycleHub.getInstance().register(new InstanceStateCallback());
    }

    public static final class InstanceStateCallback implements LifecycleHub.LifecycleListener {

        @Override
        public void onSaveInstanceState(Bundle outState) {
            if (PatchProxy.applyVoidOneRefs(outState, this, InstanceStateCallback.class, "2")) {
                return;
            }
            Intrinsics.checkNotNullParameter(outState, "outState");
            // Checked at save time. A Bundle saved while the flag is false gets nothing from
            // StateRecorder.
            if (installFeaturesEnabled) {
                StateGuard stateGuard = StateGuard.INSTANCE;
                // The recorder runs only when PatchProxy does not claim StateGuard's save hook.
                if (!PatchProxy.applyVoidOneRefs(outState, stateGuard, StateGuard.class, "20")) {
                    Intrinsics.checkNotNullParameter(outState, "bundle");
                    StateRecorder.INSTANCE.saveState(outState);
                }
            }
        }

        @Override
        public void onActivityPostCreated(FragmentActivity activity, Bundle savedInstanceState) {
            if (PatchProxy.applyVoidTwoRefs(activity, savedInstanceState, this, InstanceStateCallback.class, "1")) {
                return;
            }
            // Android passes a null savedInstanceState on a fresh launch, so restoring happens
            // only for activities recreated from saved state.
            if (installFeaturesEnabled && activity != null && savedInstanceState != null) {
                StateGuard stateGuard = StateGuard.INSTANCE;
                // As with saving, the restore runs only when PatchProxy does not claim
                // StateGuard's restore hook.
                if (!PatchProxy.applyVoidTwoRefs(activity, savedInstanceState, stateGuard, StateGuard.class, "19")) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    StateRecorder.restoreState(activity, savedInstanceState);
                }
            }
        }

        /**
         * The remaining callbacks have no behavior of their own and defer to the shared default
         * implementations.
         */
        @Override
        public String describeIntent(Intent intent) {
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

        @Override
        public void onActivityCreated(FragmentActivity activity, Bundle bundle) {
            LifecycleListenerDefaults.onActivityCreated(this, activity, bundle);
        }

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
}
