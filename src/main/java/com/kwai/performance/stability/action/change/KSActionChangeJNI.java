package com.kwai.performance.stability.action.change;

import android.util.Log;

import java.util.List;
import java.util.Map;

/**
 * The binding of the native "stability-action-change" library, which keeps the timeline of action
 * changes per process in files under a root directory. Its methods work once
 * app/monitor/NativeLibraryLoader has loaded that library.
 */
public final class KSActionChangeJNI {
    public static final KSActionChangeJNI INSTANCE = new KSActionChangeJNI();

    private KSActionChangeJNI() {
    }

    /** Reports the statistics of one instance (its id and the high-frequency data it dropped). */
    public static void onStatistics(Map<String, ?> statistics) {
        Log.i("KSActionChange", "statistics " + statistics);
    }

    public native long nativeCreateActionChange(String rootDir);

    public native void nativeDestroyActionChange(long nativePtr);

    public native void nativeUpdateSwitchConfig(long nativePtr, String switchConfig, String localCheckListSwitchConfig);

    public native void nativeSetTimelineEvent(long nativePtr, String category, String action, String value, String extra, long timestamp);

    public native void nativeRemoveAllTimelineEvents(long nativePtr);

    public native List<Map<String, String>> nativeGetTimelineEvents(long nativePtr, String exceptionType, long time);

    public native List<Map<String, String>> nativeGetHighFrequencyData(long nativePtr);

    public native void nativeRemoveHighFrequencyData(long nativePtr);
}
