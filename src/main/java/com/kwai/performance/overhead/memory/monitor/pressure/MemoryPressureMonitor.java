/*
 * Relays the system's trim-memory and low-memory callbacks to registered listeners. A single
 * monitor is created lazily through Companion.get, which registers it with the application context
 * when AppEnvironment has one. onTrimMemory copies the listener list under its lock and then calls
 * each listener outside that lock.
 */
package com.kwai.performance.overhead.memory.monitor.pressure;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

import env.AppEnvironment;

/**
 * Hands the system's memory trim requests to its listeners. Callers add to listeners while
 * holding the list's lock.
 */
public final class MemoryPressureMonitor implements ComponentCallbacks2 {
    public static final Companion Companion = new Companion();

    /**
     * volatile so that the double-checked get publishes a fully built monitor.
     */
    private static volatile MemoryPressureMonitor instance;

    public final List<MemoryPressureListener> listeners = new ArrayList<>();

    @Override
    public void onTrimMemory(int level) {
        List<MemoryPressureListener> copy;
        synchronized (listeners) {
            // Copying lets a listener change the list during its callback without a
            // ConcurrentModificationException and without holding the lock.
            copy = new ArrayList<>(listeners);
        }
        for (MemoryPressureListener listener : copy) {
            listener.onMemoryPressure(level);
        }
    }

    @Override
    public void onLowMemory() {
        // Low memory is passed on as the strongest trim level.
        onTrimMemory(TRIM_MEMORY_COMPLETE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    public static final class Companion {
        /** The one monitor, watching the application's memory from its first use. */
        public MemoryPressureMonitor get() {
            if (instance == null) {
                synchronized (MemoryPressureMonitor.class) {
                    if (instance == null) {
                        MemoryPressureMonitor monitor = new MemoryPressureMonitor();
                        Context context = AppEnvironment.appContext;
                        // With no app context yet, the monitor is still kept and returned, but it
                        // never receives callbacks.
                        if (context != null) {
                            context.getApplicationContext().registerComponentCallbacks(monitor);
                        }
                        instance = monitor;
                    }
                }
            }
            return instance;
        }
    }
}
