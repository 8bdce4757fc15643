package com.kwai.performance.overhead.memory.monitor.pressure;

/**
 * Told when the system asks the app to trim its memory; level is a ComponentCallbacks2 TRIM_MEMORY_* value.
 */
public interface MemoryPressureListener {
    void onMemoryPressure(int level);
}
