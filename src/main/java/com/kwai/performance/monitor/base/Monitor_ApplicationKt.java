package com.kwai.performance.monitor.base;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Application extensions of the monitor framework.
 */
public final class Monitor_ApplicationKt {

    private Monitor_ApplicationKt() {
    }

    /** Keeps ActivityUtils' foreground flag and observers in step with the process lifecycle. */
    public static void registerApplicationExtension(Application application) {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new Monitor_ApplicationKt$registerApplicationExtension$2());
    }
}
