/*
 * Forwards activity lifecycle events to a FrameworkTracker. The pre and post callbacks, which
 * Android 10 added to ActivityLifecycleCallbacks as default methods, are all passed on, as is
 * onActivityCreated. The remaining classic callbacks only null-check their arguments and do
 * nothing else. The tracker therefore sees each create, start and resume as a pre event, then a
 * post event. Destruction is reported only after it happens. The instance holds no state besides
 * its tracker.
 */
package com.kwai.performance.fluency.startup.monitor.tracker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Keep;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@Metadata
@Keep
public final class ActivityTrackLifecycleCallbacksAndroidQ implements Application.ActivityLifecycleCallbacks {
    /**
     * This is the only destination for forwarded events, and it is fixed at construction.
     */
    public final FrameworkTracker mTracker;

    /**
     * A null tracker throws here, so every callback can use the field without checking it.
     */
    public ActivityTrackLifecycleCallbacksAndroidQ(@NotNull FrameworkTracker tracker) {
        Intrinsics.checkParameterIsNotNull(tracker, "mTracker");
        this.mTracker = tracker;
    }

    @Override
    public void onActivityPostCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // This is the only post callback that does not call the interface default first. The
        // platform default is an empty body, so the order makes no difference to the result.
        this.mTracker.onActivityPostCreated$llmerchant(activity, savedInstanceState);
    }

    @Override
    public void onActivityPostResumed(@NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // The default body is empty, so the tracker still receives the event right after the
        // resume has finished.
        Application.ActivityLifecycleCallbacks.super.onActivityPostResumed(activity);
        this.mTracker.onActivityPostResumed$llmerchant(activity);
    }

    @Override
    public void onActivityPostStarted(@NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Application.ActivityLifecycleCallbacks.super.onActivityPostStarted(activity);
        this.mTracker.onActivityPostStarted$llmerchant(activity);
    }

    @Override
    public void onActivityPostDestroyed(@NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Application.ActivityLifecycleCallbacks.super.onActivityPostDestroyed(activity);
        this.mTracker.onActivityPostDestroyed$llmerchant(activity);
    }

    @Override
    public void onActivityPreCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Passes the saved state through unchanged, and it may be null, for example on a first
        // launch.
        this.mTracker.onActivityPreCreated$llmerchant(activity, savedInstanceState);
    }

    @Override
    public void onActivityPreResumed(@NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Application.ActivityLifecycleCallbacks.super.onActivityPreResumed(activity);
        this.mTracker.onActivityPreResumed$llmerchant(activity);
    }

    @Override
    public void onActivityPreStarted(@NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Application.ActivityLifecycleCallbacks.super.onActivityPreStarted(activity);
        this.mTracker.onActivityPreStarted$llmerchant(activity);
    }

    @Override
    public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // This is the only classic callback that is forwarded. The tracker gets both the
        // pre-created and created events for the same activity, in that order.
        this.mTracker.onActivityCreated$llmerchant(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(@NotNull Activity activity) {
        // Start is reported only through the pre and post variants, so nothing is forwarded here.
        Intrinsics.checkParameterIsNotNull(activity, "activity");
    }

    @Override
    public void onActivityResumed(@NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
    }

    @Override
    public void onActivityStopped(@NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Both arguments are checked, so a null outState throws even though nothing uses it.
        Intrinsics.checkParameterIsNotNull(outState, "outState");
    }

    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {
        // Destruction reaches the tracker only through onActivityPostDestroyed.
        Intrinsics.checkParameterIsNotNull(activity, "activity");
    }
}
