/*
 * Lifecycle observer that keeps ActivityUtils.isForeground in step with start and stop events and
 * relays each event to the observers registered in ActivityUtils.
 */
package com.kwai.performance.monitor.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.monitor.ActivityUtils;

import org.jetbrains.annotations.NotNull;

public final class Monitor_ApplicationKt$registerApplicationExtension$2 implements LifecycleEventObserver {

    @Override
    public void onStateChanged(@NotNull LifecycleOwner source, @NotNull Lifecycle.Event event) {
        // The flag is updated before relaying, so the observers already see the new foreground
        // state.
        switch (event) {
            case ON_START:
                ActivityUtils.isForeground = true;
                break;
            case ON_STOP:
                ActivityUtils.isForeground = false;
                break;
            default:
                break;
        }
        // Every event is relayed, including events that leave the flag unchanged.
        for (LifecycleEventObserver onStateChanged : ActivityUtils.lifecycleObservers) {
            onStateChanged.onStateChanged(source, event);
        }
    }
}
